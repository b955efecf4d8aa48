/*
 * Holds the settings for one live session: the user id, channel name, app id, token and feature
 * flags from the constructor, plus a role and a log file path that are set after construction.
 * Only channelName, token, the face flags, isSupportTakeMic, role and logFilePath are var, so only
 * these can change once the object is built. toString builds a single text from the main values.
 */
package com.normetra.app.live.pusher.cmm_interface

import textbuild.appendStringAndBuild
import textformat.appendIntAndText
import textjoin.appendStringAndText
import util.StringDecoder

class LiveCommonConfig(
    val uid: Int = 0,
    var channelName: String = StringDecoder.unscramble(""),
    val appId: String = StringDecoder.unscramble(""),
    var token: String = StringDecoder.unscramble(""),
    val enableVideo: Boolean = false,
    val disableLocalAudio: Boolean = false,
    var enableFaceBeauty: Boolean = false,
    var enableFaceDetect: Boolean = false,
    var isSupportTakeMic: Boolean = false
) : IConfig {
    /**
     * Starts at 0 and is not a constructor parameter, so any other role has to be assigned after
     * the object is built.
     */
    var role = 0
    var logFilePath = StringDecoder.unscramble("")

    /**
     * Appends each value after its label text using the StringBuilder extension helpers, then
     * appendStringAndBuild adds channelName and the closing text last and returns the finished
     * String.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.unscramble("Lo('nieuC=gidvfi"))
        builder.appendIntAndText( uid ,"'p,dpaI' =")
        builder.appendStringAndText(appId, "'k =n,oet")
        builder.appendStringAndText( token, ",el=ro ")
        builder.appendIntAndText( role ,",itgaF=Peholl")
        builder.appendStringAndText( logFilePath, ",na e=n'Nahlecm")
        return builder.appendStringAndBuild(channelName, "')")
    }
}
