/*
 * Handles what happens after a dialog closes, and actionType decides how payload is read. With 0,
 * payload is cast to CallInfo and one five-field event is reported. With any other value, payload
 * is cast to VipPromotionDialog: it may post a CallStateTransferChain, it may finish the host
 * screen, and it reports the close. The casts are unchecked, so a payload that does not match the
 * actionType throws ClassCastException when the dialog is dismissed.
 */
package com.normetra.app.live.internal.dialog

import android.content.DialogInterface
import app.data.UserSession
import app.events4.EventReporter
import app.events5.EventBus
import app.main.home.ui.entry.PaySceneActivity
import app.live.call.CallInfo
import app.live.recharge.VipPromotionDialog
import app.util3.AppUtils
import app.call.state.CallStateTransferChain

class DialogDismissListener2(private val payload:Any,private val actionType:Int): DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface) {
        when(this.actionType){
            0->{
                // The fields are the peer uid, the saved uid of the current session, the call tag
                // id and the channel id, and null fields fall back to unscrambled placeholders.
                EventReporter.reportFiveFields(AppUtils.unscramble("dgsoecla_oil"), (this.payload as CallInfo).user.uid ?: AppUtils.unscramble(""), UserSession.getSavedUid(), (this.payload as CallInfo).extraInfo.callTagId ?: AppUtils.unscramble(""), (this.payload as CallInfo).callData.channelId ?: AppUtils.unscramble(""))
            }
            else->{
                val promotionDialog = this.payload as VipPromotionDialog
                // The chain event is posted only when the dialog was opened from the "vip_page"
                // source.
                if(promotionDialog.sourcePage == "vip_page"){
                    EventBus.post(CallStateTransferChain())
                }
                // The activity is finished only when the dialog's host is a PaySceneActivity.
                if(promotionDialog.activity is PaySceneActivity){
                    promotionDialog.activity?.finish()
                }
                // The second argument is one of two labels chosen by autoLaunch.
                EventReporter.reportMlFrom(AppUtils.unscramble("clseo"), (if (promotionDialog.autoLaunch) AppUtils.unscramble("mlrcey_rhroagdtahnce_") else AppUtils.unscramble("nlhorg_ecamerra")), promotionDialog.cardType)
            }
        }
    }
}
