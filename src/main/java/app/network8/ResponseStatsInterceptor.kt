/*
 * Sends an analytics event describing a request whenever any of four marker headers on the
 * response, read with its fallback, is not the string "0". The event records the URL parts and
 * method together with eight header values, including the length headers written by
 * FormSignInterceptor and RequestLoggingInterceptor. Those eight headers are then stripped so
 * later code never sees them. Reporting runs only when isStatsEnabled allows it, and any failure
 * reaches the caller as an IOException.
 */
package app.network8

import app.netcore.Checkable
import app.util3.AppUtils
import com.normetra.lib.ralratia.RalraTia
import okhttp3.Interceptor
import okhttp3.Response
import app.analytics.Analytics
import java.io.IOException

class ResponseStatsInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            val request = chain.request()
            var response = chain.proceed(request)

            // isStatsEnabled is evaluated for every response, so the service lookup runs once per
            // request.
            if (isStatsEnabled()) {
                // Because each header is read with a fallback, a missing header counts only when
                // that fallback differs from "0".
                if (response.header(AppUtils.unscramble("rsacotlpeeentbuyrqe__"), AppUtils.unscramble("0")) != "0"
                    || response.header(AppUtils.unscramble("rnn_toarseysepc_eoelpb"), AppUtils.unscramble("0")) != "0"
                    || response.header(AppUtils.unscramble("rsmsetryeeeopput_qcs_"), AppUtils.unscramble("0")) != "0"
                    || response.header(AppUtils.unscramble("rnospom_sctseps_eeeryp"), AppUtils.unscramble("0")) != "0"
                ) {
                    val event = Analytics.event(AppUtils.unscramble("ftae_sn_eztai_dt"))

                    event.put(AppUtils.unscramble("secemh"), response.request.url.scheme)
                    event.put(AppUtils.unscramble("host"), response.request.url.host)
                    // HttpUrl gives the default port when none is written, for example 443 for an
                    // https URL without one.
                    val port: Int = response.request.url.port
                    event.put(AppUtils.unscramble("port"), port.toString())
                    event.put(AppUtils.unscramble("path"), response.request.url.encodedPath)
                    event.put(AppUtils.unscramble("mdehot"), response.request.method)
                    event.put(AppUtils.unscramble("rsacotlpeeentbuyrqe__"), response.header(AppUtils.unscramble("rsacotlpeeentbuyrqe__"), AppUtils.unscramble("0")).toString())
                    event.put(AppUtils.unscramble("rsmsetryeeeopput_qcs_"), response.header(AppUtils.unscramble("rsmsetryeeeopput_qcs_"), AppUtils.unscramble("")).toString())
                    event.put(AppUtils.unscramble("rszfqseueeieb_t_reo"), response.header(AppUtils.unscramble("rszfqseueeieb_t_reo"), AppUtils.unscramble("")).toString())
                    event.put(AppUtils.unscramble("rsztuietaefsqe__re"), response.header(AppUtils.unscramble("rsztuietaefsqe__re"), AppUtils.unscramble("")).toString())
                    event.put(AppUtils.unscramble("rnn_toarseysepc_eoelpb"), response.header(AppUtils.unscramble("rnn_toarseysepc_eoelpb"), AppUtils.unscramble("0")).toString())
                    event.put(AppUtils.unscramble("rnospom_sctseps_eeeryp"), response.header(AppUtils.unscramble("rnospom_sctseps_eeeryp"), AppUtils.unscramble("")).toString())
                    event.put(AppUtils.unscramble("rnieee_e_fobsrezopss"), response.header(AppUtils.unscramble("rnieee_e_fobsrezopss"), AppUtils.unscramble("")).toString())
                    event.put(AppUtils.unscramble("rnifs_apzrse_eseeot"), response.header(AppUtils.unscramble("rnifs_apzrse_eseeot"), AppUtils.unscramble("")).toString())
                    // The event is finished only after all header values have been read, because
                    // the headers are removed just below.
                    event.build()

                    // Stripping all eight headers, not just the four that trigger the event, means
                    // no marker reaches the caller once reporting has happened.
                    response = response.newBuilder()
                        .removeHeader(AppUtils.unscramble("rsacotlpeeentbuyrqe__"))
                        .removeHeader(AppUtils.unscramble("rsmsetryeeeopput_qcs_"))
                        .removeHeader(AppUtils.unscramble("rszfqseueeieb_t_reo"))
                        .removeHeader(AppUtils.unscramble("rsztuietaefsqe__re"))
                        .removeHeader(AppUtils.unscramble("rnn_toarseysepc_eoelpb"))
                        .removeHeader(AppUtils.unscramble("rnospom_sctseps_eeeryp"))
                        .removeHeader(AppUtils.unscramble("rnieee_e_fobsrezopss"))
                        .removeHeader(AppUtils.unscramble("rnifs_apzrse_eseeot"))
                        .build()
                }
            }
            return response
        } catch (throwable: Throwable) {
            // An IOException passes through unchanged; anything else, errors included, is wrapped,
            // so callers that handle IOException still see the failure.
            if (throwable is IOException) {
                throw throwable
            }
            throw IOException(throwable)
        }
    }

    companion object {
        /**
         * Looks up the Checkable registered under the unscrambled service name in RalraTia. It
         * reuses the instance cached in softRouterInstanceMap, or creates one from routersMap and
         * caches it.
         */
        fun isStatsEnabled(): Boolean {
            val serviceName = AppUtils.unscramble("__taaifp_tn_eojdlpu")
            var checkable: Checkable? = null
            try {
                val ralraTia = RalraTia.getInstance()
                var service = ralraTia.softRouterInstanceMap.get(Checkable::class.java, serviceName) as? Checkable
                if (service == null) {
                    // Not cached yet: instantiate the registered class and cache the instance
                    val serviceClass = ralraTia.routersMap.get(Checkable::class.java, serviceName) as Class<*>?
                    service = serviceClass?.newInstance() as? Checkable
                    if (service != null) {
                        ralraTia.softRouterInstanceMap.put(Checkable::class.java, serviceName, service)
                    }
                }
                checkable = service
            } catch (t: Throwable) {
                t.printStackTrace()
            }
            // With no service found, or any failure during the lookup, stats stay enabled;
            // otherwise the service's isReady decides.
            return checkable?.isReady() ?: true
        }
    }
}
