package com.lt.plugin.yilan.model;

/**
 * 界面设置; littleComment and shortComment: 0 hides comments, 1 shows the list only, other values
 * show all.
 */
public class UiPreference {
    public boolean littleLikeShow;
    public boolean littleShareShow;
    public int littleComment;
    public boolean shortLikeShow;
    public boolean shortShareShow;
    public int shortComment;
    public boolean followAvailable;
    public boolean followChannelAvailable;
    public boolean feedAvatarClickable;
}
