/*
 * Builds header content from the back and filter callbacks, the title and the sign-in flag, then
 * renders it through ShowLayoutContent.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.exhibitor.ui.exhibitorHeaderContent

@Composable
public fun FilterTopBar(
    modifier: Modifier = Modifier,
    title: Int,
    isUserSignedIn: Boolean,
    onBackBtnClicked: () -> Unit,
    onFilterIconClicked: () -> Unit,
) {
    ShowLayoutContent(content = exhibitorHeaderContent(onBackBtnClicked, title, isUserSignedIn, onFilterIconClicked))

}
