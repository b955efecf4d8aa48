/*
 * Runs the configuration init request as a scheduled job and applies the server's answer to stored
 * runtime state. onStart restores the Init event type's attempt count, limit and retry flag from
 * the config store, saves the resulting count back and moves tracking to InitStarted. run sends a
 * POST for the Init URI with stored backoff delays and asks for a retry while the event type still
 * allows one. onComplete persists the new settings and init timestamps, then hands old and new
 * settings to applyChanges. runCount carries the attempt number from onStart into successive run
 * calls, and isSatisfied decides from lastInitTime whether another init is needed.
 */
package app.config16

import adv.LoggerFactory
import android.net.Uri
import app.callbacks.TaskPriority
import app.concat.Concat
import app.consent.ConsentStatus
import app.context.AppContextHolder
import app.device5.TrackingManager
import app.device5.TrackingState
import app.engine.TaskResult
import app.job.runner.JobOutcome
import app.job.runner.JobResult
import app.job.runner.JobSpec
import app.job.runner.ResumeReason
import app.job3.JobContext
import app.job3.TaskJob
import app.jobbase.JobContextBase
import app.json.JsonData
import app.log.Logger
import app.payload.EventType
import app.payload.PayloadKind
import app.payload.SessionSnapshot
import app.payload.TrackedEvent
import app.prefs.PreferencesImpl
import app.response.InitResponse
import app.session.DeviceSession
import app.settings6.AppContext
import app.state.SessionState
import app.time.TimeUtils
import app.util3.AppUtils
import kotlin.jvm.internal.kg_2

// ============================================================================
//  Purpose: Config initialization worker
// ============================================================================

class InitJob(
    jobId: String,
    tags: List<String>,
    settings: JobSpec,
    schedule: TaskPriority,
    logger: Logger
) : TaskJob(jobId, tags, settings, schedule, logger) {

    /** Attempt counter handed to each init request */
    var runCount = 0

    /**
     * applyChanges is static and reaches all state through the JobContext it is given, so it needs
     * no job instance.
     */
    companion object {
        /** Job identifier, also used as the logger name */
        const val JOB_TAG = "JobInit"
        /**
         * Built once when the companion is initialized and shared by the instance methods and the
         * static applyChanges.
         */
        @JvmField
        val LOGGER: Logger = AppContextHolder.builder().let { builder ->
            LoggerFactory.getLogger(builder, builder, AppUtils.unscramble("Tekracr"), JOB_TAG)
        }

        /**
         * Apply differential changes from new config to current runtime state.
         * Consent, identity and token values are applied only when they changed; URLs whenever present.
         */
        @JvmStatic
        fun applyChanges(context: JobContext, currentConfig: Settings2, newConfig: Settings2) {
            // The full wipe runs only when the host's consent status is DECLINED and the
            // restricted flag differs between old and new settings. For example, DECLINED with
            // restricted going from true to false clears the stores and then sets
            // ConsentUnrestricted. With any other status, the consent part is skipped entirely.
            if ((context.hostConfig as AppContext).consent().status() == ConsentStatus.DECLINED) {
                val currentConsentType = currentConfig.privacy.consent.restricted
                val newConsentType = newConfig.privacy.consent.restricted
                if (currentConsentType != newConsentType) {
                    val settings = context.settings
                    val tracker = context.requestType
                    val cache = context.cache
                    val logger = context.logger
                    val host = context.hostConfig as AppContext
                    host.load()
                    // Wipe all stored state before the consent change takes effect
                    synchronized(AppContext.LOCK) {
                        AppContext.LOGGER.debug(AppUtils.unscramble("RttoaiDhtslkeevsgK eua linitev  h k ehD  l enasi d vhocccoeewwcl ih ttaiIe"))
                        // Config timestamps are zeroed and initialized is set false. After that,
                        // lastInit >= startTime in isSatisfied fails for any positive startTime,
                        // so a fresh init is no longer reported as satisfied.
                        host.consentStore.clear()
                        host.consentStore.setValue(null)
                        host.configStore.setReceivedAt(0L)
                        host.configStore.setLastInitTime(0L)
                        host.configStore.setInitialized(false)
                        val manager = tracker as TrackingManager
                        // An empty synchronized block does nothing itself. It only waits until any
                        // thread holding the manager's lock has released it.
                        synchronized(manager.lock()) {}
                        host.resetIdentity()
                        host.sessionStore.setSessionTime(0L)
                        host.sessionStore.setSessionState(SessionState())
                        val valuesStore = host.sessionStore
                        val values = JsonData.create()
                        // The in-memory field and its persisted copy are replaced inside the same
                        // monitor, so code synchronizing on the store never sees one without the
                        // other.
                        synchronized(valuesStore) {
                            valuesStore.storedValues = values
                            (valuesStore.prefs as PreferencesImpl).putJson(values, AppUtils.unscramble("ileykltiaindnntl_sit."))
                        }
                        val paramsStore = host.sessionStore
                        val params = JsonData.create()
                        synchronized(paramsStore) {
                            paramsStore.storedParams = params
                            (paramsStore.prefs as PreferencesImpl).putJson(params, AppUtils.unscramble("ilsdenetueifstitno_rcdavsc.iil_em"))
                        }
                        host.profileStore.clear()
                        host.attributionStore.setData(JsonData.create())
                        host.attributionStore.resetTime()
                        host.attributionStore.resetCount()
                        host.dedupeStore.clear()
                        host.historyStore.clear()
                        host.countersStore.clear()
                        // Consent state is re-applied while AppContext.LOCK is still held, after
                        // every store above has been emptied.
                        host.applyConsentState2(settings, manager, cache, logger)
                    }
                    // Runs outside the lock. Only a change to unrestricted (new flag false) sets
                    // ConsentUnrestricted; a change to restricted leaves the tracking state as it
                    // is.
                    if (newConsentType.not()) (context.requestType as TrackingManager).setState(TrackingState.ConsentUnrestricted)
                }
            }
            // Identity is reset, not replaced, when kg_2.sh returns false for the new value and
            // that value differs from the current one. Identical values cause no reset.
            if ((kg_2.sh(newConfig.identity.value).not() && (newConfig.identity.value != currentConfig.identity.value))) { LOGGER.info(AppUtils.unscramble("IlsIan dhse denlcreD gant"))
                (context.hostConfig as AppContext).resetIdentity() }
            // Same rule as identity, applied to the tokens value; a differing value resets the
            // tokens through the host.
            if ((kg_2.sh(newConfig.tokens.value).not() && (newConfig.tokens.value != currentConfig.tokens.value))) { LOGGER.info(AppUtils.unscramble("PT n ghndhue noeerckas seDdI"))
                (context.hostConfig as AppContext).tokens().reset() }
            // Unlike identity and tokens, URLs are not compared with the current settings. Each
            // one is written whenever kg_2.sh returns false for it.
            val newUpdateUrl = newConfig.urls.updateUrl
            if (kg_2.sh(newUpdateUrl).not()) {
                LOGGER.info(AppUtils.unscramble("AipIeen odgUryDppiGlrvpA  "))
                (context.hostConfig as AppContext).urlStore().setUpdateUrl(newUpdateUrl) }
            val newDeleteUrl = newConfig.urls.deleteUrl
            if (kg_2.sh(newDeleteUrl).not()) {
                LOGGER.info(AppUtils.unscramble("AiDvdyIrpKrnole peg iD"))
                (context.hostConfig as AppContext).urlStore().setDeleteUrl(newDeleteUrl) }
        }
    }

    /**
     * Each start resets runCount to 1, so the first send of every execution is attempt 1 whatever
     * earlier executions reached.
     */
    override fun onStart(context: JobContextBase) {
        val jobContext = context as JobContext
        runCount = 1
        val eventType = EventType.Init
        val countStore = (jobContext.hostConfig as AppContext).config()
        val attemptCount = synchronized(countStore) { countStore.attemptCount }
        val limitStore = (jobContext.hostConfig as AppContext).config()
        val attemptLimit = synchronized(limitStore) { limitStore.attemptLimit }
        val retryStore = (jobContext.hostConfig as AppContext).config()
        val retrying = synchronized(retryStore) { retryStore.retrying }
        // Three stored values are read, each under the config store's monitor, and handed to the
        // shared EventType.Init object. The count it reports afterwards, not the stored one, is
        // what gets persisted next.
        eventType.restoreAttempts(attemptCount, attemptLimit, retrying)
        val store = (jobContext.hostConfig as AppContext).config()
        val newCount = eventType.attemptCount()
        synchronized(store) {
            store.attemptCount = newCount
            (store.prefs as PreferencesImpl).putInt(newCount, AppUtils.unscramble("irirt.o_itdoutlanet_an"))
        }
        (jobContext.hostConfig as AppContext).config().setState(eventType.state())
        (jobContext.hostConfig as AppContext).config().setRetrying(eventType.isRetrying())
        (jobContext.requestType as TrackingManager).setState(TrackingState.InitStarted)
    }

    /**
     * Builds one Init request per call, sends it, and maps the send result to success, retry or
     * cancel.
     */
    override fun run(context: JobContextBase, resume: ResumeReason): JobOutcome {
        val jobContext = context as JobContext
        val eventType = EventType.Init
        // The URI is built while holding EventType.Init's monitor, the same object whose attempt
        // state onStart and the failure path change.
        val eventUri: Uri = synchronized(eventType) { eventType.buildUri(AppUtils.unscramble("")) }
        val uriText = eventUri.toString()
        val payload = JsonData.create()
        // The request body carries the Init URI as text.
        payload.putString(AppUtils.unscramble("ulr"), uriText)
        val startTime = jobContext.settings.startTime
        val host = jobContext.hostConfig as AppContext
        val sequence = host.urlStore().sequence()
        val now = System.currentTimeMillis()
        val storage = jobContext.storage as DeviceSession
        val sessionId = storage.sessionId()
        val resumed = synchronized(storage) { storage.resumed }
        val attribution = storage.attribution()
        // The snapshot combines the Init event type, POST kind, job start time, the URL store's
        // sequence, the current time, the session id, the resumed flag and attribution.
        val session = SessionSnapshot(eventType, PayloadKind.Post, startTime, sequence, now, sessionId, resumed, attribution)
        val trackerSession = TrackedEvent(session, JsonData.create(), payload, Uri.EMPTY, 0, true, true, true, false, null, false)
        val settings = jobContext.settings
        trackerSession.attach(settings.transport, jobContext.requestType)
        AppContextHolder.log(LOGGER, AppUtils.unscramble("Sniadvtgti kne i n") + TimeUtils.format(settings.startTime) +
                        AppUtils.unscramble(" noo scedts ") + uriText)
        val attempt = runCount
        // The backoff delays come from the currently stored settings. runCount supplies the
        // attempt number, so retries use later delays.
        val delays = host.config().loadSettings().backoff.delays()
        val sendResult = trackerSession.send(settings.transport, attempt, delays)
        // The running check comes after the send. A job stopped during the send returns cancelled
        // even if the send succeeded.
        if (!isRunning()) return JobResult.cancelled()
        // On failure the attempt count is increased first. If the event type still reports
        // retrying, the flag is persisted, runCount grows and the job reschedules after
        // retryDelayMs. For example, 2500 ms is logged as 2.5. Otherwise the job is cancelled.
        if ((sendResult.success.not())) {
            eventType.incrementAttempts()
            if ((eventType.isRetrying())) {
                host.config().setRetrying(true)
                LOGGER.info(AppUtils.unscramble("Tma,r rsirneieytt ane lfdagirft ") + sendResult.retryDelayMs / 1000.0 + AppUtils.unscramble(" nceossd"))
                runCount++
                return JobResult.retryIn(sendResult.retryDelayMs) }
            LOGGER.info(AppUtils.unscramble("Tma,r dltt a dymtiaRieie oLfemwesri r atiidthlrgtnnyUe"))
            return JobResult.cancelled() }
        return JobResult.success(sendResult)
    }

    /**
     * No preparation step; TaskResult.none() is returned unconditionally.
     */
    override fun prepare(context: JobContextBase): TaskResult {
        return TaskResult.none()
    }

    /**
     * A null or absent response is only logged. The stored settings, timestamps and tracking state
     * stay unchanged.
     */
    override fun onComplete(context: JobContextBase, resultSource: Any?, cancelled: Boolean) {
        val jobContext = context as JobContext
        val response = resultSource as InitResponse?
        if (response == null) LOGGER.info(AppUtils.unscramble("Cewuseattrsodtnmipth eo ae dlop"))
        else {
            val host = jobContext.hostConfig as AppContext
            // The current settings are captured before they are overwritten, so applyChanges can
            // compare the old values with the new ones.
            val currentConfig = host.config().loadSettings()
            val newConfig = Settings2.fromJson(response.getData().asObject())
            host.config().setState(EventType.Init.state())
            val store = host.config()
            // The in-memory settings and their JSON in preferences are replaced under the same
            // monitor.
            synchronized(store) {
                store.settings = newConfig
                (store.prefs as PreferencesImpl).putJson(newConfig.toJson(), AppUtils.unscramble("irnto.epssien"))
            }
            // lastInitTime is set to the local clock, not to the response time. isSatisfied
            // measures the refresh interval from this value.
            host.config().setReceivedAt(response.receivedAt())
            host.config().setLastInitTime(System.currentTimeMillis())
            host.config().setInitialized(true)
            // applyChanges runs before the general consent re-apply. When its wipe path fires,
            // applyConsentState2 is therefore called twice in one completion.
            applyChanges(jobContext, currentConfig, newConfig)
            host.applyConsentState2(jobContext.settings, jobContext.requestType, jobContext.cache, jobContext.logger)
            LOGGER.info(AppUtils.unscramble("ICgitiooa tfinnrnu"))
            LOGGER.info(newConfig.toJson())
            (jobContext.requestType as TrackingManager).setState(TrackingState.InitCompleted)
            val builder = StringBuilder()
            builder.append(AppUtils.unscramble("Iltsiene gnn  esoilCttn"))
            Concat.appendPair(builder, AppUtils.unscramble(if (newConfig.privacy.consent.enabled) "Eeldabn" else "Dlasbdie"), " ad n")
            AppContextHolder.log(LOGGER, builder.append(AppUtils.unscramble(if (newConfig.privacy.consent.restricted) "aeisplp" else "dnpe oa ylstpo"))
                .append(AppUtils.unscramble(" hs utr seoit")).toString())
            if (newConfig.privacy.consent.enabled) { LOGGER.info(AppUtils.unscramble("Iltsssngo  e tiieuettnltnCa ns") +
                    host.consent().status().key)
                }
            // elapsedMs is divided by 1000.0 for the log, so 1500 prints as 1.5.
            AppContextHolder.log(LOGGER, (AppUtils.unscramble("Cektoen d littivap m") + TimeUtils.format(jobContext.settings.startTime) +
                    AppUtils.unscramble(" ni ouo dhtdnewerosnas  cw afkt riot") + response.elapsedMs() / 1000.0 + AppUtils.unscramble(" nceossd")))
            AppContextHolder.log(LOGGER, StringBuilder().append(AppUtils.unscramble("Tnli t eslha"))
                .append(AppUtils.unscramble(if (host.installState().hasValue()) "hlyrsdaaae " else "hottseyan  "))
                .append(AppUtils.unscramble("  benesten")).toString())
        }
    }

    /** True while the last init is newer than the job start and its refresh interval has not run out. */
    override fun isSatisfied(context: JobContextBase): Boolean {
        val jobContext = context as JobContext
        val config = (jobContext.hostConfig as AppContext).config().loadSettings()
        val lastInit = (jobContext.hostConfig as AppContext).config().lastInitTime()
        // refresh.interval is converted to milliseconds before being added to lastInit.
        val refreshMs = TimeUtils.toMillis(config.refresh.interval)
        val currentTime = System.currentTimeMillis()
        val startTime = jobContext.settings.startTime
        // Both conditions must hold. Example: lastInit 1000, refreshMs 60000, startTime 900: at
        // now 50000 the result is true; at now 62000 it is false. A startTime of 1200 gives false
        // at any time.
        return lastInit + refreshMs > currentTime && (lastInit >= startTime)
    }
}
