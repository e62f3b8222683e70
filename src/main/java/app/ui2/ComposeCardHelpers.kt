package app.ui2

import domain.SelectionModel
import entities.SelectionEntity
import app.functions.Callback1
import app.functions.Callback2
import material.TextViewCallbacks
import modifier.Modifier2
import runtime.Composer
import runtime.ComposerConstants
import runtime.ComposerImpl
import viewhost.ViewHostRestarter

fun AndroidViewHost(
    changed: Int,
    composer: Composer,
    modifier: Modifier2,
    text: String
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(51435385)
    val dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed or (if (composerImpl.changed(text)) 32 else 16)
    // Skip when neither argument changed
    if ((dirty and 0x13) == 18 && composerImpl.skipping()) {
        composerImpl.skipToGroupEnd()
    } else {
        composerImpl.startReplaceGroup(5004770)
        // Text counts as changed only when the 0x70 bits equal exactly 32, the value the
        // changed(text) check adds. A fresh composition also rebuilds, because the slot still
        // holds EMPTY.
        val textChanged = (dirty and 0x70) == 32
        val remembered = composerImpl.rememberedValue()
        val empty = ComposerConstants.EMPTY
        var factoryResolved = remembered
        if (textChanged || remembered === empty) {
            // Variant 6 of TextViewCallbacks serves as the factory, and variant 7, built the same
            // way below, serves as the updater. Both capture text, so each must be rebuilt when
            // the text changes.
            factoryResolved = TextViewCallbacks(text, 6)
            composerImpl.updateRememberedValue(factoryResolved)
        }
        val factory = factoryResolved as Callback1
        composerImpl.end(false)
        composerImpl.startReplaceGroup(5004770)
        val textChangedForUpdate = (dirty and 0x70) == 32
        val remembered1 = composerImpl.rememberedValue()
        var updaterResolved = remembered1
        if (textChangedForUpdate || remembered1 === empty) {
            updaterResolved = TextViewCallbacks(text, 7)
            composerImpl.updateRememberedValue(updaterResolved)
        }
        val update = updaterResolved as Callback1
        composerImpl.end(false)
        // Shifting dirty left by 3 moves the modifier's 4/2 bits into the 0x70 slot. For example,
        // a changed modifier (4) becomes 32.
        androidx.compose.ui.viewinterop.a_2.b(factory, modifier, update, composerImpl, dirty shl 3 and 112, 0)
    }
    val restartScope = composerImpl.endRestartGroup()
    if (restartScope != null) {
        restartScope.block = ViewHostRestarter(modifier, text, changed, 1)
    }
}

fun SelectionEntity.toDomainModel(
    onActionInvoke: Callback2,
    onOpenOptions: Callback1,
    onDismissRequest: Callback1,
    onReset: Callback1,
    onOpenDrawerNavigation: Callback1
): SelectionModel {
    val id = remoteId()
    val entityName = name.orEmpty()
    val entityDescription = description().orEmpty()
    // Null name and description become empty strings and null flags become false, so the model
    // never receives nulls for these four fields.
    val defaultOption = isDefaultOption() ?: false
    val newEntry = isNewEntry() ?: false
    val icon = iconUrl()
    val model = modelId()
    val aiModel = aiModelId()
    val thumbnailList = thumbnails()
    val extra = extraText()
    val highlighted = isHighlighted()
    val pinned = isPinned()
    val hidden = isHidden()
    val displayMode = messageDisplayMode()
    val entityScore = score()
    // Arguments are positional. Two literal false flags sit between newEntry and highlighted, and
    // the callbacks are passed in a different order from the parameters, so reordering either side
    // silently swaps behaviour.
    return SelectionModel(
        id,
        model,
        icon,
        aiModel,
        extra,
        thumbnailList,
        entityName,
        entityDescription,
        defaultOption,
        newEntry,
        false,
        false,
        highlighted,
        pinned,
        hidden,
        displayMode,
        entityScore,
        onDismissRequest,
        onReset,
        onActionInvoke,
        onOpenOptions,
        onOpenDrawerNavigation
    )
}
