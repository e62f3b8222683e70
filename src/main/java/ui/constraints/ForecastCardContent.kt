package ui.constraints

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
class ForecastCardContent : Lambda<Unit>, Function2<J0.o_2, Int, Unit> {
    /**
     * Set by whichever constructor is used: 0 for the two-button form, 1 for the chat preview
     * form. `invoke` treats any value other than 0 like 1.
     */
    val variant: Int
    val invalidationState: J0.d0_2
    val scope: Y1.n_2
    val onScopeChanged: () -> Unit
    /**
     * Holds the first click handler in variant 0 and a `ChatPreview` in variant 1. `invoke` casts
     * it according to `variant`, so the two must stay paired.
     */
    val payload: Any
    val offset: Float
    /**
     * Holds the second click handler in variant 0 and the `Y1.t_2` dot anchor in variant 1. It is
     * cast the same way as `payload`.
     */
    val extra: Any

    constructor(
        invalidationState: J0.d0_2,
        scope: Y1.n_2,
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
     * In this form `offset` is used only when building the message constraints.
     */
    constructor(
        invalidationState: J0.d0_2,
        scope: Y1.n_2,
        onScopeChanged: () -> Unit,
        preview: ChatPreview,
        dotAnchor: Y1.t_2,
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
     * Values read back from the composer and from the untyped fields come out as `Any`, so the
     * casts to function types cannot be checked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: J0.o_2, changed: Int) {
        val empty: J0.Y_2 = J0.n_2.a
        when (variant) {
            0 -> {
                // The early return is considered only when the low two bits of `changed` equal 2;
                // any other value runs the whole body. For example, changed = 6 gives 6 and 3 = 2,
                // so the skip check runs.
                if ((changed and 3) == 2) {
                    val skippingComposer = composer as J0.t_2
                    if (skippingComposer.z()) {
                        skippingComposer.Q()
                        return
                    }
                }
                invalidationState.setValue(Unit)
                // This is read before `scope.l()`, so the comparison at the end of the branch sees
                // the value from before this pass.
                val previousHash = scope.b
                scope.l()
                val composerImpl = composer as J0.t_2
                composerImpl.W(1988425514)
                val refs = scope.j().a as Y1.n_2
                val firstIcon = refs.i()
                val secondIcon = refs.i()
                composerImpl.W(1849434622)
                var firstConstraints = composerImpl.K()
                // This block has no keys, so once the singleton is stored it is reused on every
                // later pass.
                if (firstConstraints === empty) {
                    firstConstraints = FirstIconConstraints.INSTANCE
                    composerImpl.h0(firstConstraints)
                }
                val firstBlock = firstConstraints as Function1<Any?, Unit>
                composerImpl.p(false)
                val modifier = V0.q_2.c
                val firstModifier = Y1.n_2.b(modifier, firstIcon, firstBlock)
                val fixedColor = c1.t_2.f
                val localColors: J0.h1_2 = F0.J_2.a
                IconButtons.iconButton(
                    2131820588, firstModifier, (composerImpl.j(localColors) as F0.I_2).g(), fixedColor,
                    payload as () -> Unit, composerImpl, 3072
                )
                composerImpl.W(-1633490746)
                val firstChanged = composerImpl.f(firstIcon)
                val keysChanged = firstChanged or composerImpl.c(offset)
                var secondConstraints = composerImpl.K()
                // These constraints capture both `firstIcon` and `offset`, so they are rebuilt
                // when either is reported changed or nothing is stored yet.
                if (keysChanged || secondConstraints === empty) {
                    secondConstraints = RefOffsetConstraints(firstIcon, offset, 0)
                    composerImpl.h0(secondConstraints)
                }
                val secondBlock = secondConstraints as Function1<Any?, Unit>
                composerImpl.p(false)
                IconButtons.iconButton(
                    2131820618, Y1.n_2.b(modifier, secondIcon, secondBlock), fixedColor,
                    (composerImpl.j(localColors) as F0.I_2).g(), extra as () -> Unit, composerImpl, 384
                )
                composerImpl.p(false)
                // The scope's helpers changed during this pass.
                if (scope.b != previousHash) {
                    J0.b_2.j(onScopeChanged, composerImpl)
                }
            }
            else -> {
                // The cast happens before the skip check, so a wrong `payload` type fails even on
                // passes that would be skipped.
                val preview = payload as ChatPreview
                if ((changed and 3) == 2) {
                    val skippingComposer = composer as J0.t_2
                    if (skippingComposer.z()) {
                        skippingComposer.Q()
                        return
                    }
                }
                invalidationState.setValue(Unit)
                val previousHash = scope.b
                scope.l()
                val composerImpl = composer as J0.t_2
                composerImpl.W(-962837442)
                val refs = scope.j().a as Y1.n_2
                val avatarRef = refs.i()
                val nameRef = refs.i()
                val messageRef = refs.i()
                val timeRef = refs.i()
                val dotRef = refs.i()
                scope.k(nameRef, messageRef)
                val user = preview.user
                val isLoading = preview.isLoading
                val imageUrl = user.imageUrl
                composerImpl.W(5004770)
                val urlChanged = composerImpl.f(imageUrl)
                var avatarModel = composerImpl.K()
                val modifier = V0.q_2.c
                // `imageUrl` is the only key checked here. A new name or online flag with the same
                // URL keeps the stored model.
                if (urlChanged || avatarModel === empty) {
                    val rawName = user.name
                    // A null name becomes an empty string, both for the avatar here and for the
                    // name text below.
                    val displayName = rawName ?: ""
                    val url = user.imageUrl
                    val online = user.isOnline
                    val initialsStyle = F1.P_2.a(
                        AppTextStyles.shared.initials, AppColors.secondaryText, TextSizes.of(16),
                        null, null, 0L, 0, 0L, null, null, 16777212
                    )
                    val avatarModifier = Y1.n_2.b(modifier, avatarRef, AvatarConstraints.INSTANCE)
                    avatarModel = AvatarModel(
                        displayName, url, 50, online, 0.0f, null, avatarModifier, initialsStyle,
                        0L, null, null, 3888
                    )
                    composerImpl.h0(avatarModel)
                }
                val avatar = avatarModel as AvatarModel
                composerImpl.p(false)
                AvatarViews.avatar(avatar, null, null, composerImpl, 0, 6)
                val rawName = user.name
                val name = rawName ?: ""
                val nameColor = AppColors.primaryText
                val nameStyle = F0.I0_2.c(composerImpl).i
                val spacing = 10f
                val nameModifier = ShimmerModifiers.shimmer(
                    androidx.compose.foundation.layout.a_2.m(modifier, spacing, 0.0f, 2), isLoading, 0.0f, null, 14
                )
                composerImpl.W(-1746271574)
                val nameKeysChanged =
                    composerImpl.f(avatarRef) or composerImpl.f(messageRef) or composerImpl.f(timeRef)
                var nameConstraints = composerImpl.K()
                if (nameKeysChanged || nameConstraints === empty) {
                    nameConstraints = NameConstraints(avatarRef, messageRef, timeRef, 0)
                    composerImpl.h0(nameConstraints)
                }
                val nameBlock = nameConstraints as Function1<Any?, Unit>
                composerImpl.p(false)
                F0.z3_2.b(
                    name, Y1.n_2.b(nameModifier, nameRef, nameBlock), nameColor, 0L, null, 0L, Q1.k(5), 0L, 2,
                    false, 1, 0, null, nameStyle, composerImpl, 384, 3120, 54776
                )
                val message = preview.message
                val secondaryColor = AppColors.secondaryText
                val messageStyle = F0.I0_2.c(composerImpl).j
                val fontStyle = preview.fontStyle
                val messageModifier = ShimmerModifiers.shimmer(
                    androidx.compose.foundation.layout.a_2.o(modifier, spacing, 2f, spacing, 0.0f, 8),
                    isLoading, 0.0f, null, 14
                )
                composerImpl.W(-1224400529)
                val messageKeysChanged = composerImpl.f(nameRef) or composerImpl.f(avatarRef) or
                    composerImpl.f(timeRef) or composerImpl.h(extra as Y1.t_2)
                var messageConstraints = composerImpl.K()
                if (messageKeysChanged || messageConstraints === empty) {
                    messageConstraints = MessageConstraints(nameRef, avatarRef, timeRef, offset, extra as Y1.t_2)
                    composerImpl.h0(messageConstraints)
                }
                val messageBlock = messageConstraints as Function1<Any?, Unit>
                composerImpl.p(false)
                F0.z3_2.b(
                    message, Y1.n_2.b(messageModifier, messageRef, messageBlock), secondaryColor, 0L, fontStyle,
                    0L, Q1.k(5), 0L, 2, false, 1, 0, null, messageStyle, composerImpl, 384, 3120, 54744
                )
                val timestamp = preview.timestamp
                val calendar = Calendar.getInstance()
                // The timestamp is in seconds.
                calendar.timeInMillis = timestamp * 1000
                // Uses a 12-hour clock with an AM/PM marker in the default time zone. The English
                // locale keeps the marker text the same whatever the device language, so 13:05
                // local shows as "01:05 PM".
                val time = SimpleDateFormat("hh:mm aa", Locale.ENGLISH).format(calendar.time)
                val timeStyle = F0.I0_2.c(composerImpl).l
                val timeModifier = ShimmerModifiers.shimmer(modifier, isLoading, 0.0f, null, 14)
                composerImpl.W(5004770)
                val timeKeyChanged = composerImpl.f(nameRef)
                var timeConstraints = composerImpl.K()
                if (timeKeyChanged || timeConstraints === empty) {
                    // Keyed on `nameRef` only, the single ref these constraints capture.
                    timeConstraints = LinkedRefConstraints(nameRef, 1)
                    composerImpl.h0(timeConstraints)
                }
                val timeBlock = timeConstraints as Function1<Any?, Unit>
                composerImpl.p(false)
                F0.z3_2.b(
                    time, Y1.n_2.b(timeModifier, timeRef, timeBlock), secondaryColor, 0L, null, 0L, Q1.k(5), 0L,
                    0, false, 0, 0, null, timeStyle, composerImpl, 384, 0, 65016
                )
                val dotModifier = ShimmerModifiers.shimmer(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.m(modifier, spacing),
                        ThemeColors.current(composerImpl).accent, s0.f_2.a
                    ),
                    isLoading, 0.0f, null, 14
                )
                composerImpl.W(-1633490746)
                // Keyed on the whole `preview`, so any change to it rebuilds the dot constraints,
                // as does a change of `messageRef`.
                val dotKeysChanged = composerImpl.f(messageRef) or composerImpl.h(preview)
                var dotConstraints = composerImpl.K()
                if (dotKeysChanged || dotConstraints === empty) {
                    dotConstraints = ConstraintLambdas(4, messageRef, preview)
                    composerImpl.h0(dotConstraints)
                }
                val dotBlock = dotConstraints as Function1<Any?, Unit>
                composerImpl.p(false)
                Boxes.emptyBox(Y1.n_2.b(dotModifier, dotRef, dotBlock), composerImpl, 0)
                composerImpl.p(false)
                // The scope's helpers changed during this pass.
                if (scope.b != previousHash) {
                    J0.b_2.j(onScopeChanged, composerImpl)
                }
            }
        }
    }
}
