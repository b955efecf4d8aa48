/*
 * Checks the trimmed text from nicknameInput. If it matches the current nickname, the screen
 * closes; otherwise the loading dialog shows, uploadViewModel submits the name, and an analytics
 * event carrying it is reported. The button is unclickable during the tap and becomes clickable
 * again 600 ms later.
 */
package app.ui3

import android.view.View
import android.widget.TextView
import app.analytics2.EventBuilder
import app.home.account.settings.screens.NicknameEditActivity
import app.log.Reporter
import app.util3.AppUtils

class SubmitTextClickListener(private val view:TextView,private val model:NicknameEditActivity) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View?) {
        this.view.isClickable=false
        val trim = model.nicknameInput?.text?.toString()?.trim() ?:AppUtils.unscramble("")
        // Only names of at least 3 characters pass. For example, "  ab " trims to "ab" and is
        // silently ignored, while the button still becomes clickable again.
        if (trim.isNotEmpty() && trim.length >= 3) {
            if(trim==model.currentNickname){
                model.finish()
            }
            else {
                model.loadingDialog.value.show()
                model.uploadViewModel.submitUploadForm(firstField = trim)
                Reporter.Logs.report(EventBuilder(AppUtils.unscramble("cek_aienntchmn_acga")).apply {
                    putParam(AppUtils.unscramble("nncemi_ak"), trim)
                }, false, 3)
            }
        }
        this.view.postDelayed(ReenableClickRunnable(this.view), 600)
    }
    class ReenableClickRunnable(private val view: View):java.lang.Runnable{
        override fun run() {
            view.isClickable=true
        }
    }
}
