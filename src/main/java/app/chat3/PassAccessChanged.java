/*
 * Event carrying the id of a changed pass access. Two instances are equal exactly when their ids
 * match, and hashCode and toString are built from that one id, so the events can be compared by
 * value.
 */
package app.chat3;

public final class PassAccessChanged extends PassAccessEvent {
  public final int passAccessId;

  public PassAccessChanged(int passAccessId) {
    super();
    this.passAccessId = passAccessId;
  }

  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof PassAccessChanged)) return false;

    PassAccessChanged otherChanged = (PassAccessChanged) other;
    return passAccessId == otherChanged.passAccessId;
  }

  public int hashCode() {
    return Integer.hashCode(passAccessId);
  }

  public String toString() {
    return "PassAccessChanged(passAccessId=" + passAccessId + ")";
  }
}
