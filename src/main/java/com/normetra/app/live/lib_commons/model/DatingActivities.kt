package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName

/** The activities of the user config: the timed gift, the recharge activity and the low-price recharge activity. */
class DatingActivities(
    @SerializedName("live_melde_lor")
    val liveMeldeLor: LiveMeldeLor? = null,
    @SerializedName("recharge_act")
    var rechargeAct: RechargeAct? = null,
    @SerializedName("lpfr_act")
    var lpfrAct: LowPayAct? = null
)
