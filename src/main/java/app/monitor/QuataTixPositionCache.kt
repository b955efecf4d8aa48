/*
 * Caches the screen-center coordinates of views in a FragmentActivity. Positions are keyed by a
 * zero-based seat slot and looked up by a one-based seat index or by user uid. setRoomState
 * records the room type, mode and local uid and empties both position maps. cacheMicPositions only
 * measures while micPositions is empty, so a new measurement follows each setRoomState call; it
 * chooses a layout from roomType and roomMode and then calls measureAnchor. setMicUsers supplies
 * the user list that findMicPosition and hasUserAt search, and all of this state lives in one
 * shared singleton.
 */
package app.monitor

import app.util.isValidPosition as isValid
import app.util3.AppUtils
import app.util3.Logger2
import androidx.fragment.app.FragmentActivity

import android.view.View
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.normetra.app.live.R
import com.normetra.app.live.design.component.text.DtTextView
import com.normetra.app.live.lib_commons.model.live.MicPositionData
import com.normetra.app.live.lib_commons.model.live.RoomModeType
import com.normetra.app.live.lib_commons.widget.AvatarImageView
import com.normetra.app.live.live.data.QuataTixUserInfo
import com.normetra.app.live.widget.RoomVideoPartyMicRegionView
import com.normetra.app.live.widget.RoomVideoPartyMicRegionViewGroup

/**
 * @description: 麦位位置缓存
 */
object QuataTixPositionCache {
    /**
     * The JVM setter is renamed because the default name setMicUsers(List) would clash with the
     * setMicUsers function below, which has the same JVM signature.
     */
    @set:JvmName("assignMicUsers")
    var micUsers: List<QuataTixUserInfo>? = null
    /**
     * Stays -1 until setRoomState runs; cacheMicPositions and findMicPosition branch on the values
     * 1, 2 and 3.
     */
    var roomType: Int = -1
    var localUid: String? = null
    var roomMode: Int = 0

    /**
     * Maps a zero-based slot to an [x, y] screen center. In video mode this map holds avatar
     * centers.
     */
    val micPositions = HashMap<Int, IntArray>()

    /**
     * Only the video-mode branch of cacheMicPositions fills this map, and it stores the centers of
     * the R.id.jek text views, not the avatars.
     */
    val avatarPositions = HashMap<Int, IntArray>()

    /**
     * Measured once for roomType 1. setRoomState does not reset it, so it keeps its value across
     * room changes.
     */
    var localPosition: IntArray? = null
    /**
     * Set only in roomType 2 video mode; findMicPosition returns it for the local user when no
     * seat position is found.
     */
    var videoPosition: IntArray? = null

    var anchorPosition: IntArray? = null

    /**
     * Takes a one-based seat index, so index 1 checks micUsers[0]. Index 0, an index past the list
     * size, a null list and a blank uid all return false.
     */
    fun hasUserAt(index: Int): Boolean {
        val arrayIndex = index - 1
        if (arrayIndex < 0 || arrayIndex >= (micUsers?.size ?: 0)) return false
        val uid = micUsers?.getOrNull(arrayIndex)?.uid
        return !uid.isNullOrBlank()
    }

    /**
     * Call this before cacheMicPositions whenever the room changes, because positions are measured
     * only while micPositions is empty.
     */
    fun setRoomState(newRoomType: Int, currentRoomMode: Int, localUserUid: String?) {
        roomType = newRoomType
        localUid = localUserUid
        roomMode = currentRoomMode
        Logger2.d(AppUtils.unscramble("RiogmfecnManooIarM"), AppUtils.unscramble("ueTrydo ptpTRopeamymo=oe") + roomType + AppUtils.unscramble(" roienU=wd") + localUserUid)
        // Emptying the maps makes the next cacheMicPositions call measure again for the new
        // layout.
        micPositions.clear()
        avatarPositions.clear()
    }

    fun setMicUsers(users: List<QuataTixUserInfo>?) {
        Logger2.d(AppUtils.unscramble("RiogmfecnManooIarM"), AppUtils.unscramble("ueiopaLo=irpsyce MttTdm") + roomType)
        // For roomType 3 the list is ignored, and micUsers keeps whatever it held before.
        if (roomType == 3) return
        micUsers = users
        Logger2.d(AppUtils.unscramble("RiogmfecnManooIarM"), AppUtils.unscramble("ueiidcsas=Lp iMtetz") + micUsers?.size)
    }

    /**
     * Converts the one-based index to a slot key, so index 1 reads slot 0; returns null if that
     * slot was never measured.
     */
    fun getMicPosition(index: Int): IntArray? {
        Logger2.d(AppUtils.unscramble("RiogmfecnManooIarM"), AppUtils.unscramble("gctrcieonicMiMIPomsItmi Fod=id") + index + AppUtils.unscramble(" aPioitro=cniMlsnmo") + micPositions)
        return micPositions[index - 1]
    }

    fun getCachedPosition(index: Int): IntArray? {
        Logger2.d(AppUtils.unscramble("RiogmfecnManooIarM"), AppUtils.unscramble("gctrcieonicMiMIPomsItmi Fod=id") + index + AppUtils.unscramble(" aPioitro=cniMlsnmo") + micPositions)
        // Reads avatarPositions, which stays empty unless video mode filled it.
        return avatarPositions[index - 1]
    }

    /**
     * Returns null for a null view or when measuring throws. Example: a 60x40 view at (100, 200)
     * gives (130, 220).
     */
    fun measureCenter(view: View?): IntArray? {
        Logger2.d(AppUtils.unscramble("RiogmfecnManooIarM"), AppUtils.unscramble("clisnwueticwoaV ailie=etovP") + view)
        return try {
            val location = intArrayOf(0, 0)
            view?.run {
                getLocationOnScreen(location)
                location[0] += width / 2
                location[1] += height / 2
                Logger2.d(AppUtils.unscramble("RiogmfecnManooIarM"), AppUtils.unscramble("clisnleo uwoaiaPcieVt=tx") + location[0] + AppUtils.unscramble(" =y") + location[1])
                location
            }
        } catch (_: Throwable) {
            null
        }
    }

    /**
     * Resolves a uid to its slot and cached center; a blank or null uid gives null.
     */
    fun findMicPosition(uid: String?): MicPositionData? {
        if (uid.isNullOrBlank()) return null
        // In roomType 1 the local user always maps to index -1 and localPosition, which may still
        // be null.
        if (roomType == 1 && uid == localUid) {
            return MicPositionData().apply {
                index = -1
                position = localPosition
                this.uid = uid
            }
        }
        // indexOfFirst gives -1 when the uid is absent or micUsers is null. Since slots start at
        // 0, the position is then null.
        val index = micUsers?.indexOfFirst { it.uid == uid } ?: -1
        val pos = micPositions[index]
        val micPos = MicPositionData().apply {
            this.index = index
            this.position = pos
            this.uid = uid
        }
        // Falls back to videoPosition only for the local user in roomType 2 video mode, and only
        // when no seat position was found.
        if (micPos.position == null && roomType == 2 && roomMode == RoomModeType.MODE_VIDEO.value && uid == localUid) {
            return MicPositionData().apply {
                this.index = -1
                this.position = videoPosition
                this.uid = uid
            }
        }
        return micPos
    }


    fun cacheMicPositions(viewGroup: FragmentActivity?) {
        viewGroup ?: return

        // roomType 3 uses two fixed views: slot 0 is the local view and slot 1 is the remote view.
        if (roomType == 3) {
            run {
                Logger2.d(AppUtils.unscramble("RiogmfecnManooIarM"), AppUtils.unscramble("clreSAnloozcPRaaas.aeoerPsuagmt=vriiieiatitMtcmleoon ") + micPositions.size)
                // return@run leaves only this block, so measureAnchor still runs at the end.
                if (micPositions.size > 0) return@run

                try {
                    val localViewId = R.id.i2j
                    val remoteViewId = R.id.i2k
                    val localView = viewGroup.findViewById<View>(localViewId)
                    val remoteView = viewGroup.findViewById<View>(remoteViewId)

                    val localPos = measureCenter(localView)
                    val remotePos = measureCenter(remoteView)
                    // Only positive coordinates are stored. If neither view yields one, the map
                    // stays empty and the next call tries again; once either is stored, later
                    // calls skip measuring.
                    if (localPos.isValid() && localPos != null && localPos[0] > 0 && localPos[1] > 0) micPositions[0] = localPos
                    if (remotePos.isValid() && remotePos != null && remotePos[0] > 0 && remotePos[1] > 0) micPositions[1] = remotePos
                    Logger2.d(AppUtils.unscramble("RiogmfecnManooIarM"), AppUtils.unscramble("clreSAlisnuiog etlPorticaafitmeoveotVaaePetwaR=") + localPos + AppUtils.unscramble(" tPiietgo=wriiVsnho") + remotePos)
                } catch (_: Throwable) {
                }
            }
        } else {
            // Measured only while unset, so this happens once per process unless something else
            // resets it.
            if (localPosition == null && roomType == 1) {
                try {
                    val location = intArrayOf(0, 0)
                    (viewGroup.findViewById<CardView>(R.id.inv))?.run {
                        getLocationOnScreen(location)
                        location[0] += width / 2
                        location[1] += height / 2
                        localPosition = location
                    }
                    Logger2.d(AppUtils.unscramble("RiogmfecnManooIarM"), AppUtils.unscramble("cltr=ag ueaSxacaeleAt") + location[0] + AppUtils.unscramble(" =y") + location[1])
                } catch (_: Throwable) {
                }
            }
            // 仅在尚未缓存麦位时重新测量
            if (micPositions.isEmpty()) {
                Logger2.d(AppUtils.unscramble("RiogmfecnManooIarM"), AppUtils.unscramble("clii  aPilesnoitcconcntirsutmoPt=nooixMaeMal") + micPositions)
                micPositions.clear()
                avatarPositions.clear()
                // Every layout except roomType 2 in video mode reads seats from a RecyclerView.
                if (roomType != 2 || roomMode != RoomModeType.MODE_VIDEO.value) {
                    // roomType 1 has four seats and roomType 2 has ten. Any other type gives a
                    // count of 0, so micPositions stays empty and is retried on every call.
                    val (viewId, count) = when (roomType) {
                        1 -> R.id.it2 to 4
                        2 -> R.id.it2 to 10
                        else -> 0 to 0
                    }
                    val positions = HashMap<Int, IntArray>()

                    try {
                        val micContainer = viewGroup.findViewById<RecyclerView>(viewId)
                        for (i in 0 until count) {
                            // Slot i is the i-th attached child. If fewer children exist,
                            // getChildAt returns null and the next line throws into the catch.
                            val child = micContainer!!.getChildAt(i)
                            val avatar = child.findViewById<View>(R.id.ktf)
                            val idle = child.findViewById<View>(R.id.ief)
                            val location = intArrayOf(0, 0)
                            avatar.getLocationOnScreen(location)
                            location[0] += avatar.width / 2
                            location[1] += avatar.height / 2
                            positions[i] = location
                            child.width
                            Logger2.d(AppUtils.unscramble("RiogmfecnManooIarM"), AppUtils.unscramble("clii:ecMtiaeidasxc tnoulPn=o") + i + " " + location[0] + "-" + location[1] + AppUtils.unscramble(",ltW=ditie ohVhdicowR") + idle.width + AppUtils.unscramble(",tW=Vdoiohwetri ") + child.width)
                        }
                    } catch (ex: Exception) {
                        Logger2.e(AppUtils.unscramble("RiogmfecnManooIarM"), AppUtils.unscramble("clii rcMtraeioas:cetroulPn o") + ex.message, ex)
                    }

                    // Added after the catch, so slots measured before a failure are kept. For
                    // example, with three children and a count of four, slots 0 to 2 survive.
                    micPositions.putAll(positions)
                } else {
                    val avatarMap = HashMap<Int, IntArray>()
                    val iconMap = HashMap<Int, IntArray>()

                    try {
                        val micContainer = viewGroup.findViewById<RoomVideoPartyMicRegionViewGroup>(R.id.jtv)
                        micContainer?.let { container ->
                            for ((index, micView) in container.micViewMap.values.withIndex()) {
                                val regionView = micView as RoomVideoPartyMicRegionView
                                val avatar = regionView.findViewById<AvatarImageView>(R.id.ktf)
                                val icon = regionView.findViewById<DtTextView>(R.id.jek)

                                val avatarLocation = intArrayOf(0, 0)
                                avatar.getLocationOnScreen(avatarLocation)
                                avatarLocation[0] += avatar.width / 2
                                avatarLocation[1] += avatar.height / 2
                                avatarMap[index] = avatarLocation

                                val iconLocation = intArrayOf(0, 0)
                                icon.getLocationOnScreen(iconLocation)
                                iconLocation[0] += icon.width / 2
                                iconLocation[1] += icon.height / 2
                                iconMap[index] = iconLocation

                                val width = regionView.width
                            }
                        }
                    } catch (ex: Exception) {
                        Logger2.e(AppUtils.unscramble("RiogmfecnManooIarM"), AppUtils.unscramble("clii rcMtraeioas:cetroulPn o") + ex.message, ex)
                    }

                    val positions = Pair(avatarMap, iconMap)
                    // Avatar centers go to micPositions and text-view centers go to
                    // avatarPositions, under the same slot numbers.
                    micPositions.putAll(positions.first)
                    avatarPositions.putAll(positions.second)
                    // Measured again each time the video-mode cache is rebuilt, independently of
                    // whether the seat loop succeeded.
                    try {
                        val location = intArrayOf(0, 0)
                        (viewGroup.findViewById<ImageView>(R.id.k1t))?.run {
                            getLocationOnScreen(location)
                            location[0] += width / 2
                            location[1] += height / 2
                            videoPosition = location
                        }
                        Logger2.d(AppUtils.unscramble("RiogmfecnManooIarM"), AppUtils.unscramble("cliaoooatoCs uevtldeneyxPiVitacrP=r") + location[0] + AppUtils.unscramble(" =y") + location[1])
                    } catch (_: Throwable) {
                    }
                }
            }
        }
        // 与麦位位置缓存同时更新 anchorPosition
        measureAnchor(viewGroup)
    }

    /**
     * 测量 R.id.k1s 视图中心的屏幕坐标，缓存到 anchorPosition。
     */
    fun measureAnchor(viewGroup: FragmentActivity?) {
        // A null activity skips measuring. A missing view leaves anchorPosition unchanged, and the
        // log then shows 0 and 0.
        viewGroup ?: return
        try {
            val location = intArrayOf(0, 0)
            val anchorView = viewGroup.findViewById<ImageView?>(R.id.k1s)
            anchorView?.run {
                getLocationOnScreen(location)
                location[0] += width / 2
                location[1] += height / 2
                anchorPosition = location
            }
            Logger2.d(AppUtils.unscramble("RiogmfecnManooIarM"), AppUtils.unscramble("cline cGSraetaatxfAteBultg=a") + location[0] + AppUtils.unscramble(" =y") + location[1])
        } catch (_: Throwable) {
        }
    }
}
