/*
 * Value object holding one meeting id. Equality, hash code and string form all depend on that id
 * alone, so two instances with the same id are interchangeable, for example as map keys.
 */
package app.meeting.navigation;

public final class MeetingDetailsNavArgs {
    public final int meetingId;

   public MeetingDetailsNavArgs(int meetingId) {
      this.meetingId = meetingId;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof MeetingDetailsNavArgs)) return false;
        MeetingDetailsNavArgs that = (MeetingDetailsNavArgs) other;
      return meetingId == that.meetingId;
   }

   @Override
   public int hashCode() {
      return Integer.hashCode(meetingId);
   }

   @Override
   public String toString() {
      return "MeetingDetailsNavArgs(meetingId=" + meetingId + ")";
   }
}
