package com.lt.plugin.yilan;

/**
 * 单列视频播放
 */
public class ShortVideoActivity extends BaseVideoActivity {

    /**
     * The layout id is the only thing this screen sets itself.
     */
    @Override
    protected int getLayoutId() {
        return ResourceIds.LayoutIds.activity_shortvideo;
    }
}
