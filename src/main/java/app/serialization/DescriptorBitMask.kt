/*
 * Builds per-element bit masks for a serial descriptor: one Long covers the first 64 elements and
 * a LongArray covers the rest. Unused high bits are set in advance. The converter is only stored
 * here.
 */
package app.serialization

import app.permissions.MultiLambdaFunction
import ek.SerialDescriptor

class DescriptorBitMask(descriptor: SerialDescriptor, converter: MultiLambdaFunction) {

    @JvmField
    val descriptor: SerialDescriptor = descriptor

    @JvmField
    val converter: MultiLambdaFunction = converter

    // Mask for the first 64 elements; bits past the element count start set
    @JvmField
    var highBits: Long

    // Masks for elements beyond the first 64
    @JvmField
    val bitMask: LongArray

    init {
        val size = descriptor.elementsCount
        if (size <= 64) {
            // For example, 3 elements give -1 shl 3, which sets bits 3 to 63 and leaves bits 0 to
            // 2 clear. Exactly 64 elements leave every bit clear.
            highBits = if (size != 64) -1L shl size else 0L
            bitMask = EMPTY_BITS
        } else {
            highBits = 0L
            // For 130 elements, (129 ushr 6) gives 2 extra words. Since 130 and 63 is 2, the last
            // word gets -1 shl 130, which the JVM reduces to shl 2.
            bitMask = LongArray((size - 1) ushr 6)
            if ((size and 63) != 0) {
                val idx = bitMask.lastIndex
                bitMask[idx] = -1L shl size
            }
        }
    }

    companion object {
        @JvmField
        val EMPTY_BITS: LongArray = LongArray(0)
    }
}
