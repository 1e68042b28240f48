// Stand-in for the YiLan SDK, which no registry serves: a player screen that plays nothing and reports to the short video feed's user callback:
// created, 1 (prepared); resumed, 2 (playing); paused, 3 (paused).
package com.yilan.sdk.ui.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.yilan.sdk.player.UserCallback;
import com.yilan.sdk.player.entity.PlayData;
import com.yilan.sdk.ui.configs.FeedConfig;

public class VideoActivity extends Activity {

    private static final String EXTRA_VIDEO_ID = "video_id";

    public static void start(Context context, String videoId) {
        context.startActivity(new Intent(context, VideoActivity.class).putExtra(EXTRA_VIDEO_ID, videoId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        report(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        report(2);
    }

    @Override
    protected void onPause() {
        super.onPause();
        report(3);
    }

    private void report(int state) {
        UserCallback callback = FeedConfig.getInstance().getUserCallback();
        if (callback != null) {
            callback.event(state, new PlayData(getIntent().getStringExtra(EXTRA_VIDEO_ID)), 0);
        }
    }
}
