/*
 * Gives image content composables a BoxScope that delegates to the enclosing box while also
 * exposing the painter, alignment and content scale chosen for the image. Equality, hashing and
 * the string form also include fixed values for description, alpha, color filter and clipping.
 * Because those values are constant, two scopes compare equal exactly when their four stored
 * properties are equal.
 */
package app.image.result

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale

class SubcomposeImageScope(
    val parentScope: BoxScope,
    val painter: ImagePainter,
    val alignment: Alignment,
    val contentScale: ContentScale,
) : BoxScope by parentScope {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubcomposeImageScope) return false
        return parentScope == other.parentScope &&
                painter == other.painter &&
                alignment == other.alignment &&
                contentScale == other.contentScale &&
                1.0f.compareTo(1.0f) == 0
    }

    /**
     * Combines the values in a fixed order with multiplier 31; the constant terms add the same
     * amount to every instance, so only the four stored properties make hashes differ.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + parentScope.hashCode()
        result = 31 * result + painter.hashCode()
        result = 31 * result + "".hashCode() // contentDescription is always empty
        result = 31 * result + alignment.hashCode()
        result = 31 * result + contentScale.hashCode()
        result = 31 * result + 1.0f.hashCode()
        result = 31 * result // colorFilter is always null
        result = 31 * result + true.hashCode()
        return result
    }

    /**
     * Builds a fixed label followed by each property, with the constant description, alpha, color
     * filter and clipping values written out literally.
     */
    override fun toString(): String {
        return "RealSubcomposeAsyncImageScope("
            .plus("parentScope=")
            .plus(parentScope)
            .plus(", painter=")
            .plus(painter)
            .plus(", contentDescription=")
            .plus("")
            .plus(", alignment=")
            .plus(alignment)
            .plus(", contentScale=")
            .plus(contentScale)
            .plus(", alpha=")
            .plus(1.0f)
            .plus(", colorFilter=")
            .plus(null)
            .plus(", clipToBounds=")
            .plus(true)
            .plus(")")
    }
}
