/*
 * Holds one page's configured images, texts and buttons. Each getter returns its stored list as it
 * is, which is null when nothing filled it.
 */
package com.daltavia.core.uikit.view.configure_ui.bean;

import java.util.List;

/**
 * The configured images, texts and buttons of one page.
 */
public class ConfigurePageInfo {
    private List<ConfigureImageInfo> images;
    private List<ConfigureTextInfo> texts;
    private List<ConfigureButtonInfo> buttons;

    public List<ConfigureImageInfo> getImages() {
        return images;
    }

    public List<ConfigureTextInfo> getTexts() {
        return texts;
    }

    public List<ConfigureButtonInfo> getButtons() {
        return buttons;
    }
}
