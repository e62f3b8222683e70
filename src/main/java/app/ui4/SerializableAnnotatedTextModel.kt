package app.ui4

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Plain-value form of AnnotatedTextModel: an enum style and a fixed skipSpace flag.
 */
@Parcelize
data class SerializableAnnotatedTextModel(
    val text: StringWrapper,
    val styleType: TextStyleType,
    val onSeparateLine: Boolean,
    val skipSpace: Boolean,
) : Parcelable
