/*
 * Shows a Compose-based dialog that cannot be dismissed by touching outside it. onCreateView
 * builds a wrap-content ComposeView, stamps the creation time and renders DialogContent with a
 * DialogActionHandler built from the view, that time and this fragment. initViews then logs a show
 * event and turns off cancelling.
 */
package app.dialog3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import app.analytics.EventTypes
import app.analytics2.EventBuilder
import app.base.BaseDialogFragment
import app.log.Reporter
import app.log.Logs
import app.screens.DialogContent
import app.util3.AppUtils
import app.util3.Constants

public class ComposeDialogFragment : BaseDialogFragment() {
    public override fun isCanceledOnTouchOutside(): Boolean = false

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = ComposeView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        // Taken once per onCreateView, outside setContent, so the remember keys below stay the
        // same across recompositions and the handler is not rebuilt.
        val createdAt = System.currentTimeMillis()

        view.setContent {
            // The handler is recreated only when the view, timestamp or fragment change
            val onAction = remember(view, createdAt, this@ComposeDialogFragment) {
                DialogActionHandler(view, createdAt, this@ComposeDialogFragment)
            }
            DialogContent(onAction)
        }

        return view
    }

    /**
     * Logging runs before setCancelable(false), so the show event is recorded even if the cancel
     * change were to fail.
     */
    public override fun initViews() {
        this.trackWindowShown()
        this.setCancelable(false)
    }

    /**
     * Resolves an event type from four arguments, stores it under one key of a new EventBuilder,
     * and hands the event to Logs.Defaults.flush with the arguments false and 3 as written.
     */
    private fun trackWindowShown() {
        val type = EventTypes.resolve(
            "show",
            Constants.DEFAULT,
            AppUtils.decode("SAANyorutaedfunDdopiiglmtii"),
            "show"
        )
        val event = EventBuilder(AppUtils.decode("rwueppiv_peo"))
        event.put(AppUtils.decode("type"), type)
        Logs.Defaults.flush(event, false, 3)
    }
}
