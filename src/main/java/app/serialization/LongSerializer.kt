/*
 * Serializes Kotlin Long values as a primitive LONG descriptor, delegating directly to the
 * encoder's and decoder's long methods without conversion.
 */
package app.serialization

import B.Encoder
import ck.Serializer
import ek.PrimitiveKind
import ek.SerialDescriptor
import ik.Decoder

object LongSerializer : Serializer<Long> {
    override val descriptor: SerialDescriptor =
        PrimitiveDescriptor("kotlin.Long", PrimitiveKind.LONG)

    override fun serialize(encoder: Encoder, value: Long) {
        encoder.encodeLong(value)
    }

    override fun deserialize(decoder: Decoder): Long {
        return decoder.decodeLong()
    }
}
