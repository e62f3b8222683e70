package app.ui;

/**
 * Which empty-state placeholder a failed screen shows; each kind is its own subclass.
 */
public abstract class PlaceholderState {}
