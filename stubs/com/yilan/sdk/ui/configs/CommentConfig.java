// Stand-in for the YiLan SDK, which no registry serves: how comments show.
package com.yilan.sdk.ui.configs;

public class CommentConfig {

    public enum CommentType {
        DISMISS_COMMENT, SHOW_COMMENT_LIST, SHOW_COMMENT_ALL
    }
}
