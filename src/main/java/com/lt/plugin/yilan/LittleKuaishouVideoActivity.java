package com.lt.plugin.yilan;

public class LittleKuaishouVideoActivity extends BaseVideoActivity {

    /**
     * The layout id is the only thing this screen sets itself.
     */
    @Override
    protected int getLayoutId() {
        return ResourceIds.LayoutIds.activity_little_kuaishouvideo;
    }
}
