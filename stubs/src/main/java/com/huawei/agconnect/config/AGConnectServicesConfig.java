/* Stand-in for the Huawei HMS push and AGConnect SDKs (not served): the app can start them and its service receives what is handed to it; no token server. */
package com.huawei.agconnect.config;

import android.content.Context;
import java.io.InputStream;
import org.json.JSONObject;

/** Reads values from the JSON the app overlays, by slash-separated path. */
public class AGConnectServicesConfig {
    private static final AGConnectServicesConfig INSTANCE = new AGConnectServicesConfig();
    private JSONObject json = new JSONObject();

    public static AGConnectServicesConfig fromContext(Context context) { return INSTANCE; }

    public void overlayWith(LazyInputStream input) {
        try (InputStream in = input.open()) {
            if (in != null) {
                java.util.Scanner s = new java.util.Scanner(in, "UTF-8").useDelimiter("\\A");
                json = new JSONObject(s.hasNext() ? s.next() : "{}");
            }
        } catch (Exception ignored) {
        }
    }

    public String getString(String path) {
        Object node = json;
        for (String key : path.split("/")) {
            if (!(node instanceof JSONObject)) return null;
            node = ((JSONObject) node).opt(key);
        }
        return node == null ? null : node.toString();
    }
}
