package app.ui.compose2

/** The theme's styles as a screen holds them (ProfileScreens.navigator, ThemeAttrs.themeStyles); none of them is read. */
class ThemeStyles
