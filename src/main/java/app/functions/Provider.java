package app.functions;

import kotlin.Function;

/**
 * Marker with no members beyond those inherited from Function.
 */
public interface Provider extends Function {
}
