package com.normetra.app.live.msg.nimsdk.customcmd;

/**
 * 刷新搜索入口
 */
public final class RefreshSearchEntranceCmd extends NotificationCmd {

}
