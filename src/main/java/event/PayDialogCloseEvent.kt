package event

import com.normetra.app.live.lib_commons.model.pay.EventScene

/** Posted when the recharge dialog closes: how often it was shown, and for which scene. */
class PayDialogCloseEvent {
    var showCount: Int = 0
    var scene: EventScene? = null
}
