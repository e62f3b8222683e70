package app.ui

import android.widget.FrameLayout
import android.widget.TextView
import app.zennevik.ZenneVikBaseActivity

/** Shows [message] in the screen's error banner ([textView] inside [container]). */
fun showErrorBanner(activity: ZenneVikBaseActivity, textView: TextView, container: FrameLayout, message: String?) {
    activity.showZenneVik(textView, container, message)
}
