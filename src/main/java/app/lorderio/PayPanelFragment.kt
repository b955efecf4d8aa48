/*
 * Shows a bottom-anchored panel for a room with badge items in a four-column grid, the user's
 * avatar, name and coin balance, and buttons to buy, leave or close. Launcher.show creates the
 * fragment and stores the room id, source and two integer modes in its arguments, which the lazy
 * properties read back. onViewReady starts loading pay info into the view model's balance. The
 * observer registered in initListeners turns each balance value into the price text, avatar, grid
 * items and title. The pay button starts a purchase; success goes to PayDoneHandler and failure
 * goes to AuditScene.
 */
package app.lorderio

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.live2.LiveApi
import app.base.BaseDialogFragment
import app.analytics2.EventBuilder
import app.image.ImageLoader
import app.live.gift2.RechargeRewardHolder
import app.live.item.BadgeItemDelegate
import app.pay.PayInfoFailed
import app.pay.PayInfoLoaded
import app.pay.PayViewModel
import app.flowstate.FlowHolder
import app.live.dispatch.toStateHolder
import app.ui2.DialogHelper
import app.share.util.Formatter
import app.storage.ActivityUtils
import app.text.span.DrawableSpan
import app.log.Logs
import app.util3.AppResources
import app.util3.Scrambler
import app.util3.Logger2
import app.util3.ToastUtils
import app.util3.ViewClicks
import app.widget.GridSpacingItemDecoration
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.live.RoomModeType
import com.normetra.app.live.lib_commons.model.pay.EventScene
import com.normetra.app.live.tracking.EventParams

/**
 * 底部弹出的面板
 */
class PayPanelFragment : BaseDialogFragment() {

    /** 房间 ID */
    val roomId: String by lazy { arguments?.getString(Scrambler.unscramble("kidvyi_ele_")).orEmpty() }

    /** 来源（从哪个界面打开） */
    val sourceLazy: String by lazy { arguments?.getString(Scrambler.unscramble("kr_yfmeo")).orEmpty() }

    /**
     * Reads the integer that Launcher.show stores from its testMode parameter under the same key
     * literal. It passes -1 as the getInt default, so it yields -1 when either the key or the
     * whole arguments bundle is missing.
     */
    private val modeLazy: Int by lazy { arguments?.getInt(Scrambler.unscramble("koy_tre_mpyoe"), -1) ?: -1 }

    /** 房间模式 */
    val roomMode: Int by lazy { arguments?.getInt(Scrambler.unscramble("koy_tme_epyde")) ?: RoomModeType.MODE_NONE.value }

    override fun getLayoutResId(): Int = R.layout.ox6
    override fun getGravity(): Int = android.view.Gravity.BOTTOM
    override fun getWindowWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getWindowHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
    override fun getDimAmount(): Float = 0f

    private val viewModel: PayViewModel by viewModels()

    private lateinit var gridView: RecyclerView
    private lateinit var titleView: TextView
    private lateinit var cancelButton: TextView
    private lateinit var closeButton: ImageView
    private lateinit var payButton: LinearLayout
    private lateinit var avatarView: ImageView
    private lateinit var priceView: TextView
    private val adapterLazy: BadgeItemDelegate by lazy { BadgeItemDelegate() }

    override fun initViews() {

        // The seven lateinit views are assigned only when contentView is non-null; otherwise the
        // gridView access below throws UninitializedPropertyAccessException.
        contentView?.let { view ->
            gridView = view.findViewById(R.id.kjl)
            titleView = view.findViewById(R.id.kjg)
            cancelButton = view.findViewById(R.id.kjf)
            payButton = view.findViewById(R.id.kjc)
            avatarView = view.findViewById(R.id.kjb)
            closeButton = view.findViewById(R.id.kjk)
            priceView = view.findViewById(R.id.kji)
        }

        // RecyclerView 4 列网格
        gridView.layoutManager = GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)
        // The decoration gets the same column count of 4 as the layout manager.
        gridView.addItemDecoration(GridSpacingItemDecoration(4, 0, false))
        gridView.adapter = adapterLazy
    }

    override fun initListeners() {
        // Each balance emission rebuilds the price text, avatar, grid and title. A null emission
        // gives 0 coins, an empty avatar URL, a null item list and the fallback title.
        viewModel.balance.observe(this) { data ->
            val coin = data?.profile?.coins ?: 0
            val balanceText = AppResources.getAppString(R.string.nxp)
            // When there are coins, the text becomes the balance label, then an unscrambled
            // separator whose last character is covered by the coin icon, then the count and a
            // closing unscrambled string.
            if (coin > 0) {
                val builder = SpannableStringBuilder()
                builder.append(balanceText).append(Scrambler.unscramble("( "))
                // If the drawable is missing, the count is never appended, so only the label and
                // separator are shown.
                AppResources.getDrawable(R.mipmap.n9n)?.let { drawable ->
                    val width = (drawable.intrinsicWidth * 0.9f).toInt()
                    val height = (drawable.intrinsicHeight * 0.9f).toInt()
                    drawable.setBounds(0, 0, width, height)
                    // The span covers only the last character appended so far, so the icon is
                    // drawn in place of that character.
                    builder.setSpan(DrawableSpan(drawable), builder.length - 1, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    builder.append(coin.toString()).append(Scrambler.unscramble(")"))
                }
                priceView.text = builder
            } else {
                priceView.text = balanceText
            }
            // 头像 & 昵称
            val avatarUrl = data?.profile?.avatarUrl.orEmpty()
            // Image loading is skipped when the fragment has no context.
            context?.let { ctx ->
                ImageLoader.loadWithOptions(ctx, avatarView, avatarUrl, 12f, R.mipmap.mcv)
            }
            adapterLazy.submitList(data?.items)
            // Falls back to an unscrambled placeholder when no profile name is present.
            titleView.text = data?.profile?.name ?: Scrambler.unscramble("name")
        }
        // The cancel button's label comes from the view model's nickname.
        viewModel.nickname.observe(this) { nickname ->
            cancelButton.text = nickname
        }
    }

    override fun onViewReady() {
        // 加载徽章、用户信息、余额
        if (roomId.isNotEmpty()) {
            val model = viewModel
            // Pay info is requested only for a non-empty room id. The holder writes into
            // model.balance, which drives the observer set up in initListeners.
            val holder = FlowHolder(LiveApi.get().loadPayInfo(roomId), model.balance)
            // Both observers are registered with a null owner before launch, and the request runs
            // in the view model's scope.
            holder.data.observe(null, PayInfoLoaded(model))
            holder.error.observe(null, PayInfoFailed)
            holder.launch(model.viewModelScope)
            DialogHelper.notifyDismissed(holder)
        }

        // 埋点
        val event = EventBuilder(Scrambler.unscramble("mre_mgaeepb"))
        // This open event is sent even when the room id is empty and no load starts.
        EventParams.putTwoEntries("from", event, sourceLazy, "mtdepo_ye", roomMode.toString())
        Logs.Defaults.flush(event, false, 3)
    }

    override fun onViewsBound() {
        // Opens LordeRioFragment for the same room, passing modeLazy and roomMode, and then closes
        // this panel.
        ViewClicks.setDebouncedClick(cancelButton) {
            LordeRioFragment.LordeRioLauncher.show(activity, roomId, 1, false, false, modeLazy, roomMode)
            dismiss()
        }
        // 购买
        ViewClicks.setDebouncedClick(payButton) {
            val model = viewModel
            // Each tap issues a new purchase request for roomId. Here launch comes before the
            // observers are attached, and the observers use this fragment as their owner.
            val holder = toStateHolder(LiveApi.get().purchase(roomId, Scrambler.unscramble("mrebem")))
            holder.launch(model.viewModelScope)
            holder.data.observe(this, PayDoneHandler(this))
            holder.error.observe(this, AuditScene(this))
            DialogHelper.notifyDismissed(holder)
        }
        // 关闭
        ViewClicks.setDebouncedClick(closeButton, DrawEntry(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses a still-showing dialogInstance so it does not stay on screen after the
        // fragment is destroyed.
        if (dialogInstance?.isShowing == true) dialogInstance?.dismiss()
    }

    object Launcher {
        /**
         * 显示面板
         */
        fun show(activity: FragmentActivity?, roomId: String, source: String, sdkPayEnabled: Boolean, testMode: Int, roomMode: Int) {
            if (ActivityUtils.isDestroyed(activity)) return
            // An empty room id is logged and nothing is shown, so a panel created here always has
            // a non-empty roomId.
            if (roomId.isEmpty()) {
                Logger2.log(Scrambler.unscramble("FlilsoouiCaJnabDgn"), Scrambler.unscramble("ldnvsi Illeiu "))
                return
            }
            // With sdkPayEnabled, the recharge flow is shown instead of this panel. testMode 2
            // selects PartyPartOpen, and any other value selects LiveRoomPay.
            if (sdkPayEnabled && activity != null) {
                ToastUtils.showShort(AppResources.getAppString(R.string.t1s))
                val scene = if (testMode == 2) {
                    EventScene.PartyPartOpen
                } else {
                    EventScene.LiveRoomPay
                }
                RechargeRewardHolder.PayLauncher.tryShow(activity, scene)
                return
            }

            // If activity is null at this point, the !! throws NullPointerException.
            val fm = activity!!.supportFragmentManager
            val ft = fm.beginTransaction()
            // If a panel with this tag is already attached, show removes it instead of adding
            // another one, so repeated calls toggle the panel.
            val existing = fm.findFragmentByTag(Scrambler.unscramble("FlilsoouiCaJnabDgn")) as? PayPanelFragment
            if (existing != null) {
                ft.remove(existing)
            } else {
                val dialog = PayPanelFragment()
                val args = Bundle()
                // Uses the same key literals that roomId and sourceLazy look up. The two ints are
                // stored under the keys that modeLazy and the roomMode property read.
                Formatter.putStringPair("kidvyi_ele_", args, roomId, "kr_yfmeo", source)
                args.putInt(Scrambler.unscramble("koy_tre_mpyoe"), testMode)
                args.putInt(Scrambler.unscramble("koy_tme_epyde"), roomMode)
                dialog.arguments = args
                // Container id 0 adds the fragment without placing it in a view, under the same
                // tag used for the lookup above.
                ft.add(DEFAULT_INDEX, dialog, Scrambler.unscramble("FlilsoouiCaJnabDgn"))
            }
            // commitAllowingStateLoss lets the transaction run even after the activity has saved
            // its state, though the change can then be lost when state is restored.
            ft.commitAllowingStateLoss()
        }

        /**
         * Passed to add as the container view id.
         */
        private const val DEFAULT_INDEX = 0
    }
}
