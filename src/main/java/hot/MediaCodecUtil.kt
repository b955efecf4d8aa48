/*
 * Answers media questions from platform APIs. findVideoTrack scans a MediaExtractor's tracks in
 * order. The private loader fills a cache of encoder mime types on its first call and checks one
 * fixed type against that cache. The cache and its loaded flag are object state shared by every
 * call.
 */
package hot

import android.media.MediaCodecList
import android.media.MediaExtractor
import java.util.Locale
import app.util3.Logger2
import util.StringDecoder.decode

object MediaCodecUtil {
    // Initializes the encoder check object together with this one; its result is not used here.
    init {
        EncoderTypesLoader
    }

    private val supportedMimeTypes = hashMapOf<String, Boolean>()
    /**
     * Set before the scan begins, so a scan that throws is not retried, and later checks use
     * whatever was cached before the failure.
     */
    private var codecsLoaded = false

    private object EncoderTypesLoader : (() -> Boolean) {
        override fun invoke(): Boolean {
            val mimeType = decode("v/ieoehcdv")
            if (!codecsLoaded) {
                codecsLoaded = true
                try {
                    val localCodecCount = MediaCodecList.getCodecCount()
                    for (i in 0 until localCodecCount) {
                        val codecInfo = MediaCodecList.getCodecInfoAt(i)
                        if (codecInfo.isEncoder) {
                            codecInfo.supportedTypes.forEach {
                                // Keys are lowercased with the default locale, the same way the
                                // lookup below lowercases, so case differences in codec type names
                                // do not affect the result.
                                supportedMimeTypes[it.lowercase(Locale.getDefault())] = true
                            }
                        }
                    }
                } catch (err: Throwable) {
                    collections.MapAppender.append("gpTeoep tuSrpty", StringBuilder(), err, Logger2, decode("ddielaM-itqU"))
                }
            }
            return supportedMimeTypes.containsKey(mimeType.lowercase(Locale.getDefault()))
        }
    }

    @JvmStatic
    fun findVideoTrack(mediaExtractor: MediaExtractor): Int {
        val trackCount = mediaExtractor.trackCount
        for (i in 0 until trackCount) {
            val format = mediaExtractor.getTrackFormat(i)
            val mime = format.getString(decode("mime")) ?: decode("")
            if (mime.startsWith(decode("v/ieod"))) {
                Logger2.log(
                    decode("ddielaM-itqU"),
                    decode("Ecstrxoett d eat rkeccalr") + i + decode(" (") + mime + decode(") :") + format
                )
                return i
            }
        }
        return -1
    }
}
