package com.renvero.yapsdk.yap.network.response

import com.base.paysdk.pay.model.KycInfo
import com.renvero.yapsdk.yap.model.NativeListData

/**
 * The payment config of an order: the payment methods to list, the default SDK transaction type and
 * merchant id group, the page's ui type, and the KYC flag in extObj.
 */
class ConfigResponse : OdrResponse() {
    var configList: List<NativeListData>? = null
    var defaultSdkTranType: String? = null
    var defaultPMidGroup: String? = null
    var uiType: String? = null
    var extObj: KycInfo? = null
}
