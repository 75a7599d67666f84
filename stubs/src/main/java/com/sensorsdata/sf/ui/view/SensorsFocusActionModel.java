// Stand-in for the Sensors Focus SDK (not served): the action a popup click asks for, with its
// extra data.
package com.sensorsdata.sf.ui.view;

import org.json.JSONObject;

public final class SensorsFocusActionModel {
    public static final SensorsFocusActionModel OPEN_LINK = new SensorsFocusActionModel("OPEN_LINK");
    public static final SensorsFocusActionModel COPY = new SensorsFocusActionModel("COPY");
    public static final SensorsFocusActionModel CLOSE = new SensorsFocusActionModel("CLOSE");
    public static final SensorsFocusActionModel CUSTOMIZE = new SensorsFocusActionModel("CUSTOMIZE");

    private final String name;
    private JSONObject extra = new JSONObject();

    private SensorsFocusActionModel(String name) {
        this.name = name;
    }

    public String name() {
        return name;
    }

    public JSONObject getExtra() {
        return extra;
    }

    public void setExtra(JSONObject extra) {
        this.extra = extra;
    }
}
