/*
 * Holds the parsed fields of a WAV file header: four 4-byte chunk tags, the size and format values
 * of the RIFF and format chunks, the data chunk size, and the file offset where sample data
 * begins. The fields are public and mutable, and WavReader fills them in place while parsing.
 * toString renders them all on one line for logging.
 */
package app.wav;

import app.marker.Marker;

import static app.strings.CharAppender.appendIntAndChar;
import static app.text.IntAppender.appendIntAndText;
import static java.nio.charset.StandardCharsets.UTF_8;
import static app.camera.dispatch.FieldAppender.appendLongAndText;
import static app.text.StringFieldAppender.appendStringAndText;
import static app.util3.AppUtils.unscramble;

/**
 * <p>
 * this class contain a representation of the header  of a WAV file.
 */
public final class WavHeader implements Marker {

    /**
     * Appends the fields in declaration order, each followed by the label text for the next one,
     * and ends with dataSize; the last helper call both appends it and produces the returned
     * string.
     */
    @Override
    public String toString() {
        StringBuilder out = new StringBuilder();
        out.append(unscramble("WamTvrFHR={aFedIgea"));
        // The tags are decoded as UTF-8, so non-text bytes from a malformed file still give a
        // string, with replacement characters where needed.
        appendStringAndText(out, new String(riffTag, UTF_8), ",Fgme nI=hRLtF");
        out.append(chunkSize);
        out.append(unscramble(",r aoFm=mt"));
        out.append(new String(waveTag, UTF_8));
        out.append(unscramble(",raFTo=tagmm "));
        appendStringAndText(out, new String(fmtTag, UTF_8), ",re=mgFnohLttma ");
        appendIntAndText(out, fmtSize, ",romt Co=eFadm");
        appendIntAndText(out, audioFormat, ",aNrhu e=lCebmnmn");
        appendIntAndText(out, channelCount, ",mame Ra=eSltp");
        appendIntAndText(out, sampleRate, ",tSdye e=rBnomPce");
        appendIntAndText(out, byteRate, ",oimA ll=nBkgc");
        appendIntAndText(out, blockAlign, ",tSeia e=rBlpmPms");
        out.append(bitsPerSample);
        out.append(unscramble(",t=amga aTD"));
        appendStringAndText(out, new String(dataTag, UTF_8), ",ti=aiDtansoomP ");
        appendLongAndText(out, dataOffset, ",tgme na=hDLta");
        return appendIntAndChar(out, dataSize, '}');
    }

    /**
     * Each tag is exactly four bytes because ByteBuffer.get(byte[]) copies as many bytes as the
     * array holds.
     */
    public final byte[] riffTag = new byte[4];
    public final byte[] waveTag = new byte[4];
    public final byte[] fmtTag = new byte[4];
    public final byte[] dataTag = new byte[4];

    /**
     * Field widths follow the header: int for the 32-bit fields and short for the 16-bit ones.
     */
    public int chunkSize;
    public int fmtSize;
    public short audioFormat;
    public short channelCount;
    public int sampleRate;
    public int byteRate;
    public short blockAlign;
    public short bitsPerSample;
    public int dataSize;

    /**
     * Holds a long so that it can be passed straight to FileChannel.position.
     */
    public long dataOffset;
}
