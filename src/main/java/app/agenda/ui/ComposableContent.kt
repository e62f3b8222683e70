/*
 * Acts as one composable lambda that switches on kind to run one of eleven bodies against the
 * stored content, casting it to whatever type that branch expects, so a content of the wrong type
 * fails with ClassCastException. Kinds 0, 6 and 7 emit UI (a column node, a circular profile icon,
 * a styled title) and return Unit. Kind 2 delegates to ActivityThemeContent. Kinds 3, 4, 5, 8, 9
 * and the fallback compute and return a value (a painter, a color, a text style or a label
 * string), with the work wrapped in a replace group.
 */
package app.agenda.ui

import android.app.RemoteAction
import android.view.textclassifier.TextClassification
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.ui4.SerializableAnnotatedTextModel
import contextmenu.MenuComponent
import contextmenu.MenuItem
import event.EventUiModel
import app.camera.ReflectionHelpers
import ui.image.ImageWithInitialsModel
import lambdas.ComposableLambdas
import navigation.NavigationDestination
import platform.PlatformLocals
import app.links.SocialProfile
import resources.FilterTypeMapper
import screen.ScreenModel
import services.PlatformService
import strings.StringResolver
import app.theme.AppColors
import app.theme.AppTheme
import app.ui2.CollapsingToolbarComposables
import widgets.ProfileIcon

// Composable content selected by kind; invoked with the composer and the changed flags.
class ComposableContent(private val content: Any, private val kind: Int) : (Composer, Int) -> Any? {
    override fun invoke(p1: Composer, p2: Int): Any? {
        return when (kind) {
            0 -> {
                val composer = p1
                // The first argument is true when the low two changed bits differ from 2, meaning
                // an input may have changed. When they equal 2, the composer may skip the whole
                // group.
                if (composer.shouldExecute((p2 and 3) != 2, p2 and 1)) {
                    val columnContent = content as (ColumnScope, Composer, Int) -> Unit
                    // This measure policy stacks children from the top and aligns them to the
                    // start edge, as a default Column does.
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    // Resolves any composed modifiers against this composer before they are set on
                    // the node.
                    val modifier = composer.materialize(Modifier)
                    // On first composition a new ComposeUiNode is created. On recomposition the
                    // node already in this slot is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    // The key hash is cached as a remembered value, so the node is only updated
                    // when it is new or the hash has changed.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)
                    // The children are composed between node start and endNode, so they attach to
                    // this column node.
                    columnContent.invoke(ColumnScopeInstance, composer, 6)
                    composer.endNode()
                } else {
                    // When skipped, the column and its previously composed children stay as they
                    // were.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            1 -> {
                val composer = p1
                if (composer.shouldExecute((p2 and 3) != 2, p2 and 1)) {
                    throw NullPointerException()
                }
                composer.skipToGroupEnd()
                Unit
            }
            2 -> ActivityThemeContent(content).invoke(p1, p2)
            3 -> {
                val composer = p1
                composer.startReplaceGroup(1895825969)
                // A painter is resolved only when placeholder is non-null, and null is returned
                // otherwise. The replace group keeps the slot table consistent for both outcomes.
                val painter = (content as ImageWithInitialsModel).placeholder?.let {
                    FilterTypeMapper.painter(
                        it.toInt(), composer, 0
                    )
                }
                composer.endReplaceGroup()
                painter
            }
            4 -> {
                val composer = p1
                composer.startReplaceGroup(1425904662)
                val model = content as EventUiModel
                // A null isOnGoing counts as not ongoing and gives the inactive color. A missing
                // event type or missing color falls back to fallbackActive.
                val color = if (model.isOnGoing == true) {
                    model.eventType?.color ?: AppColors.fallbackActive
                } else {
                    AppColors.inactive
                }
                // Closes the group opened above and returns the color.
                ReflectionHelpers.rememberLong(composer, false, color)
            }
            5 -> {
                val composer = p1
                composer.startReplaceGroup(1075208477)
                val style = (content as SerializableAnnotatedTextModel).styleType.toTextStyle(composer, 0)
                composer.endReplaceGroup()
                style
            }
            6 -> {
                val composer = p1
                // Kinds 6 and 7 test the skip condition directly: they skip only when the low
                // changed bits equal 2 and the composer is skipping.
                if ((p2 and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val size = 20.dp
                    // Clipping comes before background, so the local background color fills only
                    // the 20dp circle.
                    val clipped = Modifier.size(size).clip(CircleShape)
                    ProfileIcon.show(
                        clipped.background(
                            (composer.consume(DestinationSpec.colorLocal) as ColorValue).backgroundColor(),
                            RectangleShape
                        ),
                        (content as SocialProfile).type.icon,
                        null,
                        null,
                        composer,
                        0,
                        12
                    )
                }
                Unit
            }
            7 -> {
                val composer = p1
                if ((p2 and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The destination's title is resolved to a display string within this
                    // composition.
                    val text = StringResolver.resolve(
                        composer,
                        (content as NavigationDestination).getTitle()
                    )
                    CollapsingToolbarComposables.StyledText(
                        text,
                        (composer.consume(TextStyleLocals.local) as TextStyles).titleStyle,
                        null,
                        0,
                        0,
                        composer,
                        0,
                        28
                    )
                }
                Unit
            }
            8 -> {
                val composer = p1
                composer.startReplaceGroup(666084174)
                // The content must be a MenuItem, not just any MenuComponent, or the second cast
                // throws.
                val label = (content as MenuComponent as MenuItem).label
                composer.endReplaceGroup()
                label
            }
            9 -> {
                val composer = p1
                composer.startReplaceGroup(950061013)
                val label = (content as TextClassification).label.toString()
                composer.endReplaceGroup()
                label
            }
            else -> {
                val composer = p1
                composer.startReplaceGroup(-1376593684)
                // Every kind outside 0–9 treats its content as a RemoteAction.
                val title = (content as RemoteAction).title.toString()
                composer.endReplaceGroup()
                title
            }
        }
    }
}
