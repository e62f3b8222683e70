/*
 * Screen request carrying the SessionDayModel to hand back as result.
 */
package app.agenda3

import app.session.SessionDayModel

data class NavigateBackWithResult(val selectedDate: SessionDayModel) : ScreenRequest()
