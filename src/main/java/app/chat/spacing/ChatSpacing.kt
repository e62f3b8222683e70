/*
 * Chat bubble and avatar shapes: a small, medium and large Shapes set given as corner percentages,
 * plus extensions that ignore their receiver and return fixed shapes. Outgoing rounds only the
 * bottom corners, while incoming and header round only the top.
 */
package app.chat.spacing

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

val defaultShape = Shapes(
    RoundedCornerShape(6),
    RoundedCornerShape(10),
    RoundedCornerShape(16)
)

fun Shapes.outgoingPadding(): RoundedCornerShape = RoundedCornerShape(0.dp, 0.dp, 10.dp, 10.dp)

fun Shapes.incomingPadding(): RoundedCornerShape = RoundedCornerShape(10.dp, 10.dp, 0.dp, 0.dp)

fun Shapes.headerPadding(): RoundedCornerShape = RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp)

fun Shapes.avatarPadding(): RoundedCornerShape = RoundedCornerShape(20)
