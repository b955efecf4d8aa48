package app.ninepatch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Turns a plain bitmap (a downloaded bubble frame) into a nine-patch that keeps its corners and
 * stretches through its middle row and column, so the frame grows with the message.
 */
public final class NinePatchFactory {
    /** The chunk's "no colour" hint: each of the nine regions is drawn from the bitmap. */
    private static final int NO_COLOR = 0x00000001;

    private NinePatchFactory() {
    }

    public static NinePatchDrawable create(Context context, Bitmap bitmap) {
        int midX = bitmap.getWidth() / 2;
        int midY = bitmap.getHeight() / 2;
        // The chunk layout the framework reads (Res_png_9patch): flag, two x and two y divisions,
        // nine regions; two offsets it ignores; the padding; a third ignored offset; the divisions;
        // one colour hint per region.
        ByteBuffer chunk = ByteBuffer.allocate(84).order(ByteOrder.nativeOrder());
        chunk.put((byte) 1).put((byte) 2).put((byte) 2).put((byte) 9);
        chunk.putInt(0).putInt(0);
        chunk.putInt(0).putInt(0).putInt(0).putInt(0);
        chunk.putInt(0);
        chunk.putInt(midX).putInt(midX + 1);
        chunk.putInt(midY).putInt(midY + 1);
        for (int i = 0; i < 9; i++) {
            chunk.putInt(NO_COLOR);
        }
        return new NinePatchDrawable(context.getResources(), bitmap, chunk.array(), new Rect(), null);
    }
}
