/*
 * Extends Android's TextPaint with cached text-style state; most setters compare against the last
 * value applied and return early when nothing changed. A lazily created AndroidPaint built from
 * this paint handles color, shader and stroke settings. A brush sets either a solid color through
 * applyColorValue or a shader held in state tied to the brush and size, and each path resets the
 * other's cached fields. The shadow and decoration setters turn packed values into a shadow layer
 * and into underline or strike-through flags.
 */
package ui.text.paint

import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import components.ColorAlpha
import composition.ShaderState
import composition.StateBuilders
import decoration.TextDecoration
import drawing.DrawStyle
import drawing.FillStyle
import drawing.StrokeStyle
import errors.UnexpectedBranchException
import geometry.Size2
import graphics.AndroidPaint
import graphics.Brush
import graphics.ColorValue
import graphics.GraphicsPaint
import graphics.ShaderBrush
import graphics.Shadow
import graphics.SolidBrush

class StyledTextPaint(flags: Int) : TextPaint(flags) {
    @JvmField var paintDelegate: AndroidPaint? = null
    @JvmField var textDecoration: TextDecoration? = null
    @JvmField var colorArgb: Int = 0
    @JvmField var shadow: Shadow? = null
    @JvmField var colorValue: ColorValue? = null
    @JvmField var brush: Brush? = null
    @JvmField var shaderState: ShaderState? = null
    @JvmField var shaderSize: Size2? = null
    @JvmField var drawStyle: DrawStyle? = null

    /**
     * The wrapper is created on first use and cached in paintDelegate, so later calls return the
     * same object.
     */
    fun getPaintDelegate(): GraphicsPaint {
        val current = paintDelegate
        if (current != null) {
            return current
        }
        return AndroidPaint(this).also { paintDelegate = it }
    }

    fun setColorArgb(value: Int) {
        // colorArgb starts at 0, so a first call with 0 is skipped.
        if (value == colorArgb) {
            return
        }
        (getPaintDelegate() as AndroidPaint).setColor(value)
        colorArgb = value
    }

    fun applyBrush(brush: Brush?, size: Long, alpha: Float) {
        // A null brush drops the shader and all cached brush state but leaves the current color as
        // it was.
        if (brush == null) {
            shaderState = null
            this.brush = null
            shaderSize = null
            setShader(null)
            return
        }
        if (brush is SolidBrush) {
            // A solid brush becomes a plain color, with its alpha scaled by ColorAlpha.modulate.
            applyColorValue(ColorAlpha.modulate(alpha, brush.color))
            return
        }
        if (brush !is ShaderBrush) {
            throw UnexpectedBranchException(18)
        }
        val sameBrush = this.brush == brush
        val currentSize = shaderSize
        // The shader is only rebuilt when the brush or the size changed
        if (!(sameBrush && currentSize != null && Size2.isEqual(currentSize.value, size))) {
            // 9205357640488583168L is the packed unspecified size
            if (size != 9205357640488583168L) {
                // An unspecified size leaves the cached brush, size and shader state untouched.
                this.brush = brush
                shaderSize = Size2(size)
                // For example, the same brush at a new size replaces all three cached fields here.
                shaderState = StateBuilders.derived(ShaderFactory(0, size, brush))
            }
        }
        val paint = getPaintDelegate()
        val state = shaderState
        // With no shader state, the shader is cleared. Resetting colorValue makes the next
        // applyColorValue call reapply its color even when it is unchanged.
        val newShader: Shader? = if (state != null) state.value as Shader? else null
        (paint as AndroidPaint).setShader(newShader)
        colorValue = null
        TextPaintAlpha.applyAlpha(this, alpha)
    }

    fun applyColorValue(color: Long) {
        val current = colorValue
        // 16L is the unspecified color
        if ((current == null || !ColorValue.isEqual(current.value, color)) && color != 16L) {
            // A new color also discards any brush shader and its cached size.
            colorValue = ColorValue(color)
            setColor(Brush.toArgb(color))
            shaderState = null
            brush = null
            shaderSize = null
            setShader(null)
        }
    }

    fun setDrawStyle(style: DrawStyle?) {
        // A null style is ignored, and the current style stays in place.
        if (style == null || drawStyle == style) {
            return
        }
        drawStyle = style
        // Fill goes through Paint.setStyle directly; any other style must be a StrokeStyle, or the
        // call throws.
        if (style == FillStyle.INSTANCE) {
            setStyle(Paint.Style.FILL)
            return
        }
        if (style !is StrokeStyle) {
            throw UnexpectedBranchException(18)
        }
        (getPaintDelegate() as AndroidPaint).setStyle(1)
        (getPaintDelegate() as AndroidPaint).setStrokeWidth(style.width)
        (getPaintDelegate() as AndroidPaint).internalPaint.setStrokeMiter(style.miter)
        (getPaintDelegate() as AndroidPaint).setStrokeCap(style.cap)
        (getPaintDelegate() as AndroidPaint).setStrokeJoin(style.join)
        (getPaintDelegate() as AndroidPaint).setPathEffect(style.pathEffect)
    }

    fun setShadow(shadow: Shadow?) {
        // A null shadow is ignored, and Shadow.None clears the shadow layer instead of setting
        // one.
        if (shadow != null && this.shadow != shadow) {
            this.shadow = shadow
            if (shadow == Shadow.None) {
                clearShadowLayer()
                return
            }
            val blurRadius = shadow.blurRadius
            // The offset is packed as two float bit patterns, x in the high half and y in the low half
            setShadowLayer(
                // keep the blur radius above zero
                if (blurRadius == 0f) Float.MIN_VALUE else blurRadius,
                Float.fromBits((shadow.offset shr 32).toInt()),
                Float.fromBits((shadow.offset and 0xffffffffL).toInt()),
                Brush.toArgb(shadow.color)
            )
        }
    }

    fun setTextDecoration(textDecoration: TextDecoration?) {
        if (textDecoration != null && this.textDecoration != textDecoration) {
            this.textDecoration = textDecoration
            // bit 1 marks underline, bit 2 marks line-through
            val mask = textDecoration.mask
            // (mask or 1) == mask is true exactly when the underline bit is already set. For
            // example, mask 3 turns on both underline and strike-through, while mask 2 turns on
            // only strike-through.
            setUnderlineText((mask or 1) == mask)
            val mask1 = textDecoration.mask
            setStrikeThruText((mask1 or 2) == mask1)
        }
    }
}
