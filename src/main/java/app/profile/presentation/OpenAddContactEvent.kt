/*
 * A ProfileEvent carrying one contact person; toString prints it as OpenAddContact(person=…).
 */
package app.profile.presentation

import com.selderia.techne_summit.commons.presentation.model.ContactPerson

data class OpenAddContactEvent(val person: ContactPerson) : ProfileEvent() {
    override fun toString(): String = "OpenAddContact(person=$person)"
}
