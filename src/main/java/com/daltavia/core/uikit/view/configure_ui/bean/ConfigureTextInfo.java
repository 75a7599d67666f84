package com.daltavia.core.uikit.view.configure_ui.bean;

/**
 * A configured text: its content and look, found by key. bold is "1" or "2" for bold.
 */
public class ConfigureTextInfo {
    private String key;
    private String content;
    private String fontSize;
    private String color;
    private String bgcolor;
    private String bold;

    public String getKey() {
        return key;
    }

    public String getContent() {
        return content;
    }

    public String getFontSize() {
        return fontSize;
    }

    public String getColor() {
        return color;
    }

    public String getBgcolor() {
        return bgcolor;
    }

    public String getBold() {
        return bold;
    }
}
