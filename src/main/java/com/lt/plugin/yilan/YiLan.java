/*
 * Bridges plugin host calls to the YiLan SDK's video screens, user session and event callbacks.
 * init needs an access key and token; it builds the SDK, applies optional UI preferences and then
 * marks the module ready. Until then, every screen-launching and user method answers code 1 and
 * does nothing. setListener stores one host callback and registers player, ad-video and ad
 * listeners with the SDK, and each of them forwards events through sendEvent. sendEvent emits
 * nothing while no callback is stored, and removeListener clears the stored callback.
 */
package com.lt.plugin.yilan;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lt.plugin.PluginCallback;
import com.lt.plugin.PluginContext;
import com.lt.plugin.PluginModule;
import com.lt.plugin.PluginResults;
import com.lt.plugin.PluginUtils;
import com.lt.plugin.yilan.model.LittleKuaishouParams;
import com.lt.plugin.yilan.model.LoginParams;
import com.lt.plugin.yilan.model.PlayParams;
import com.lt.plugin.yilan.model.ShortVideoParams;
import com.lt.plugin.yilan.model.UiPreference;
import com.lt.plugin.yilan.model.YiLanConfig;
import com.yilan.sdk.entity.MediaInfo;
import com.yilan.sdk.player.UserCallback;
import com.yilan.sdk.player.entity.PlayData;
import com.yilan.sdk.ui.YLUIInit;
import com.yilan.sdk.ui.ad.entity.AdEntity;
import com.yilan.sdk.ui.configs.AdListener;
import com.yilan.sdk.ui.configs.AdVideoCallback;
import com.yilan.sdk.ui.configs.CommentConfig;
import com.yilan.sdk.ui.configs.FeedConfig;
import com.yilan.sdk.ui.configs.LittleVideoConfig;
import com.yilan.sdk.ui.configs.YLUIConfig;
import com.yilan.sdk.ui.video.VideoActivity;
import com.yilan.sdk.user.YLUser;

import org.json.JSONObject;

public class YiLan implements PluginModule {

    /**
     * Set to true only at the end of a successful init; nothing here sets it back to false.
     */
    private boolean initialized = false;
    /**
     * The host callback given to setListener, which is shared by every SDK listener through
     * sendEvent. It is null before setListener and after removeListener, and a later setListener
     * call replaces it.
     */
    private PluginCallback callback;

    /**
     * Sends error code 1 and returns true, so the caller returns at once; each of the seven public
     * methods from shortVideo to getToken begins with this check.
     */
    private boolean rejectIfNotInitialized(PluginCallback callback) {
        if (!initialized) {
            PluginResults.sendResult(1, "has not been initialized", callback);
            return true;
        }
        return false;
    }

    /**
     * Emits a three-entry map of action, message and video_id under the module name; when no
     * listener is stored, the event is dropped with no error.
     */
    void sendEvent(String module, String event, String data, String vid) {
        if (callback != null) {
            PluginResults.emit(module, PluginUtils.newMap(3)
                    .put("action", event)
                    .put("message", data)
                    .put("video_id", vid)
                    .build(), callback);
        }
    }

    public void init(JSONObject param, PluginContext context, PluginCallback callback) {
        // Parses the whole parameter object through its JSON text; if parsing yields null, init
        // returns without sending any result and initialized stays false.
        YiLanConfig config = PluginUtils.fromJson(param.toString(), YiLanConfig.class);
        if (config == null) {
            return;
        }
        // Both values are needed; a missing one answers code 1, the same code used for an
        // uninitialized module, and the SDK is not built.
        if (TextUtils.isEmpty(config.accessKey) || TextUtils.isEmpty(config.accessToken)) {
            PluginResults.sendResult(1, "missing accessKey or accessToken", callback);
            return;
        }
        // The SDK is built with the host's Application, not with the plugin context itself.
        YLUIInit.getInstance()
                .setApplication(context.getApplication())
                .setAccessKey(config.accessKey)
                .setAccessToken(config.accessToken)
                .build();

        // The UI preferences are optional; when they are absent, the YLUIConfig setters below are
        // not called at all.
        if (config.uiPreference != null) {
            UiPreference ui = config.uiPreference;
            CommentConfig.CommentType littleCommentType;
            // The numeric setting is mapped as follows: 0 hides comments, 1 shows the list, and
            // any other value, such as 2 or -1, shows all comments.
            if (ui.littleComment == 0) {
                littleCommentType = CommentConfig.CommentType.DISMISS_COMMENT;
            } else if (ui.littleComment == 1) {
                littleCommentType = CommentConfig.CommentType.SHOW_COMMENT_LIST;
            } else {
                littleCommentType = CommentConfig.CommentType.SHOW_COMMENT_ALL;
            }
            CommentConfig.CommentType shortCommentType;
            // The same mapping is applied to the single-column comment setting: 0 dismisses, 1
            // lists, anything else shows all.
            if (ui.shortComment == 0) {
                shortCommentType = CommentConfig.CommentType.DISMISS_COMMENT;
            } else if (ui.shortComment == 1) {
                shortCommentType = CommentConfig.CommentType.SHOW_COMMENT_LIST;
            } else {
                shortCommentType = CommentConfig.CommentType.SHOW_COMMENT_ALL;
            }
            YLUIConfig.getInstance()
                    .littleLikeShow(ui.littleLikeShow)    //左滑视频，点赞显示开关
                    .littleShareShow(ui.littleShareShow)    //左滑视频，分享显示开关
                    .littleComment(littleCommentType)    //左滑视频，评论显示方式
                    .videoLikeShow(ui.shortLikeShow)   //单列视频，点赞显示开关
                    .videoShareShow(ui.shortShareShow)     //单列视频，分享显示开关
                    .videoComment(shortCommentType)   //单列视频，评论显示方式
                    .followAvailable(ui.followAvailable) //关注功能总开关
                    .followChannelAvailable(ui.followChannelAvailable)
                    .feedAvatarClickable(ui.feedAvatarClickable);   //频道Item中头像是否可点击
        }
        // The module is marked ready only after the SDK build and the UI configuration, so an
        // early return above leaves every guarded method rejecting calls.
        initialized = true;
        PluginResults.sendResult(0, "", callback);
    }

    public void setListener(JSONObject jsonObject, PluginContext context, final PluginCallback callback) {
        // All listeners registered below read this field when they fire, not the callback
        // parameter, so a later setListener redirects events from listeners that are already
        // registered.
        this.callback = callback;
        FeedConfig.getInstance()
                .setUserCallback(new UserCallback() {
                    @Override
                    public boolean event(int state, PlayData playData, int i1) {
                        // Only the six state numbers below are forwarded, each with the label
                        // shown; any other state is ignored. A null playData is sent as an empty
                        // message and an empty video id.
                        switch (state) {
                            case 1:
                                sendEvent("ShortVideo", "STATE_PREPARED", playData != null? PluginUtils.toJson(playData):"", playData != null? playData.getVideoId():"");
                                break;
                            case 2:
                                sendEvent("ShortVideo", "STATE_PLAYING", playData != null? PluginUtils.toJson(playData):"", playData != null? playData.getVideoId():"");
                                break;
                            case 3:
                                sendEvent("ShortVideo", "STATE_PAUSED", playData != null? PluginUtils.toJson(playData):"", playData != null? playData.getVideoId():"");
                                break;
                            case 12:
                                sendEvent("ShortVideo", "STATE_RESUMED", playData != null? PluginUtils.toJson(playData):"", playData != null? playData.getVideoId():"");
                                break;
                            case 6:
                                sendEvent("ShortVideo", "STATE_COMPLETE", playData != null? PluginUtils.toJson(playData):"", playData != null? playData.getVideoId():"");
                                break;
                            case 8:
                                sendEvent("ShortVideo", "STATE_ERROR", playData != null? PluginUtils.toJson(playData):"", playData != null? playData.getVideoId():"");
                                break;
                        }
                        return false;
                    }
                })
                .setOnItemClickListener(new FeedConfig.OnClickListener() {
                    @Override
                    public boolean onClick(Context context, MediaInfo mediaInfo) {
                        //单列视频item 点击
                        return false;
                    }
                });
        // Same state-to-label mapping as the feed listener, but the events are tagged under the
        // "LittleVideo" module.
        LittleVideoConfig.getInstance()
                .setUserCallback(new UserCallback() {
                    @Override
                    public boolean event(int state, PlayData playData, int i1) {
                        switch (state) {
                            case 1:
                                sendEvent("LittleVideo", "STATE_PREPARED", playData != null? PluginUtils.toJson(playData):"", playData != null? playData.getVideoId():"");
                                break;
                            case 2:
                                sendEvent("LittleVideo", "STATE_PLAYING", playData != null? PluginUtils.toJson(playData):"", playData != null? playData.getVideoId():"");
                                break;
                            case 3:
                                sendEvent("LittleVideo", "STATE_PAUSED", playData != null? PluginUtils.toJson(playData):"", playData != null? playData.getVideoId():"");
                                break;
                            case 12:
                                sendEvent("LittleVideo", "STATE_RESUMED", playData != null? PluginUtils.toJson(playData):"", playData != null? playData.getVideoId():"");
                                break;
                            case 6:
                                sendEvent("LittleVideo", "STATE_COMPLETE", playData != null? PluginUtils.toJson(playData):"", playData != null? playData.getVideoId():"");
                                break;
                            case 8:
                                sendEvent("LittleVideo", "STATE_ERROR", playData != null? PluginUtils.toJson(playData):"", playData != null? playData.getVideoId():"");
                                break;
                        }
                        return false;
                    }
                });

        // Ad-video events carry no video id, so an empty string is sent; the entity, if present,
        // becomes the JSON message.
        LittleVideoConfig.getInstance().setAdVideoCallback(new AdVideoCallback() {
            @Override
            public void onVideoLoad(AdEntity adEntity) {
                sendEvent("LittleVideo", "VideoLoad", adEntity != null? PluginUtils.toJson(adEntity):"", "");
            }

            @Override
            public void onVideoError(int code, AdEntity adEntity) {
                // The error code is not included in the emitted event; only the entity's JSON is
                // sent.
                sendEvent("LittleVideo", "VideoError", adEntity != null? PluginUtils.toJson(adEntity):"", "");
            }

            @Override
            public void onVideoAdStartPlay(AdEntity adEntity) {
                sendEvent("LittleVideo", "VideoAdStartPlay", adEntity != null? PluginUtils.toJson(adEntity):"", "");
            }

            @Override
            public void onVideoAdPaused(AdEntity adEntity) {
                sendEvent("LittleVideo", "VideoAdPaused", adEntity != null? PluginUtils.toJson(adEntity):"", "");
            }

            @Override
            public void onVideoAdContinuePlay(AdEntity adEntity) {
                sendEvent("LittleVideo", "VideoAdContinuePlay", adEntity != null? PluginUtils.toJson(adEntity):"", "");
            }

            @Override
            public void onVideoAdComplete(AdEntity adEntity) {
                sendEvent("LittleVideo", "VideoAdComplete", adEntity != null? PluginUtils.toJson(adEntity):"", "");
            }
        });

        // Each override first calls the base AdListener method and then emits a JSON message
        // holding ylID, reqId and type under the "AdListener" module.
        YLUIConfig.getInstance().setAdListener(new AdListener() {

            @Override
            public void onAdClick(String ylId, String reqId, int type) {
                super.onAdClick(ylId, reqId, type);
                String data = PluginUtils.toJson(PluginUtils.newMap(3).put("ylID",ylId).put("reqId",reqId).put("type",type).build());
                sendEvent("AdListener", "onAdClick", data, "");
            }

            @Override
            public void onAdShow(String ylId, String reqId, int type) {
                super.onAdShow(ylId, reqId, type);
                String data = PluginUtils.toJson(PluginUtils.newMap(3).put("ylID",ylId).put("reqId",reqId).put("type",type).build());
                sendEvent("AdListener", "onAdShow", data, "");
            }

            @Override
            public void onPlay(String ylId, String reqId, int type) {
                super.onPlay(ylId, reqId, type);
                String data = PluginUtils.toJson(PluginUtils.newMap(3).put("ylID",ylId).put("reqId",reqId).put("type",type).build());
                sendEvent("AdListener", "onPlay", data, "");
            }

            @Override
            public void onPause(String ylId, String reqId, int type) {
                super.onPause(ylId, reqId, type);
                String data = PluginUtils.toJson(PluginUtils.newMap(3).put("ylID",ylId).put("reqId",reqId).put("type",type).build());
                sendEvent("AdListener", "onPause", data, "");
            }

            @Override
            public void onError(String ylId, String reqId, int type, String msg) {
                super.onError(ylId, reqId, type, msg);
                // The payload has the same three keys as the other ad events; msg is not added to
                // it.
                String data = PluginUtils.toJson(PluginUtils.newMap(3).put("ylID",ylId).put("reqId",reqId).put("type",type).build());
                sendEvent("AdListener", "onError", data, "");
            }

            @Override
            public void onComplete(String ylId, String reqId, int type) {
                super.onComplete(ylId, reqId, type);
                String data = PluginUtils.toJson(PluginUtils.newMap(3).put("ylID",ylId).put("reqId",reqId).put("type",type).build());
                sendEvent("AdListener", "onComplete", data, "");
            }
        });


        // Answers code 0 once all the listeners are registered; unlike the other sendResult calls
        // in this class, this one passes an extra true argument.
        PluginResults.sendResult(0, "", callback, true);
    }

    public void removeListener(JSONObject jsonObject, PluginContext context, PluginCallback callback) {
        // Clearing the field makes sendEvent drop events from every listener, including the
        // LittleVideo user callback and the ad listener, which are not unregistered here.
        this.callback = null;
        FeedConfig.getInstance().setUserCallback(null);
        LittleVideoConfig.getInstance().setAdVideoCallback(null);
        PluginResults.sendResult(0, "", callback);
    }

    public void shortVideo(JSONObject param, PluginContext context, PluginCallback callback) {
        if (rejectIfNotInitialized(callback)) {
            return;
        }
        // A null parse result returns without any answer to the host; nothing is launched.
        ShortVideoParams params = PluginUtils.fromJson(param.toString(), ShortVideoParams.class);
        if (params == null) {
            return;
        }
        // The player style is written to the shared FeedConfig before the screen starts, so it
        // also applies to any later feed screen until it is changed again.
        FeedConfig.getInstance().setPlayerStyle(params.playerStyle);
        Intent intent = new Intent(context, ShortVideoActivity.class);
        // The title travels as the "k_title" extra, the same key that littleKuaishouVideo uses.
        intent.putExtra("k_title", params.title);
        context.startActivity(intent);
        // Code 0 means the screen was launched, not that any video has played.
        PluginResults.sendResult(0, "", callback);
    }

    /**
     * Takes no parameters from the JSON; it only requires a successful init.
     */
    public void littleTiktokVideo(JSONObject jsonObject, PluginContext context, PluginCallback callback) {
        if (rejectIfNotInitialized(callback)) {
            return;
        }
        Intent intent = new Intent(context, LittleTiktokVideoActivity.class);
        context.startActivity(intent);
        PluginResults.sendResult(0, "", callback);
    }

    public void littleKuaishouVideo(JSONObject param, PluginContext context, PluginCallback callback) {
        if (rejectIfNotInitialized(callback)) {
            return;
        }
        // Only the title is read from the parsed parameters; a null parse returns without any
        // answer to the host.
        LittleKuaishouParams params = PluginUtils.fromJson(param.toString(), LittleKuaishouParams.class);
        if (params == null) {
            return;
        }
        Intent intent = new Intent(context, LittleKuaishouVideoActivity.class);
        intent.putExtra("k_title", params.title);
        context.startActivity(intent);
        PluginResults.sendResult(0, "", callback);
    }

    public void play(JSONObject param, PluginContext context, PluginCallback callback) {
        if (rejectIfNotInitialized(callback)) {
            return;
        }
        PlayParams params = PluginUtils.fromJson(param.toString(), PlayParams.class);
        if (params == null) {
            return;
        }
        // The video id is passed straight to the SDK's own VideoActivity; it is not checked for
        // being present or non-empty.
        VideoActivity.start(context, params.videoId);
        PluginResults.sendResult(0, "", callback);
    }

    public void login(JSONObject param, PluginContext context, PluginCallback callback) {
        if (rejectIfNotInitialized(callback)) {
            return;
        }
        LoginParams params = PluginUtils.fromJson(param.toString(), LoginParams.class);
        if (params == null) {
            return;
        }
        // The four profile fields are passed in the order nickName, avatar, phone, userId, and any
        // of them may be null if it was missing from the JSON.
        YLUser.getInstance().login(params.nickName, params.avatar, params.phone, params.userId);
        PluginResults.sendResult(0, "", callback);
    }

    public void logout(JSONObject jsonObject, PluginContext context, PluginCallback callback) {
        if (rejectIfNotInitialized(callback)) {
            return;
        }
        YLUser.getInstance().logout();
        PluginResults.sendResult(0, "", callback);
    }

    public void getToken(JSONObject jsonObject, PluginContext context, PluginCallback callback) {
        if (rejectIfNotInitialized(callback)) {
            return;
        }
        // Unlike the other methods, this one answers through resolve with a one-entry map, for
        // example {"token": "abc"}, and not with a status code.
        String token = YLUser.getInstance().getToken();
        PluginResults.resolve(PluginUtils.newMap(1).put("token", token).build(), callback);
    }
}
