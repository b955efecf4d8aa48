package app.chat.msg

/**
 * The A/B gate that AccountSettingsFragment asks before it shows the sign-out entry. Its key is the
 * caller's name for the flag; like every CacheRegistry gate it is built on first use and stays off
 * unless the config puts this user in the test group.
 */
object FeatureConfig {
    val configValue: AbTestGate by CacheRegistry.createLazy("add_img_label")
}
