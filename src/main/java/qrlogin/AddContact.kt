package qrlogin

import com.selderia.techne_summit.commons.presentation.model.ContactPerson

/**
 * Represents an action to add a contact, encapsulating the details of the contact person.
 */
data class AddContact(val person: ContactPerson) : ScopeOwner()
