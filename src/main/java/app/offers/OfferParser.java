/*
 * Turns a JSON object into OfferParams with a time source at hand; malformed input surfaces as
 * JSONException.
 */
package app.offers;

import com.google.firebase.crashlytics.internal.common.CurrentTimeProvider;

import org.json.JSONException;
import org.json.JSONObject;

public interface OfferParser {
    OfferParams parse(CurrentTimeProvider source, JSONObject obj) throws JSONException;
}
