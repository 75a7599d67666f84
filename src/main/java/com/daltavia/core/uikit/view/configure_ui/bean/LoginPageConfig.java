package com.daltavia.core.uikit.view.configure_ui.bean;

/**
 * Configuration of the login page, fetched before install: its background image.
 */
public class LoginPageConfig {
    private String login_bg_image;

    public String getLogin_bg_image() {
        return login_bg_image;
    }
}
