/*
 * Presents a ByteString array as a fixed-size random-access list. get and getSize read the array
 * directly, and the int array passed in is stored beside it untouched. The constructor keeps both
 * arrays as given, without copying them.
 */
package bytes;

import java.util.RandomAccess;

import kotlin.collections.AbstractList;

public final class ByteStringList extends AbstractList<ByteString> implements RandomAccess {
	public static final int DEFAULT_VALUE = 0;
	public final ByteString[] segments;
	public final int[] directory;

	@Override
	public final boolean contains(Object obj) {
		// Arguments that are not ByteString, null included, give false without reaching the
		// superclass search. indexOf and lastIndexOf below do the same and return -1.
		return !(obj instanceof ByteString) ? false : super.contains((ByteString) obj);
	}

	@Override
	public final ByteString get(int i) {
		return this.segments[i];
	}

	@Override
	public final int getSize() {
		return this.segments.length;
	}

	@Override
	public final int indexOf(Object obj) {
		return !(obj instanceof ByteString) ? -1 : super.indexOf((ByteString) obj);
	}

	@Override
	public final int lastIndexOf(Object obj) {
		return !(obj instanceof ByteString) ? -1 : super.lastIndexOf((ByteString) obj);
	}

	public ByteStringList(ByteString[] byteStringArr, int[] iArr) {
		this.segments = byteStringArr;
		this.directory = iArr;
	}
}
