package app.offers;

import perf.logging.b_2;

import org.json.JSONException;
import org.json.JSONObject;

public interface OfferParser {
    /**
     * Builds one OfferParams from a JSON object; malformed or missing fields surface as
     * JSONException.
     */
    OfferParams parse(b_2 source, JSONObject obj) throws JSONException;
}
