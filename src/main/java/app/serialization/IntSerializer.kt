/*
 * Serializes Kotlin Int values as a primitive INT descriptor, delegating directly to the encoder's
 * and decoder's int methods without conversion.
 */
package app.serialization

import B.Encoder
import ck.Serializer
import ek.PrimitiveKind
import ek.SerialDescriptor
import ik.Decoder

object IntSerializer : Serializer<Int> {
    override val descriptor: SerialDescriptor =
        PrimitiveDescriptor("kotlin.Int", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: Int) {
        encoder.encodeInt(value)
    }

    override fun deserialize(decoder: Decoder): Int {
        return decoder.decodeInt()
    }
}
