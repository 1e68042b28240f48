// Stand-in for the YiLan SDK, which no registry serves: settings of the little video feed.
package com.yilan.sdk.ui.configs;

import com.yilan.sdk.player.UserCallback;

public class LittleVideoConfig {

    private static final LittleVideoConfig INSTANCE = new LittleVideoConfig();

    private UserCallback userCallback;
    private AdVideoCallback adVideoCallback;

    public static LittleVideoConfig getInstance() {
        return INSTANCE;
    }

    public LittleVideoConfig setUserCallback(UserCallback userCallback) {
        this.userCallback = userCallback;
        return this;
    }

    public UserCallback getUserCallback() {
        return userCallback;
    }

    public LittleVideoConfig setAdVideoCallback(AdVideoCallback adVideoCallback) {
        this.adVideoCallback = adVideoCallback;
        return this;
    }

    public AdVideoCallback getAdVideoCallback() {
        return adVideoCallback;
    }
}
