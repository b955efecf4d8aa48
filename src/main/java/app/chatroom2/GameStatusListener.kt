/*
 * Listens to game lifecycle and sound callbacks for a GameWebHost. onEvent logs every event, and
 * only "status_game_init" does more: it measures the time since the host's startTime and builds an
 * EventBuilder report carrying the room id, the cached room title and name, the session tag and
 * the RoomConfig version. It then flushes that report through Logs.Defaults and calls the host's
 * postLoad. onGameSound only logs.
 */
package app.chatroom2

import adv.ListAppender
import app.game.callback.SoundListener
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.lib.game.model.status.GameSoundModel
import V2.ErrorDispatcher
import app.log.Reporter
import app.log.Logs
import app.live.room6.RoomStateHelper
import app.analytics2.EventBuilder

internal class GameStatusListener(
    private val ac: GameWebHost
): SoundListener {
    override fun onEvent(event: String, map: Map<String, Any>) {
        Logger2.i(AppUtils.unscramble("SlCooatrmlarGenoliec"), AppUtils.unscramble("oeunt:SC statmgnsuhaasGtea") + event + AppUtils.unscramble(" mraa:ps") + map)
        when(event) {
            "status_game_init" -> {
                // Elapsed milliseconds since the host started, sent as text; e.g. startTime 1000
                // and a current time of 3500 give 2500.
                val use = System.currentTimeMillis() - ac.startTime
                Logger2.i(AppUtils.unscramble("SlCooatrmlarGenoliec"), AppUtils.unscramble("sseta=_iungiiu t_onttramda") + use)
                var aa = use.toString()
                var arrtibuter =
                    EventBuilder(AppUtils.unscramble("sle_cmaoagi"))
                ErrorDispatcher.putParams(arrtibuter, ListAppender.putDecodedParam("ltaemo_id", arrtibuter, AppUtils.unscramble("type"), "gi_dmea"), ac.roomId, "diartnuo", aa)
                arrtibuter.putParam(AppUtils.unscramble("ri_domo"), RoomStateHelper.getCachedTitle())
                arrtibuter.putParam(AppUtils.unscramble("li_dvei"), RoomStateHelper.getCachedName())
                arrtibuter.putParam(AppUtils.unscramble("mtdepo_ye"), RoomConfig.getSessionTag())
                arrtibuter.putParam(AppUtils.unscramble("e_nyyrtetp"), RoomConfig.VERSION.toString())

                Logs.Defaults.flush(arrtibuter, false, 3)

                // Runs after the report is flushed, each time the init event arrives.
                ac.postLoad()
            }
        }
    }

    override fun onGameSound(gameEvent: GameSoundModel) {
        Logger2.d(AppUtils.unscramble("SlCooatrmlarGenoliec"), AppUtils.unscramble("oeuiyaGad sSupnsaaomA:lttPrma") + gameEvent)
    }

}
