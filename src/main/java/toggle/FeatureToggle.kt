package toggle

/**
 * The switch the cloud config turns on once it has been applied (DatingApplication.applyCloudConfig);
 * isOn tells whether it is.
 */
object FeatureToggle {
    @Volatile
    var isOn: Boolean = false
        private set

    @JvmStatic
    fun setOn(on: Boolean) {
        isOn = on
    }
}
