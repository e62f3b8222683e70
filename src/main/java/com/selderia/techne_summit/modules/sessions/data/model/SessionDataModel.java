/*
 * Moshi fills the public fields by their JSON names, and the getters return them unchanged. Boxed
 * types keep a missing value as null, distinct from false or zero.
 */
package com.selderia.techne_summit.modules.sessions.data.model;

import androidx.annotation.Keep;
import com.squareup.moshi.Json;
import java.util.List;

/**
 * One event session as the sessions endpoints send it. Open, so the details model can add its
 * speakers; every field may be missing from the reply.
 */
@Keep
public class SessionDataModel {

    @Json(name = "id")
    public Integer id;

    @Json(name = "name")
    public String name;

    @Json(name = "event_start")
    public String eventStart;

    /**
     * Unboxing this to a primitive boolean while it is null throws, so callers check it first.
     */
    @Json(name = "is_in_my_agenda")
    public Boolean isInMyAgenda;

    @Json(name = "is_restricted")
    public Boolean isRestricted;

    @Json(name = "event_type")
    public String eventType;

    @Json(name = "event_type_id")
    public Integer eventTypeId;

    @Json(name = "event_subtype")
    public String eventSubtype;

    @Json(name = "event_subtype_id")
    public Integer eventSubtypeId;

    /**
     * The Kotlin SessionDataModel factory puts the toggle's description here.
     */
    @Json(name = "venue")
    public String venue;

    @Json(name = "venue_id")
    public Integer venueId;

    @Json(name = "about")
    public String about;

    /**
     * The getter hands out this same list object, so changes made through it reach this model.
     */
    @Json(name = "speakers_images")
    public List<String> speakersImages;

    @Json(name = "has_ended")
    public Boolean hasEnded;

    /**
     * The Kotlin factory puts the speaker image URL here.
     */
    @Json(name = "url")
    public String url;

    /**
     * Leaves every field null until a reader sets them.
     */
    public SessionDataModel() {
    }

    // Arguments in the order the parcel holds them.
    public SessionDataModel(Integer id, String name, String eventStart, Boolean isInMyAgenda, Boolean isRestricted,
            String eventType, Integer eventTypeId, String eventSubtype, Integer eventSubtypeId, String venue,
            Integer venueId, String about, List<String> speakersImages, Boolean hasEnded, String url) {
        // The Kotlin factory passes its values by position, so this order decides that title lands
        // in name and description in venue.
        this.id = id;
        this.name = name;
        this.eventStart = eventStart;
        this.isInMyAgenda = isInMyAgenda;
        this.isRestricted = isRestricted;
        this.eventType = eventType;
        this.eventTypeId = eventTypeId;
        this.eventSubtype = eventSubtype;
        this.eventSubtypeId = eventSubtypeId;
        this.venue = venue;
        this.venueId = venueId;
        this.about = about;
        this.speakersImages = speakersImages;
        this.hasEnded = hasEnded;
        this.url = url;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEventStart() {
        return eventStart;
    }

    /**
     * Named isInMyAgenda rather than a get-prefixed name. It returns the boxed value, which may be
     * null.
     */
    public Boolean isInMyAgenda() {
        return isInMyAgenda;
    }

    public Boolean isRestricted() {
        return isRestricted;
    }

    public String getEventType() {
        return eventType;
    }

    public Integer getEventTypeId() {
        return eventTypeId;
    }

    public String getEventSubtype() {
        return eventSubtype;
    }

    public Integer getEventSubtypeId() {
        return eventSubtypeId;
    }

    public String getVenue() {
        return venue;
    }

    public Integer getVenueId() {
        return venueId;
    }

    public String getAbout() {
        return about;
    }

    public List<String> getSpeakersImages() {
        return speakersImages;
    }

    public Boolean getHasEnded() {
        return hasEnded;
    }

    public String getUrl() {
        return url;
    }
}
