package app.live.match2

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.api.ApiResult
import app.chat.filter.BaseFragment
import app.image.ImageLoader
import app.live.api.GreetingApi
import app.live.upload.MatchUsersViewModel
import app.live.upload.loadUserInfoList
import app.network3.RemoteServiceFactory
import app.upload2.GreetingHelper
import app.util3.Logger2
import com.normetra.app.live.R
import com.normetra.app.live.internal.widget.swipecard.SwipeCardLayout
import com.normetra.app.live.lib_commons.model.SayHiData
import com.normetra.app.live.lib_commons.model.UserInfo
import com.normetra.lib.images.InflaterProvider
import extension.RemoteExtensionValue
import java.util.LinkedList
import kotlinx.coroutines.launch

/**
 * The swipe-card match screen. It counts online users up (CounterStartListener starts
 * CounterLoopCoroutine, which lets the number drift while counterState is STATE_COUNTING); once
 * users arrive (SwipeListHandler queues them) it shows the hint (HintStartListener,
 * HintTimeoutCoroutine) and then the card stack: a card swiped right greets its user, one swiped
 * left is skipped (SwipeCardListener).
 */
class CallStateTransferReason : BaseFragment() {

    @JvmField
    var countText: TextView? = null

    @JvmField
    var hintText: TextView? = null

    /** The screen's mode: STATE_COUNTING, STATE_HI or STATE_CARDS. */
    @JvmField
    var counterState = STATE_COUNTING

    var cardLayout: SwipeCardLayout? = null

    /** The queue of user cards; the card layout takes it once users have come. */
    var levelStore: CardAdapter? = null

    lateinit var viewModel: MatchUsersViewModel

    override fun getLayoutId() = R.layout.swipe_match

    override fun createViewModel() {
        viewModel = ViewModelProvider(this)[MatchUsersViewModel::class.java]
    }

    override fun bindViews() {
        val root = rootView ?: return
        countText = root.findViewById(R.id.count)
        hintText = root.findViewById(R.id.hint)
        cardLayout = root.findViewById(R.id.cards)
        levelStore = CardAdapter()
        cardLayout?.setOnSwipeListener(SwipeCardListener(this))
        startCount()
    }

    override fun setupListeners() {
        viewModel.users.observe(viewLifecycleOwner, Observer { users ->
            if (users.isNullOrEmpty()) return@Observer
            SwipeListHandler(this).invoke(users)
            if (counterState == STATE_COUNTING) showHint()
        })
        viewModel.loadUserInfoList()
    }

    /** Counts from 10 up to a number between 3108 and 5719 over 3 seconds, then lets it drift. */
    private fun startCount() {
        ValueAnimator.ofInt(10, (3108..5719).random()).apply {
            addUpdateListener { countText?.text = (it.animatedValue as Int).toString() }
            addListener(CounterStartListener(this@CallStateTransferReason))
            duration = 3000
            start()
        }
    }

    /** Fades the hint in; when it is in, HintTimeoutCoroutine shows the cards after 2 seconds. */
    private fun showHint() {
        switchMode(STATE_HI)
        val hint = hintText ?: return
        hint.alpha = 0f
        hint.animate().alpha(1f).setDuration(300).setListener(HintStartListener(this)).start()
    }

    /** Shows the views of the mode: the counter while counting, the hint under it, or the cards. */
    fun switchMode(mode: Int) {
        counterState = mode
        countText?.visibility = if (mode == STATE_CARDS) View.GONE else View.VISIBLE
        hintText?.visibility = if (mode == STATE_HI) View.VISIBLE else View.GONE
        cardLayout?.visibility = if (mode == STATE_CARDS) View.VISIBLE else View.GONE
    }

    /** A card has left the stack: with none left the screen counts again until more users come. */
    fun finishTransfer() {
        val store = levelStore ?: return
        if (store.dataList.isEmpty() && store.currentData == null && counterState == STATE_CARDS) {
            switchMode(STATE_COUNTING)
            startCount()
        }
    }

    /** Greets the user of a card swiped right, and sends the greeting message on success. */
    fun onUserSelected(user: UserInfo) {
        val uid = user.uid ?: return
        lifecycleScope.launch {
            try {
                val service = RemoteServiceFactory.getService(GreetingApi::class.java, true, true)
                @Suppress("UNCHECKED_CAST")
                val result = service.sayHi(RemoteExtensionValue.FromSayHiSwitch.value, uid, GreetingHelper.canSendGreeting()) as ApiResult<SayHiData>
                if (result.isSuccess) {
                    GreetingHelper.sendGreetingMessage(uid, result.data.content ?: "", RemoteExtensionValue.FromSayHiSwitch)
                }
            } catch (e: Exception) {
                Logger2.e(TAG, e.toString())
            }
        }
    }

    /** One card a user: the photo and the name, with the swipe labels that SwipeCardListener shows. */
    class CardAdapter : SwipeCardLayout.Adapter<UserInfo>() {
        val items: LinkedList<UserInfo>
            get() = dataList

        override fun createView(parent: ViewGroup): View =
            InflaterProvider.from(parent.context).inflate(R.layout.swipe_card, parent, false)

        override fun bindView(view: View, item: UserInfo) {
            view.findViewById<TextView>(R.id.swipe_card_name).text = item.nickName
            ImageLoader.loadWithOptions(view.context, view.findViewById<ImageView>(R.id.card_avatar), item.avatarUrl)
        }
    }

    companion object {
        private const val TAG = "SwipeMatch"

        const val STATE_COUNTING = 0
        const val STATE_HI = 1
        const val STATE_CARDS = 2

        /**
         * The host's mode; when fewer than [minQueued] cards wait in the queue, the next page of
         * users is asked for first.
         */
        @JvmStatic
        fun getModeType(host: CallStateTransferReason, minQueued: Int): Int {
            if ((host.levelStore?.dataList?.size ?: 0) < minQueued) host.viewModel.loadUserInfoList()
            return host.counterState
        }
    }
}
