package app.audio.graph;

import app.audio2.Timestamp;
import app.state2.Format2;
import app.state2.FormatMatcher;
import contracts.BufferSource;
import contracts.ConnectStatus;
import contracts.FrameInfo;
import contracts.Pin;

import java.util.Vector;

/**
 * The export's junction before the muxer (MediaExportJob): each encoder takes the first free input
 * and its stream leaves through the output at that input's index, unchanged, in the format the
 * input was linked with. One pair for the video and one for the audio, as the muxer has two
 * inputs. Times and the end of a stream pass on through the same pair only.
 */
public final class MixerFilter extends AudioFilter {
    public static final int PAIRS = 2;
    public final Vector<MixerInput> inputPins = new Vector<>();
    public final Vector<PassOutput> outputPins = new Vector<>();

    public MixerFilter(String name) {
        super(name);
        for (int i = 0; i < PAIRS; i++) {
            inputPins.add(new MixerInput(this, i));
            outputPins.add(new PassOutput(this, i, inputPins.get(i)));
        }
    }

    @Override
    public final Vector<InputPad> getInputPads() {
        return new Vector<InputPad>(inputPins);
    }

    @Override
    public final Vector<OutputPad> getOutputPads() {
        return new Vector<OutputPad>(outputPins);
    }

    /** Inputs first (0 .. PAIRS-1), then the outputs. */
    @Override
    public final Pin getPin(int index) {
        if (index >= 0 && index < PAIRS) {
            return inputPins.get(index);
        }
        return index >= PAIRS && index < 2 * PAIRS ? outputPins.get(index - PAIRS) : null;
    }

    @Override
    public final int getInputCount() {
        return 2 * PAIRS;
    }

    @Override
    public final boolean queueFrame(int index) {
        return outputPins.get(index).propagateEnd();
    }

    @Override
    public final boolean endOfStream(int index, Timestamp time) {
        return outputPins.get(index).port.getConnected().pushTimestamp(time);
    }

    public static final class MixerInput extends InputPad {
        public final MixerFilter owner;

        public MixerInput(MixerFilter owner, int index) {
            super(owner, index);
            this.owner = owner;
        }

        @Override
        public final int getBufferCount() {
            return 10;
        }

        @Override
        public final ConnectStatus matchFormat(Format2 format) {
            return ConnectStatus.CONNECTED_SUCCESS;
        }

        @Override
        public final FrameInfo renderBuffer(BufferSource buffer) {
            return owner.outputPins.get(index).port.getConnected().pushBuffer(buffer);
        }
    }
}
