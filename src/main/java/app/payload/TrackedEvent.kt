/*
 * Holds one queued tracking payload (a session snapshot, an attributes object, a data object, a
 * target Uri and per-event flags) and turns it into an attribution request. A caller runs init
 * against a TrackingManager first: it refreshes the flags and consent from the manager and, for
 * Post events, lets the manager fill the JSON objects. isReady then gates sending on the manager's
 * pending lists, allowed names and consent. createSource builds the request body and headers and
 * calls AttributionClient. createBuilder and parse write and read the event's stored fields under
 * the same scrambled keys for the attempt count, log flag, legacy-header flag and handled flag, so
 * a change to one side needs the same change to the other.
 */
package app.payload

import app.logfactory.LoggerFactory
import android.content.Context
import android.net.Uri
import app.consent.ConsentStatus
import app.core.AppContextHolder
import app.device5.Event2
import app.pipeline.Tracker2
import app.device5.TrackingManager
import app.imageload.AppUtils as UriUtils
import app.live.dispatch.DiagnosticsInitializer
import app.live.dispatch.ErrorCodes
import app.logging.Logger
import app.text.TextJoiner
import app.util3.AppUtils
import attribution.AttributionClient
import attribution.AttributionRequest
import attribution.AttributionResult
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import json.JsonObjectAccess
import json.JsonObjectWrapper
import json.JsonPrimitive2

/**
 * Constructor arguments only seed the mutable fields below. init overwrites every flag and the
 * consent state, so the constructor values matter mostly for events restored by parse before init
 * runs again.
 */
public class TrackedEvent(@JvmField public val eventSpec: SessionSnapshot, @JvmField public val attributes: JsonObjectAccess, @JvmField public val data: JsonObjectAccess, @JvmField public val dataUri: Uri, attemptCount: Int, logEnabled: Boolean, sendAttribution: Boolean, useLegacyHeaders: Boolean, includeConsent: Boolean, consentState: AnswerState?, handled: Boolean) : PayloadProvider, AttributionRequest {
    @JvmField public var attemptCount: Int = 0
    @JvmField public var logEnabled: Boolean = false
    @JvmField public var sendAttribution: Boolean = false
    @JvmField public var useLegacyHeaders: Boolean = false
    @JvmField public var includeConsent: Boolean = false
    /**
     * Declared as State but cast to AnswerState in isReady, createSource and createBuilder, so
     * anything stored here must be an AnswerState or those calls throw ClassCastException.
     */
    @JvmField public var consentState: State? = null
    @JvmField public var handled: Boolean = false

    init {
        this.attemptCount = attemptCount
        this.logEnabled = logEnabled
        this.sendAttribution = sendAttribution
        this.useLegacyHeaders = useLegacyHeaders
        this.includeConsent = includeConsent
        this.consentState = consentState
        this.handled = handled
    }

    override fun getPayload(): JsonObjectAccess {
        return this.attributes.copy()
    }

    override fun getData(): JsonObjectAccess {
        return this.data.copy()
    }

    /**
     * Synchronized on this event, while each manager field read is also taken under the manager's
     * own lock. The tracker must be a TrackingManager or the cast throws. The order matters: the
     * flags and consent are set first, then for Post events manager.apply writes into attributes
     * and data, and handled is set last.
     */
    @Synchronized
    public override fun init(context: Context, tracker: Tracker2) {
        val session = this.eventSpec.session
        val key: String = AppUtils.unscramble("sdnete_ad")
        val manager: TrackingManager = tracker as TrackingManager
        this.logEnabled = manager.canSend(session, key)
        this.sendAttribution = manager.canSend(this.eventSpec.session, AppUtils.unscramble(""))
        this.useLegacyHeaders = manager.canSend(this.eventSpec.session, AppUtils.unscramble(""))
        // includeConsent copies the manager's paused value at the time of this call; isReady and
        // createSource read it later without asking the manager again.
        this.includeConsent = synchronized(manager) { manager.paused }
        val previous: State? = this.consentState
        val initInfo = synchronized(manager) { manager.initInfo }
        // The new consent state is the merge of whatever this event already held (possibly
        // restored by parse) and the manager's current initInfo.
        this.consentState = AnswerState.merge(previous, initInfo)
        val canSend: Boolean = manager.canSend(this.eventSpec.session, AppUtils.unscramble(""))
        val spec: SessionSnapshot = this.eventSpec
        if (spec.credentials === RequestMethod.Post) {
            manager.apply(context, spec, this.handled, this.attributes, this.data)
            if (canSend && this.eventSpec.session === EventType.Install && !this.handled) {
                manager.recordEvent(Event2.InstallReady)
                val eventLog = synchronized(manager) { manager.eventLog }
                this.data.putString(AppUtils.unscramble(""), eventLog)
            }
        }
        // Set for every request method, including Get, even though only the Post branch uses it.
        this.handled = true
    }

    /**
     * Returns false as soon as any gate fails; true only if all pass. The session must not be in
     * the manager's pendingList or pendingUpdates. Event sessions also need the manager to allow
     * the event name taken from data. IdentityLink sessions need a non-empty link object whose
     * first key is not in sdkList. The consent gate comes last.
     */
    @Synchronized
    override fun isReady(tracker: Tracker2): Boolean {
        val session = this.eventSpec.session
        val manager: TrackingManager = tracker as TrackingManager
        val notPending: Boolean = synchronized(manager) {
            !manager.pendingList.contains(session) && !manager.pendingUpdates.contains(session)
        }
        if (!notPending) {
            return false
        }
        if (this.eventSpec.session === EventType.Event) {
            if (!manager.isAllowed(this.data.getString(AppUtils.unscramble("e_vatnneem"), AppUtils.unscramble("")))) {
                return false
            }
        }
        if (this.eventSpec.session === EventType.IdentityLink) {
            val linkObject: JsonObjectAccess = this.data.getObject(AppUtils.unscramble(""), true)
            if (linkObject.length() == 0) {
                return false
            }
            // Only the first key of the link object is checked; any further keys are not compared
            // against sdkList.
            val firstKey: String = linkObject.keys()[0] as String
            val notListed: Boolean = synchronized(manager) { !manager.sdkList.contains(firstKey) }
            if (!notListed) {
                return false
            }
        }
        val consent: State? = this.consentState
        // The consent gate applies only when includeConsent is true and a state exists. It blocks
        // when the answer is neither GRANTED nor NOT_ANSWERED and enabled is true, except for Init
        // sessions, which always pass this check.
        if (this.includeConsent && consent != null) {
            val answerState: AnswerState = consent as AnswerState
            if (answerState.answer !== ConsentStatus.GRANTED && answerState.answer !== ConsentStatus.NOT_ANSWERED && answerState.enabled && this.eventSpec.session !== EventType.Init) {
                return false
            }
        }
        return true
    }

    /**
     * attemptCount is incremented before the request is built, so an attempt that throws (for
     * example on an unsupported request method) still counts. Post builds a JSON body from copies
     * of attributes and data; Get sends no body. Then offsets and the optional header are set and
     * the request runs with this event as the AttributionRequest.
     */
    override fun createSource(context: Context, trackingMode: Int, attributionIds: LongArray): AttributionResult {
        val client: AttributionClient
        this.attemptCount++
        val spec: SessionSnapshot = this.eventSpec
        when (spec.credentials) {
            RequestMethod.Post -> {
                val attributesCopy: JsonObjectWrapper = this.attributes.copy()
                val dataCopy: JsonObjectWrapper = this.data.copy()
                // The data copy is nested into the attributes copy, so the outgoing body carries
                // both while the stored attributes and data are left untouched.
                attributesCopy.putObject(dataCopy, AppUtils.unscramble("data"))
                if (this.sendAttribution && spec.session === EventType.GetAttribution) {
                    dataCopy.putInt(trackingMode, AppUtils.unscramble(""))
                }
                if (this.includeConsent) {
                    val consent: State? = this.consentState
                    if (consent != null) {
                        val answerState: AnswerState = consent as AnswerState
                        val consentObj: JsonObjectWrapper = JsonObjectWrapper.empty()
                        consentObj.putBoolean(AppUtils.unscramble(""), answerState.enabled)
                        if (answerState.answer === ConsentStatus.GRANTED) {
                            // Stored in seconds: for example 12345678 ms becomes 12345 after the
                            // integer division. The time is only added when the answer is GRANTED;
                            // other answers send only the enabled flag.
                            consentObj.putLong(answerState.timestampMillis / 1000L, AppUtils.unscramble("time"))
                        }
                        attributesCopy.putObject(consentObj, AppUtils.unscramble(""))
                    }
                }
                // Builds a short signature string. Selected fields of the attributes and data
                // copies and the formatted current time are concatenated in a fixed order, their
                // UTF-8 bytes are summed, and the sum modulo 1000 is formatted and joined with the
                // encoded date. Reordering or adding appendIfPresent calls changes the resulting
                // value.
                if (this.logEnabled) {
                    val dateFormat: DateFormat = SimpleDateFormat(AppUtils.unscramble(""), Locale.US)
                    dateFormat.timeZone = TimeZone.getTimeZone(AppUtils.unscramble(""))
                    val localDate: String = dateFormat.format(Date(System.currentTimeMillis()))
                    val stringBuilder: StringBuilder = StringBuilder()
                    TrackedEvent.appendIfPresent(stringBuilder, attributesCopy.getString(bytesToString(byteArrayOf()), null))
                    TrackedEvent.appendIfPresent(stringBuilder, attributesCopy.getString(bytesToString(byteArrayOf()), null))
                    TrackedEvent.appendIfPresent(stringBuilder, attributesCopy.getString(bytesToString(byteArrayOf()), null))
                    TrackedEvent.appendIfPresent(stringBuilder, attributesCopy.getString(bytesToString(byteArrayOf()), null))
                    TrackedEvent.appendIfPresent(stringBuilder, attributesCopy.getString(bytesToString(byteArrayOf()), null))
                    TrackedEvent.appendIfPresent(stringBuilder, localDate)
                    TrackedEvent.appendIfPresent(stringBuilder, dataCopy.getString(bytesToString(byteArrayOf()), null))
                    TrackedEvent.appendIfPresent(stringBuilder, dataCopy.getString(bytesToString(byteArrayOf()), null))
                    TrackedEvent.appendIfPresent(stringBuilder, dataCopy.getString(bytesToString(byteArrayOf()), null))
                    TrackedEvent.appendIfPresent(stringBuilder, dataCopy.getString(bytesToString(byteArrayOf()), null))
                    TrackedEvent.appendIfPresent(stringBuilder, dataCopy.getString(bytesToString(byteArrayOf()), null))
                    TrackedEvent.appendIfPresent(stringBuilder, dataCopy.getString(bytesToString(byteArrayOf()), null))
                    TrackedEvent.appendIfPresent(stringBuilder, dataCopy.getString(bytesToString(byteArrayOf()), null))
                    TrackedEvent.appendIfPresent(stringBuilder, dataCopy.getString(bytesToString(byteArrayOf()), null))
                    TrackedEvent.appendIfPresent(stringBuilder, dataCopy.getString(bytesToString(byteArrayOf()), null))
                    // Numbers are appended through StringBuilder.append(Any), so they contribute
                    // their decimal text: for example 42 adds the two bytes of "42".
                    TrackedEvent.appendIfPresent(stringBuilder, dataCopy.getInt(bytesToString(byteArrayOf()), null))
                    // Each nested object is optional; when it is absent its fields are skipped and
                    // add nothing to the sum.
                    val jobExtras: JsonObjectAccess? = dataCopy.getObject(bytesToString(byteArrayOf()), false)
                    if (jobExtras != null) {
                        TrackedEvent.appendIfPresent(stringBuilder, jobExtras.getString(bytesToString(byteArrayOf()), null))
                    }
                    val jobExtras2: JsonObjectAccess? = dataCopy.getObject(bytesToString(byteArrayOf()), false)
                    if (jobExtras2 != null) {
                        TrackedEvent.appendIfPresent(stringBuilder, jobExtras2.getString(bytesToString(byteArrayOf()), null))
                        TrackedEvent.appendIfPresent(stringBuilder, jobExtras2.getString(bytesToString(byteArrayOf()), null))
                        TrackedEvent.appendIfPresent(stringBuilder, jobExtras2.getLong(bytesToString(byteArrayOf()), null))
                        TrackedEvent.appendIfPresent(stringBuilder, jobExtras2.getLong(bytesToString(byteArrayOf()), null))
                    }
                    val jobDetail: JsonObjectAccess? = dataCopy.getObject(bytesToString(byteArrayOf()), false)
                    if (jobDetail != null) {
                        TrackedEvent.appendIfPresent(stringBuilder, jobDetail.getString(bytesToString(byteArrayOf()), null))
                        TrackedEvent.appendIfPresent(stringBuilder, jobDetail.getString(bytesToString(byteArrayOf()), null))
                        TrackedEvent.appendIfPresent(stringBuilder, jobDetail.getLong(bytesToString(byteArrayOf()), null))
                        TrackedEvent.appendIfPresent(stringBuilder, jobDetail.getLong(bytesToString(byteArrayOf()), null))
                    }
                    val jobDetailList: JsonObjectAccess? = dataCopy.getObject(bytesToString(byteArrayOf()), false)
                    if (jobDetailList != null) {
                        TrackedEvent.appendIfPresent(stringBuilder, jobDetailList.getString(bytesToString(byteArrayOf()), null))
                        TrackedEvent.appendIfPresent(stringBuilder, jobDetailList.getString(bytesToString(byteArrayOf()), null))
                        TrackedEvent.appendIfPresent(stringBuilder, jobDetailList.getLong(bytesToString(byteArrayOf()), null))
                        TrackedEvent.appendIfPresent(stringBuilder, jobDetailList.getLong(bytesToString(byteArrayOf()), null))
                    }
                    val bytes: ByteArray = stringBuilder.toString().toByteArray(Charsets.UTF_8)
                    // Sum of the unsigned byte values of all collected fields
                    var checksum: Long = 0L
                    // The 0xff mask turns negative Kotlin bytes from multibyte UTF-8 characters
                    // into 128..255: for example byte -61 counts as 195. Summing "AB" gives 65 +
                    // 66 = 131.
                    for (byteValue in bytes) {
                        checksum += (byteValue.toInt() and 0xff).toLong()
                    }
                    // The checksum is a sum of non-negative values, so the remainder is 0..999:
                    // for example 1131 % 1000 = 131.
                    val format: String = String.format(Locale.US, AppUtils.unscramble(""), checksum % 1000L)
                    attributesCopy.putString(AppUtils.unscramble("sdnete_ad"), TextJoiner.join(".", ErrorCodes.encode(localDate), format, ""))
                }
                client = AttributionClient(context, getUri(), JsonPrimitive2(attributesCopy))
            }
            RequestMethod.Get -> client = AttributionClient(context, getUri(), null)
            else -> throw RuntimeException(AppUtils.unscramble("Iittvm aheend doply"))
        }
        // Every access to the client's offsets, headers and request is done while holding the
        // client's lock.
        synchronized(client) {
            client.offsets = attributionIds
        }
        // The extra header is added only when useLegacyHeaders is false. The headers map is
        // created on demand and existing entries are kept.
        if (!this.useLegacyHeaders) {
            val headerName: String = AppUtils.unscramble("")
            val headerValue: String = AppUtils.unscramble("")
            synchronized(client) {
                if (client.headers == null) {
                    client.headers = HashMap()
                }
                client.headers!!.put(headerName, headerValue)
            }
        }
        val attributionResult: AttributionResult = synchronized(client) {
            client.requestAttribution(trackingMode, this)
        }
        // The result's extras are logged through the class-wide logger for every request, whatever
        // its method.
        EVENT_KEY.log(attributionResult.extras.toString())
        return attributionResult
    }

    /**
     * Resolution order: a valid dataUri wins. Otherwise an Event session builds its Uri from the
     * event name stored in data, and any other session builds it from a fixed path while holding
     * the session object's lock.
     */
    public fun getUri(): Uri {
        val dataUri: Uri = this.dataUri
        if (UriUtils.isValidUri(dataUri)) {
            return dataUri
        }
        val session = this.eventSpec.session
        if (session === EventType.Event) {
            return session.buildUri(this.data.getString(AppUtils.unscramble("e_vatnneem"), AppUtils.unscramble("")))
        }
        return synchronized(session) {
            session.buildUri(AppUtils.unscramble(""))
        }
    }

    /**
     * Synchronized with init and isReady, so the flags and consent are read as one consistent set.
     * The consent object is written only when a state exists; parse then reads a missing object
     * back as null.
     */
    @Synchronized
    override fun createBuilder(): JsonObjectWrapper {
        val wrapper: JsonObjectWrapper = JsonObjectWrapper.empty()
        wrapper.putObject(this.eventSpec.buildPayload(), AppUtils.unscramble(""))
        wrapper.putObject(this.attributes, AppUtils.unscramble(""))
        wrapper.putObject(this.data, AppUtils.unscramble("data"))
        wrapper.putString(AppUtils.unscramble(""), this.dataUri.toString())
        wrapper.putInt(this.attemptCount, AppUtils.unscramble("littnttcfaompe__itemue"))
        wrapper.putBoolean(AppUtils.unscramble("sdae_leed_dwontla"), this.logEnabled)
        wrapper.putBoolean(AppUtils.unscramble(""), this.sendAttribution)
        wrapper.putBoolean(AppUtils.unscramble("ua_wrtegl_oneselda"), this.useLegacyHeaders)
        wrapper.putBoolean(AppUtils.unscramble(""), this.includeConsent)
        val consent: State? = this.consentState
        if (consent != null) {
            wrapper.putObject((consent as AnswerState).toBuilder(), AppUtils.unscramble(""))
        }
        wrapper.putBoolean(AppUtils.unscramble("fdilel"), this.handled)
        return wrapper
    }

    public companion object {
        /**
         * Created once when the companion is initialised, from the application's log output.
         */
        public val EVENT_KEY: Logger

        init {
            val logSource = AppContextHolder.logOutput()
            EVENT_KEY = LoggerFactory.create(logSource, logSource, AppUtils.unscramble("Tekracr"), AppUtils.unscramble("Paodyla"))
        }

        /**
         * Null values are skipped entirely, so a missing field adds no characters rather than a
         * "null" text.
         */
        public fun appendIfPresent(stringBuilder: StringBuilder, value: Any?) {
            if (value != null) {
                stringBuilder.append(value)
            }
        }

        /**
         * Decodes the given bytes as UTF-8.
         */
        public fun bytesToString(bytes: ByteArray): String {
            return String(bytes, Charsets.UTF_8)
        }

        /**
         * Makes a fresh Post event with empty attributes and data, Uri.EMPTY, no attempts, the
         * log, attribution and legacy-header flags set, consent off, no consent state and handled
         * false. The flags are overwritten on the first init.
         */
        public fun create(session: EventType, starshipCount: Long, moduleOwnerCount: Long, nowInSeconds: Long, originalSpawnCount: Long, first: Boolean, daysUntilExpired: Int): TrackedEvent {
            return TrackedEvent(SessionSnapshot(session, RequestMethod.Post, starshipCount, moduleOwnerCount, nowInSeconds, originalSpawnCount, first, daysUntilExpired), JsonObjectWrapper.empty(), JsonObjectWrapper.empty(), Uri.EMPTY, 0, true, true, true, false, null, false)
        }

        /**
         * Every missing or unknown value falls back to a default rather than failing: an unknown
         * event key gives Event, an unknown method key gives Post, missing numbers give 0, an
         * unparsable Uri gives Uri.EMPTY, and an unknown consent status gives NOT_ANSWERED. The
         * flag defaults match those used by create.
         */
        public fun parse(json: JsonObjectAccess): TrackedEvent {
            val spec: JsonObjectAccess = json.getObject(AppUtils.unscramble(""), true)
            val fromKey: EventType? = EventType.fromKey(spec.getString(AppUtils.unscramble(""), AppUtils.unscramble("")))
            val eventType: EventType = fromKey ?: EventType.Event
            val methodKey: String = spec.getString(AppUtils.unscramble("patymaeodol_hd"), AppUtils.unscramble(""))
            val methods: Array<RequestMethod> = RequestMethod.values()
            val methodCount: Int = methods.size
            var method: RequestMethod = RequestMethod.Post
            var i: Int = 0
            // Linear search over the enum values; the first value whose key matches wins, and Post
            // is kept when none match.
            while (i < methodCount) {
                if (methods[i].key == methodKey) {
                    method = methods[i]
                    break
                }
                i++
            }
            val starshipCount: Long = spec.getLong(AppUtils.unscramble("cittmsorein_ltiraltai_esm_"), 0L)
            val moduleOwnerCount: Long = spec.getLong(AppUtils.unscramble("citcrntt_ot_onrauase"), 0L)
            val nowInSeconds: Long = spec.getLong(AppUtils.unscramble("ciiirn_s_ltmoiemlate"), 0L)
            val originalSpawnCount: Long = spec.getLong(AppUtils.unscramble("uelilmsimit_p"), 0L)
            val first: Boolean = DiagnosticsInitializer.getBooleanFlag("s_veectaaitt", spec, false)
            val daysUntilExpired: Int = spec.getInt(AppUtils.unscramble("s_vutinaceotatc_te"), 0)
            val snapshot: SessionSnapshot = SessionSnapshot(eventType, method, starshipCount, moduleOwnerCount, nowInSeconds, originalSpawnCount, first, daysUntilExpired)
            val attributes: JsonObjectAccess = json.getObject(AppUtils.unscramble(""), true)
            val data: JsonObjectAccess = json.getObject(AppUtils.unscramble("data"), true)
            val dataUri: String = json.getString(AppUtils.unscramble(""), AppUtils.unscramble(""))
            val parsed: Uri = Uri.EMPTY
            val uri: Uri? = with(UriUtils) { dataUri.parseUriOrNull() }
            var resolvedUri: Uri = parsed
            if (uri != null) {
                resolvedUri = uri
            }
            val attemptCount: Int = json.getInt(AppUtils.unscramble("littnttcfaompe__itemue"), 0)
            val logEnabled: Boolean = DiagnosticsInitializer.getBooleanFlag("sdae_leed_dwontla", json, true)
            val sendAttribution: Boolean = DiagnosticsInitializer.getBooleanFlag("", json, true)
            val useLegacyHeaders: Boolean = DiagnosticsInitializer.getBooleanFlag("ua_wrtegl_oneselda", json, true)
            val includeConsent: Boolean = DiagnosticsInitializer.getBooleanFlag("", json, false)
            val consentJson: JsonObjectAccess? = json.getObject(AppUtils.unscramble(""), false)
            val consentLogger: Logger = AnswerState.LOG
            var consentState: AnswerState? = null
            // A consent state is rebuilt only when the consent object exists; otherwise the event
            // starts with null and init merges from null.
            if (consentJson != null) {
                val answered: Boolean = DiagnosticsInitializer.getBooleanFlag("", consentJson, false)
                val answerKey: String = consentJson.getString(AppUtils.unscramble("sttea"), AppUtils.unscramble(""))
                val values: Array<ConsentStatus> = ConsentStatus.values()
                val length: Int = values.size
                var status: ConsentStatus = ConsentStatus.NOT_ANSWERED
                var i2: Int = 0
                while (i2 < length) {
                    if (values[i2].key == answerKey) {
                        status = values[i2]
                        break
                    }
                    i2++
                }
                consentState = AnswerState(answered, status, consentJson.getLong(AppUtils.unscramble("s_tietteam"), 0L))
            }
            return TrackedEvent(snapshot, attributes, data, resolvedUri, attemptCount, logEnabled, sendAttribution, useLegacyHeaders, includeConsent, consentState, DiagnosticsInitializer.getBooleanFlag("fdilel", json, false))
        }
    }
}
