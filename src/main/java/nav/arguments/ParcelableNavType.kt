/*
 * Converts navigation route arguments between a Bundle entry and a route string. The integer type
 * picks the kind: codes 0, 1, 2, 4 and 5 each map to one Parcelable class, 3 maps to an array of
 * SessionDayModel, and any other code maps to an enum stored as Serializable. For codes 0 to 5,
 * kClass is cast to ParcelableSerializer to decode route strings; otherwise it must be the enum's
 * Class. put, get and parseValue all branch on the same code.
 */
package nav.arguments

import android.os.Bundle
import directory.DirectoryMemberMode
import app.filter.model.SessionsFilterUIModel
import meeting.ui.model.MeetingMemberUiModel
import navigation.RouteArgType
import app.paging2.PageInfo
import app.nav.parcelable.ParcelableSerializer
import app.staticinfo.InfoScreenMode as ScreenMode
import app.session.SessionDayModel

// type selects which argument kind this instance stores, reads and parses
class ParcelableNavType(private val kClass: Any, private val type: Int) :
    RouteArgType<Any?>(true) {

    // Put the Parcelable Serializable into key/value pairs in bundle
    override fun put(bundle: Bundle, key: String, value: Any?) {
        // Each branch casts value to this code's class: null passes the nullable cast, and a value
        // of another class throws ClassCastException.
        when (type) {
            0 -> bundle.putParcelable(
                key,
                value as DirectoryMemberMode?
            )
            1 -> bundle.putParcelable(
                key,
                value as MeetingMemberUiModel?
            )
            2 -> bundle.putParcelable(
                key,
                value as ScreenMode?
            )
            // Only code 3 uses the array calls, here and in get.
            3 -> bundle.putParcelableArray(
                key,
                value as Array<SessionDayModel>?
            )

            4 -> bundle.putParcelable(key, value as SessionsFilterUIModel?)
            5 -> bundle.putParcelable(
                key,
                value as PageInfo?
            )
            else -> bundle.putSerializable(key, value as Enum<*>?)
        }
    }

    // Get the value from the bundle by the key used in the put method
    override fun get(key: String, bundle: Bundle): Any? {
        // Mirrors put branch for branch; a missing key reads as null.
        return when (type) {
            0 -> bundle.getParcelable<DirectoryMemberMode>(key)
            1 -> bundle.getParcelable<MeetingMemberUiModel>(key)
            2 -> bundle.getParcelable<ScreenMode>(key)
            3 -> bundle.getParcelableArray(key) as Array<SessionDayModel>?

            4 -> bundle.getParcelable<SessionsFilterUIModel>(key)
            5 -> bundle.getParcelable<PageInfo>(key)
            else -> bundle.getSerializable(key) as Enum<*>?
        }
    }

    // Parse the incoming route string into the argument value
    override fun parseValue(value: String): Any? {
        // Every branch turns an empty string into null; other strings are decoded through kClass
        // and cast, so a result of the wrong class throws ClassCastException.
        return when (type) {
            0 -> {
                if (value == "") {
                    null
                } else {
                    (kClass as ParcelableSerializer).fromRouteString(
                        value
                    ) as DirectoryMemberMode
                }
            }

            1 -> {
                if (value == "") {
                    null
                } else {
                    (kClass as ParcelableSerializer).fromRouteString(value) as MeetingMemberUiModel
                }
            }

            2 -> {
                if (value == "") {
                    null
                } else {
                    (kClass as ParcelableSerializer).fromRouteString(value) as ScreenMode
                }
            }

            3 -> {
                if (value == "") {
                    // This check comes before the split because "[]" would otherwise leave an
                    // empty inner string, which split turns into one empty element and so a
                    // one-element array.
                    null
                } else if (value == "[]") {
                    arrayOfNulls<SessionDayModel>(0)
                } else {
                    // Drops the first and last characters and splits on commas; for "[a,b]" that
                    // gives "a" and "b", each decoded into the array slot at the same index.
                    val obj = value.subSequence(1, value.length - 1).split(",").toTypedArray()
                    val arr = arrayOfNulls<SessionDayModel>(obj.size)

                    for (i in obj.indices) {
                        arr[i] = (kClass as ParcelableSerializer).fromRouteString(
                            obj[i]
                        ) as SessionDayModel
                    }
                    arr
                }
            }

            4 -> {
                if (value == "") {
                    null
                } else {
                    (kClass as ParcelableSerializer).fromRouteString(
                        value
                    ) as SessionsFilterUIModel
                }
            }

            5 -> {
                if (value == "") {
                    null
                } else {
                    (kClass as ParcelableSerializer).fromRouteString(
                        value
                    ) as PageInfo
                }
            }
            else -> {
                // Enum lookup goes by name and ignores case, so a route value "abc" matches a
                // constant named ABC, and the first match ends the loop.
                if (value == "") {
                    return null
                } else {
                    val kLocalClass = kClass as Class<Enum<*>?>
                    val constants = kLocalClass.enumConstants
                    var found: Any? = null
                    val iterator = constants.iterator()
                    while (iterator.hasNext()) {
                        val constant = iterator.next()
                        if ((constant as Enum<*>).name.equals(value, ignoreCase = true)) {
                            found = constant
                            break
                        }
                    }
                    // When no constant matches, this throws IllegalArgumentException naming the
                    // value and the enum class rather than returning null.
                    val result = (found as Enum<*>?)
                        ?: throw IllegalArgumentException("Enum value $value not found for type ${kLocalClass.getName()}.")
                    return result
                }
            }
        }
    }
}
