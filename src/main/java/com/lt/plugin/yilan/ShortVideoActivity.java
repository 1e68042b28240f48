/*
 * Single-column video screen that supplies its own layout to BaseVideoActivity.
 */
package com.lt.plugin.yilan;

import com.lt.plugin.R;

/**
 * 单列视频播放
 */
public class ShortVideoActivity extends BaseVideoActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shortvideo;
    }
}
