/*
 * Effect value naming a chat thread by its string id.
 */
package app.action

data class OpenChat(val threadId: String) : EffectBase()
