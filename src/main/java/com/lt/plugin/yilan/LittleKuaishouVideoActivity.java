/*
 * Video screen that supplies only its own layout to BaseVideoActivity.
 */
package com.lt.plugin.yilan;

import com.lt.plugin.R;

public class LittleKuaishouVideoActivity extends BaseVideoActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_little_kuaishouvideo;
    }
}
