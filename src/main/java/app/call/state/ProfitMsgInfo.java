/*
 * Value object around one boolean show flag, compared and hashed by that flag. Equal flags mean
 * equal instances.
 */
package app.call.state;

import app.util3.AppUtils;

public final class ProfitMsgInfo {
    public final boolean show;

    public ProfitMsgInfo(boolean show) {
        this.show = show;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ProfitMsgInfo)) return false;
        ProfitMsgInfo that = (ProfitMsgInfo) other;
        return show == that.show;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        return Boolean.hashCode(show);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // AppUtils.unscramble supplies the label each call, then the flag and a closing
        // parenthesis are appended.
        sb.append(AppUtils.unscramble("MRdunSRdaSEit=ct(edttcevroseeiasatrro"));
        sb.append(show);
        sb.append(')');
        return sb.toString();
    }
}
