package ui.caughtup

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp

/** The dimension resource this id names, in dp (app/ui/FilterSheet.kt's `R.dimen.x.dimenToDp()`). */
@Composable
fun Int.dimenToDp(): Dp = dimensionResource(this)
