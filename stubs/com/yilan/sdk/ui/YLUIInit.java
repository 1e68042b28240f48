// Stand-in for the YiLan SDK, which no registry serves: keeps the application and keys it is built with.
package com.yilan.sdk.ui;

import android.app.Application;

public class YLUIInit {

    private static final YLUIInit INSTANCE = new YLUIInit();

    private Application application;
    private String accessKey;
    private String accessToken;

    public static YLUIInit getInstance() {
        return INSTANCE;
    }

    public YLUIInit setApplication(Application application) {
        this.application = application;
        return this;
    }

    public YLUIInit setAccessKey(String accessKey) {
        this.accessKey = accessKey;
        return this;
    }

    public YLUIInit setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    /**
     * The real SDK connects to its service here; this stand-in has none to connect to.
     */
    public void build() {
    }
}
