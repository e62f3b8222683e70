/*
 * Drives the auth screen and supplies colour and navigation helpers for it. EventScreen restores
 * or creates its screen state once, renders the form and passes navigation events to
 * handleAuthNavigation. That function either restarts into HomeActivity or moves to the event
 * chooser. The colour functions read theme attributes, judge lightness from relative luminance and
 * blend translucent colours over a background. They share no state except the per-thread scratch
 * array used by isLightColor.
 */
package app.ui

import androidx.core.graphics.ColorUtils
import com.google.android.material.resources.MaterialAttributes
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import auth.AuthViewModel
import authstate.AuthScreenState
import com.selderia.techne_summit.modules.home.presentation.HomeActivity
import locals.LocalNavigator
import navigation.Navigator
import app.theme.AppShapes
import theme.AppTextStyles
import app.theme.RetryButtonTextColor
import kotlin.math.roundToInt
import androidx.compose.ui.graphics.Color as ComposeColor

@Composable
fun EventScreen(state: AuthViewModel) {
    val context = LocalContext.current
    val navigator = LocalNavigator.current
    // None of these remember calls has a key, so the saved state, the form and the callbacks stay
    // fixed while this call is in composition, even if a different state object is passed later.
    val screenState = remember { state.savedScreenState() ?: AuthScreenState() }
    val form = remember { screenState.formState }
    val status = remember { screenState.statusState }
    val onConfirm: () -> Unit = remember { { state.onConfirm() } }
    val onDismiss: () -> Unit = remember { { state.onDismiss() } }
    // Because the back callback is empty, BackHandler consumes the system back press and nothing
    // happens while this screen is shown.
    val onBack: () -> Unit = remember { {} }

    BackHandler(onBack = onBack)
    AuthContent(null, form.value, onConfirm, onDismiss)
    ScreenEventsHandler(state)
    NavigationEventsHandler(state) { isLoggedIn ->
        handleAuthNavigation(isLoggedIn, context, navigator)
    }
}

/**
 * An attribute that does not resolve yields defaultValue. One that points at a resource is read
 * through getColor; otherwise its raw data is used as the colour.
 */
fun Context.resolveThemeColor(@AttrRes attrRes: Int, @ColorInt defaultValue: Int): Int {
    val typedValue: TypedValue? = MaterialAttributes.resolve(this, attrRes)
    val colorStateList: Int? = typedValue?.let {
        if (it.resourceId != 0) getColor(it.resourceId) else it.data
    }
    return colorStateList ?: defaultValue
}

@ColorInt
fun View.resolveViewColor(@AttrRes attrRes: Int): Int {
    val typedValue =
        MaterialAttributes.resolveTypedValueOrThrow(this.context, attrRes, this.javaClass.canonicalName)
    return if (typedValue.resourceId != 0) {
        this.context.getColor(typedValue.resourceId)
    } else {
        typedValue.data
    }
}

/**
 * Each thread gets its own scratch array, so callers on different threads never write into the
 * same array.
 */
private val TEMP_XYZ = ThreadLocal<DoubleArray>()

/**
 * Compute whether the color is a light one.
 *
 * @param color A android.graphics.Color int color
 * @return boolean True if a light color, false if dark.
 */
@SuppressLint("RestrictedApi")
fun isLightColor(@ColorInt color: Int): Boolean {
    // Only the exact value 0 returns early. Alpha is otherwise ignored, so 0x00FFFFFF is judged by
    // its white RGB and counts as light.
    if (color == Color.TRANSPARENT) {
        return false
    }
    val darkThreshold = 0.5
    val tempArray = TEMP_XYZ
    // The scratch array is created on first use and reused afterwards (per thread, like
    // ColorUtils' own private scratch array).
    var tempXyz = tempArray.get() as DoubleArray?
    if (tempXyz == null) {
        tempXyz = DoubleArray(3)
        tempArray.set(tempXyz)
    }
    val red = Color.red(color)
    val green = Color.green(color)
    val blue = Color.blue(color)
    require(tempXyz.size == 3) { "outXyz must have a length of 3." }

    // sRGB to linear components
    val sr = red / 255.0
    // sRGB linearisation: a channel of 10 gives 0.0392, which is below the knee, so the result is
    // 0.0392 / 12.92 ≈ 0.003. A channel of 255 gives exactly 1.0.
    val r = if (sr < 0.04045) sr / 12.92 else Math.pow((sr + 0.055) / 1.055, 2.4)
    val sg = green / 255.0
    val g = if (sg < 0.04045) sg / 12.92 else Math.pow((sg + 0.055) / 1.055, 2.4)
    val sb = blue / 255.0
    val b = if (sb < 0.04045) sb / 12.92 else Math.pow((sb + 0.055) / 1.055, 2.4)

    tempXyz[0] = (0.1805 * b + (0.3576 * g + 0.4124 * r)) * 100.0
    tempXyz[1] = (0.0722 * b + (0.7152 * g + 0.2126 * r)) * 100.0
    tempXyz[2] = (b * 0.9505 + (g * 0.1192 + r * 0.0193)) * 100.0
    // Only the Y row, the relative luminance, decides the result. Pure green gives 0.7152 and is
    // light, while pure red gives 0.2126 and is dark. Grey 128 linearises to about 0.216 and is
    // dark; greys count as light only from about 188 upward.
    return tempXyz[1] / 100 > darkThreshold
}

/** Composites [color], with its alpha scaled by [alpha], over [backgroundColor]. */
@ColorInt
fun withAlpha(alpha: Float, @ColorInt backgroundColor: Int, @ColorInt color: Int): Int {
    // Source alpha 200 with alpha 0.5 becomes 100. Factors above 1 can push the value past 255,
    // which setAlphaComponent rejects with IllegalArgumentException.
    val newAlpha = (Color.alpha(color) * alpha).roundToInt()
    val newColor: Int = ColorUtils.setAlphaComponent(color, newAlpha)
    // Black with factor 0.5 gets alpha 128, and over opaque white it yields 0xFF7F7F7F.
    return ColorUtils.compositeColors(newColor, backgroundColor)
}

fun handleAuthNavigation(
    isLoggedIn: Boolean?,
    context: Context,
    navigator: Navigator
) {
    // Only true opens HomeActivity; false and null both go to the event chooser route. NEW_TASK
    // together with CLEAR_TASK replaces the current task, so pressing back does not return to the
    // auth flow.
    when (isLoggedIn) {
        true -> {
            val intent = Intent(context, HomeActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }

            context.startActivity(intent)
        }

        else -> {
            navigator.navigate({}, "choose_event_screen_auth")
        }
    }
}
