package app.di;

/**
 * Declares no members; it only combines the listed interfaces.
 */
public abstract class BaseComponent implements ComponentContract, dagger.hilt.internal.GeneratedComponent {}
