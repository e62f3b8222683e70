package app.requests

/** What the meeting details' cancel sends the meeting repository. */
typealias ItemCountRequest = app.meetings.StateParams
