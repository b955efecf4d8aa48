package app.sync3;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import json.JsonObjectWrapper;

import org.junit.Test;

import pr8.SessionInfo;

public class SyncStateTest {

    @Test
    public void anEnabledStateNotYetSyncedReportsTrustedButNotDebuggable() {
        SessionInfo info = new SyncState(JsonObjectWrapper.empty(), 0L, "", true).toSessionInfo();
        assertTrue(info.isTrusted());
        assertFalse(info.isDebuggable());
    }
}
