package app.language

/** Held by the application; its callers only construct it. */
class LanguageHelper
