/*
 * Wraps a width and height as a Size and keeps its longer and shorter sides, so 1080x1920 and
 * 1920x1080 both give longSide 1920 and shortSide 1080; toString prints the long side, then x,
 * then the short side.
 */
package app.camera2;

import android.util.Size;

import app.format.IntCharAppender;
import app.util3.AppUtils;

public final class Resolution {
    public final int longSide;
    public final int shortSide;
    public final Size size;

    public Resolution(int i, int i2) {
        this.size = new Size(i, i2);
        this.longSide = Math.max(this.size.getWidth(), this.size.getHeight());
        this.shortSide = Math.min(this.size.getWidth(), this.size.getHeight());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(AppUtils.unscramble("SSmztri(ae"));
        sb.append(this.longSide);
        sb.append('x');
        return IntCharAppender.appendAndBuild(sb, this.shortSide, ')');
    }
}
