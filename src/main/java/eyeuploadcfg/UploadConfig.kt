package eyeuploadcfg

/**
 * The log upload monitor's settings: the product ([appId]), the server ([url]), the folder whose
 * log files go up ([logDir]), and whether to wait for Wi-Fi and to compress. [Builder] holds one
 * config.
 */
class UploadConfig {
    var appId: String = ""
    var url: String = ""
    var logDir: String = ""
    var wifiOnly = false
    var compress = false

    class Builder {
        val config = UploadConfig()
    }
}
