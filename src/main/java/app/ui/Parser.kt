package app.ui

import com.selderia.techne_summit.modules.user.data.model.UserDataModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * Reads and writes the stored user as JSON; an empty or unreadable value reads as no user.
 */
object Parser {
    private val adapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(UserDataModel::class.java)

    fun parse(json: String): UserDataModel? =
        if (json.isEmpty()) null else runCatching { adapter.fromJson(json) }.getOrNull()

    fun toJson(user: UserDataModel): String = adapter.toJson(user)
}
