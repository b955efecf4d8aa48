package install

import app.upload2.InstallReferrerHolder

/**
 * What the install referrer service told about how the app was installed. current() is null until
 * the referrer client that the application connects at start is ready, or when it cannot answer.
 */
class InstallInfo(private val referrerUrl: String?) {
    fun referrer(): String? = referrerUrl

    companion object {
        @JvmStatic
        fun current(): InstallInfo? {
            val client = InstallReferrerHolder.referrerClient ?: return null
            if (!client.isReady) return null
            return try {
                InstallInfo(client.installReferrer.installReferrer)
            } catch (e: Exception) {
                null
            }
        }
    }
}
