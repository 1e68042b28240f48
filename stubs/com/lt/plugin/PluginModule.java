// Stand-in for the host app's plug-in API: the type by which the host holds a plug-in.
package com.lt.plugin;

public interface PluginModule {
}
