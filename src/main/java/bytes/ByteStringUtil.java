/*
 * Declares an empty final class that has no members and holds no state.
 */
package bytes;

public final class ByteStringUtil {
}
