package app.functions;

import kotlin.Function;

/**
 * Marker with no members beyond those inherited from Function.
 */
public interface Mapper extends Function {
}
