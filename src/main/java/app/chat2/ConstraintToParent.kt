package app.chat2

import androidx.constraintlayout.compose.ConstrainScope

// Links three anchors of the constrained item to the matching anchors of the parent reference.
val ConstraintToParent: ConstrainScope.() -> Unit = {
    start.linkTo(parent.start)
    end.linkTo(parent.end)
    top.linkTo(parent.top)
}
