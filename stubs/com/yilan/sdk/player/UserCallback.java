// Stand-in for the YiLan SDK, which no registry serves: hears the player's states.
package com.yilan.sdk.player;

import com.yilan.sdk.player.entity.PlayData;

public interface UserCallback {

    boolean event(int state, PlayData data, int extra);
}
