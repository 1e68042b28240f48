/*
 * Plays the host app against the plug-ins, reading the calls file one line at a time and skipping
 * blank lines and lines that start with "#". Each line is split into a module name, a method name
 * and optional JSON. clearCache goes through the CacheCleaner interface, and any other method is
 * found by reflection and given the JSON, the host activity and a page callback that prints what
 * it receives. After each call the loopers are idled so that results posted later get printed. If
 * the call started an activity, that screen is built from the intent, its title is printed, and
 * its back button is clicked when the screen has one.
 */
package com.lt.plugin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.lt.plugin.x5.PX5;
import com.lt.plugin.yilan.YiLan;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Does the host app's part: holds the plug-ins and makes each call of the calls file (-Dcalls,
 * default example/calls.txt), one a line as "module method {json}", printing what the page gets.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    @Test
    public void run() throws Exception {
        // Storage is reported as mounted before any call, so plug-ins that check the external
        // storage state see it as usable.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        PluginContext host = Robolectric.buildActivity(PluginContext.class).setup().get();
        Map<String, PluginModule> modules = new HashMap<>();
        modules.put("x5", new PX5());
        modules.put("yilan", new YiLan());
        PluginCallback page = json -> System.out.println("  page gets " + json);
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls", "example/calls.txt")))) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            // The limit of 3 keeps any spaces inside the JSON in the third part, so "x5 playVideo
            // {\"url\": \"a\"}" splits into exactly three parts.
            String[] call = line.split("\\s+", 3);
            PluginModule module = modules.get(call[0]);
            if (call[1].equals("clearCache")) {
                ((CacheCleaner) module).clearCache(host);
            } else {
                // Only a public method taking exactly (JSONObject, PluginContext, PluginCallback)
                // is found, and a line without JSON passes "{}".
                module.getClass().getMethod(call[1], JSONObject.class, PluginContext.class, PluginCallback.class)
                        .invoke(module, new JSONObject(call.length > 2 ? call[2] : "{}"), host, page);
            }
            // Loopers other than the main one are idled first, so that anything they post to the
            // main looper runs when that looper is idled next.
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                if (looper != Looper.getMainLooper()) {
                    shadowOf(looper).idle();
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
            // Only the next started activity is taken, so each call opens at most one screen here.
            Intent started = shadowOf(host).getNextStartedActivity();
            if (started != null) {
                Activity screen = Robolectric.buildActivity(
                        Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
                System.out.println("  opened " + screen.getClass().getSimpleName() + " titled \"" + screen.getTitle() + "\"");
                View back = screen.findViewById(R.id.btn_back);
                if (back != null) {
                    back.performClick();
                    System.out.println("  Back clicked, closing: " + screen.isFinishing());
                }
            }
        }
    }
}
