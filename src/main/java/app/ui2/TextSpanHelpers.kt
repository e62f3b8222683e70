/*
 * Converts text units to pixels, applies colour, size and locale spans to a Spannable, and obtains
 * a view model from a store owner. Each span helper sets one span from start to end with
 * SPAN_EXCLUSIVE_EXCLUSIVE. They set nothing for the unspecified colour, an unmatched unit type or
 * a null locale list. createViewModel picks a provider, then asks it for the class under a key
 * built from the class's qualified name.
 */
package app.ui2

import android.os.LocaleList
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan
import app.home2.ViewModelFactory
import extras.CreationExtras
import graphics.ColorConversions
import intl.AppLocaleList
import mathutil.Rounding
import providers.ProviderFactory
import runtime.Composer
import shared.ClassMapping
import units.Density
import units.TextUnit
import units.TextUnitType
import viewmodels.ViewModelProviderImpl

fun convertTextUnitToPx(textUnit: Long, fontSize: Float, density: Density): Float {
    return when {
        // Units of the first compared type go through density.toPx unless fontScale exceeds 1.05.
        // In that case the result is fontSize scaled by textUnit relative to fontSize in sp: a
        // textUnit equal to toSp(fontSize) gives fontSize, and half of it gives fontSize / 2.
        TextUnitType.isSame(TextUnit.type(textUnit), 4294967296L) -> if (!(density.fontScale() > 1.05)) {
            density.toPx(textUnit)
        } else {
            val sp = density.toSp(fontSize)
            TextUnit.value(textUnit) / TextUnit.value(sp) * fontSize
        }
        // The second type scales fontSize by the raw value, so 1.5 with fontSize 16 gives 24. Any
        // other type gives NaN.
        TextUnitType.isSame(TextUnit.type(textUnit), 8589934592L) -> TextUnit.value(textUnit) * fontSize
        else -> Float.NaN
    }
}

fun setForegroundColorSpan(spannable: Spannable, color: Long, start: Int, end: Int) {
    // 16L is the "unspecified" color value
    if (color != 16L) {
        spannable.setSpan(
            ForegroundColorSpan(ColorConversions.toArgb(color)),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}

fun setTextSizeSpan(spannable: Spannable, size: Long, density: Density, start: Int, end: Int) {
    val type = TextUnit.type(size)
    when {
        // The first type becomes an absolute pixel size rounded to an int, and the second becomes
        // a relative multiplier. Any other type sets no span.
        TextUnitType.isSame(type, 4294967296L) -> spannable.setSpan(
            AbsoluteSizeSpan(Rounding.roundToInt(density.toPx(size)), false),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        TextUnitType.isSame(type, 8589934592L) -> spannable.setSpan(
            RelativeSizeSpan(TextUnit.value(size)),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}

fun setLocaleListSpan(spannable: Spannable, localeList: AppLocaleList?, start: Int, end: Int) {
    localeList?.let {
        val platformLocaleList = LocaleList(
            *it.map { locale -> locale.platformLocale }.toTypedArray()
        )
        spannable.setSpan(LocaleSpan(platformLocaleList), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

fun createViewModel(
    modelClass: Class<*>,
    owner: androidx.lifecycle.l0_2,
    factory: ViewModelFactory?,
    extras: CreationExtras,
    composer: Composer
): androidx.lifecycle.e0_2 {
    val kotlinClass = ClassMapping.kotlinClass(modelClass)
    // An explicit factory is used first. Otherwise androidx.lifecycle.k owners supply owner.c(),
    // and any other owner goes through ProviderFactory.create.
    val provider = if (factory != null) {
        androidx.lifecycle.j0_2(owner.f(), factory, extras)
    } else if (owner is androidx.lifecycle.k) {
        androidx.lifecycle.j0_2(owner.f(), owner.c(), extras)
    } else {
        ProviderFactory.create(owner, null, 6)
    }
    val providerImpl = provider.a as ViewModelProviderImpl
    // Local and anonymous classes have no qualified name, so they are rejected before the provider
    // is asked.
    val qualifiedName = kotlinClass.qualifiedName
        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
    return providerImpl.getViewModel(kotlinClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName)
}
