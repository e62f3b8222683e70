package app.functions;

import wj.c_2;

/**
 * Marker with no members beyond those inherited from c_2.
 */
public interface Emitter extends c_2 {
}
