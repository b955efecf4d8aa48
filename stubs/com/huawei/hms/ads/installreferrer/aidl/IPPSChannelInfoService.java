package com.huawei.hms.ads.installreferrer.aidl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for the Huawei Ads install-referrer SDK's service interface (no registry serves that SDK):
 * the referrer service that the client binds to keeps the channel info, a JSON text, per package.
 * A remote service is reached over its binder in the usual AIDL form: the interface's name as the
 * token, one transaction a method in the order declared.
 */
public interface IPPSChannelInfoService extends IInterface {
    String getChannelInfo() throws RemoteException;

    void setChannelInfo(String packageName, String channelInfo, int flags) throws RemoteException;

    final class Stub {
        static final String DESCRIPTOR = "com.huawei.hms.ads.installreferrer.aidl.IPPSChannelInfoService";
        static final int TRANSACTION_getChannelInfo = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_setChannelInfo = IBinder.FIRST_CALL_TRANSACTION + 1;

        private Stub() {
        }

        /** The service behind the binder: itself when it lives in this process, else a proxy; null for no binder. */
        public static IPPSChannelInfoService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IPPSChannelInfoService) {
                return (IPPSChannelInfoService) local;
            }
            return new Proxy(binder);
        }

        private static final class Proxy implements IPPSChannelInfoService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String getChannelInfo() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getChannelInfo, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setChannelInfo(String packageName, String channelInfo, int flags) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    data.writeString(channelInfo);
                    data.writeInt(flags);
                    remote.transact(TRANSACTION_setChannelInfo, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
