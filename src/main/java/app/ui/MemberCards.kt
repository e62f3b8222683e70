/*
 * Wraps subscription so subclasses' failures surface only as NullPointerException, after other
 * throwables are first passed to the fatal check and the error hook. The companion's MemberCard
 * draws a member row with an avatar, a name and an optional title or subtitle. While the member
 * shows a shimmer, the row has no click handler. Caller modifiers are appended after the row's own
 * background and padding.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common.FatalErrors
import app.meeting5.MeetingInfo
import app.modifiers.singleClickable
import app.reactive.CompletionObserver
import app.theme.AppTypography
import app.theme.NeutralColor
import exhibitor.ExhibitorUiModel
import ui.image.ImageWithInitialsModel

public abstract class MemberCards {

    /**
     * Subclasses put their work in subscribeInternal, and this method adds the error handling
     * around it.
     */
    public fun subscribe(observer: CompletionObserver) {
        try {
            subscribeInternal(observer)
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            // FatalErrors.throwIfFatal sees the error before the hook, so anything it throws
            // escapes without being reported or wrapped.
            FatalErrors.throwIfFatal(e)
            ErrorHooks.onError(e)
            // Any other failure is reported, then surfaced as a NullPointerException.
            val npe = NullPointerException("Actually not, but can't throw other exceptions due to RS")
            // The original throwable is attached as the cause, so stack traces still show the real
            // failure.
            npe.initCause(e)
            throw npe
        }
    }

    public abstract fun subscribeInternal(observer: CompletionObserver)

    public companion object {
        @JvmStatic
        @Composable
        public fun MemberCard(
            member : MeetingInfo,
            modifier : Modifier,
            enabled : Boolean = false,
            count : Int = 1,
            selected : Boolean = false,
        ) {

            // The modifier is rebuilt only when the shimmer flag, the member or the caller's
            // modifier changes. In the shimmer branch singleClickable is omitted, so a placeholder
            // row cannot be clicked.
            val cardModifier = remember(member.showShimmer, member, modifier) {
                if (member.showShimmer) {
                    Modifier
                        .background(Color.White)
                        .fillMaxWidth()
                        .padding(vertical = 10.dp)
                        .then(modifier)
                } else {
                    Modifier
                        .background(Color.White)
                        .fillMaxWidth()
                        .singleClickable(onClick = { member.onClick() }, showRipple = false)
                        .padding(vertical = 10.dp)
                        .then(modifier)
                }
            }
            // ExhibitorUiModel members get Fit, which keeps the whole image visible. Every other
            // member is cropped to fill the 50-size avatar.
            val contentScale = remember(member) {
                if (member is ExhibitorUiModel) ContentScale.Fit else ContentScale.Crop
            }

            Row(
                modifier = cardModifier,
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                val imageModel = remember(member.showShimmer, member, contentScale) {
                    ImageWithInitialsModel(
                        name = member.name,
                        imageUrl = member.imageUrl,
                        size = 50,
                        showShimmer = member.showShimmer,
                        textStyle = AppTypography.g.copy(color = NeutralColor, fontSize = 16.sp),
                        backgroundColor = Color.White,
                        contentScale = contentScale
                    )
                }
                // The avatar receives the member's click and the enabled flag separately from the
                // row's click, which is not applied while shimmering.
                MemberAvatar(imageModel, member.onClick, enabled)
                Spacer(Modifier.width(10.dp))
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    MemberName(member.name, 16.sp, member.showShimmer)
                    // The second line appears while shimmering or when either text is non-empty.
                    // For example, a null subtitle with an empty title and no shimmer shows only
                    // the name.
                    if (member.showShimmer || !member.subtitle.isNullOrEmpty() || !member.title.isNullOrEmpty()) {
                        Spacer(Modifier.height(4.dp))
                        // A selected card shows title and subtitle together. Otherwise only the
                        // subtitle shows, with count lines (default 1), and a null subtitle
                        // becomes an empty string.
                        if (selected) {
                            TitleWithSubtitle(member.title, member.subtitle)
                        } else {
                            MemberSubtitle(member.subtitle ?: "", member.showShimmer, maxLines = count)
                        }
                    }
                }
                Spacer(Modifier.width(10.dp))
            }
        }
    }
}
