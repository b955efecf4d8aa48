/*
 * Shows the room's extra gift specie progress in a banner, fed by the room info and by gift specie
 * change events for the same room. bindView picks views by room kind: voice rooms get a progress
 * bar and rate text, other rooms title, count, label and hint texts, and special rooms bind
 * nothing and skip every update. The deeplink is kept in the companion object, and a banner click
 * opens it only when non-empty.
 */
package app.live.room4

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.chat.compose.ChatUtils
import app.events2.EventChannels
import app.events2.GiftSpecieEvents
import app.flow.EventFlow
import app.flow.FlowEmitter
import app.live.audit2.LiveRoomController
import app.storage.UiUtils
import app.strings.StringBuilders
import app.util3.AppResources
import app.util3.AppUtils
import app.util3.ViewClicks
import com.normetra.app.live.R
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import room.presenter.BaseRoomPresenter

/**
 * Extra gift progress banner of the live room; a click opens [deeplink].
 */
public final class RoomGiftProgressHolder public constructor(
    view: View,
    lifecycleOwner: LifecycleOwner,
) : BaseRoomPresenter(view, lifecycleOwner) {

    /**
     * True when the latest room info or matching event carried an extraGiftSpecie; it sets the
     * banner's visibility.
     */
    var hasExtraGift: Boolean = false

    var giftBanner: ConstraintLayout? = null

    var labelText: TextView? = null

    var hintText: TextView? = null

    var titleText: TextView? = null

    var rateText: TextView? = null

    var progressBar: ProgressBar? = null

    var countText: TextView? = null

    override fun observeLiveData() {
        super.observeLiveData()
        // Only updates for the current room are shown
        GiftSpecieEvents.giftSpecieChanged.observe(lifecycleOwner.lifecycleScope) { info, _ ->
            val liveId: String? = info.liveInfo?.live_id
            if (liveId == viewModel.roomName) {
                // Visibility and deeplink are refreshed only outside special rooms, but the text
                // below is still built and emitted for them.
                if (!isSpecialRoom()) {
                    hasExtraGift = info.extraGiftSpecie != null
                    giftBanner?.let { UiUtils.setVisibleIfTrue(it, hasExtraGift) }
                    deeplink = info.extraGiftSpecie?.deeplink ?: AppUtils.unscramble("")
                }
                val status = info.extraGiftSpecie
                if (status != null) {
                    updateProgress(status.currentSpecieRate, status.topSpecieRate, status.isTopLevel, status.specieToUpgrade.toInt())
                    val hundred = 100.0
                    // Rates are scaled by 100 before formatting: a currentSpecieRate of 0.25 is
                    // formatted from 25.0 and followed by %.
                    val rate: String = UiUtils.formatDecimal(status.currentSpecieRate * hundred) + "%"
                    val nextRate: String = StringBuilders.appendAndBuild(")%", StringBuilder("(").append(UiUtils.formatDecimal(status.nextSpecieRate * hundred)))
                    val count: String = status.specieToUpgrade.toInt().toString()
                    // Top level uses the rate-only string; below it the string also takes the
                    // count still needed and the next rate.
                    val text: String? = if (status.isTopLevel) AppResources.getString3(R.string.s8b, rate)
                                  else AppResources.getString3(R.string.s8e, rate, count, nextRate)
                    // Emits the text paired with the shared deeplink on pairEvents from
                    // EventFlow's scope, not this holder's lifecycle scope.
                    @Suppress("UNCHECKED_CAST")
                    EventFlow.scope.launch(block = FlowEmitter(EventChannels.pairEvents as EventFlow<Any>, Pair(text, deeplink), null) as suspend CoroutineScope.() -> Unit)
                }
            }
        }
    }

    /**
     * Applies room info like a matching change event but emits no text.
     */
    override fun onRoomInfo(info: LiveRoomInfo) {
        if (isSpecialRoom()) {
            return
        }
        hasExtraGift = info.extraGiftSpecie != null
        giftBanner?.let { UiUtils.setVisibleIfTrue(it, hasExtraGift) }
        deeplink = info.extraGiftSpecie?.deeplink ?: AppUtils.unscramble("")
        info.extraGiftSpecie?.let {
            updateProgress(it.currentSpecieRate, it.topSpecieRate, it.isTopLevel, it.specieToUpgrade)
        }
    }

    /**
     * Special rooms leave every view null, and each room kind leaves the other kind's fields null,
     * so their ?. updates do nothing.
     */
    override fun bindView(view: View) {
        if (isSpecialRoom()) {
            return
        }
        giftBanner = view.findViewById(R.id.inn)
        if (isVoiceRoom()) {
            progressBar = view.findViewById(R.id.imi)
            rateText = view.findViewById(R.id.j4e)
        } else {
            titleText = view.findViewById(R.id.j4d)
            countText = view.findViewById(R.id.jgz)
            labelText = view.findViewById(R.id.jdk)
            hintText = view.findViewById(R.id.jdj)
        }
        // deeplink is read at click time, so a later room info or event changes where the click
        // leads.
        ViewClicks.setDebouncedClick(giftBanner) {
            if (deeplink.isNotEmpty()) {
                ChatUtils.getJointService(LiveRoomController::class.java).openRouteWithLog(view.context, deeplink)
            }
        }
    }

    fun updateProgress(specieRate: Float, totalRate: Float, showMax: Boolean, count: Int) {
        if (isSpecialRoom()) {
            return
        }
        if (isVoiceRoom()) {
            rateText?.text = UiUtils.formatDecimal(specieRate.toDouble() * 100) + "%"
            // Progress is the current rate as a truncated percent of the top rate: 0.3 of 0.6
            // gives 50.
            val progress: Int = (specieRate / totalRate * 100).toInt()
            progressBar?.progress = progress
            return
        }
        // At top level the title uses a fixed string and the count shows the current rate; below
        // it the title shows the rate and the count shows the needed count with a trailing
        // drawable.
        titleText?.text = if (showMax) AppResources.getAppString(R.string.s_i) else AppResources.getString3(R.string.nzm, UiUtils.formatDecimal(specieRate.toDouble() * 100) + "%")
        countText?.text = if (showMax) UiUtils.formatDecimal(specieRate.toDouble() * 100) + "%" else count.toString()
        countText?.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (showMax) 0 else R.mipmap.n_p, 0)
        labelText?.text = AppUtils.unscramble(if (showMax) "S:e arh" else "Ony l")
        // The hint is shown only below the top level.
        hintText?.let { UiUtils.setVisibleIfTrue(it, !showMax) }
    }

    /**
     * A single deeplink is shared by every instance, so whichever room info or event set it last
     * decides where every banner click leads.
     */
    public companion object {
        /** Link opened when the banner is clicked. */
        @JvmField
        var deeplink: String = AppUtils.unscramble("")
    }
}
