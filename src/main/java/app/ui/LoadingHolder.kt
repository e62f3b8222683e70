package app.ui

import androidx.compose.runtime.mutableStateOf

/** Whether an activity shows its loading indicator. */
class LoadingHolder {
    val loading = mutableStateOf(false)
}
