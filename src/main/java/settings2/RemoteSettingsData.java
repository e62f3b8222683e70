/*
 * Immutable value holder for a record with an int code, four strings, two nullable Booleans and a
 * nullable Double score.
 */
package settings2;

public final class RemoteSettingsData {
    public final int code;
    public final String description;
    public final Boolean isAllDay;
    public final Boolean isAttending;
    public final String name;
    public final String pin;
    public final String place;
    public final Double score;

    /**
     * Arguments come as int, Booleans, Double, then strings in name, pin, place, description
     * order, unlike the field order.
     */
    public RemoteSettingsData(int i, Boolean bool, Boolean bool2, Double d, String str2, String str3, String str4, String str5) {
        this.code = i;
        this.name = str2;
        this.pin = str3;
        this.place = str4;
        this.isAllDay = bool;
        this.isAttending = bool2;
        this.score = d;
        this.description = str5;
    }
}
