package com.renvero.webyap.yap.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import com.google.gson.Gson;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebOdrResponseTest {

    @Test
    public void snakeCaseKeysFillTheOrderAndAbsentKeysStayNull() {
        WebOdrResponse response = new Gson().fromJson(
                "{\"order_id\":\"o1\",\"pay_amount\":\"9.99\",\"jump_url\":\"https://pay.example/o1\"}",
                WebOdrResponse.class);
        assertEquals("o1", response.getOdrId());
        assertEquals("9.99", response.getYapAmt());
        assertEquals("https://pay.example/o1", response.getJumpUrl());
        assertNull(response.getMid());
        assertNull(response.getStatus());
    }
}
