/*
 * Immutable list row implementing NamedFlag. Its fifteen fields are fixed by one constructor,
 * where a bit mask can swap any argument for its default: 0 for uniqueId and null for the rest.
 * Getters return fields as stored, so boxed values such as enabled or count may be null.
 * getUniqueId and getTitle are aliases that go through getNumericId and getLabel.
 */
package app.exhibitor;

import app.model.NamedFlag;

public class ListItem implements NamedFlag {

    public final int uniqueId;

    public final String subtitle;

    public final String name;

    public final Boolean enabled;

    public final Boolean locked;

    public final String description;

    public final String label;

    public final String summary;

    public final String footer;

    public final Boolean expanded;

    public final Boolean selected;

    public final Boolean visible;

    public final Integer count;

    public final Double ratio;

    public final String extra;

    @Override
    public int getUniqueId() {
        // Goes through getNumericId, so it returns uniqueId unless a subclass overrides
        // getNumericId.
        return getNumericId();
    }

    public String getTitle() {
        // Returns label, not name or subtitle.
        return getLabel();
    }

    /**
     * Each set bit of {@code defaultsMask} replaces the matching argument with its default value.
     */
    public ListItem(int uniqueId, String subtitle, String name, Boolean enabled, Boolean locked, String description, String label, String summary, String footer, Boolean expanded, Boolean selected, Boolean visible, Integer count, Double ratio, String extra, int defaultsMask) {
        // Each power of two maps to one parameter in declaration order, from 1 for uniqueId up to
        // 16384 for extra. Example: defaultsMask 5 (1 + 4) stores uniqueId 0 and name null and
        // keeps the other arguments as passed; a mask of 0 keeps every argument.
        uniqueId = ((defaultsMask & 1) != 0) ? 0 : uniqueId;
        subtitle = ((defaultsMask & 2) != 0) ? null : subtitle;
        name = ((defaultsMask & 4) != 0) ? null : name;
        enabled = ((defaultsMask & 8) != 0) ? null : enabled;
        locked = ((defaultsMask & 16) != 0) ? null : locked;
        description = ((defaultsMask & 32) != 0) ? null : description;
        label = ((defaultsMask & 64) != 0) ? null : label;
        summary = ((defaultsMask & 128) != 0) ? null : summary;
        footer = ((defaultsMask & 256) != 0) ? null : footer;
        expanded = ((defaultsMask & 512) != 0) ? null : expanded;
        selected = ((defaultsMask & 1024) != 0) ? null : selected;
        visible = ((defaultsMask & 2048) != 0) ? null : visible;
        count = ((defaultsMask & 4096) != 0) ? null : count;
        ratio = ((defaultsMask & 8192) != 0) ? null : ratio;
        extra = ((defaultsMask & 16384) != 0) ? null : extra;
        // Fields are assigned only after every default has been applied to the parameters, so each
        // final field is written exactly once.
        this.uniqueId = uniqueId;
        this.subtitle = subtitle;
        this.name = name;
        this.enabled = enabled;
        this.locked = locked;
        this.description = description;
        this.label = label;
        this.summary = summary;
        this.footer = footer;
        this.expanded = expanded;
        this.selected = selected;
        this.visible = visible;
        this.count = count;
        this.ratio = ratio;
        this.extra = extra;
    }

    public int getNumericId() {
        return uniqueId;
    }

    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Boolean isEnabled() {
        // Returns the boxed value as stored, which is null when bit 8 was set or when null was
        // passed.
        return enabled;
    }

    public Boolean isLocked() {
        return locked;
    }

    public String getDescription() {
        return description;
    }

    public String getLabel() {
        return label;
    }

    public String getSummary() {
        return summary;
    }

    public String getFooter() {
        return footer;
    }

    public Boolean isExpanded() {
        return expanded;
    }

    public Boolean isSelected() {
        return selected;
    }

    public Boolean isVisible() {
        return visible;
    }

    public Integer getCount() {
        return count;
    }

    public Double getRatio() {
        return ratio;
    }

    public String getExtra() {
        return extra;
    }
}
