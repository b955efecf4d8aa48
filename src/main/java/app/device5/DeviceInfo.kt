/*
 * Answers requests for single device and app attributes as JSON values. evaluate matches a field
 * key, unscrambled through Scrambler, against one branch per attribute, and either builds the
 * value inline or hands off to a static helper in the companion object. createJobs lists the same
 * 35 keys, each tied to the EventType values it is declared with. Every value is read fresh from
 * system services, sticky broadcasts, package data or shared preferences, with nothing cached
 * between calls. An attribute that cannot be read either becomes a JSON null or throws, in many
 * cases UnsupportedOperationException, and the caller has to handle that.
 */
package app.device5

import android.app.NotificationManager
import android.app.UiModeManager
import android.content.Context
import android.content.IntentFilter
import android.content.res.Configuration
import android.media.AudioManager
import android.net.NetworkCapabilities
import android.os.Build
import android.preference.PreferenceManager
import android.provider.Settings
import android.view.WindowManager
import app.live.dispatch.ErrorCodes
import app.payload.EventType
import app.payload.SessionSnapshot
import app.platform2.SignatureUtil
import codec.Scrambler
import json.JsonObjectWrapper
import json.JsonPrimitive2
import json.JsonValue
import kotlin.jvm.internal.kg_2
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt
import prQ.ConnectivityUtils
import prQ.ProcessUtils
import textutil.StringFieldAppender
import unnamed.FileHelper
import java.util.Locale

/**
 * Subclass of PayloadDispatcher that supplies both the key-to-value mapping (evaluate) and the
 * list of keys with their event types (createJobs); the two must stay in step, since each key
 * listed in createJobs has exactly one matching branch in evaluate.
 */
class DeviceInfo : PayloadDispatcher() {
    /**
     * Synchronized on the instance, so concurrent evaluations on one DeviceInfo run one at a time.
     * Each branch compares fieldKey with an unscrambled literal, and the first match decides the
     * result. Only context and fieldKey are read here. A key with no branch falls to the final
     * else and throws a plain Exception, so a key added to createJobs needs a branch added here as
     * well.
     */
    @Synchronized override fun evaluate(context: Context, sessionInfo: SessionSnapshot, fieldKey: String, eventType: ArrayList<*>, relatedAppPackages: List<*>): JsonValue = when (fieldKey) {
        Scrambler.unscramble("inptspana_t") -> JsonPrimitive2.ofBoolean(ProcessUtils.isInstantApp2(context))

        Scrambler.unscramble("toemzein") -> JsonPrimitive2(java.util.TimeZone.getDefault().id)

        Scrambler.unscramble("maefrtuncrau") -> JsonPrimitive2(android.os.Build.MANUFACTURER)

        // firstInstallTime is in milliseconds, and integer division by 1000 turns it into whole
        // seconds, so 1_700_000_000_123 becomes 1_700_000_000. Any Throwable, such as the package
        // lookup failing, gives 0 rather than an exception.
        Scrambler.unscramble("ildsdn_aetteal") -> try { JsonPrimitive2(context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime / 1000L) } catch (e: Throwable) { JsonPrimitive2(0L) }

        // Two different keys share this branch and produce the same string: the default locale's
        // language and country joined by an unscrambled separator.
        Scrambler.unscramble("lagnueag"), Scrambler.unscramble("leoalc") -> JsonPrimitive2(Locale.getDefault().language + Scrambler.unscramble("-") + Locale.getDefault().country)

        // Combines model and brand, in that order, with the same separator that the locale branch
        // uses.
        Scrambler.unscramble("deeicv") -> JsonPrimitive2(android.os.Build.MODEL + Scrambler.unscramble("-") + android.os.Build.BRAND)

        // getRealSize reports the full physical display, including areas covered by system bars,
        // and y is taken as the height. A missing WindowManager throws instead of returning a
        // default.
        Scrambler.unscramble("dhip_s") -> {
            val h: WindowManager = context.getSystemService(Scrambler.unscramble("wwidon")) as WindowManager? ?: throw UnsupportedOperationException(Scrambler.unscramble("Ctr oaneewe vMaidnWgerntrinoa")); val dm = h.defaultDisplay; val sz = android.graphics.Point(); dm.getRealSize(sz); JsonPrimitive2.ofInt(sz.y)
        }

        // Same lookup as the previous branch, but it returns the x (width) component of the real
        // display size.
        Scrambler.unscramble("dwip_s") -> {
            val h: WindowManager = context.getSystemService(Scrambler.unscramble("wwidon")) as WindowManager? ?: throw UnsupportedOperationException(Scrambler.unscramble("Ctr oaneewe vMaidnWgerntrinoa")); val dm = h.defaultDisplay; val sz = android.graphics.Point(); dm.getRealSize(sz); JsonPrimitive2.ofInt(sz.x)
        }

        Scrambler.unscramble("bratsatesut_ty") -> describeStickyState(context)

        Scrambler.unscramble("sdd_ik") -> getAppSignatureId(context)

        // Sends the numeric version code as a string, not an integer; a failed package lookup is
        // not caught here, unlike the install-time branch.
        Scrambler.unscramble("aenrpoipvs_") -> JsonPrimitive2(context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toString())

        Scrambler.unscramble("brvteell_etya") -> readStickyPercent(context)

        Scrambler.unscramble("veouml") -> getVolumeLevel(context)

        Scrambler.unscramble("pgaecka") -> JsonPrimitive2(context.packageName)

        // The max guards against a processor count below 1, so the value sent is never less than
        // 1.
        Scrambler.unscramble("deecsciv_reo") -> JsonPrimitive2.ofInt(max(1, Runtime.getRuntime().availableProcessors()))

        Scrambler.unscramble("udoe_mi") -> getUiModeName(context)

        Scrambler.unscramble("sncdee_irp") -> JsonPrimitive2.ofInt(context.resources.displayMetrics.densityDpi)

        // getInstallerPackageName gives null when no installer is recorded, and that becomes an
        // explicit JSON null rather than an empty string.
        Scrambler.unscramble("ilpgaanre_taksecl") -> {
            val installer = context.packageManager.getInstallerPackageName(context.packageName); if (installer != null) JsonPrimitive2(installer) else JsonPrimitive2.ofNull()
        }

        Scrambler.unscramble("nrnponeceowytt__k") -> getNetworkType(context)

        // Wall-clock time minus time since boot gives the moment of the last boot in epoch
        // milliseconds; for example, now = 1,000,000 and elapsedRealtime = 400,000 give 600,000.
        Scrambler.unscramble("bsm") -> JsonPrimitive2(System.currentTimeMillis() - android.os.SystemClock.elapsedRealtime())

        // The release string is appended directly to an unscrambled prefix, with no separator
        // added here.
        Scrambler.unscramble("orsievsn_o") -> JsonPrimitive2(Scrambler.unscramble("Airdo nd") + android.os.Build.VERSION.RELEASE)

        Scrambler.unscramble("niondcslf_oienibattea") -> getNotificationStatus(context)

        // Reads a JVM system property; an absent property gives a JSON null.
        Scrambler.unscramble("atriechceurt") -> {
            val property = System.getProperty(Scrambler.unscramble("ocrh.as")); if (property != null) JsonPrimitive2(property) else JsonPrimitive2.ofNull()
        }

        Scrambler.unscramble("mcistre") -> getAppSdkVersions(context)

        Scrambler.unscramble("pcmue_dotarn") -> JsonPrimitive2(android.os.Build.PRODUCT)

        // loadLabel resolves the label resource for the current locale, so the same app can report
        // different names on differently configured devices.
        Scrambler.unscramble("aa_pnepm") -> JsonPrimitive2(context.applicationInfo.loadLabel(context.packageManager).toString())

        Scrambler.unscramble("snhecesnier_c") -> getScreenDiagonal(context)

        Scrambler.unscramble("insiegue_n") -> passesTagAndFileChecks()

        Scrambler.unscramble("ipgpb_a") -> readSdkPreferences(context)

        Scrambler.unscramble("ictfb_a") -> readInstallPreferences(context)

        Scrambler.unscramble("isupb_a") -> readStoredIdentity(context)

        // Reads a raw system setting on a 0–255 scale, divides by 255, rounds to four decimals and
        // clamps to 0..1. For example, 128 gives 0.50196…, then 5019.6 rounds to 5020, giving
        // 0.502. Settings.System.getInt without a default throws SettingNotFoundException when the
        // setting is absent.
        Scrambler.unscramble("sngsehcrsieenrbt_") -> JsonPrimitive2(min(1.0, max(0.0, Math.round(Settings.System.getInt(context.contentResolver, Scrambler.unscramble("sngsehcrsieenrbt_")) / 255.0 * 10000.0) / 10000.0)))

        Scrambler.unscramble("deeiiio_actrveotnn") -> getOrientation(context)

        // versionName may be null in the manifest, and that case becomes a JSON null.
        Scrambler.unscramble("ahsgor_tsn_tiprp") -> {
            val v = context.packageManager.getPackageInfo(context.packageName, 0).versionName; if (v != null) JsonPrimitive2(v) else JsonPrimitive2.ofNull()
        }

        else -> throw Exception(Scrambler.unscramble("Iiyedna lmekav n"))
    }

    /**
     * Builds a new array on each call, pairing every key with the EventType values it is declared
     * for. The two boolean flags are false for every entry. A key may list one event type or many;
     * for example, the install-time and installer keys appear only for Install.
     */
    @Synchronized override fun createJobs(): Array<EventSpec> = arrayOf(
        EventSpec.data(Scrambler.unscramble("ildsdn_aetteal"), false, false, EventType.Install),
        EventSpec.data(Scrambler.unscramble("ilpgaanre_taksecl"), false, false, EventType.Install),
        EventSpec.data(Scrambler.unscramble("mcistre"), false, false, EventType.Init),
        EventSpec.data(Scrambler.unscramble("pgaecka"), false, false, EventType.Init, EventType.Install),
        EventSpec.data(Scrambler.unscramble("aa_pnepm"), false, false, EventType.Install, EventType.Event, EventType.SessionBegin, EventType.SessionEnd),
        EventSpec.data(Scrambler.unscramble("aenrpoipvs_"), false, false, EventType.Install, EventType.Update, EventType.Event, EventType.SessionBegin, EventType.SessionEnd),
        EventSpec.data(Scrambler.unscramble("ahsgor_tsn_tiprp"), false, false, EventType.Install, EventType.Update, EventType.Event, EventType.SessionBegin, EventType.SessionEnd),
        EventSpec.data(Scrambler.unscramble("sdd_ik"), false, false, EventType.Install),
        EventSpec.data(Scrambler.unscramble("inptspana_t"), false, false, EventType.Install, EventType.Event, EventType.SessionBegin, EventType.SessionEnd),
        EventSpec.data(Scrambler.unscramble("bsm"), false, false, EventType.Install, EventType.SessionBegin, EventType.SessionEnd, EventType.Event),
        EventSpec.data(Scrambler.unscramble("snhecesnier_c"), false, false, EventType.Install),
        EventSpec.data(Scrambler.unscramble("deecsciv_reo"), false, false, EventType.Install),
        EventSpec.data(Scrambler.unscramble("sncdee_irp"), false, false, EventType.Install, EventType.Event, EventType.SessionBegin, EventType.SessionEnd),
        EventSpec.data(Scrambler.unscramble("maefrtuncrau"), false, false, EventType.Install, EventType.Event, EventType.SessionBegin, EventType.SessionEnd),
        EventSpec.data(Scrambler.unscramble("pcmue_dotarn"), false, false, EventType.Install, EventType.Event, EventType.SessionBegin, EventType.SessionEnd),
        EventSpec.data(Scrambler.unscramble("atriechceurt"), false, false, EventType.Install, EventType.Event, EventType.SessionBegin, EventType.SessionEnd),
        EventSpec.data(Scrambler.unscramble("deeicv"), false, false, EventType.Init, EventType.Install, EventType.Event, EventType.SessionBegin, EventType.SessionEnd),
        EventSpec.data(Scrambler.unscramble("dhip_s"), false, false, EventType.Install, EventType.Event, EventType.SessionBegin, EventType.SessionEnd),
        EventSpec.data(Scrambler.unscramble("dwip_s"), false, false, EventType.Install, EventType.Event, EventType.SessionBegin, EventType.SessionEnd),
        EventSpec.data(Scrambler.unscramble("insiegue_n"), false, false, EventType.Install, EventType.Update),
        EventSpec.data(Scrambler.unscramble("lagnueag"), false, false, EventType.Install, EventType.Update),
        EventSpec.data(Scrambler.unscramble("leoalc"), false, false, EventType.Install, EventType.PushTokenAdd, EventType.PushTokenRemove, EventType.Event, EventType.SessionBegin, EventType.SessionEnd),
        EventSpec.data(Scrambler.unscramble("orsievsn_o"), false, false, EventType.Init, EventType.Install, EventType.Update, EventType.Event, EventType.SessionBegin, EventType.SessionEnd),
        EventSpec.data(Scrambler.unscramble("sngsehcrsieenrbt_"), false, false, EventType.Install, EventType.Event, EventType.SessionBegin, EventType.SessionEnd),
        EventSpec.data(Scrambler.unscramble("deeiiio_actrveotnn"), false, false, EventType.Install, EventType.Event, EventType.SessionBegin, EventType.SessionEnd),
        EventSpec.data(Scrambler.unscramble("veouml"), false, false, EventType.Install, EventType.Event, EventType.SessionBegin, EventType.SessionEnd),
        EventSpec.data(Scrambler.unscramble("bratsatesut_ty"), false, false, EventType.Install, EventType.Event, EventType.SessionBegin, EventType.SessionEnd),
        EventSpec.data(Scrambler.unscramble("brvteell_etya"), false, false, EventType.Install, EventType.Event, EventType.SessionBegin, EventType.SessionEnd),
        EventSpec.data(Scrambler.unscramble("toemzein"), false, false, EventType.Install, EventType.PushTokenAdd, EventType.PushTokenRemove, EventType.Event, EventType.SessionBegin, EventType.SessionEnd),
        EventSpec.data(Scrambler.unscramble("udoe_mi"), false, false, EventType.Install, EventType.Event, EventType.SessionBegin, EventType.SessionEnd),
        EventSpec.data(Scrambler.unscramble("niondcslf_oienibattea"), false, false, EventType.Install, EventType.PushTokenAdd, EventType.PushTokenRemove, EventType.Event, EventType.SessionBegin, EventType.SessionEnd),
        EventSpec.data(Scrambler.unscramble("isupb_a"), false, false, EventType.Install, EventType.Event, EventType.SessionBegin, EventType.SessionEnd),
        EventSpec.data(Scrambler.unscramble("ictfb_a"), false, false, EventType.Install, EventType.Event, EventType.SessionBegin, EventType.SessionEnd),
        EventSpec.data(Scrambler.unscramble("ipgpb_a"), false, false, EventType.Install, EventType.Event, EventType.SessionBegin, EventType.SessionEnd),
        EventSpec.data(Scrambler.unscramble("nrnponeceowytt__k"), false, false, EventType.Install, EventType.Event, EventType.SessionBegin, EventType.SessionEnd)
    )

    /**
     * Static helpers used by evaluate. They share no state, and each reads the system afresh on
     * every call.
     */
    companion object {
        // True only when the build tags lack the marker and none of the listed paths exist.
        @JvmStatic
        fun passesTagAndFileChecks(): JsonPrimitive2 = JsonPrimitive2.ofBoolean(!(Build.TAGS?.contains(Scrambler.unscramble("tkssye-et")) == true) && listOf(Scrambler.unscramble("/epers/ueypuk/.msaprpatSs"), Scrambler.unscramble("//ibnuss"), Scrambler.unscramble("/enybsituss//m"), Scrambler.unscramble("/eis/smubtsx/yn"), Scrambler.unscramble("//lnacit/uadbolxsa/"), Scrambler.unscramble("//l/tasliancadobu/"), Scrambler.unscramble("/e//sdsmitnsys/bux"), Scrambler.unscramble("/enl/sisu/is/ebsamtffya"), Scrambler.unscramble("//lacdaausto/l"), Scrambler.unscramble("/is/b/nuus")).none(FileHelper::fileExists))

        // Exposed as a static method for Java callers through JvmStatic.
        @JvmStatic
        fun readStickyPercent(context: Context): JsonPrimitive2 {
            // Passing a null receiver registers nothing and only returns the current sticky
            // broadcast for the action, or null if none has been sent.
            val stickyIntent = context.registerReceiver(null, IntentFilter(Scrambler.unscramble("aitanTCEoetA_D..BHdn.AdiYiTnorRctEGnN")))
            // The level extra is clamped to 0..100, and the -1 default is never used because
            // hasExtra is checked first. A missing intent or extra throws rather than reporting a
            // guess.
            return if (stickyIntent != null && stickyIntent.hasExtra(Scrambler.unscramble("leelv"))) JsonPrimitive2.ofInt(min(100, max(0, stickyIntent.getIntExtra(Scrambler.unscramble("leelv"), -1)))) else throw UnsupportedOperationException(Scrambler.unscramble("Ctr eeneere vyaitnbvelttralo "));
        }

        @JvmStatic
        fun describeStickyState(context: Context): JsonPrimitive2 {
            // Reads the same sticky broadcast as readStickyPercent but maps the integer status
            // extra. Values 2 to 5 each get a fixed label, and any other value falls to the
            // fallback label. A missing intent or extra throws.
            val stickyIntent = context.registerReceiver(null, IntentFilter(Scrambler.unscramble("aitanTCEoetA_D..BHdn.AdiYiTnorRctEGnN"))); return if (stickyIntent != null && stickyIntent.hasExtra(Scrambler.unscramble("ssttua"))) when (stickyIntent.getIntExtra(Scrambler.unscramble("ssttua"), -1)) {
                2 -> JsonPrimitive2(Scrambler.unscramble("ciragghn"))
                3 -> JsonPrimitive2(Scrambler.unscramble("dagrsniihgc"))
                4 -> JsonPrimitive2(Scrambler.unscramble("nhncgr_taiog"))
                5 -> JsonPrimitive2(Scrambler.unscramble("full"))
                else -> JsonPrimitive2(Scrambler.unscramble("uwonknn"))
            } else throw UnsupportedOperationException(Scrambler.unscramble("Ctr etarvtanitt bsernao eeystu"));
        }

        // Looks for a stored string first in the default preferences and then in a second private
        // preferences file named after the package plus a suffix. The first store whose value
        // kg_2.sh does not flag wins, so the second file is only read when the first gives nothing
        // usable.
        @JvmStatic
        fun readSdkPreferences(ctx: Context): JsonValue {
            val appPrefs = PreferenceManager.getDefaultSharedPreferences(ctx)
            // The default comes from an unscrambled literal, so a missing key yields that default
            // rather than null before the kg_2.sh test.
            val json = appPrefs.getString(Scrambler.unscramble("IPCnPSA_gTGirB2t_"), Scrambler.unscramble(""))
            if (!kg_2.sh(json)) {
                val obj = JsonObjectWrapper.empty()
                obj.putString(Scrambler.unscramble("2t_iscrgtn"), kg_2.Ad(16384, json))
                // putInt takes the value first and the key second. The int is added only when the
                // key exists, so the -1 default of getInt is never written.
                if (appPrefs.contains(Scrambler.unscramble("IPEdpAT_pBFrsUl_ACepgiP2G"))) obj.putInt(appPrefs.getInt(Scrambler.unscramble("IPEdpAT_pBFrsUl_ACepgiP2G"), -1), Scrambler.unscramble("t2riepe_puldfcgpsa"))
                return obj.asValue()
            }
            // The fallback file name is built at runtime from packageName, so it differs between
            // apps that embed this code.
            val altPrefs = ctx.getSharedPreferences("${ctx.packageName}${Scrambler.unscramble(".lpvyfasrp.ee2r")}", Context.MODE_PRIVATE)
            val altJson = altPrefs.getString(Scrambler.unscramble("IPCnPSA_gTGirB2t_"), Scrambler.unscramble(""))
            if (!kg_2.sh(altJson)) {
                val obj = JsonObjectWrapper.empty()
                obj.putString(Scrambler.unscramble("2t_iscrgtn"), kg_2.Ad(16384, altJson))
                if (altPrefs.contains(Scrambler.unscramble("IPEdpAT_pBFrsUl_ACepgiP2G"))) obj.putInt(altPrefs.getInt(Scrambler.unscramble("IPEdpAT_pBFrsUl_ACepgiP2G"), -1), Scrambler.unscramble("t2riepe_puldfcgpsa"))
                return obj.asValue()
            }
            // Reached only when neither store has a value that passes the check, and it gives a
            // JSON null instead of throwing.
            return JsonPrimitive2.ofNull()
        }

        @JvmStatic
        fun getAppSdkVersions(context: Context): JsonValue {
            // Builds a two-field object from the manifest's minimum and target SDK levels, again
            // passing value before key.
            val obj = JsonObjectWrapper.empty(); obj.putInt(context.applicationInfo.minSdkVersion, Scrambler.unscramble("mpain_i")); obj.putInt(context.applicationInfo.targetSdkVersion, Scrambler.unscramble("ttaaeg_irp")); return obj.asValue()
        }

        @JvmStatic
        fun getOrientation(context: Context): JsonPrimitive2 = when (context.resources.configuration.orientation) {
            android.content.res.Configuration.ORIENTATION_LANDSCAPE -> JsonPrimitive2(Scrambler.unscramble("lcnepasad"))
            android.content.res.Configuration.ORIENTATION_PORTRAIT -> JsonPrimitive2(Scrambler.unscramble("patrrtoi"))
            else -> throw UnsupportedOperationException(Scrambler.unscramble("Otnedaunnnroe eifiidt"))
        }

        @JvmStatic
        fun readInstallPreferences(ctx: Context): JsonValue {
            val appPrefs = PreferenceManager.getDefaultSharedPreferences(ctx)
            val json = appPrefs.getString(Scrambler.unscramble("IFtATn_gSCTCiBr"), Scrambler.unscramble(""))
            if (!kg_2.sh(json)) {
                val obj = JsonObjectWrapper.empty()
                obj.putString(Scrambler.unscramble("titsrgcn"), kg_2.Ad(16384, json))
                // The optional int is copied only when its key exists in the same store the string
                // came from; stores are never mixed.
                if (appPrefs.contains(Scrambler.unscramble("IFriTpe_pCldBAgpsA"))) obj.putInt(appPrefs.getInt(Scrambler.unscramble("IFriTpe_pCldBAgpsA"), -1), Scrambler.unscramble("gpsppeidalr"))
                return obj.asValue()
            }
            val altPrefs = ctx.getSharedPreferences("${ctx.packageName}${Scrambler.unscramble(".lpvyfasrp.ee2r")}", Context.MODE_PRIVATE)
            val altJson = altPrefs.getString(Scrambler.unscramble("IFtATn_gSCTCiBr"), Scrambler.unscramble(""))
            if (!kg_2.sh(altJson)) {
                val obj = JsonObjectWrapper.empty()
                obj.putString(Scrambler.unscramble("titsrgcn"), kg_2.Ad(16384, altJson))
                if (altPrefs.contains(Scrambler.unscramble("IFriTpe_pCldBAgpsA"))) obj.putInt(altPrefs.getInt(Scrambler.unscramble("IFriTpe_pCldBAgpsA"), -1), Scrambler.unscramble("gpsppeidalr"))
                return obj.asValue()
            }
            return JsonPrimitive2.ofNull()
        }

        @JvmStatic
        fun getScreenDiagonal(context: Context): JsonPrimitive2 {
            // displayMetrics comes in as a platform type, and the elvis check turns a null into
            // UnsupportedOperationException.
            val dm = context.resources.displayMetrics ?: throw UnsupportedOperationException(Scrambler.unscramble("Ctr ltarvprnisi DeeanioMeeystc"))
            // Physical size in inches is the pixel count divided by dots per inch on each axis,
            // combined with Pythagoras and rounded to one decimal. For example, 1080/420 = 2.571
            // and 2340/420 = 5.571, giving sqrt(6.61 + 31.04) = 6.14, reported as 6.1.
            return JsonPrimitive2(Math.round(sqrt((dm.widthPixels / dm.xdpi).toDouble().pow(2) + (dm.heightPixels / dm.ydpi).toDouble().pow(2)) * 10.0) / 10.0)
        }

        @JvmStatic
        fun readStoredIdentity(ctx: Context): JsonPrimitive2 {
            val appPrefs = PreferenceManager.getDefaultSharedPreferences(ctx)
            val identity = appPrefs.getString(Scrambler.unscramble("IPcrBvtUygaASir_nSi"), Scrambler.unscramble(""))
            if (!kg_2.sh(identity)) return JsonPrimitive2(kg_2.Ad(128, identity))
            val altPrefs = ctx.getSharedPreferences("${ctx.packageName}${Scrambler.unscramble(".lpvyfasrp.ee2r")}", Context.MODE_PRIVATE)
            val altIdentity = altPrefs.getString(Scrambler.unscramble("IPcrBvtUygaASir_nSi"), Scrambler.unscramble(""))
            if (!kg_2.sh(altIdentity)) return JsonPrimitive2(kg_2.Ad(128, altIdentity))
            return JsonPrimitive2.ofNull()
        }

        @JvmStatic
        fun getAppSignatureId(context: Context): JsonPrimitive2 {
            val pkgName = context.packageName
            val certificates = SignatureUtil.getSigningCertificates(context, pkgName)
            // An empty certificate list throws, so the attribute is omitted rather than sent with
            // only the package part.
            if (certificates.size == 0) throw UnsupportedOperationException(Scrambler.unscramble("Uersngrlegsu dgttinbneaa ai n io"))
            val certHash = abs(certificates[0].toCharsString().hashCode()).toString()
            val pkgHash = abs(pkgName.hashCode()).toString()
            return JsonPrimitive2(StringFieldAppender.join("-", ErrorCodes.normalize(certHash), pkgHash))
        }

        @JvmStatic
        fun getNetworkType(context: Context): JsonPrimitive2 {
            val cm = ConnectivityUtils.getConnectivityManager(context)
            val activeNetwork = cm.activeNetwork ?: return JsonPrimitive2(Scrambler.unscramble("none"))
            val capabilities = cm.getNetworkCapabilities(activeNetwork) ?: return JsonPrimitive2(Scrambler.unscramble("none"))
            return when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> JsonPrimitive2(Scrambler.unscramble("wifi"))
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> JsonPrimitive2(Scrambler.unscramble("clllurea"))
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> JsonPrimitive2(Scrambler.unscramble("wiedr"))
                else -> JsonPrimitive2(Scrambler.unscramble("none"))
            }
        }

        @JvmStatic
        fun getVolumeLevel(context: Context): JsonPrimitive2 {
            val audioManager = context.getSystemService(Scrambler.unscramble("auiod")) as AudioManager? ?: throw UnsupportedOperationException(Scrambler.unscramble("Ctr ogntAaaeua eeiMrnvoneird"))
            return JsonPrimitive2(min(1.0, max(0.0, Math.round(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 1.0 / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 10000.0) / 10000.0)))
        }

        @JvmStatic
        fun getNotificationStatus(context: Context): JsonPrimitive2 {
            val version = android.os.Build.VERSION.SDK_INT
            val notificationManager = context.getSystemService(Scrambler.unscramble("niofnaitciot")) as NotificationManager? ?: throw UnsupportedOperationException(Scrambler.unscramble("Ctr finarviogoeiMnicaeteentao nNtra"))
            if (version >= android.os.Build.VERSION_CODES.O) {
                val channels = notificationManager.notificationChannels
                // The isNotEmpty check is needed because all is true for an empty list; without
                // it, an app with no channels would report false.
                if (channels.all { it.importance == android.app.NotificationManager.IMPORTANCE_NONE } && channels.isNotEmpty()) return JsonPrimitive2.ofBoolean(false)
            }
            return JsonPrimitive2.ofBoolean(notificationManager.areNotificationsEnabled())
        }

        @JvmStatic
        fun getUiModeName(context: Context): JsonPrimitive2 {
            val uiModeManager = context.getSystemService(Scrambler.unscramble("ueiodm")) as UiModeManager? ?: throw UnsupportedOperationException(Scrambler.unscramble("Ctr daneeee vMaionUgerMtrinoa"))
            return when (uiModeManager.currentModeType) {
                Configuration.UI_MODE_TYPE_APPLIANCE -> JsonPrimitive2(Scrambler.unscramble("Aapecpinl"))
                Configuration.UI_MODE_TYPE_CAR -> JsonPrimitive2(Scrambler.unscramble("Cra"))
                Configuration.UI_MODE_TYPE_DESK -> JsonPrimitive2(Scrambler.unscramble("Desk"))
                Configuration.UI_MODE_TYPE_NORMAL -> JsonPrimitive2(Scrambler.unscramble("Nlomar"))
                Configuration.UI_MODE_TYPE_TELEVISION -> JsonPrimitive2(Scrambler.unscramble("Tieivesnlo"))
                Configuration.UI_MODE_TYPE_UNDEFINED -> JsonPrimitive2(Scrambler.unscramble("Uiddenfne"))
                Configuration.UI_MODE_TYPE_VR_HEADSET -> JsonPrimitive2(Scrambler.unscramble("VaRseHdt_e"))
                Configuration.UI_MODE_TYPE_WATCH -> JsonPrimitive2(Scrambler.unscramble("Wacht"))
                else -> JsonPrimitive2(Scrambler.unscramble("Uwonknn"))
            }
        }
    }
}
