package com.daltavia.core.uikit.view.configure_ui.bean;

/**
 * Answer of the channel configuration request: the login page of this channel.
 */
public class ChannelConfigureWrapper {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        private LoginPageConfig login_page;

        public LoginPageConfig getLogin_page() {
            return login_page;
        }
    }
}
