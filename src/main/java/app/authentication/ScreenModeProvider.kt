/*
 * Runs one of two actions on AuthenticationActivity, chosen by kind: kind 0 returns the
 * screen_mode extra, and any other kind hides contentSlot and returns Unit.
 */
package app.authentication

import android.os.Build
import android.os.Parcelable
import com.selderia.techne_summit.modules.authentication.presentation.AuthenticationActivity

internal class ScreenModeProvider(
    private val activity: AuthenticationActivity,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val intent = activity.intent
                // A missing extra or a non-EmptyBase value yields null; API 33 and above use the
                // typed lookup.
                val parcelable = if (Build.VERSION.SDK_INT >= 33) intent.getParcelableExtra("screen_mode", Parcelable::class.java) else intent.getParcelableExtra<Parcelable>("screen_mode")
                return parcelable as? EmptyBase
            }
            else -> {
                activity.contentSlot.visible.value = false
                return Unit
            }
        }
    }
}
