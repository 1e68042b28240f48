/*
 * Holds the keys and optional UI settings read from init's parameters.
 */
package com.lt.plugin.yilan.model;

/**
 * init 的参数
 */
public class YiLanConfig {
    public String accessKey;
    public String accessToken;
    public UiPreference uiPreference;
}
