package verify.util;

import com.google.gson.Gson;

/**
 * JSON text of the tracking records and their extras (track.model.TrackEvent).
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }

    public static String toJsonString(Object value) {
        return GSON.toJson(value);
    }
}
