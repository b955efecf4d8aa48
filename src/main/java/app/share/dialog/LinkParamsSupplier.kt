/*
 * Builds the two parameter bundles for one app call. The primary bundle comes from
 * ShareUtil.buildShareBundle, the fallback bundle from kg_2.jv, and both get the call id, the
 * content and the best-effort flag fixed at construction.
 */
package app.share.dialog

import android.os.Bundle
import app.share.util.ShareUtil
import com.facebook.share.model.ShareContent
import kotlin.jvm.internal.kg_2
import platform.CurrencyType
import platform.GameSession

class LinkParamsSupplier(
    private val appCall: CurrencyType,
    private val content: ShareContent<*, *>,
    private val isBestEffort: Boolean
) : GameSession.Callback2 {
    override fun getParameters(): Bundle {
        return ShareUtil.buildShareBundle(appCall.getCallId(), content, isBestEffort)
    }

    override fun getFallbackParameters(): Bundle {
        return kg_2.jv(appCall.getCallId(), content, isBestEffort)
    }
}
