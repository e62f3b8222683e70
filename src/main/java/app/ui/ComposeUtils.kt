/*
 * Provides two helpers: a Modifier extension that adds an alpha graphics layer, and bundleOf,
 * which packs key-value pairs into a Bundle by checking each value's runtime type. bundleOf tries
 * the types in a fixed order, so a value that fits several branches goes to the first match.
 */
package app.ui

import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import java.io.Serializable

/**
 * Applies [alpha] through a clipped [Modifier.graphicsLayer], skipping the layer when fully opaque.
 */
fun Modifier.withAlpha(alpha: Float): Modifier {
	if (alpha == 1f) {
		return this
	}
	return this.graphicsLayer(
			alpha = alpha,
			clip = true
	)
}

fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle {
	// The Bundle is sized to the pair count. An empty call returns an empty Bundle, and a repeated
	// key keeps the last value written.
	val bundle = Bundle(pairs.size)
	for ((key, value) in pairs) {
		// The order matters: a Bundle reaches putBundle before the Parcelable branch, and a plain
		// String is stored through putCharSequence because no earlier branch takes it.
		when (value) {
			null -> bundle.putString(key, null) // Any nullable type will suffice.

			// Scalars
			is Boolean -> bundle.putBoolean(key, value)
			is Byte -> bundle.putByte(key, value)
			is Char -> bundle.putChar(key, value)
			is Double -> bundle.putDouble(key, value)
			is Float -> bundle.putFloat(key, value)
			is Int -> bundle.putInt(key, value)
			is Long -> bundle.putLong(key, value)
			is Short -> bundle.putShort(key, value)

			// References
			is Bundle -> bundle.putBundle(key, value)
			is CharSequence -> bundle.putCharSequence(key, value)
			is Parcelable -> bundle.putParcelable(key, value)

			// Scalar arrays
			is BooleanArray -> bundle.putBooleanArray(key, value)
			is ByteArray -> bundle.putByteArray(key, value)
			is CharArray -> bundle.putCharArray(key, value)
			is DoubleArray -> bundle.putDoubleArray(key, value)
			is FloatArray -> bundle.putFloatArray(key, value)
			is IntArray -> bundle.putIntArray(key, value)
			is LongArray -> bundle.putLongArray(key, value)
			is ShortArray -> bundle.putShortArray(key, value)

			// Reference arrays
			is Array<*> -> {
				val componentType = value::class.java.componentType // Java compat
				@Suppress("UNCHECKED_CAST") // Checked by reflection.
				when {
					// The checks run on the array's declared element type, not its contents.
					// String comes before CharSequence, so arrayOf("a") goes to putStringArray
					// while an Array<StringBuilder> goes to putCharSequenceArray.
					Parcelable::class.java.isAssignableFrom(componentType) -> {
						bundle.putParcelableArray(key, value as Array<out Parcelable?>)
					}
					String::class.java.isAssignableFrom(componentType) -> {
						bundle.putStringArray(key, value as Array<out String?>)
					}
					CharSequence::class.java.isAssignableFrom(componentType) -> {
						bundle.putCharSequenceArray(key, value as Array<out CharSequence?>)
					}
					Serializable::class.java.isAssignableFrom(componentType) -> {
						// This covers boxed arrays such as Array<Int>, whose element type Integer
						// is Serializable, and stores the whole array as one value.
						bundle.putSerializable(key, value)
					}
					else -> {
						// This branch is reached for element types such as Object, e.g.
						// arrayOf<Any>(1).
						val valueType = componentType.canonicalName
						throw IllegalArgumentException(
								"Illegal value array type $valueType for key \"$key\"")
					}
				}
			}

			// Must be checked after Array<*> as all arrays are serializable.
			is Serializable -> bundle.putSerializable(key, value)

			is IBinder -> bundle.putBinder(key, value)
			is Size -> bundle.putSize(key, value)
			is SizeF -> bundle.putSizeF(key, value)

			else -> {
				val valueType = value::class.java.canonicalName
				throw IllegalArgumentException("Illegal value type $valueType for key \"$key\"")
			}
		}
	}
	return bundle
}
