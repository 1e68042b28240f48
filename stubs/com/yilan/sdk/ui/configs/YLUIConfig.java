// Stand-in for the YiLan SDK, which no registry serves: the UI settings and the ad listener.
package com.yilan.sdk.ui.configs;

public class YLUIConfig {

    private static final YLUIConfig INSTANCE = new YLUIConfig();

    private boolean littleLikeShow;
    private boolean littleShareShow;
    private CommentConfig.CommentType littleComment;
    private boolean videoLikeShow;
    private boolean videoShareShow;
    private CommentConfig.CommentType videoComment;
    private boolean followAvailable;
    private boolean followChannelAvailable;
    private boolean feedAvatarClickable;
    private AdListener adListener;

    public static YLUIConfig getInstance() {
        return INSTANCE;
    }

    public YLUIConfig littleLikeShow(boolean show) {
        littleLikeShow = show;
        return this;
    }

    public YLUIConfig littleShareShow(boolean show) {
        littleShareShow = show;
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
        videoLikeShow = show;
        return this;
    }

    public YLUIConfig videoShareShow(boolean show) {
        videoShareShow = show;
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
        followAvailable = available;
        return this;
    }

    public YLUIConfig followChannelAvailable(boolean available) {
        followChannelAvailable = available;
        return this;
    }

    public YLUIConfig feedAvatarClickable(boolean clickable) {
        feedAvatarClickable = clickable;
        return this;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }
}
