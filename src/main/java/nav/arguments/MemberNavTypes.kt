package nav.arguments

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.filter.model.SessionsFilterUIModel
import app.paging2.PageInfo
import app.session.SessionDayModel
import app.staticinfo.InfoScreenMode
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import directory.DirectoryMemberMode
import meeting.ui.model.MeetingMemberUiModel

/**
 * Nav types of the destinations' Parcelable arguments, carried in routes through the library's
 * Parcelable serializer.
 */
object MemberNavTypes {
    /**
     * Each destination's Parcelable argument has one shared nav type instance here. A
     * ParcelableArgType puts its value into a bundle directly and into a route through the
     * library's Parcelable serializer. A fixed marker stands in for null: it is written
     * percent-encoded and read back in its decoded form.
     */
    @JvmField
    val pageInfoNavType = ParcelableArgType(PageInfo::class.java)

    @JvmField
    val directoryMode = ParcelableArgType(DirectoryMemberMode::class.java)

    @JvmField
    val meetingMateNavType = ParcelableArgType(MeetingMemberUiModel::class.java)

    /**
     * The agenda's day list is an array, so it takes the array nav type, not ParcelableArgType.
     */
    @JvmField
    val sessionDayArrayNavType = ParcelableArrayArgType(SessionDayModel::class.java)

    @JvmField
    val sessionsFilterNavType = ParcelableArgType(SessionsFilterUIModel::class.java)

    @JvmField
    val screenModeNavType = ParcelableArgType(InfoScreenMode::class.java)

    /**
     * T? lets a destination take a missing or null argument.
     */
    class ParcelableArgType<T : Parcelable>(jClass: Class<T>) : DestinationsNavType<T?>() {
        // Turns a value into a route string and back for the class given to the constructor.
        val serializer = DefaultParcelableNavTypeSerializer(jClass)

        override fun put(bundle: Bundle, key: String, value: T?) = bundle.putParcelable(key, value)

        // Reads through the untyped bundle call and casts the result to T.
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        override fun get(bundle: Bundle, key: String): T? = bundle.getParcelable<Parcelable>(key) as T?

        @Suppress("UNCHECKED_CAST")
        override fun parseValue(value: String): T? =
            if (value == "\u0002null\u0003") null else serializer.fromRouteString(value) as T

        // The serialized value is route-encoded so that it can sit in a single path segment.
        override fun serializeValue(value: T?): String =
            if (value == null) "%02null%03" else encodeForRoute(serializer.toRouteString(value))

        // Returns the value stored under key, or null when there is none.
        override fun get(savedStateHandle: SavedStateHandle, key: String): T? = savedStateHandle[key]
    }
}
