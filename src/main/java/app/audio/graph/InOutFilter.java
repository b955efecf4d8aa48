package app.audio.graph;

import contracts.Pin;

import java.util.Vector;

/**
 * A filter with one input pad (pin 0) and one output pad (pin 1): the pad lists and the pins of
 * AudioDecodeFilter, FallbackFilter, RangeFilter, SampleFormatConverter, AudioTimingFilter and
 * SurfaceSink.
 */
public abstract class InOutFilter extends AudioFilter {

    public InOutFilter(String name) {
        super(name);
    }

    protected abstract InputPad inputPad();

    protected abstract OutputPad outputPad();

    @Override
    public final Vector<InputPad> getInputPads() {
        Vector<InputPad> pads = new Vector<>();
        pads.add(inputPad());
        return pads;
    }

    @Override
    public final Vector<OutputPad> getOutputPads() {
        Vector<OutputPad> pads = new Vector<>();
        pads.add(outputPad());
        return pads;
    }

    @Override
    public final Pin getPin(int index) {
        if (index == 0) {
            return inputPad();
        }
        return index == 1 ? outputPad() : null;
    }

    @Override
    public final int getInputCount() {
        return 2;
    }
}
