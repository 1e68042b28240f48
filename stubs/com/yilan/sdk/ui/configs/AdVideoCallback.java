// Stand-in for the YiLan SDK, which no registry serves: hears the ad videos of the little video feed.
package com.yilan.sdk.ui.configs;

import com.yilan.sdk.ui.ad.entity.AdEntity;

public interface AdVideoCallback {

    void onVideoLoad(AdEntity adEntity);

    void onVideoError(int code, AdEntity adEntity);

    void onVideoAdStartPlay(AdEntity adEntity);

    void onVideoAdPaused(AdEntity adEntity);

    void onVideoAdContinuePlay(AdEntity adEntity);

    void onVideoAdComplete(AdEntity adEntity);
}
