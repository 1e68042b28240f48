package com.lt.plugin.yilan;

import com.lt.plugin.R;

/**
 * The resource ids the screens use.
 */
final class ResourceIds {

    static final class LayoutIds {
        static final int activity_shortvideo = R.layout.activity_shortvideo;
        static final int activity_little_tiktokvideo = R.layout.activity_little_tiktokvideo;
        static final int activity_little_kuaishouvideo = R.layout.activity_little_kuaishouvideo;
    }

    static final class ViewIds {
        static final int btn_back = R.id.btn_back;
    }
}
