/*
 * Opens a WAV file and parses its header into a WavHeader. It then checks the chunk tags and the
 * format code, and from the header derives the decode configuration and timing values. seek needs
 * a successful open first, because it reads header, decodeFormat and totalFrames. Both methods
 * move the shared stream's channel: open leaves it at the start of sample data, and seek moves it
 * within that data. A rejected header comes back as a distinct status code, while I/O failures
 * propagate as IOException.
 */
package app.wav;

import audio.AudioConfig;
import audio.AudioConfig.Encoding;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import app.marker.Marker;

import app.status2.ExtraErrorStatus;

import app.status2.StatusValue;

import app.audio2.AudioTiming;

import app.audio2.Timestamp;

import static logging.AppLog.logError;
import static app.util3.AppUtils.unscramble;

/**
 * this class is used to read a WAV file.
 *
 *
 */
public final class WavReader implements Marker {

    /**
     * this will open a WAV file and fill the necessary data is needed.
     *
     * @param wavFilePath is the path where the WAV currently locates.
     * @return the status of opening this file.
     * @throws IOException when fail to open and read the WAV file.
     */
    public StatusValue open(final String wavFilePath) throws IOException {
        // The stream is stored before any check, so it stays assigned even when open returns an
        // error status.
        file = new FileInputStream(wavFilePath);
        final WavHeader wavHeader = new WavHeader();
        file.getChannel().position(0L);
        // 44 bytes is exactly the fixed fields from the riff tag through the data size; a shorter
        // file leaves header null.
        if (file.available() >= 44) {
            // At most 80 bytes are read, leaving room for an extended format block or an extra
            // chunk; reads past the buffer's limit throw BufferUnderflowException.
            final ByteBuffer headerBuffer = ByteBuffer.allocateDirect(Math.min(80, file.available())).order(ByteOrder.nativeOrder());
            file.getChannel().read(headerBuffer);
            // The channel read advanced the buffer position, so it is rewound to parse from the
            // first header byte.
            headerBuffer.rewind();
            headerBuffer.get(wavHeader.riffTag);
            wavHeader.chunkSize = headerBuffer.getInt();
            headerBuffer.get(wavHeader.waveTag);
            headerBuffer.get(wavHeader.fmtTag);
            wavHeader.fmtSize = headerBuffer.getInt();
            wavHeader.audioFormat = headerBuffer.getShort();
            wavHeader.channelCount = headerBuffer.getShort();
            wavHeader.sampleRate = headerBuffer.getInt();
            wavHeader.byteRate = headerBuffer.getInt();
            wavHeader.blockAlign = headerBuffer.getShort();
            wavHeader.bitsPerSample = headerBuffer.getShort();
            // A format chunk longer than 16 bytes carries a 16-bit extra size whose bytes are
            // skipped. For example, fmtSize 18 with extraSize 0 only consumes that field, moving
            // from offset 36 to 38.
            if (wavHeader.fmtSize > 16) {
                final short extraSize = headerBuffer.getShort();
                headerBuffer.position(headerBuffer.position() + extraSize);
            }
            // These four bytes are either the data tag or an optional chunk. On a match, that
            // chunk's 32-bit size is read and its body is skipped before the data tag is read;
            // otherwise the bytes are copied into dataTag.
            final byte[] testTag = new byte[4];
            headerBuffer.get(testTag);
            if (new String(testTag, StandardCharsets.UTF_8).equals(unscramble("fact"))) {
                final int factSize = headerBuffer.getInt();
                headerBuffer.position(headerBuffer.position() + factSize);
                headerBuffer.get(wavHeader.dataTag);
            } else {
                System.arraycopy(testTag, 0, wavHeader.dataTag, 0, 4);
            }
            wavHeader.dataSize = headerBuffer.getInt();
            // The buffer was filled from file position 0, so its position now equals the first
            // sample's file offset; a plain 16-byte format chunk gives 36 + 4 + 4 = 44.
            wavHeader.dataOffset = headerBuffer.position();
            file.getChannel().position(wavHeader.dataOffset);
            // A header with nothing after it is treated like an unreadable one.
            if (file.available() <= 0) {
                this.header = null;
            } else {
                this.header = wavHeader;
            }
        } else {
            this.header = null;
        }

        if (header == null) {
            logError(unscramble("WavreaedR"), unscramble("FLH_TeeLGO s NSi EH EOiTf_lTI=_RzO") + file.available());
            return ExtraErrorStatus.EXTRA_FIRST;
        } else {
            // The tag checks run in field order and then the format code is checked; the first
            // mismatch decides which status is returned.
            StatusValue status = StatusValue.SUCCESS;
            if (!new String(header.riffTag).equals(unscramble("RIFF"))) {
                status = ExtraErrorStatus.EXTRA_SECOND;
            } else if (!new String(header.waveTag).equals(unscramble("WAVE"))) {
                status = ExtraErrorStatus.EXTRA_THIRD;
            } else if (!new String(header.fmtTag).equals(unscramble("fmt "))) {
                status = ExtraErrorStatus.EXTRA_FOURTH;
            } else if (!new String(header.dataTag).equals(unscramble("data"))) {
                status = ExtraErrorStatus.EXTRA_FIFTH;
            } else {
                final short pcm = Format.WAVE_FORMAT_PCM.code();
                final short ieeeFloat = Format.WAVE_FORMAT_IEEE_FLOAT.code();
                if (header.audioFormat != pcm && header.audioFormat != ieeeFloat) {
                    status = ExtraErrorStatus.EXTRA_SIXTH;
                }
            }
            if (!status.isSuccess()) {
                return status;
            }
        }
        // The parsed header is logged on success too.
        logError(unscramble("WavreaedR"), header .toString());
        // The data chunk's byte count is used as is, and seek caps positions at it.
        totalFrames = header.dataSize;
        decodeFormat.sampleRate = header.sampleRate;
        decodeFormat.channelCount = header.channelCount;
        // Bit depth picks the encoding. 32-bit samples map to float only with the IEEE float code,
        // and any other depth leaves encoding null.
        decodeFormat.encoding = switch (header.bitsPerSample) {
            case 8 -> Encoding.PCM_8_BIT;
            case 16 -> Encoding.PCM_16_BIT;
            case 24 -> Encoding.PCM_24_BIT;
            case 32 -> {
                if (header.audioFormat == Format.WAVE_FORMAT_IEEE_FLOAT.code()) {
                    yield Encoding.PCM_FLOAT;
                } else {
                    yield Encoding.PCM_32_BIT;
                }
            }
            default -> null;
        };
        // frameBuffer's value after fillBuffer becomes timeBase, and the playback and loop
        // positions restart at the zero timestamp's value.
        AudioTiming.fillBuffer(totalFrames, decodeFormat, frameBuffer);
        timeBase.value = frameBuffer.value;
        playbackPosition.value = new Timestamp(0L).value;
        loopStart.value = new Timestamp(0L).value;

        return StatusValue.SUCCESS;
    }

    /**
     * this will change the position of what to be decoded.
     *
     * @param timestamp is the position where to read from the WAV file.
     * @return whether seeking the timestamp was successful.
     * @throws IOException when status to get the file current channel fails.
     */
    public boolean seek(final Timestamp timestamp) throws IOException {
        // The timestamp is taken relative to a zero Timestamp, passed through framesAvailable,
        // capped at totalFrames and added to dataOffset. For example, with dataOffset 44 and a
        // capped value of 1000, the channel moves to byte 1044.
        frameBuffer.value = timestamp.value - new Timestamp(0L).value;
        final long framesAvailable = AudioTiming.framesAvailable(frameBuffer, decodeFormat);
        final long framePosition = Math.min(framesAvailable, totalFrames);
        final long bytePosition = framePosition + header.dataOffset;
        file.getChannel().position(bytePosition);
        // The position is rebuilt from the distance actually moved, so a capped seek reports the
        // capped position rather than the requested one.
        playbackPosition.value = 0L;
        AudioTiming.fillBuffer((int) (bytePosition - header.dataOffset), decodeFormat, frameBuffer);
        playbackPosition.add(frameBuffer);

        // Failures surface only as exceptions.
        return true;
    }


    public final AudioConfig decodeFormat = new AudioConfig();
    public final Timestamp playbackPosition = new Timestamp(0L);
    public final Timestamp loopStart = new Timestamp(0L);
    public final Timestamp frameBuffer = new Timestamp(0L);
    public final Timestamp timeBase = new Timestamp(0L);
    public int totalFrames = 0;

    /**
     * Both stay null until open assigns them, and header stays null after a short or empty file.
     */
    public FileInputStream file = null;
    public WavHeader header = null;
}
