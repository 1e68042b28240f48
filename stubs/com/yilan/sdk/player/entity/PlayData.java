// Stand-in for the YiLan SDK, which no registry serves: the video a player state is about.
package com.yilan.sdk.player.entity;

public class PlayData {

    private final String videoId;

    public PlayData(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoId() {
        return videoId;
    }
}
