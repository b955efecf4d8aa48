/*
 * Binder interface that delivers one map to a listener, possibly in another process.
 * Stub.onTransact accepts code 1, checks the interface token, reads a HashMap with the stub's own
 * class loader and calls notifyMap. The descriptor query returns that same token. Proxy2 is the
 * sending side: it writes the same token and the map, then sends code 1 through its remote binder.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.util3.AppUtils;

import java.util.HashMap;
import java.util.Map;

public interface MapListener extends IInterface {
    void notifyMap(Map data) throws RemoteException;

    public abstract static class Stub extends Binder implements MapListener {
        public static final int FALLBACK_CODE = 0;

        public IBinder asBinder() {
            return (IBinder) this;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = AppUtils.unscramble("coclan.Ibriewba.ewakabmlbgbaMVj...Fo.inlTamCnliooeWgmeecliteh");
            switch (code) {
                case 1: {
                    // Throws SecurityException if the caller's token differs from the descriptor,
                    // before any payload is read.
                    data.enforceInterface(descriptor);
                    MapListener listener = this;
                    HashMap map = data.readHashMap(this.getClass().getClassLoader());
                    listener.notifyMap(map);
                    reply.writeNoException();
                    return true;
                }
                case IBinder.INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static final class Proxy2 implements MapListener {
            /**
             * Must be set before notifyMap is called, since the proxy has no constructor that
             * takes it.
             */
            public IBinder remote;

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void notifyMap(Map data) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel response = Parcel.obtain();

                try {
                    request.writeInterfaceToken(AppUtils.unscramble("coclan.Ibriewba.ewakabmlbgbaMVj...Fo.inlTamCnliooeWgmeecliteh"));
                    request.writeMap(data);
                    // Flags 0 make this a blocking two-way call, so the reply parcel is filled by
                    // the time transact returns.
                    if (!this.remote.transact(1, request, response, 0)) {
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
