package com.normetra.app.live.lib_commons.model

import org.junit.Assert.assertEquals
import org.junit.Test

class GiftResultInfoTest {

    @Test
    fun aSendWithoutComboAmountPricesTheWholeSpecie() {
        assertEquals(300, GiftResultInfo(sendResult = "success", sendGiftFrom = "", specie = 300).unitPrice)
    }
}
