/*
 * Checks a config flag and, when it is on, registers a set of checks with CheckReporter, each
 * paired with its own config flag and a lambda that runs one check. Before any of them are
 * registered, DeviceChecks.initialized is set once under a lock. Every lambda reads that flag when
 * it is invoked and returns false while it is still unset. When the main flag is off, the method
 * only logs and returns. It logs the time taken at the end.
 */
package app.config

import app.anchor.util.AnchorConfigHelper
import app.checks.DeviceChecks
import app.util3.AppUtils
import app.util3.Logger2
import c.a.l.al

/**
 * When enabled in the config, passes each check together with its config flag to
 * [CheckReporter.updateTimerLevel].
 */
object ConfigSyncTask {
    suspend fun sync() {
        // A missing key reads as false, so the checks stay off unless the config turns them on.
        val config = AnchorConfigHelper.fetchConfig(
            AppUtils.unscramble("cgolif_bni"),
            AppUtils.unscramble("fncgtn_oai_xfniu")
        ).getBoolean(AppUtils.unscramble("oapt_nnxei"), false)
        if(!config) {
            Logger2.log(AppUtils.unscramble("ALixtbitinnI"), AppUtils.unscramble("sCAete ncttrhrllurka"))
            return
        }
        val time = System.currentTimeMillis()
        Logger2.log(AppUtils.unscramble("ALixtbitinnI"), AppUtils.unscramble("strta"))
        // The class lock stops two concurrent sync calls from running the initialization together.
        // If al.ab() returns false, the flag stays unset and the next sync tries again.
        synchronized(DeviceChecks::class.java) {
            if (!DeviceChecks.initialized) {
                DeviceChecks.initialized = al.ab()
            }
        }

        // Each call fetches the config again with the same two keys and reads its own flag, which
        // defaults to false. The lambda is only passed here, so it checks the initialized flag at
        // the moment CheckReporter invokes it.
        CheckReporter.updateTimerLevel(AppUtils.unscramble("DEUGB"), AnchorConfigHelper.fetchConfig(AppUtils.unscramble("cgolif_bni"), AppUtils.unscramble("fncgtn_oai_xfniu")).getBoolean(AppUtils.unscramble("c_ee_hdkgucsbi"), false), { if (!DeviceChecks.initialized) false else al.ca() })
        CheckReporter.updateTimerLevel(AppUtils.unscramble("ROOT"), AnchorConfigHelper.fetchConfig(AppUtils.unscramble("cgolif_bni"), AppUtils.unscramble("fncgtn_oai_xfniu")).getBoolean(AppUtils.unscramble("c_ocrkt_soeih"), false), { if (!DeviceChecks.initialized) false else al.da() })
        CheckReporter.updateTimerLevel(AppUtils.unscramble("DESVLEUCREICT_"), AnchorConfigHelper.fetchConfig(AppUtils.unscramble("cgolif_bni"), AppUtils.unscramble("fncgtn_oai_xfniu")).getBoolean(AppUtils.unscramble("c_e_tcdcrsehvs_ecikiuel"), false), { if (!DeviceChecks.initialized) false else al.fmr() })
        CheckReporter.updateTimerLevel(AppUtils.unscramble("ETLUARMO"), AnchorConfigHelper.fetchConfig(AppUtils.unscramble("cgolif_bni"), AppUtils.unscramble("fncgtn_oai_xfniu")).getBoolean(AppUtils.unscramble("c_mokuh_rectaesli"), false), { if (!DeviceChecks.initialized) false else al.ej() })
        CheckReporter.updateTimerLevel(AppUtils.unscramble("C_EPONOLDHU"), AnchorConfigHelper.fetchConfig(AppUtils.unscramble("cgolif_bni"), AppUtils.unscramble("fncgtn_oai_xfniu")).getBoolean(AppUtils.unscramble("c_lphsde_hk_inuoocce"), false), { if (!DeviceChecks.initialized) false else al.gkp() })
        CheckReporter.updateTimerLevel(AppUtils.unscramble("VAPLRPAIU_T"), AnchorConfigHelper.fetchConfig(AppUtils.unscramble("cgolif_bni"), AppUtils.unscramble("fncgtn_oai_xfniu")).getBoolean(AppUtils.unscramble("c_ilhsup__kaiptracve"), false), { if (!DeviceChecks.initialized) false else al.bc() })
        // This check has no flag of its own, so it runs whenever the config enables the checks.
        val hackCheck = { if (!DeviceChecks.initialized) false else al.`as`() }
        // Here config is always true, because the method returned earlier when it was false.
        CheckReporter.updateTimerLevel(AppUtils.unscramble("HACK"), config, hackCheck)
        // The elapsed time is logged in milliseconds, measured from the start log.
        Logger2.log(AppUtils.unscramble("ALixtbitinnI"), AppUtils.unscramble("etnm :i=de") + (System.currentTimeMillis() - time))
    }

}
