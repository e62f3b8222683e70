package app.data.lambdas

import app.ui.text.HashUtils
import drawing.DrawStyle
import font.FontFamily
import font.FontStyle
import font.FontSynthesis
import font.FontWeight
import graphics.ColorValue
import graphics.Shadow
import locale.LocaleListHolder
import textstyle.Alpha
import textstyle.ColorForeground
import textstyle.ColorHolder
import textstyle.ColorUnspecified
import textstyle.TextDecoration
import textstyle.TextGeometricTransform
import unit.TextUnit

/**
 * Styling attributes for a span of text.
 */
class StyleSpan(
    // ColorHolder is the box for the color, the brush and the alpha.
    val colorStyle: ColorHolder,
    // The size of the glyphs to use when painting the text.
    val fontSize: Long,
    // The typeface variant to use when drawing the letters (e.g., bold).
    val fontWeight: FontWeight?,
    // The style variant to use when drawing the letters (e.g., italic).
    val fontStyle: FontStyle?,
    // The synthesized style variant to use when drawing the letters (e.g., synthesis of bold and italic fonts)
    val fontSynthesis: FontSynthesis?,
    // The font family to be used while rendering the text.
    val fontFamily: FontFamily?,
    // The advanced typographic settings of the font.
    val fontFeatureSettings: String?,
    // The amount of space to add between each letter.
    val letterSpacing: Long,
    // The baseline shift of the text.
    val baselineShift: Alpha?,
    // The geometric properties of the glyph
    val textGeometricTransform: TextGeometricTransform?,
    // ordered list of preferred locales
    val localeList: LocaleListHolder?,
    // background color for the text.
    val background: Long,
    // The decoration drawn on the text.
    val textDecoration: TextDecoration?,
    // The shadow to be applied to the text.
    val shadow: Shadow?,
    // Platform style; accepted but not stored.
    platformStyle: FontDefaults?,
    // The style to be applied to the drawing of the text.
    val drawStyle: DrawStyle?,
) : TextAnnotation {
    // A color value of 16L maps to the unspecified color style.
    constructor(
        color: Long = ColorValue.Unspecified,
        fontSize: Long = TextUnit.Unspecified,
        fontWeight: FontWeight? = null,
        fontStyle: FontStyle? = null,
        fontSynthesis: FontSynthesis? = null,
        fontFamily: FontFamily? = null,
        fontFeatureSettings: String? = null,
        letterSpacing: Long = TextUnit.Unspecified,
        baselineShift: Alpha? = null,
        textGeometricTransform: TextGeometricTransform? = null,
        localeList: LocaleListHolder? = null,
        background: Long = ColorValue.Unspecified,
        textDecoration: TextDecoration? = null,
        shadow: Shadow? = null,
        platformStyle: FontDefaults? = null,
    ) : this(
        if (color != 16L) ColorForeground(color) else ColorUnspecified,
        fontSize,
        fontWeight,
        fontStyle,
        fontSynthesis,
        fontFamily,
        fontFeatureSettings,
        letterSpacing,
        baselineShift,
        textGeometricTransform,
        localeList,
        background,
        textDecoration,
        shadow,
        platformStyle,
        null
    )

    /**
     * Compares every attribute except colorStyle, textDecoration, shadow and drawStyle, which
     * hasEqualDecorationAttributes covers. equals requires both checks to pass.
     */
    fun hasEqualFontAttributes(other: StyleSpan): Boolean {
        if (this === other) return true
        // The Long-typed unit and color values are compared through TextUnit.equal and
        // ColorValue.equal.
        if (!TextUnit.equal(fontSize, other.fontSize)) return false
        if (fontWeight != other.fontWeight) return false
        if (fontStyle != other.fontStyle) return false
        if (fontSynthesis != other.fontSynthesis) return false
        if (fontFamily != other.fontFamily) return false
        if (fontFeatureSettings != other.fontFeatureSettings) return false
        if (!TextUnit.equal(letterSpacing, other.letterSpacing)) return false
        if (baselineShift != other.baselineShift) return false
        if (textGeometricTransform != other.textGeometricTransform) return false
        if (localeList != other.localeList) return false
        if (!ColorValue.equal(background, other.background)) return false
        if (null != null) return false
        return true
    }

    fun hasEqualDecorationAttributes(other: StyleSpan): Boolean {
        if (colorStyle != other.colorStyle) return false
        if (textDecoration != other.textDecoration) return false
        if (shadow != other.shadow) return false
        if (drawStyle != other.drawStyle) return false
        return true
    }

    // Merges two StyleSpan instances.
    fun mergeWith(other: StyleSpan?): StyleSpan {
        // A null other returns this same instance unchanged.
        if (other == null) return this
        // Color, brush and alpha are unpacked from other's ColorHolder and passed to the merger
        // separately, together with this span. platformStyle is passed as null.
        val color = other.colorStyle
        return SpanStyleMerger.merge(
            this,
            color.color(),
            color.brush(),
            color.alpha(),
            other.fontSize,
            other.fontWeight,
            other.fontStyle,
            other.fontSynthesis,
            other.fontFamily,
            other.fontFeatureSettings,
            other.letterSpacing,
            other.baselineShift,
            other.textGeometricTransform,
            other.localeList,
            other.background,
            other.textDecoration,
            other.shadow,
            null,
            other.drawStyle
        )
    }

    /**
     * A new field must be added both to one of the two attribute checks and to hashCode, or equal
     * spans may hash differently.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StyleSpan) return false
        return this.hasEqualFontAttributes(other) && this.hasEqualDecorationAttributes(other)
    }

    /**
     * Each field is folded in with the multiplier 31 in a fixed order, and a null field
     * contributes 0. Only fields that equals compares may be read here.
     */
    override fun hashCode(): Int {
        val color = colorStyle
        var result = color.color().hashCode() * 31
        result = (result + (color.brush()?.hashCode() ?: 0)) * 31
        result = (color.alpha().hashCode() + result) * 31
        // Long fields go through combineHash with the same multiplier of 31, keeping the folding
        // uniform.
        result = HashUtils.combineHash(result, fontSize, 31)
        result = (result + (fontWeight?.weight ?: 0)) * 31
        result = (result + (fontStyle?.value?.hashCode() ?: 0)) * 31
        result = (result + (fontSynthesis?.value?.hashCode() ?: 0)) * 31
        result = (result + (fontFamily?.hashCode() ?: 0)) * 31
        result = HashUtils.combineHash((result + (fontFeatureSettings?.hashCode() ?: 0)) * 31, letterSpacing, 31)
        result = (result + (baselineShift?.value?.hashCode() ?: 0)) * 31
        result = (result + (textGeometricTransform?.hashCode() ?: 0)) * 31
        result = HashUtils.combineHash((result + (localeList?.locales?.hashCode() ?: 0)) * 31, background, 31)
        result = (result + (textDecoration?.mask ?: 0)) * 31
        // platformStyle is always null and contributes 0
        result = ((result + (shadow?.hashCode() ?: 0)) * 31 + 0) * 31
        return result + (drawStyle?.hashCode() ?: 0)
    }

    /**
     * Colors and units are formatted through their asString helpers. platformStyle is always
     * printed as null.
     */
    override fun toString(): String {
        val color = colorStyle
        return "SpanStyle(" +
                "color=${ColorValue.asString(color.color())}, " +
                "brush=${color.brush()}, " +
                "alpha=${color.alpha()}, " +
                "fontSize=${TextUnit.asString(fontSize)}, " +
                "fontWeight=$fontWeight, " +
                "fontStyle=$fontStyle, " +
                "fontSynthesis=$fontSynthesis, " +
                "fontFamily=$fontFamily, " +
                "fontFeatureSettings=$fontFeatureSettings, " +
                "letterSpacing=${TextUnit.asString(letterSpacing)}, " +
                "baselineShift=$baselineShift, " +
                "textGeometricTransform=$textGeometricTransform, " +
                "localeList=$localeList, " +
                "background=${ColorValue.asString(background)}, " +
                "textDecoration=$textDecoration, " +
                "shadow=$shadow, " +
                "platformStyle=${null}, " +
                "drawStyle=$drawStyle" +
                ")"
    }
}
