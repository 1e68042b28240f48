// Stand-in for the YiLan SDK, which no registry serves: settings of the short video feed and its player.
package com.yilan.sdk.ui.configs;

import android.content.Context;

import com.yilan.sdk.entity.MediaInfo;
import com.yilan.sdk.player.UserCallback;

public class FeedConfig {

    private static final FeedConfig INSTANCE = new FeedConfig();

    private UserCallback userCallback;
    private int playerStyle;

    public static FeedConfig getInstance() {
        return INSTANCE;
    }

    public FeedConfig setUserCallback(UserCallback userCallback) {
        this.userCallback = userCallback;
        return this;
    }

    public UserCallback getUserCallback() {
        return userCallback;
    }

    /**
     * This stub drops the listener, unlike the SDK, which keeps it for taps on feed items.
     */
    public FeedConfig setOnItemClickListener(OnClickListener onItemClickListener) {
        return this;
    }

    public void setPlayerStyle(int playerStyle) {
        this.playerStyle = playerStyle;
    }

    public int getPlayerStyle() {
        return playerStyle;
    }

    public interface OnClickListener {
        boolean onClick(Context context, MediaInfo mediaInfo);
    }
}
