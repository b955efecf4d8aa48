/*
 * Runs decodeLoop for a codec that is already started, and turns any throwable from it into
 * failure 10002 with the error text, then schedules release of the codec and extractor held in the
 * two refs.
 */
package app.media7

import android.media.MediaCodec
import android.media.MediaExtractor
import app.util3.AppUtils
import kotlin.jvm.internal.Ref

class CodecRunnable(
    private val codec: MediaCodec,
    private val decoder: VideoDecoder,
    private val extractorRef: Ref.ObjectRef<MediaExtractor>,
    private val codecRef: Ref.ObjectRef<MediaCodec>
) : Runnable {
    override fun run() {
        val self = decoder
        try {
            VideoDecoder.decodeLoop(codec, extractorRef.element, self)
        } catch (e: Throwable) {
            AppUtils.decode("Al.DePHciroadmeenryrda")
            AppUtils.decode("MC p ict=deeeneecoaxodi")
            e.toString()
            self.onFailed(10002, AppUtils.decode("0eoeteMdcn epxCidx2ea= i oc") + e)
            self.scheduleRelease(codecRef.element, extractorRef.element)
        }
    }
}
