package com.normetra.app.live.internal.dialog

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.base.BaseDialogFragment
import app.feedback.FeedbackUploader
import app.network5.ApiServiceCache
import app.network5.FeedbackApi
import app.util3.Logger2
import ftp.AppThemeProvider
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The app rating dialog of the rating task (DailyTaskDialog, RatingTaskCoroutine), drawn by
 * RatingDialogContent. A rating of GOOD_RATING stars or more opens the app's store page; a lower
 * one turns the card into the feedback form, whose text goes to the feedback service together
 * with the task id and the rating.
 */
class RatingDialog : BaseDialogFragment() {

    private var showFeedback by mutableStateOf(false)
    private var rating by mutableIntStateOf(0)

    private val taskId: String?
        get() = arguments?.getString(KEY_TASK_ID)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            AppThemeProvider {
                RatingDialogContent(
                    showFeedback = showFeedback,
                    currentRating = rating,
                    onRatingChange = { rating = it },
                    onDismiss = { dismissAllowingStateLoss() },
                    onRate = { onRate() },
                    onFeedbackSubmit = { submitFeedback(it) },
                    onClose = { dismissAllowingStateLoss() },
                )
            }
        }
    }

    private fun onRate() {
        if (rating >= GOOD_RATING) {
            openStorePage()
            dismissAllowingStateLoss()
        } else {
            showFeedback = true
        }
    }

    private fun openStorePage() {
        val context = context ?: return
        val page = Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE + context.packageName))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(page)
        } catch (e: ActivityNotFoundException) {
            Logger2.e(TAG, e.toString(), e)
        }
    }

    @OptIn(DelicateCoroutinesApi::class)
    private fun submitFeedback(text: String) {
        val extContent = JSONObject()
            .put(KEY_TASK_ID, taskId ?: "")
            .put(KEY_RATING, rating)
            .toString()
        // The dialog may be gone before the answer comes, so the request does not hang on it.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val api = ApiServiceCache.getService(FeedbackUploader.getBaseDir()) as FeedbackApi
                api.submitFeedback(FeedbackUploader.getLogDir(), extContent, text, null, null)
            } catch (e: Exception) {
                Logger2.e(TAG, e.toString(), e)
            }
        }
        dismissAllowingStateLoss()
    }

    companion object {
        private const val TAG = "RatingDialog"
        private const val KEY_TASK_ID = "task_id"
        private const val KEY_RATING = "rating"
        /** The fewest stars that count as a good rating. */
        private const val GOOD_RATING = 4
        private const val STORE_PAGE = "market://details?id="

        /** Shows the dialog for the rating task taskId, unless the manager's state is saved. */
        @JvmStatic
        @JvmName("showTask")
        fun show(manager: FragmentManager, taskId: String?) {
            if (manager.isStateSaved) {
                return
            }
            RatingDialog().apply {
                arguments = Bundle().apply { putString(KEY_TASK_ID, taskId) }
            }.show(manager, TAG)
        }
    }
}
