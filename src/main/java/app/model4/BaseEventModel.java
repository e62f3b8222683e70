/*
 * Event data model with fifteen public final fields and getters for six of them; its unique id
 * comes from getId(). The constructor takes a value for every field plus a bit mask, and each set
 * bit in the mask puts a default in place of the matching argument, where the default is zero for
 * id and null for every other field. Subclasses can override the getters and pass a full mask to
 * ignore the inherited fields.
 */
package app.model4;

import identity.HasUniqueId;

import java.util.List;

public class BaseEventModel implements HasUniqueId {

    public final String name;
    public final int id;
    public final String description;
    public final String type;
    public final Boolean visible;
    public final String title;
    public final String subtitle;
    public final String url;
    public final String thumbnailUrl;
    public final List tags;
    public final Boolean featured;
    public final Integer startTime;
    public final Integer endTime;
    public final Integer capacity;
    public final Boolean enabled;

    /**
     * Calls the overridable getId() rather than reading the field, so a subclass that overrides
     * getId changes the unique id as well.
     */
    @Override
    public final int getUniqueId() {
        return this.getId();
    }

    public String getUrl() {
        return this.url;
    }

    public int getId() {
        return this.id;
    }

    public String getDescription() {
        return this.description;
    }

    public String getName() {
        return this.name;
    }

    public String getType() {
        return this.type;
    }

    public Boolean getVisible() {
        return this.visible;
    }

    /**
     * Bits 0x8, 0x400 and 0x1000 are never tested. For example, a mask of 0x6 nulls only name and
     * tags, and a mask of 0x3FFFF (262143) covers every tested bit, which defaults all fields.
     */
    public BaseEventModel(int id, String name, List tags, String type, Boolean visible, String description, String title, String subtitle, Boolean enabled, String url, String thumbnailUrl, Boolean featured, Integer startTime, Integer endTime, Integer capacity, int defaultsMask) {
        // Each set bit of defaultsMask replaces the matching argument with its default value.
        this.id = (defaultsMask & 0x1) != 0 ? 0 : id;
        // Bit 0x2 covers name; each later field tests its own single bit, as this line does.
        this.name = (defaultsMask & 0x2) != 0 ? null : name;
        this.tags = (defaultsMask & 0x4) != 0 ? null : tags;
        this.type = (defaultsMask & 0x10) != 0 ? null : type;
        this.visible = (defaultsMask & 0x20) != 0 ? null : visible;
        this.description = (defaultsMask & 0x40) != 0 ? null : description;
        this.title = (defaultsMask & 0x80) != 0 ? null : title;
        this.subtitle = (defaultsMask & 0x100) != 0 ? null : subtitle;
        this.enabled = (defaultsMask & 0x200) != 0 ? null : enabled;
        this.url = (defaultsMask & 0x800) != 0 ? null : url;
        this.thumbnailUrl = (defaultsMask & 0x2000) != 0 ? null : thumbnailUrl;
        this.featured = (defaultsMask & 0x4000) != 0 ? null : featured;
        this.startTime = (defaultsMask & 0x8000) != 0 ? null : startTime;
        this.endTime = (defaultsMask & 0x10000) != 0 ? null : endTime;
        this.capacity = (defaultsMask & 0x20000) != 0 ? null : capacity;
    }
}
