/*
 * Reports and clears a video cache and opens videos for the plugin host, and also acts as a
 * CacheCleaner. Size and clear requests are posted to one HandlerThread that the instance owns.
 * The worker walks the app's internal VideoCache folder and, only when external storage is
 * mounted, the external one, then answers on the UI thread. playVideo does its work on the calling
 * thread and answers at once. clearCache reuses clearVideoCache with no callback, so clearing done
 * that way reports nothing.
 */
package com.lt.plugin.x5;

import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.lt.plugin.CacheCleaner;
import com.lt.plugin.PluginCallback;
import com.lt.plugin.PluginContext;
import com.lt.plugin.PluginResults;
import com.lt.plugin.PluginUtils;
import com.tencent.smtt.sdk.TbsVideo;

import java.io.File;

import org.json.JSONObject;

public class PX5 implements CacheCleaner {

    /**
     * Runnables posted here run on a worker thread, so the directory walks below keep off the main
     * thread; results go back through runOnUiThread.
     */
    private final HandlerThread worker = new HandlerThread("PX5");

    {
        // Field initializers and this block run in textual order, so the thread is started before
        // the handler field below asks it for its Looper; HandlerThread.getLooper returns null for
        // a thread that was never started.
        worker.start();
    }

    private Handler handler = new Handler(worker.getLooper());

    /**
     * 获取视频缓存大小
     */
    public void videoCacheSize(JSONObject jsonObject, final PluginContext context, final PluginCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The two locations are summed, so the reported size is the total on disk: for
                // example, 1024 bytes inside the app's files dir plus 2048 on external storage
                // resolves as the string "3072".
                File videoCacheDir = new File(context.getFilesDir(), "/VideoCache");
                long size = PluginUtils.getDirSize(videoCacheDir);
                // The external folder is only counted while the storage state is MEDIA_MOUNTED;
                // otherwise the total covers the internal folder alone.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    size += PluginUtils.getDirSize(context.getExternalFilesDir("VideoCache"));
                }
                // A copy is needed because the UI-thread Runnable below can only capture
                // effectively final locals, and size is reassigned above.
                final long finalSize = size;
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PluginResults.resolve(String.valueOf(finalSize), callback);
                    }
                });
            }
        });
    }

    /**
     * 清除视频缓存
     */
    public void clearVideoCache(JSONObject jsonObject, final PluginContext context, final PluginCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                File videoCacheDir = new File(context.getFilesDir(), "/VideoCache");
                // Both folders are passed with the same false flag, and the external one is
                // cleared only when mounted, which matches what videoCacheSize counts.
                PluginUtils.clearDir(videoCacheDir, false);
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    PluginUtils.clearDir(context.getExternalFilesDir("VideoCache"), false);
                }
                // A null callback comes from clearCache; the clearing still runs, but no result is
                // posted.
                if (callback != null) {
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            PluginResults.resolve(true, callback);
                        }
                    });
                }
            }
        });
    }

    /**
     * 播放视频
     */
    public void playVideo(JSONObject jsonObject, PluginContext context, PluginCallback callback) {
        // optString gives an empty string for a missing "url" key, which fails the isEmpty check,
        // so the answer is false and no player opens.
        String url = jsonObject.optString("url");
        // The player is opened only when both a URL is given and TbsVideo reports that its player
        // can be used; either failure resolves false.
        boolean success = !TextUtils.isEmpty(url) && TbsVideo.canUseTbsPlayer(context);
        if (success) {
            TbsVideo.openVideo(context, url);
        }
        PluginResults.resolve(success, callback);
    }

    @Override
    public void clearCache(final PluginContext context) {
        // Runs clearVideoCache with no JSON and no callback; the work still goes to the worker
        // thread, so this returns before the folders are emptied.
        clearVideoCache(null, context, null);
    }
}
