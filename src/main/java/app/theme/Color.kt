/** The app's fixed colour palette: the [AppColors] object and the single named colours screens import. */
package app.theme

import androidx.compose.ui.graphics.Color

// Base palette; every named colour below is one of these.
private val Blue = Color(0xFF1E5AA8)
private val BlueLight = Color(0xFFE3ECF8)
private val Ink = Color(0xFF1C1B1F)
private val InkMuted = Color(0xFF5F6368)
private val Grey = Color(0xFF9E9E9E)
private val GreyLight = Color(0xFFBDBDBD)
private val Line = Color(0xFFE0E0E0)
private val Fill = Color(0xFFF2F3F5)
private val Red = Color(0xFFB3261E)
private val Green = Color(0xFF2E7D32)

/** The brand colour: buttons, selected items, links and the loader. */
val PrimaryColor = Blue

/** The main screen background. */
val PrimaryBackground = Color.White

/** Thin lines between rows and sections. */
val DividerColor = Line

/** Outlines of cards, fields and controls. */
val BorderColor = Color(0xFFD0D0D0)

/** Skeleton shapes drawn while content loads. */
val PlaceholderColor = Color(0xFFE6E6E6)

/** Hint and label text of input fields. */
val HintColor = InkMuted

/** Inactive elements, such as a page dot that is not the current one. */
val NeutralColor = GreyLight

/** Background of a button that cannot be pressed. */
val DisabledButtonColor = GreyLight

/** Text of the retry button on error screens. */
val RetryButtonTextColor = Blue

/** Dark end of the gradient laid over images so white text on them stays readable. */
val OverlayColor = Color(0x99000000)

/** Text of a highlighted row. */
val HighlightTextColor = Blue

/** Background of a highlighted row. */
val HighlightBackgroundColor = BlueLight

/** Text of secondary actions, such as a cancel button. */
val SecondaryColor = InkMuted

/** Background of the bottom reset/apply bar. */
val MENU_BAR_BACKGROUND_COLOR = Color.White

/** Text of the apply button in the bottom bar once something has changed. */
val MENU_BAR_BORDER_LINE_COLOR = Color(0xFF424242)

/** Text of a disabled reset button in the bottom bar. */
val EDGE_EFFECT_COLOR = Grey

/** Title text in screen headers. */
val HeaderTitleColor = Ink

/** Line under screen headers. */
val HeaderDividerColor = Line

/** Background of session cards. */
val SessionCardBackground = Color(0xFFF7F8FA)

/** Background of search fields. */
val SearchFieldBackground = Fill

/** The "like" action on swipe screens. */
val LikeColor = Green

/** The "dislike" action on swipe screens. */
val DislikeColor = Red

/** Background of the circle that shows a person's initials. */
val InitialsBackgroundColor = BlueLight

/** Text of filter and tag chips. */
val ChipTextColor = Blue

/** Background of filter and tag chips. */
val ChipBackgroundColor = BlueLight

/** Count and notification badges. */
val BadgeColor = Red

/** Named colours used across screens; all values are fixed, whatever theme is active. */
object AppColors {
    /** Main text on light surfaces. */
    val textPrimary = Ink

    /** Secondary text: subtitles, details and unselected items. */
    val secondaryText = InkMuted

    /** Titles of rows and sections. */
    val titleText = Ink

    /** Accent for focused fields, selected states and emphasised text. */
    val accent = Blue

    /** Tint of an item that is switched on or added. */
    val highlight = Blue

    /** Tint of an item that is not switched on or added. */
    val regular = InkMuted

    /** Errors and invalid input. */
    val error = Red

    /** Circle behind small icon buttons such as back and close. */
    val iconBackground = Fill

    /** Tint of icons on light surfaces. */
    val iconTint = Ink

    /** Initials shown in place of a missing profile picture. */
    val initialsText = Blue

    /** Links. */
    val linkColor = Blue

    /** The first commit's names of [titleText] and [linkColor]. */
    @get:JvmName("titleTextOfFirstCommit") val TitleText = titleText
    val LinkText = linkColor

    /** Short messages shown under a field or a list. */
    val messageText = InkMuted

    /** Location icon and venue text. */
    val locationColor = InkMuted

    /** Colour of an ongoing event whose type has no colour of its own. */
    val fallbackActive = Blue

    /** Colour of an event that is not ongoing. */
    val inactive = Grey

    /** Background of the main action button. */
    val buttonBackground = Blue

    /** Background of input fields. */
    val fieldBackground = Fill

    /** Background of panels and banners. */
    val surfaceColor = Color.White

    /** Accent of ticket cards. */
    val TicketAccent = Blue

    /** Session button when the session is restricted. */
    val RestrictedButton = Grey

    /** Session button when the session has no link. */
    val UnavailableButton = GreyLight

    /** Session button that opens the session details. */
    val ViewDetailsButton = Blue

    /** Border of the day/number picker controls. */
    val digitsControlBorder = BorderColor

    /** Background of a day/number picker control for a past value. */
    val digitsControlBgPast = Color(0xFFEEEEEE)

    /** Main and second colours of the Alexandria event (app.city.AlexCity). */
    val alexPrimary = Color(0xFF0077B6)
    val alexSecondary = Color(0xFF90E0EF)

    /** Main and second colours of the Cairo event (app.city.CairoCity). */
    val cairoPrimary = Color(0xFFC8963E)
    val cairoSecondary = Color(0xFFF3E3C3)
}
