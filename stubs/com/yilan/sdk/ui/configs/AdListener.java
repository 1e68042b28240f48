// Stand-in for the YiLan SDK, which no registry serves: hears the ads; each method does nothing by default.
package com.yilan.sdk.ui.configs;

public class AdListener {

    public void onAdClick(String ylId, String reqId, int type) {
    }

    public void onAdShow(String ylId, String reqId, int type) {
    }

    public void onPlay(String ylId, String reqId, int type) {
    }

    public void onPause(String ylId, String reqId, int type) {
    }

    public void onError(String ylId, String reqId, int type, String msg) {
    }

    public void onComplete(String ylId, String reqId, int type) {
    }
}
