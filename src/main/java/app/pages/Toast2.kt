/*
 * Defines an abstract toast whose message is a list of styled text pieces, along with display
 * options. Its companion holds shared state: prebuilt message and action lists, five page
 * variants, a dismiss counter and a snapshot list of tutorial cards. dismissToast removes cards
 * from that pool and raises dismissCount, so Compose code reading either one recomposes.
 */
package app.pages

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.swipe.Side
import app.ui4.AnnotatedTextModel
import app.ui4.StringWrapper

/**
 * durationMillis defaults to 3000 and may be null, and icon and onDismiss are optional callbacks
 * that default to null.
 */
abstract class Toast2 (
    val message: List<AnnotatedTextModel>,
    val isDismissible: Boolean = false,
    val swipeDirection: Side = Side.None,
    val durationMillis: Long? = 3000,
    val offsetDp: Float = 0.0f,
    val isSticky: Boolean = false,
    val icon: ((Any?, Any?, Any?) -> Unit)? = null,
    val onDismiss: (() -> Unit)? = null
) {

    companion object {
        /**
         * One counter is shared by every toast in the process, and the shown code only raises it,
         * by one for each card that dismissToast removes.
         */
        val dismissCount: MutableState<Int> = mutableStateOf(0)
        val sampleMessages: List<AnnotatedTextModel> = listOf(AnnotatedTextModel(text = StringWrapper(2131821227, null, null), style = PageTextStyle.captionStyle), AnnotatedTextModel(text = StringWrapper(2131821239, null, null), style = PageTextStyle.labelStyle))
        val errorActions: List<AnnotatedTextModel> = listOf(AnnotatedTextModel(text = StringWrapper(2131821238, null, null), style = PageTextStyle.overlineStyle), AnnotatedTextModel(text = StringWrapper(2131821237, null, null), style = PageTextStyle.emphasisStyle))
        val warningActions: List<AnnotatedTextModel> = listOf(AnnotatedTextModel(text = StringWrapper(2131821226, null, null), style = PageTextStyle.buttonStyle))
        val infoActions: List<AnnotatedTextModel> = listOf(AnnotatedTextModel(text = StringWrapper(2131821240, null, null), style = PageTextStyle.titleStyle), AnnotatedTextModel(text = StringWrapper(2131821238, null, null), style = PageTextStyle.bodyStyle), AnnotatedTextModel(text = StringWrapper(2131821230, null, null), style = PageTextStyle.linkStyle))
        val neutralActions: List<AnnotatedTextModel> = listOf(AnnotatedTextModel(text = StringWrapper(2131821232, null, null), style = PageTextStyle.defaultStyle))
        /**
         * Listing PageOne.pageOne and the other four here makes those objects initialize when this
         * companion is first loaded.
         */
        val variants: List<Toast2> = listOf(PageOne.pageOne, PageTwo.pageTwo, PageThree.pageThree, PageFour.pageFour, PageFive.pageFive)
        /**
         * It starts as a copy of all six items, so removing cards here leaves
         * MatchMakingTutorialUser.items unchanged.
         */
        val pool: SnapshotStateList<MatchMakingTutorialUser> = SnapshotStateList<MatchMakingTutorialUser>().also { it.addAll(MatchMakingTutorialUser.items) }
    }

}
