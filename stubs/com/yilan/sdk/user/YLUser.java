// Stand-in for the YiLan SDK, which no registry serves and its sign-in service: login issues a fresh token, logout drops it.
package com.yilan.sdk.user;

import java.util.UUID;

public class YLUser {

    private static final YLUser INSTANCE = new YLUser();

    private String token;

    public static YLUser getInstance() {
        return INSTANCE;
    }

    public void login(String nickName, String avatar, String phone, String userId) {
        token = UUID.randomUUID().toString();
    }

    public void logout() {
        token = null;
    }

    /**
     * The signed-in user's token, null when nobody is signed in.
     */
    public String getToken() {
        return token;
    }
}
