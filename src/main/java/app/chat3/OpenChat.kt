/*
 * A PassAccessEffect subtype holding a chat id, and its toString prints only that id.
 */
package app.chat3

data class OpenChat(val id: String):PassAccessEffect() {

    override fun toString(): String {
        return "OpenChat(id=$id)"
    }
}
