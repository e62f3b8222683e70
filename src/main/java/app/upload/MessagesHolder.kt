package app.upload

/** Folders of the upload bucket; value is the folder name. */
enum class MessagesHolder(val value: String) {
    MESSAGES("messages"),
    USERS("users"),
}
