package com.daltavia.core.uikit.view.configure_ui.bean;

/**
 * A configured button, found by key.
 */
public class ConfigureButtonInfo {
    private String key;

    public String getKey() {
        return key;
    }
}
