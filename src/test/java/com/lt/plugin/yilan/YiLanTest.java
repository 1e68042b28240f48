/*
 * Drives YiLan's page-facing methods by reflection, the way the host does, and gathers each JSON
 * result the page gets in a list. The results are compared with the SDK singletons (FeedConfig,
 * LittleVideoConfig, YLUIConfig), the token calls and the activities started. The tests cover
 * rejection before init, the key check, the comment-setting mapping, unreadable parameters,
 * player-state and ad events sent through setListener, silencing after removeListener, opening
 * each screen, and the login token.
 */
package com.lt.plugin.yilan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lt.plugin.PluginCallback;
import com.lt.plugin.PluginContext;
import com.lt.plugin.R;
import com.yilan.sdk.player.UserCallback;
import com.yilan.sdk.player.entity.PlayData;
import com.yilan.sdk.ui.ad.entity.AdEntity;
import com.yilan.sdk.ui.configs.AdListener;
import com.yilan.sdk.ui.configs.CommentConfig.CommentType;
import com.yilan.sdk.ui.configs.FeedConfig;
import com.yilan.sdk.ui.configs.LittleVideoConfig;
import com.yilan.sdk.ui.configs.YLUIConfig;
import com.yilan.sdk.ui.video.VideoActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YiLanTest {

    /**
     * The plain success result: code 0, empty message, and keep false.
     */
    private static final String OK = "{\"code\":0,\"message\":\"\",\"keep\":false}";
    /**
     * An unclosed JSON prefix; callers finish it with "}" or add more fields and then "}".
     */
    private static final String KEYS = "{\"accessKey\": \"k\", \"accessToken\": \"t\"";

    private final YiLan yiLan = new YiLan();
    private final List<String> results = new ArrayList<>();
    private final PluginCallback page = results::add;
    private PluginContext host;

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(PluginContext.class).setup().get();
    }

    /** Calls the method as the host does and gives what the page got from it. */
    private String call(String method, String json) throws Exception {
        // Clearing first means only this call's results come back, joined by newlines, and an
        // empty string means the callback was never called.
        results.clear();
        // A failure thrown inside the method reaches the test wrapped in
        // InvocationTargetException.
        YiLan.class.getMethod(method, JSONObject.class, PluginContext.class, PluginCallback.class)
                .invoke(yiLan, new JSONObject(json), host, page);
        return String.join("\n", results);
    }

    private void init() throws Exception {
        assertEquals(OK, call("init", KEYS + "}"));
    }

    /**
     * Builds the expected emitted event with keep true. message is inserted as it stands, so
     * callers pass JSON that is already escaped, such as {\"videoId\":\"v1\"}.
     */
    private static String event(String module, String action, String message, String videoId) {
        return "{\"module\":\"" + module + "\",\"data\":{\"action\":\"" + action + "\",\"message\":\""
                + message + "\",\"video_id\":\"" + videoId + "\"},\"keep\":true}";
    }

    /**
     * Takes the next started intent, checks that it names the expected class, and builds that
     * screen with setup so its create and resume steps run.
     */
    private Activity open(Class<?> screen) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().get();
    }

    @Test
    public void callsBeforeInitAreRejectedButListenersAreNot() throws Exception {
        for (String method : new String[] {"shortVideo", "littleTiktokVideo", "littleKuaishouVideo", "play", "login", "logout", "getToken"}) {
            // The method name is the assertion message, so a failure shows which call was not
            // rejected.
            assertEquals(method, "{\"code\":1,\"message\":\"has not been initialized\",\"keep\":false}", call(method, "{}"));
        }
        assertNull(shadowOf(host).getNextStartedActivity());
        // setListener works without init, and its keep true tells the page to go on listening.
        assertEquals("{\"code\":0,\"message\":\"\",\"keep\":true}", call("setListener", "{}"));
        assertEquals(OK, call("removeListener", "{}"));
    }

    @Test
    public void initNeedsBothKeys() throws Exception {
        String missing = "{\"code\":1,\"message\":\"missing accessKey or accessToken\",\"keep\":false}";
        // An empty accessKey and a missing accessToken give the same message.
        assertEquals(missing, call("init", "{\"accessKey\": \"\", \"accessToken\": \"t\"}"));
        assertEquals(missing, call("init", "{\"accessKey\": \"k\"}"));
        // A rejected init leaves the plug-in uninitialized.
        assertTrue(call("getToken", "{}").contains("has not been initialized"));
    }

    @Test
    public void initMapsCommentSettings() throws Exception {
        // littleComment 0 maps to DISMISS_COMMENT and shortComment 1 maps to SHOW_COMMENT_LIST.
        call("init", KEYS + ", \"uiPreference\": {\"littleComment\": 0, \"shortComment\": 1}}");
        assertEquals(CommentType.DISMISS_COMMENT, YLUIConfig.getInstance().getLittleComment());
        assertEquals(CommentType.SHOW_COMMENT_LIST, YLUIConfig.getInstance().getVideoComment());
        // Values other than 0 and 1, here -1 and 2, both map to SHOW_COMMENT_ALL.
        call("init", KEYS + ", \"uiPreference\": {\"littleComment\": -1, \"shortComment\": 2}}");
        assertEquals(CommentType.SHOW_COMMENT_ALL, YLUIConfig.getInstance().getLittleComment());
        assertEquals(CommentType.SHOW_COMMENT_ALL, YLUIConfig.getInstance().getVideoComment());
    }

    @Test
    public void unreadableParamsGiveNoResult() throws Exception {
        // A string where an object is expected cannot be parsed, and the result is no callback at
        // all rather than an error result.
        assertEquals("", call("init", "{\"uiPreference\": \"all\"}"));
        init();
        // "big" cannot fill the int playerStyle, so again the page gets nothing.
        assertEquals("", call("shortVideo", "{\"playerStyle\": \"big\"}"));
        assertEquals("", call("littleKuaishouVideo", "{\"title\": {}}"));
        assertEquals("", call("play", "{\"videoId\": []}"));
        assertEquals("", call("login", "{\"userId\": {}}"));
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void playerStatesReachThePage() throws Exception {
        call("setListener", "{}");
        // Codes and action names pair up by index: 1 PREPARED, 2 PLAYING, 3 PAUSED, 12 RESUMED, 6
        // COMPLETE, 8 ERROR.
        int[] codes = {1, 2, 3, 12, 6, 8};
        String[] actions = {"STATE_PREPARED", "STATE_PLAYING", "STATE_PAUSED", "STATE_RESUMED", "STATE_COMPLETE", "STATE_ERROR"};
        // The callbacks are read after setListener, so they are the ones YiLan installed in each
        // config.
        UserCallback[] callbacks = {FeedConfig.getInstance().getUserCallback(), LittleVideoConfig.getInstance().getUserCallback()};
        String[] modules = {"ShortVideo", "LittleVideo"};
        for (int m = 0; m < 2; m++) {
            for (int i = 0; i < codes.length; i++) {
                results.clear();
                callbacks[m].event(codes[i], new PlayData("v1"), 0);
                // The same player states come out of both callbacks, told apart only by the module
                // name.
                assertEquals(event(modules[m], actions[i], "{\\\"videoId\\\":\\\"v1\\\"}", "v1"), String.join("\n", results));
            }
            results.clear();
            // Null play data still gives an event, with an empty message and video_id.
            callbacks[m].event(1, null, 0);
            // Code 5 is not in the mapped list and sends nothing, so only the PREPARED event is
            // expected.
            callbacks[m].event(5, new PlayData("v1"), 0);
            assertEquals(event(modules[m], "STATE_PREPARED", "", ""), String.join("\n", results));
        }
    }

    @Test
    public void adEventsReachThePageWithoutVideoIdOrErrorDetails() throws Exception {
        call("setListener", "{}");
        results.clear();
        // An ad video error reports a message of "{}", with neither the code 3 nor a video id.
        LittleVideoConfig.getInstance().getAdVideoCallback().onVideoError(3, new AdEntity());
        // onError passes on ylID, reqId and type but drops the error text "failed".
        YLUIConfig.getInstance().getAdListener().onError("y", "r", 1, "failed");
        assertEquals(event("LittleVideo", "VideoError", "{}", "") + "\n"
                + event("AdListener", "onError", "{\\\"ylID\\\":\\\"y\\\",\\\"reqId\\\":\\\"r\\\",\\\"type\\\":1}", ""),
                String.join("\n", results));
    }

    @Test
    public void nothingReachesThePageAfterRemoveListener() throws Exception {
        call("setListener", "{}");
        // The references are taken before removal, to show that the old callbacks go silent and
        // are not merely unset.
        UserCallback little = LittleVideoConfig.getInstance().getUserCallback();
        AdListener ads = YLUIConfig.getInstance().getAdListener();
        assertEquals(OK, call("removeListener", "{}"));
        // Removal clears the feed's user callback and the little feed's ad video callback.
        assertNull(FeedConfig.getInstance().getUserCallback());
        assertNull(LittleVideoConfig.getInstance().getAdVideoCallback());
        results.clear();
        little.event(1, new PlayData("v1"), 0);
        ads.onAdShow("y", "r", 1);
        assertTrue(results.isEmpty());
    }

    @Test
    public void shortVideoOpensTitledFeedWithPlayerStyle() throws Exception {
        init();
        assertEquals(OK, call("shortVideo", "{\"playerStyle\": 2, \"title\": \"Feed\"}"));
        // playerStyle 2 from the JSON ends up in the FeedConfig singleton.
        assertEquals(2, FeedConfig.getInstance().getPlayerStyle());
        assertEquals("Feed", open(ShortVideoActivity.class).getTitle());
    }

    @Test
    public void littleTiktokVideoOpensAndBackClosesIt() throws Exception {
        init();
        assertEquals(OK, call("littleTiktokVideo", "{}"));
        Activity screen = open(LittleTiktokVideoActivity.class);
        // The back button finishes the screen.
        screen.findViewById(R.id.btn_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void littleKuaishouVideoOpensTitled() throws Exception {
        init();
        assertEquals(OK, call("littleKuaishouVideo", "{\"title\": \"Little\"}"));
        assertEquals("Little", open(LittleKuaishouVideoActivity.class).getTitle());
    }

    @Test
    public void playOpensVideoWhoseStatesReachThePage() throws Exception {
        init();
        call("setListener", "{}");
        assertEquals(OK, call("play", "{\"videoId\": \"v7\"}"));
        // Clearing after play means only the events from opening the screen are compared.
        results.clear();
        open(VideoActivity.class);
        String message = "{\\\"videoId\\\":\\\"v7\\\"}";
        // The VideoActivity stub reports 1 on create and 2 on resume to the feed callback, so the
        // page gets PREPARED and then PLAYING for v7.
        assertEquals(event("ShortVideo", "STATE_PREPARED", message, "v7") + "\n" + event("ShortVideo", "STATE_PLAYING", message, "v7"),
                String.join("\n", results));
    }

    @Test
    public void loginIssuesTheTokenThatLogoutDrops() throws Exception {
        init();
        call("login", "{\"nickName\": \"Ann\", \"userId\": \"u1\"}");
        // After login, getToken's data holds a non-null token.
        String token = new JSONObject(call("getToken", "{}")).getJSONObject("data").getString("token");
        assertNotNull(token);
        assertEquals(OK, call("logout", "{}"));
        // After logout, getToken still succeeds, but its data is an empty object.
        assertEquals("{\"code\":0,\"data\":{},\"keep\":false}", call("getToken", "{}"));
    }
}
