/*
 * Plays the audio track of a DataSource on a worker thread: start posts decodeLoop to the worker's
 * handler, and decodeLoop pulls samples through a MediaExtractor into a MediaCodec decoder and
 * writes the decoded PCM bytes to an AudioTrack. The extractor, codec and track are stored in
 * fields as soon as they exist, so releaseResources can free them on any exit, including a throw
 * caught in the posted task. The volatile stopRequested flag lets start end a running loop, and
 * loopCount sets how many times the source plays.
 */
package app.media7;

import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.HandlerThread;

import text.ListAppender;

import app.display2.CodecRegistry;

import app.util3.AppUtils;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

import media.source.DataSource;

public final class AudioPlayer {
   public final Player2 config;
   /**
    * Holds the handler thread that runs decodeLoop; start posts to its handler and releaseWorker
    * quits its thread.
    */
   public final WorkerThreadHandle worker;
   public MediaExtractor extractor;
   public MediaCodec codec;
   public AudioTrack track;
   /**
    * Set by start and cleared only by releaseResources, so a second start while it is set first
    * asks the running loop to stop.
    */
   public boolean started;
   /**
    * Volatile because start writes it on the caller's thread while decodeLoop polls it on the
    * worker thread each pass.
    */
   public volatile boolean stopRequested;
   /**
    * Cleared by start; when set, releaseResources also shuts the worker down through
    * releaseWorker.
    */
   public boolean pendingRelease;
   /**
    * Decremented at each end of stream; playback stops once it falls to zero or below.
    */
   public int loopCount;

   public AudioPlayer(Player2 config) {
      this.config = config;
      this.worker = new WorkerThreadHandle();
   }

   /**
    * Runs on the worker thread and blocks until the stream ends for the last time or stopRequested
    * is set; each return path goes through releaseResources, and exceptions propagate to the task
    * in start, which releases too.
    */
   public static final void decodeLoop(AudioPlayer player, DataSource source) throws IOException {
      boolean debug = CodecRegistry.debug;
      MediaExtractor extractor = new MediaExtractor();
      // The extractor is stored before the track search so that release covers it even when no
      // track matches.
      source.applyTo(extractor);
      player.extractor = extractor;
      int trackCount = extractor.getTrackCount();
      int trackIndex = 0;
      // Scans tracks in order and stops at the first whose MIME type starts with the prefix
      // checked below; trackIndex ends as -1 when none does. A missing MIME type is replaced so
      // startsWith is never called on null.
      while (true) {
         if (trackIndex >= trackCount) {
            trackIndex = -1;
            break;
         }

         MediaFormat format = extractor.getTrackFormat(trackIndex);
         String mime = format.getString(AppUtils.unscramble("mime"));
         if (mime == null) {
            mime = AppUtils.unscramble("");
         }

         if (!mime.startsWith(AppUtils.unscramble("a/uiod"))) {
            trackIndex++;
            continue;
         }

         AppUtils.unscramble("Al.anydleUPiaieMtmri");
         AppUtils.unscramble("Ecstrxoett d eat rkeccalr");
         AppUtils.unscramble(" (");
         AppUtils.unscramble(") :");
         format.toString();
         break;
      }

      if (trackIndex < 0) {
         AppUtils.unscramble("Al.oePAliraaimPenrydyu");
         AppUtils.unscramble("ctdiannokfda ricu oatn ");
         player.releaseResources();
      } else {
         // Only the chosen track is selected, so readSampleData below returns samples from it
         // alone.
         extractor.selectTrack(trackIndex);
         MediaFormat format = extractor.getTrackFormat(trackIndex);
         String mime = format.getString(AppUtils.unscramble("mime"));
         if (mime == null) {
            mime = AppUtils.unscramble("");
         }

         AppUtils.unscramble("Al.oePAliraaimPenrydyu");
         AppUtils.unscramble("a =mdemuoii");
         // A MIME type that CodecRegistry does not accept ends playback here before any decoder is
         // created.
         if (!CodecRegistry.mimeTypes.isSupported(mime)) {
            AppUtils.unscramble("Al.oePAliraaimPenrydyu");
            AppUtils.unscramble("mie=m");
            AppUtils.unscramble(" sr tptouonp");
            player.releaseResources();
         } else {
            MediaCodec codec = MediaCodec.createDecoderByType(mime);
            // Kept right after creation so releaseResources stops and releases it on any later exit.
            player.codec = codec;
            codec.configure(format, null, null, 0);
            codec.start();
            // Array form of the codec buffers; the output array is fetched again whenever
            // dequeueOutputBuffer returns -3.
            ByteBuffer[] inputBuffers = codec.getInputBuffers();
            ByteBuffer[] outputBuffers = codec.getOutputBuffers();
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            // The sample rate and channel count read here drive both the channel mask and the
            // AudioTrack set up below.
            int sampleRate = format.getInteger(AppUtils.unscramble("see-mtaalrp"));
            int channelCount = format.getInteger(AppUtils.unscramble("ceunontc-nalh"));
            // Map the channel count to an output channel mask.
            int channelMask;
            switch (channelCount) {
               case 1:
                  channelMask = 2;
                  break;
               case 2:
                  channelMask = 12;
                  break;
               case 3:
                  channelMask = 28;
                  break;
               case 4:
                  channelMask = 204;
                  break;
               case 5:
                  channelMask = 220;
                  break;
               case 6:
                  channelMask = 252;
                  break;
               case 7:
                  channelMask = 1276;
                  break;
               // Counts outside 1 to 7 throw; the task posted by start catches it and releases the
               // codec and extractor already stored.
               default:
                  throw new RuntimeException(ListAppender.join("Updnc:p enuc neoonslt trauh", new StringBuilder(),
                        channelCount));
            }

            int minBufferSize = AudioTrack.getMinBufferSize(sampleRate, channelMask, 2);
            AudioTrack track = new AudioTrack(3, sampleRate, channelMask, 2, minBufferSize, 1);
            player.track = track;
            // If the track did not reach state 1 nothing is played and the release after this
            // block runs instead.
            if (track.getState() == 1) {
               track.play();
               // Becomes 1 once the extractor runs out and a buffer with flag 4 has been queued;
               // input is then not fed again until a rewind resets it.
               int inputDone = 0;
               while (!player.stopRequested) {
                  if (inputDone == 0) {
                     // Waits up to 1000 microseconds for a free input buffer; if none is free the
                     // pass still goes on to drain output so the codec can make room.
                     int inputIndex = codec.dequeueInputBuffer(1000L);
                     if (inputIndex >= 0) {
                        ByteBuffer buffer = inputBuffers[inputIndex];
                        ((Buffer) buffer).clear();
                        // readSampleData fills the cleared buffer from offset 0; a negative size
                        // means no samples remain.
                        int sampleSize = extractor.readSampleData(buffer, 0);
                        if (sampleSize < 0) {
                           codec.queueInputBuffer(inputIndex, 0, 0, 0L, 4);
                           inputDone = 1;
                        } else {
                           // Each sample is queued with presentation time 0 and no flags, then the
                           // extractor moves to the next sample.
                           codec.queueInputBuffer(inputIndex, 0, sampleSize, 0L, 0);
                           extractor.advance();
                        }
                     }
                  }

                  // Polls without waiting, so the loop alternates feeding and draining; negative
                  // codes other than -3 are ignored.
                  int outputIndex = codec.dequeueOutputBuffer(info, 0L);
                  if (outputIndex == -3) {
                     outputBuffers = codec.getOutputBuffers();
                  }

                  if (outputIndex >= 0) {
                     ByteBuffer buffer = outputBuffers[outputIndex];
                     // A fresh array of info.size bytes is copied out for each output buffer and
                     // written whole to the track before the buffer goes back to the codec.
                     byte[] pcm = new byte[info.size];
                     buffer.get(pcm);
                     ((Buffer) buffer).clear();
                     track.write(pcm, 0, info.size);
                     codec.releaseOutputBuffer(outputIndex, false);
                  }

                  // End of stream: stop when no loops remain, otherwise rewind and decode again.
                  if (inputDone != 0 && (info.flags & 4) != 0) {
                     // info keeps the flags of the last buffer dequeued, so this fires once input
                     // is done and that buffer carried flag 4. With loopCount 2 the first end
                     // leaves 1 and rewinds, the second leaves 0 and stops, so the source plays
                     // twice; with 0 it plays once.
                     if (--player.loopCount <= 0) {
                        AppUtils.unscramble("Al.oePAliraaimPenrydyu");
                        AppUtils.unscramble("deiondhifsc e");
                        player.releaseResources();
                        break;
                     }

                     AppUtils.unscramble("Al.oePAliraaimPenrydyu");
                     AppUtils.unscramble("ReSo loh,i odl-L pacnp yoap>eOgE");
                     // Seeks back to the start and flushes the codec so no data from the previous
                     // pass remains; resetting inputDone resumes feeding.
                     extractor.seekTo(0L, 2);
                     codec.flush();
                     inputDone = 0;
                  }
               }

               // Reached when stopRequested ends the loop or after the final break; after the
               // break the fields are already null, so this call only clears started again.
               player.releaseResources();
               return;
            }

            player.releaseResources();
            AppUtils.unscramble("Al.oePAliraaimPenrydyu");
            AppUtils.unscramble("ia kliicu riu natatofedr");
         }
      }
   }

   /**
    * Resets both flags, then, only if ConfigHolder.Checker.check accepts the worker and name,
    * marks the player started and posts decodeLoop; with a null handler nothing is posted though
    * started stays true.
    */
   public final void start(final DataSource source) {
      this.stopRequested = false;
      this.pendingRelease = false;
      String name = AppUtils.unscramble("aa_a_tnidomeridhu");
      if (ConfigHolder.Checker.check(this.worker, name)) {
         // A loop already running on the worker sees this flag and exits; handler tasks run one at
         // a time, so the new task starts only after it returns and then clears the flag again.
         if (this.started) {
            this.stopRequested = true;
         }

         this.started = true;
         Handler h = this.worker.handler;
         if (h != null) {
            h.post(new Runnable() {
               @Override
               public final void run() {
                  AudioPlayer player = AudioPlayer.this;
                  player.stopRequested = false;
                  try {
                     AudioPlayer.decodeLoop(player, source);
                  } catch (Throwable e) {
                     AppUtils.unscramble("Al.oePAliraaimPenrydyu");
                     AppUtils.unscramble("A p=eiitonecodxu");
                     e.toString();
                     player.releaseResources();
                  }

               }
            });
         }
      }

   }

   /**
    * Does nothing unless config.buffering is set; otherwise drops queued tasks, lets the thread
    * quit after its current message and clears the thread field, leaving the handler reference in
    * place.
    */
   public final void releaseWorker() {
      if (this.config.buffering) {
         AppUtils.unscramble("Al.oePAliraaimPenrydyu");
         AppUtils.unscramble("doetrrdhTasye");
         HandlerThread t = this.worker.thread;
         Handler h = this.worker.handler;
         if (h != null) {
            h.removeCallbacksAndMessages(null);
         }

         if (t != null) {
            t.quitSafely();
         }

         this.worker.thread = null;
      }

   }

   /**
    * Each field is nulled after release, so a second call does nothing. A throw from codec stop is
    * logged and release continues; a throw at any other step skips the remaining steps, but
    * started is still cleared.
    */
   public final void releaseResources() {
      try {
         MediaCodec codec = this.codec;
         if (codec != null) {
            try {
               codec.stop();
            } catch (IllegalStateException e) {
               e.toString();
            }
            codec.release();
         }

         this.codec = null;
         MediaExtractor ext = this.extractor;
         if (ext != null) {
            ext.release();
         }

         this.extractor = null;
         AudioTrack audioTrack = this.track;
         if (audioTrack != null) {
            audioTrack.pause();
            audioTrack.flush();
            audioTrack.stop();
            audioTrack.release();
         }

         this.track = null;
      } catch (Throwable e) {
         AppUtils.unscramble("Al.oePAliraaimPenrydyu");
         AppUtils.unscramble("rscoexnetaiele p=e");
         e.toString();
      }

      // Cleared even when a release step threw, so a later start does not treat the player as
      // still running a loop.
      this.started = false;
      if (this.pendingRelease) {
         this.releaseWorker();
      }

   }

}
