package pay4

/**
 * The tracking fields that travel with one payment: built by the pay screens, stored by the pay
 * handler when the order starts and cleared when it detaches; every reader reads them by name.
 */
class PayExtraParams @JvmOverloads constructor(
    var pageSource: String = "",
    var orderId: String = "",
    var tagId: String = "",
    var payType: String = "",
    var productId: String = "",
) {
    @JvmField
    var eventTag: String = ""
    var sceneTag: String = ""
    var entryType: String = ""
    @JvmField
    var eventExtra: String = ""
    var source: String = ""
    var sceneId: String = ""
    var channel: String = ""
    var from: String = ""
    var usageTime: String = ""
    var pid: String = ""
    var anchorTag: String = ""
    var enterFrom: String = ""
    var liveId: String = ""

    /** The key that the store's product details are cached under. */
    var cacheKey: String = ""
}
