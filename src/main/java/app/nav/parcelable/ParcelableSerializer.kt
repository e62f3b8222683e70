/*
 * Turns a Parcelable into a route string of the form className@base64url, and turns that string
 * back into the object. toRouteString marshals the object through a pooled Parcel and encodes the
 * bytes. fromRouteString splits the string, picks a CREATOR based on type, decodes the bytes and
 * rebuilds the object. isOreoOrNewer picks java.util.Base64, or android.util.Base64 with URL_SAFE
 * and NO_WRAP, in both directions.
 */
package app.nav.parcelable

import android.os.BadParcelableException
import android.os.Parcel
import android.os.Parcelable
import app.uri.isOreoOrNewer
import java.lang.reflect.Modifier
import java.nio.charset.StandardCharsets
import java.util.Base64
import android.util.Base64 as AndroidBase64

class ParcelableSerializer(
    val type: Class<*>
) {

    fun toRouteString(value: Any?): String {
        // A null value or a non-Parcelable value throws ClassCastException here.
        val parcelable = value as Parcelable
        val className = parcelable::class.java.name
        val bytes: ByteArray =
            Parcel.obtain().run {
                parcelable.writeToParcel(this, 0)
                // The bytes are taken before recycle returns the Parcel to the pool.
                marshall().also { recycle() }
            }
        val encoded: String = if (isOreoOrNewer) {
            Base64.getUrlEncoder().encodeToString(bytes)
        } else {
            AndroidBase64.encodeToString(bytes, AndroidBase64.URL_SAFE or AndroidBase64.NO_WRAP)
        }
        return "$className@$encoded"
    }

    fun fromRouteString(routeStr: String): Parcelable {
        // Destructuring uses the first two parts of the split, so a string without '@' throws.
        val (qualifiedName, encoded) = routeStr.split("@")
        val creator = if (type.isInterface) {
            getCreator(Class.forName(qualifiedName))
        } else {
            // A final type cannot have subclasses, so its own CREATOR is used and the class name
            // in the string is ignored.
            if (Modifier.isFinal(type.modifiers)) getCreator(type)
            else getCreator(Class.forName(qualifiedName))
        }
        val bytes: ByteArray = if (isOreoOrNewer) {
            Base64.getUrlDecoder().decode(encoded.toByteArray(StandardCharsets.UTF_8))
        } else {
            AndroidBase64.decode(encoded.toByteArray(StandardCharsets.UTF_8), AndroidBase64.URL_SAFE or AndroidBase64.NO_WRAP)
        }

        return Parcel.obtain()
            .run {
                unmarshall(bytes, 0, bytes.size)
                // unmarshall leaves the position at the end of the data, so it is rewound before
                // the CREATOR reads.
                setDataPosition(0)
                (creator.createFromParcel(this) as Parcelable).also { recycle() }
            }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun getCreator(clazz: Class<*>): Parcelable.Creator<*> {
            return try {
                // A missing or non-static CREATOR field also ends up as a BadParcelableException.
                clazz.getField("CREATOR").get(null) as Parcelable.Creator<*>
            } catch (e: Exception) {
                throw BadParcelableException(e)
            } catch (e: Throwable) {
                throw BadParcelableException(e.message)
            }
        }
    }
}
