/*
 * Event model that keeps its data in its own fields and disables every inherited field. The super
 * call passes mask 262143 (0x3FFFF), which sets every tested bit, so each base field becomes zero
 * or null. The six overridden getters read the new fields instead, and getUniqueId therefore
 * returns id2. The subtitle, tags and featured values can be read only through their public
 * fields.
 */
package app.model4;

import java.util.ArrayList;
import java.util.List;

public final class EventModel extends BaseEventModel {

    public final int id2;
    public final String name5;
    public final String type2;
    public final String url2;
    public final String description2;
    public final Boolean visible2;
    public final String subtitle2;
    public final List tags2;
    public final Boolean featured2;

    @Override
    public int getId() {
        return this.id2;
    }

    @Override
    public String getName() {
        return this.name5;
    }

    @Override
    public String getType() {
        return this.type2;
    }

    @Override
    public String getUrl() {
        return this.url2;
    }

    @Override
    public String getDescription() {
        return this.description2;
    }

    @Override
    public Boolean getVisible() {
        return this.visible2;
    }

    public EventModel(int id, String name, String type, String url, String description, Boolean visible, String subtitle, ArrayList tags, Boolean featured) {
        // The null and zero arguments here are discarded anyway, because the full mask replaces
        // each one with its default.
        super(0, (String)null, (List)null, (String)null, (Boolean)null, (String)null, (String)null, (String)null, (Boolean)null, (String)null, (String)null, (Boolean)null, (Integer)null, (Integer)null, (Integer)null, 262143);
        this.id2 = id;
        this.name5 = name;
        this.type2 = type;
        this.url2 = url;
        this.description2 = description;
        this.visible2 = visible;
        this.subtitle2 = subtitle;
        this.tags2 = tags;
        this.featured2 = featured;
    }
}
