/*
 * Binds to a system service by intent, waits for its binder and reads an identifier over raw
 * Parcel transactions. fetchAppSetId drives the flow: ServiceWaiter turns the asynchronous
 * onServiceConnected callback into a blocking take, and RemoteIdService wraps the binder with
 * hand-written transact calls. Once bindService succeeds, the binding is released in finally
 * whatever happens. Must run off the main thread, because takeBinder blocks until the connection
 * arrives.
 */
package app.adid

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.IInterface
import android.os.Looper
import android.os.Parcel
import android.os.RemoteException
import util.unscramble
import java.io.IOException
import java.util.concurrent.LinkedBlockingQueue

object AppSetIdClient {


    class AppSetIdResult(@JvmField val id: String?)

    @JvmStatic
    @Throws(Exception::class)
    fun fetchAppSetId(context: Context): AppSetIdResult {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw IllegalStateException(unscramble("Ctcdm  aoafhndbettnl h rieeaona lme r"))
        }

        /**
         * getPackageInfo throws NameNotFoundException when the package is absent, which ends the
         * call before any binding is tried.
         */
        context.packageManager.getPackageInfo(unscramble("cnddmon..gioerdvnai"), 0)

        val serviceWaiter = ServiceWaiter()
        val intent = Intent(unscramble("co.omsner.Ton.dt.cRgr.esS.dafimiieodiTaig.Adeevlsrg"))
        intent.setPackage(unscramble("co.omgadme.or.ilosgdgn"))
        /**
         * A false return means nothing will connect, so the code skips waiting and throws
         * IOException.
         */
        if (context.bindService(intent, serviceWaiter, Context.BIND_AUTO_CREATE)) {
            try {
                // Blocks until onServiceConnected puts the binder; there is no timeout.
                val idService = RemoteIdService(serviceWaiter.takeBinder())
                val appSetId = idService.readAppSetId()
                idService.isTrackingLimited
                return AppSetIdResult(appSetId)
            } catch (e: Exception) {
                throw e
            } finally {
                context.unbindService(serviceWaiter)
            }
        }
        throw IOException(unscramble("Geynoiolnne o o igelcdtaPcalf"))
    }

    // Hands the first connected binder to a single waiting caller
    class ServiceWaiter : ServiceConnection {

        @JvmField
        var connected = false
        @JvmField
        var taken = false
        @JvmField
        val binderQueue = LinkedBlockingQueue<IBinder>(1)

        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // Later reconnections are ignored so the one-slot queue never blocks the callback
            // thread on put.
            if (connected) {
                return
            }

            try {
                binderQueue.put(service)
                connected = true
            } catch (ignored: InterruptedException) {}
        }

        override fun onServiceDisconnected(componentName: ComponentName) {}

        @Throws(InterruptedException::class)
        fun takeBinder(): IBinder {
            // Each ServiceWaiter serves a single fetch; a second take would wait forever on the
            // emptied queue, so it fails fast instead.
            if (taken) {
                throw IllegalStateException(unscramble("C eclk.iadefh"))
            }
            taken = true
            return binderQueue.take()
        }
    }



    class RemoteIdService(@JvmField val remote: IBinder) : IInterface {
        override fun asBinder(): IBinder = remote

        @get:Throws(RemoteException::class)
        val isTrackingLimited: Boolean
            get() {
                val data = Parcel.obtain()
                val reply = Parcel.obtain()
                try {
                    data.writeInterfaceToken(unscramble("co.omsnetlvsdi.ei.dieItIcodse.arSoagtndgmr.ierldriganedrvii.nfngiAe."))
                    data.writeInt(1)
                    remote.transact(2, data, reply, 0)
                    // Rethrows a failure reported by the remote side before any result is read
                    // from the reply.
                    reply.readException()
                    // The reply int is read as a boolean: any nonzero value gives true.
                    return 0 != reply.readInt()
                } finally {
                    reply.recycle()
                    data.recycle()
                }
            }

        @Throws(RemoteException::class)
        fun readAppSetId(): String? {
            val data = Parcel.obtain()
            val reply = Parcel.obtain()
            try {
                data.writeInterfaceToken(unscramble("co.omsnetlvsdi.ei.dieItIcodse.arSoagtndgmr.ierldriganedrvii.nfngiAe."))
                remote.transact(1, data, reply, 0)
                reply.readException()
                return reply.readString()
            } finally {
                reply.recycle()
                data.recycle()
            }
        }
    }
}
