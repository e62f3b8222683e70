package app.modifiers

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import app.theme.PrimaryBackground
import app.theme.SessionCardBackground

/** A screen's background: style 0 is the plain page, any other the card-coloured one. */
fun Modifier.screenStyle(style: Int): Modifier =
    background(if (style == 0) PrimaryBackground else SessionCardBackground)
