/*
 * Wraps a non-null serializer so it also handles null. Non-null values go to the inner serializer
 * and null is written with encodeNull. On decode, the not-null mark decides whether the inner
 * serializer runs. Equality and hashing depend only on the inner serializer.
 */
package app.serialization

import B.Encoder
import ck.Serializer
import ek.SerialDescriptor
import ik.Decoder

class NullableSerializer<T : Any>(@JvmField val serializer: Serializer<T>) : Serializer<T?> {

    /**
     * Built once from the inner serializer's descriptor and returned by the descriptor getter.
     */
    @JvmField
    val nullableDescriptor: ShutdownExecutor = ShutdownExecutor(serializer.descriptor)

    override val descriptor: SerialDescriptor
        get() = nullableDescriptor

    override fun serialize(encoder: Encoder, value: T?) {
        if (value != null) {
            encoder.encodeSerializableValue(serializer, value)
            return
        }
        encoder.encodeNull()
    }

    override fun deserialize(decoder: Decoder): T? {
        return if (decoder.decodeNotNullMark()) decoder.decodeSerializableValue(serializer) else null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        val other2 = other as? NullableSerializer<*> ?: return false
        // Two wrappers are equal when their inner serializers are equal, which matches hashCode
        // below.
        return serializer == other2.serializer
    }

    override fun hashCode(): Int {
        return serializer.hashCode()
    }
}
