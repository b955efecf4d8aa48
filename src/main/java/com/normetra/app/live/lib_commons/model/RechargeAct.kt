package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName

/** The recharge activity of the user config; its type changes when the server announces a new one. */
class RechargeAct(
    @SerializedName("act_type")
    var actType: Int = 0
)
