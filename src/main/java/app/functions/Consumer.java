package app.functions;

import kotlin.Function;

/**
 * Marker with no members beyond those inherited from Function.
 */
public interface Consumer extends Function {
}
