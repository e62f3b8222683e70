package app.ui

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import app.model2.NotificationDomainModel
import notifications2.NotificationUIModel
import app.notificationtype.NotificationType
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout

/** Helpers for icons inside a [TextInputLayout] and for [RoundRect]s. */
object TextInputUtils {

    /** Creates a [RoundRect] that uses the same corner radius for all four corners. */
    @JvmStatic
    fun roundRect(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        cornerRadius: CornerRadius
    ): RoundRect {
        // Both x and y are copied into one value that is shared by all four corners, so isSimple
        // holds whenever x equals y.
        val radius = CornerRadius(cornerRadius.x, cornerRadius.y)
        return RoundRect(left, top, right, bottom, radius, radius, radius, radius)
    }

    /**
     * Applies a tint to a [CheckableImageButton]'s drawable. The drawable is mutated before
     * tinting. For stateful ColorStateLists the color is resolved against the combined state of
     * the layout and the icon.
     */
    @JvmStatic
    fun setIconTint(
        textInputLayout: TextInputLayout,
        iconView: CheckableImageButton,
        iconTintList: ColorStateList?,
        iconTintMode: PorterDuff.Mode?
    ) {
        val icon = iconView.drawable
        val mutableIcon =
            icon?.let {
                // Mutating first keeps the tint from reaching other users of the same drawable
                // resource.
                it.mutate().apply {
                    if (iconTintList != null && iconTintList.isStateful) {
                        // Resolve the color for the layout's state followed by the icon's state.
                        val currentState = textInputLayout.drawableState + iconView.drawableState
                        // A stateful list becomes one fixed color for the current state, so it
                        // won't follow later state changes until refreshIconDrawableState runs
                        // again.
                        setTintList(
                            ColorStateList.valueOf(
                                iconTintList.getColorForState(currentState, iconTintList.defaultColor)
                            )
                        )
                    } else {
                        // A null list clears any earlier tint.
                        setTintList(iconTintList)
                    }
                    // A null mode keeps the drawable's existing tint mode.
                    iconTintMode?.let { mode -> setTintMode(mode) }
                }
            }

        // mutate may hand back the same instance. The drawable is only reset when a different
        // object came back, and a null icon never triggers a reset.
        if (iconView.drawable !== mutableIcon) {
            iconView.setImageDrawable(mutableIcon)
        }
    }

    /** Maps a scale type attribute value to an [ImageView.ScaleType]; unknown values give CENTER. */
    @JvmStatic
    fun convertScaleType(scaleType: Int): ImageView.ScaleType =
        when (scaleType) {
            // Value 4 has no case and, like any unmapped value, yields CENTER.
            0 -> ImageView.ScaleType.FIT_XY
            1 -> ImageView.ScaleType.FIT_START
            2 -> ImageView.ScaleType.FIT_CENTER
            3 -> ImageView.ScaleType.FIT_END
            5 -> ImageView.ScaleType.CENTER_CROP
            6 -> ImageView.ScaleType.CENTER_INSIDE
            else -> ImageView.ScaleType.CENTER
        }

    /** Whether all corners share one radius whose x and y values are equal. */
    @JvmStatic
    fun isSimple(roundRect: RoundRect): Boolean {
        val radius = roundRect.topLeftCornerRadius
        // Raw bits are compared, so 0f and -0f count as different x and y.
        return radius.x.toRawBits() == radius.y.toRawBits() &&
            radius == roundRect.topRightCornerRadius &&
            radius == roundRect.bottomRightCornerRadius &&
            radius == roundRect.bottomLeftCornerRadius
    }

    /**
     * Re-applies a stateful tint to a [CheckableImageButton]'s drawable. Does nothing if the
     * [ColorStateList] is not stateful.
     */
    @JvmStatic
    fun refreshIconDrawableState(
        textInputLayout: TextInputLayout,
        iconView: CheckableImageButton,
        iconTintList: ColorStateList?
    ) {
        val drawable = iconView.drawable
        if (iconView.drawable != null && iconTintList != null && iconTintList.isStateful) {
            // Resolve the color for the layout's state followed by the icon's state.
            val currentState = textInputLayout.drawableState + iconView.drawableState

            val color = iconTintList.getColorForState(currentState, iconTintList.defaultColor)
            // The same fixed-color resolution as in setIconTint. Call this whenever the layout or
            // icon state changes.
            val mutableIcon = drawable.mutate()
            mutableIcon.setTintList(ColorStateList.valueOf(color))
            // The drawable is set even when mutate returned the same instance.
            iconView.setImageDrawable(mutableIcon)
        }
    }

    /**
     * Update whether `iconView` should be focusable based on if it has any click or long click
     * listeners and update its accessibility importance accordingly.
     *
     * @param iconView the [CheckableImageButton] whose clickability and focusability are updated.
     * @param longClickListener the listener for when an icon has been long pressed.
     */
    @JvmStatic
    fun updateClickableState(iconView: CheckableImageButton, longClickListener: View.OnLongClickListener?) {
        val hasClickListener = iconView.hasOnClickListeners()
        val hasLongClickListener = longClickListener != null
        // Either listener makes the icon focusable. Only a click listener makes it clickable and
        // pressable. The long click listener is only checked for null and is not installed here.
        val focusable = hasClickListener || hasLongClickListener
        iconView.isFocusable = focusable
        iconView.isClickable = hasClickListener
        iconView.isPressable = hasClickListener
        iconView.isLongClickable = hasLongClickListener
        // Non-focusable icons are hidden from accessibility services.
        iconView.importantForAccessibility =
            if (focusable) View.IMPORTANT_FOR_ACCESSIBILITY_YES
            else View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }
}

/** Maps a notification to its UI model, marking agenda notifications by their server name. */
fun NotificationDomainModel.toUiModel(): NotificationUIModel {
    // This is an exact, case-sensitive match. Any other server name gives OTHER.
    val type =
        if (clickAction == "open_my_agenda") NotificationType.MY_AGENDA
        else NotificationType.OTHER
    return NotificationUIModel(
        actionId,
        body,
        clickAction,
        createdAt,
        id,
        seen,
        title,
        token,
        type = type,
    )
}
