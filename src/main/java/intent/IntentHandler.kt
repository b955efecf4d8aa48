/*
 * Contract for objects that check whether an intent and message fit them and turn a push payload
 * into a bundle; the companion holds one instance of each handler in a fixed list.
 */
package intent

import android.content.Intent
import android.os.Bundle
import app.im.message.NimMessageInfo2
import app.intent.handler.ActivationRewardHandler
import app.intent.handler.ChatroomRecommendHandler
import app.intent.handler.CommonPushHandler2
import app.intent.handler.ImMessageIntentFiller
import app.intent.handler.RecommendGameRouter
import app.intent.handler.RecommendLiveHandler
import app.intent.handler.RelationPushHandler
import app.intent.handler.ShareLiveRoomHandler
import app.intent.handler.SignInPushHandler
import app.intent.handler.SuperWinPushHandler
import app.intent.handler.VipCardPushHandler
import app.model4.PushPayload

interface IntentHandler {
    /**
     * Tests the incoming intent together with its NimMessageInfo2, so a handler can decline based
     * on either one.
     */
    fun canHandle(intent: Intent, layout: NimMessageInfo2): Boolean
    /**
     * Receives the current bundle and the parsed push payload and returns the bundle the caller
     * keeps.
     */
    fun intercept(bundle: Bundle, payload: PushPayload): Bundle
    companion object {
        /**
         * Kotlin's default synchronized lazy builds every handler once, on first read; listOf
         * keeps the listed order, with ImMessageIntentFiller last.
         */
        val interceptors by lazy {
            listOf(
                CommonPushHandler2(),
                RelationPushHandler(),
                RecommendLiveHandler(),
                RecommendGameRouter(),
                ChatroomRecommendHandler(),
                SuperWinPushHandler(),
                ShareLiveRoomHandler(),
                SignInPushHandler(),
                VipCardPushHandler(),
                ActivationRewardHandler(),

                ImMessageIntentFiller()
            )
        }
    }
}
