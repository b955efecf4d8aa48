package app.result2;

import android.media.MediaExtractor;
import android.media.MediaFormat;

import app.audio2.ArrivalLatch;
import app.audio2.Timestamp;
import app.codes.ResultCode;
import app.model8.IntTriple;
import app.offline.resource.OfflineResourceWorker;
import app.state2.Format2;
import app.state2.FormatMatcher;
import app.state2.PackedResult;
import audio.AudioConfig;
import contracts.BufferSource;
import contracts.ConnectStatus;
import contracts.FrameInfo;
import contracts.Pin;
import results.TypeCodeRegistry;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Vector;

/**
 * The export's source (MediaExportJob): a MediaExtractor over the file at sourcePath. prepare
 * opens it and makes one output pin per offered track (the compressed samples, BINARY_DATA, with
 * the track's MediaFormat as extra data); while running, its own thread reads the samples in file
 * order and hands each to the pin of its track, at its time, waiting while downstream holds every
 * buffer. At the end of the file each stream is ended when endAtFileEnd is set.
 */
public final class CodecResult extends CodecBase {
    public String sourcePath;
    public final boolean endAtFileEnd;
    public final Mode mode;
    public MediaExtractor extractor;
    public final Vector<SourceOutput> outputs = new Vector<>();
    public volatile boolean running;
    public Thread reader;

    public CodecResult(String name, boolean endAtFileEnd, Mode mode) {
        super(name);
        this.endAtFileEnd = endAtFileEnd;
        this.mode = mode;
    }

    @Override
    public final FrameInfo onPrepare() {
        if (extractor != null) {
            return ResultCode.SUCCESS;
        }
        MediaExtractor opened = new MediaExtractor();
        try {
            opened.setDataSource(sourcePath);
        } catch (Exception e) {
            OfflineResourceWorker.logError(name, String.valueOf(e.getMessage()));
            opened.release();
            return SourceError.OPEN_FAILED;
        }
        extractor = opened;
        formats.clear();
        outputs.clear();
        // The video tracks come first: the graph links a node's first free output first.
        for (int pass = 0; pass < 2; pass++) {
            for (int track = 0; track < opened.getTrackCount(); track++) {
                MediaFormat format = opened.getTrackFormat(track);
                boolean video = format.containsKey(MediaFormat.KEY_WIDTH) && format.containsKey(MediaFormat.KEY_HEIGHT);
                boolean audio = !video && format.containsKey(MediaFormat.KEY_SAMPLE_RATE) && format.containsKey(MediaFormat.KEY_CHANNEL_COUNT);
                boolean offered = pass == 0 ? video && mode != Mode.AUDIO : audio && mode != Mode.VIDEO;
                if (offered) {
                    opened.selectTrack(track);
                    formats.add(format);
                    outputs.add(new SourceOutput(this, outputs.size(), track, format, video));
                }
            }
        }
        return ResultCode.SUCCESS;
    }

    @Override
    public final FrameInfo onStart(ArrivalLatch latch) {
        running = true;
        reader = new Thread(this::readSamples, name);
        reader.start();
        latch.arrive(this);
        return ResultCode.SUCCESS;
    }

    @Override
    public final FrameInfo onStop(ArrivalLatch latch) {
        running = false;
        Thread thread = reader;
        if (thread != null && thread != Thread.currentThread()) {
            try {
                thread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        reader = null;
        latch.arrive(this);
        return ResultCode.SUCCESS;
    }

    @Override
    public final FrameInfo onRelease() {
        if (extractor != null) {
            extractor.release();
            extractor = null;
        }
        return ResultCode.SUCCESS;
    }

    /** The reader thread: one sample at a time, to the pin of its track, until stopped or the file ends. */
    final void readSamples() {
        MediaExtractor source = extractor;
        while (running && source != null) {
            int track = source.getSampleTrackIndex();
            if (track < 0) {
                if (endAtFileEnd) {
                    for (SourceOutput output : outputs) {
                        output.propagateEnd();
                    }
                }
                return;
            }
            SourceOutput output = null;
            for (SourceOutput candidate : outputs) {
                if (candidate.track == track) {
                    output = candidate;
                }
            }
            if (output == null || !output.isConnected()) {
                source.advance();
                continue;
            }
            BufferSource buffer = output.allocator.get();
            if (buffer == null) {
                // Downstream holds every buffer: wait for one to come back.
                try {
                    Thread.sleep(2L);
                } catch (InterruptedException e) {
                    return;
                }
                continue;
            }
            ByteBuffer data = buffer.getBuffer();
            ((Buffer) data).clear();
            int size;
            try {
                size = source.readSampleData(data, 0);
            } catch (IllegalArgumentException e) {
                // The sample is larger than the buffer: it is skipped.
                OfflineResourceWorker.logError(name, String.valueOf(e.getMessage()));
                size = 0;
            }
            if (size <= 0) {
                buffer.release();
                source.advance();
                continue;
            }
            ((Buffer) data).position(0);
            ((Buffer) data).limit(size);
            buffer.setIndex(size);
            buffer.seek(new Timestamp(source.getSampleTime() * 1000L));
            output.port.getConnected().pushBuffer(buffer);
            source.advance();
        }
    }

    @Override
    public final Vector<InputPad> getInputPads() {
        return new Vector<>();
    }

    @Override
    public final Vector<OutputPad> getOutputPads() {
        return new Vector<OutputPad>(outputs);
    }

    @Override
    public final Pin getPin(int index) {
        return index >= 0 && index < outputs.size() ? outputs.get(index) : null;
    }

    @Override
    public final int getInputCount() {
        return outputs.size();
    }

    public static final class SourceError extends PackedResult {
        public static final SourceError OPEN_FAILED = new SourceError(ResultCode.DEVICE_ERROR, (short) 1);

        public SourceError(ResultCode code, short detail) {
            super(code, TypeCodeRegistry.instance.idOf(CodecResult.class.getName()), detail, (short) 0);
        }
    }

    /** One track's compressed samples, offered with the track's MediaFormat. */
    public static final class SourceOutput extends OutputPad {
        public final CodecResult owner;
        public final int track;
        public final Format2 format;

        public SourceOutput(CodecResult owner, int index, int track, MediaFormat mediaFormat, boolean video) {
            super(owner, index);
            this.owner = owner;
            this.track = track;
            if (video) {
                int rotation = mediaFormat.containsKey(MediaFormat.KEY_ROTATION) ? mediaFormat.getInteger(MediaFormat.KEY_ROTATION) : 0;
                IntTriple size = new IntTriple(mediaFormat.getInteger(MediaFormat.KEY_WIDTH),
                        mediaFormat.getInteger(MediaFormat.KEY_HEIGHT), rotation);
                format = new Format2(Format2.MediaType2.VIDEO, Format2.DataKind.BINARY_DATA, new AudioConfig(), size, mediaFormat);
            } else {
                AudioConfig config = new AudioConfig(AudioConfig.Encoding.PCM_16_BIT,
                        mediaFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE), mediaFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT));
                format = new Format2(Format2.MediaType2.AUDIO, Format2.DataKind.BINARY_DATA, config, null, mediaFormat);
            }
        }

        @Override
        public final Vector<Format2> getPreferredFormats() {
            Vector<Format2> formats = new Vector<>();
            formats.add(format);
            return formats;
        }

        @Override
        public final int getAlignment() {
            return 1;
        }

        @Override
        public final ConnectStatus checkPeerFormat(Format2 format) {
            return ConnectStatus.fromMatch(FormatMatcher.matchAny(format, getPreferredFormats()));
        }

        /** Samples in flight per track. */
        @Override
        public final int getBufferSize(Format2 format) {
            return 10;
        }
    }
}
