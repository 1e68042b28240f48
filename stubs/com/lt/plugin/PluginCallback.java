// Stand-in for the host app's plug-in API: the page's callback.
package com.lt.plugin;

public interface PluginCallback {

    /**
     * Receives the JSON text that the page gets.
     */
    void onResult(String json);
}
