package app.compose4

import androidx.constraintlayout.compose.ConstrainScope

/** Centers the element in its parent on both axes. */
internal val constrainToParent: ConstrainScope.() -> Unit = {
    linkTo(start = parent.start, end = parent.end)
    linkTo(top = parent.top, bottom = parent.bottom)
}
