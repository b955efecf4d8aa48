package invite

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import api.RelationInviteApi
import app.base.BaseDialogFragment
import app.live.match.MatchTypeContent
import app.network3.RemoteServiceFactory
import app.util3.AppUtils
import app.util3.Logger2
import app.util3.ToastUtils
import bind.RelationViewModel
import com.normetra.app.live.R
import com.normetra.app.live.internal.dialog.SelectContactDialog
import ftp.AppThemeProvider
import kotlinx.coroutines.launch
import org.json.JSONObject
import relation2.RelationType

/**
 * The relation invite sheet that the web bridge opens: MatchTypeContent over a RelationViewModel
 * made from this dialog's arguments ("type" code, "udi" target, "from"). The confirmed type is sent
 * as a bind application; a failed one shows the generic failure toast and keeps the sheet.
 */
class RelationshipInviteDialog : BaseDialogFragment() {
    private val viewModel: RelationViewModel by viewModels()

    override fun getWindowWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                AppThemeProvider {
                    MatchTypeContent(viewModel = viewModel, onSelect = { applyBind(it) }, onBack = { dismiss() })
                }
            }
        }

    private fun applyBind(type: RelationType) {
        val target = arguments?.getString(KEY_TARGET) ?: return
        val from = arguments?.getString(KEY_FROM).orEmpty()
        lifecycleScope.launch {
            val success = try {
                RemoteServiceFactory.getService(RelationInviteApi::class.java, true, true)
                    .applyBind(target, type.code, from).isSuccess
            } catch (e: Exception) {
                Logger2.e(TAG, "applyBind: $e")
                false
            }
            if (success) dismiss() else ToastUtils.showShortRes(R.string.tmm)
        }
    }

    companion object {
        private const val TAG = "RelationshipInviteDialog"
        private const val KEY_TYPE = "type"
        private const val KEY_TARGET = "udi"
        private const val KEY_FROM = "from"

        /** Opens the sheet for inviting targetUserId into a relation of the given type. */
        fun show(fm: FragmentManager, type: RelationType, targetUserId: String, from: String) {
            RelationshipInviteDialog().apply {
                arguments = Bundle().apply {
                    putInt(KEY_TYPE, type.code)
                    putString(KEY_TARGET, targetUserId)
                    putString(KEY_FROM, from)
                }
            }.show(fm, TAG)
        }

        /**
         * Opens the contact picker limited to the friends who are online, for the type and source that
         * the web page's json names (as the bridge's other relation calls read them); an unknown type
         * opens nothing.
         */
        suspend fun showOnline(activity: FragmentActivity, json: String?) {
            val data = try {
                JSONObject(json ?: return)
            } catch (e: Exception) {
                Logger2.e(TAG, "showOnline: $e")
                return
            }
            val type = RelationType.entries.find { it.code == data.optInt(AppUtils.unscramble("type"), 0) } ?: return
            SelectContactDialog.show(activity.supportFragmentManager, type, data.optString(AppUtils.unscramble("from"), ""), true)
        }
    }
}
