package com.normetra.lib.game.engine.web.process

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.os.Process
import app.rpc.dispatch.CallHandlerStub

/**
 * The main process's end of the game view's IPC, which MainServiceConnection binds: the binder it
 * hands out is CallHandlerStub, which runs the named bridge commands in this process. mainPid is
 * the pid of the process the service runs in; CallHandlerStub runs a main-process command locally
 * only when its own pid is that one, and forwards it over the binding otherwise.
 */
class MainProcessService : Service() {

    override fun onCreate() {
        super.onCreate()
        mainPid = Process.myPid()
    }

    override fun onBind(intent: Intent?): IBinder = CallHandlerStub.INSTANCE

    companion object {
        @JvmField
        var mainPid: Int = 0
    }
}
