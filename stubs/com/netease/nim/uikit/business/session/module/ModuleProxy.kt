package com.netease.nim.uikit.business.session.module

import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * Stand-in for the IM UI kit's session module proxy (the UI kit is not served): what a chat screen
 * does for its message list and input panels, as ChatFragment implements it.
 */
interface ModuleProxy {
    /** Sends a message; needToJudgeBlock asks for the block-list check first. */
    suspend fun sendMessage(message: IMMessage?, needToJudgeBlock: Boolean): Boolean?

    fun resendMessage(message: IMMessage?)

    fun saveMessageDraft(message: IMMessage?): Boolean

    fun onFindMessageDraft(message: IMMessage?)

    fun onInputPanelExpand()

    fun shouldCollapseInputPanel(keyBoardStatusChange: Boolean)

    fun isLongClickEnabled(): Boolean

    fun isMessageHideTime(message: IMMessage?): Boolean

    fun setCallFrom()
}
