/*
 * Pairs a remote meeting loader with a local DAO holder for callers.
 */
package app.meeting.requests

import app.continuation.MeetingListLoader
import data.dao.DaoHolder

class MeetingRequestsRepository(val remote: MeetingListLoader, val local: DaoHolder)
