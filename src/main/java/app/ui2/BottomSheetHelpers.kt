/*
 * Renders a navigator-driven modal bottom sheet and provides a helper that rethrows fatal errors.
 * BottomSheetContent resolves its defaults and takes the sheet content and sheet state from the
 * BottomSheetNavigator. It hands everything to the modal layout call, then registers a
 * SheetLayoutRestarter holding the resolved arguments so a later recomposition runs with the same
 * values.
 */
package app.ui2

import graphics.ColorCopies
import lambdas.ComposableLambda
import material.ColorLocals
import material.Colors
import material.ModalSheetDefaults
import modifier.Modifier2
import modifier.ModifierCompanion
import runtime.Composer
import runtime.ComposerImpl
import shapes.Shape
import sheetnav.BottomSheetNavigator
import sheetnav.SheetLayoutRestarter
import java.util.concurrent.CancellationException

fun BottomSheetContent(
    bottomSheetNavigator: BottomSheetNavigator,
    modifier: Modifier2,
    sheetShape: Shape,
    sheetElevation: Float,
    sheetBackgroundColor: Long,
    sheetContentColor: Long,
    scrimColor: Long,
    content: ComposableLambda,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(46058684)
    // Bits for the other parameters are forced on, so only the shape's changed check varies here.
    // The skip test below therefore depends on that check and on the caller's bits.
    val dirty = changed or 0x30 or (if (composerImpl.changed(sheetShape)) 256 else 128) or 0x80000
    var resolvedScrimColor = scrimColor
    val resolvedModifier: Modifier2
    if ((0x16db6db and dirty) == 4793490 && composerImpl.skipping()) {
        composerImpl.skipToGroupEnd()
        resolvedModifier = modifier
    } else {
        composerImpl.startDefaults()
        val defaultsDirty: Int
        // The caller's values are kept only when bit 0 of changed is set and the composer reports
        // valid defaults. Otherwise the modifier becomes ModifierCompanion.INSTANCE and the scrim
        // is recomputed from the theme, whatever was passed in.
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
            composerImpl.skipToGroupEnd()
            defaultsDirty = dirty and 0x380000.inv()
            resolvedModifier = modifier
        } else {
            val sheetDefaults = ModalSheetDefaults.INSTANCE
            // Default scrim: surface content color at 32% alpha
            resolvedScrimColor = ColorCopies.copyWithAlpha(
                (composerImpl.consume(ColorLocals.LOCAL_COLORS) as Colors).onSurface(),
                0.32f,
                14
            )
            defaultsDirty = dirty and 0x380000.inv()
            resolvedModifier = ModifierCompanion.INSTANCE
        }
        composerImpl.endDefaults()
        // The sheet state comes from the navigator rather than from a parameter, so the navigator
        // and this sheet work on one shared state.
        val sheetState = bottomSheetNavigator.sheetState
        androidx.compose.material.a_2.a(
            bottomSheetNavigator.sheetContent,
            resolvedModifier,
            sheetState,
            false,
            sheetShape,
            sheetElevation,
            sheetBackgroundColor,
            sheetContentColor,
            resolvedScrimColor,
            content,
            composerImpl,
            (defaultsDirty shl 6) and 0xe000 or 0x30db0230,
            8
        )
    }
    val restartScope = composerImpl.endRestartGroup()
    if (restartScope != null) {
        restartScope.block = SheetLayoutRestarter(
            bottomSheetNavigator,
            resolvedModifier,
            sheetShape,
            sheetElevation,
            sheetBackgroundColor,
            sheetContentColor,
            resolvedScrimColor,
            content,
            changed
        )
    }
}

/**
 * VM errors, thread death, interruption, linkage errors and cancellation are rethrown. Any other
 * throwable returns normally, so callers can swallow only the remaining ones.
 */
fun throwIfFatal(e: Throwable) {
    when (e) {
        is VirtualMachineError,
        is ThreadDeath,
        is InterruptedException,
        is LinkageError -> throw e
        is CancellationException -> throw e
    }
}
