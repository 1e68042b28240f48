// Stand-in for the host app's plug-in API: a plug-in whose cache the host clears.
package com.lt.plugin;

public interface CacheCleaner extends PluginModule {

    void clearCache(PluginContext context);
}
