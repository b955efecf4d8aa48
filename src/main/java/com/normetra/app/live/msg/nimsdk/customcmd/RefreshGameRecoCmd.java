package com.normetra.app.live.msg.nimsdk.customcmd;

/**
 * 游戏推荐有数据刷新
 */
public final class RefreshGameRecoCmd extends NotificationCmd {

}
