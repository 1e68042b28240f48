/*
 * Video screen that gives BaseVideoActivity its own layout and wires a back button. Tapping
 * btn_back finishes the activity and returns to the screen that launched it.
 */
package com.lt.plugin.yilan;

import android.os.Bundle;
import android.view.View;

import com.lt.plugin.R;

/**
 * 视频播放界面
 */
public class LittleTiktokVideoActivity extends BaseVideoActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_little_tiktokvideo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.btn_back).setOnClickListener(this);
    }

    /**
     * The view is not checked; btn_back is the only view registered here, so any click routed to
     * this listener closes the screen.
     */
    @Override
    public void onClick(View view) {
        finish();
    }
}
