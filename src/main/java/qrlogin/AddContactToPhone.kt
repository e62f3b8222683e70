/*
 * QR code action carrying the contact person to add to the phone.
 */
package qrlogin

import com.selderia.techne_summit.commons.presentation.model.ContactPerson

data class AddContactToPhone(val person: ContactPerson) : QrCodeAction()
