/*
 * Pairs a generated transaction tag with serialized parameters; TABLE_PAY_ENTITY names its storage
 * table.
 */
package com.normetra.app.live.lib_commons.model.pay

import app.util3.AppUtils

class PayInfo(
    //生成的交易流水号
    var payTag: String = AppUtils.unscramble(""),

    //序列化的参数内容
    var payJson: String = AppUtils.unscramble("")
) {

    companion object {
        const val TABLE_PAY_ENTITY = "pay_info"
    }
}
