package com.daltavia.core.uikit.view.configure_ui.bean;

/**
 * A configured image, found by key.
 */
public class ConfigureImageInfo {
    private String key;

    public String getKey() {
        return key;
    }
}
