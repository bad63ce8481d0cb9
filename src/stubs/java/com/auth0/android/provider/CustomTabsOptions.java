// Stand-in for the Auth0 SDK's CustomTabsOptions: how the browser tab of the web login looks.
package com.auth0.android.provider;

public class CustomTabsOptions {

    private final int toolbarColor;

    private CustomTabsOptions(int toolbarColor) {
        this.toolbarColor = toolbarColor;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private int toolbarColor;

        /**
         * @param toolbarColor a colour resource id
         */
        public Builder withToolbarColor(int toolbarColor) {
            this.toolbarColor = toolbarColor;
            return this;
        }

        public CustomTabsOptions build() {
            return new CustomTabsOptions(toolbarColor);
        }
    }
}
