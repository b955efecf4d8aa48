/*
 * Binder interface through which a client pushes a map, asks the service to load a map by key with
 * a listener for the answer, and reads back a stored results map. Stub.onTransact routes codes 1,
 * 2 and 3 to loadMap, setMap and the results field, each after checking the interface token.
 * Proxy2 is the client side and writes the same token and arguments in the same order. In loadMap
 * the listener travels as a binder and is turned back into a MapListener on the receiving side,
 * either as the local object or as a new proxy.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.rpc.dispatch.ResultHolderBase;

import app.util3.AppUtils;

import java.util.HashMap;
import java.util.Map;

public interface MapService extends IInterface {
    void setMap(HashMap data) throws RemoteException;

    boolean loadMap(String key, Map params, MapListener cb) throws RemoteException;

    public abstract static class Stub extends Binder implements MapService {
        public static final int FALLBACK_CODE = 0;

        public IBinder asBinder() {
            return (IBinder) this;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = AppUtils.unscramble("coclan.IiMml.mibvajagnWT.t.ewbbeeaeeoeoib.n.wihgl");
            switch (code) {
                case 1: {
                    data.enforceInterface(descriptor);
                    // Fields are read in the order Proxy2.loadMap wrote them: key, then map, then
                    // binder. Reordering either side corrupts the parcel.
                    String key = data.readString();
                    HashMap value = data.readHashMap(this.getClass().getClassLoader());
                    IBinder binder = data.readStrongBinder();
                    MapListener callback;
                    // A null binder means the caller passed no listener, so loadMap receives null.
                    if (binder == null) {
                        callback = null;
                    } else {
                        // Within the same process the binder is the listener object itself and is
                        // used directly. From another process it is wrapped in a proxy that
                        // forwards notifyMap calls back.
                        IInterface local = binder.queryLocalInterface(AppUtils.unscramble("coclan.Ibriewba.ewakabmlbgbaMVj...Fo.inlTamCnliooeWgmeecliteh"));
                        if (local != null && local instanceof MapListener) {
                            callback = (MapListener) local;
                        } else {
                            MapListener.Stub.Proxy2 proxy = new MapListener.Stub.Proxy2();
                            proxy.remote = binder;
                            callback = proxy;
                        }
                    }
                    // The boolean crosses the parcel as an int, 1 or 0, after the exception slot,
                    // and Proxy2 reads them in that order.
                    int loaded = this.loadMap(key, value, callback) ? 1 : 0;
                    reply.writeNoException();
                    reply.writeInt(loaded);
                    return true;
                }
                case 2: {
                    data.enforceInterface(descriptor);
                    HashMap map = data.readHashMap(this.getClass().getClassLoader());
                    this.setMap(map);
                    reply.writeNoException();
                    return true;
                }
                case 3: {
                    data.enforceInterface(descriptor);
                    // The cast assumes the concrete stub also extends ResultHolderBase; any other
                    // subclass fails here with ClassCastException.
                    Map<Object, Object> results = ((ResultHolderBase) this).results;
                    reply.writeNoException();
                    reply.writeMap(results);
                    return true;
                }
                case IBinder.INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        public static final class Proxy2 implements MapService {
            public IBinder remote;

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public boolean loadMap(String key, Map params, MapListener cb) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel response = Parcel.obtain();

                try {
                    request.writeInterfaceToken(AppUtils.unscramble("coclan.IiMml.mibvajagnWT.t.ewbbeeaeeoeoib.n.wihgl"));
                    request.writeString(key);
                    request.writeMap(params);
                    // A null listener is sent as a null binder, which matches the null check on
                    // the receiving side.
                    request.writeStrongBinder(cb != null ? cb.asBinder() : null);
                    IBinder target = this.remote;
                    boolean loaded = false;
                    if (!target.transact(1, request, response, 0)) {
                        int fallback = Stub.FALLBACK_CODE;
                    }

                    response.readException();
                    // Any nonzero int reads as true: 1 gives true, while 0 falls back to loaded,
                    // which stays false.
                    return response.readInt() != 0 ? true : loaded;
                } finally {
                    response.recycle();
                    request.recycle();
                }
            }

            @Override
            public void setMap(HashMap map) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel response = Parcel.obtain();

                try {
                    request.writeInterfaceToken(AppUtils.unscramble("coclan.IiMml.mibvajagnWT.t.ewbbeeaeeoeoib.n.wihgl"));
                    request.writeMap(map);
                    if (!this.remote.transact(2, request, response, 0)) {
                        int fallback = Stub.FALLBACK_CODE;
                    }

                    response.readException();
                } finally {
                    response.recycle();
                    request.recycle();
                }

            }
        }
    }
}
