/*
 * Hosts a back-stack entry's content inside a bottom sheet and provides index checks with
 * formatted messages. SheetContentHost composes nothing for a null entry. Otherwise it launches a
 * sync effect keyed on the sheet state and the entry, and provides the entry's content through
 * OwnersProvider with the saveable state holder. The check helpers throw
 * IndexOutOfBoundsException, or IllegalArgumentException for a negative size.
 */
package app.ui2

import lambdas.ComposableLambdas
import layout.ColumnScope
import material.ModalSheetState
import navhost.EntryContent
import navigation.BackStackEntry
import runtime.Composer
import runtime.ComposerImpl
import runtime.Effects
import saveable.SaveableStateHolder
import sheethost.SheetHostRestarter
import sheetnav.SheetCallback
import sheetnav.SheetStateSync
import textutil.StringConcat

fun SheetContentHost(
    scope: ColumnScope,
    backStackEntry: BackStackEntry?,
    sheetState: ModalSheetState,
    saveableStateHolder: SaveableStateHolder,
    onSheetShown: SheetCallback,
    onSheetDismissed: SheetCallback,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-1740714725)
    if (backStackEntry != null) {
        // The updatedState wrappers let the running effect call the newest callbacks without
        // restarting, since only sheetState and backStackEntry key the effect.
        val currentOnSheetShown = Effects.updatedState(onSheetShown, composerImpl)
        val currentOnSheetDismissed = Effects.updatedState(onSheetDismissed, composerImpl)
        Effects.launchedEffect(
            sheetState,
            backStackEntry,
            SheetStateSync(sheetState, backStackEntry, currentOnSheetShown, currentOnSheetDismissed, null),
            composerImpl
        )
        val entryContent = ComposableLambdas.create(-1540712730, composerImpl, EntryContent(4, backStackEntry, scope))
        OwnersProvider.provide(backStackEntry, saveableStateHolder, entryContent, composerImpl, 456)
    }
    val restartScope = composerImpl.endRestartGroup()
    if (restartScope != null) {
        restartScope.block = SheetHostRestarter(scope, backStackEntry, sheetState, saveableStateHolder, onSheetShown, onSheetDismissed, changed, 3)
    }
}

/**
 * Index is checked before size, so a negative index with a negative size still gives the
 * negative-index message. For example, ("index", 5, 3) gives "index (5) must not be greater than
 * size (3)".
 */
fun formatNotNegativeMessage(name: String, index: Int, size: Int): String {
    return when {
        index < 0 -> LenientFormat.format("%s (%s) must not be negative", name, index)
        size < 0 -> throw IllegalArgumentException(StringConcat.withInt("negative size: ", 26, size))
        else -> LenientFormat.format("%s (%s) must not be greater than size (%s)", name, index, size)
    }
}

fun checkElementIndex(index: Int, size: Int) {
    // Passes only for 0 <= index < size. checkElementIndex(0, 0) fails with "index (0) must be
    // less than size (0)", so an empty range has no valid element.
    if (index >= 0 && index < size) {
        return
    }
    val formatNotNegativeMessage = when {
        index < 0 -> LenientFormat.format("%s (%s) must not be negative", "index", index)
        size < 0 -> throw IllegalArgumentException(StringConcat.withInt("negative size: ", 26, size))
        else -> LenientFormat.format("%s (%s) must be less than size (%s)", "index", index, size)
    }
    throw IndexOutOfBoundsException(formatNotNegativeMessage)
}

fun checkPositionIndex(index: Int, size: Int) {
    // Unlike the element check, index == size is allowed here, so checkPositionIndex(3, 3) passes
    // while (4, 3) fails.
    if (index < 0 || index > size) throw IndexOutOfBoundsException(formatNotNegativeMessage("index", index, size))
}

fun checkStartEndIndex(start: Int, end: Int, size: Int) {
    if (start < 0 || end < start || end > size) {
        // Start is reported first, then end, then their order. For example, start 2, end 1 and
        // size 5 give "end index (1) must not be less than start index (2)".
        val formatted = when {
            start < 0 || start > size -> formatNotNegativeMessage("start index", start, size)
            end < 0 || end > size -> formatNotNegativeMessage("end index", end, size)
            else -> LenientFormat.format("end index (%s) must not be less than start index (%s)", end, start)
        }
        throw IndexOutOfBoundsException(formatted)
    }
}
