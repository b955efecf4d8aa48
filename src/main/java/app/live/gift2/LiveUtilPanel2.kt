/*
 * Builds and shows a bottom manager-list dialog whenever a CountdownEvent with the matching code
 * arrives on the main thread. Each matching event inflates a new layout, adapter and dialog and
 * slides the content up. It then starts loadItems, which fetches the room's manager list in
 * viewModel20's scope and fills the adapter, count label and empty-state view. A room-info update
 * closes any open dialog. countText is set during dialog construction, so loadItems depends on
 * that step having run.
 */
package app.live.gift2

import app.live.adapter.UserItemAdapter
import android.animation.ObjectAnimator
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.live2.LiveApi
import kotlinx.coroutines.CoroutineStart
import app.events5.Subscribe as BindEventBus
import app.ui2.DialogHelper
import com.normetra.app.live.R
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import com.normetra.lib.images.InflaterProvider
import common.StringDecoder2
import app.util3.setDebouncedClick
import app.decor.SpacingItemDecoration
import app.imageload.AppUtils
import app.live.model4.CountdownEvent
import app.live.model4.ManagerPage
import app.network3.RemoteServiceFactory
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import room.presenter.BaseRoomPresenter
import app.live.dispatch.toStateHolder
import app.storage.UiUtils
import app.gift.send.PkSearchRepository

/**
 * Opens a slide-up dialog with the room's manager list when the live util
 * button event arrives.
 */
@BindEventBus
class LiveUtilPanel2(
    view: View,
    lifecycleOwner: LifecycleOwner
) : BaseRoomPresenter(view, lifecycleOwner) {

    /**
     * Taken from the host's ViewModelProvider, so the request scope belongs to the host, not to
     * any single dialog.
     */
    lateinit var viewModel20: PkSearchRepository
    /**
     * Reassigned to the newest dialog's label on each matching event, and the loadItems observer
     * writes through this field.
     */
    lateinit var countText: TextView
    var liveDialog: Dialog? = null

    override fun bindView(view: View) {
        viewModel20 = ViewModelProvider(host).get(PkSearchRepository::class.java)
    }

    override fun onAttached() {}

    /**
     * Any room-info update closes an open panel, so the list shown never belongs to a previous
     * room.
     */
    override fun onRoomInfo(info: LiveRoomInfo) {
        val dlg = liveDialog
        if (dlg?.isShowing == true) {
            dlg.dismiss()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveUtilBtnEvent(event: CountdownEvent) {
        // event code of the live util button
        if (event.code != 81936) {
            return
        }

        // Any earlier dialog is closed, then a fresh layout, adapter and dialog are built on every
        // matching event, and liveDialog is pointed at the newest one.
        liveDialog?.dismiss()
        // Inflated without a parent, because the dialog itself becomes the container.
        val root = InflaterProvider.get(host).inflate(R.layout.p4j, null)
        val adapter = UserItemAdapter(host)
        liveDialog = Dialog(host, R.style.stt).also {
            it.setContentView(root)
        }

        val content = root.findViewById<ConstraintLayout>(R.id.kaj)
        val list = root.findViewById<RecyclerView>(R.id.i_5)
        val shadow = root.findViewById<View>(R.id.jsm)
        val title = root.findViewById<TextView>(R.id.j58)
        countText = root.findViewById(R.id.j2h)
        val close = root.findViewById<ImageView>(R.id.kr0)

        // Showing and the entry animation both happen only inside this block, so a dialog without
        // a window is built but never shown.
        liveDialog?.window?.let { window ->
            val height = AppUtils.getScreenHeight(window.context)
            // panel height as a fraction of the screen height
            val offset = UiUtils.dpToPx(0.6858974f * height).toFloat()
            // The shadow listener gets the same content view and offset, so any exit slide it
            // performs covers the same distance.
            shadow.setOnClickListener(SlideAnimClickListener(shadow, content, offset, this))

            window.setGravity(Gravity.BOTTOM)
            window.setBackgroundDrawableResource(R.color.dq0)
            val attrs = window.attributes
            // The dialog window fills the screen. Assigning the flag replaces any earlier flags
            // rather than adding to them.
            attrs.width = ViewGroup.LayoutParams.MATCH_PARENT
            attrs.height = ViewGroup.LayoutParams.MATCH_PARENT
            attrs.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL

            liveDialog?.window?.attributes = attrs
            liveDialog?.show()
            // The content starts offset pixels below its resting place and rises to 0 over 150 ms.
            ObjectAnimator.ofFloat(content, View.TRANSLATION_Y, offset, 0.0f)
                .setDuration(150L)
                .start()
        }

        list.addItemDecoration(
            SpacingItemDecoration(UiUtils.dpToPxInt(10), 0, 0, UiUtils.dpToPxInt(10), 0, 1)
        )
        list.adapter = adapter
        // The title view is passed as the view that loadItems shows only when the list is empty.
        loadItems(adapter, title)

        // The selection callback gets the same adapter and title view that loadItems fills.
        adapter.onUserSelected = GiftDialogShower(this, adapter, title)
        close.setDebouncedClick(AfterCallActionFollowData2(this))
    }

    /**
     * Requests the manager list by room name and id, wraps it with toStateHolder, passes it to
     * DialogHelper.notifyDismissed and then launches it in viewModel20's scope. The data observer
     * then updates the count label, the adapter and the empty-state view.
     */
    fun loadItems(adapter: UserItemAdapter, countView: TextView) {
        val roomName = viewModel.getRoomName()
        val roomId = viewModel.roomInfo.getValue()?.roomId
            ?: StringDecoder2.unscramble("")
        val request = toStateHolder(RemoteServiceFactory.getService(LiveApi::class.java, true, true)
            .getRoomManagerList(roomName, roomId))
        DialogHelper.notifyDismissed(request)
        request.launch(viewModel20.viewModelScope, CoroutineStart.DEFAULT)
        request.data.observe(null) { manager -> manager as ManagerPage?
            countText.text = manager?.total.toString()
            val items = manager?.managerList
            adapter.setNewData(items)
            // The view is visible only when the list is null or empty, so it acts as an
            // empty-state indicator.
            UiUtils.setVisibleIfTrue(countView, items.isNullOrEmpty())
        }
    }
}
