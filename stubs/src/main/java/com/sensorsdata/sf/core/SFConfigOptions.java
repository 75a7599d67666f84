// Stand-in for the Sensors Focus SDK (com.sensorsdata.analytics.android:SensorsFocusSDK, not served):
// the options it is started with.
package com.sensorsdata.sf.core;

import com.sensorsdata.sf.ui.listener.PopupListener;

public class SFConfigOptions {
    final String apiBaseUrl;
    PopupListener popupListener;

    public SFConfigOptions(String apiBaseUrl) {
        this.apiBaseUrl = apiBaseUrl;
    }

    public SFConfigOptions setPopupListener(PopupListener listener) {
        this.popupListener = listener;
        return this;
    }
}
