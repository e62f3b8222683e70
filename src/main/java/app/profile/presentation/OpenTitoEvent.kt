/*
 * A ProfileEvent carrying a Tito link; toString prints it as OpenTito(titoLink=…).
 */
package app.profile.presentation

data class OpenTitoEvent(val titoLink: String) : ProfileEvent() {
    override fun toString(): String = "OpenTito(titoLink=$titoLink)"
}
