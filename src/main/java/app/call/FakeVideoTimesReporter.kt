/*
 * Shared callback that, given a non-null value, stores its times in KvStore under a fixed key, and
 * logs a fixed line on every call, null included.
 */
package app.call

import app.storage.KvStore
import app.util3.Logger2
import app.util3.StringFieldHelper
import com.normetra.app.live.lib_commons.model.FakeVideoTimes

@JvmField
public val FakeVideoTimesReporter: Function1<FakeVideoTimes?, Unit> = {
    if (it != null) {
        KvStore.putValue(it.times, StringFieldHelper.decode("fv_i_caegoefnkdoi"))
    }
    Logger2.log(
        StringFieldHelper.decode("FaeeCwaVliedoklMl"),
        StringFieldHelper.decode("cmeocnaeeuice odsuVkssFs")
    )
}
