/*
 * Supplies one app call's parameters: ShareUtil.buildShareBundle for the primary bundle and
 * kg_2.jv for the fallback, both from the call id and content, with the best-effort argument
 * always false.
 */
package app.share.dialog

import android.os.Bundle
import app.share.util.ShareUtil
import com.facebook.share.model.ShareContent
import kotlin.jvm.internal.kg_2
import platform.CurrencyType
import platform.GameSession

class MessageDialogParamsSupplier(
    private val appCall: CurrencyType,
    private val content: ShareContent<*, *>
) : GameSession.Callback2 {
    override fun getParameters(): Bundle {
        return ShareUtil.buildShareBundle(appCall.getCallId(), content, false)
    }

    override fun getFallbackParameters(): Bundle {
        return kg_2.jv(appCall.getCallId(), content, false)
    }
}
