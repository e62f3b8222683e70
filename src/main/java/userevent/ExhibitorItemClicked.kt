/*
 * User action raised on an exhibitor card click, carrying the card's info.
 */
package userevent

import app.meeting5.CardMeetingInfo as MeetingInfo

public data class ExhibitorItemClicked(val exhibitor: MeetingInfo) : UserAction()
