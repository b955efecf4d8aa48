package com.normetra.app.live.internal.dialog

import android.app.Activity
import android.view.View
import android.widget.TextView
import app.util3.DialogFactory
import com.normetra.app.live.R
import com.normetra.lib.images.InflaterProvider
import command.RankBonusCmd

/** Tells the anchor of a rank bonus, in the one-button text dialog. */
object RankBonusDialog {
    @JvmStatic
    fun show(activity: Activity, cmd: RankBonusCmd) {
        val view = InflaterProvider.from(activity).inflate(R.layout.dialog_user_type_changed, null)
        view.findViewById<TextView>(R.id.content).text = cmd.msg
        val dialog = DialogFactory.createCenteredDialog(activity, view, false, false, false, false, false, false, 0f, 508)
        view.findViewById<View?>(R.id.tvConfirm)?.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
