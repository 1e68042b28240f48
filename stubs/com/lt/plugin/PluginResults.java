// Stand-in for the host app's plug-in API: turns a result or an event into the JSON text the page
// gets. "keep" tells the page that it keeps listening on the callback.
package com.lt.plugin;

import java.util.Map;

public final class PluginResults {

    private PluginResults() {
    }

    public static void resolve(Object data, PluginCallback callback) {
        send(PluginUtils.newMap(3).put("code", 0).put("data", data), false, callback);
    }

    public static void sendResult(int code, String message, PluginCallback callback) {
        sendResult(code, message, callback, false);
    }

    public static void sendResult(int code, String message, PluginCallback callback, boolean keep) {
        send(PluginUtils.newMap(3).put("code", code).put("message", message), keep, callback);
    }

    public static void emit(String module, Map<String, Object> data, PluginCallback callback) {
        send(PluginUtils.newMap(3).put("module", module).put("data", data), true, callback);
    }

    private static void send(PluginUtils.MapBuilder result, boolean keep, PluginCallback callback) {
        callback.onResult(PluginUtils.toJson(result.put("keep", keep).build()));
    }
}
