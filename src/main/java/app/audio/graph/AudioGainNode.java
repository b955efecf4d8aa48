/*
 * Scales the samples of PCM audio buffers by a gain factor inside a filter-graph node. process
 * reads the volatile gain once per buffer, returns early when no scaling is needed, and otherwise
 * picks the modifier routine that matches the buffer's encoding. The format checker accepts only
 * audio PCM data in 16-bit or float encoding, the same two encodings process can scale. The output
 * port offers one format built from a new AudioConfig filled from the connected input's config, so
 * scaling never changes the stream format.
 */
package app.audio.graph;

import app.offline.resource.OfflineResourceWorker;
import app.state2.Format2;
import app.state2.PackedResult;
import app.util3.AppUtils;
import audio.AudioConfig;
import com.sydatro.Infrastructure.media.core.engine.media.audio.utils.AudioAmplitudeModifier;
import contracts.BufferSource;
import contracts.ConnectStatus;
import contracts.FrameInfo;
import typecodes.ResultCode;
import results.TypeCodeRegistry;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Vector;

public final class AudioGainNode extends BaseMessage {
   /**
    * Volatile, so a value set from another thread is seen by the next process call. process copies
    * it into a local, so one buffer is scaled by a single value.
    */
   public volatile float gain = -1.0F;
   public final AudioAmplitudeModifier modifier = new AudioAmplitudeModifier();

   public AudioGainNode(String name) {
      super(name, FilterNode.Direction.UP_STREAM);
   }

   @Override
   public final FrameInfo process(BufferSource source) {
      ByteBuffer buffer = source.getBuffer();
      ((Buffer) buffer).rewind();
      // A gain of exactly 1 or a negative (unset) gain leaves the samples untouched
      float gain = this.gain;
      // The negated comparison is also true for NaN, so a NaN gain passes the buffer through
      // unchanged. For example, a gain of 0.5 on PCM_16_BIT data goes to modifyInt16ByteBuffer.
      if (gain == 1.0F || !(gain >= 0.0F)) {
         return ResultCode.SUCCESS;
      } else {
         boolean modified;
         switch (source.format().audioConfig.encoding) {
         case PCM_16_BIT:
            // source.index() is passed with the buffer to tell the modifier how much of it to
            // process.
            modified = this.modifier.modifyInt16ByteBuffer(buffer, gain, source.index());
            break;
         case PCM_FLOAT:
            modified = this.modifier.modifyFloatByteBuffer(buffer, gain, source.index());
            break;
         default:
            // Encodings other than the two the format checker admits are refused here, not passed
            // through.
            return AudioGainNode.AudioGainError.ERROR;
         }

         // A false return from the modifier becomes this node's own error code rather than a
         // generic failure.
         return (FrameInfo) (modified ? ResultCode.SUCCESS : AudioGainNode.AudioGainError.ERROR);
      }
   }

   @Override
   public final FilterNode.InputPort createFormatChecker() {
      return new AudioFormatChecker(this, 0);
   }

   @Override
   public final FilterNode.OutputPort createOutputPort() {
      return new AudioGainOutput(this);
   }

   public static final class AudioGainError extends PackedResult {
      public static final AudioGainError ERROR;

      static {
         // The packed error reuses CODEC_ERROR's code and adds this node's type id from the
         // registry and error id 1, so callers can tell which node failed.
         long code = ResultCode.CODEC_ERROR.code();
         short typeId = TypeCodeRegistry.instance.idOf(AudioGainNode.class.getName());
         ERROR = new AudioGainError(code, typeId, (short) 1, (short) 0);
      }

      public AudioGainError(long code, short typeId, short errorId, short reserved) {
         super(code, typeId, errorId, reserved);
      }
   }

   public static final class AudioFormatChecker extends BaseMessage.BaseChecker {
      public AudioFormatChecker(FilterNode node, int index) {
         super(node, index);
      }

      @Override
      public final ConnectStatus checkFormat(Format2 format) {
         // Checks go from broad to narrow: media type first, then data kind, then encoding. Each
         // check has its own status, so a refused peer learns which level failed.
         if (format.mediaType != Format2.MediaType2.AUDIO) {
            return ConnectStatus.MAJOR_TYPE_NOT_MATCHED;
         } else if (format.dataKind != Format2.DataKind.PCM_DATA) {
            return ConnectStatus.SUB_TYPE_NOT_MATCHED;
         } else {
            AudioConfig config = format.audioConfig;
            AudioConfig.Encoding encoding = config.encoding;
            if (encoding != AudioConfig.Encoding.PCM_16_BIT && encoding != AudioConfig.Encoding.PCM_FLOAT) {
               // Logs the unsupported encoding's name before refusing the connection.
               OfflineResourceWorker.logError(AppUtils.unscramble("AtoPspeysiieurmflcdMordo"), AppUtils.unscramble("np ep pia=oPeurob tslm tSr") + config.encoding.name());
               return ConnectStatus.BIT_WIDTH_NOT_MATCHED;
            } else {
               return ConnectStatus.CONNECTED_SUCCESS;
            }
         }
      }
   }

   public static final class AudioGainOutput extends BaseMessage.BaseOutputPort {
      public final AudioGainNode owner;

      public AudioGainOutput(AudioGainNode owner) {
         super(owner, 0);
         this.owner = owner;
      }

      @Override
      public final Vector<Format2> getOutputFormats() {
         FilterNode node = this.owner;
         // Returns null while the input is unconnected, because there is no input config to derive
         // an output format from.
         if (!node.inputPort.isConnected()) {
            return null;
         } else {
            AudioConfig source = node.inputPort.format.audioConfig;
            // The output format gets a new AudioConfig filled by AudioConfig.copy, rather than
            // reusing the input's config object.
            AudioConfig copy = new AudioConfig();
            AudioConfig.copy(copy, source);
            Format2 format = new Format2(Format2.MediaType2.AUDIO, Format2.DataKind.PCM_DATA, copy, null);
            Vector<Format2> formats = new Vector<>();
            formats.add(format);
            return formats;
         }
      }
   }
}
