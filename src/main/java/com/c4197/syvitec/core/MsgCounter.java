package com.c4197.syvitec.core;

/**
 * 未读消息数：系统消息与公告，由消息列表的请求更新，个人中心显示两者之和
 */
public class MsgCounter {

    public static int systemMsgCount;

    public static int noticeMsgCount;
}
