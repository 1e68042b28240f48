package com.lt.plugin.yilan.model;

/**
 * play 的参数
 */
public class PlayParams {
    public String videoId;
}
