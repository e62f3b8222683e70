/*
 * Provides a profile row with an avatar and one line of text, plus two helpers for layout and
 * views. One helper binds measurables to constraint references by id, and the other finds a view's
 * parent, falling back to a tag. The row reads its data from nullable Compose State holders, so
 * either source may be absent, and the avatar model is rebuilt only when its inputs change.
 */
package app.ui

import android.view.View
import android.view.ViewParent
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import ui.image.ImageWithInitialsModel
import app.profile.ProfileInfo
import app.theme.AppColors
import app.theme.AppTypography
import app.ui2.ImageWithInitials

@Composable
fun ItemCard(dataState: State<ProfileInfo?>?, imageState: State<String?>?, onSelectionEvent: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen.community_list_header_top_padding)),
        verticalAlignment = Alignment.CenterVertically,
        content = {
            val imageUrl = imageState?.value
            val name = dataState?.value?.name
            val image = remember(imageUrl, name) {
                // Rebuilt only when the image URL or the name changes, so the click lambda keeps
                // the onSelectionEvent from the composition that built it. A missing state or name
                // gives an empty name, and a missing image state gives a null image.
                ImageWithInitialsModel(
                    name = dataState?.value?.name ?: "",
                    image = imageState?.value,
                    imageSize = 70.dp,
                    isClickable = false,
                    borderWidth = 1.dp,
                    textStyle = AppTypography.body.copy(color = AppColors.textPrimary, fontSize = 24.sp),
                    onClick = { onSelectionEvent() }
                )
            }
            ImageWithInitials(image)
            Spacer(modifier = Modifier.width(dimensionResource(2131100711)))
            Text(
                text = stringResource(2131821179),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTypography.body.copy(
                    color = AppColors.textPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium
                )
            )
        }
    )
}

/** Links each measurable to the constraint reference registered under its layout id. */
fun bindNodes(state: androidx.constraintlayout.compose.State, reverse: List<Measurable>) {
    // Measurables are handled in list order, so when two share an id, the later one is left as
    // that reference's view.
    for (measurable in reverse) {
        // The id comes from layoutId first, then fallbackLayoutId, and only then from a new
        // a fresh object (the library's createId()).
        val id = measurable.layoutId ?: fallbackLayoutId(measurable) ?: Any()
        // References are looked up by the id's string form, so a layout id "a" and any other
        // object whose toString returns "a" share one reference.
        val child = state.constraints(id.toString())
        if (child != null) {
            // setView stores the measurable and also points the widget at it, but only when the
            // widget exists.
            child.view = measurable
        }
        val parentData = measurable.parentData
        if (parentData is androidx.constraintlayout.compose.ConstraintLayoutTagParentData) {
            val tagData: androidx.constraintlayout.compose.ConstraintLayoutTagParentData = parentData
        }
    }
}

/** Returns the view's parent, or the parent kept in its tag while it is detached. */
fun findParentView(child: View): ViewParent? {
    // A parent from the live hierarchy always takes precedence over the tag.
    child.parent?.let { return it }

    // A missing tag, or a tag of another type, gives null rather than throwing.
    return child.getTag(R.id.pooling_container_listener_holder_tag) as? ViewParent
}
