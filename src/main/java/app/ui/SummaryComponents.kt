/*
 * Holds a bordered placeholder card, an onboarding-style screen and a converter from a Compose
 * TextFieldValue to the platform ExtractedText. SummaryCardSection derives its current page from
 * OnboardingPage.pages and shares that one State object with the header and indicator, showing a
 * primary action only when the current page is the last one. extractedTextOf reports the entire
 * field content, for an input method that asks for extracted text.
 */
package app.ui

import android.view.inputmethod.ExtractedText
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import components.IconActionButton
import onboarding.OnboardingPage
import app.theme.AppShapes
import theme.SkeletonColor

@Composable
fun EmptyStateView() = Row(
    modifier = Modifier
        .background(Color.f, AppShapes.medium)
        .border(BorderStroke(1.dp, MaterialTheme.colors.f()), AppShapes.medium)
        .width(210.dp)
        .heightIn(min = 80.dp)
        .clip(AppShapes.medium)
        .padding(10.dp),
    verticalAlignment = Alignment.CenterVertically
) {
    Box(
        modifier = Modifier
            .size(56.dp)
            .shimmer()
            .background(SkeletonColor, RectangleShape)
            .clip(MaterialTheme.shapes.small)
    )
    Spacer(modifier = Modifier.width(8.dp))
    Spacer(
        modifier = Modifier
            .shimmer()
            .height(16.dp)
            .width(dimensionResource(2131100703))
            .background(SkeletonColor, MaterialTheme.shapes.small)
    )
}

@Composable
fun SummaryCardSection(modifier: Modifier = Modifier, onPrimary: () -> Unit, onSecondary: () -> Unit) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.statusBars)
            .padding(horizontal = 20.dp, vertical = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.End
        ) {
            // Arrangement.End pushes this icon button to the end edge of the full-width row; its
            // click goes to onSecondary.
            IconActionButton(
                backgroundColor = MaterialTheme.colors.j(),
                icon = 2131165459,
                tint = MaterialTheme.colors.k(),
                onClick = onSecondary
            )
        }

        // The derived value is the first entry of OnboardingPage.pages; the header and indicator
        // get the State object itself.
        val currentPage = remember { derivedStateOf { OnboardingPage.pages.first() } }
        // The effect restarts whenever the derived page changes and collects its snapshots with an
        // empty handler.
        LaunchedEffect(currentPage.value) {
            snapshotFlow { currentPage.value }.collect { }
        }

        PageIllustration(
            currentPage.value.illustration,
            Modifier.padding(20.dp).fillMaxWidth(),
            4,
            4,
            3,
            0
        )
        PageHeader(Modifier.height(56.dp), currentPage)
        PageIndicator(Modifier.padding(horizontal = 20.dp), OnboardingPage.indicatorItems, currentPage)

        // The action button is shown only on the last page
        if (OnboardingPage.pages.last() == currentPage.value) {
            // In a Column, fillMaxSize takes the space left below the indicator, so the action
            // button sits centered in that remainder.
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                ActionButton(2131820762, Modifier.padding(bottom = 20.dp), onClick = onPrimary)
            }
        }
    }
}

/**
 * Builds a full snapshot rather than a partial update: startOffset is 0 and the text is the whole
 * field content.
 */
fun extractedTextOf(value: TextFieldValue): ExtractedText =
    ExtractedText().apply {
        text = value.text
        startOffset = 0
        // A partialStartOffset of -1 marks the report as covering the whole text rather than a
        // changed range.
        partialStartOffset = -1
        partialEndOffset = value.text.length
        // Selection offsets are relative to startOffset, which is 0, so the TextFieldValue indices
        // are used as they are; for "abc" with the cursor after 'b', both are 2.
        selectionStart = value.selection.start
        selectionEnd = value.selection.end
        // The single-line flag follows the current content: "a\nb" gives flags 0, while "ab" gives
        // FLAG_SINGLE_LINE.
        flags = if (value.text.contains('\n')) 0 else ExtractedText.FLAG_SINGLE_LINE
    }
