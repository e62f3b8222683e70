/*
 * Renders the caught-up panel only while showAllCaughtUpDialog.value is true. The panel is a
 * centered column holding an illustration, a title, a message, an update-profile button and a
 * refresh button. renderCaughtUpContent wraps its body in a restart group. It builds a dirty mask
 * from which arguments changed and registers a ScopeRestarter with the same arguments so the scope
 * can be re-run. dimenToDp converts dimension resources to dp, and toDisplayModel maps a meeting
 * member domain model to its UI model.
 */
package ui.caughtup

import android.content.res.Resources
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.unit.dp
import components.AppTexts
import app.meeting.domain.MeetingMemberDomainModel
import font.FontWeight
import graphics.Palette
import graphics.Shapes
import helpers.CompositionHelpers
import layout.Arrangements
import layout.ColumnPolicies
import app.theme.AppTheme
import node.NodeSetters
import platform.Locals
import resources.StringResources
import restart.ScopeRestarter
import runtime.Composer
import runtime.ComposerImpl
import runtime.State
import runtime.Updater
import scale.ContentScales
import style.TextAlign
import app.data.lambdas.TextStyle
import app.theme.ThemeAssets
import ui.Alignments
import ui.EmptyModifier
import ui.Modifier
import ui.ModifierMaterializer
import meeting.ui.model.MeetingMemberUiModel
import unit.Density
import widgets.Buttons
import widgets.Images

fun renderCaughtUpContent(
    modifier: Modifier,
    showAllCaughtUpDialog: State<*>,
    onUpdateProfileClicked: () -> Unit,
    onRefresh: () -> Unit,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-977578132)
    // Each argument gets its own pair of flag values, one for changed and one for unchanged. With
    // changed = 0 and nothing changed, dirty is 2 or 16 or 128 or 1024 = 1170.
    val dirty = changed or (if (composerImpl.changed(modifier)) 4 else 2) or
            (if (composerImpl.changed(showAllCaughtUpDialog)) 32 else 16) or
            (if (composerImpl.changedInstance(onUpdateProfileClicked)) 256 else 128) or
            (if (composerImpl.changedInstance(onRefresh)) 2048 else 1024)
    // The mask 0x493 (1171) keeps only the unchanged bits plus bit 0. If only modifier changed,
    // dirty is 1172, and 1172 and 1171 give 1168, so the body runs again instead of skipping.
    if ((dirty and 0x493) == 1170 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
    } else if (showAllCaughtUpDialog.value as Boolean) {
        // The background comes before the paddings, so the surface color also covers the 90dp
        // bottom and 20dp side padding.
        val containerModifier = modifier
            .background(
                Palette.SURFACE,
                Shapes.RECTANGLE
            )
            .padding(bottom = 90f.dp)
            .padding(horizontal = 20f.dp)
        // Children are centered both vertically and horizontally in the column.
        val measurePolicy = ColumnPolicies.columnMeasurePolicy(
            Arrangements.CENTER,
            Alignments.CENTER_HORIZONTALLY,
            composerImpl,
            54
        )
        // Emit the column layout node
        val keyHash = composerImpl.compoundKeyHash.hashCode()
        val localMap = composerImpl.currentCompositionLocalMap()
        val materializedModifier = ModifierMaterializer.materialize(composerImpl, containerModifier)
        val factory = NodeSetters.CONSTRUCTOR
        // Starts the column node, creating it only while inserting. It stays open until the
        // end(true) after the second button.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        Updater.set(NodeSetters.SET_MEASURE_POLICY, composerImpl, measurePolicy)
        Updater.set(NodeSetters.SET_LOCALS, composerImpl, localMap)
        val keyHashSetter = NodeSetters.SET_KEY_HASH
        if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
            CompositionHelpers.applyKeyHash(keyHash, composerImpl, keyHash, keyHashSetter)
        }
        Updater.set(NodeSetters.SET_MODIFIER, composerImpl, materializedModifier)
        val illustration = ThemeAssets.current(composerImpl).illustration
        val contentScale = ContentScales.FIT
        // EmptyModifier.INSTANCE is the plain base for every child modifier below.
        val orderWeight = EmptyModifier.INSTANCE
        // The padding applies inside the 200dp square, which leaves 200 - 2×28 = 144dp of height
        // for the fitted illustration.
        Images.image(
            illustration,
            0.0f,
            contentScale,
            orderWeight.size(200f.dp).padding(vertical = 28f.dp),
            composerImpl,
            3456,
            2
        )
        val fullWidth = orderWeight.fillMaxWidth(1.0f)
        val verticalPadding = 8f
        // The title spans full width with 32dp horizontal and 8dp vertical padding. The message
        // below reuses the same 8dp vertical padding.
        val titleModifier = fullWidth.padding(horizontal = 32f.dp, vertical = verticalPadding.dp)
        val title = StringResources.stringResource(composerImpl, 2131821272)
        // The headline typography is recolored with the theme's primary text color.
        val titleStyle = TextStyle.copy(
            AppTheme.typography(composerImpl).headline,
            AppTheme.colors(composerImpl).textPrimary(),
            0L,
            null,
            null,
            0L,
            0,
            0L,
            null,
            null,
            16777214
        )
        AppTexts.text(
            title,
            titleModifier,
            TextAlign(3),
            0,
            0,
            titleStyle,
            0L,
            0L,
            composerImpl,
            48,
            216
        )
        val messageModifier = orderWeight.fillMaxWidth(1.0f).padding(
            horizontal = 40f.dp,
            vertical = verticalPadding.dp
        )
        val message = StringResources.stringResource(composerImpl, 2131821246)
        // The body typography gets the primary text color and FontWeight.MEDIUM, and passes a
        // different final argument from the other copies.
        val messageStyle = TextStyle.copy(
            AppTheme.typography(composerImpl).body,
            AppTheme.colors(composerImpl).textPrimary(),
            0L,
            FontWeight.MEDIUM,
            null,
            0L,
            0,
            0L,
            null,
            null,
            16777210
        )
        AppTexts.text(
            message,
            messageModifier,
            TextAlign(3),
            0,
            2,
            messageStyle,
            0L,
            0L,
            composerImpl,
            24624,
            200
        )
        val buttonModifier = orderWeight.padding(vertical = 16f.dp)
        val buttonColor = AppTheme.colors(composerImpl).textPrimary()
        // The button's changed flag moves onUpdateProfileClicked's dirty bits (0x380) left by 15
        // into 0x1C00000 and adds 0x30. The button's text style uses the button typography with
        // the buttonText color.
        Buttons.textButton(
            2131821245,
            buttonModifier,
            TextStyle.copy(
                AppTheme.typography(composerImpl).button,
                AppTheme.colors(composerImpl).buttonText(),
                0L,
                null,
                null,
                0L,
                0,
                0L,
                null,
                null,
                16777214
            ),
            false,
            false,
            0L,
            buttonColor,
            onUpdateProfileClicked,
            composerImpl,
            dirty shl 15 and 0x1c00000 or 0x30,
            56
        )
        // The refresh button passes null modifier and style, and moves onRefresh's dirty bits
        // (0x1C00) left by 12 into the same 0x1C00000 slot.
        Buttons.textButton(
            2131821097,
            null,
            null,
            false,
            false,
            0L,
            0L,
            onRefresh,
            composerImpl,
            dirty shl 12 and 0x1c00000,
            126
        )
        composerImpl.end(true)
    }
    // A scope is returned only when recomposition may need it. The restarter keeps the original
    // changed value, not dirty, for the re-run.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ScopeRestarter(
            modifier,
            showAllCaughtUpDialog,
            onUpdateProfileClicked,
            onRefresh,
            changed,
            9
        )
    }
}

/** Reads a dimension resource and converts it from pixels to dp using the current density. */
fun dimenToDp(composer: Composer, dimenId: Int): Float {
    // For example, a 48px dimension on a display with density 3.0 gives 48 / 3.0 = 16dp.
    val densityLocal = Locals.DENSITY
    val composerImpl = composer as ComposerImpl
    val density = composerImpl.consume(densityLocal) as Density
    val size = (composerImpl.consume(AndroidCompositionLocals_androidKt.c) as Resources).getDimension(dimenId)
    return size / density.density()
}

/**
 * Copies name, email, phone and mid into the UI model after the fixed first argument 16.
 */
fun MeetingMemberDomainModel.toDisplayModel(): MeetingMemberUiModel = MeetingMemberUiModel(
    16,
    name,
    email,
    phone,
    mid
)
