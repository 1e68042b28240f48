// Stand-in for the host app's plug-in API: the host's page activity.
package com.lt.plugin;

import android.app.Activity;

public class PluginContext extends Activity {
}
