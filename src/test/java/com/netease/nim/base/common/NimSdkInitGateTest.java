package com.netease.nim.base.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import kotlin.Unit;
import org.junit.Test;

public class NimSdkInitGateTest {

    @Test
    public void queuedCallbacksRunOnceWhenReadyAndLaterOnesRunAtOnce() {
        NimSdkInitGate gate = NimSdkInitGate.INSTANCE;
        assertTrue(gate.markStarted());
        assertFalse(gate.markStarted());
        assertFalse(gate.awaitReady(0));
        int[] runs = {0};
        gate.runWhenReady(() -> { runs[0]++; return Unit.INSTANCE; });
        assertEquals(0, runs[0]);

        gate.markReady();
        gate.markReady();
        assertEquals(1, runs[0]);
        gate.runWhenReady(() -> { runs[0] += 10; return Unit.INSTANCE; });
        assertEquals(11, runs[0]);
        assertTrue(gate.awaitReady(0));
    }
}
