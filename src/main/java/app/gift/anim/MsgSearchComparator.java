/*
 * One comparator with two modes chosen by variant. With 0, target is a two-argument function and
 * its Number result is returned as an int. Any other value treats target as a MsgSearchOption and
 * hands both IMMessage arguments to MsgDBHelperB.y.
 */
package app.gift.anim;

import com.normetra.lib.gift.view.LiveRoomGiftStreamerLayout;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MsgSearchOption;
import com.netease.nimlib.session.MsgDBHelperB;

import java.util.Comparator;


public final class MsgSearchComparator implements Comparator {
    public final int variant;
    public final Object target;

    /**
     * variant must match the type of target; a mismatch throws ClassCastException on the first
     * compare.
     */
    public MsgSearchComparator(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        switch (this.variant) {
            case 0:
                kotlin.jvm.functions.Function2 function2 = (kotlin.jvm.functions.Function2) this.target;
                int baseIndex = LiveRoomGiftStreamerLayout.baseIndex;
                return ((Number) function2.invoke(first, second)).intValue();
            default:
                return MsgDBHelperB.y((MsgSearchOption) this.target, (IMMessage) first, (IMMessage) second);
        }
    }
}
