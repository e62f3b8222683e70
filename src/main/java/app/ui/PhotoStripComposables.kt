/*
 * Renders a row of overlapping photo thumbnails with an optional pluralized count, and creates a
 * GlideModule from a class name through reflection. PhotoStrip lays the thumbnails in a lazy row
 * whose negative spacing makes them overlap, then places a single-line count label beside it, and
 * both are driven by isChecked. loadGlideModule resolves the class, calls its no-argument
 * constructor and checks the result's type. Each failure leaves as an exception that keeps the
 * original cause: IllegalArgumentException for a missing class, RuntimeException otherwise.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.R
import app.ui2.ValueUtils
import com.bumptech.glide.module.GlideModule
import java.lang.reflect.InvocationTargetException

object PhotoStripComposables {
    const val DEFAULT_PHOTO_OFFSET = 0

    @Composable
    fun PhotoStrip(
        modifier: Modifier,
        photos: List<String>,
        isChecked: Boolean,
        showPhotoCount: Boolean,
    ) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 写真を重ねて表示する
            LazyRow(horizontalArrangement = Arrangement.spacedBy((-10).dp)) {
                // Items are keyed by position, so duplicate photo strings in the list are each
                // drawn; every thumbnail gets the same isChecked flag.
                items(photos) { photo ->
                    PhotoThumbnail(photo, isChecked)
                }
            }
            if (showPhotoCount) {
                val count = photos.size
                // The size is passed twice: once as the quantity that selects the plural form and
                // once as the format argument inserted into that form.
                val count2 = pluralStringResource(R.plurals.photo_count, count, photos.size)
                val textStyle = MaterialTheme.typography.caption.copy(color = MaterialTheme.colors.onBackground)
                // The label is capped at one line and ellipsized, and its modifier comes from
                // ValueUtils.shimmer driven by isChecked.
                Text(
                    text = count2,
                    modifier = ValueUtils.shimmer(Modifier, isChecked, 0.8f),
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = textStyle
                )
            }
        }
    }

    fun loadGlideModule(className: String): GlideModule {
        val moduleClass: Class<*>
        try {
            // A missing class is reported as IllegalArgumentException with the lookup failure kept
            // as its cause.
            moduleClass = Class.forName(className)
        } catch (e: ClassNotFoundException) {
            throw IllegalArgumentException("Unable to find GlideModule implementation", e)
        }
        val module: Any
        try {
            // getDeclaredConstructor with no arguments finds only a no-argument constructor, and a
            // class without one ends in NoSuchMethodException below.
            module = moduleClass.getDeclaredConstructor().newInstance()
        } catch (e: InstantiationException) {
            throwInstantiationError(moduleClass, e)
        } catch (e: IllegalAccessException) {
            throwInstantiationError(moduleClass, e)
        } catch (e: NoSuchMethodException) {
            throwInstantiationError(moduleClass, e)
        } catch (e: InvocationTargetException) {
            throwInstantiationError(moduleClass, e)
        }
        // The smart cast returns the instance typed as GlideModule; any other type ends in
        // RuntimeException naming the object found.
        if (module is GlideModule) return module
        throw RuntimeException("Expected instanceof GlideModule, but found: $module")
    }

    /**
     * The Nothing return type tells the compiler every catch branch above ends here, which is what
     * lets module count as assigned after the try.
     */
    fun throwInstantiationError(moduleClass: Class<*>, e: ReflectiveOperationException): Nothing {
        throw RuntimeException("Unable to instantiate GlideModule implementation for $moduleClass", e)
    }
}
