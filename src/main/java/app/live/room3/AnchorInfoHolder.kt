/*
 * A live-room presenter that shows the anchor's info card: bindView looks up the card's views once
 * and wires click handlers, and the static bindAnchorInfo fills the card from an AnchorInfo.
 * resetCard clears the card and hides its root layout. It runs whenever new room info arrives and
 * whenever an event with code 4121 arrives on the main thread, so bindAnchorInfo must run after
 * either of these to show the card's data again. The click handlers guard against double taps by
 * disabling the tapped view for 600 ms.
 */
package app.live.room3

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import app.chat.compose.ChatUtils
import app.events5.Subscribe as EventBusTarget
import app.live.features.ErrorWrapper
import app.gift.send.LiveRoomViewModel
import app.image.ImageLoader
import app.live.audit2.LiveRoomController
import app.storage.ActivityUtils
import app.storage.UiUtils
import app.ui2.ViewHelper
import app.util3.LevelConfigs
import app.util3.Logger2
import app.util3.StringCodec
import com.bumptech.glide.Glide
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.live.AnchorInfo
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import androidx.core.content.ContextCompat
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.BlurTransformation
import room.presenter.BaseRoomPresenter

@EventBusTarget
class AnchorInfoHolder(view: View, lifecycleOwner: LifecycleOwner) : BaseRoomPresenter(view, lifecycleOwner) {

  private lateinit var avatarView: ImageView
  private lateinit var backgroundView: ImageView
  private lateinit var nicknameView: TextView
  private lateinit var countryView: TextView
  private lateinit var ageView: TextView
  private lateinit var levelIconView: ImageView
  lateinit var rootLayout: ConstraintLayout

  lateinit var actionView: TextView
  lateinit var tagView: TextView

  override fun bindView(view: View) {
    rootLayout = view.findViewById(R.id.kc6)
    avatarView = view.findViewById(R.id.i7s)
    backgroundView = view.findViewById(R.id.i6b)

    nicknameView = view.findViewById(R.id.jqm)
    ageView = view.findViewById(R.id.jje)
    levelIconView = view.findViewById(R.id.i61)
    countryView = view.findViewById(R.id.jqa)

    actionView = view.findViewById(R.id.jah)
    tagView = view.findViewById(R.id.jam)

    // This listener and the next one only guard against double taps: each disables its view and
    // re-enables it 600 ms later, with no other action here.
    view.findViewById<View>(R.id.js5).setOnClickListener {
      it.isClickable = false
      it.postDelayed({ it.isClickable = true }, 600)
    }

    view.findViewById<View>(R.id.js4).setOnClickListener {
      it.isClickable = false
      it.postDelayed({ it.isClickable = true }, 600)
    }

    rootLayout.setOnClickListener(RoomClickListener(0))
    actionView.setOnClickListener {
      it.isClickable = false
      val service = ChatUtils.getJointService(LiveRoomController::class.java)
      // When roomParams or its anchorUid is null, the decoded literal is sent in place of the uid.
      service.sendAlert(roomParams?.anchorUid ?: StringCodec.decode(""), StringCodec.decode("leuppnd-_eiguiepov__d")) {
        // The action and tag views are hidden only when sendAlert calls back.
        ViewHelper.hide(actionView)
        ViewHelper.hide(tagView)
      }
      // The button is re-enabled after 600 ms whether or not the sendAlert callback has run.
      it.postDelayed({ it.isClickable = true }, 600)
    }
  }

  /**
   * Every room info update clears the card, including data that bindAnchorInfo filled in earlier.
   */
  override fun onRoomInfo(roomInfo: LiveRoomInfo) {
    resetCard()
  }

  override fun onRelease() {

  }

  /**
   * Restores the placeholder avatar and hides the root, country, age and level views;
   * backgroundView, actionView and tagView are left as they are.
   */
  fun resetCard() {
    avatarView.setImageResource(R.mipmap.mcz)
    rootLayout.visibility = View.GONE
    nicknameView.text = StringCodec.decode("")
    countryView.visibility = View.GONE
    ageView.visibility = View.GONE
    levelIconView.visibility = View.GONE
    Logger2.info(StringCodec.decode("dvie-lq"), StringCodec.decode("leeinees-Ur,tvdi"))
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onLiveRoomEvent(event: ErrorWrapper) {
    // Only code 4121 is handled; every other code is ignored.
    when (event.code) {
      4121 -> {
        Logger2.info(TAG, StringCodec.decode("E___GdvdRNAieEMHeeOC VFhNN On IOEiTl"))
        resetCard()
      }
    }
  }

  companion object {

    /**
     * The decoded prefix is joined to the simple class name.
     */
    @JvmField
    val TAG = StringCodec.decode("d-q") + AnchorInfoHolder::class.java.simpleName

    /**
     * A companion function that can still set the holder's private views; the holder's views must
     * be bound before it is called.
     */
    fun bindAnchorInfo(holder: AnchorInfoHolder, roomInfo: AnchorInfo) {
      val activity = holder.host

      if (!ActivityUtils.isFragmentValid(activity)) {
        ImageLoader.loadWithOptions(holder.context!!, holder.avatarView, roomInfo.avatarUrl)
        // BlurTransformation(25, 5) blurs with radius 25 after scaling the image down by a
        // sampling factor of 5.
        Glide.with(holder.context!!)
          .load(roomInfo.avatarUrl)
          .apply(RequestOptions().transform(BlurTransformation(25, 5)))
          .into(holder.backgroundView)
      }

      holder.nicknameView.text = roomInfo.nickname
      holder.nicknameView.visibility = View.VISIBLE

      // A null or empty country hides the view, but the text is still set so that stale text is
      // not kept.
      if (!roomInfo.country.isNullOrEmpty()) {
        holder.countryView.visibility = View.VISIBLE
      } else {
        holder.countryView.visibility = View.GONE
      }
      holder.countryView.text = roomInfo.country

      // Example: age 0 and isMale shows an empty label with only the male badge visible, while age
      // 25 with neither flag set shows "25" with no badge.
      holder.ageView.text = if (roomInfo.age > 0) roomInfo.age.toString() else StringCodec.decode("")
      holder.ageView.visibility = if (roomInfo.age > 0 || roomInfo.isMale || roomInfo.isFemale) View.VISIBLE else View.GONE

      // isMale is checked first, so it wins if both flags are set; if the drawable is null, the
      // background and icon from a previous binding stay in place.
      if (roomInfo.isMale) {
        val drawable = ContextCompat.getDrawable(holder.context!!, R.mipmap.m1k)
        drawable?.let {
          holder.ageView.setBackgroundResource(R.drawable.hjf)
          holder.ageView.setCompoundDrawablesRelativeWithIntrinsicBounds(it, null, null, null)
        }
      } else if (roomInfo.isFemale) {
        val drawable = ContextCompat.getDrawable(holder.context!!, R.mipmap.m1l)
        drawable?.let {
          holder.ageView.setBackgroundResource(R.drawable.hjh)
          holder.ageView.setCompoundDrawablesRelativeWithIntrinsicBounds(it, null, null, null)
        }
      } else {
        // Clears the badge background and icon, so a reused holder drops the gender styling of the
        // last anchor.
        holder.ageView.setBackgroundResource(0)
        holder.ageView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
      }

      // Level 0 and above shows the icon and negative levels hide it, but loadIconInto is called
      // in both cases.
      UiUtils.setVisibleIfTrue(holder.levelIconView, roomInfo.anchorLevel >= 0)
      LevelConfigs.loadIconInto(roomInfo.anchorLevel, holder.levelIconView, true)
    }
  }
}
