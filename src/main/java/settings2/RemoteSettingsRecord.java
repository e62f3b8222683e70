/*
 * Holds the same values as RemoteSettingsData and adds a conversion into the app's MeetingRecord.
 */
package settings2;

import app.schedule.MeetingRecord;

public final class RemoteSettingsRecord {
    public final int code;
    public final String description;
    public final Boolean isAllDay;
    public final Boolean isAttending;
    public final String name;
    public final String pin;
    public final String place;
    public final Double score;

    public RemoteSettingsRecord(int i, Boolean bool, Boolean bool2, Double d, String str2, String str3, String str4, String str5) {
        this.code = i;
        this.name = str2;
        this.pin = str3;
        this.place = str4;
        this.isAllDay = bool;
        this.isAttending = bool2;
        this.score = d;
        this.description = str5;
    }

    public final MeetingRecord toModel() {
        // Fills MeetingRecord slots with code, place, description, name, pin, isAllDay and
        // isAttending; score is not carried over, the remaining slots get null and 31796 is passed
        // as given.
        return new MeetingRecord(this.code, this.place, null, this.description, null, null, this.name, this.pin, this.isAllDay, this.isAttending, null, null, null, null, 31796);
    }
}
