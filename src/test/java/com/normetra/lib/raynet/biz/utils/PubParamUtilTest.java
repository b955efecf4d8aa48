package com.normetra.lib.raynet.biz.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PubParamUtilTest {

    @Test
    public void mapNumbersKeepWholeValuesAsLongs() {
        Map<String, Object> map = PubParamUtil.gson.fromJson("{\"uid\":12345678901234,\"rate\":1.5,\"n\":\"7\"}",
                PubParamUtil.mapType);
        assertEquals(12345678901234L, map.get("uid"));
        assertEquals(1.5, map.get("rate"));
        assertEquals("7", map.get("n"));
    }
}
