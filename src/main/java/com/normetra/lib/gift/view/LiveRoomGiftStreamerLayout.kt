/*
 * Shows incoming gift banners in a fixed set of slots, each slot being an inflated view with its
 * own slide-in animator. Gifts enter through enqueueGift, which either merges them into a banner
 * already showing the same comboId or stages them in normalQueue or specialQueue and sends message
 * 1. All later work runs as messages on giftHandler: 1 places the next gift in a free slot, 3..5
 * step a slot's combo, 1000..1002 show each combo number, and 99..101 decide whether a slot leaves
 * through dismissSlot. The shared maps and lists are keyed by slot index or by the slot's
 * animator, and activeAnimators' order defines the slot index. Detaching cancels every message,
 * ends the animators and clears this state, and attaching rebuilds the slots.
 */
package com.normetra.lib.gift.view

import app.text.LogAppend
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Message
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.gift.anim.GiftAnimCleanupListener
import app.gift.anim.GiftAnimEndListener
import anim.GiftQueueOrder
import app.gift.anim.RootFadeInListener
import anim.SlotAnimatorScan
import app.gift.anim.GiftReplayListener
import anim.SuperLuckyBackgroundTask
import app.events5.EventBus
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.helper.AppResourceUtils
import com.normetra.app.live.lib_commons.model.gift.StreamerGift
import com.normetra.app.live.lib_commons.widget.AnimEffectView
import com.normetra.app.live.lib_commons.widget.AvatarImageView
import com.normetra.app.live.lib_commons.widget.MultiScrollNumberTextView
import com.normetra.lib.images.InflaterProvider
import com.normetra.lib.images.wrapper.LinearLayoutWrapper
import app.live.gift4.GiftComboState
import app.util3.AppResources
import app.util3.AudioFilePlayer
import app.util3.Logger2
import common.StringDecoder
import effect.PlayEffectTask
import app.tracing.ErrorLogger
import app.call.state.LuckyGiftList
import holder.ValueHolder
import app.ui.handler.WeakHandler
import app.image.ImageLoader
import logging.LogHelper
import logging.LogAppender
import Hashing.ListAppender
import app.live.dispatch.RoomUtils
import app.gift.LabelledList
import numformat.formatDecimalNicely
import app.settings2.TimeoutSettings
import app.live.tabs.StyleableIds
import app.text.span.DrawableSpan
import app.storage.KvStore
import ext.dpFloat as dp
import app.storage.setVisibleOrInvisible
import app.ui2.BoundedQueue
import utils.forEachEntry
import ui.gone
import app.ui2.invisible
import ui.visible
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref

class LiveRoomGiftStreamerLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet,
  defStyleAttr: Int = 0
) : LinearLayoutWrapper(context, attrs, defStyleAttr) {
  /**
   * Always true here, so every logging block guarded by it runs.
   */
  val debugLog: Boolean = true
  /**
   * Only read by addSlotView, which logs it.
   */
  private val defaultSlot: Int = -1
  /**
   * Created on first access, which happens while the fields below are initialised.
   */
  private val giftPreferences by lazy(LazyThreadSafetyMode.NONE) { TimeoutSettings() }
  /**
   * Read once at construction and used as the capacity of both queues.
   */
  private val queueCapacity: Int = giftPreferences.getRetryLimit()
  //普通礼物缓存容器
  @JvmField val normalQueue: BoundedQueue<StreamerGift> = BoundedQueue(queueCapacity)
  //特殊礼物缓存容器
  @JvmField val specialQueue: BoundedQueue<StreamerGift> = BoundedQueue(queueCapacity)

  /**
   * Default of 2, replaced by styled attribute index 3 in init. Every loop that builds slots runs
   * this many times.
   */
  private var slotCount: Int = 2
  /**
   * One slide-in animator per slot, in creation order. A slot's index is its animator's position
   * here, so getGiftAt, the combo messages and enqueueGift all resolve slots through this list.
   */
  @JvmField val activeAnimators: ArrayList<Animator> = ArrayList()
  /**
   * Holds the animators whose slots message 1 may fill. addSlotView adds each animator, and
   * message 1 removes it when it claims the slot.
   */
  @JvmField val animatorSet: HashSet<Animator> = HashSet()

  /**
   * Slot views in the same order as activeAnimators, so slotViewList[i] belongs to
   * activeAnimators[i].
   */
  private val slotViewList: ArrayList<View> = ArrayList()

  /**
   * The gift currently bound to each slot's animator. hasComboId, hasSelfGiftRunning and getGiftAt
   * read it, so an entry here makes the slot count as occupied.
   */
  @JvmField val animatorGifts: ConcurrentHashMap<Animator, StreamerGift> = ConcurrentHashMap()
  /**
   * Exit animation per slot index, stored by dismissSlot. enqueueGift ends it and checks it to
   * avoid merging into a slot that is leaving.
   */
  @JvmField val slotAnimators: ConcurrentHashMap<Int, Animator> = ConcurrentHashMap()
  /**
   * Slot index to view, filled when message 1 places a gift. Message 3 stops when the index has no
   * entry.
   */
  private val slotViewMap: HashMap<Int, View> = HashMap()
  /**
   * Set true by dismissSlot and false when a gift is placed. Message 3 does nothing for a slot
   * marked true.
   */
  @JvmField val slotHidden: HashMap<Int, Boolean> = HashMap()

  /**
   * Milliseconds a finished combo stays on screen before the leave check (message 99 + index)
   * runs. The default is 3000 when the preference is absent.
   */
  private val displayDuration: Long =
    giftPreferences.prefs.getInt(StringDecoder.decode("ryusaw_cne"), 3000).toLong()

  /**
   * Reset to false by every enqueueGift call. postSelfGiftEvent posts only while it is false.
   */
  var lucky: Boolean = false
  /**
   * While true, scheduleCombo and message 3 return at once, so no new steps start after detaching.
   */
  private var detached: Boolean = false
  /**
   * Set when message 1 starts dismissing slot 0 for a self gift, so repeated message 1 calls do
   * not dismiss it again. It is cleared once a free slot is claimed.
   */
  private var searching: Boolean = false

  // what: 1 fills a free slot, 3..5 steps the combo of slot (what - 3),
  // 99..101 checks whether slot (what - 99) may leave, 1000..1002 shows one combo number
  private val giftHandler: WeakHandler<LiveRoomGiftStreamerLayout> = WeakHandler({ message: Message ->
    when (message.what) {
      // Example: specialQueue holds A, normalQueue holds B and a self gift is showing; the peek
      // picks B.
      1 -> {
        // Peek the next gift; the normal queue goes first while a self gift is shown.
        val top = synchronized(this) {
          // Locks the layout instance, the same lock taken by the @Synchronized enqueueGift and
          // clearAll, so the queues are not read while they are being changed.
          when {
            specialQueue.hasItems() -> {
              if (hasSelfGiftRunning() && normalQueue.hasItems()) {
                normalQueue.items.peek()
              } else {
                specialQueue.items.peek()
              }
            }

            normalQueue.items.isNotEmpty() -> normalQueue.items.peek()

            else -> null
          }
        }

        // With both queues empty the message simply ends.
        if (top != null) {
          Logger2.d(
            StringDecoder.decode("LofeimtrGaRroeStmeiv"),
            StringDecoder.decode("perrnsyt mlS1ixeteitLmNaaa= ") + activeAnimators.size +
              StringDecoder.decode(" ocubmN=om") + top.comboTotal +
              StringDecoder.decode(" oo=dcbIm") + top.comboId
          )
          // The run block lets return@run end the slot scan as soon as one slot is claimed, which
          // also skips the slot-0 takeover below.
          run {
            // Slots are scanned in index order, so the lowest free index gets the gift.
            activeAnimators.forEachIndexed { index, animator ->
              val hasCombo = hasComboId(top.comboId)
              val contains = animatorSet.contains(animator)
              val stateLog = StringBuilder()
              ListAppender.appendPair("perroyt =telepSsmxNa a2", stateLog, index, " Atdmiae=rlion")
              LogHelper.logWithSuffix(
                stateLog.append(animatorSet).append(StringDecoder.decode(" vbiCge=maHonsi")).append(hasCombo)
                  .append(StringDecoder.decode(" nso=aCstnii")),
                contains,
                Logger2,
                StringDecoder.decode("LofeimtrGaRroeStmeiv")
              )
              // A slot is claimed only while it is free and no slot shows the peeked gift's combo
              // yet. A combo already on screen is updated by enqueueGift's merge instead.
              if (contains && !hasCombo) {
                animatorSet.remove(animator)
                val slotView = slotViewList.getOrNull(index)
                Logger2.d(
                  StringDecoder.decode("LofeimtrGaRroeStmeiv"),
                  StringDecoder.decode("perrpaSeoNa x lmy2et2=ts") + index +
                    StringDecoder.decode(" ocubmN=om") + top.comboTotal +
                    StringDecoder.decode(" oo=dcbIm") + top.comboId +
                    StringDecoder.decode(" airaot=rtmatdSsei n") + animator.isStarted +
                    StringDecoder.decode(" n=nsgniuiR") + animator.isRunning +
                    StringDecoder.decode(" =vewi") + slotView
                )
                // Polls with the same rule as the peek above, so the gift placed is the one chosen
                // there.
                val toSlot = synchronized(this) {
                  when {
                    specialQueue.hasItems() -> {
                      if (hasSelfGiftRunning() && normalQueue.hasItems()) {
                        normalQueue.items.poll()
                      } else {
                        specialQueue.items.poll()
                      }
                    }

                    normalQueue.items.isNotEmpty() -> normalQueue.items.poll()
                    else -> null
                  }
                }

                if (slotView != null && toSlot != null) {
                  // From here on the slot counts as occupied for getGiftAt, hasComboId and
                  // hasSelfGiftRunning.
                  animatorGifts[animator] = toSlot
                  slotViewMap[index] = slotView
                  // Re-opens the slot for message 3, which skips hidden slots.
                  slotHidden[index] = false

                  if (debugLog) {
                    Logger2.d(
                      StringDecoder.decode("LofeimtrGaRroeStmeiv"),
                      StringDecoder.decode("sn eomen=tCmateNt") + toSlot.targetNickname +
                        StringDecoder.decode(",ps=o") + index +
                        StringDecoder.decode(" ocubmN=om") + toSlot.comboTotal +
                        StringDecoder.decode(" emuCcor=ortbn") + toSlot.currentCombo
                    )
                  }
                  // Only one of these two containers is visible; isWinSuperLucky picks which.
                  val normalContainer = slotView.findViewById<ConstraintLayout>(R.id.knc)
                  val superLuckContainer = slotView.findViewById<ConstraintLayout>(R.id.iy4)

                  // Super lucky winners get the large layout with background and effect. Every
                  // other gift gets the normal layout.
                  when (toSlot.isWinSuperLucky) {
                    true -> {
                      normalContainer.gone()
                      superLuckContainer.visible()

                      val superLuckGiftImg = slotView.findViewById<ImageView>(R.id.kir)
                      val superLuckVideo = slotView.findViewById<AnimEffectView>(R.id.kit)
                      val superLuckBg = slotView.findViewById<View>(R.id.ijn)
                      val superLuckGiftIcon = slotView.findViewById<ImageView>(R.id.iy5)
                      val superLuckFreeIcon = slotView.findViewById<ImageView>(R.id.kvp)
                      val superLuckAvatar = slotView.findViewById<AvatarImageView>(R.id.iye)
                      val superLuckGiftName = slotView.findViewById<TextView>(R.id.iy9)
                      val superLuckGiver = slotView.findViewById<TextView>(R.id.iy_)

                      // Resets the effect view left from any earlier gift, showing the static
                      // image in its place.
                      superLuckGiftImg.visible()
                      superLuckVideo.stopCurrent()
                      superLuckVideo.gone()

                      val freeData = toSlot.winningSuperLuckyGiftData
                      // The free icon needs both winning data and its isFree flag.
                      superLuckFreeIcon.setVisibleOrInvisible(freeData != null && freeData.isFree)
                      superLuckGiftName.text = toSlot.userNickname

                      ImageLoader.loadImage(
                        superLuckGiftIcon.context,
                        superLuckGiftIcon,
                        toSlot.giftInfo?.iconUrl
                      )
                      superLuckAvatar.loadAvatar(
                        toSlot.realAvatar,
                        frameUrl = toSlot.portraitFrameUrl,
                        frameExt = toSlot.portraitFrameType,
                        placeholder = ValueHolder(R.mipmap.mcz)
                      )
                      // Picks one of three giver labels: self first, then a male sender, otherwise
                      // the third string.
                      superLuckGiver.text =
                        if (toSlot.isSelf) AppResources.getString(R.string.nxg) else if (toSlot.isMaleBySenderUser) AppResources.getString(
                          R.string.nxh
                        ) else AppResources.getString(R.string.nxf)

                      val winningData = toSlot.winningSuperLuckyGiftData
                      val giftId = toSlot.giftInfo?.giftId

                      // Cached super lucky backgrounds, read from the store on first use
                      val cached = AppResourceUtils.slResourceList
                      // Uses the shared cached list when it is not empty. Otherwise it parses the
                      // stored JSON into the cache. A parse error is logged and the cache is left
                      // as it was, so backgrounds may be null.
                      val backgrounds: List<LabelledList>? = if (!cached.isNullOrEmpty()) {
                        AppResourceUtils.slResourceList
                      } else {
                        try {
                          val json = KvStore.getString(StringDecoder.decode("snrrb_cnoaur_lesee"))
                            ?: StringDecoder.decode("")
                          AppResourceUtils.slResourceList =
                            Gson().fromJson(json, object : TypeToken<List<LabelledList>>() {}.type)
                          Logger2.d(
                            StringDecoder.decode("AsesotRUelcripup"),
                            StringDecoder.decode("gRrsBruitoiaeeeu ecSenrlts=sLcoLtRnssle") +
                              AppResourceUtils.slResourceList
                          )
                        } catch (e: Exception) {
                          ErrorLogger.log(
                            "gRrsresLrtu  coeeo:tirleS",
                            StringBuilder(),
                            e,
                            Logger2,
                            StringDecoder.decode("AsesotRUelcripup")
                          )
                        }
                        AppResourceUtils.slResourceList
                      }

                      // Takes the first background whose items contain this gift's id. With no
                      // match, or no list, background is null.
                      val background =
                        backgrounds?.firstOrNull { luckyBackground ->
                          luckyBackground.items.firstOrNull { id -> id == giftId } != null
                        }

                      // The background's title is used as the image URL. A null or blank title
                      // falls back to the bundled mipmap.
                      val imageUrl = background?.title
                      if (!imageUrl.isNullOrBlank()) {
                        ImageLoader.loadImage(superLuckGiftImg.context, superLuckGiftImg, background?.title)
                      } else {
                        superLuckGiftImg.setImageResource(R.mipmap.mju)
                      }
                      val handler = giftHandler
                      // Both tasks are posted on giftHandler, so onDetachedFromWindow's
                      // removeCallbacksAndMessages drops them. Only a big win gets the effect at
                      // 700 ms; every super lucky gift gets the background task at 300 ms.
                      if (winningData != null && winningData.isBigWon) {
                        handler.postDelayed(PlayEffectTask(8, superLuckVideo, background), 700L)
                      }
                      handler.postDelayed(SuperLuckyBackgroundTask(index, superLuckBg, toSlot), 300L)
                    }

                    else -> {
                      superLuckContainer.gone()
                      normalContainer.visible()

                      val giftName = slotView.findViewById<TextView>(R.id.iqu)
                      val userName = slotView.findViewById<TextView>(R.id.isd)
                      val giftIcon = slotView.findViewById<ImageView>(R.id.knj)
                      val receiver = slotView.findViewById<AvatarImageView>(R.id.jo_)

                      ImageLoader.loadImage(receiver.context, giftIcon, toSlot.giftInfo?.iconUrl)
                      receiver.loadAvatar(
                        toSlot.realAvatar,
                        frameUrl = toSlot.portraitFrameUrl,
                        frameExt = toSlot.portraitFrameType,
                        placeholder = ValueHolder(R.mipmap.mcz)
                      )
                      // Gifts sent to all mics use a fixed label in place of the receiver's
                      // nickname. The !! throws if that string resolves to null.
                      val receiverName: String = if (toSlot.isSendAllMic) {
                        AppResources.getString(R.string.t4m)!!
                      } else
                        toSlot.targetNickname ?: StringDecoder.decode("")
                      giftName.text = AppResources.getFormattedString(R.string.s6u, receiverName)
                      userName.text = toSlot.userNickname
                      // Passing true lets bindRewardViews hide every reward view when the gift has
                      // no lucky reward.
                      bindRewardViews(slotView, toSlot, true)
                    }

                  }
                  // Replays this slot's slide-in animator, the same object created in addSlotView,
                  // for the newly placed gift.
                  animator.start()
                  animator.addListener(RootFadeInListener(this))
                }
                // Any claimed slot ends a pending takeover, so a later self gift may take over
                // slot 0 again.
                searching = false
                return@run
              }
            }
            // No free slot: a self gift takes over the first slot from another user's gift
            val firstGift = getGiftAt(0)
            // The takeover needs four things: the next gift is the user's own, no takeover is in
            // progress, slot 0 shows a gift, and that gift is not the user's.
            if (top.isSelf && !searching && firstGift != null && !firstGift.isSelf) {
              searching = true
              Logger2.d(
                StringDecoder.decode("LofeimtrGaRroeStmeiv"),
                StringDecoder.decode("perrlpmfloyt cyla=teeyesSearla  arsPppeeme lcxaN") + "0" +
                  StringDecoder.decode(" ocubmN=om") + top.comboTotal +
                  StringDecoder.decode(" oo=dcbIm") + top.comboId +
                  StringDecoder.decode(" meta=s0") + firstGift
              )
              // Removes slot 0's pending combo step (3 + 0) and number ticks (1000 + 0) so they
              // stop updating the leaving banner.
              cancelMessages(3)
              cancelMessages(1000)
              // Uses the default notifyRemoved, so ValueHolder(0) is posted on the EventBus.
              dismissSlot(0)
            }
          }
        }
      }

      in 99 until 102 -> {

        // arg1 carries the slot index; scheduleCombo sends what = index + 99 with arg1 = index.
        val requestIndex = message.arg1
        val curGift: StreamerGift? = getGiftAt(requestIndex)
        // True while more sends arrived than have been counted. Example: comboTotal 5 and
        // currentCombo 3 gives true, and the slot keeps stepping.
        val active = isComboActive(requestIndex)
        Logger2.d(
          StringDecoder.decode("LofeimtrGaRroeStmeiv"),
          StringBuilder().append(StringDecoder.decode("IREECnbTMNstn_IuoE_riOigDCVm EMXe=r")).append(active)
            .append(StringDecoder.decode(" tpoisi=on")).append(requestIndex)
            .append(StringDecoder.decode(" nryiLip=eWkcsuuS")).append(curGift?.isWinSuperLucky).toString()
        )
        if (!active) {
          // The removal event is posted only when the leaving gift is a super lucky win. An empty
          // slot (curGift null) leaves without it.
          dismissSlot(requestIndex, curGift != null && curGift.isWinSuperLucky)
        } else {
          // the combo of this slot is not finished, step it again instead of leaving
          val index = requestIndex + 3
          // Cancels any pending step first, so each slot has at most one step queued.
          cancelMessages(index)
          sendDelayedMessage(index, requestIndex)
        }
        Logger2.d(
          StringDecoder.decode("LofeimtrGaRroeStmeiv"),
          StringDecoder.decode("IREEsn__ iMIoTViEXEpO=oMDtN") + requestIndex +
            StringDecoder.decode(" =iemt") + curGift
        )

      }

      in 3 until 6 -> {
        // Slot index passed by scheduleCombo, enqueueGift or the 99 branch.
        val index = message.arg1

        Logger2.d(
          StringDecoder.decode("LofeimtrGaRroeStmeiv"),
          StringDecoder.decode("reaTE_XBFaosEODMT=eIV Gts_N_eeEOmMChRIgO wEI MMv") + message.what +
            StringDecoder.decode(" tpoisi=on") + index
        )
        // A new step supersedes the pending leave check. The next scheduleCombo sends a fresh one
        // if the combo has finished.
        cancelMessages(index + 99)

        if (debugLog) {
          LogAppender.appendAndLogInt(
            "rsbaoormrieotihtnosCtsef p= ",
            StringBuilder(),
            index,
            Logger2,
            StringDecoder.decode("LofeimtrGaRroeStmeiv")
          )
        }
        if (detached) {
          return@WeakHandler
        }

        if (slotHidden[index] == true) {
          return@WeakHandler
        }
        // Any missing view, animator or bound gift ends the step silently.
        val slotView = slotViewMap[index] ?: return@WeakHandler
        val animator = activeAnimators.getOrNull(index) ?: return@WeakHandler
        val streamerGift = animatorGifts[animator] ?: return@WeakHandler
        val itemCombo = slotView.findViewById<MultiScrollNumberTextView>(R.id.kd0)
        val total = streamerGift.comboTotal

        // Kept in a Ref so GiftAnimEndListener shares the same holder as this code.
        val safeCombo = Ref.IntRef()
        // Caps the shown number at comboTotal and never shows 0. Example: current 0 with total 5
        // shows 1; current 7 with total 5 shows 5.
        safeCombo.element = streamerGift.currentCombo.coerceAtMost(streamerGift.comboTotal).let {
          if (it == 0) 1 else it
        }
        itemCombo.setNumber(safeCombo.element.toString(), true)
        if (debugLog) {
          val builder = StringBuilder()
          LogAppend.appendPairs("rsbdpifoionhmseo rdo =emCltei", builder, index, " ltuatN=om", total)
          Logger2.d(
            StringDecoder.decode("LofeimtrGaRroeStmeiv"),
            builder.append(StringDecoder.decode(" ocubmN=om")).append(streamerGift.comboTotal)
              .append(StringDecoder.decode(" .emtroen=riCuctomb")).append(streamerGift.currentCombo)
              .append(StringDecoder.decode(" nm=u")).append(safeCombo.element)
              .append(StringDecoder.decode(" oo=dcbIm")).append(streamerGift.comboId)
              .append(StringDecoder.decode(" ----")).append(streamerGift).toString()
          )
        }
        // Numbers still to count. Example: total 5 and shown 5 gives 0, so only the bounce below
        // runs.
        val advance = total - safeCombo.element
        val handler = giftHandler
        if (advance <= 0) {
          // Nothing left to count: the number bounces after 400 ms, and GiftAnimEndListener then
          // receives the gift, the shared number and the slot index.
          AnimatorSet().apply {
            startDelay = 400
            play(LiveRoomGiftStreamerLayout.createScaleBounceAnimator(itemCombo))
            start()
            addListener(
              GiftAnimEndListener(
                streamerGift,
                safeCombo,
                this@LiveRoomGiftStreamerLayout,
                index
              )
            )
          }

        } else {
          // Only logged in the loop below.
          val initialCombo = streamerGift.singleComboGiftTotal
          // The loop counts from the value reported by the number view, and only when that value
          // is not above total.
          val currentCombo = itemCombo.count()
          if (currentCombo <= total) {
            // Schedules one tick per number up to total. Example: start 3 and total 5 gives ticks
            // for 3, 4 and 5 at 0, 100 and 200 ms. Because the start is at most total and grows by
            // one, the loop always reaches the break at remind == total.
            var remind = currentCombo
            var currentIndex = 0

            // one tick message per number, 100 ms apart, while the gift is still shown
            while (true) {
              val nextIndex = currentIndex + 1
              // Stops scheduling ticks once no slot shows this combo any more, for example after a
              // dismiss.
              if (!hasComboId(streamerGift.comboId)) {
                Logger2.w(
                  StringDecoder.decode("LofeimtrGaRroeStmeiv"),
                  StringDecoder.decode("cAip rn ceiettloshrnoeu am")
                )
                break
              }
              val builder = StringBuilder()
              LogAppend.appendPairs("cAb toiiiu o=einsmnpnotgn", builder, index, " nm=u", remind)
              LogAppend.appendPairs(" =i", builder, currentIndex, " uwoN=nm", currentCombo)
              LogAppend.appendPairs(" ltuatN=om", builder, total, " lbtlgooimtefnTos=CiaG", initialCombo)
              Logger2.d(
                StringDecoder.decode("LofeimtrGaRroeStmeiv"),
                builder.append(StringDecoder.decode(" ot=CimVbwnueooc")).append(itemCombo).toString()
              )
              // Records the number being scheduled, so after a full loop currentCombo equals
              // total.
              streamerGift.currentCombo = remind
              // comboStep carries total and comboEnd carries the slot index. The 1000 branch
              // compares comboStart with comboStep to find the last number.
              val giftComboState = GiftComboState()
              giftComboState.numberView = itemCombo
              giftComboState.comboStart = remind
              giftComboState.comboStep = total
              giftComboState.comboEnd = index
              giftComboState.gift = streamerGift

              val tickMessage = Message()
              // The tick code is 1000 + slot index, which is what cancelMessages(1000) clears for
              // slot 0.
              tickMessage.what = index + 1000
              tickMessage.obj = giftComboState

              handler.sendMessageDelayed(
                /* msg = */ tickMessage,
                /* delayMillis = */ currentIndex * 100L
              )

              // The shared lucky-win event is posted once per step, with the first tick.
              if (currentIndex == 0) {
                postLuckyWonEvent(streamerGift)
              }
              if (remind == total) {
                break
              }
              remind++
              currentIndex = nextIndex
            }
          }
        }

        // The reward views refresh one second after every step, whether it counted or only
        // bounced.
        handler.postDelayed(
          RewardViewsTask(slotView, this, streamerGift),
          1000L
        )
        if (debugLog) {
          Logger2.d(
            StringDecoder.decode("LofeimtrGaRroeStmeiv"),
            StringDecoder.decode("rsbdi=h onCnie eooertsfmpo") + index +
              StringDecoder.decode(" ocubmN=om") + streamerGift.comboTotal +
              StringDecoder.decode(" emuCcor=ortbn") + streamerGift.currentCombo
          )
        }
      }

      in 1000 until 1003 -> {
        // The state object built by the counting loop of message 3.
        val comboInfo = message.obj as GiftComboState

        // Ticks for a combo no longer on screen are dropped.
        if (!hasComboId(comboInfo.gift.comboId)) {
          Logger2.d(
            StringDecoder.decode("LofeimtrGaRroeStmeiv"),
            StringDecoder.decode("MU_OMrch_R_iltNOIpeBAerCsoMaM E  NeGBS")
          )
          return@WeakHandler
        }
        Logger2.d(
          StringDecoder.decode("LofeimtrGaRroeStmeiv"),
          StringDecoder.decode("MU_OMm=MONiSE_nGC aMDBaRtIAaNB_") + comboInfo
        )
        // Shows this tick's number.
        comboInfo.numberView.setNumber(comboInfo.comboStart.toString(), true)
        // Only the last number bounces. GiftReplayListener runs after the 400 ms delay plus the
        // 200 ms bounce.
        if (comboInfo.comboStart == comboInfo.comboStep) {

          // A new bounce animator is built for each final number.
          val scaleAnimatorSet =
            LiveRoomGiftStreamerLayout.createScaleBounceAnimator(comboInfo.numberView)
          AnimatorSet().apply {
            startDelay = 400
            play(scaleAnimatorSet)
            addListener(GiftReplayListener(this@LiveRoomGiftStreamerLayout, comboInfo))
            start()
          }
        }
      }
    }
  }, this)

  init {
    // Index 3 of the styled attributes sets the slot count, defaulting to 2.
    val array = context.obtainStyledAttributes(attrs, StyleableIds.ars)
    val count = array.getInt(3, 2)
    slotCount = count
    array.getBoolean(2, false)
    array.recycle()
    // Turning clipping off lets slots draw past the layout's bounds, as the 1.5x scale animations
    // and slot 1's negative margin need.
    clipChildren = false
    clipToPadding = false
    // Slots stack vertically, and addSlotView inserts each new slot at child position 0.
    orientation = LinearLayout.VERTICAL
    // Slots are built at once only if the layout is already laid out. Otherwise they wait for the
    // first layout change, when measuredWidth, the slide distance used by addSlotView and
    // dismissSlot, is known.
    if (isLaidOut && !isLayoutRequested) {
      LogAppender.appendAndLogInt(
        "da tLcou=tnnuOooy",
        StringBuilder(),
        count,
        Logger2,
        StringDecoder.decode("LofeimtrGaRroeStmeiv")
      )
      removeAllViews()
      for (i in 0 until count) {
        addSlotView(i)
      }
    } else {
      addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
          v: View,
          left: Int,
          top: Int,
          right: Int,
          bottom: Int,
          oldLeft: Int,
          oldTop: Int,
          oldRight: Int,
          oldBottom: Int
        ) {
          // Removed first so the slots are built only on the first layout change.
          v.removeOnLayoutChangeListener(this)
          val layout = this@LiveRoomGiftStreamerLayout
          if (layout.debugLog) {
            LogHelper.logWithSuffix(
              StringBuilder().append(StringDecoder.decode("da tLcou=tnnuOooy")),
              layout.slotCount,
              Logger2,
              StringDecoder.decode("LofeimtrGaRroeStmeiv")
            )
          }
          // Clears any existing children so the slot views and their lists stay one per index.
          layout.removeAllViews()
          val slots = layout.slotCount
          for (i in 0 until slots) {
            layout.addSlotView(i)
          }
        }
      })
    }
  }

  /**
   * Scans every bound gift without stopping early. A null comboId matches a shown gift whose
   * comboId is also null.
   */
  fun hasComboId(comboId: String?): Boolean {
    var found = false
    animatorGifts.forEachEntry { _, gift ->
      if (gift.comboId == comboId) {
        found = true
      }
    }
    return found
  }

  /**
   * Returns false for a slot with no bound gift, so the 99 branch dismisses such a slot.
   */
  fun isComboActive(index: Int): Boolean {
    val curGift = getGiftAt(index)
    Logger2.d(
      StringDecoder.decode("LofeimtrGaRroeStmeiv"),
      StringDecoder.decode("irogmrmiCCtenu ts=nieb") + curGift + StringDecoder.decode(" tpoisi=on") + index
    )
    return curGift != null && curGift.comboTotal > curGift.currentCombo
  }

  /**
   * True when any slot's bound gift was sent by the user. Message 1 uses it to let normalQueue go
   * ahead of specialQueue.
   */
  fun hasSelfGiftRunning(): Boolean {
    var running = false
    for (animator in activeAnimators) {
      val gift = animatorGifts[animator]
      if (gift != null && gift.isSelf) {
        running = true
      }
    }
    return running
  }

  /**
   * Decides what a slot does after a step. If the head of normalQueue has the same combo, that
   * queued duplicate is removed and its comboTotal adopted, so it never takes a second slot. A
   * still-active combo steps again after delayMillis; otherwise the leave check runs after
   * displayDuration.
   */
  fun scheduleCombo(gift: StreamerGift, index: Int, delayMillis: Long) {
    if (detached) {
      return
    }
    val queue = normalQueue
    val head = queue.items.peek()
    if (head != null && head.comboId == gift.comboId) {
      val polled = queue.items.poll()
      gift.comboTotal = polled?.comboTotal ?: 0
    }
    if (isComboActive(index)) {
      // Marks the gift as mid-combo, so enqueueGift's merge only updates its totals without
      // starting a second step chain.
      gift.isCombing = true
      Logger2.d(
        StringDecoder.decode("LofeimtrGaRroeStmeiv"),
        StringDecoder.decode("cStes OTi=hmMe_pok sM nwdOoesCsoaFIBhgcIenGiet") + index
      )
      sendDelayedMessage(index + 3, index, delayMillis)
      val url = gift.giftInfo?.soundUrl
      // Plays the gift's sound only for other users' gifts that are not super lucky wins and have
      // a sound URL.
      if (!url.isNullOrBlank() && !gift.isSelf && !gift.isWinSuperLucky) {
        AudioFilePlayer.playRemoteAudio(gift.giftInfo?.soundUrl ?: StringDecoder.decode(""))
      }
    } else {
      gift.isCombing = false
      val builder = StringBuilder()
      ListAppender.appendPair(
        "cStes _VDoocInaEOEihwdeENtk gM =mI_ieTXhspsEoIeenMRsM",
        builder,
        index,
        " auorDnmteirtsea=r"
      )
      Logger2.d(
        StringDecoder.decode("LofeimtrGaRroeStmeiv"),
        builder.append(displayDuration).append(StringDecoder.decode(" nryiLip=eWkcsuuS"))
          .append(gift.isWinSuperLucky).toString()
      )
      // Message 99 + index after displayDuration. A step arriving earlier cancels it in the 3
      // branch.
      sendDelayedMessage(index + 99, index, displayDuration)
    }
  }

  @Synchronized
  fun enqueueGift(newGift: StreamerGift, seeLucky: Boolean) {
    if (debugLog) {
      Logger2.d(
        StringDecoder.decode("LofeimtrGaRroeStmeiv"),
        StringDecoder.decode("sttDaa=d atae") + newGift + StringDecoder.decode(",ei=f Sls") + seeLucky +
          StringDecoder.decode(" oo=dcbIm") + newGift.comboId +
          StringDecoder.decode(" ia=emSzx") + queueCapacity
      )
    }
    var merged = false

    lucky = false
    // Merging into a showing banner is tried only for seeLucky gifts or while normalQueue is
    // empty. Otherwise the gift is queued, where enqueueNormal merges by comboId.
    if (seeLucky || normalQueue.items.isEmpty()) {

      animatorGifts.forEachEntry { anim, gift ->
        val slotIndex = activeAnimators.indexOf(anim)
        // Read before end() is called, so a slot whose exit animation was running is ended but not
        // merged into. The new gift then gets queued.
        val isAnimRunning = slotAnimators[slotIndex]?.isRunning == true ||
          slotAnimators[slotIndex]?.isStarted == true

        if (isAnimRunning) {
          slotAnimators[slotIndex]?.end()
          LogAppender.appendAndLogInt(
            "stsAtnsnami o= sritiotampdeeaD nsdoii",
            StringBuilder(),
            slotIndex,
            Logger2,
            StringDecoder.decode("LofeimtrGaRroeStmeiv")
          )
        }

        // Check 发送的current礼物是否正在消退
        if (newGift.comboId == gift.comboId && !gift.comboId.isNullOrBlank() && !isAnimRunning) {
          // Copies totals and reward data from the new send into the gift on screen while keeping
          // its currentCombo, so counting resumes from where it was.
          gift.comboTotal = newGift.comboTotal
          gift.comboLuckyGift = newGift.comboLuckyGift
          gift.singleComboGiftTotal = newGift.singleComboGiftTotal
          gift.luckyGiftType = newGift.luckyGiftType
          gift.luckyGiftWonList = newGift.luckyGiftWonList
          gift.giftAmount = newGift.giftAmount
          // An existing sound URL is kept; the new one only fills a missing value.
          if (gift.giftInfo?.soundUrl.isNullOrBlank()) {
            gift.giftInfo?.soundUrl = newGift.giftInfo?.soundUrl
          }
          slotAnimators.forEachEntry(SlotAnimatorScan(Ref.BooleanRef(), this))
          if (debugLog) {
            Logger2.d(
              StringDecoder.decode("LofeimtrGaRroeStmeiv"),
              StringDecoder.decode("rsbai=hDonCtie eooartsfmpo") + slotIndex +
                StringDecoder.decode(" .m=iiebmgoCntsi") + gift.isCombing +
                StringDecoder.decode(" olb=omoTact") + gift.comboTotal +
                StringDecoder.decode(" emuCcor=ortbn") + gift.currentCombo +
                StringDecoder.decode(" MgMInaBTsOseGsFCed _eO")
            )
          }
          // A gift already stepping picks up the new comboTotal through isComboActive in
          // scheduleCombo. An idle one is restarted. Example: an idle gift at 3 of 3 receiving
          // total 5 moves to current 4, and message 3 + slot counts 4 to 5 after 200 ms.
          if (!gift.isCombing) {
            gift.currentCombo = gift.currentCombo + 1
            gift.isCombing = true
            val url = gift.giftInfo?.soundUrl
            if (!url.isNullOrBlank() && !gift.isSelf && !gift.isWinSuperLucky) {
              AudioFilePlayer.playRemoteAudio(gift.giftInfo?.soundUrl ?: StringDecoder.decode(""))
            }
            sendDelayedMessage(slotIndex + 3, slotIndex, 200L)
          }
          merged = true
        }
      }

    }
    // A gift that was not merged is queued, and message 1 is sent with no delay to try to place
    // it.
    if (!merged) {
      when (seeLucky) {
        true -> enqueueSpecial(newGift)
        else -> {
          enqueueNormal(newGift)
          // Re-sorted after every normal push, so message 1 always sees the GiftQueueOrder head.
          normalQueue.items.sortWith(Comparator<StreamerGift>(GiftQueueOrder))
        }
      }
      sendDelayedMessage(1)
      if (debugLog) {
        Logger2.d(
          StringDecoder.decode("LofeimtrGaRroeStmeiv"),
          StringDecoder.decode("stcOGaitreia= ttzahtDv efaDieeerse") + normalQueue.items.size +
            StringDecoder.decode(",iGaieMDzefsvtrtc iya=ee") + specialQueue.items.size +
            StringDecoder.decode(" MgXFde_eaGeEnTssTsNI ")
        )
      }
    }
  }

  /**
   * An empty queue takes the gift directly. Otherwise every staged gift with the same comboId is
   * replaced by the new one, which inherits the staged currentCombo. Example: staged A with combo
   * c and current 2, new B with combo c; B gets current 2 and takes A's place.
   */
  fun enqueueNormal(gift: StreamerGift) {
    val target = normalQueue
    if (target.items.isEmpty()) {
      target.push(gift)
      return
    }

    var replaced = false
    // 1) 覆盖相同combo的礼物
    // 2) 补全相同combo礼物的 combo 数据
    target.items.forEachIndexed { idx, staged ->
      if (staged.comboId == gift.comboId) {
        gift.currentCombo = staged.currentCombo
        target.items[idx] = gift
        if (debugLog) {
          Logger2.d(
            StringDecoder.decode("LofeimtrGaRroeStmeiv"),
            StringDecoder.decode("ahfaetitrandrachtmddOteeaeitteD xivaaei e f=Otr GDGrgde") + idx +
              StringDecoder.decode(" aitrsGe=trefm") + staged + StringDecoder.decode(" =dtaa") + gift
          )
        }
        replaced = true
      }
    }

    if (!replaced) {
      target.push(gift)
    }
  }

  /**
   * Works like enqueueNormal on specialQueue, but nothing re-sorts this queue.
   */
  fun enqueueSpecial(gift: StreamerGift) {
    val target = specialQueue
    if (target.items.isEmpty()) {
      target.push(gift)
      return
    }
    var replaced = false
    // 1) 覆盖相同combo的礼物
    // 2) 补全相同combo礼物的 combo 数据
    target.items.forEachIndexed { idx, staged ->
      if (staged.comboId == gift.comboId) {
        gift.currentCombo = staged.currentCombo
        target.items[idx] = gift
        if (debugLog) {
          Logger2.d(
            StringDecoder.decode("LofeimtrGaRroeStmeiv"),
            StringDecoder.decode("aSm  xyeadMrad ieddtf=eleng") + idx +
              StringDecoder.decode(" aitrsGe=trefm") + staged + StringDecoder.decode(" =dtaa") + gift
          )
        }
        replaced = true
      }
    }
    if (!replaced) {
      target.push(gift)
    }
  }


  @Synchronized
  fun clearAll() {
    normalQueue.clear()
    specialQueue.clear()
    animatorGifts.clear()
    slotHidden.clear()
    slotAnimators.clear()
  }

  /**
   * Fills the small and big reward views of a normal slot. A small reward hides the big views
   * unless the gift is also big, and a big reward hides the small views unless it is also small,
   * so both show when both flags are set. A view without the reward container is skipped.
   */
  fun bindRewardViews(
    view: View,
    streamerGift: StreamerGift,
    luckyGift: Boolean
  ) {
    val bigAndSmall = view.findViewById<View>(R.id.iez) ?: return
    val small = view.findViewById<TextView>(R.id.ie0)
    val bigCoinIcon = view.findViewById<ImageView>(R.id.ie1)
    val bigMultiple = view.findViewById<TextView>(R.id.id2)
    val bigCoinAmt = view.findViewById<TextView>(R.id.id3)

    // With luckyGift true and no lucky reward, every reward view is hidden and nothing else is
    // bound.
    if (streamerGift.noRewardByLucky() && luckyGift) {
      bigAndSmall.gone()
      small.gone()
      bigCoinIcon.invisible()
      bigMultiple.gone()
      bigCoinAmt.gone()
      return
    }
    val giftLuckyGift = streamerGift.comboLuckyGift

    // 小奖励===================================================================================================
    if (giftLuckyGift != null && giftLuckyGift.isSmallReward) {
      val builder = SpannableStringBuilder()
      // Builds the multiplier text and the opening bracket with the coin count. The last appended
      // text is what setSpanDrawable covers with the coin icon before closing the bracket.
      builder.append(
        AppResources.getFormattedString(
          R.string.s6o, streamerGift.totalLuckyGiftWonMul.toFloat()
            .formatDecimalNicely()
        )
      ).append(StringDecoder.decode("(")).append(streamerGift.totalLuckyGiftWonCoins.toString())
        .append(StringDecoder.decode(" "))
      setSpanDrawable(builder)
      small?.text = builder
      bigAndSmall.visible()
      small.visible()
      val smallOnly = streamerGift.comboLuckyGift
      if (smallOnly != null && !smallOnly.isBigReward) {
        bigCoinIcon.invisible()
        bigMultiple.gone()
        bigCoinAmt.gone()
      }
      if (debugLog) {
        RoomUtils.logPrefixed(
          "peeiocanTSRdy=attuleil nyaiyo ellbnmtlaHmSvamnlmAACwrkrastalai npt",
          "true",
          Logger2,
          StringDecoder.decode("LofeimtrGaRroeStmeiv")
        )
      }
      // Pulses the small reward text each time it is bound.
      pulseView(small)
    }

    // 大奖励===================================================================================================
    val bigLuckyGift = streamerGift.comboLuckyGift
    if (bigLuckyGift != null && bigLuckyGift.isBigReward) {
      // The big reward shows its multiplier, its coin amount with the coin span, and the coin
      // icon, each pulsed below.
      bigMultiple?.text = AppResources.getFormattedString(
        R.string.s6n, streamerGift.bigLuckyGiftWonMul.toFloat()
          .formatDecimalNicely()
      )
      bigCoinAmt?.let { amt ->
        val builder = SpannableStringBuilder()
        builder.append(StringDecoder.decode("(")).append(streamerGift.bigLuckyGiftWonCoins.toString())
          .append(StringDecoder.decode(" "))
        setSpanDrawable(builder)
        amt.text = builder
      }
      bigCoinIcon.visible()
      bigMultiple.visible()
      bigCoinAmt.visible()
      val bigOnly = streamerGift.comboLuckyGift
      if (bigOnly != null && !bigOnly.isSmallReward) {
        bigAndSmall.gone()
        small.gone()
      }
      if (debugLog) {
        RoomUtils.logPrefixed(
          "peeiocnyiRdy=attuBuirAabakLsanHnlaglymW prno tyeloaiw mBtiAga",
          "true",
          Logger2,
          StringDecoder.decode("LofeimtrGaRroeStmeiv")
        )
      }
      if (bigCoinIcon != null) {
        pulseView(bigCoinIcon)
      }
      if (bigMultiple != null) {
        pulseView(bigMultiple)
      }
      if (bigCoinAmt != null) {
        pulseView(bigCoinAmt)
      }
    }
  }

  // Puts the coin icon on the last character and closes the bracket
  private fun setSpanDrawable(builder: SpannableStringBuilder) {
    // Without the drawable the builder is left unchanged: no icon span and no closing bracket.
    val drawable = AppResources.getDrawable(R.mipmap.mrg)
    if (drawable != null) {
      // The icon is drawn at 90% of its intrinsic size. Example: 40x40 becomes 36x36.
      val w = (drawable.intrinsicWidth * 0.9f).toInt()
      val h = (drawable.intrinsicHeight * 0.9f).toInt()
      drawable.setBounds(0, 0, w, h)
      // The span covers only the builder's last character.
      builder.setSpan(
        DrawableSpan(drawable),
        builder.length - 1,
        builder.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
      )
      builder.append(StringDecoder.decode(")"))
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    if (debugLog) {
      Logger2.d(StringDecoder.decode("LofeimtrGaRroeStmeiv"), StringDecoder.decode("oaTdtdocitneAnhWwo"))
    }
    // Lets scheduleCombo and message 3 run again.
    detached = false
    // Slots removed by an earlier detach are built again so new gifts have views to bind to.
    if (slotViewList.isNotEmpty() && childCount == 0) {
      // The lists are emptied so the rebuilt views and animators get indices starting at 0 again.
      activeAnimators.clear()
      animatorSet.clear()
      slotViewList.clear()
      slotViewMap.clear()
      for (i in 0 until slotCount) {
        addSlotView(i)
      }
    }
    // Message 1 places any gift queued while the layout was detached.
    sendDelayedMessage(1)
  }

  override fun onDetachedFromWindow() {
    if (debugLog) {
      Logger2.d(StringDecoder.decode("LofeimtrGaRroeStmeiv"), StringDecoder.decode("oaFinhmwentWcoordedD"))
    }
    detached = true
    // removeCallbacksAndMessages(null) below also removes this, together with every message and
    // posted task such as RewardViewsTask and the super lucky tasks.
    cancelMessages(1)
    giftHandler.removeCallbacksAndMessages(null)
    if (debugLog) {
      Logger2.d(StringDecoder.decode("LofeimtrGaRroeStmeiv"), StringDecoder.decode("reeeAsosvgMlamle"))
    }
    // Ends every slot animator so its end listeners run now instead of after the views are gone.
    if (slotViewMap.isNotEmpty()) {
      for (animator in activeAnimators) {
        animator.end()
      }
      if (debugLog) {
        Logger2.d(
          StringDecoder.decode("LofeimtrGaRroeStmeiv"),
          StringDecoder.decode("oaFi rmnhmw itocnDrlLeosWadidcenate")
        )
      }
    }
    clearAll()
    // slotViewList stays filled while the layout has no children, which is what makes
    // onAttachedToWindow rebuild the slots.
    removeAllViews()
    super.onDetachedFromWindow()
  }

  /**
   * Builds a new Message for each call. arg1 carries the slot index where one is needed.
   */
  fun sendDelayedMessage(what: Int, arg1: Int = 0, delayMillis: Long = 0L) {
    val message = Message()
    message.what = what
    message.arg1 = arg1
    giftHandler.sendMessageDelayed(message, delayMillis)
  }

  /**
   * Removes every pending message with this what code, whatever its arg1.
   */
  fun cancelMessages(what: Int) {
    giftHandler.removeMessages(what)
  }

  /**
   * Returns null for an index outside the slots or for a slot with no bound gift.
   */
  fun getGiftAt(index: Int): StreamerGift? {
    val anim = activeAnimators.getOrNull(index) ?: return null
    return animatorGifts[anim]
  }

  /**
   * Marks the slot hidden first so message 3 stops touching it. The view then slides left by the
   * layout's width while fading out, 250 ms by default. Without a view for the index only the
   * hidden flag is set.
   */
  fun dismissSlot(
    requestIndex: Int,
    notifyRemoved: Boolean = true,
    duration: Long = 250L
  ) {
    slotHidden[requestIndex] = true
    val slotView = slotViewMap[requestIndex]
    slotView?.let { view ->
      val slideOut = ObjectAnimator.ofFloat(
        view,
        StringDecoder.decode("tlnsXtnaaori"),
        0f,
        -measuredWidth.toFloat()
      ).apply { this.duration = duration }

      val fadeOut = ObjectAnimator.ofFloat(
        view,
        StringDecoder.decode("alhap"),
        1f,
        0f
      ).apply { this.duration = duration }

      val finishSlot = AnimatorSet()
      finishSlot.playTogether(slideOut, fadeOut)
      finishSlot.start()
      // Stored so enqueueGift can end the exit early and refuse to merge into this slot.
      slotAnimators[requestIndex] = finishSlot
      finishSlot.addListener(
        GiftAnimCleanupListener(
          this,
          requestIndex,
          view,
          false
        )
      )
      // Posts the slot index on the EventBus wrapped in a ValueHolder.
      if (notifyRemoved) {
        EventBus.post(ValueHolder(requestIndex))
      }
    }
  }


  companion object {
    /** The index of the bottom gift slot: addSlotView builds slot 0 first, slot 1 over it. */
    const val baseIndex: Int = 0

    @JvmStatic
    fun pulseView(view: View) {
      // Scales the view from 1x to 1.5x about its centre over 200 ms. As a view animation without
      // fillAfter, it returns to normal size when it ends.
      val animation = ScaleAnimation(
        1f,
        1.5f,
        1f,
        1.5f,
        Animation.RELATIVE_TO_SELF,
        0.5f,
        Animation.RELATIVE_TO_SELF,
        0.5f
      ).apply {
        duration = 200
        repeatCount = 0
        interpolator = LinearInterpolator()
      }
      view.startAnimation(animation)
    }

    @JvmStatic
    fun postSelfGiftEvent(layout: LiveRoomGiftStreamerLayout, gift: StreamerGift) {
      // Posts the gift's lucky reward data only for the user's own gifts that have a reward, are
      // not share lucky gifts, and arrive while lucky is false.
      if (!gift.noRewardByLucky() && gift.isSelf && !layout.lucky && !gift.isShareLuckyGift) {
        EventBus.post(gift.comboLuckyGift)
      }
    }

    @JvmStatic
    fun postLuckyWonEvent(gift: StreamerGift) {
      val luckyGiftWonList = gift.luckyGiftWonList
      // Posts the won list with the gift amount only for share lucky gifts that have a non-empty
      // list.
      if (!luckyGiftWonList.isNullOrEmpty() && gift.isShareLuckyGift) {
        EventBus.post(LuckyGiftList(gift.luckyGiftWonList, gift.giftAmount))
      }
    }

    @JvmStatic
    fun LiveRoomGiftStreamerLayout.addSlotView(index: Int) {
      // The layout preview gets no slots.
      if (isInEditMode) return

      val itemView =
        InflaterProvider.from(context).inflate(R.layout.m58, null, false)
      // Each inflated copy gets its own id so several slots do not share one.
      itemView.id = View.generateViewId()

      val lp = LinearLayout.LayoutParams(
        /* width = */ LinearLayout.LayoutParams.WRAP_CONTENT,
        /* height = */ 82.dp.toInt()
      )
      // Slot 1's negative bottom margin makes it overlap slot 0 by 20 dp.
      if (index == 1) {
        lp.bottomMargin = -20.dp.toInt()
      }
      LogHelper.logWithSuffix(
        StringBuilder().append(StringDecoder.decode("ceVsIatp=i riefdwGtecea")),
        defaultSlot,
        Logger2,
        StringDecoder.decode("LofeimtrGaRroeStmeiv")
      )
      // Inserting at child position 0 puts each newer slot above the earlier ones in the vertical
      // layout.
      addView(itemView, 0, lp)

      // Slides in from the left by the layout's measured width over 250 ms. Message 1 restarts
      // this same animator whenever it places a gift here.
      val animator = ObjectAnimator.ofFloat(
        itemView,
        StringDecoder.decode("tlnsXtnaaori"),
        -measuredWidth.toFloat(),
        0f
      )
      animator.duration = 250
      animator.start()

      animator.addListener(GiftAnimEndListener(this, itemView))
      activeAnimators.add(animator)
      animatorSet.add(animator)
      itemView.gone()
      slotViewList.add(itemView)
    }

    /**
     * Returns an unstarted set: 100 ms up to 1.5x with deceleration, then 100 ms back to 1x with
     * acceleration, 200 ms in total. The pivot sits at a quarter of the width and a third of the
     * height, so the number grows toward the lower right.
     */
    @JvmStatic
    fun createScaleBounceAnimator(target: MultiScrollNumberTextView): AnimatorSet {
      return AnimatorSet().apply {
        target.pivotX = target.width / 4.0f
        target.pivotY = target.height / 3.0f
        val scaleUp = AnimatorSet().apply {
          play(
            ObjectAnimator.ofFloat(
              target,
              StringDecoder.decode("sXclea"),
              1f,
              1.5f
            )
          )
          play(
            ObjectAnimator.ofFloat(
              target,
              StringDecoder.decode("sYclea"),
              1f,
              1.5f
            )
          )
          duration = 100L
          interpolator = DecelerateInterpolator()
        }

        val scaleDown = AnimatorSet().apply {
          play(
            ObjectAnimator.ofFloat(
              target,
              StringDecoder.decode("sXclea"),
              1.5f,
              1f
            )
          )
          play(
            ObjectAnimator.ofFloat(
              target,
              StringDecoder.decode("sYclea"),
              1.5f,
              1f
            )
          )
          duration = 100L
          interpolator = AccelerateInterpolator()
        }
        this@apply.play(scaleDown).after(scaleUp)
      }
    }
  }


}
