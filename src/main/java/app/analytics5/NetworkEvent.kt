/*
 * Describes one HTTP call, built around an OkHttp HttpUrl, as a SettingsBase record: isReady
 * decides whether the call is reported, and getValues flattens it into string key-value pairs.
 * Readiness is checked in order: a fixed URL prefix rejects the call outright, then the inherited
 * check runs, then the current settings' urlFilter is applied to the HttpUrl. getValues also reads
 * RemoteConfig.config and ConfigReader.value when it is called, so two calls on the same event can
 * yield different maps. All nineteen constructor properties are read-only, and all of them take
 * part in equals and hashCode.
 */
package app.analytics5

import app.config14.SettingsBase
import app.config8.ConfigReader
import metrics.MetricResult
import network2.CallInfoRegistry.CallInfo
import okhttp3.HttpUrl
import remote.RemoteConfig
import app.util3.AppUtils
import util.boolToFlag
import util.clampedDiff
import util.longToStringOrZero
import kotlin.math.abs

internal class NetworkEvent(
	val url: HttpUrl,
	val scheme: String,
	val host: String,
	val port: Int,
	val path: String,
	val method: String,
	val secure: Boolean,
	val cached: Boolean,
	val timing: Timing?,
	val networkInfo: CallInfo?,
	val errorMessage: String?,
	val requestStart: Long,
	val requestEnd: Long,
	val dnsStart: Long,
	val dnsEnd: Long,
	val result: MetricResult,
	val statusCode: String,
	val response: String,
	val errorText: String

): SettingsBase() {
	val eventName = AppUtils.unscramble("fturt_suetlqlense_e_r")
	override fun getKey(): String {
		return eventName
	}

	/**
	 * The prefix is tested against the whole url.toString(), and a match returns false before any
	 * settings are consulted.
	 */
	override fun isReady(): Boolean {
		if(url.toString().startsWith(AppUtils.unscramble("/ldsolid/ga/opga"))) return false

		return if(super.isReady()) currentSettings().urlFilter(url) else false
	}
	/**
	 * Nullable inputs never produce null map values: missing networkInfo fields and a null
	 * errorMessage fall back to AppUtils.unscramble(""), and a null timing passes null into
	 * longToStringOrZero.
	 */
	override fun getValues(): Map<String, String> {
		// Worked example for the error-text entry: errorText is set, the flag is off, result is
		// not NONE, dnsStart is 0 and dnsEnd is 70000; the DNS span of 70000 exceeds 60000, so
		// errorText is kept. With dnsEnd at 50000 and a request span within 60000, it is replaced.
		// Because abs is applied, a reversed start and end count the same as an ordered pair.
		return mapOf(
			AppUtils.unscramble("secemh") to scheme,
			AppUtils.unscramble("host") to host,
			AppUtils.unscramble("port") to port.toString(),
			AppUtils.unscramble("path") to path,
			AppUtils.unscramble("mdehot") to method,
			AppUtils.unscramble("uaeehscc_") to secure.boolToFlag(),
			AppUtils.unscramble("ureyxspo_") to cached.boolToFlag(),
			AppUtils.unscramble("oo_ihtrs") to (networkInfo?.channel ?: AppUtils.unscramble("")),
			AppUtils.unscramble("bpakuk_yce") to (networkInfo?.version ?: AppUtils.unscramble("")),
			AppUtils.unscramble("bpamuk_pca") to (networkInfo?.owner ?: AppUtils.unscramble("")),
			AppUtils.unscramble("duodna_srint") to ((timing)?.let { clampedDiff(it.startTime, it.endTime) }.longToStringOrZero()),
			AppUtils.unscramble("cco_entpni") to (errorMessage ?: AppUtils.unscramble("")),
			AppUtils.unscramble("tuodna_prict") to clampedDiff(requestStart, requestEnd).longToStringOrZero(),
			AppUtils.unscramble("diartnuo") to clampedDiff(dnsStart, dnsEnd).longToStringOrZero(),
			AppUtils.unscramble("rteuls") to result.text,
			AppUtils.unscramble("code") to statusCode,
			AppUtils.unscramble("rnesoa") to response,
			// the text is only kept when the flag is set, there is no result or a duration exceeds a minute
			AppUtils.unscramble("etx") to if(errorText.isNotEmpty() && !RemoteConfig.config.enabled && (result != MetricResult.NONE) && (abs(dnsEnd-dnsStart) <= 60000L) && (abs(requestEnd-requestStart) <= 60000L))
				 AppUtils.unscramble("") else errorText,
			AppUtils.unscramble("bpao_cuifukngams_ncioerdco_") to (ConfigReader.value ?: AppUtils.unscramble(""))
		)
	}

	/**
	 * Compares all nineteen properties in turn; timing and networkInfo use their own equals, which
	 * for Timing compares name, startTime and endTime.
	 */
	override fun equals(o: Any?): Boolean {
		if (o === this) {
			return true
		}
		if (o !is NetworkEvent) {
			return false
		}
		if (url != o.url) {
			return false
		}
		if (scheme != o.scheme) {
			return false
		}
		if (host != o.host) {
			return false
		}
		if (port != o.port) {
			return false
		}
		if (path != o.path) {
			return false
		}
		if (method != o.method) {
			return false
		}
		if (secure != o.secure) {
			return false
		}
		if (cached != o.cached) {
			return false
		}
		if (timing != o.timing) {
			return false
		}
		if (networkInfo != o.networkInfo) {
			return false
		}
		if (errorMessage != o.errorMessage) {
			return false
		}
		if (requestStart != o.requestStart) {
			return false
		}
		if (requestEnd != o.requestEnd) {
			return false
		}
		if (dnsStart != o.dnsStart) {
			return false
		}
		if (dnsEnd != o.dnsEnd) {
			return false
		}
		if (result != o.result) {
			return false
		}
		if (statusCode != o.statusCode) {
			return false
		}
		if (response != o.response) {
			return false
		}
		return if (errorText != o.errorText) {
			false
		} else {
			true
		}
	}

	/**
	 * port is added as its Int value directly, and null timing, networkInfo or errorMessage
	 * contribute 0, which matches equals treating two nulls as equal. A Timing whose name was
	 * never set throws when hashed here.
	 */
	override fun hashCode(): Int {
		var result = url.hashCode()
		result = result * 31 + scheme.hashCode()
		result = result * 31 + host.hashCode()
		result = result * 31 + port
		result = result * 31 + path.hashCode()
		result = result * 31 + method.hashCode()
		result = result * 31 + (if (secure) 1 else 0)
		result = result * 31 + (if (cached) 1 else 0)
		result = result * 31 + (timing?.hashCode() ?: 0)
		result = result * 31 + (networkInfo?.hashCode() ?: 0)
		result = result * 31 + (errorMessage?.hashCode() ?: 0)
		result = result * 31 + requestStart.hashCode()
		result = result * 31 + requestEnd.hashCode()
		result = result * 31 + dnsStart.hashCode()
		result = result * 31 + dnsEnd.hashCode()
		result = result * 31 + this.result.hashCode()
		result = result * 31 + statusCode.hashCode()
		result = result * 31 + response.hashCode()
		result = result * 31 + errorText.hashCode()
		return result
	}

	/**
	 * Delegates to SettingsBase instead of listing the call's fields.
	 */
	override fun toString(): String {
		return super.toString()
	}
}
