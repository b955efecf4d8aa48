/*
 * Abstract MapService binder stub that holds a results map. setMap replaces that map and
 * substitutes an empty ordered map when it receives null.
 */
package app.rpc.dispatch;

import android.os.RemoteException;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import app.ipc.MapService;

public abstract class ResultHolderBase extends MapService.Stub {
    public Map<Object, Object> results;

    @Override
    public final void setMap(HashMap map) throws RemoteException {
        this.results = map != null ? (Map) map : new LinkedHashMap<>();
    }
}
