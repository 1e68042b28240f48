// Stand-in for the YiLan SDK, which no registry serves: takes the application and keys it is built with; nothing here reads them.
package com.yilan.sdk.ui;

import android.app.Application;

public class YLUIInit {

    private static final YLUIInit INSTANCE = new YLUIInit();

    public static YLUIInit getInstance() {
        return INSTANCE;
    }

    public YLUIInit setApplication(Application application) {
        return this;
    }

    public YLUIInit setAccessKey(String accessKey) {
        return this;
    }

    public YLUIInit setAccessToken(String accessToken) {
        return this;
    }

    /**
     * The real SDK connects to its service here; this stand-in has none to connect to.
     */
    public void build() {
    }
}
