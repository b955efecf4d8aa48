/*
 * Turns callbacks from the live-call pusher into log lines, RoomCallReporter events and changes on
 * the controller and its room model. The joined flag gates onSuccess: until a success of kind 6 or
 * 10 arrives for the current room id, every success other than 1, 6 and 10 is logged as an error
 * and dropped. controller.roomState acts as a counter shared between onSuccess and
 * onFailOperation. Failures raise it and queue a VideoSlot operation on the controller, successes
 * of kind 1, 6 or 10 reset it to 0, and failures that arrive while it is above 2 become a model
 * event instead. When PrivateRoomViewModel.isFeatureEnabled() is true, onSuccess and
 * onFailOperation only log.
 */
package app.live.call2

import app.userdata.TextPair
import app.gift.send.PrivateRoomViewModel
import app.storage.JsonUtils
import app.live.proto.PrivateRoomAction
import app.live.rtc.VideoSlot
import app.report.RoomCallReporter
import app.util3.Scrambler
import app.util3.Logger2
import com.normetra.app.live.pusher.cmm_interface.ILiveCallback
import io.agora.rtc2.Constants

/**
 * The only state held here is joined; every other change is written through controller, its
 * roomModel or its roomViewModel.
 */
class LiveCallbackHandler(val controller: RoomControlFragment) : ILiveCallback {
    /**
     * Set to true only in the 6/10 branch, after the key matches the room id, and never reset in
     * this class, so an instance stays joined after its first matching success.
     */
    var joined = false

    /**
     * Each call is reported with its operation name and code, with no filtering and no state
     * change.
     */
    override fun onOperation(operation: String?, code: Int) {
        RoomCallReporter.reportEvent(Scrambler.unscramble("a_agpoonrareiot"), params = JsonUtils.buildJson {
            addProperty(Scrambler.unscramble("otenopair"), operation)
            addProperty(Scrambler.unscramble("code"), code)
        })
    }

    /**
     * action picks the branch; key is only compared for 6 and 10, and ts is logged and, for 12,
     * compared with the current user id.
     */
    override fun onSuccess(action: Int, ts: Int, key: String) {
        val model = controller.roomModel
        // With the feature flag on, the success is only logged, so joined, roomState and the model
        // are left as they were.
        if (PrivateRoomViewModel.isFeatureEnabled()) {
            Logger2.logInfo(
                Scrambler.unscramble("xreaCohvrgl-SnlimraosiPtetnrte"),
                Scrambler.unscramble("aCac:akoa gbncritolal")+action+Scrambler.unscramble(",ud:i")+ts
            )
            return
        }
        // Before joining, only 1, 6 and 10 get through; for example action 12 with joined false is
        // logged and dropped, while action 1 reaches the when below even before any join.
        if (action != 10 && action != 6 && action != 1 && !joined) {
            // join is not complete
            Logger2.logError(
                Scrambler.unscramble("xreaCohvrgl-SnlimraosiPtetnrte"),
                Scrambler.unscramble("hoia,o oncajnithnna tcns l:e")+action
            )
            return
        }

        when (action) {
            6, 10 -> {
                // A success for a different room id returns quietly and leaves joined false.
                if (key != model.getRoomId()) {
                    return
                }
                joined = true
                Logger2.logInfo(
                    Scrambler.unscramble("xreaCohvrgl-SnlimraosiPtetnrte"),
                    Scrambler.unscramble("aCaohlacnnrkcgbaaio l:eljn ")+key+Scrambler.unscramble(",_noarnm:lohec")+model.getRoomId()+Scrambler.unscramble(",ud:i")+ts+Scrambler.unscramble(",rso:irrTeem")+controller.roomState
                )
                // A positive beginTimeMs skips this step, so a later join success leaves the
                // model's call action alone; otherwise PREPARE is sent when model.userId is not
                // the current user and BEGIN when it is.
                if (model.beginTimeMs <= 0) {
                    //只有在非开始状态 才需要处理
                    model.onCallAction(
                        if (!model.isCurrentUserId(model.userId)) {
                            PrivateRoomAction.PRIVATE_ROOM_ACTION_PREPARE
                        } else {
                            PrivateRoomAction.PRIVATE_ROOM_ACTION_BEGIN
                        }
                    )
                }
                // Two operations are queued after each matching join. The second one carries
                // roomViewModel's current connected flag.
                controller.sendOperation(VideoSlot(Scrambler.unscramble("rvdeuioa_icee"), 0, null, false, 0, 62))
                controller.sendOperation(VideoSlot(Scrambler.unscramble("mnibe_aecl"), 0, null, controller.roomViewModel.connected, 0, 54))
                // roomState is reported before the reset below, so the event carries the value
                // that onFailOperation may have raised before this join.
                RoomCallReporter.reportEvent(Scrambler.unscramble("a__nusjh_soncaegcearcsonli"), params = JsonUtils.buildJson {
                    addProperty(Scrambler.unscramble("e_stremrrio"), controller.roomState)
                })
                controller.roomState = 0
            }
            // Only logs and reports; joined and roomState are not touched.
            9->{
                Logger2.logInfo(
                    Scrambler.unscramble("xreaCohvrgl-SnlimraosiPtetnrte"),
                    Scrambler.unscramble("aCaecedacvnia hulalre:k lonagb l")+ts
                )
                RoomCallReporter.reportEvent(Scrambler.unscramble("a__enoaar_lvghelcean"))
            }
            // Nested when over the same action; 14 and 16 only log.
            1,12,13,14,15,16,17 -> {
                when (action) {
                    1 -> {
                        Logger2.logInfo(
                            Scrambler.unscramble("xreaCohvrgl-SnlimraosiPtetnrte"),
                            Scrambler.unscramble("aCan ,rsaciio:lenTokiianrltgerrg eebm")+controller.roomState
                        )
                        RoomCallReporter.reportEvent(Scrambler.unscramble("a__ertsicaciognuss"), params = JsonUtils.buildJson {
                            addProperty(Scrambler.unscramble("e_stremrrio"), controller.roomState)
                        })
                        // Cleared before the operation is queued, so a later failure counts up
                        // again from 0.
                        controller.roomState = 0
                        controller.sendOperation(VideoSlot(Scrambler.unscramble("rohlin_ajec_ncnt"), 0, null, false, 0, 62))
                    }
                    12 -> {
                        Logger2.logInfo(
                            Scrambler.unscramble("xreaCohvrgl-SnlimraosiPtetnrte"),
                            Scrambler.unscramble("aCae   gl ejiakuiocsultdrobnoarmr:e")+ts
                        )
                        RoomCallReporter.reportEvent(Scrambler.unscramble("a__gsiunrareooj"), params = JsonUtils.buildJson {
                            addProperty(Scrambler.unscramble("ttaueg_dri"),ts)
                        })
                        // Applies only when model.userId is not the current user, and then only if
                        // ts, as a decimal string, is the current user id; for example, ts 1234 is
                        // checked as "1234".
                        if(!model.isCurrentUserId(model.userId)){
                            if (model.isCurrentUserId(ts.toString())){
                                // Returning here ends onSuccess, so BEGIN is sent at most until
                                // beginTimeMs turns positive.
                                if (model.beginTimeMs > 0) return
                                model.onCallAction(PrivateRoomAction.PRIVATE_ROOM_ACTION_BEGIN)
                            }
                        }
                    }
                    13 -> {
                        Logger2.logInfo(
                            Scrambler.unscramble("xreaCohvrgl-SnlimraosiPtetnrte"),
                            Scrambler.unscramble("aCasfe:ak ngleiocfd  llbioruaur")+ts
                        )
                        RoomCallReporter.reportEvent(Scrambler.unscramble("a__irrnufaleogsfeo"))
                    }
                    14 -> {
                        Logger2.logInfo(
                            Scrambler.unscramble("xreaCohvrgl-SnlimraosiPtetnrte"),
                            Scrambler.unscramble("aCaiv drbrdcoctdgkieleasd loeafo ")
                        )
                    }
                    15 -> {
                        Logger2.logInfo(
                            Scrambler.unscramble("xreaCohvrgl-SnlimraosiPtetnrte"),
                            Scrambler.unscramble("aCaiv eaktoglreocim fldba srafr")
                        )
                        // A value of 0 means nothing has been stamped yet, so only the first 15
                        // stamps the time and reports; later ones only log.
                        if (model.lastPollTimeMs == 0L) {
                            model.lastPollTimeMs = System.currentTimeMillis()
                            RoomCallReporter.reportEvent(Scrambler.unscramble("a_tea_grosrdioivf"), params = JsonUtils.buildJson {
                                addProperty(Scrambler.unscramble("ttaueg_dri"),ts)
                            })
                        }
                    }
                    16 -> {
                        Logger2.logInfo(
                            Scrambler.unscramble("xreaCohvrgl-SnlimraosiPtetnrte"),
                            Scrambler.unscramble("aCaia drbrdcoctdgkueliasd loeafo ")
                        )
                    }
                    17 -> {
                        Logger2.logInfo(
                            Scrambler.unscramble("xreaCohvrgl-SnlimraosiPtetnrte"),
                            Scrambler.unscramble("aCaia eaktoglriocum fldba srafr")
                        )
                        // Same guard for 17. elapsed is the stamped time minus prepareTimeMs; for
                        // example, prepareTimeMs 1000 and a clock of 4000 give 3000. If
                        // prepareTimeMs is 0, the raw clock value is reported.
                        if (model.lastStateTimeMs == 0L) {
                            model.lastStateTimeMs = System.currentTimeMillis()
                            val elapsed = model.lastStateTimeMs - model.prepareTimeMs
                            RoomCallReporter.reportEvent(Scrambler.unscramble("a_tia_grosrduoiaf"), params = JsonUtils.buildJson {
                                addProperty(Scrambler.unscramble("ttaueg_dri"),ts)
                                addProperty(Scrambler.unscramble("ct_ssto"),elapsed)
                            })
                        }
                    }
                }
            }
        }
    }

    /**
     * Logs and reports the uid and mute flag without touching the model.
     */
    override fun onUserMuteAudio(uid: Int, muted: Boolean) {
        Logger2.logInfo(
            Scrambler.unscramble("xreaCohvrgl-SnlimraosiPtetnrte"),
            Scrambler.unscramble("aCae oerbmuuoct gkadldao:eltmari ")+muted+Scrambler.unscramble(",ud:i")+uid
        )
        RoomCallReporter.reportEvent(Scrambler.unscramble("a_tdroiraaumoge_oe"), params = JsonUtils.buildJson {
            addProperty(Scrambler.unscramble("mute"), muted)
            addProperty(Scrambler.unscramble("ttaueg_dri"), uid)
        })
    }

    /**
     * Like the audio case, it only logs and reports the uid and mute flag.
     */
    override fun onUserMuteVideo(uid: Int, muted: Boolean) {
        Logger2.logInfo(
            Scrambler.unscramble("xreaCohvrgl-SnlimraosiPtetnrte"),
            Scrambler.unscramble("aCae oeacodta vulm rt:kmroeigbel")+muted+Scrambler.unscramble(",ud:i")+uid
        )
        RoomCallReporter.reportEvent(Scrambler.unscramble("a_tdroervaimoge_oe"), params = JsonUtils.buildJson {
            addProperty(Scrambler.unscramble("mute"), muted)
            addProperty(Scrambler.unscramble("ttaueg_dri"), uid)
        })
    }

    /**
     * Logs curState and channel only; no state is changed.
     */
    override fun onVideoPublishStateChanged(
        sourceType: Constants.VideoSourceType?,
        channel: String?,
        preState: Int,
        curState: Int,
        error: Int
    ) {
        Logger2.logInfo(
            Scrambler.unscramble("xreaCohvrgl-SnlimraosiPtetnrte"),
            Scrambler.unscramble("aCaipsanaolvu etrcoh elecwadhtki: e Slbabggn")+curState+Scrambler.unscramble(",nh:lcnea")+channel
        )
    }

    override fun onAudioPublishStateChanged(
        channel: String?,
        preState: Int,
        curState: Int,
        error: Int
    ) {
        Logger2.logInfo(
            Scrambler.unscramble("xreaCohvrgl-SnlimraosiPtetnrte"),
            Scrambler.unscramble("aCaupsanaolau etrcoh elicwadhtki: e Slbabggn")+curState+Scrambler.unscramble(",nh:lcnea")+channel
        )
        // publish success
        val connected = curState == 3
        val model = controller.roomModel
        // Reports only when the feature flag is off, the derived state differs from
        // roomViewModel.connected and the channel is the current room. For example, curState 3
        // while connected is false reports true. The stored flag is not written here, so the same
        // mismatch reports again on the next callback.
        if (!PrivateRoomViewModel.isFeatureEnabled()) {
            if (connected != controller.roomViewModel.connected) {
                if (channel == model.getRoomId()) {
                    RoomCallReporter.reportEvent(Scrambler.unscramble("a_olodbr_higuuapsai"), params = JsonUtils.buildJson {
                        addProperty(Scrambler.unscramble("ceh_nnldai"), channel)
                        addProperty(Scrambler.unscramble("mnibe_aecl"), connected)
                    })
                }
            }
        }
    }

    /**
     * Logs only.
     */
    override fun onLocalVideoStateChanged(channel: Int, error: Int) {
        Logger2.logInfo(
            Scrambler.unscramble("xreaCohvrgl-SnlimraosiPtetnrte"),
            Scrambler.unscramble("aCaov gaollihsgbao rkdeaca:ltcn ecetl a")+channel+Scrambler.unscramble(",ro:rre")+error
        )
    }

    /**
     * Checks run in order: feature flag, counter limit, report, then the two increment rules.
     */
    override fun onFailOperation(key: String?, action: Int) {
        val model = controller.roomModel
        if (PrivateRoomViewModel.isFeatureEnabled()) {
            Logger2.logInfo(
                Scrambler.unscramble("xreaCohvrgl-SnlimraosiPtetnrte"),
                Scrambler.unscramble("aCaagaclobiacrllg:l nk")+ PrivateRoomViewModel.isFeatureEnabled()+ Scrambler.unscramble(" a rreoo neorpirt")+key+Scrambler.unscramble(",:cdeo")+action
            )
            return
        }
        // At roomState 3 or more the failure goes to emitEvent and returns before any report,
        // increment or queued operation.
        if (controller.roomState > 2) {
            model.emitEvent(
                TextPair(Scrambler.unscramble("e_aot_vorrnrregea"), Scrambler.unscramble("otpoari:en")+key+Scrambler.unscramble(",:cdeo")+action)
            )
            return
        }
        RoomCallReporter.reportEvent(Scrambler.unscramble("a_a_gpolefanoiitarro"), params = JsonUtils.buildJson {
            addProperty(Scrambler.unscramble("otenopair"), key)
            addProperty(Scrambler.unscramble("code"), action)
            addProperty(Scrambler.unscramble("e_stremrrio"), controller.roomState)
        })
        // Both rules can hold in one call. For example, key "rtc_join_channel" with action -7 at
        // roomState 1 adds 2, leaving 3, and queues two operations, so the next failure takes the
        // emitEvent path.
        if (action == -7) {
            controller.roomState +=1
            controller.sendOperation(VideoSlot(Scrambler.unscramble("rn_citti"), 0, null, false, 0, 62))
        }
        if (key == "rtc_join_channel" && action != 0) {
            controller.roomState +=1
            controller.sendOperation(VideoSlot(Scrambler.unscramble("rohlin_ajec_ncnt"), 0, null, false, 0, 62))
        }

    }

    override fun onFailed(code: Int, message: String) {
    }

}
