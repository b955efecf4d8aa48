/*
 * Shows trader rows in a BaseItemAdapter and turns taps into live-room entry, offline downloads or
 * contact attempts. Click listeners are attached once per created view in initItemView and find
 * their row through the index that bindItem stores in the container's tag, so a row must be bound
 * before its clicks can act. The WhatsApp and message buttons both go through verifyAndContact. It
 * asks the server whether contact is allowed, then shows a toast, shows a confirmation dialog to
 * users who never purchased, or calls openChat directly. currentUser is read once at construction
 * and controls both click handling and row layout.
 */
package app.live.content

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.base.BaseItemAdapter
import app.chat.compose.ChatUtils
import app.chatentry.ChatLauncher
import chat.ChatScreenType2 as ChatScreenType
import app.config2.UserOnlineStatus
import app.data.UserSession
import app.diagnostics.CallStateHolder
import app.diagnostics.RankType
import app.events4.EventReporter
import app.events4.reportLongDefaults
import com.google.gson.JsonObject
import app.image.ImageLoader
import app.lifecycle.LifecycleScopes
import app.live.api.UserApi2
import app.live.audit2.LiveConfig
import app.live.dispatch.toStateHolder
import app.network3.RemoteServiceFactory
import app.offline.resource.OfflineResourceWorker
import app.storage.ActivityUtils
import app.ui.dpToPxFloat
import app.ui2.gone
import app.ui2.invisible
import app.ui2.setMargins
import app.ui2.visible
import app.upload2.MessageShareHelper
import app.upload2.StatusViewUtils
import app.util3.AppResources
import app.util3.AppUtils
import app.util3.DialogFactory
import app.util3.Logger2
import app.util3.ToastUtils
import app.util3.ViewClicks
import com.normetra.app.live.DatingApplication
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.TraderInfo
import com.normetra.app.live.lib_commons.model.UserInfo
import com.normetra.lib.images.InflaterProvider
import ui.dialog2.DialogBuilder

/**
 * 交易员列表适配器
 */
class TraderListAdapter(val context: Context, val onAction: (String) -> Unit) :
    BaseItemAdapter(context) {

    /**
     * Backing list that callers fill. getItemCount reports its size, and click handlers
     * bounds-check against it because the tag index may be older than the list.
     */
    val traders = ArrayList<TraderInfo>()
    
    // 缓存当前用户信息
    val currentUser = UserSession.getUserInfo2()

    override fun getLayoutId() = R.layout.m7a

    override fun getItemCount() = traders.size

    /**
     * Runs once per created view, not per bind. Each handler reads the position from the container
     * tag at click time, so a recycled view acts on whichever row it currently shows.
     */
    override fun initItemView(view: View) {

        var constraintLayout: ConstraintLayout = view.findViewById(R.id.kcz)
        var ivAvatar: ImageView = view.findViewById(R.id.ivAvatar)
        var tvWhatsapp: TextView = view.findViewById(R.id.jls)
        var tvMessage: TextView = view.findViewById(R.id.j7u)

        //头像点击事件
        ViewClicks.setDebouncedClick(ivAvatar) {
            // Relies on bindItem having stored the row index in this tag.
            val position = constraintLayout.tag as Int
            // Skips the click if the list has shrunk since the bind. For example, tag 5 with 3
            // traders does nothing.
            if (traders.size > position) {
                val trader = traders[position]
                val userStatus = UserInfo.getUserStatus(trader.userStatus)
                // A null current user compares unequal to true, so it is treated as a non-trader
                // and its taps are handled.
                val isTrader = currentUser?.isTrader == true
                // 交易员本人不处理点击
                if (!isTrader) {
                    // Avatar taps do nothing while the call state holder reports an active call.
                    if (!CallStateHolder.getInstance().isActive()) {
                        // A Party status with a non-empty liveId records an event and asks for
                        // confirmation before entering the trader's room.
                        if (userStatus == UserOnlineStatus.Party && !trader.liveId.isNullOrEmpty()) {
                            reportLongDefaults(AppUtils.unscramble("clcki"), AppUtils.unscramble("patyr"), trader.uid)
                            showLiveConfirm(userStatus,trader)
                        } else {
                            if (userStatus == UserOnlineStatus.Party && !trader.liveId.isNullOrEmpty()) {
                                reportLongDefaults(AppUtils.unscramble("clcki"), AppUtils.unscramble("patyr"), trader.uid)
                                showLiveConfirm(userStatus,trader)
                            } else {
                                // Otherwise starts an offline download for this trader uid with
                                // the Trader rank type, then records an event.
                                OfflineResourceWorker.launchDownload(context, trader.uid, RankType.Trader)
                                reportLongDefaults(AppUtils.unscramble("clcki"), AppUtils.unscramble("pnsrolea"), trader.uid)
                            }
                        }
                    }
                }
            }
        }


        // whatsapp 按钮点击事件
        ViewClicks.setDebouncedClick(tvWhatsapp) {
            val position = constraintLayout.tag as Int
            if (traders.size > position) {
                val trader = traders[position]
                // The WhatsApp button passes true, so a permitted contact opens WhatsApp rather
                // than the in-app chat.
                verifyAndContact(trader, true)
            }
        }

        // 消息按钮点击事件
        ViewClicks.setDebouncedClick(tvMessage) {
            val position = constraintLayout.tag as Int
            if (traders.size > position) {
                val userInfo = traders[position]
                // The message button passes false, which leads to the in-app chat path of
                // openChat.
                verifyAndContact(userInfo, false)
            }
        }

    }

    /**
     * 绑定数据到项目视图
     */
    override fun bindItem(holder: ItemViewHolder, position: Int) {
        // Looks up the views again on every bind, writes the row index into the container tag and
        // fills each field from traders[position].
        val itemView = holder.itemView
        val cl: ConstraintLayout = BaseItemAdapter.ViewFinder.find(R.id.kcz, itemView)
        val ivAvatar: ImageView = BaseItemAdapter.ViewFinder.find(R.id.ivAvatar, itemView)
        val tvId: TextView = BaseItemAdapter.ViewFinder.find(R.id.j8a, itemView)
        val tvName: TextView = BaseItemAdapter.ViewFinder.find(R.id.tvName, itemView)

        val tvWhatsapp: TextView = BaseItemAdapter.ViewFinder.find(R.id.jls, itemView)
        val tvLabel1: TextView = BaseItemAdapter.ViewFinder.find(R.id.j3i, itemView)
        val tvValue1: TextView = BaseItemAdapter.ViewFinder.find(R.id.j3h, itemView)
        val tvLabel2: TextView = BaseItemAdapter.ViewFinder.find(R.id.jhl, itemView)
        val tvValue2: TextView = BaseItemAdapter.ViewFinder.find(R.id.jhj, itemView)
        val tvMessage: TextView = BaseItemAdapter.ViewFinder.find(R.id.j7u, itemView)

        val vStatusBg: View = BaseItemAdapter.ViewFinder.find(R.id.jrb, itemView)
        val ivStatus: ImageView = BaseItemAdapter.ViewFinder.find(R.id.iek, itemView)

        // This index is what every click handler set up in initItemView reads.
        cl.tag = position

        // 设置数据
        val data = traders[position]
        // 头像
        ImageLoader.loadWithOptions(context, ivAvatar, data.avatarUrl, default = R.mipmap.n61)
        // ID
        tvId.text = AppUtils.unscramble("ID: ") + data.uid
        // 名称
        tvName.text = data.nickname

        val isTrader = currentUser?.isTrader == true
        // Per-trader flags decide button visibility first. The trader branch below may then
        // override them.
        tvMessage.visibility = if (data.showIm) View.VISIBLE else View.GONE
        
        tvWhatsapp.visibility = if (data.showWhatsapp) View.VISIBLE else View.GONE

        // When the viewer is a trader, both buttons and both stat label/value pairs are hidden,
        // and the name gets a 12dp top margin. currentUser is fixed for the adapter's life, so
        // every row takes the same branch.
        if (isTrader) { //隐藏所有之后设置
            tvWhatsapp.gone()
            tvMessage.gone()
            tvLabel1.gone()
            tvValue1.gone()
            tvLabel2.gone()
            tvValue2.gone()
            tvName.setMargins(null, 12.dpToPxFloat().toInt(), null, null)
        } 
        
        (ivAvatar.layoutParams as ConstraintLayout.LayoutParams).apply {
            // Only the first row gets a 16dp top margin. Setting 0 for the other rows resets a
            // recycled first-row view. The params are reassigned so the new margin is applied.
            topMargin = if (position == 0) 16.dpToPxFloat().toInt() else 0
            ivAvatar.layoutParams = this
        }
        
        // 第一个统计数据
        tvValue1.text = data.tradeCoins

        // 第二个统计数据
        tvValue2.text = data.salesCoins

        // 按状态序号设置状态背景
        when (UserInfo.getUserStatus(data.userStatus).ordinal) {
            3, 0, 2 -> {
                vStatusBg.visible()
                ivStatus.gone()
                context.resources
                vStatusBg.background = AppResources.getDrawable(R.drawable.gi2)
            }

            1 -> {
                vStatusBg.visible()
                ivStatus.gone()
                context.resources
                vStatusBg.background = AppResources.getDrawable(R.drawable.gc0)
            }

            4 -> {
                // Uses invisible rather than gone, so the background view keeps its space while
                // the icon shows.
                vStatusBg.invisible()
                ivStatus.visible()
                // This event is recorded on every bind of such a row, including rebinds while
                // scrolling.
                reportLongDefaults(AppUtils.unscramble("isewot_hm"), AppUtils.unscramble("patyr"), data.uid)
            }

            else -> {}
        }
    }

    /**
     * For WhatsApp, builds an Intent whose action and URI prefix come from unscrambled strings. It
     * appends the URI-encoded WhatsApp number and share message, starts the Intent in the package
     * named by another unscrambled string using the application context, and records the outcome
     * event.
     */
    private fun openChat(trader: TraderInfo, openWhatsApp: Boolean) {
        if (openWhatsApp) {
            val intent = Intent(
                AppUtils.unscramble("aitanWdniE..VocneItr.odnti"),
                Uri.parse(
                    AppUtils.unscramble("h:it.sp=/wp/htpaen/snthmppoaeo.ac?sd") + Uri.encode(trader.whatsappNumber) +
                        AppUtils.unscramble("&tx=te&") + Uri.encode(trader.shareMsg)
                )
            )
            MessageShareHelper.startIntentInPackage(
                DatingApplication.instance!!.applicationContext,
                intent,
                AppUtils.unscramble("chpwpt.maaos")
            )
            reportLongDefaults(
                AppUtils.unscramble("clcki"),
                AppUtils.unscramble("watasphp"),
                trader.uid,
                AppUtils.unscramble("ssesccu")
            )
        } else {
            // The in-app path records an event, then opens chat with the Reseller screen and rank
            // types, passing shareMsg as the automatic message.
            reportLongDefaults(AppUtils.unscramble("clcki"))
            ChatLauncher.startChat(
                context,
                trader.uid,
                ChatScreenType.Reseller,
                RankType.Reseller,
                autoMsg = trader.shareMsg
            )
        }
    }

    /**
     * 验证联系权限并处理联系操作
     * @param trader TraderInfo
     * @param openWhatsApp Boolean
     */
    private fun verifyAndContact(trader: TraderInfo, openWhatsApp: Boolean) {
        // Builds the contact-check request for this trader's uid. Nothing runs until the container
        // is launched at the end of this method.
        val canContact =
            RemoteServiceFactory.getService(UserApi2::class.java, true, true)
                .canContact(trader.uid)

        val container = toStateHolder(canContact)
        // The observer is registered before the launch below, so the response reaches this
        // callback.
        container.data.observe(null) { data: JsonObject? ->
            try {
                // A null response or a missing field yields null, which falls to the else branch.
                // Only an explicit false blocks contact.
                val canContact = data?.get(AppUtils.unscramble("cotnncaact_"))?.asBoolean
                if (canContact == false) {
                    // A denial records an event only on the WhatsApp path. Both paths show the
                    // same toast.
                    if (openWhatsApp) reportLongDefaults(
                        AppUtils.unscramble("clcki"),
                        AppUtils.unscramble("watasphp"),
                        trader.uid,
                        AppUtils.unscramble("erorr")
                    )
                    ToastUtils.showShort(context.getString(R.string.s75))
                } else {
                    //没有付费的显示弹窗
                    if (UserSession.getUserInfo2()?.neverPurchase() == true) {
                        showContactDialog(trader, openWhatsApp)
                    } else {
                        openChat(trader, openWhatsApp)
                    }
                }
            } catch (e: Exception) {
                // Any exception here, for example from asBoolean on a non-boolean value or from
                // the dialog or chat steps, is only logged, and the user sees nothing.
                Logger2.e(AppUtils.unscramble("xolgs-h"), e.message.toString())
            }
        }
        // Collect results
        container.launch(LifecycleScopes.scopeOf(context as FragmentActivity))
    }

    /**
     * 显示Live状态确认对话框
     */
    private fun showLiveConfirm(status : UserOnlineStatus, userInfo: TraderInfo) {
        val getAppString = AppResources.getAppString(R.string.s7t)
        val c = StatusViewUtils.getColor(R.color.dpv)
        // Shows a message dialog with the s7t text and the dpv color. Only its positive callback
        // acts.
        DialogBuilder.createMessageDialog(
            context,
            getAppString,
            null,
            {
                // Notifies the adapter's owner through onAction with a fixed key before entering
                // the room.
                onAction(AppUtils.unscramble("gvie_lo"))
                // The avatar click only calls this with Party, so that path always passes 2. Live
                // would pass 0.
                val liveFrameStatus = if (status == UserOnlineStatus.Live) 0 else 2
                LiveConfig.LiveConfigHelper.enterRoom(
                    ChatUtils.getJointService(LiveConfig::class.java),
                    context,
                    UserInfo().apply {
                        uid = userInfo.uid
                        liveId = userInfo.liveId
                    },
                    AppUtils.unscramble("ftrroedr_am"),
                    liveFrameStatus,
                    null, 0, null, null, null, 496
                )
                reportLongDefaults(AppUtils.unscramble("c_icfkmnoricl"), AppUtils.unscramble("live"), userInfo.uid)
            },
            c
        )
    }

    private fun showContactDialog(traderInfo: TraderInfo, isWhatsApp: Boolean) {
        // Inflated with a null parent, so the root's layout params come from the dialog, not a
        // container.
        val dialogView = InflaterProvider.getInflater(context).inflate(
            R.layout.p4v,
            null
        )
        val dialog = DialogFactory.createCenteredDialog(context, dialogView, false, false, false, false, false, false, 0f, 476)
        // Both buttons are looked up as nullable, so a layout lacking either one just skips that
        // listener.
        val tvConfirm = dialogView.findViewById<TextView?>(R.id.tvConfirm)
        val tvCancel = dialogView.findViewById<TextView?>(R.id.tvCancel)
        tvCancel?.apply {
            ViewClicks.setDebouncedClick(this) {
                dialog.dismiss()
            }
        }
        tvConfirm?.apply {
            ViewClicks.setDebouncedClick(this) {
                // Dismisses the dialog before opening the chat, using the WhatsApp mode chosen by
                // the button that started the check.
                dialog.dismiss()
                openChat(traderInfo, isWhatsApp)
            }
        }
        // The dialog is shown only if the context is not finishing, so no dialog is shown on a
        // closing activity.
        if (!ActivityUtils.isFinishing(context)) dialog.show()
    }


}
