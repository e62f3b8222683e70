package ui.constraints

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
    private val visibleState: J0.d0_2,
    private val constraintScope: Y1.n_2,
    private val onDismiss: () -> Unit,
    private val userState: J0.g1_2,
    private val dataState: Any,
    private val onPrimaryAction: () -> Unit,
    private val onSecondaryAction: () -> Unit,
    private val contentSlot: (J0.o_2, Int) -> Any?,
    private val onNotificationClick: () -> Unit,
    private val onTrailingAction: () -> Unit
) : (J0.o_2, Int) -> Unit {

    /**
     * Mode 1 (home header). userState must hold a UserProfile or null. dataState's value is read
     * as a Boolean that switches the tutorial tooltip on the avatar.
     */
    constructor(
        visibleState: J0.d0_2,
        constraintScope: Y1.n_2,
        onDismiss: () -> Unit,
        userState: J0.g1_2,
        dataState: J0.g1_2,
        onPrimaryAction: () -> Unit,
        onSecondaryAction: () -> Unit,
        contentSlot: (J0.o_2, Int) -> Any?,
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
     * Mode 0 (tutorial page). pageState goes into the userState slot and pages into the dataState
     * slot, because mode 0 reads userState.value as a TutorialPage and casts dataState to List.
     * Keep that swap when editing.
     */
    constructor(
        visibleState: J0.d0_2,
        constraintScope: Y1.n_2,
        onDismiss: () -> Unit,
        pages: List<*>,
        contentSlot: (J0.o_2, Int) -> Any?,
        pageState: J0.d0_2,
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
     * per mode: F1.h text in mode 0, a c1.t_2 colour holder in mode 1.
     */
    override fun invoke(p1: J0.o_2, p2: Int) {
        val empty = J0.n_2.a
        val modifier = V0.q_2.c
        when (mode) {
            0 -> {
                // Skip when nothing changed since the last composition
                if ((p2 and 3) == 2) {
                    val composer = p1 as J0.t_2
                    if (composer.z()) {
                        composer.Q()
                        return
                    }
                }
                // This assignment runs before any layout work in both branches, so it also runs on
                // every pass that is not skipped.
                visibleState.value = Unit
                // The hash is read before l() and before any element is laid out, so the check at
                // the end sees any change made during this pass.
                val helpersHash = constraintScope.b
                constraintScope.l()
                val composer = p1 as J0.t_2
                composer.W(1705031428)
                // Eight refs, one per constrained element below. A new element needs its own ref
                // here.
                val refs = constraintScope.j().a as Y1.n_2
                val indicatorRef = refs.i()
                val titleRef = refs.i()
                val descriptionRef = refs.i()
                val imageRef = refs.i()
                val overlayRef = refs.i()
                val bottomBarRef = refs.i()
                val primaryButtonRef = refs.i()
                val secondaryButtonRef = refs.i()
                // The same 20 inset is used for the start and the end guideline, so content is
                // centred between them.
                val margin = 20f
                val startGuideline = constraintScope.e(margin)
                val endGuideline = constraintScope.d(margin)

                // Vertical guideline at 50% from the start
                val guidelineId = constraintScope.g()
                val guidelineKey = Y1.A_2(guidelineId)
                // The percent guideline is stored as the pair ("start", 0.5).
                val percent: d2.b_2 = d2.a_2(CharArray(0))
                percent.w(d2.j_2.w("start"))
                percent.w(d2.e_2(0.5f))
                val guideline = constraintScope.a(guidelineKey)
                guideline.X("type", "vGuideline")
                guideline.V("percent", percent)
                // These values mirror the guideline's settings. If the 0.5 above changes, the
                // value fed to m must change with it.
                constraintScope.m(3)
                constraintScope.m(0.5f.hashCode())
                val centerGuideline = Y1.k(guidelineId, 0, guidelineKey)

                // Each constraint below follows one pattern. Its inputs are compared with f, and a
                // new lambda is built and stored only when an input changed or nothing was stored
                // yet. Otherwise the stored lambda is reused.
                composer.W(-1633490746)
                val indicatorChanged = composer.f(startGuideline) or composer.f(endGuideline)
                var indicatorConstraint = composer.K()
                if (indicatorChanged || indicatorConstraint === empty) {
                    indicatorConstraint = SpreadConstraint(startGuideline, endGuideline, 0)
                    composer.h0(indicatorConstraint)
                }
                composer.p(false)
                // dataState is cast to List here. Only the mode 0 constructor puts the pages list
                // in that slot.
                PageIndicator.Content(
                    Y1.n_2.b(modifier, indicatorRef, indicatorConstraint as (Y1.f_2) -> Unit),
                    0.0f,
                    dataState as List<*>,
                    composer,
                    0
                )

                val title = J.g_2.c(composer, 2131821261)
                val typography = AppType.typography
                val titleStyle = F1.P_2.a(typography.i, c1.t_2.f, 0L, J1.u_2.X, null, 0L, 0, 0L, null, null, 16777210)
                composer.W(-1746271574)
                val titleChanged = composer.f(indicatorRef) or composer.f(startGuideline) or composer.f(endGuideline)
                var titleConstraint = composer.K()
                if (titleChanged || titleConstraint === empty) {
                    // The anchor comes first, so the indicator is the anchor. Mode 0 applies
                    // offset 16, and the description below uses mode 1 with offset 10.
                    titleConstraint = AnchorConstraint2(indicatorRef, startGuideline, endGuideline, 0)
                    composer.h0(titleConstraint)
                }
                composer.p(false)
                F0.z3_2.b(
                    title, Y1.n_2.b(modifier, titleRef, titleConstraint as (Y1.f_2) -> Unit), 0L, 0L, null, 0L,
                    Q1.k(5), 0L, 2, false, 1, 0, null, titleStyle, composer, 0, 3120, 54780
                )

                // In mode 0 the slot must return F1.h text, otherwise the cast throws.
                val description = contentSlot(composer, 0) as F1.h
                val descriptionStyle = F1.P_2.a(typography.a, 0L, 0L, J1.u_2.Y, null, 0L, 0, 0L, null, null, 16777211)
                composer.W(-1746271574)
                val descriptionChanged = composer.f(titleRef) or composer.f(startGuideline) or composer.f(endGuideline)
                var descriptionConstraint = composer.K()
                if (descriptionChanged || descriptionConstraint === empty) {
                    descriptionConstraint = AnchorConstraint2(titleRef, startGuideline, endGuideline, 1)
                    composer.h0(descriptionConstraint)
                }
                composer.p(false)
                F0.z3_2.c(
                    description, Y1.n_2.b(modifier, descriptionRef, descriptionConstraint as (Y1.f_2) -> Unit),
                    0L, 0L, 0L, Q1.k(5), 0L, 2, false, 2, 0, null, null, descriptionStyle, composer, 0, 3120, 120316
                )

                // A null page or a page without overlayRes draws no overlay. The overlay is pinned
                // between the image and the bottom bar refs.
                val overlay = (userState.value as TutorialPage?)?.overlayRes
                // This group is closed after the if, so it stays balanced whether or not the
                // overlay is drawn. The image group below works the same way.
                composer.W(1440531956)
                if (overlay != null) {
                    composer.W(-1633490746)
                    val overlayChanged = composer.f(imageRef) or composer.f(bottomBarRef)
                    var overlayConstraint = composer.K()
                    if (overlayChanged || overlayConstraint === empty) {
                        overlayConstraint = PairAnchorConstraint(imageRef, bottomBarRef, 0)
                        composer.h0(overlayConstraint)
                    }
                    composer.p(false)
                    l0.e_2.b(composer, Y1.n_2.b(modifier, overlayRef, overlayConstraint as (Y1.f_2) -> Unit))
                }
                composer.p(false)

                // The page is read again rather than reused. With no imageRes the image is
                // skipped, and the overlay then has no image to anchor to.
                val imageRes = (userState.value as TutorialPage?)?.imageRes
                composer.W(1440548804)
                if (imageRes != null) {
                    val contentScale = s1.j_2.m0
                    composer.W(5004770)
                    val imageChanged = composer.f(descriptionRef)
                    var imageConstraint = composer.K()
                    if (imageChanged || imageConstraint === empty) {
                        imageConstraint = SingleAnchorConstraint(descriptionRef, 0)
                        composer.h0(imageConstraint)
                    }
                    composer.p(false)
                    ResourceImage.Content(
                        imageRes,
                        2.0f,
                        contentScale,
                        Y1.n_2.b(modifier, imageRef, imageConstraint as (Y1.f_2) -> Unit),
                        composer,
                        432,
                        0
                    )
                }
                composer.p(false)

                composer.W(-1746271574)
                // The primary and secondary buttons share the same inputs. They differ only in
                // GuidelineConstraint mode, 0 or 1, placing them on either side of the centre
                // guideline.
                val primaryChanged = composer.f(indicatorRef) or composer.f(bottomBarRef) or composer.f(centerGuideline)
                var primaryConstraint = composer.K()
                if (primaryChanged || primaryConstraint === empty) {
                    primaryConstraint = GuidelineConstraint(indicatorRef, bottomBarRef, centerGuideline, 0)
                    composer.h0(primaryConstraint)
                }
                composer.p(false)
                ArrowButton.Content(
                    Y1.n_2.b(modifier, primaryButtonRef, primaryConstraint as (Y1.f_2) -> Unit),
                    0L,
                    onPrimaryAction,
                    composer,
                    0
                )

                composer.W(-1746271574)
                val secondaryChanged = composer.f(indicatorRef) or composer.f(bottomBarRef) or composer.f(centerGuideline)
                var secondaryConstraint = composer.K()
                if (secondaryChanged || secondaryConstraint === empty) {
                    secondaryConstraint = GuidelineConstraint(indicatorRef, bottomBarRef, centerGuideline, 1)
                    composer.h0(secondaryConstraint)
                }
                composer.p(false)
                ArrowButton.Content(
                    Y1.n_2.b(modifier, secondaryButtonRef, secondaryConstraint as (Y1.f_2) -> Unit),
                    0L,
                    onSecondaryAction,
                    composer,
                    0
                )

                // The bottom bar constraint depends on no ref compared here. It is stored once and
                // never rebuilt.
                val barModifier = l0.e_2.g(modifier)
                composer.W(1849434622)
                var barConstraint = composer.K()
                if (barConstraint === empty) {
                    barConstraint = ConstraintBlocks.BOTTOM_BAR
                    composer.h0(barConstraint)
                }
                composer.p(false)
                TutorialBottomBar.Content(
                    Y1.n_2.b(barModifier, bottomBarRef, barConstraint as (Y1.f_2) -> Unit),
                    onNotificationClick,
                    onTrailingAction,
                    0L,
                    0.0f,
                    0.0f,
                    composer,
                    0
                )
                // Closes the group opened with key 1705031428.
                composer.p(false)
                // Run the helpers callback when the constraint set changed
                if (constraintScope.b != helpersHash) {
                    J0.b_2.j(onDismiss, composer)
                }
            }

            else -> {
                // Skip when nothing changed since the last composition
                if ((p2 and 3) == 2) {
                    val composer = p1 as J0.t_2
                    if (composer.z()) {
                        composer.Q()
                        return
                    }
                }
                visibleState.value = Unit
                val helpersHash = constraintScope.b
                constraintScope.l()
                val composer = p1 as J0.t_2
                // Five refs: avatar, name, type, notification icon and badge.
                composer.W(985929750)
                val refs = constraintScope.j().a as Y1.n_2
                val avatarRef = refs.i()
                val nameRef = refs.i()
                val typeRef = refs.i()
                val notificationRef = refs.i()
                val badgeRef = refs.i()
                constraintScope.k(arrayOf<Y1.z_2>(nameRef, typeRef))

                // A null profile gives null photo and name. Both still take part in the change
                // check.
                val photo = (userState.value as UserProfile?)?.photoUrl
                val name = (userState.value as UserProfile?)?.displayName
                composer.W(-1633490746)
                val photoChanged = composer.f(photo)
                // Only name and photo changes rebuild the avatar model. The style, size and
                // callback are fixed when it is first built.
                val avatarChanged = composer.f(name) or photoChanged
                var avatarModel = composer.K()
                if (avatarChanged || avatarModel === empty) {
                    // A missing name becomes an empty string, while photoUrl stays nullable.
                    val displayName = (userState.value as UserProfile?)?.displayName ?: ""
                    val photoUrl = (userState.value as UserProfile?)?.photoUrl
                    val avatarSize = 40f
                    val initialsStyle = F1.P_2.a(
                        AppType.typography.g, AppColors.initialsText, Z5.U3_2.e(16), null, null, 0L, 0, 0L, null,
                        null, 16777212
                    )
                    val avatarModifier = Y1.n_2.b(modifier, avatarRef, HeaderLayouts.AVATAR)
                    avatarModel = ImageWithInitialsModel(
                        displayName, photoUrl, avatarSize, false, 0.0f, null, avatarModifier, initialsStyle, 0L, null,
                        onTrailingAction, 2872
                    )
                    composer.h0(avatarModel)
                }
                composer.p(false)

                // This throws if dataState is not a J0.g1_2 or its value is null or not a Boolean.
                // Only the mode 1 constructor guarantees the type.
                val showTutorial = (dataState as J0.g1_2).value as Boolean
                val onSecondary = onSecondaryAction
                val onPrimary = onPrimaryAction
                // The tooltip config receives the primary and secondary callbacks twice each, in
                // the order primary, secondary, primary, secondary.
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

                composer.W(-1746271574)
                val nameChanged = composer.f(avatarRef) or composer.f(typeRef) or composer.f(notificationRef)
                var nameConstraint = composer.K()
                if (nameChanged || nameConstraint === empty) {
                    // The name is constrained against the type ref even when no type text is
                    // drawn. Mode 1 is for the name and mode 2 for the type.
                    nameConstraint = HeaderConstraint(avatarRef, typeRef, notificationRef, 1)
                    composer.h0(nameConstraint)
                }
                composer.p(false)
                val nameModifier = androidx.compose.ui.layout.a_2.c(
                    Y1.n_2.b(modifier, nameRef, nameConstraint as (Y1.f_2) -> Unit),
                    "user_name_text"
                )
                val displayName = (userState.value as UserProfile?)?.displayName ?: ""
                val nameStyle = F1.P_2.a(
                    F0.I0_2.c(composer).i, F0.I0_2.b(composer).h(), 0L, null, null, 0L, 0, 0L, null, null, 16777214
                )
                F0.z3_2.b(
                    displayName, nameModifier, 0L, 0L, null, 0L, Q1.k(5), 0L, 2, false, 1, 0, null, nameStyle,
                    composer, 0, 3120, 54780
                )

                composer.W(-383743385)
                val userType = (userState.value as UserProfile?)?.userType
                // The type line is drawn only for a non-null, non-empty userType. The group opened
                // above is closed after the if either way.
                if (userType != null && userType.length != 0) {
                    composer.W(-1746271574)
                    val typeChanged = composer.f(nameRef) or composer.f(avatarRef) or composer.f(notificationRef)
                    var typeConstraint = composer.K()
                    if (typeChanged || typeConstraint === empty) {
                        typeConstraint = HeaderConstraint(nameRef, avatarRef, notificationRef, 2)
                        composer.h0(typeConstraint)
                    }
                    composer.p(false)
                    val typeModifier = androidx.compose.ui.layout.a_2.c(
                        Y1.n_2.b(modifier, typeRef, typeConstraint as (Y1.f_2) -> Unit),
                        "user_type_text"
                    )
                    val currentType = (userState.value as UserProfile?)?.userType
                    // The type is formatted into a string resource, with a null falling back to an
                    // empty string.
                    val typeText = J.g_2.b(2131821209, arrayOf<Any>(currentType ?: ""), composer)
                    val typeStyle = F1.P_2.a(
                        F0.I0_2.c(composer).j, F0.I0_2.b(composer).j(), 0L, null, null, 0L, 0, 0L, null, null,
                        16777214
                    )
                    F0.z3_2.b(
                        typeText, typeModifier, 0L, 0L, null, 0L, Q1.k(5), 0L, 2, false, 1, 0, null, typeStyle,
                        composer, 0, 3120, 54780
                    )
                }
                composer.p(false)

                // The notification icon sits in a 36 square with a circular background.
                val iconModifier = androidx.compose.foundation.layout.c_2.p(modifier, 36f)
                // In mode 1 the slot must return a c1.t_2, whose field a is the icon background
                // colour.
                val iconColor = (contentSlot(composer, 0) as c1.t_2).a
                val circle = s0.f_2.a
                val iconBackground = androidx.compose.foundation.a_2.b(iconModifier, iconColor, circle)
                composer.W(5004770)
                val iconChanged = composer.f(avatarRef)
                var iconConstraint = composer.K()
                if (iconChanged || iconConstraint === empty) {
                    // Mode 6 places the icon relative to the avatar. The badge uses mode 7
                    // relative to the icon.
                    iconConstraint = SingleAnchorConstraint(avatarRef, 6)
                    composer.h0(iconConstraint)
                }
                composer.p(false)
                ResourceIconButton.Content(
                    2131165516,
                    androidx.compose.ui.layout.a_2.c(
                        Y1.n_2.b(iconBackground, notificationRef, iconConstraint as (Y1.f_2) -> Unit),
                        "notification_icon"
                    ),
                    onNotificationClick,
                    composer,
                    0
                )

                composer.W(-383676704)
                val badgeUser = userState.value as UserProfile?
                if (badgeUser != null && badgeUser.hasUnreadNotifications) {
                    // The badge is a 10 circle with a 1-wide border in theme colour a and fill
                    // AppTheme badge.
                    val badgeSize = androidx.compose.foundation.layout.c_2.m(modifier, 10f)
                    val border = Y5.C7_2.a(1f, F0.I0_2.b(composer).a())
                    val badgeModifier = androidx.compose.foundation.a_2.b(
                        Y5.B7_2.b(badgeSize, border.a, border.b, circle),
                        AppTheme.colors(composer).badge,
                        circle
                    )
                    composer.W(5004770)
                    val badgeChanged = composer.f(notificationRef)
                    var badgeConstraint = composer.K()
                    if (badgeChanged || badgeConstraint === empty) {
                        badgeConstraint = SingleAnchorConstraint(notificationRef, 7)
                        composer.h0(badgeConstraint)
                    }
                    composer.p(false)
                    val constrainedBadge = Y1.n_2.b(badgeModifier, badgeRef, badgeConstraint as (Y1.f_2) -> Unit)

                    // Emit the badge node
                    val measurePolicy = l0.o_2.d(V0.d_2.c, false)
                    // The hash is written only for a new node, or when the stored value differs
                    // from the current one.
                    val compositeKeyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = V0.a_2.c(composer, constrainedBadge)
                    val factory = u1.i_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.k0()
                    }
                    J0.b_2.z(u1.i_2.f, composer, measurePolicy)
                    J0.b_2.z(u1.i_2.e, composer, locals)
                    val setHash = u1.i_2.i
                    if (composer.S || composer.K() != compositeKeyHash) {
                        ComposeHelpers.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setHash)
                    }
                    J0.b_2.z(u1.i_2.c, composer, materialized)
                    // p(true) pairs with a0 above, while the p(false) calls pair with W.
                    composer.p(true)
                }
                // Closes the badge group opened with key -383676704.
                composer.p(false)
                // Closes the group opened with key 985929750.
                composer.p(false)
                // Run the helpers callback when the constraint set changed
                if (constraintScope.b != helpersHash) {
                    J0.b_2.j(onDismiss, composer)
                }
            }
        }
    }
}
