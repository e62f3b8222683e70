package app.style

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.Modifier

/** A full-screen sheet's style (app/ui/FilterSheet.kt): its content stays clear of the navigation bar. */
fun Modifier.sheetStyle(): Modifier = this.navigationBarsPadding()
