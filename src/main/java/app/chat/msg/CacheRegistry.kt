package app.chat.msg

import config.ConfigSource
import app.config4.ConfigHolder
import app.config6.AbTestGroup
import app.util3.AppUtils
import java.util.concurrent.ConcurrentHashMap

object CacheRegistry {
    private object RegistryInitializer : () -> ConfigSource {
        override fun invoke(): ConfigSource = ConfigHolder.config
    }

    /**
     * The config is fetched from ConfigHolder on first use and shared by every gate.
     */
    @JvmField
    val lazyAb: Lazy<ConfigSource> = lazy(RegistryInitializer)
    val lazyBd: Lazy<AbTestGate> = createLazy(AppUtils.unscramble("ampsbrmnasaieoreic__"))
    val lazyAz: Lazy<AbTestGate> = createLazy(AppUtils.unscramble("atvc_liaetibt_o_euk"))
    val lazyCt: Lazy<AbTestGate> = createLazy(AppUtils.unscramble("aciimretnngljnomlc_cath_erebsarno_b__"))
    val lazyEi: Lazy<AbTestGate> = createLazy(AppUtils.unscramble("aekcgl_fn_rrigbenuoe_yia_mlsa"))
    val lazyGk: Lazy<AbTestGate> = createLazy(AppUtils.unscramble("aeriiayraogbnn__mnrll_goemcls_u"))
    val lazyEn: Lazy<AbTestGate> = createLazy(AppUtils.unscramble("aetgl_onesolr_biuagugy_r"))
    val lazyHw: Lazy<AbTestGate> = createLazy(AppUtils.unscramble("aaienc_neg_bcaecnnhor_t"))
    val lazyJy: Lazy<AbTestGate> = createLazy(AppUtils.unscramble("ader_itaomdbsv__ade"))
    val lazyFl: Lazy<AbTestGate> = createLazy(AppUtils.unscramble("adt_eiet__mnfibsodtvetnicennarraof_iote"))
    val lazyKg: Lazy<AbTestGate> = createLazy(AppUtils.unscramble("akltee_iaobazlfmi_cp_"))
    val lazyNc: Lazy<AbTestGate> = createLazy(AppUtils.unscramble("acerp_rt_eeohabxrp_g_pau"))
    /** The dialing screen's card layout (CallFragment) and the call card after a failed first try (CallStatusFragment). */
    val firstCallGate: Lazy<AbTestGate> = createLazy("call_card_first_gate")
    /** The call card for every other status (CallStatusFragment). */
    val secondCallGate: Lazy<AbTestGate> = createLazy("call_card_second_gate")
    /** The launcher-icon switch (LauncherIconUpdater): while it is on, the icon aliases are left as they are. */
    val abTestGate: AbTestGate by createLazy("launcher_icon_gate")
    /**
     * A single concurrent map shared by all gates, so it can be read from any thread.
     */
    @JvmField
    val cache = ConcurrentHashMap<String, AbTestGroup>()

    /** The "new style" switch of the incoming-call card (IncomingCallFragment). */
    val api: Lazy<RegistryApi> = lazy { RegistryApi(createLazy("incoming_call_new_style").value) }

    /** The page that pay and guide reports name as their source; MicUserInfoDialog sets it. */
    @Volatile
    private var currentPage: String = ""

    /** The page set last, which a call screen keeps to restore once its own pages are done. */
    fun sessionId(): String = currentPage

    fun setPage(page: String) {
        currentPage = page
    }

    /**
     * Forces creation of the lazyBd gate and returns its isEnabled result.
     */
    suspend fun resolveService(): Any? = lazyBd.value.isEnabled()

    /** The camera-off prompt of a connected video call (DelayedPromptTask): sent only in this gate's test group. */
    val cameraPromptGate: Lazy<AbTestGate> = createLazy("camera_off_prompt_gate")

    @JvmStatic
    suspend fun isReady(): Boolean = cameraPromptGate.value.isEnabled()

    /**
     * Each gate is built once, on the first access to its value.
     */
    fun createLazy(key: String): Lazy<AbTestGate> = lazy(ServiceLazy(key))
}
