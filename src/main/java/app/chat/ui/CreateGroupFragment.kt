/*
 * Lets the user name and create a chat group. The view model lives in the parent fragment's store
 * or, without a parent, the activity's, so both see one RecentContactViewModel. initData binds the
 * views, and initListeners uses them, so initData must run first. CreateGroupClick starts creation
 * and shows a loading dialog. The collector in initOthers then dismisses that dialog and, given a
 * group id, opens the group chat.
 */
package app.chat.ui

import android.app.Dialog
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.backpress.subscribe
import app.base.BaseFragment
import app.chatentry.ChatScreenType2
import app.events4.EventReporter
import app.live.upload.RecentContactViewModel
import app.util3.AppUtils
import app.util3.ViewClicks
import com.normetra.app.live.R
import com.normetra.app.live.thirdlib.nimsdk.activity.GroupChatActivity
import kotlinx.coroutines.launch

class CreateGroupFragment : BaseFragment() {

    /**
     * Resolved on the first read of value and held in the parent's or activity's store, not this
     * fragment's, so it can outlive this screen.
     */
    val viewModel: ViewModelLazy<RecentContactViewModel>

    init {
        // NONE mode means no locking, so two threads reading it first at the same moment are not
        // guarded.
        val owner = lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) {
            parentFragment ?: requireActivity()
        }
        viewModel = ViewModelLazy(
            RecentContactViewModel::class,
            { owner.value.viewModelStore },
            { (parentFragment ?: requireActivity()).defaultViewModelProviderFactory },
            {
                // Host extras first, then the owner's own extras, then empty.
                val ownerExtras = (parentFragment ?: requireActivity()).defaultViewModelCreationExtras
                ownerExtras
                    ?: (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
        )
    }

    lateinit var titleView: TextView
    lateinit var inputField: EditText
    lateinit var submitButton: TextView
    /**
     * CreateGroupClick replaces this dialog, and the refresh collector dismisses it without
     * clearing the reference.
     */
    var loadingDialog: Dialog? = null

    override fun getLayoutId(): Int = R.layout.m4p

    override fun initViews() {
    }

    override fun initData() {
        titleView = rootView.findViewById(R.id.jgy)
        inputField = rootView.findViewById(R.id.km9)
        submitButton = rootView.findViewById(R.id.j6z)

        titleView.setText(R.string.sbx)
        submitButton.setText(R.string.twh)

        // Focus comes first, so the soft keyboard opens for this field.
        inputField.requestFocus()
        val imm = appContext.getSystemService(InputMethodManager::class.java)
        imm.showSoftInput(inputField, 0)
    }

    override fun initOthers() {
        val vm = viewModel.value
        val refreshEvents = vm.refreshEvents

        // The lifecycle scope cancels this collection when the fragment is destroyed.
        lifecycle.coroutineScope.launch {
            refreshEvents.collect { newGroupId ->
                loadingDialog?.dismiss()
                // A null id only dismisses the dialog, and the screen stays open so the user can
                // retry.
                if (newGroupId != null) {
                    GroupChatActivity.ChatActivityLauncher
                        .start(
                            appContext,
                            newGroupId.toString(),
                            ChatScreenType2.CreateChatGroup,
                        )
                    // Finishes the whole hosting activity, not just this fragment, once the chat
                    // screen has been started.
                    activity?.finish()
                }
            }
        }
    }

    override fun initListeners() {
        rootView.setOnTouchListener(ChatController(this, 0))
        ViewClicks.setDebouncedClick(
            rootView.findViewById<View>(R.id.ksv),
            BackPressAction(this)
        )
        ViewClicks.setDebouncedClick(submitButton, CreateGroupClick(this))
        inputField.addTextChangedListener(CallbackBinder(this))
        // BackCallback disables itself the first time it runs, so it handles one back press at
        // most.
        activity?.onBackPressedDispatcher?.subscribe(this, BackCallback(this))
    }

    override fun onVisibilityShown() {
        super.onVisibilityShown()
        EventReporter.reportPageEmpty(AppUtils.unscramble("show"))
    }
}
