package com.renvero.yapsdk.yap.network.response

import com.renvero.yapsdk.yap.model.NBModel

/** The net banking list of an order: every bank, and the popular ones shown first. */
class NBListResponse : OdrResponse() {
    var allList: List<NBModel>? = null
    var popularList: List<NBModel>? = null
}
