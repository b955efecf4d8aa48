/*
 * Shows a coin purchase prompt during a private call: it runs a call countdown, lets the user send
 * a limited number of invite messages and then opens a bottom purchase dialog. Events arriving
 * through acceptsEvent drive most of the state: a product payload fills the coin and price views,
 * and other events reveal the cancel button, log the call duration or open the purchase dialog.
 * For video calls, matchNext runs only after both the RandomMatchController result and one event
 * have arrived. The purchase dialog is built once and reused. onDestroy dismisses the dialogs and
 * cancels the countdown job.
 */
package app.call.privatecall

import android.animation.ValueAnimator
import android.app.Dialog
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.coroutineScope
import app.analytics2.EventBuilder
import app.config2.AppConfig
import app.data.UserInfoRepository
import app.data.UserSession
import app.events5.Subscribe
import app.gift.attachment.CallInviteMessage
import app.image.ImageLoader
import app.log.Reporter
import app.log.Logs
import app.router.HostRouteConfigEncoder
import app.sound.RandomMatchController
import app.storage.ActivityUtils
import app.upload2.PayRepository
import app.util3.DialogFactory
import app.util3.Logger2
import app.util3.StringCodec
import com.normetra.app.live.R
import com.normetra.app.live.internal.dialog.DialogClickRouter
import com.normetra.app.live.internal.widget.SMCircleProgressBar
import com.normetra.app.live.lib_commons.model.CallUser
import com.normetra.app.live.lib_commons.model.RoomInfo
import com.normetra.app.live.lib_commons.model.pay.CoinProductsData
import com.normetra.app.live.lib_commons.services.pay.model.Product
import com.normetra.lib.images.InflaterProvider
import java.net.URLEncoder
import kotlin.random.Random
import kotlin.random.nextInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ui.dialog2.DialogClickHandler

@Subscribe
class CallCoinPromptFragment : MicUserInfoDialog() {

    /**
     * Supplies the match content and the retry count that logCallDuration reports next to this
     * fragment's own retryCount.
     */
    private val chatManager: RandomMatchController =
        RandomMatchController()

    /**
     * Number of invite messages actually appended by sendTextMessage, reported in each
     * logCallDuration event.
     */
    private var retryCount: Int = 0
    /**
     * Counts down the two loads needed before matchNext: the match callback from onInit and one
     * event in acceptsEvent. Past zero the value goes negative, so only the decrement that reaches
     * zero triggers matching.
     */
    private var pendingLoads: Int = 2
    /**
     * Replaced by the match result's id and sent with every logCallDuration event.
     */
    private var uniqueId: String = StringCodec.decode("")
    /**
     * Stays null until the match callback runs, and is passed unchanged to matchNext.
     */
    private var contentLines: MutableList<String>? = null

    /**
     * Last product payload seen by acceptsEvent; PurchaseDismissAction forwards it only when it is
     * non-null.
     */
    var coinProductsData: CoinProductsData? = null
    /**
     * First product of that payload; it drives formatPrice and the coin count shown in the dialog.
     */
    private var selectedProduct: Product? = null

    /**
     * Built on the first showPurchaseDialog call and reused on every later call.
     */
    private var purchaseDialog: Dialog? = null
    /**
     * Dismissed together with purchaseDialog in onDestroy.
     */
    var secondaryDialog: Dialog? = null

    /**
     * Messages the user may still send before sending is replaced by the purchase dialog; it is
     * also shown in the input hint.
     */
    private var retriesLeft: Int = 2
    @JvmField
    val promptLogTag: String = StringCodec.decode("FiamnVlokCndoepoateCel")

    var isDismissed = false

    // Views
    private var cancelButton: View? = null
    private var coinsText: TextView? = null
    private var durationText: TextView? = null
    private var priceText: TextView? = null
    private var buyButton: View? = null
    @JvmField
    var titleText3: TextView? = null

    /**
     * Runs in the activity's lifecycle scope rather than the fragment's, so startTimer and
     * onDestroy cancel it explicitly.
     */
    private var collectJob: Job? = null
    @JvmField
    var pulseAnimator: ValueAnimator? = null

    override fun startTimer() {
        super.startTimer()
        // Cancelling the old job first keeps a single countdown running when startTimer is called
        // again.
        collectJob?.cancel()
        // Stays null when no activity is attached, and then no countdown runs.
        collectJob = activity?.let { host ->
            host.lifecycle.coroutineScope.launch(block = CountdownCoroutine(this@CallCoinPromptFragment, null) as suspend CoroutineScope.() -> Unit)
        }
        // The timer takes the pay button's place while it counts.
        payButton?.visibility = View.GONE
        timer?.visibility = View.VISIBLE
        logClickEvent(StringCodec.decode("fv___kelp_atifalescoayda"), StringCodec.decode("show"))
    }


    private fun onAllLoaded() {
        --pendingLoads
        // Starting from 2, the first call leaves 1 and returns; the second call reaches 0 and goes
        // on to match.
        if (pendingLoads != 0) return
        // A new index 1, 2 or 3 is drawn each time matching is triggered.
        val randomIndex = Random.nextInt(1..3)
        chatManager.matchNext(randomIndex, contentLines, activity, content)
    }


    private fun logCallDuration(eventName: String) {
        // The duration counts from the timer's base only when clickGuard is set and a timer
        // exists; otherwise the start is now and the duration comes out near 0.
        val startBase = if (clickGuard.get()) timer?.base ?: SystemClock.elapsedRealtime()
        else SystemClock.elapsedRealtime()

        val duration = SystemClock.elapsedRealtime() - startBase

        // The delay is capped at content.retryCount seconds. For example, retryCount 5 and
        // duration 7200 ms gives a delay of 5000 ms.
        val totalTimeoutDelay = (content?.retryCount ?: 0) * 1000L
        val delay = if (duration > totalTimeoutDelay) totalTimeoutDelay else duration
        // A missing nickname or peer id falls back to a decoded constant, while a missing channel
        // name or tag is passed as null.
        val targetId = content?.nickname ?: StringCodec.decode("")
        val peerId = content?.peerId ?: StringCodec.decode("")
        // This is chatManager's own counter, kept apart from the fragment's retryCount.
        val replacedCount = chatManager.retryCount

        // One event per call with the target, channel, tag, peer, capped delay, raw duration, both
        // counters, the caller or callee side and the match id.
        val eb = EventBuilder(eventName)
            .putParam(StringCodec.decode("from"), targetId)
            .putParam(StringCodec.decode("ci_dath"), content?.channelName)
            .putParam(StringCodec.decode("ctdali_a_gl"), content?.extraInfo?.callTagId)
            .putParam(StringCodec.decode("ttaueg_dri"), peerId)
            .putParam(StringCodec.decode("ptaeml_iy"), delay)
            .putParam(StringCodec.decode("rye_amieltl"), duration)
            .putParam(StringCodec.decode("usnr__mdnuees"), retryCount)
            .putParam(StringCodec.decode("ardnsu_mnohenc_"), replacedCount)
            .putParam(
                StringCodec.decode("evnte"),
                StringCodec.decode(if (content?.isCaller == true) "fccedr__lleraa" else "pviessa")
            )
            .putParam(StringCodec.decode("ueidinu_q"), uniqueId)

        // Every event built in this class is flushed with these same arguments.
        Logs.Defaults.flush(eb, false, 3)

        // Repeats the event parameters in a plain log line under promptLogTag.
        val logMessage = StringBuilder()
            .append(StringCodec.decode("ant :co i")).append(eventName)
            .append(StringCodec.decode(" o, rfm  :")).append(targetId)
            .append(StringCodec.decode(" ri,e:g Uatt  d")).append(peerId)
            .append(StringCodec.decode(" ae i,ml :pT y")).append(delay)
            .append(StringCodec.decode(" ai lerme:Ty  l,")).append(duration)
            .append(StringCodec.decode(" ed:ruuNs nem S,")).append(retryCount)
            .append(StringCodec.decode(" cem ruan S,Nohd:n "))
            .append(replacedCount)
            .append(StringCodec.decode(" id e,In :uu q")).append(uniqueId)
            .append(' ')

        Logger2.log(this.promptLogTag, logMessage.toString())
    }

    /**
     * Shared by startTimer and CoinButtonListener, which pass different action values.
     */
    private fun logClickEvent(eventName: String, action: String) {
        val eb = EventBuilder(eventName)
            .putParam(StringCodec.decode("e_otncneaivt"), action)
            .putParam(StringCodec.decode("ci_dath"), content?.channelName)
            .putParam(StringCodec.decode("ctdali_a_gl"), content?.extraInfo?.callTagId)
            .putParam(StringCodec.decode("ttaueg_dri"), content?.peerId ?: StringCodec.decode(""))
        Logs.Defaults.flush(eb, false, 3)
    }

    /**
     * Public so PurchaseDismissAction can log the confirm step; source carries the event name that
     * opened the dialog.
     */
    fun logPurchaseEvent(eventName: String, action: String, source: String) {
        val eb = EventBuilder(eventName)
            .putParam(StringCodec.decode("e_otncneaivt"), action)
            .putParam(StringCodec.decode("from"), source)
            .putParam(StringCodec.decode("ci_dath"), content?.channelName)
            .putParam(StringCodec.decode("ctdali_a_gl"), content?.extraInfo?.callTagId)
            .putParam(StringCodec.decode("ttaueg_dri"), content?.peerId ?: StringCodec.decode(""))
        Logs.Defaults.flush(eb, false, 3)
    }


    /**
     * Prefers the formatted skuPrice; otherwise it joins unitSymbol and the origin pay amount, so
     * a symbol "$" and an amount 4.99 give "$4.99".
     */
    private fun formatPrice(): String {
        return selectedProduct?.skuPrice
            ?: StringBuilder()
                .append(selectedProduct?.unitSymbol)
                .append(selectedProduct?.getOriginPayAmount())
                .toString()
    }


    /**
     * logEvent and super run for every event, even ones handled here. The base class's result
     * is returned for other targets and unmatched types.
     */
    override fun acceptsEvent(target: String, eventType: String, data: Any?): Boolean {
        logEvent(target, eventType, data)
        val handled = super.acceptsEvent(target, eventType, data)

        // Only these three targets reach the event switch, and any other target gets the base
        // result unchanged.
        if (target != "user" && target != "anchor_user" && target != "all") {
            return handled
        }

        when (eventType) {
            StringCodec.decode("fVFidmieotsearr") -> {
                // This event is the second load that onAllLoaded waits for, so matching can start
                // once the match result is also in.
                onAllLoaded()
                val eb = EventBuilder(StringCodec.decode("fv__eeoctdlacnecli_anko"))
                    .putParam(StringCodec.decode("ci_dath"), content?.channelName)
                    .putParam(StringCodec.decode("ttaueg_dri"), content?.peerId)
                    .putParam(StringCodec.decode("ctdali_a_gl"), content?.extraInfo?.callTagId)
                    .putParam(StringCodec.decode("gp_btllas_iefiniev"), AppConfig.isParamTest)
                    .putParam(
                        StringCodec.decode("evnte"),
                        StringCodec.decode(if (content?.isCaller == true) "fccedr__lleraa" else "pviessa")
                    )
                Logs.Defaults.flush(eb, false, 3)
                return true
            }
            StringCodec.decode("poLycatrtsPuid") -> {
                // The payload is stored even when the cast fails, which resets coinProductsData to
                // null.
                coinProductsData = data as? CoinProductsData
                val products = (data as? CoinProductsData)?.coinProducts
                // An empty or missing list leaves the coin, price and buy views as they were.
                if (!products.isNullOrEmpty()) {
                    // Only the first product is ever offered.
                    selectedProduct = products[0]
                    coinsText?.text = selectedProduct?.displayCoins?.toString()
                    priceText?.text = formatPrice()
                    buyButton?.visibility = View.VISIBLE
                }
                return true
            }
            StringCodec.decode("vPotomiyeCeeldapl") -> {
                cancelButton?.visibility = View.VISIBLE
                return true
            }
            StringCodec.decode("piaiFenhgs") -> {
                // Logs the call duration, as measured from the timer, under this event's name.
                logCallDuration(StringCodec.decode("fv_adlilo_eeakc"))
                return true
            }
            StringCodec.decode("uaceuscPssrSey") -> {
                // After the duration is logged, a follow-up event with true as its data goes to
                // another target.
                logCallDuration(StringCodec.decode("fv__kelecyoaldiaa_p"))
                onEvent(StringCodec.decode("vieod"), StringCodec.decode("oinpHpaspuoegt"), true)
                return true
            }
            StringCodec.decode("faylkaPaCle") -> {
                // The data must be a String; it becomes the source event name carried by the
                // dialog's actions and logs.
                showPurchaseDialog(data as String)
                return true
            }
            else -> return handled
        }
    }

    override fun sendTextMessage(text: String, stream: Boolean) {
        // The counter is lowered on every attempt, also once it has run out
        if (retriesLeft-- > 0) {
            // Starting from 2, the first send shows 1 left and the second shows 0; a third call
            // fails the test, leaves -1 and takes the else branch.
            val retriesDisplay = activity?.getString(R.string.s82, retriesLeft.toString())
            inputField?.hint = retriesDisplay
            hintButton?.text = retriesDisplay

            Logger2.log(promptLogTag, StringCodec.decode("gageseenmnst Cgt M:nt roe") + text)

            val currentUser = UserSession.getUserInfo2()

            val callInviteAttachment = CallInviteMessage()

            // Sender details come from the session user; a missing user gives null fields and an
            // age of 0, and the avatar URL is URL-encoded.
            val participant = CallUser(
                currentUser?.uid,
                currentUser?.nickName,
                URLEncoder.encode(currentUser?.avatarUrl ?: StringCodec.decode(""), StringCodec.decode("UT-8F")),
                0,
                currentUser?.gender,
                currentUser?.age ?: 0,
                currentUser?.addressNew
            )

            val channel = RoomInfo(content?.channelName)

            // Fills the invite with a fixed type code, the text, the sender, the channel and the
            // call's extra info.
            callInviteAttachment.updateFromCall(10, text, participant, channel, content?.extraInfo)

            // The message is appended locally with the stream flag passed through, and retryCount
            // grows only here.
            appendMessage(callInviteAttachment, StringCodec.decode(""), stream, true)
            retryCount++
        } else {
            // Once the budget is used up, the input panel closes and the purchase dialog opens
            // with a fixed source event.
            dismissPanel()
            showPurchaseDialog(StringCodec.decode("ol_eivt_murmni"))
        }
    }


    private fun showPurchaseDialog(eventName: String) {
        // Nothing is built or shown while the activity is finishing or absent.
        if (ActivityUtils.isFinishing(activity)) return
        val host = activity ?: return

        // The peer's cached profile is used only for the avatar.
        val details = UserInfoRepository.getCachedUser(content?.peerId.orEmpty())

        // Until a product arrives, the dialog shows fixed fallback coin and price text.
        val displayCoins = selectedProduct?.displayCoins?.toString() ?: StringCodec.decode("192")
        val displayPrice = if (selectedProduct != null) formatPrice() else StringCodec.decode("\u20b9100")

        var dialog = purchaseDialog
        // Coins, price, avatar and the eventName captured by both actions are fixed when the
        // dialog is first built; later calls reuse it and change only the source logged at show
        // time.
        if (dialog == null) {
            val avatarUrl = details?.avatarUrl ?: StringCodec.decode("")
            val confirmAction = PurchaseDismissAction(this, eventName)
            val closeAction = ShowDialogAction(this, eventName, host)

            val view = InflaterProvider.from(host).inflate(R.layout.p7z, null, false)
            val iconView = view.findViewById<AppCompatImageView>(R.id.igp)
            val closeView = view.findViewById<AppCompatImageView>(R.id.igk)
            val avatarView = view.findViewById<AppCompatImageView>(R.id.izg)
            val titleView: AppCompatTextView = view.findViewById(R.id.igq)
            view.findViewById<View>(R.id.k67)
            val coinsView = view.findViewById<AppCompatTextView>(R.id.kdl)
            val priceView = view.findViewById<AppCompatTextView>(R.id.kin)
            val confirmView = view.findViewById<AppCompatTextView>(R.id.kpz)

            // Neither the back button nor an outside touch cancels this dialog, so it closes only
            // through the close or confirm view.
            dialog = DialogFactory.createBottomDialog(host, view, false, 0, false, false, 60)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)

            ImageLoader.loadResource(host, iconView, R.mipmap.ml2)
            // Close goes to ShowDialogAction and confirm goes to PurchaseDismissAction, each
            // wrapped together with this dialog.
            closeView.setOnClickListener(DialogClickRouter(0, closeAction, dialog))
            coinsView.text = displayCoins
            priceView.text = displayPrice
            ImageLoader.loadWithTransforms(host, avatarView, avatarUrl, 8.0f)
            confirmView.setOnClickListener(DialogClickHandler(2, confirmAction, dialog))
        }
        purchaseDialog = dialog

        // A dialog that is already showing is neither shown again nor tracked twice.
        if (dialog.isShowing || ActivityUtils.isFinishing(host)) return

        // Pay tracking and the show log happen only when the dialog is actually displayed.
        PayRepository.trackPayLaunch(StringCodec.decode("FaltaPgiDosya"))
        purchaseDialog?.show()
        logPurchaseEvent(
            StringCodec.decode("fv___dgias_aefykcpolidaoltaa_le"),
            StringCodec.decode("show"),
            eventName
        )
    }


    override fun getLayoutRes(): Int = R.layout.p2y

    override fun onCreated() {
        super.onCreated()
        cancelButton = rootView?.findViewById(R.id.i98)
        cancelButton?.setOnClickListener(HostRouteConfigEncoder(this, 1))
        // The button stays hidden until its event in acceptsEvent reveals it.
        cancelButton?.visibility = View.GONE

        durationText = rootView?.findViewById(R.id.jka)
        val duration = content?.durationSec?.toString()
        // durationSec is formatted into the duration string resource.
        durationText?.text = activity?.getString(R.string.nsi, duration)

        // The first hint shows the full retry budget of 2.
        val hintText = activity?.getString(R.string.s82, retriesLeft.toString())
        inputField?.hint = hintText
        hintButton?.text = hintText

        titleText3 = rootView?.findViewById(R.id.k5y)
        val buy = rootView?.findViewById<View>(R.id.kj1)
        buyButton = buy
        // The listener keeps the button so it can block repeated taps.
        buy?.setOnClickListener(CoinButtonListener(buy, this))

        val progressBar = rootView?.findViewById<SMCircleProgressBar>(R.id.i0o)

        coinsText = rootView?.findViewById(R.id.kjz)
        priceText = rootView?.findViewById(R.id.kj0)
    }

    override fun onInit() {
        super.onInit()
        // Match loading starts only for video calls; in other calls the callback never decrements
        // pendingLoads, so matchNext needs that event to arrive twice.
        if (content?.isVideo == true) {
            activity?.let { host ->
                chatManager.startMatching(
                    host,
                    StringCodec.decode(""),
                ) { result ->
                    contentLines = result.content
                    uniqueId = result.uniqueId
                    onAllLoaded()
                }
            }
        }
    }


    // Static-like inner class referencing fragment instance
    class CoinButtonListener(
        private val clickedView: View,
        private val fragment: CallCoinPromptFragment
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            // A tap blocks further clicks for 600 ms, after which a runnable posted on the button
            // restores them.
            clickedView.isClickable = false
            fragment.showPurchaseDialog(StringCodec.decode("fpls_ac_kctyia"))
            fragment.logClickEvent(StringCodec.decode("fv___kelp_atifalescoayda"), StringCodec.decode("clcki"))
            val reenableClick = Runnable { clickedView.isClickable = true }
            clickedView.postDelayed(reenableClick, 600)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes any dialog still open and stops the animator and the activity-scoped countdown
        // job.
        purchaseDialog?.dismiss()
        secondaryDialog?.dismiss()
        pulseAnimator?.cancel()
        collectJob?.cancel()
    }

}
