package app.ui

import androidx.collection.MutableScatterMap
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

/**
 * Animates between the states of this [Transition], fading each content in and out.
 *
 * @param modifier [Modifier] for the container of the contents.
 * @param animationSpec [FiniteAnimationSpec] used for the alpha animation between two contents.
 * @param contentKey key for content; a content whose key matches the target state's key is replaced.
 * @param content Content composable associated with the target state.
 */
@Composable
fun <T> Transition<T>.animateCrossfade(
    modifier: Modifier,
    animationSpec: FiniteAnimationSpec<Float>,
    contentKey: (targetState: T) -> Any? = { it },
    content: @Composable (T) -> Unit
) {
    // The list starts with the current state so the first composition shows that content at once.
    // Keys are drawn in list order, so later entries sit on top.
    val keys = remember { SnapshotStateList<T>().apply { add(currentState) } }
    // Holds the content of each state that is currently shown.
    val resourceCache = remember { MutableScatterMap<T, @Composable () -> Unit>() }

    // Once the transition has settled, only the target state's content is kept.
    if (currentState == targetState) {
        // Skipped when only the target is left, so recompositions after settling keep the cached
        // content instead of clearing and rebuilding it every time.
        if (!(keys.size == 1 && keys[0] == targetState)) {
            keys.removeAll { it != currentState }
            resourceCache.clear()
        }
    }
    // After a settle the cache is empty, so this branch also rebuilds the single remaining entry.
    if (!resourceCache.contains(targetState)) {
        // Matching by contentKey lets a new state with the same key take over the old slot, so it
        // doesn't fade in as a second copy.
        val index = keys.indexOfFirst { contentKey.invoke(it) == contentKey.invoke(targetState) }
        if (index == -1) {
            // targetState isn't in the states map, inserting it.
            keys.add(targetState)
        } else {
            // targetState exists. Replacing the old mapping with a new one.
            keys[index] = targetState
        }
        // Rebuild the content of every key.
        resourceCache.clear()
        keys.forEach { stateForContent ->
            resourceCache[stateForContent] = {
                val alpha by animateFloat(transitionSpec = { animationSpec }) {
                    // Content is fully opaque only while the transition's state equals its own
                    // state. Every other content fades toward 0.
                    if (it == stateForContent) 1f else 0f
                }
                Box(Modifier.graphicsLayer { this.alpha = alpha }) {
                    content.invoke(stateForContent)
                }
            }
        }
    }

    // Render the content now, as the transition animation plays.
    Box(modifier) {
        // Keying by contentKey keeps each content's composition, and its alpha animation, attached
        // to the same slot when entries are replaced or removed.
        keys.forEach { state ->
            key(contentKey(state)) {
                resourceCache[state]?.invoke()
            }
        }
    }
}

/**
 * Alpha cross fade between two or more different layouts
 *
 * CrossFade draws its content and animates changes when the given `targetState` changes.
 *
 */
@Composable
fun <T> CrossfadeLabeled(
    targetState: T,
    modifier: Modifier = Modifier,
    animationSpec: FiniteAnimationSpec<Float>,
    label: String = "Crossfade",
    content: @Composable (T) -> Unit
) {
    val transition = updateTransition(targetState, label = label)
    // contentKey is left at its default, so each state is its own key.
    transition.animateCrossfade(modifier, animationSpec, content = content)
}

// Whether the code point belongs to one of the Unicode punctuation categories.
fun isPunctuation(codePoint: Int): Boolean {
    // getType returns an Int for a code point, while the category constants are Byte, hence the
    // toInt() on each.
    val type = Character.getType(codePoint)
    return type == Character.CONNECTOR_PUNCTUATION.toInt() ||
        type == Character.DASH_PUNCTUATION.toInt() ||
        type == Character.END_PUNCTUATION.toInt() ||
        type == Character.FINAL_QUOTE_PUNCTUATION.toInt() ||
        type == Character.INITIAL_QUOTE_PUNCTUATION.toInt() ||
        type == Character.OTHER_PUNCTUATION.toInt() ||
        type == Character.START_PUNCTUATION.toInt()
}
