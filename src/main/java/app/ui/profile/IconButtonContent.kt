/*
 * Defines a composable that takes a String and draws a 16 dp drawable-resource icon, tinted with
 * SpacingValues.iconTint and given no content description, followed by a 6 dp gap.
 */
package app.ui.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors as SpacingValues

/**
 * The Spacer comes after the Icon, so content the caller places next in a Row starts 6 dp from the
 * icon.
 */
val IconButtonContent: @Composable (String) -> Unit = {
    val painter = painterResource(2131165494)
    val modifier = Modifier
    Icon(painter, null, modifier.size(16.dp).background(Color.Transparent, RectangleShape), SpacingValues.iconTint)
    Spacer(modifier.size(6.dp))
}
