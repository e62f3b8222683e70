/*
 * Composes the children of a ConstraintLayout as a function object that takes a Composer and an
 * Int, with its layout picked by `variant`, which is set by whichever constructor ran. On each
 * pass that is not skipped, invoke writes `invalidationState` and records the scope's helper hash.
 * It then resets the scope, creates refs, builds or reuses remembered constraint blocks keyed on
 * those refs and on its inputs, and emits each child through constrainAs. Once the children are
 * emitted, a changed helper hash schedules `onScopeChanged` as a SideEffect. `payload` and `extra`
 * hold different types per variant, so the casts in invoke rely on `variant` matching the
 * constructor that filled them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package ui.constraints

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.LocalColors
import androidx.compose.material.LocalTypography
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import avatar.AvatarModel
import buttons.IconButtons
import chat.ChatPreview
import chatlist.AvatarConstraints
import chatlist.MessageConstraints
import chatlist.NameConstraints
import components.AvatarViews
import components.ShimmerModifiers
import components.TextSizes
import indicators.Boxes
import shared.ConstraintLambdas
import app.theme.AppColors
import theme.AppTextStyles
import app.theme.ThemeColors
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.internal.Lambda

/**
 * Constraint layout content: variant 0 places two icon buttons, variant 1 a chat preview row
 * (avatar, name, message, time and a dot).
 */
class ForecastCardContent : Lambda<Unit>, Function2<Composer, Int, Unit> {
    /**
     * 0 for the icon-button constructor and 1 for the chat-preview one; in invoke, any value other
     * than 0 takes the preview branch.
     */
    val variant: Int
    /**
     * Assigned Unit at the start of every pass of invoke that is not skipped.
     */
    val invalidationState: MutableState<Unit>
    val scope: ConstraintLayoutScope
    /**
     * Runs as a SideEffect, and only when the scope's helper hash differs after a pass.
     */
    val onScopeChanged: () -> Unit
    /**
     * Holds the first click handler in variant 0 and the ChatPreview in variant 1.
     */
    val payload: Any
    /**
     * Serves as a remember key and goes to the second icon's constraints in variant 0 and to the
     * message constraints in variant 1.
     */
    val offset: Float
    /**
     * Holds the second click handler in variant 0 and the `Dimension` dot anchor in variant 1. It is
     * cast the same way as `payload`.
     */
    val extra: Any

    /**
     * Builds variant 0; super(2) gives the lambda an arity of two, matching the Composer and Int
     * parameters of invoke.
     */
    constructor(
        invalidationState: MutableState<Unit>,
        scope: ConstraintLayoutScope,
        onScopeChanged: () -> Unit,
        onFirstIconClick: () -> Unit,
        offset: Float,
        onSecondIconClick: () -> Unit,
    ) : super(2) {
        variant = 0
        this.invalidationState = invalidationState
        this.scope = scope
        this.onScopeChanged = onScopeChanged
        payload = onFirstIconClick
        this.offset = offset
        extra = onSecondIconClick
    }

    /**
     * Builds variant 1, keeping the preview in payload and the dot anchor in extra.
     */
    constructor(
        invalidationState: MutableState<Unit>,
        scope: ConstraintLayoutScope,
        onScopeChanged: () -> Unit,
        preview: ChatPreview,
        dotAnchor: Dimension,
        offset: Float,
    ) : super(2) {
        variant = 1
        this.invalidationState = invalidationState
        this.scope = scope
        this.onScopeChanged = onScopeChanged
        payload = preview
        extra = dotAnchor
        this.offset = offset
    }

    /**
     * Runs one composition pass of the chosen variant; the changed bits let a pass whose inputs
     * are unchanged be skipped.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val empty: Any = Composer.Empty
        when (variant) {
            0 -> {
                // A pass is skipped only when the low two bits of changed equal 2 and the composer
                // also reports skipping; skipToGroupEnd then keeps the earlier output.
                if ((changed and 3) == 2) {
                    val skippingComposer = composer
                    if (skippingComposer.skipping) {
                        skippingComposer.skipToGroupEnd()
                        return
                    }
                }
                // This happens before the scope is reset, so every pass that is not skipped writes
                // the state, even when nothing below changes.
                invalidationState.value = Unit
                // This is read before `scope.reset()`, so the comparison at the end of the branch
                // sees the value from before this pass.
                val previousHash = scope.helpersHashCode
                // Clears the scope before the refs are created, so the refs below come from a
                // freshly reset scope on each pass.
                scope.reset()
                val composerImpl = composer
                composerImpl.startReplaceGroup(1988425514)
                val refs = scope.createRefs()
                val firstIcon = refs.component1()
                val secondIcon = refs.component2()
                composerImpl.startReplaceGroup(1849434622)
                // The first icon's constraints have no keys, so the INSTANCE is stored once and
                // reused for as long as this group stays in the composition.
                var firstConstraints = composerImpl.rememberedValue()
                if (firstConstraints === empty) {
                    firstConstraints = FirstIconConstraints.INSTANCE
                    composerImpl.updateRememberedValue(firstConstraints)
                }
                val firstBlock = firstConstraints as Function1<Any?, Unit>
                composerImpl.endReplaceGroup()
                val modifier = Modifier
                val firstModifier = with(scope) { modifier.constrainAs(firstIcon, firstBlock as ConstrainScope.() -> Unit) }
                val fixedColor = Color.White
                val localColors = LocalColors
                // The first button takes the theme primary color for its first color argument and
                // white for its second; the second button swaps the two.
                IconButtons.iconButton(
                    2131820588, firstModifier, composerImpl.consume(localColors).primary, fixedColor,
                    payload as () -> Unit, composerImpl, 3072
                )
                composerImpl.startReplaceGroup(-1633490746)
                val firstChanged = composerImpl.changed(firstIcon)
                // Using `or` instead of `||` makes both changed calls run, so the composer records
                // both keys on every pass; a new first-icon ref or offset rebuilds the second
                // icon's block.
                val keysChanged = firstChanged or composerImpl.changed(offset)
                var secondConstraints = composerImpl.rememberedValue()
                if (keysChanged || secondConstraints === empty) {
                    secondConstraints = RefOffsetConstraints(firstIcon, offset, 0)
                    composerImpl.updateRememberedValue(secondConstraints)
                }
                val secondBlock = secondConstraints as Function1<Any?, Unit>
                composerImpl.endReplaceGroup()
                IconButtons.iconButton(
                    2131820618, with(scope) { modifier.constrainAs(secondIcon, secondBlock as ConstrainScope.() -> Unit) }, fixedColor,
                    composerImpl.consume(localColors).primary, extra as () -> Unit, composerImpl, 384
                )
                // Closes the group opened before the refs were created, so every start in this
                // branch has its matching end before the helper check.
                composerImpl.endReplaceGroup()
                // The scope's helpers changed during this pass.
                if (scope.helpersHashCode != previousHash) {
                    // SideEffect defers onScopeChanged until the composition is applied, so the
                    // callback runs after this pass rather than in the middle of it.
                    composableLambdaInstance(1988425515, true, @Composable { SideEffect(onScopeChanged) }).invoke(composerImpl, 0)
                }
            }
            else -> {
                // The cast comes before the skip check, so it runs even on passes that are then
                // skipped.
                val preview = payload as ChatPreview
                if ((changed and 3) == 2) {
                    val skippingComposer = composer
                    if (skippingComposer.skipping) {
                        skippingComposer.skipToGroupEnd()
                        return
                    }
                }
                invalidationState.value = Unit
                val previousHash = scope.helpersHashCode
                scope.reset()
                val composerImpl = composer
                composerImpl.startReplaceGroup(-962837442)
                val refs = scope.createRefs()
                val avatarRef = refs.component1()
                val nameRef = refs.component2()
                val messageRef = refs.component3()
                val timeRef = refs.component4()
                val dotRef = refs.component5()
                // Packs name and message into a vertical chain, so the two lines sit together as
                // one block between the constraints placed on them.
                scope.createVerticalChain(nameRef, messageRef, chainStyle = ChainStyle.Packed)
                val user = preview.user
                val isLoading = preview.isLoading
                val imageUrl = user.imageUrl
                composerImpl.startReplaceGroup(5004770)
                // All three changed calls run because of `or`, so each key is recorded; a new
                // image URL, name or online flag rebuilds the AvatarModel.
                val urlChanged = composerImpl.changed(imageUrl) or composerImpl.changed(user.name) or
                    composerImpl.changed(user.isOnline)
                var avatarModel = composerImpl.rememberedValue()
                val modifier = Modifier
                // `imageUrl`, the name and the online flag are the keys checked here.
                if (urlChanged || avatarModel === empty) {
                    val rawName = user.name
                    // A null name becomes an empty string before it reaches the avatar.
                    val displayName = rawName ?: ""
                    val url = user.imageUrl
                    val online = user.isOnline
                    val initialsStyle = AppTextStyles.shared.initials.copy(
                        color = AppColors.secondaryText, fontSize = TextSizes.of(16)
                    )
                    // The avatar's constrained modifier is built inside the remembered block, so
                    // it is reused along with the model until one of the three keys changes.
                    val avatarModifier = with(scope) { modifier.constrainAs(avatarRef, AvatarConstraints.INSTANCE) }
                    avatarModel = AvatarModel(
                        displayName, url, 50, online, 0.0f, null, avatarModifier, initialsStyle,
                        0L, null, null, 3888
                    )
                    composerImpl.updateRememberedValue(avatarModel)
                }
                val avatar = avatarModel as AvatarModel
                composerImpl.endReplaceGroup()
                AvatarViews.avatar(avatar, null, null, composerImpl, 0, 6)
                val rawName = user.name
                // Applies the same null-to-empty rule as the avatar; the name is read again from
                // the user here, not from the remembered model.
                val name = rawName ?: ""
                val nameColor = AppColors.primaryText
                val nameStyle = composerImpl.consume(LocalTypography).body1
                // 10 serves both as the horizontal text padding in dp and as the dot's size in dp.
                val spacing = 10f
                // Name, message, time and dot all receive the preview's isLoading flag, so they
                // shimmer together while the preview loads.
                val nameModifier = ShimmerModifiers.shimmer(
                    modifier.padding(horizontal = spacing.dp), isLoading, 0.0f, null, 14
                )
                composerImpl.startReplaceGroup(-1746271574)
                // The name's block depends on the avatar, message and time refs, the same three
                // refs handed to NameConstraints.
                val nameKeysChanged =
                    composerImpl.changed(avatarRef) or composerImpl.changed(messageRef) or composerImpl.changed(timeRef)
                var nameConstraints = composerImpl.rememberedValue()
                if (nameKeysChanged || nameConstraints === empty) {
                    nameConstraints = NameConstraints(avatarRef, messageRef, timeRef, 0)
                    composerImpl.updateRememberedValue(nameConstraints)
                }
                val nameBlock = nameConstraints as Function1<Any?, Unit>
                composerImpl.endReplaceGroup()
                // Text is a composable call, so it runs in a composable lambda invoked with this
                // composer.
                composableLambdaInstance(-962837441, true, @Composable {
                    Text(
                        name, with(scope) { nameModifier.constrainAs(nameRef, nameBlock as ConstrainScope.() -> Unit) }, nameColor,
                        textAlign = TextAlign.Start, overflow = TextOverflow.Ellipsis, maxLines = 1, style = nameStyle
                    )
                }).invoke(composerImpl, 0)
                val message = preview.message
                val secondaryColor = AppColors.secondaryText
                val messageStyle = composerImpl.consume(LocalTypography).body2
                val fontStyle = preview.fontStyle
                val messageModifier = ShimmerModifiers.shimmer(
                    modifier.padding(start = spacing.dp, top = 2.dp, end = spacing.dp),
                    isLoading, 0.0f, null, 14
                )
                composerImpl.startReplaceGroup(-1224400529)
                val messageKeysChanged = composerImpl.changed(nameRef) or composerImpl.changed(avatarRef) or
                    // The message block also keys on the dot anchor held in extra and on offset,
                    // since both go into MessageConstraints alongside the three refs.
                    composerImpl.changed(timeRef) or composerImpl.changedInstance(extra as Dimension) or
                    composerImpl.changed(offset)
                var messageConstraints = composerImpl.rememberedValue()
                if (messageKeysChanged || messageConstraints === empty) {
                    messageConstraints = MessageConstraints(nameRef, avatarRef, timeRef, offset, extra as Dimension)
                    composerImpl.updateRememberedValue(messageConstraints)
                }
                val messageBlock = messageConstraints as Function1<Any?, Unit>
                composerImpl.endReplaceGroup()
                composableLambdaInstance(-962837440, true, @Composable {
                    Text(
                        message, with(scope) { messageModifier.constrainAs(messageRef, messageBlock as ConstrainScope.() -> Unit) }, secondaryColor,
                        fontWeight = fontStyle, textAlign = TextAlign.Start, overflow = TextOverflow.Ellipsis, maxLines = 1,
                        style = messageStyle
                    )
                }).invoke(composerImpl, 0)
                val timestamp = preview.timestamp
                val calendar = Calendar.getInstance()
                // The timestamp is in seconds.
                calendar.timeInMillis = timestamp * 1000
                // Gives a 12-hour time with an AM or PM marker in English, in the default time
                // zone; an instant at 13:05 local time prints as 01:05 PM.
                val time = SimpleDateFormat("hh:mm aa", Locale.ENGLISH).format(calendar.time)
                val timeStyle = composerImpl.consume(LocalTypography).caption
                // The time text gets no padding, unlike the name and the message, which are padded
                // by the shared spacing.
                val timeModifier = ShimmerModifiers.shimmer(modifier, isLoading, 0.0f, null, 14)
                composerImpl.startReplaceGroup(5004770)
                val timeKeyChanged = composerImpl.changed(nameRef)
                var timeConstraints = composerImpl.rememberedValue()
                if (timeKeyChanged || timeConstraints === empty) {
                    // Rebuilt only when the name ref changes, since that ref is its only key.
                    timeConstraints = LinkedRefConstraints(nameRef, 1)
                    composerImpl.updateRememberedValue(timeConstraints)
                }
                val timeBlock = timeConstraints as Function1<Any?, Unit>
                composerImpl.endReplaceGroup()
                composableLambdaInstance(-962837439, true, @Composable {
                    Text(
                        time, with(scope) { timeModifier.constrainAs(timeRef, timeBlock as ConstrainScope.() -> Unit) }, secondaryColor,
                        textAlign = TextAlign.Start, style = timeStyle
                    )
                }).invoke(composerImpl, 0)
                // The dot is a 10 dp circle filled with the theme accent color, and it shimmers in
                // the same way as the text.
                val dotModifier = ShimmerModifiers.shimmer(
                    modifier.size(spacing.dp).background(
                        ThemeColors.current(composerImpl).accent, CircleShape
                    ),
                    isLoading, 0.0f, null, 14
                )
                composerImpl.startReplaceGroup(-1633490746)
                // Keyed on the message ref and on the whole preview instance, both of which are
                // handed to ConstraintLambdas.
                val dotKeysChanged = composerImpl.changed(messageRef) or composerImpl.changedInstance(preview)
                var dotConstraints = composerImpl.rememberedValue()
                if (dotKeysChanged || dotConstraints === empty) {
                    dotConstraints = ConstraintLambdas(4, messageRef, preview)
                    composerImpl.updateRememberedValue(dotConstraints)
                }
                val dotBlock = dotConstraints as Function1<Any?, Unit>
                composerImpl.endReplaceGroup()
                // The dot is emitted as an empty box, so its look comes only from the constrained,
                // shimmering modifier.
                Boxes.emptyBox(with(scope) { dotModifier.constrainAs(dotRef, dotBlock as ConstrainScope.() -> Unit) }, composerImpl, 0)
                // Closes the outer group of variant 1 before the helper-hash check, in the same
                // way as in variant 0.
                composerImpl.endReplaceGroup()
                // The scope's helpers changed during this pass.
                if (scope.helpersHashCode != previousHash) {
                    composableLambdaInstance(-962837438, true, @Composable { SideEffect(onScopeChanged) }).invoke(composerImpl, 0)
                }
            }
        }
    }
}
