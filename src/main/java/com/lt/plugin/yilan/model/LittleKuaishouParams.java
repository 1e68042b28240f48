/*
 * Holds the title read from littleKuaishouVideo's JSON parameters.
 */
package com.lt.plugin.yilan.model;

/**
 * littleKuaishouVideo 的参数
 */
public class LittleKuaishouParams {
    public String title;
}
