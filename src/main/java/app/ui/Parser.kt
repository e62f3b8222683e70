package app.ui

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import app.event.viewmodel.EventNotRegisteredViewModel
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

    /** The event-not-registered screen of the auth graph; a null [viewModel] comes from the owner. */
    @Composable
    fun EventNotRegisteredAuthScreen(viewModel: EventNotRegisteredViewModel?) {
        EventNotRegisteredScreen(viewModel ?: hiltViewModel<EventNotRegisteredViewModel>())
    }

    /** The event-not-registered screen of the main graph; a null [viewModel] comes from the owner. */
    @Composable
    fun EventNotRegisteredMainScreen(viewModel: EventNotRegisteredViewModel?) {
        EventNotRegisteredScreen(viewModel ?: hiltViewModel<EventNotRegisteredViewModel>())
    }
}
