/*
 * Directory effect, not an intent, that carries one chat id string.
 */
package app.directory.intent

data class OpenChat(
    val id: String
) : DirectoryEffect()
