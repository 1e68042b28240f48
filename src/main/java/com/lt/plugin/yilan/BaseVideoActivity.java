package com.lt.plugin.yilan;

import android.app.Activity;
import android.os.Bundle;

/**
 * Sets the layout of the screen and shows the "k_title" extra, when given, as its title.
 */
public abstract class BaseVideoActivity extends Activity {

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        String title = getIntent().getStringExtra("k_title");
        if (title != null) {
            setTitle(title);
        }
    }
}
