package app.config18

/**
 * The settings the payment SDK is started with (SdkManager.init), kept in AppUtils2.sharedInstance
 * for the SDK's later steps. No caller reads a member of it, so it holds none.
 */
class ServerConfig
