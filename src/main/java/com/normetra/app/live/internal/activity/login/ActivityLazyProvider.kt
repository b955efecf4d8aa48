package com.normetra.app.live.internal.activity.login

import androidx.appcompat.app.AppCompatActivity
import dialog.DialogFactory

class ActivityLazyProvider(private val activity: AppCompatActivity) : () -> Any? {
    /**
     * Asks DialogFactory on every call, and nothing is cached here.
     */
    override fun invoke(): Any? = DialogFactory.create(activity)
}
