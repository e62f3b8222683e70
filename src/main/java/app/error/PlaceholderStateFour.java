/*
 * Final PlaceholderState subtype that declares no fields, constructors or methods.
 */
package app.error;

import app.ui.PlaceholderState;

public final class PlaceholderStateFour extends PlaceholderState{}
