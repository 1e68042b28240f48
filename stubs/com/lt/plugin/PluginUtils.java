// Stand-in for the host app's plug-in API: JSON and file helpers.
package com.lt.plugin;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PluginUtils {

    private static final Gson GSON = new Gson();

    private PluginUtils() {
    }

    public static MapBuilder newMap(int size) {
        return new MapBuilder(size);
    }

    /**
     * Gives null when the text cannot be read as the class.
     */
    public static <T> T fromJson(String json, Class<T> cls) {
        try {
            return GSON.fromJson(json, cls);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * The bytes of every file below the folder; 0 for a null or missing folder.
     */
    public static long getDirSize(File dir) {
        long size = 0;
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File file : files) {
                size += file.isDirectory() ? getDirSize(file) : file.length();
            }
        }
        return size;
    }

    /**
     * Deletes all inside the folder, and the folder itself when deleteSelf is set.
     */
    public static void clearDir(File dir, boolean deleteSelf) {
        if (dir == null) {
            return;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                clearDir(file, true);
            }
        }
        if (deleteSelf) {
            dir.delete();
        }
    }

    public static final class MapBuilder {

        private final Map<String, Object> map;

        MapBuilder(int size) {
            map = new LinkedHashMap<>(size);
        }

        public MapBuilder put(String key, Object value) {
            map.put(key, value);
            return this;
        }

        public Map<String, Object> build() {
            return map;
        }
    }
}
