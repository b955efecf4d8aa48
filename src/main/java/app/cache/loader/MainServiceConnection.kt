/*
 * Keeps one process-wide binding to MainProcessService and exposes it as a MapService. bind stores
 * the context and callback. The connection callbacks set service and fire onConnected. A
 * disconnect or dead binding clears service and rebinds with the stored context and callback.
 */
package app.cache.loader

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import app.ipc.MapService
import app.util3.AppUtils
import com.normetra.lib.game.engine.web.process.MainProcessService

/**
 * 主进程Service连接
 */
class MainServiceConnection : ServiceConnection {

    companion object {
        val instance: MainServiceConnection by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            MainServiceConnection()
        }
    }

    var service: MapService? = null
    var onConnected: (() -> Unit)? = null
    var context: Context? = null

    override fun onBindingDied(name: ComponentName) {
        service = null
        // A dead binding is released before rebinding. Because the stored context is reused,
        // nothing rebinds if bind never received a non-null context.
        context?.applicationContext?.unbindService(this)
        bind(context, onConnected)
    }

    override fun onServiceConnected(name: ComponentName, binder: IBinder) {
        val local = binder.queryLocalInterface(AppUtils.decode("coclan.IiMml.mibvajagnWT.t.ewbbeeaeeoeoib.n.wihgl"))
        // queryLocalInterface returns the object itself when the service lives in this process.
        // Otherwise, calls go through a proxy that holds the binder.
        service = if (local != null && local is MapService) {
            local
        } else {
            // Remote binder: wrap it in a proxy
            val proxy = MapService.Stub.Proxy2()
            proxy.remote = binder
            proxy
        }
        onConnected?.invoke()
    }

    override fun onServiceDisconnected(name: ComponentName) {
        service = null
        bind(context, onConnected)
    }

    fun bind(context: Context?, onConnected: (() -> Unit)?) {
        this.onConnected = onConnected
        context?.also { c ->
            this.context = c
            val intent = Intent(c.applicationContext, MainProcessService::class.java)
            c.applicationContext.bindService(intent, this, Context.BIND_AUTO_CREATE)
        }
        // If a connection already exists, the callback runs now instead of waiting for
        // onServiceConnected.
        if (null != service) {
            onConnected?.invoke()
        }
    }

}
