package com.normetra.app.live.lib_commons.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

public class ConvertersTest {

    @Test
    public void aMapSurvivesTheTripThroughItsStoredText() {
        Converters converters = new Converters();
        Map<String, String> map = new LinkedHashMap<>();
        map.put("room", "12");
        map.put("mode", "party");

        assertEquals(map, converters.stringToMap(converters.mapToString(map)));
        assertNull(converters.stringToMap(null));
    }
}
