package app.bundle

import android.os.Bundle
import androidx.navigation.NavType
import app.navigation.BaseNavType
import app.uri.UriUtils

class BundleValueType(@JvmField val kind: Int, nullableAllowed: Boolean) : BaseNavType<Any?>(nullableAllowed) {
    override fun get(bundle: Bundle, key: String): Any? = when (kind) {
        0 -> bundle.get(key) as? Boolean
        1 -> bundle.get(key) as? Int
        else -> NavType.StringType[bundle, key]
    }

    override fun parseValue(value: String): Any? = when (kind) {
        0 -> if (value == "") null else NavType.BoolType.parseValue(value)
        1 -> if (value == "") null else NavType.IntType.parseValue(value)
        else -> if (value.startsWith("")) value.removePrefix("")
                else if (value == "") null
                else if (value == "") ""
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
            if ("" + name + "" == value) {
                return "" + UriUtils.encodeUri(value)
            }
            if (value.length == 0) {
                return ""
            }
            return UriUtils.encodeUri(value)
        }
    }
}
