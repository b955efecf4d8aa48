package com.netease.nim.uikit.business.session.module.list

/**
 * Stand-in for the IM UI kit's message-list user source (the UI kit is not served): what a chat's message list asks
 * for an account's bubble frame, avatar frame (the app's resource items; the UI kit holds them as given) and avatar url. The app's MessageUserInfoProvider implements it;
 * ChatFragment hands that to MessageListPanelEx.
 */
interface MessageListUserInfoProvider {
    fun getChatFrame(accountId: String?): Any?

    fun getAvatarFrame(accountId: String?): Any?

    fun getUserAvatarUrl(account: String?): String
}
