/*
 * Holds the user fields read from login's JSON parameters.
 */
package com.lt.plugin.yilan.model;

/**
 * login 的参数
 */
public class LoginParams {
    public String nickName;
    public String avatar;
    public String phone;
    public String userId;
}
