package app.feedback;

import com.netease.nimlib.ai.a_2;
import com.netease.nimlib.ai.request.b;
import com.netease.nimlib.biz.list.k;
import com.netease.nimlib.push.packet.b.c_2;

import java.util.Comparator;

/**
 * Picks one of three orderings by kind: 0 for ContactRequest, 1 for b values, any other kind for
 * c_2 values. Arguments of another type fail the cast.
 */
public final class OrderedComparator implements Comparator {
    public final int kind;

    public OrderedComparator(final int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(final Object o, final Object o2) {
        switch (this.kind) {
            case 0: {
                final ContactRequest contactRequest = (ContactRequest)o;
                final ContactRequest contactRequest2 = (ContactRequest)o2;
                // Touches both arguments so that a null one throws, even though the result ignores
                // them.
                contactRequest2.getClass();
                contactRequest.getClass();
                // Requests of this kind always compare as equal.
                return 0;
            }
            case 1: {
                return a_2.y((b) o, (b) o2);
            }
            default: {
                return k.y((c_2) o, (c_2) o2);
            }
        }
    }
}
