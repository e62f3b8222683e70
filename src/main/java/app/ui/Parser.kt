package app.ui

import app.tutorial.model.UserModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * Reads the stored user (UserModel.toString() JSON); an empty or unreadable value reads as no user.
 */
object Parser {
    private val adapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(UserModel::class.java)

    fun parse(json: String): UserModel? =
        if (json.isEmpty()) null else runCatching { adapter.fromJson(json) }.getOrNull()
}
