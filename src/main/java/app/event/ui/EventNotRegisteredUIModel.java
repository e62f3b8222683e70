/*
 * Immutable UI model for an event that holds three strings and a click callback, with value-style
 * equals, hashCode and toString built from all four fields.
 */
package app.event.ui;

import kotlin.jvm.functions.Function0;

public final class EventNotRegisteredUIModel {

    public final String eventName;
    public final String imageUrl;
    public final String eventUrl;

    /**
     * Compared with equals like the strings, so unless the callback type overrides equals, two
     * models with identical text but different callback instances are unequal.
     */
    public final Function0<?> onVisitPortalClicked;

    public EventNotRegisteredUIModel(String eventName, String imageUrl, String eventUrl, Function0<?> onVisitPortalClicked) {
        this.eventName = eventName;
        this.imageUrl = imageUrl;
        this.eventUrl = eventUrl;
        this.onVisitPortalClicked = onVisitPortalClicked;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof EventNotRegisteredUIModel)) {
            return false;
        } else {
            EventNotRegisteredUIModel model = (EventNotRegisteredUIModel) obj;
            // All four fields must match; the field order here matches the order used in hashCode,
            // so equal models always hash alike.
            if (this.eventName.equals(model.eventName) && this.imageUrl.equals(model.imageUrl) && this.eventUrl.equals(model.eventUrl) && this.onVisitPortalClicked.equals(model.onVisitPortalClicked))
                return true;
            else
                return false;
        }
    }

    @Override
    public int hashCode() {
        // Folds the fields left to right as ((h1*31 + h2)*31 + h3)*31 + h4; for example, hashes 1,
        // 2, 3, 4 give ((31+2)*31+3)*31+4 = 31810.
        int constBase = 31;
        int result = this.eventName.hashCode();
        result = result * constBase + this.imageUrl.hashCode();
        result = result * constBase + this.eventUrl.hashCode();
        result = result * constBase + this.onVisitPortalClicked.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Produces text of the form EventNotRegisteredUIModel(eventName=..., imageUrl=...,
        // eventUrl=..., onVisitPortalClicked=...).
        StringBuilder builder = new StringBuilder().append("EventNotRegisteredUIModel(").append("eventName=").append(this.eventName).append(", ").append("imageUrl=").append(this.imageUrl).append(", ").append("eventUrl=").append(this.eventUrl).append(", ").append("onVisitPortalClicked=").append(this.onVisitPortalClicked).append(")");
        return builder.toString();
    }
}
