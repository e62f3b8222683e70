/*
 * Filter event carrying the identified option the user checked.
 */
package agenda.filter

import app.filter.model.IdentifiedItem

data class OnFilterOptionChecked(val filterOption: IdentifiedItem) : FilterEvent()
