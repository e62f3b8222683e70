/*
 * Holds the standard Base64 alphabet as raw bytes, converted once from its 64-character string
 * when the class is first loaded.
 */
package bytes;

import encoding.ByteStrings;

public abstract class Base642 {
	public static final byte[] standardAlphabet;

	static {
		ByteString byteString = ByteString.EMPTY;
		standardAlphabet = ByteStrings.fromString("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
		ByteStrings.fromString("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
	}
}
