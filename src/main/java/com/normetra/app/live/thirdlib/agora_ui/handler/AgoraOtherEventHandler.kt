/*
 * Receives network-quality callbacks for one channel and call, each tagged with an Order, Sequence
 * or Timeout annotation number. Every callback logs its uid and key through Logger2.
 * onLastMileQuality stops after logging. The quality callbacks then call recordQuality, which
 * builds per-bucket counts in one lazily created RingerTypeMap that lasts as long as the handler,
 * so counts add up across calls. The disconnect callback is not counted. Instead it reports an
 * analytics event carrying the channel name and call tag.
 */
package com.normetra.app.live.thirdlib.agora_ui.handler

import app.analytics2.EventBuilder
import app.annotation.Order
import app.annotation.Sequence
import app.annotation.Timeout
import com.normetra.app.live.lib_commons.model.CallExtraInfo
import app.rtc.EventMarker
import app.data.UserSession
import app.sound.CountMap
import app.sound.RingerTypeMap
import pay.LongFieldAppender.formatMessage
import app.log.Reporter.Defaults
import app.util3.Logger2
import util.StringDecoder

open class AgoraOtherEventHandler constructor(
        private val channelName:String,
        private val callExtraInfo: CallExtraInfo,
): EventMarker {

    /**
     * Created on the first recordQuality call, then reused, so all counts for this handler collect
     * in this one object.
     */
    private val statsHolder by lazy {
        RingerTypeMap()
    }

    private val counterHolder by lazy { CountMap() }

    /**
     * The key comes before the uid here, and unlike the quality callbacks this one only logs and
     * records nothing.
     */
    @Order(1011)
    fun onLastMileQuality(key: String, uid: Int) {
        Logger2.log(StringDecoder.unscramble("AOEHeavnordttraegrhnle"), StringDecoder.unscramble("otQtc snilu nsaceLueols:irea Mays s") + key + StringDecoder.unscramble(" p, yte  :") + uid)
    }

    @Sequence(1009)
    fun onLocalNetworkQualityBad(uid: Int, key: String) {
        // formatMessage receives a prefix text, a fresh builder, the uid, a separator text and the
        // key. Every quality callback below follows the same pattern.
        Logger2.log(StringDecoder.unscramble("AOEHeavnordttraegrhnle"), formatMessage("oawuyssdLeQBcuntl  orascac iioek:ud Ntl", StringBuilder(), uid, " oe :rsna", key))
        recordQuality(uid, key)
    }

    @Sequence(1005)
    fun onNetworkQualityBad(uid: Int, key: String) {
        Logger2.log(StringDecoder.unscramble("AOEHeavnordttraegrhnle"), formatMessage("owuyssdNktu  rBc oaseiuQcteln:a id", StringBuilder(), uid, " oe :rsna", key))
        recordQuality(uid, key)
    }

    @Sequence(1008)
    fun onNetworkQualityDetecting(uid: Int, key: String) {
        Logger2.log(StringDecoder.unscramble("AOEHeavnordttraegrhnle"), formatMessage("owuyc einriess:otic keudQt tn DutescNlga", StringBuilder(), uid, " oe :rsna", key))
        recordQuality(uid, key)
    }

    @Sequence(1002)
    fun onNetworkQualityExcellent(uid: Int, key: String) {
        Logger2.log(StringDecoder.unscramble("AOEHeavnordttraegrhnle"), formatMessage("owuyl einriess:otec kxudQl tn EucescNlta", StringBuilder(), uid, " oe :rsna", key))
        recordQuality(uid, key)
    }

    @Sequence(1003)
    fun onNetworkQualityGood(uid: Int, key: String) {
        Logger2.log(StringDecoder.unscramble("AOEHeavnordttraegrhnle"), formatMessage("owuy einrids tls Naudko:tsQuooeGc c", StringBuilder(), uid, " oe :rsna", key))
        recordQuality(uid, key)
    }

    @Sequence(1004)
    fun onNetworkQualityPoor(uid: Int, key: String) {
        Logger2.log(StringDecoder.unscramble("AOEHeavnordttraegrhnle"), formatMessage("owuy einrirs tls Naudko:tsQuooePc c", StringBuilder(), uid, " oe :rsna", key))
        recordQuality(uid, key)
    }

    @Sequence(1001)
    fun onNetworkQualityUnknown(uid: Int, key: String) {
        Logger2.log(StringDecoder.unscramble("AOEHeavnordttraegrhnle"), formatMessage("owuyous eQUnedtlnc:rnc a iisoskuwk Ntn", StringBuilder(), uid, " oe :rsna", key))
        recordQuality(uid, key)
    }

    @Timeout(12)
    fun onNetworkTypeDisconnected(uid: Int, key: String) {
        Logger2.log(StringDecoder.unscramble("AOEHeavnordttraegrhnle"), formatMessage("owyse einrDnss:oitc koudTc te cunescNedp", StringBuilder(), uid, " oe :rsna", key))
        // A disconnect adds no count. It is sent as an event tagged with this handler's
        // channelName and the call's callTagId.
        val event = EventBuilder(StringDecoder.unscramble("cl_oyindoe_dellkstcrcat_ltcweenapn_o"))
        event.putParam(StringDecoder.unscramble("ci_dath"), channelName)
        event.putParam(StringDecoder.unscramble("ctdali_a_gl"), callExtraInfo.callTagId)
        Defaults.report(event, false, 3)
    }

    @Sequence(1010)
    fun onRemoteNetworkQualityBad(uid: Int, key: String) {
        Logger2.log(StringDecoder.unscramble("AOEHeavnordttraegrhnle"), formatMessage("ootQt eineriss:tkBc Naudey ma uulescRodw", StringBuilder(), uid, " oe :rsna", key))
        recordQuality(uid, key)
    }

    // A uid of 0 is replaced with the saved uid and counted apart from other uids
    fun recordQuality(uid: Int, key: String) {
        // Defaults to the callback's uid as text and is swapped for the saved session uid only
        // when uid is 0.
        var uidText = uid.toString()
        // features marks which map receives the count: 1 selects ringerLevels for uid 0, and 0
        // selects volumeLevels for any other uid.
        val features = if(uid == 0) {
            uidText = UserSession.getSavedUid()
            1
        } else 0
        
        val value = statsHolder
        var callTagId = callExtraInfo.callTagId
        // The counted bucket is what ringerCodes maps the key to, not the key itself.
        val statCounter = value.ringerCodes[key]
        // Both labels are overwritten on every call, so they always show the latest channel name
        // and call tag.
        value.volumeLabel = channelName
        value.ringerLabel = callTagId
        // Example: two calls with uid 0 whose key maps to bucket B leave ringerLevels[B] at 2,
        // with defaultRinger set to the saved uid. A call with uid 42 sets volumeLevels[B] to 1
        // and defaultVolume to "42".
        if(features != 0) {
            value.defaultRinger = uidText
            val levels = value.ringerLevels
            if (levels.containsKey(statCounter))
                // An existing bucket goes up by one, and a bucket seen for the first time starts
                // at 1.
                levels[statCounter] = levels[statCounter]!!.plus(1)
            else levels[statCounter] = 1
        } else {
            value.defaultVolume = uidText
            val volumes = value.volumeLevels
            if (volumes.containsKey(statCounter))
                // Same counting rule as the uid 0 branch, applied to the volume map.
                volumes[statCounter] = volumes[statCounter]!!.plus(1)
            else volumes[statCounter] = 1
        }
    }
}
