/*
 * Sign-in state that Gson reads from status, countdown_sec and show_entrance. It checks whether
 * sign-in is available (status 1) and whether the entrance shows (show_entrance 1).
 */
package com.normetra.app.live.lib_commons.model.signin

import com.google.gson.annotations.SerializedName

import app.util3.AppUtils.Companion.scramble

/**
 * 签到状态
 */
data class SignInStatus(
    @SerializedName("status")
    var status: Int = SIGN_IN_INVISIBLE,//签到状态
    @SerializedName("countdown_sec")
    var sec: Int = 0,//倒计时，单位为秒
    @SerializedName("show_entrance")
    var showEntrance: Int = 0//1为显示签到入口
) {
    override fun toString(): String = scramble("Snuaits=atItSs(suntg")+
            "$status"+scramble(",= ecs")+
            "$sec"+scramble(",wa neE=rohtcsn")+
            "$showEntrance"+
            ")"

    /**
     * It is declared in the body, so it is left out of the data class's equals, hashCode, copy and
     * toString.
     */
    var isCheckIn = false

    fun showSignIn() = status == SIGN_IN_CAN

    fun showSignInEntrance() = showEntrance == 1

    companion object {
        const val SIGN_IN_INVISIBLE = 0//为不显示
        const val SIGN_IN_CAN = 1//为可以签到
        const val SIGN_IN_ALREADY = 2//已经签到
    }
}
