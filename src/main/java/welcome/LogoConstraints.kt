package welcome

import androidx.constraintlayout.compose.ConstrainScope

object LogoConstraints {
    // Centers the logo inside its parent
    fun ConstrainScope.constrainLogo() {
        // With the default bias of 0.5, equal links to opposite edges place the logo midway.
        linkTo(start = parent.start, end = parent.end)
        linkTo(top = parent.top, bottom = parent.bottom)
    }
}
