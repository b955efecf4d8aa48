/*
 * Configures a remote config settings builder with a zero-second minimum fetch interval, which
 * removes fetch throttling.
 */
package app.upload2

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

object DevFetchIntervalConfigurer : (FirebaseRemoteConfigSettings.Builder) -> Unit {
    override fun invoke(p1: FirebaseRemoteConfigSettings.Builder) {
        p1.setMinimumFetchIntervalInSeconds(0)
    }
}
