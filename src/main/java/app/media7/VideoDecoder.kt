/*
 * Decodes one video track with MediaCodec, pacing output to presentation timestamps and either
 * rendering into the SurfaceTexture or copying YUV planes out for the renderer. decodeLoop feeds
 * one input sample and drains one output buffer per pass, rewinds on end of stream while loops
 * remain, and finishes through scheduleRelease. That posts renderReleased to the worker thread,
 * which frees codec, extractor, texture and surface, notifies dispatcher listeners and posts
 * RestartTask when restartPending is set. The released flag stops both the loop and
 * onFrameAvailable.
 */
package app.media7

import android.graphics.SurfaceTexture
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.view.Surface
import app.text.MessageBuilder
import app.util3.AppUtils
import java.nio.Buffer

class VideoDecoder(player: Player2) : ConfigHolder(player), SurfaceTexture.OnFrameAvailableListener {

    companion object {
        @JvmStatic
        fun decodeLoop(codec: MediaCodec, extractor: MediaExtractor, self: VideoDecoder) {
            val bufferInfo = self.bufferInfo
            val inputBuffers = codec.inputBuffers
            var inputDone = false
            var outputDone = false
            var decodedFrames = 0
            // looped turns true after the first rewind, so markFirstFrame fires only for the first
            // frame of the first pass.
            var looped = false
            val timeoutUs = 10000L
            val player = self.player
            while (!outputDone) {
                // On release the loop hands codec and extractor to scheduleRelease itself and
                // stops.
                if (self.released) {
                    AppUtils.decode("Al.DePHciroadmeenryrda")
                    AppUtils.decode("sdeeodot cp")
                    self.scheduleRelease(codec, extractor)
                    break
                }
                // input
                if (!inputDone) {
                    val index = codec.dequeueInputBuffer(timeoutUs)
                    if (index >= 0) {
                        val buffer = inputBuffers[index]
                        // A negative size means the track is exhausted: an empty end-of-stream
                        // buffer is queued and input stops until a rewind clears inputDone.
                        val sampleSize = extractor.readSampleData(buffer, 0)
                        if (sampleSize < 0) {
                            codec.queueInputBuffer(index, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                            AppUtils.decode("Al.DePHciroadmeenryrda")
                            AppUtils.decode("deeEdo ScO")
                            inputDone = true
                        } else {
                            val presentationTimeUs = extractor.sampleTime
                            codec.queueInputBuffer(index, 0, sampleSize, presentationTimeUs, 0)
                            AppUtils.decode("Al.DePHciroadmeenryrda")
                            AppUtils.decode("stf tamrie dmbeu")
                            AppUtils.decode(" eio tsd=e ,zc")
                            extractor.advance()
                        }
                    } else {
                        // No input buffer was free within the timeout; the pass still drains
                        // output.
                        AppUtils.decode("Al.DePHciroadmeenryrda")
                        AppUtils.decode("i etieb vluoat nrbnulapfaf")
                    }
                }
                // output
                if (!outputDone) {
                    val decoderStatus = codec.dequeueOutputBuffer(bufferInfo, timeoutUs)
                    // -1 and -3 do no decoding work, -2 records the new output format, any other
                    // negative status throws and reaches CodecRunnable as 10002, and a
                    // non-negative status is an output buffer index.
                    when {
                        decoderStatus == -1 -> {
                            AppUtils.decode("Al.DePHciroadmeenryrda")
                            AppUtils.decode("ntfdealurcabpmraueiooeol  v o dt")
                        }
                        decoderStatus == -3 -> {
                            AppUtils.decode("Al.DePHciroadmeenryrda")
                            AppUtils.decode("detbrae tenopfgruhoscfdc u due")
                        }
                        decoderStatus == -2 -> {
                            val newFormat = codec.outputFormat
                            self.outputFormat = newFormat
                            if (newFormat != null) {
                                try {
                                    // Only a positive width and height pair replaces outWidth and
                                    // outHeight, the copy source stride; a missing key throws
                                    // inside this try and keeps the old values.
                                    val w = newFormat.getInteger(AppUtils.decode("setidr"))
                                    val h = newFormat.getInteger(AppUtils.decode("s-hetecihgli"))
                                    if (w > 0 && h > 0) {
                                        self.outWidth = w
                                        self.outHeight = h
                                    }
                                } catch (t: Throwable) {
                                    AppUtils.decode("Al.DePHciroadmeenryrda")
                                    t.toString()
                                }
                            }
                            AppUtils.decode("Al.DePHciroadmeenryrda")
                            AppUtils.decode("detftn rumaeoohcp :tg cudared o")
                            self.outputFormat.toString()
                        }
                        decoderStatus < 0 -> throw RuntimeException(
                            MessageBuilder.build("ue loc.etu:pr druuexerdut efeOftmeBc entuddequrfsope", StringBuilder(), decoderStatus)
                        )
                        else -> {
                            // End of stream spends one loop and mirrors the count to session,
                            // current item and player; remainingLoops 2 becomes 1 and the pass
                            // rewinds, the next end of stream makes it 0 and ends output.
                            // loopsLeft stays 0 for other frames, so the rewind runs only after
                            // end of stream.
                            val eos = bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM
                            var loopsLeft = 0
                            if (eos != 0) {
                                loopsLeft = self.remainingLoops - 1
                                self.remainingLoops = loopsLeft
                                player.session?.remainingLoops = loopsLeft
                                player.currentItem?.loopCount = loopsLeft
                                player.remainingLoops = loopsLeft
                                outputDone = (self.remainingLoops <= 0)
                            }
                            // The final end-of-stream buffer is neither paced nor rendered.
                            val shouldRender = !outputDone
                            // sync timing only when rendering
                            if (shouldRender) {
                                val timeBase = self.timeBase
                                val ptsUs = bufferInfo.presentationTimeUs
                                val baseUs = timeBase.baseUs
                                // A zero baseUs means no anchor: the frame pins wall time to its
                                // timestamp and renders at once. Rewinds and renderReleased clear
                                // it.
                                if (baseUs == 0L) {
                                    timeBase.baseUs = System.nanoTime() / 1000
                                    timeBase.basePtsUs = ptsUs
                                } else {
                                    val frameDurUs = timeBase.frameDurUs
                                    if (timeBase.needsReset) {
                                        // After a reset the base sits frameDurUs / 30 before this
                                        // frame, e.g. 33333 / 30 = 1111 us, so the frame waits
                                        // about that long.
                                        timeBase.basePtsUs = ptsUs - frameDurUs / 30
                                        timeBase.needsReset = false
                                    }
                                    // a fixed delay wins over the presentation time gap
                                    var targetDelayUs = timeBase.fixedDelayUs
                                    if (targetDelayUs == 0L) {
                                        targetDelayUs = ptsUs - timeBase.basePtsUs
                                    }
                                    // Negative delays become 0 and anything over ten frame
                                    // durations becomes five; with frameDurUs 33333 a 400000 us
                                    // gap becomes 166665.
                                    if (targetDelayUs < 0L) {
                                        targetDelayUs = 0L
                                    } else if (targetDelayUs > 10 * frameDurUs) {
                                        targetDelayUs = 5 * frameDurUs
                                    }
                                    val targetUs = baseUs + targetDelayUs
                                    var nowUs = System.nanoTime() / 1000
                                    // Sleeps in slices of at most 500 ms until within 100 us of
                                    // the target, split into milliseconds and nanoseconds; 1250 us
                                    // sleeps 1 ms plus 250000 ns.
                                    while (nowUs < targetUs - 100) {
                                        var sleepUs = targetUs - nowUs
                                        if (sleepUs > 500000) sleepUs = 500000
                                        try {
                                            val ms = sleepUs / 1000
                                            sleepUs -= ms * 1000
                                            Thread.sleep(ms, (sleepUs * 1000).toInt())
                                        } catch (ie: InterruptedException) {
                                            AppUtils.decode("Al.driPSoUmptnroaCineltyele")
                                            AppUtils.decode("e=")
                                            ie.toString()
                                        }
                                        nowUs = System.nanoTime() / 1000
                                    }
                                    // With no clamp or fixed delay, basePtsUs now equals this
                                    // frame's timestamp, so the next delay is just the gap to the
                                    // next frame.
                                    timeBase.baseUs += targetDelayUs
                                    timeBase.basePtsUs += targetDelayUs
                                }
                            }
                            // if soft-convert needed and we will render, copy the frame planes out before release
                            if (self.needsCopy && shouldRender) {
                                // The buffer is narrowed to bufferInfo's valid range and read out;
                                // an empty read skips plane extraction, though the buffer is still
                                // released below.
                                val outBuf = codec.outputBuffers[decoderStatus]
                                if (outBuf != null) {
                                    (outBuf as Buffer).position(bufferInfo.offset)
                                    (outBuf as Buffer).limit(bufferInfo.offset + bufferInfo.size)
                                    val dc = outBuf.remaining()
                                    var frameData = ByteArray(dc)
                                    outBuf.get(frameData)
                                    if (dc != 0) {
                                        val mCropWidth = self.width
                                        val mCropHeight = self.height
                                        // Planes use the crop size, chroma a quarter each: 1080 by
                                        // 1920 gives Y of 2073600 bytes and U and V of 518400.
                                        val yArr = ByteArray(mCropWidth * mCropHeight)
                                        val uArr = ByteArray(mCropWidth * mCropHeight / 4)
                                        val vArr = ByteArray(mCropWidth * mCropHeight / 4)
                                        val decodeWidth = self.outWidth
                                        val decodeHeight = self.outHeight
                                        val format = self.outputFormat
                                        // When the decoded key equals 21, the loop moves even
                                        // bytes after the Y plane to the U region at y1 and odd
                                        // bytes to y1 + y1 / 4; for a 4 by 2 frame, y1 = 8, bytes
                                        // 8, 9, 10, 11 land at 8, 10, 9, 11. A missing key throws
                                        // out to CodecRunnable.
                                        if (format != null && format.getInteger(AppUtils.decode("c-artoolfmor")) == 21) {
                                            // interleaved UV to separate U and V planes
                                            val tmpFrameData = ByteArray(dc)
                                            val y1 = decodeWidth * decodeHeight
                                            System.arraycopy(frameData, 0, tmpFrameData, 0, y1)
                                            var i = y1
                                            var j: Int = y1
                                            while (i < y1 * 3 / 2) {
                                                tmpFrameData[j] = frameData[i]
                                                tmpFrameData[j + y1 / 4] = frameData[i + 1]
                                                i += 2
                                                j++
                                            }
                                            frameData = tmpFrameData
                                        }
                                        // fill y plane
                                        copyPlane(frameData, 0, decodeWidth, decodeHeight, yArr, mCropWidth, mCropHeight)
                                        // fill u plane
                                        copyPlane(frameData, decodeWidth * decodeHeight, decodeWidth / 2, decodeHeight / 2, uArr, mCropWidth / 2, mCropHeight / 2)
                                        // fill v plane
                                        copyPlane(frameData, decodeWidth * decodeHeight * 5 / 4, decodeWidth / 2, decodeHeight / 2, vArr, mCropWidth / 2, mCropHeight / 2)
                                        // The planes, cropped from the outWidth stride by
                                        // copyPlane, go to the renderer and a FrameTask is posted
                                        // to the worker thread.
                                        val yuvRenderer = self.renderer
                                        yuvRenderer?.onYuvFrame(mCropWidth, mCropHeight, yArr, uArr, vArr)
                                        self.workerThread.handler?.post(FrameTask(self))
                                    }
                                }
                            }
                            // releaseOutputBuffer(index, render)
                            codec.releaseOutputBuffer(decoderStatus, shouldRender && !self.needsCopy)
                            // first frame of the first pass
                            if (decodedFrames == 0 && !looped) {
                                self.markFirstFrame()
                            }
                            // on-stop tick
                            val dispatcher = player.dispatcher
                            AppUtils.decode("Al.PngmrlaneuaameAMyniPinirg")
                            AppUtils.decode("oo deege=ionddnxcdcenDI")
                            // Every output buffer, rendered or not, sets failCount to the frames
                            // before it and ticks all dispatcher listeners.
                            dispatcher.failCount = decodedFrames
                            dispatcher.listeners.forEach { t -> t.onStopTick() }
                            // report progress
                            self.reportFrame(decodedFrames, player.controller.timeBase)
                            // reportFrame gets the zero-based index within the current pass.
                            decodedFrames += 1
                            AppUtils.decode("Al.DePHciroadmeenryrda")
                            AppUtils.decode("demeoax nddrcefI=e")
                            // Rewind: dispatcher counters reset, the extractor seeks to the sync
                            // sample nearest 0, flush drops codec buffers, and the cleared time
                            // base re-anchors the next frame.
                            if (loopsLeft > 0) {
                                AppUtils.decode("Al.DePHciroadmeenryrda")
                                AppUtils.decode("ReDoe lgEphodn ,icOa")
                                val loopDispatcher = player.dispatcher
                                AppUtils.decode("Al.PngmrlaneuaameAMyniPinirg")
                                AppUtils.decode("optSLranoto")
                                loopDispatcher.tickIndex = 0
                                loopDispatcher.failCount = 0
                                extractor.seekTo(0L, MediaExtractor.SEEK_TO_CLOSEST_SYNC)
                                codec.flush()
                                val timeBase = self.timeBase
                                timeBase.basePtsUs = 0L
                                timeBase.baseUs = 0L
                                inputDone = false
                                decodedFrames = 0
                                looped = true
                            }
                            // The last pass schedules release here and the while condition then
                            // ends the loop.
                            if (outputDone) {
                                self.scheduleRelease(codec, extractor)
                            }
                        }
                    }
                }
            }
        }

        /**
         * Copies the first dstWidth bytes of each srcWidth-wide row, skipping rows at or past
         * dstHeight; srcWidth 1088 and dstWidth 1080 drop 8 padding bytes per row.
         */
        @JvmStatic
        fun copyPlane(src: ByteArray, srcOffset: Int, srcWidth: Int, srcHeight: Int, dst: ByteArray, dstWidth: Int, dstHeight: Int) {
            for (i in 0 until srcHeight) {
                if (i < dstHeight) {
                    System.arraycopy(src, i * srcWidth + srcOffset, dst, i * dstWidth, dstWidth)
                }
            }
        }
    }

    val bufferInfo: MediaCodec.BufferInfo by lazy { MediaCodec.BufferInfo() }
    var width = 0
    var height = 0
    /**
     * Decoder output size, the copy source stride; starts as the track size.
     */
    var outWidth = 0
    var outHeight = 0
    var restartPending = false

    var surface: Surface? = null
    var surfaceTexture: SurfaceTexture? = null
    var outputFormat: MediaFormat? = null
    /**
     * Selects buffer copy over surface output, at configure time and when releasing output
     * buffers.
     */
    var needsCopy = false

    /**
     * Release runs on the worker thread; with no worker handler nothing is posted.
     */
    fun scheduleRelease(codec: MediaCodec?, extractor: MediaExtractor?) {
        val handler = workerThread.handler
        handler?.post { renderReleased(codec, extractor) }
    }

    /**
     * A stop failure is swallowed so release proceeds; any later throwable skips the rest of the
     * block, yet running is cleared, releaseResources runs and a pending restart is still posted.
     */
    private fun renderReleased(codec: MediaCodec?, extractor: MediaExtractor?) {
        renderer?.clearFrame()
        try {
            AppUtils.decode("Al.DePHciroadmeenryrda")
            AppUtils.decode("rsaelee")
            try {
                codec?.stop()
            } catch (t: Throwable) {
                t.toString()
            }
            codec?.release()
            extractor?.release()
            surfaceTexture?.release()
            surfaceTexture = null
            timeBase.basePtsUs = 0
            timeBase.baseUs = 0
            val dispatcher = player.dispatcher
            AppUtils.decode("Al.PngmrlaneuaameAMyniPinirg")
            AppUtils.decode("oeResnlae")
            dispatcher.listeners.forEach { it.onRelease() }
            renderer?.deleteTextures()
            surface?.release()
            surface = null
        } catch (t: Throwable) {
            AppUtils.decode("Al.DePHciroadmeenryrda")
            AppUtils.decode("rse aee=le")
            t.toString()
        }
        running = false
        releaseResources()
        if (restartPending) {
            AppUtils.decode("Al.DePHciroadmeenryrda")
            AppUtils.decode("doerrItsynen")
            workerThread.handler?.post(RestartTask(this))
        }
    }
    /**
     * Each frame the SurfaceTexture signals becomes a FrameTask on the worker thread unless the
     * decoder is released.
     */
    override fun onFrameAvailable(surfaceTexture: SurfaceTexture) {
        if (released) return
        AppUtils.decode("Al.DePHciroadmeenryrda")
        AppUtils.decode("omieearlalavbFAn")
        val handler = workerThread.handler
        handler?.post { FrameTask(this).run() }
    }
}
