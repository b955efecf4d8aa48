/*
 * Sends analytics events, one method per event, each pairing a fixed event name and fixed keys
 * from AppUtils.unscramble with the caller's values. Most methods start from Analytics.event, fill
 * parameters inside apply and finish with build(). reportType instead goes through EventBuilder
 * and sendWithOptions. Several methods also attach ServerConfig.getServerUrl(), which is read
 * again on every call. The object holds no state, and reportRouted is the only method that calls
 * the others, choosing between reportCodedFailure and reportError.
 */
package app.analytics4

import com.normetra.app.live.lib_commons.model.UserInfo
import app.util3.AppUtils
import app.analytics2.EventBuilder
import app.diagnostics.ServerConfig
import app.analytics.Analytics

/**
 * Every report method casts the result of Analytics.scene to EventParams, so a different
 * returned type throws ClassCastException at the call site.
 */
object AnalyticsReporter {

    @JvmStatic
    fun reportWarning(code: Int, text: String?, error: String?) {
        // Text is passed in unchanged, so a null text reaches put as null, while a null error is
        // replaced by the unscramble fallback. The code is written as its decimal string, e.g. 503
        // becomes "503".
        Analytics.event(AppUtils.unscramble("fl_rorte_onirsga")).apply {
            put(AppUtils.unscramble("mgs"), text)
            put(AppUtils.unscramble("dliec_itdn"), ServerConfig.getServerUrl())
            put(AppUtils.unscramble("scnee"), error ?: AppUtils.unscramble(""))
            put(AppUtils.unscramble("code"), "$code")
        }.build()
    }

    @JvmStatic
    fun reportText(text: String?) {
        // Both keys are always written, and a null text gets the unscramble fallback.
        Analytics.event(AppUtils.unscramble("p__rbrneeodnroih")).apply {
            put(AppUtils.unscramble("mgs"), text ?: AppUtils.unscramble(""))
            put(AppUtils.unscramble("dliec_itdn"), ServerConfig.getServerUrl())
        }.build()
    }

    @JvmStatic
    fun reportFlow(to: String?) {
        // The parameter named to is stored under the from key, and null becomes the fallback
        // value.
        Analytics.event(AppUtils.unscramble("bp__nnpdsneiiohkt_b")).apply {
            put(AppUtils.unscramble("from"), to ?: AppUtils.unscramble(""))
        }.build()
    }

    @JvmStatic
    fun reportTarget(from: String?, to: String) {
        // The signature makes to non-null, so only from needs a fallback.
        Analytics.event(AppUtils.unscramble("l__tncogeeiaegarp")).apply {
            put(AppUtils.unscramble("from"), from ?: AppUtils.unscramble(""))
            put(AppUtils.unscramble("l_oonimegd"), to)
        }.build()
    }

    @JvmStatic
    fun reportTagged(id: Int, tag: String?) {
        // id.toString() produces the same decimal text as the "$code" templates elsewhere, e.g. -1
        // becomes "-1".
        Analytics.event(AppUtils.unscramble("p_nhoulciengso_")).apply {
            put(AppUtils.unscramble("scnee"), tag ?: AppUtils.unscramble(""))
            put(AppUtils.unscramble("code"), id.toString())
        }.build()
    }

    @JvmStatic
    fun reportType(type: String?) {
        // Unlike the other methods, this builds through EventBuilder and sends with all four
        // sendWithOptions flags set to true. A null type is passed to putParam as is.
        EventBuilder(AppUtils.unscramble("rtigsree")).apply {
            putParam(AppUtils.unscramble("type"), type)
        }.sendWithOptions(true, true, true, true)
    }

    @JvmStatic
    fun reportStatus(code: Int, text: String, error: String?) {
        // Uses the same keys as reportWarning, but the signature makes text non-null, so it needs
        // no fallback.
        Analytics.event(AppUtils.unscramble("g_not_ugrisrreoel")).apply {
            put(AppUtils.unscramble("mgs"), text)
            put(AppUtils.unscramble("dliec_itdn"), ServerConfig.getServerUrl())
            put(AppUtils.unscramble("scnee"), error ?: AppUtils.unscramble(""))
            put(AppUtils.unscramble("code"), "$code")
        }.build()
    }

    @JvmStatic
    fun reportTaggedCode(id: Int, tag: String?) {
        // Takes the same parameters and writes the same keys as reportTagged; only the event name
        // differs.
        Analytics.event(AppUtils.unscramble("t_nhoulcidrgsi_")).apply {
            put(AppUtils.unscramble("scnee"), tag ?: AppUtils.unscramble(""))
            put(AppUtils.unscramble("code"), id.toString())
        }.build()
    }

    @JvmStatic
    fun reportNotice(code: Int, text: String?, error: String?) {
        // Unlike reportWarning, this also replaces a null text, so all four values are non-null.
        Analytics.event(AppUtils.unscramble("p_noe_hgrinrrooel")).apply {
            put(AppUtils.unscramble("mgs"), text ?: AppUtils.unscramble(""))
            put(AppUtils.unscramble("dliec_itdn"), ServerConfig.getServerUrl())
            put(AppUtils.unscramble("scnee"), error ?: AppUtils.unscramble(""))
            put(AppUtils.unscramble("code"), "$code")
        }.build()
    }

    @JvmStatic
    fun reportUserEvent(info: UserInfo?, error: String?, code: Int) {
        Analytics.event(AppUtils.unscramble("g_nuoulcitsgse_")).apply {
            // Only the uid is taken from UserInfo, and both a null info and a null uid give the
            // fallback.
            put(AppUtils.unscramble("udi"), info?.uid ?: AppUtils.unscramble(""))
            put(AppUtils.unscramble("dliec_itdn"), ServerConfig.getServerUrl())
            put(AppUtils.unscramble("scnee"), error ?: AppUtils.unscramble(""))
            put(AppUtils.unscramble("code"), "$code")
        }.build()
    }

    @JvmStatic
    fun reportSource(from: String?) {
        // from has no fallback, so null reaches put unchanged; reportFrom and reportOrigin do the
        // same.
        Analytics.event(AppUtils.unscramble("oatbnk_pcbt_")).apply {
            put(AppUtils.unscramble("from"), from)
        }.build()
    }

    @JvmStatic
    fun reportFrom(from: String?) {
        Analytics.event(AppUtils.unscramble("l_cbi_tgen_tgoedno")).apply {
            put(AppUtils.unscramble("from"), from)
            // This value is a fixed unscrambled constant, not caller input.
            put(AppUtils.unscramble("scnee"), AppUtils.unscramble("c_octkesererh"))
        }.build()
    }

    @JvmStatic
    fun reportError(code: Int, text: String?, action: String, error: String?) {
        Analytics.event(AppUtils.unscramble("fooeaknr_rb_ooigrelc")).apply {
            put(AppUtils.unscramble("mgs"), text ?: AppUtils.unscramble(""))
            // The signature makes action non-null, and it is stored under its own key.
            put(AppUtils.unscramble("ext0"), action)
            put(AppUtils.unscramble("dliec_itdn"), ServerConfig.getServerUrl())
            put(AppUtils.unscramble("scnee"), error ?: AppUtils.unscramble(""))
            put(AppUtils.unscramble("code"), "$code")
        }.build()
    }

    @JvmStatic
    fun reportOrigin(from: String?) {
        Analytics.event(AppUtils.unscramble("ogb__annitpat")).apply {
            put(AppUtils.unscramble("from"), from)
        }.build()
    }

    @JvmStatic
    fun reportPath(path: String?, detail: String?) {
        Analytics.event(AppUtils.unscramble("l_e_onaeatgt_ndombniglgeir")).apply {
            put(AppUtils.unscramble("path"), path ?: AppUtils.unscramble(""))
            // Only path gets a fallback, so detail may be passed as null.
            put(AppUtils.unscramble("biahvreo"), detail)
        }.build()
    }

    @JvmStatic
    fun reportCodedFailure(code: Int, message: String, action: String?, error: String, location: String?) {
        // The signature makes message and error non-null, and only action and location get the
        // fallback.
        Analytics.event(AppUtils.unscramble("geirggo_elroool_rn")).apply {
            put(AppUtils.unscramble("code"), message)
            put(AppUtils.unscramble("mgs"), action ?: AppUtils.unscramble(""))
            put(AppUtils.unscramble("ext0"), error)
            put(AppUtils.unscramble("dliec_itdn"), ServerConfig.getServerUrl())
            put(AppUtils.unscramble("scnee"), location ?: AppUtils.unscramble(""))
            put(AppUtils.unscramble("code"), "$code")
        }.build()
    }

    @JvmStatic
    fun reportUserAction(info: UserInfo?, error: String?, code: Int) {
        Analytics.event(AppUtils.unscramble("fl_sian_cutgso")).apply {
            // Writes the same keys as reportUserEvent; only the event name differs.
            put(AppUtils.unscramble("udi"), info?.uid ?: AppUtils.unscramble(""))
            put(AppUtils.unscramble("dliec_itdn"), ServerConfig.getServerUrl())
            put(AppUtils.unscramble("scnee"), error ?: AppUtils.unscramble(""))
            put(AppUtils.unscramble("code"), "$code")
        }.build()
    }

    @JvmStatic
    fun reportRouted(kind: Int, source: String?, error: String?, location: String?) {
        // Kotlin's == is null-safe, so a null source takes the else branch. On a match,
        // reportCodedFailure receives error as its action and the constant as its error. Otherwise
        // reportError receives error as its text, the constant as its action and location as its
        // error. E.g. with source null and error "x", the call is reportError(kind, "x", constant,
        // location).
        if (AppUtils.unscramble("geoglo") == source) {
            reportCodedFailure(
                kind,
                AppUtils.unscramble(""),
                error,
                AppUtils.unscramble("opg_oanl_iriu"),
                location
            )
        } else reportError(kind, error, AppUtils.unscramble("opg_oanl_iriu"), location)
    }
}
