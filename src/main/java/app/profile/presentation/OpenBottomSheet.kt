/*
 * A ProfileSheetEvent carrying one contact person, with data-class equality and toString.
 */
package app.profile.presentation

import com.selderia.techne_summit.commons.presentation.model.ContactPerson

data class OpenBottomSheet(val person: ContactPerson) : ProfileSheetEvent()
