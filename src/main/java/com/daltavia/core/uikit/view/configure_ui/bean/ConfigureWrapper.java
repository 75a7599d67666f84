package com.daltavia.core.uikit.view.configure_ui.bean;

import java.util.List;

/**
 * Answer of the page configuration request: the configured pages.
 */
public class ConfigureWrapper {
    private List<ConfigurePageInfo> result;

    public List<ConfigurePageInfo> getResult() {
        return result;
    }
}
