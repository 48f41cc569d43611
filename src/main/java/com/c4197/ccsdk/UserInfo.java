/*
 * Plain holder of a user's id, names, token and phone.
 */
package com.c4197.ccsdk;

public class UserInfo {
    public String uid;
    public String displayName;
    public String userName;
    public String token;
    public String phone;
}
