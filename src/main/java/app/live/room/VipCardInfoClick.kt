/*
 * Info button handler that logs a show event, inflates an info layout and wraps it in a centered
 * dialog. Tapping the kyv view inside that layout dismisses the dialog.
 */
package app.live.room

import android.view.View
import android.view.ViewGroup
import app.analytics2.EventBuilder
import app.log.Logs
import app.storage.ActivityUtils
import app.ui.click.ViewHelper
import app.util3.AppUtils
import app.util3.DialogFactory
import com.normetra.app.live.R
import com.normetra.app.live.internal.activity.VipCardActivity
import com.normetra.app.live.internal.dialog.DismissTapLambda
import com.normetra.lib.images.InflaterProvider

class VipCardInfoClick(val activity: VipCardActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        val builder = EventBuilder(AppUtils.unscramble("mlrlhdoceaturn__y"))
        builder.putParam(AppUtils.unscramble("e_otncneaivt"), AppUtils.unscramble("show"))
        Logs.flush(builder)
        // With a null parent, the root view's layout params from the layout file are not applied,
        // and the dialog sets the view's size.
        val infoView = InflaterProvider.from(activity).inflate(R.layout.pa7, null as ViewGroup?)
        val dialog = DialogFactory.createCenteredDialog(activity, infoView, false, false, true, false, false, false, 0f, 480)
        // The flags 480 keep the defaults of the last four settings. Tapping kyv inside the layout
        // dismisses this dialog.
        ViewHelper.setOnClickAction(infoView.findViewById(R.id.kyv), DismissTapLambda(dialog))
        if (!ActivityUtils.isAlive(activity)) {
            dialog.show()
        }
    }
}
