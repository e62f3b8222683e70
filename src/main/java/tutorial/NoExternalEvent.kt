package tutorial

/** What a spotlight's external events hold while its screen has sent it none (spotlightOf's state). */
data object NoExternalEvent
