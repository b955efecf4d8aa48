/*
 * Switches a room layout between a solo view and a PK view as room state and room info arrive.
 * Both onStateChanged and onRoomInfo lead into applyLiveMode. pkViewShown carries the PK view's
 * visibility through a PK_LIVE phase so that SOLO_LIVE can restore it. roomId3 remembers the last
 * room, so an update that is not forced re-applies the mode only when the room really changes.
 * bindView must run before any mode change, because soloView and pkView are lateinit.
 */
package app.live.pk

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.gift.send.MessageViewModel
import app.live.model4.LiveModel
import app.live.model4.PkRoomState
import app.ui2.ViewHelper
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.R
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import room.presenter.BaseRoomPresenter

internal class RoomLayoutController(view: View, owner: LifecycleOwner) : BaseRoomPresenter(view, owner) {
    private var rootView: View? = null
    private lateinit var soloView: View
    private lateinit var pkView: View
    // Whether the PK view was visible before switching into PK mode, so it can be restored afterwards
    private var pkViewShown: Boolean = false
    private var roomId3: String? = null

    override fun onAttached() {
        // Gets the MessageViewModel scoped to host and discards it, so an instance exists before
        // later lookups.
        ViewModelProvider(host).get(MessageViewModel::class.java)
    }

    override fun bindView(view: View) {
        rootView = view.findViewById(R.id.kee)
        soloView = view.findViewById(R.id.in2)
        pkView = view.findViewById(R.id.ip0)
    }

    override fun onRelease() {
    }

    public override fun onStateChanged(state: PkRoomState) {
        applyLiveMode(state.roomMode)
    }

    private fun applyLiveMode(mode: LiveModel) {
        val view = this.soloView
        Logger2.log(AppUtils.unscramble("RoaoloCClMgodnoemrnhtree"), AppUtils.unscramble("shMwoeR mctodio") + mode)
        when (mode) {
            LiveModel.PK_LIVE -> {
                // isShown is true only when the view and all its ancestors are visible, so the
                // flag records that the PK view was actually on screen.
                if (this.pkView.isShown) {
                    this.pkViewShown = true
                }
                ViewHelper.hide(view)
                ViewHelper.hide(this.pkView)
            }
            LiveModel.SOLO_LIVE -> {
                ViewHelper.show(view)
                if (this.pkViewShown) {
                    ViewHelper.show(this.pkView)
                }
                // Cleared after the restore so that a later SOLO_LIVE with no PK_LIVE in between
                // does not re-show a view hidden by other code.
                this.pkViewShown = false
            }
            else -> {
            }
        }
    }

    public override fun onRoomInfo(info: LiveRoomInfo) {
        Logger2.log(AppUtils.unscramble("RoaoloCClMgodnoemrnhtree"), AppUtils.unscramble("omCeoeoh ooaonomIdRRf=dngMn") + info.getLiveModelType() + AppUtils.unscramble(" Ioom=rd") + info.roomId)
        if (info.forceSwitch) {
            applyLiveMode(info.getLiveModelType())
        } else {
            // Only re-apply when switching from a known room to a different one
            val oldId = this.roomId3
            // Example: the first info for room A finds no prior id and only records A; a later
            // info for room B re-applies the mode, and a repeat for A does nothing.
            if (oldId != null && !oldId.isBlank() && this.roomId3 != info.roomId) {
                applyLiveMode(info.getLiveModelType())
            }
        }
        // Stored after the check so that the comparison above sees the previous room.
        this.roomId3 = info.roomId
    }
}
