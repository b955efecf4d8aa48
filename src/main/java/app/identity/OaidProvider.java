/*
 * Fetches an OAID from a bound service in another package using raw Binder transactions. fetchOaid
 * checks that the providing package exists, binds with an OaidConnection and blocks on its
 * one-slot queue until the binder arrives. It then reads the ID through OaidBinderProxy and
 * unbinds in finally. OaidConnection hands the binder from the connection callback to the waiting
 * thread, and the ID comes back wrapped in OaidResult.
 */
package app.identity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import app.util3.AppUtils;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;

public final class OaidProvider {
    /**
     * Throws on the main thread because take() blocks until onServiceConnected, which is delivered
     * there. getPackageInfo throws NameNotFoundException when the providing package is absent,
     * before any bind.
     */
    public static OaidResult fetchOaid(Context context) throws Exception {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException(AppUtils.unscramble("Ctcdm  aoafhndbettnl h rieeaona lme r"));
        }
        context.getPackageManager().getPackageInfo(AppUtils.unscramble("cnddmon..gioerdvnai"), 0);
        OaidConnection connection = new OaidConnection();
        Intent intent = new Intent(AppUtils.unscramble("co.omsner.Ton.dt.cRgr.esS.dafimiieodiTaig.Adeevlsrg"));
        intent.setPackage(AppUtils.unscramble("co.omgadme.or.ilosgdgn"));

        // When bindService returns false, the connection is still unbound before IOException is
        // thrown, since Android expects unbindService even after a failed bind.
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            context.unbindService(connection);
            throw new IOException(AppUtils.unscramble("Geynoiolnne o o igelcdtaPcalf"));
        }
        try {
            // The bound flag lets each OaidConnection serve one fetch; reusing it throws
            // IllegalStateException.
            if (connection.bound) {
                throw new IllegalStateException();
            }
            connection.bound = true;
            // take() waits with no timeout, so the calling thread stays blocked until the service
            // connects, or until it is interrupted.
            IBinder binder = connection.binderQueue.take();
            OaidBinderProxy proxy = new OaidBinderProxy(binder);
            String oaid = proxy.readOaid();
            proxy.isTrackingLimited();
            return new OaidResult(oaid);
        } finally {
            // Unbinds on success and on any failure after binding, including an interrupted take()
            // or a RemoteException.
            context.unbindService(connection);
        }
    }

    public static final class OaidBinderProxy implements IInterface {
        public final IBinder remote;

        public OaidBinderProxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public final IBinder asBinder() {
            return this.remote;
        }

        /**
         * Sends transaction code 1 carrying only the interface token. reply.readException rethrows
         * an exception reported by the service; otherwise the reply's string is the ID.
         */
        public final String readOaid() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(AppUtils.unscramble("co.omsnetlvsdi.ei.dieItIcodse.arSoagtndgmr.ierldriganedrvii.nfngiAe."));
                this.remote.transact(1, data, reply, 0);
                reply.readException();
                return reply.readString();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        /**
         * Sends transaction code 2 with the token plus the int 1; any non-zero int in the reply
         * means true.
         */
        public final boolean isTrackingLimited() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(AppUtils.unscramble("co.omsnetlvsdi.ei.dieItIcodse.arSoagtndgmr.ierldriganedrvii.nfngiAe."));
                data.writeInt(1);
                this.remote.transact(2, data, reply, 0);
                reply.readException();
                return reply.readInt() != 0;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }

    public static final class OaidConnection implements ServiceConnection {
        public boolean bound = false;
        /**
         * The capacity of 1 holds the single binder from onServiceConnected until fetchOaid's
         * take() removes it.
         */
        public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);

        @Override
        public final void onServiceConnected(ComponentName name, IBinder binder) {
            try {
                this.binderQueue.put(binder);
            } catch (InterruptedException ignored) {
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName name) {
        }
    }

    public static final class OaidResult {
        /**
         * Null when the service replies with a null string.
         */
        public final String oaid;

        public OaidResult(String oaid) {
            this.oaid = oaid;
        }
    }
}
