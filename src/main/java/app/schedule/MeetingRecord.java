/*
 * Immutable meeting record implementing NamedFlag, built through one constructor and read back
 * through plain getters, with getUniqueId routed through getIdentifier.
 */
package app.schedule;

import app.model.NamedFlag;
import java.util.List;

public class MeetingRecord implements NamedFlag {
    /**
     * Raw List kept as the reference passed in; null when mask bit 32 is set.
     */
    public final java.util.List attendees;

    public final Boolean checked;

    public final String description;

    public final String email;

    public final Boolean enabled;

    public final String name;

    public final Double score;

    public final Boolean selected;

    public final Boolean required;

    public final Boolean visible;

    public final String title;

    public final String subtitle;

    public final String summary;

    public final int uniqueId;

    // Each bit of mask marks an argument that falls back to its default (0 or null).
    public MeetingRecord(int identifier, String heading, String subtitle, String description, String summary,
            List attendees, String name, String email, Boolean enabled, Boolean checked, Boolean selected,
            Boolean filter, Boolean cancelAction, Double minCount, int mask) {

        // For example, mask 6 sets bits 2 and 4, so heading and subtitle become null while
        // identifier keeps its value.
        if ((mask & 1) != 0) identifier = 0;
        if ((mask & 2) != 0) heading = null;
        if ((mask & 4) != 0) subtitle = null;
        if ((mask & 8) != 0) description = null;
        if ((mask & 16) != 0) summary = null;
        if ((mask & 32) != 0) attendees = null;
        if ((mask & 64) != 0) name = null;
        if ((mask & 128) != 0) email = null;
        if ((mask & 256) != 0) enabled = null;
        if ((mask & 512) != 0) checked = null;
        if ((mask & 1024) != 0) selected = null;
        if ((mask & 2048) != 0) filter = null;
        if ((mask & 4096) != 0) cancelAction = null;
        // Bit 8192 is never tested; minCount is tied to bit 16384, so a mask of 16384 nulls only
        // minCount.
        if ((mask & 16384) != 0) minCount = null;

        // Several arguments land in differently named fields: heading goes to title, checked to
        // visible, filter to checked, cancelAction to required and minCount to score, so keep this
        // mapping when reordering arguments.
        this.uniqueId = identifier;
        this.title = heading;
        this.subtitle = subtitle;
        this.description = description;
        this.summary = summary;
        this.attendees = attendees;
        this.name = name;
        this.email = email;
        this.enabled = enabled;
        this.visible = checked;
        this.selected = selected;
        this.checked = filter;
        this.required = cancelAction;
        this.score = minCount;
    }

    public String getDescription() {
        return description;
    }

    public String getEmail() {
        return email;
    }

    public Boolean getVisible() {
        return visible;
    }

    public Double getScore() {
        return score;
    }

    public String getHeading() {
        return title;
    }

    public java.util.List getAttendees() {
        return attendees;
    }

    public Boolean getRequired() {
        return required;
    }

    public Boolean getChecked() {
        return checked;
    }

    public int getIdentifier() {
        return uniqueId;
    }

    public Boolean getSelected() {
        return selected;
    }

    public String getSummary() {
        return summary;
    }

    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Always returns null; the record stores no count.
     */
    public Integer getCount() {
        return null;
    }

    @Override
    public Boolean isEnabled() {
        return enabled;
    }

    @Override
    public int getUniqueId() {
        return getIdentifier();
    }

}
