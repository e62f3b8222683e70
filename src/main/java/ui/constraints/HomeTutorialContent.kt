/*
 * Composes the children of a ConstraintLayout scope in one of two arrangements chosen by an
 * integer mode that the public constructors fix. Each pass that is not skipped writes
 * visibleState, reads the scope's helpersHashCode, resets the scope and creates fresh refs. For
 * every child it then remembers a constraint object keyed on the refs and guidelines that object
 * reads, and emits the child through constrainAs. userState, dataState and contentSlot are shared
 * fields whose runtime types depend on the mode, and invoke casts them on that assumption. After
 * all children are emitted, a changed helpersHashCode schedules onDismiss as a SideEffect.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package ui.constraints

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.LocalColors
import androidx.compose.material.LocalTypography
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import avatar.ImageWithInitials
import components.ArrowButton
import components.PageIndicator
import components.ResourceIconButton
import components.ResourceImage
import components.TutorialBottomBar
import components.TutorialTarget
import headerlayout.HeaderLayouts
import helpers.ComposeHelpers
import onboarding.TutorialPage
import profile.UserProfile
import profileheader.HeaderConstraint
import app.theme.AppColors
import app.theme.AppTheme
import theme.AppType
import tutorial.TutorialTooltipConfig
import ui.image.ImageWithInitialsModel

/**
 * Content of a constraint layout: mode 0 lays out a tutorial page, mode 1 the home header
 * with avatar, user name, user type and notification icon.
 */
class HomeTutorialContent @Suppress("LongParameterList") private constructor(
    private val mode: Int,
    private val visibleState: MutableState<Unit>,
    private val constraintScope: ConstraintLayoutScope,
    private val onDismiss: () -> Unit,
    private val userState: State<*>,
    private val dataState: Any,
    private val onPrimaryAction: () -> Unit,
    private val onSecondaryAction: () -> Unit,
    private val contentSlot: (Composer, Int) -> Any?,
    private val onNotificationClick: () -> Unit,
    private val onTrailingAction: () -> Unit
) : (Composer, Int) -> Unit {

    /**
     * Mode 1, the header. userState is read as a UserProfile or null. dataState must be a State
     * whose value is a Boolean; it becomes the first argument of TutorialTarget.modifier.
     * contentSlot must return a Color, which becomes the notification icon background.
     */
    constructor(
        visibleState: MutableState<Unit>,
        constraintScope: ConstraintLayoutScope,
        onDismiss: () -> Unit,
        userState: State<*>,
        dataState: State<*>,
        onPrimaryAction: () -> Unit,
        onSecondaryAction: () -> Unit,
        contentSlot: (Composer, Int) -> Any?,
        onNotificationClick: () -> Unit,
        onTrailingAction: () -> Unit
    ) : this(
        1,
        visibleState,
        constraintScope,
        onDismiss,
        userState,
        dataState,
        onPrimaryAction,
        onSecondaryAction,
        contentSlot,
        onNotificationClick,
        onTrailingAction
    )

    /**
     * Mode 0, the tutorial page. pageState is stored as userState and read as a TutorialPage or
     * null. pages is stored as dataState and passed to PageIndicator.Content as its list. This
     * signature takes pages as a List rather than a State and orders its arguments differently
     * from the mode 1 constructor, which keeps the two overloads distinct.
     */
    constructor(
        visibleState: MutableState<Unit>,
        constraintScope: ConstraintLayoutScope,
        onDismiss: () -> Unit,
        pages: List<*>,
        contentSlot: (Composer, Int) -> Any?,
        pageState: MutableState<*>,
        onPrimaryAction: () -> Unit,
        onSecondaryAction: () -> Unit,
        onNotificationClick: () -> Unit,
        onTrailingAction: () -> Unit
    ) : this(
        0,
        visibleState,
        constraintScope,
        onDismiss,
        pageState,
        pages,
        onPrimaryAction,
        onSecondaryAction,
        contentSlot,
        onNotificationClick,
        onTrailingAction
    )

    /**
     * Any mode other than 0 takes the header branch. The same contentSlot yields different types
     * per mode: AnnotatedString text in mode 0, a Color in mode 1.
     */
    override fun invoke(p1: Composer, p2: Int) {
        // rememberedValue returns Composer.Empty when a slot has never been written. Comparing
        // against it with === detects the first composition of each remembered constraint below.
        val empty = Composer.Empty
        // The Modifier companion is the empty start of every child modifier chain built below.
        val modifier = Modifier
        when (mode) {
            0 -> {
                // Skip when nothing changed since the last composition
                if ((p2 and 3) == 2) {
                    val composer = p1
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                visibleState.value = Unit
                // The hash is read before reset() and before any element is laid out, so the check
                // at the end sees any change made during this pass.
                val helpersHash = constraintScope.helpersHashCode
                // reset runs after the hash is read and before createRefs, so the refs, guidelines
                // and chain created below belong to this pass only.
                constraintScope.reset()
                val composer = p1
                // This group wraps every child of the page. Its matching endReplaceGroup comes
                // just before the hash check, so every start and end, including those in the
                // optional overlay and image branches, must stay balanced on each path.
                composer.startReplaceGroup(1705031428)
                // The destructured refs map in order: component1 is the indicator through
                // component8 the secondary button. Reordering these lines changes which child gets
                // which ref.
                val refs = constraintScope.createRefs()
                val indicatorRef = refs.component1()
                val titleRef = refs.component2()
                val descriptionRef = refs.component3()
                val imageRef = refs.component4()
                val overlayRef = refs.component5()
                val bottomBarRef = refs.component6()
                val primaryButtonRef = refs.component7()
                val secondaryButtonRef = refs.component8()
                // The side guidelines sit 20 in from each edge. On a 360-wide layout, for example,
                // they fall at 20 and 340 and bound the indicator, title and description.
                val margin = 20f
                val startGuideline = constraintScope.createGuidelineFromStart(margin.dp)
                val endGuideline = constraintScope.createGuidelineFromEnd(margin.dp)

                // Vertical guideline at 50% from the start (stored as the pair ("start", 0.5)).
                val centerGuideline = constraintScope.createGuidelineFromStart(0.5f)

                // Each constraint below follows one pattern. Its inputs are compared with changed, and a
                // new lambda is built and stored only when an input changed or nothing was stored
                // yet. Otherwise the stored lambda is reused.
                composer.startReplaceGroup(-1633490746)
                // Kotlin's or on Booleans does not short-circuit, so changed runs for every input
                // on each pass. Each call reads and updates its own slot in the composer, so the
                // number and order of these calls must stay the same from pass to pass.
                val indicatorChanged = composer.changed(startGuideline) or composer.changed(endGuideline)
                var indicatorConstraint = composer.rememberedValue()
                if (indicatorChanged || indicatorConstraint === empty) {
                    // SpreadConstraint mode 0 places the indicator 26 below the parent top, starts
                    // it on the start guideline and takes its width from linkEndSpread toward the
                    // end guideline.
                    indicatorConstraint = SpreadConstraint(startGuideline, endGuideline, 0)
                    composer.updateRememberedValue(indicatorConstraint)
                }
                composer.endReplaceGroup()
                // The cast of dataState to List holds only for the mode 0 constructor.
                PageIndicator.Content(
                    with(constraintScope) { modifier.constrainAs(indicatorRef, indicatorConstraint as ConstrainScope.() -> Unit) },
                    0.0f,
                    dataState as List<*>,
                    composer,
                    0
                )

                // The title text is resolved from the current Context's resources on every pass
                // that is not skipped.
                val title = composer.consume(LocalContext).resources.getString(2131821261)
                val typography = AppType.typography
                val titleStyle = typography.i.copy(color = Color.White, fontWeight = FontWeight.SemiBold)
                composer.startReplaceGroup(-1746271574)
                val titleChanged = composer.changed(indicatorRef) or composer.changed(startGuideline) or composer.changed(endGuideline)
                var titleConstraint = composer.rememberedValue()
                if (titleChanged || titleConstraint === empty) {
                    // AnchorConstraint2 mode 0 puts the title 16 below the indicator, starting at
                    // the start guideline, with its width spread toward the end guideline.
                    titleConstraint = AnchorConstraint2(indicatorRef, startGuideline, endGuideline, 0)
                    composer.updateRememberedValue(titleConstraint)
                }
                composer.endReplaceGroup()
                // Text is a composable call, so it runs in a composable lambda invoked with this
                // composer.
                composableLambdaInstance(1705031429, true, @Composable {
                    // With maxLines 1 and Ellipsis, a long title is cut to one line with an
                    // ellipsis; the description below allows two lines.
                    Text(
                        title, with(constraintScope) { modifier.constrainAs(titleRef, titleConstraint as ConstrainScope.() -> Unit) },
                        textAlign = TextAlign.Start, overflow = TextOverflow.Ellipsis, maxLines = 1, style = titleStyle
                    )
                }).invoke(composer, 0)

                // In mode 0 the slot must return AnnotatedString text, otherwise the cast throws.
                val description = contentSlot(composer, 0) as AnnotatedString
                val descriptionStyle = typography.a.copy(fontWeight = FontWeight.Light)
                composer.startReplaceGroup(-1746271574)
                val descriptionChanged = composer.changed(titleRef) or composer.changed(startGuideline) or composer.changed(endGuideline)
                var descriptionConstraint = composer.rememberedValue()
                if (descriptionChanged || descriptionConstraint === empty) {
                    // AnchorConstraint2 mode 1 uses the same horizontal rule as the title but a 10
                    // gap below the title instead of 16.
                    descriptionConstraint = AnchorConstraint2(titleRef, startGuideline, endGuideline, 1)
                    composer.updateRememberedValue(descriptionConstraint)
                }
                composer.endReplaceGroup()
                composableLambdaInstance(1705031430, true, @Composable {
                    Text(
                        description, with(constraintScope) { modifier.constrainAs(descriptionRef, descriptionConstraint as ConstrainScope.() -> Unit) },
                        textAlign = TextAlign.Start, overflow = TextOverflow.Ellipsis, maxLines = 2, style = descriptionStyle
                    )
                }).invoke(composer, 0)

                // The overlay spacer is emitted only when the current page exists and has an
                // overlayRes; a null page skips it as well.
                val overlay = (userState.value as TutorialPage?)?.overlayRes
                // Wrapping the conditional in its own replace group keeps the surrounding group
                // structure the same whether or not the branch runs.
                composer.startReplaceGroup(1440531956)
                if (overlay != null) {
                    composer.startReplaceGroup(-1633490746)
                    // The overlay's constraint reads the image and bottom bar refs before those
                    // children are emitted. Constraints are applied when the layout is measured,
                    // not at the moment of emission.
                    val overlayChanged = composer.changed(imageRef) or composer.changed(bottomBarRef)
                    var overlayConstraint = composer.rememberedValue()
                    if (overlayChanged || overlayConstraint === empty) {
                        overlayConstraint = PairAnchorConstraint(imageRef, bottomBarRef, 0)
                        composer.updateRememberedValue(overlayConstraint)
                    }
                    composer.endReplaceGroup()
                    composableLambdaInstance(1705031431, true, @Composable {
                        Spacer(with(constraintScope) { modifier.constrainAs(overlayRef, overlayConstraint as ConstrainScope.() -> Unit) })
                    }).invoke(composer, 0)
                }
                composer.endReplaceGroup()

                // The image is emitted only for a non-null page with a non-null imageRes. Like the
                // overlay, the call sits inside its own replace group.
                val imageRes = (userState.value as TutorialPage?)?.imageRes
                composer.startReplaceGroup(1440548804)
                if (imageRes != null) {
                    val contentScale = s1.j_2.m0
                    composer.startReplaceGroup(5004770)
                    val imageChanged = composer.changed(descriptionRef)
                    var imageConstraint = composer.rememberedValue()
                    if (imageChanged || imageConstraint === empty) {
                        imageConstraint = SingleAnchorConstraint(descriptionRef, 0)
                        composer.updateRememberedValue(imageConstraint)
                    }
                    composer.endReplaceGroup()
                    ResourceImage.Content(
                        imageRes,
                        2.0f,
                        contentScale,
                        with(constraintScope) { modifier.constrainAs(imageRef, imageConstraint as ConstrainScope.() -> Unit) },
                        composer,
                        432,
                        0
                    )
                }
                composer.endReplaceGroup()

                composer.startReplaceGroup(-1746271574)
                // Both arrow buttons key on the same three inputs: the indicator ref, the bottom
                // bar ref and the center guideline. They differ only in the GuidelineConstraint
                // mode, 0 here and 1 for the secondary button.
                val primaryChanged = composer.changed(indicatorRef) or composer.changed(bottomBarRef) or composer.changed(centerGuideline)
                var primaryConstraint = composer.rememberedValue()
                if (primaryChanged || primaryConstraint === empty) {
                    primaryConstraint = GuidelineConstraint(indicatorRef, bottomBarRef, centerGuideline, 0)
                    composer.updateRememberedValue(primaryConstraint)
                }
                composer.endReplaceGroup()
                ArrowButton.Content(
                    with(constraintScope) { modifier.constrainAs(primaryButtonRef, primaryConstraint as ConstrainScope.() -> Unit) },
                    0L,
                    onPrimaryAction,
                    composer,
                    0
                )

                composer.startReplaceGroup(-1746271574)
                val secondaryChanged = composer.changed(indicatorRef) or composer.changed(bottomBarRef) or composer.changed(centerGuideline)
                var secondaryConstraint = composer.rememberedValue()
                if (secondaryChanged || secondaryConstraint === empty) {
                    secondaryConstraint = GuidelineConstraint(indicatorRef, bottomBarRef, centerGuideline, 1)
                    composer.updateRememberedValue(secondaryConstraint)
                }
                composer.endReplaceGroup()
                ArrowButton.Content(
                    with(constraintScope) { modifier.constrainAs(secondaryButtonRef, secondaryConstraint as ConstrainScope.() -> Unit) },
                    0L,
                    onSecondaryAction,
                    composer,
                    0
                )

                // navigationBarsPadding comes before constrainAs in the chain, so the bar's
                // constraints wrap the padded modifier.
                val barModifier = modifier.navigationBarsPadding()
                // The bar constraint reads no per-pass input, so it is stored on the first pass
                // and the shared ConstraintBlocks.BOTTOM_BAR value is reused on every later pass.
                composer.startReplaceGroup(1849434622)
                var barConstraint = composer.rememberedValue()
                if (barConstraint === empty) {
                    barConstraint = ConstraintBlocks.BOTTOM_BAR
                    composer.updateRememberedValue(barConstraint)
                }
                composer.endReplaceGroup()
                TutorialBottomBar.Content(
                    with(constraintScope) { barModifier.constrainAs(bottomBarRef, barConstraint as ConstrainScope.() -> Unit) },
                    onNotificationClick,
                    onTrailingAction,
                    0L,
                    0.0f,
                    0.0f,
                    composer,
                    0
                )
                // This closes the group opened before createRefs, so every child above is inside
                // it.
                composer.endReplaceGroup()
                // Run the helpers callback when the constraint set changed
                if (constraintScope.helpersHashCode != helpersHash) {
                    // SideEffect runs onDismiss after this composition has been applied, not while
                    // it is running, so the callback does not change state in the middle of the
                    // pass.
                    composableLambdaInstance(1705031432, true, @Composable { SideEffect(onDismiss) }).invoke(composer, 0)
                }
            }

            else -> {
                // Skip when nothing changed since the last composition
                if ((p2 and 3) == 2) {
                    val composer = p1
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                visibleState.value = Unit
                // As in mode 0, the hash is read before reset and before any child is laid out, so
                // the check at the end sees changes made during this pass.
                val helpersHash = constraintScope.helpersHashCode
                constraintScope.reset()
                val composer = p1
                // This group encloses all header children and is closed by the second of the two
                // endReplaceGroup calls at the end of this branch.
                composer.startReplaceGroup(985929750)
                val refs = constraintScope.createRefs()
                val avatarRef = refs.component1()
                val nameRef = refs.component2()
                val typeRef = refs.component3()
                val notificationRef = refs.component4()
                val badgeRef = refs.component5()
                // The packed chain places the name and type texts next to each other with no gap
                // and moves the free space to the ends of the pair.
                constraintScope.createVerticalChain(nameRef, typeRef, chainStyle = ChainStyle.Packed)

                val photo = (userState.value as UserProfile?)?.photoUrl
                val name = (userState.value as UserProfile?)?.displayName
                composer.startReplaceGroup(-1633490746)
                val photoChanged = composer.changed(photo)
                // photo is checked first and the name second, and both checks run on every pass.
                // The model is rebuilt when either value differs from the last pass; for example,
                // a new photoUrl with an unchanged name still rebuilds it.
                val avatarChanged = composer.changed(name) or photoChanged
                var avatarModel = composer.rememberedValue()
                if (avatarChanged || avatarModel === empty) {
                    // A null profile or null name becomes an empty display name, while photoUrl
                    // stays nullable.
                    val displayName = (userState.value as UserProfile?)?.displayName ?: ""
                    val photoUrl = (userState.value as UserProfile?)?.photoUrl
                    val avatarSize = 40f
                    val initialsStyle = AppType.typography.g.copy(
                        color = AppColors.initialsText, fontSize = 16.sp
                    )
                    // The avatar's constrainAs modifier with the fixed HeaderLayouts.AVATAR block
                    // is built inside the remembered model, so it is created again only when the
                    // model is rebuilt.
                    val avatarModifier = with(constraintScope) { modifier.constrainAs(avatarRef, HeaderLayouts.AVATAR) }
                    avatarModel = ImageWithInitialsModel(
                        displayName, photoUrl, avatarSize, false, 0.0f, null, avatarModifier, initialsStyle, 0L, null,
                        onTrailingAction, 2872
                    )
                    composer.updateRememberedValue(avatarModel)
                }
                composer.endReplaceGroup()

                // This throws if dataState is not a State or its value is null or not a Boolean.
                // Only the mode 1 constructor guarantees the type.
                val showTutorial = (dataState as State<*>).value as Boolean
                val onSecondary = onSecondaryAction
                val onPrimary = onPrimaryAction
                // The avatar's constraint travels inside the model. The second argument adds a
                // TutorialTarget modifier built from showTutorial, the "home_tutorial" key and the
                // tooltip config holding the two action callbacks.
                ImageWithInitials.Content(
                    avatarModel as ImageWithInitialsModel,
                    TutorialTarget.modifier(
                        showTutorial, "home_tutorial",
                        TutorialTooltipConfig(
                            2131821178, 2131820748, 2131821155, 2131821225, onPrimary, onSecondary, onPrimary,
                            onSecondary, 84
                        )
                    ),
                    null,
                    composer,
                    0,
                    4
                )

                composer.startReplaceGroup(-1746271574)
                val nameChanged = composer.changed(avatarRef) or composer.changed(typeRef) or composer.changed(notificationRef)
                var nameConstraint = composer.rememberedValue()
                if (nameChanged || nameConstraint === empty) {
                    // HeaderConstraint mode 1 for the name takes the avatar, type and notification
                    // refs. The type text below uses mode 2 with the name ref in place of the type
                    // ref.
                    nameConstraint = HeaderConstraint(avatarRef, typeRef, notificationRef, 1)
                    composer.updateRememberedValue(nameConstraint)
                }
                composer.endReplaceGroup()
                // layoutId gives the name text a string id in addition to its ref constraint.
                val nameModifier = with(constraintScope) { modifier.constrainAs(nameRef, nameConstraint as ConstrainScope.() -> Unit) }
                    .layoutId("user_name_text")
                // A null profile or null name still emits the text with an empty string, unlike
                // the type line, which is skipped when empty.
                val displayName = (userState.value as UserProfile?)?.displayName ?: ""
                val nameStyle = composer.consume(LocalTypography).body1.copy(
                    color = composer.consume(LocalColors).primaryVariant
                )
                composableLambdaInstance(985929751, true, @Composable {
                    Text(
                        displayName, nameModifier, textAlign = TextAlign.Start, overflow = TextOverflow.Ellipsis, maxLines = 1,
                        style = nameStyle
                    )
                }).invoke(composer, 0)

                composer.startReplaceGroup(-383743385)
                val userType = (userState.value as UserProfile?)?.userType
                // The type line is emitted only for a non-null, non-empty userType, so an empty
                // string is handled the same way as null.
                if (userType != null && userType.length != 0) {
                    composer.startReplaceGroup(-1746271574)
                    val typeChanged = composer.changed(nameRef) or composer.changed(avatarRef) or composer.changed(notificationRef)
                    var typeConstraint = composer.rememberedValue()
                    if (typeChanged || typeConstraint === empty) {
                        typeConstraint = HeaderConstraint(nameRef, avatarRef, notificationRef, 2)
                        composer.updateRememberedValue(typeConstraint)
                    }
                    composer.endReplaceGroup()
                    val typeModifier = with(constraintScope) { modifier.constrainAs(typeRef, typeConstraint as ConstrainScope.() -> Unit) }
                        .layoutId("user_type_text")
                    val currentType = (userState.value as UserProfile?)?.userType
                    // The user type, or an empty string, is the single format argument of the
                    // string resource.
                    val typeText = composer.consume(LocalContext).resources.getString(2131821209, *arrayOf<Any>(currentType ?: ""))
                    val typeStyle = composer.consume(LocalTypography).body2.copy(
                        color = composer.consume(LocalColors).secondaryVariant
                    )
                    composableLambdaInstance(985929752, true, @Composable {
                        Text(
                            typeText, typeModifier, textAlign = TextAlign.Start, overflow = TextOverflow.Ellipsis, maxLines = 1,
                            style = typeStyle
                        )
                    }).invoke(composer, 0)
                }
                composer.endReplaceGroup()

                // The width of 36 is set before background in the chain, so the circle is drawn
                // within that width.
                val iconModifier = modifier.width(36.dp)
                // In mode 1 the slot must return a Color, the icon background colour.
                val iconColor = (contentSlot(composer, 0) as Color)
                val circle = CircleShape
                val iconBackground = iconModifier.background(iconColor, circle)
                composer.startReplaceGroup(5004770)
                val iconChanged = composer.changed(avatarRef)
                var iconConstraint = composer.rememberedValue()
                if (iconChanged || iconConstraint === empty) {
                    // The icon's constraint is keyed only on the avatar ref, and the badge
                    // constraint below only on the icon ref.
                    iconConstraint = SingleAnchorConstraint(avatarRef, 6)
                    composer.updateRememberedValue(iconConstraint)
                }
                composer.endReplaceGroup()
                ResourceIconButton.Content(
                    2131165516,
                    with(constraintScope) { iconBackground.constrainAs(notificationRef, iconConstraint as ConstrainScope.() -> Unit) }
                        .layoutId("notification_icon"),
                    onNotificationClick,
                    composer,
                    0
                )

                composer.startReplaceGroup(-383676704)
                // The badge is emitted only for a non-null profile whose hasUnreadNotifications is
                // true.
                val badgeUser = userState.value as UserProfile?
                if (badgeUser != null && badgeUser.hasUnreadNotifications) {
                    // The badge is a 10 circle with a 1-wide border in the theme background colour and
                    // fill AppTheme badge.
                    val badgeSize = modifier.size(10.dp)
                    val border = BorderStroke(1.dp, composer.consume(LocalColors).background)
                    val badgeModifier = badgeSize.border(border.width, border.brush, circle).background(
                        AppTheme.colors(composer).badge,
                        circle
                    )
                    composer.startReplaceGroup(5004770)
                    val badgeChanged = composer.changed(notificationRef)
                    var badgeConstraint = composer.rememberedValue()
                    if (badgeChanged || badgeConstraint === empty) {
                        badgeConstraint = SingleAnchorConstraint(notificationRef, 7)
                        composer.updateRememberedValue(badgeConstraint)
                    }
                    composer.endReplaceGroup()
                    val constrainedBadge = with(constraintScope) { badgeModifier.constrainAs(badgeRef, badgeConstraint as ConstrainScope.() -> Unit) }

                    // Emit the badge node (an empty Box); Box is a composable call, so it runs in a
                    // composable lambda invoked with this composer.
                    composableLambdaInstance(-383676703, true, @Composable {
                        Box(constrainedBadge)
                    }).invoke(composer, 0)
                }
                // This first call closes the badge's conditional group and the next one closes the
                // group opened before createRefs. Both run whether or not the badge is shown.
                composer.endReplaceGroup()
                composer.endReplaceGroup()
                // Run the helpers callback when the constraint set changed
                if (constraintScope.helpersHashCode != helpersHash) {
                    // As in mode 0, a changed helpersHashCode schedules onDismiss to run after
                    // this composition is applied.
                    composableLambdaInstance(985929753, true, @Composable { SideEffect(onDismiss) }).invoke(composer, 0)
                }
            }
        }
    }
}
