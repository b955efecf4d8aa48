package base

import app.config.api.ChangeListener
import com.normetra.app.live.DatingApplication

/**
 * Applies the cloud config to the application each time the config core reports changed values.
 * Two listeners for the same application are equal, so the application registers one only.
 */
data class CloudConfigListener(val application: DatingApplication) : ChangeListener {
    override fun onChanged() {
        DatingApplication.applyCloudConfig(application, true)
    }
}
