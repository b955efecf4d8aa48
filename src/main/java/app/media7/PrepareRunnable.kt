/*
 * Prepares decoding of a DataSource in two guarded stages, then hands the started codec to the
 * decode thread. The first stage opens the extractor, selects the video track, checks HEVC
 * support, records sizes, prepares buffers and builds a SurfaceTexture; its errors report 10001.
 * The second stage creates, configures and starts the codec and posts CodecRunnable; its errors
 * report 10002. Every failure path calls onFailed, then scheduleRelease with whatever exists so
 * far.
 */
package app.media7

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.graphics.SurfaceTexture
import android.os.Build
import android.view.Surface
import app.display2.CodecRegistry
import app.util3.AppUtils
import kotlin.jvm.internal.Ref
import media.source.DataSource

class PrepareRunnable(
    private val decoder: VideoDecoder,
    private val source: DataSource
) : Runnable {
    override fun run() {
        val dataSource = source
        val self = decoder
        var extractor: MediaExtractor? = null
        val codecRef = Ref.ObjectRef<MediaCodec>()
        var format: MediaFormat? = null

        // extractor and format
        try {
            val mediaExtractor = MediaExtractor()
            dataSource.setSource(mediaExtractor)
            // extractor is assigned only after setSource returns, so later failure paths pass it
            // to scheduleRelease.
            extractor = mediaExtractor

            // A negative index means no video track; the throw lands in the outer catch as 10001.
            val videoTrackIndex = CodecRegistry.findVideoTrackIndex(mediaExtractor)
            if (videoTrackIndex < 0) {
                throw RuntimeException(AppUtils.decode("Ndrfookd oi encauvt "))
            }

            mediaExtractor.selectTrack(videoTrackIndex)
            val trackFormat = mediaExtractor.getTrackFormat(videoTrackIndex)
            format = trackFormat
            if (trackFormat == null) {
                throw RuntimeException(AppUtils.decode("ftnrso allmiu "))
            }

            val mime = trackFormat.getString(AppUtils.decode("mime")) ?: AppUtils.decode("")
            // The support query runs only when the mime contains the decoded substring, matched
            // case-sensitively. An unsupported codec reports 10008 with the SDK level and a second
            // query result, releases only the extractor, since no codec exists yet, and returns.
            if (mime.contains(AppUtils.decode("hevc"), ignoreCase = false)) {
                val sdk = Build.VERSION.SDK_INT
                val hevcOk = CodecRegistry.isCodecSupported(AppUtils.decode("v/ieoehcdv"))
                if (!hevcOk) {
                    val sb = StringBuilder()
                        .append(AppUtils.decode("0eop v rhsxntt op8 uc"))
                        .append(AppUtils.decode("sdk:"))
                        .append(sdk)
                        .append(AppUtils.decode(",oeu shp:cptvr"))
                        .append(CodecRegistry.isCodecSupported(AppUtils.decode("v/ieoehcdv")))
                    self.onFailed(10008, sb.toString())
                    self.scheduleRelease(null, extractor)
                    return
                }
            }

            // Frame size comes from the track; outWidth and outHeight start equal and decodeLoop
            // replaces them on a format change.
            self.width = trackFormat.getInteger(AppUtils.decode("withd"))
            self.height = trackFormat.getInteger(AppUtils.decode("hteghi"))

            self.outWidth = self.width
            self.outHeight = self.height

            AppUtils.decode("Al.DePHciroadmeenryrda")
            AppUtils.decode("V  dzieo seiis")
            AppUtils.decode("  x")

            // soft convert decision
            self.needsCopy = self.width % 16 != 0 && self.player.prepared
            // buffer prepare
            try {
                // needsCopy, set just above, is true only when width is not a multiple of 16 and
                // the player is prepared; width 1080 gives 1080 % 16 = 8, so frames are copied in
                // software. A false result is thrown so the inner catch reports 10004 and returns
                // before the outer handler.
                val ok = self.prepareBuffers(self.needsCopy)
                if (!ok) {
                    throw RuntimeException(AppUtils.decode("rraadei  efrnecelt"))
                }
            } catch (t: Throwable) {
                self.onFailed(10004, AppUtils.decode("0e tixdea4r =clnfeeea rr ") + t)
                self.scheduleRelease(null, extractor)
                return
            }

            self.setFrameSize(self.width, self.height)
            // Built only when a renderer exists: it wraps the renderer's texture, is sized to the
            // track and calls this decoder's onFrameAvailable.
            val renderer = self.renderer
            if (renderer != null) {
                val textureId = renderer.getTextureId()
                val st = SurfaceTexture(textureId)
                st.setOnFrameAvailableListener(self)
                st.setDefaultBufferSize(self.width, self.height)
                self.surfaceTexture = st
                renderer.clearFrame()
            }
        } catch (x: Throwable) {
            AppUtils.decode("Al.DePHciroadmeenryrda")
            AppUtils.decode("MEceteatcniopeaixxder= t or")
            x.toString()
            self.onFailed(10001, AppUtils.decode("0extxi=dr txaop1tceaoieE ernMc ") + x)
            // The codec is created in the next stage, so codecRef is still empty here and only the
            // extractor is released.
            self.scheduleRelease(codecRef.element, extractor)
            return
        }

        // mediacodec init
        try {
            val mime = format?.getString(AppUtils.decode("mime")) ?: AppUtils.decode("")
            AppUtils.decode("Al.DePHciroadmeenryrda")
            AppUtils.decode("V  dMiEo seIiM")
            val codec = MediaCodec.createDecoderByType(mime)
            // codecRef holds the codec as soon as it exists, so both failure paths release it.
            codecRef.element = codec
            if (self.needsCopy) {
                // Copy mode configures no output surface and sets 19 on the decoded key, so output
                // arrives in buffers that decodeLoop copies; otherwise frames go to a Surface over
                // the SurfaceTexture, kept for renderReleased.
                format?.setInteger(AppUtils.decode("c-artoolfmor"), 19)
                codec.configure(format, null, null, 0)
            } else {
                val st = self.surfaceTexture
                val s = Surface(st)
                self.surface = s
                codec.configure(format, s, null, 0)
            }
            codec.start()
            // The codec is started before the loop is posted. The loop gets the codec directly,
            // while codecRef is filled at creation for the release paths.
            self.decodeThread.handler?.post(
                CodecRunnable(
                    codec,
                    self,
                    Ref.ObjectRef<MediaExtractor>().apply { element = extractor },
                    codecRef
                )
            )
        } catch (t: Throwable) {
            AppUtils.decode("Al.DePHciroadmeenryrda")
            AppUtils.decode("MC i p icgxodcrteoeeecau=edniofen")
            t.toString()
            // Failures in createDecoderByType, configure or start report 10002 with the same
            // message CodecRunnable uses.
            self.onFailed(10002, AppUtils.decode("0eoeteMdcn epxCidx2ea= i oc") + t)
            self.scheduleRelease(codecRef.element, extractor)
        }
    }
}
