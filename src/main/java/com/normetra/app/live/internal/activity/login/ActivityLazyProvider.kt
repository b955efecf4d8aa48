package com.normetra.app.live.internal.activity.login

import androidx.appcompat.app.AppCompatActivity
import app.dialog6.qI

class ActivityLazyProvider(private val activity: AppCompatActivity) : () -> Any? {
    /**
     * Makes a new picture selector for the activity on every call (the lazy picker of the web
     * bridge); nothing is cached here.
     */
    override fun invoke(): Any? = qI(activity)
}
