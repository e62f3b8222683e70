/*
 * User action event carrying one user model; equality and hashing delegate wholly to that user.
 */
package app.ui.action

import app.tutorial.model.UserModel

class RequestMeetingUser(val user: UserModel) : UserActionEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestMeetingUser) return false

        if (user != other.user) return false

        return true
    }

    override fun hashCode(): Int {
        return user.hashCode()
    }

    override fun toString(): String {
        // The label matches RequestMeetingMate's, so the field name tells the two apart in logs.
        return "RequestMeeting(user=$user)"
    }
}
