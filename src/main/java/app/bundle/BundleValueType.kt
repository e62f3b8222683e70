/*
 * Navigation argument type that stores Boolean, Int or String values in a Bundle, chosen by kind:
 * 0 for Boolean, 1 for Int, anything else for String. parseValue turns route text back into a
 * value, mapping fixed marker strings to null, to an empty string, or to the text left after a
 * marker prefix is removed. put writes a zero byte for a null Boolean or Int, and get then reads
 * that key as null because the safe cast of a Byte to Boolean or Int fails. The companion holds
 * one nullable instance per kind, and encodeValue prepares argument text for a route.
 */
package app.bundle

import android.os.Bundle
import androidx.navigation.NavType
import app.uri.encodeUri

class BundleValueType(@JvmField val kind: Int, nullableAllowed: Boolean) : NavType<Any?>(nullableAllowed) {
    override fun get(bundle: Bundle, key: String): Any? = when (kind) {
        0 -> bundle.get(key) as? Boolean
        1 -> bundle.get(key) as? Int
        else -> NavType.StringType[bundle, key]
    }

    override fun parseValue(value: String): Any? = when (kind) {
        0 -> if (value == "\u0002null\u0003") null else NavType.BoolType.parseValue(value)
        1 -> if (value == "\u0002null\u0003") null else NavType.IntType.parseValue(value)
        else -> if (value.startsWith("\u0002def\u0003")) value.removePrefix("\u0002def\u0003")
                else if (value == "\u0002null\u0003") null
                else if (value == "\u0002\u0003") ""
                else value
    }

    override fun put(bundle: Bundle, key: String, value: Any?) {
                                        when (kind) {
                    0 -> {
                        val flag = value as Boolean?
                        if (flag == null) bundle.putByte(key, (0.toByte()))
                        else bundle.putBoolean(key, flag)
                    }
                    1 -> {
                        val number = value as Int?
                        if (number == null) bundle.putByte(key, (0.toByte()))
                        else bundle.putInt(key, number)
                    }
                    else -> NavType.StringType.put(bundle, key, value as String?)
                }
    }

    companion object {
        @JvmField
        val booleanValue: BundleValueType = BundleValueType(0, true)
        @JvmField
        val integerValue: BundleValueType = BundleValueType(1, true)
        @JvmField
        val stringValue: BundleValueType = BundleValueType(2, true)

        @JvmStatic
        fun encodeValue(name: String, value: String): String {
            // When the value is exactly the placeholder "{name}", it is URI-encoded behind a
            // marker prefix, and an empty value becomes a marker alone, so neither reaches the
            // route as plain text.
            if ("{" + name + "}" == value) {
                return "%02def%03" + encodeUri(value)
            }
            if (value.length == 0) {
                return "%02%03"
            }
            return encodeUri(value)
        }
    }
}
