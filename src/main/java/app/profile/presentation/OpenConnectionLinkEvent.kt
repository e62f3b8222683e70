/*
 * A ProfileSheetEvent carrying a URL; toString prints OpenConnectionLink(url=…), matching the
 * ProfileEvent.
 */
package app.profile.presentation

data class OpenConnectionLinkEvent(val url: String) : ProfileSheetEvent() {
    override fun toString(): String = "OpenConnectionLink(url=$url)"
}
