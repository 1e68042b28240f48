// Stand-in for the YiLan SDK, which no registry serves: the UI settings, of which it keeps the comment types, and the ad listener.
package com.yilan.sdk.ui.configs;

public class YLUIConfig {

    private static final YLUIConfig INSTANCE = new YLUIConfig();

    private CommentConfig.CommentType littleComment;
    private CommentConfig.CommentType videoComment;
    private AdListener adListener;

    public static YLUIConfig getInstance() {
        return INSTANCE;
    }

    /**
     * This stub ignores the like, share, follow and avatar flags and keeps only the comment types
     * and ad listener, while the SDK applies those flags to its screens.
     */
    public YLUIConfig littleLikeShow(boolean show) {
        return this;
    }

    public YLUIConfig littleShareShow(boolean show) {
        return this;
    }

    public YLUIConfig littleComment(CommentConfig.CommentType type) {
        littleComment = type;
        return this;
    }

    public CommentConfig.CommentType getLittleComment() {
        return littleComment;
    }

    public YLUIConfig videoLikeShow(boolean show) {
        return this;
    }

    public YLUIConfig videoShareShow(boolean show) {
        return this;
    }

    public YLUIConfig videoComment(CommentConfig.CommentType type) {
        videoComment = type;
        return this;
    }

    public CommentConfig.CommentType getVideoComment() {
        return videoComment;
    }

    public YLUIConfig followAvailable(boolean available) {
        return this;
    }

    public YLUIConfig followChannelAvailable(boolean available) {
        return this;
    }

    public YLUIConfig feedAvatarClickable(boolean clickable) {
        return this;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }
}
