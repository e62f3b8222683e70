package app.res

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp

/** The dimension resource [id] in dp. */
@Composable
fun dimenToDp(id: Int): Dp = dimensionResource(id)
