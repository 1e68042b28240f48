/*
 * Holds the player style and title read from shortVideo's parameters.
 */
package com.lt.plugin.yilan.model;

/**
 * shortVideo 的参数
 */
public class ShortVideoParams {
    public int playerStyle;
    public String title;
}
