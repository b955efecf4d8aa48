package app.feedback;

import com.netease.nimlib.biz.e.g.k;
import com.netease.nimlib.push.packet.model.AIProxyPacket;

import java.util.Comparator;

/**
 * Orders AIProxyPacket values by k.y, whatever the kind. Arguments of another type fail the cast.
 */
public final class OrderedComparator implements Comparator {
    public final int kind;

    public OrderedComparator(final int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(final Object o, final Object o2) {
        switch (this.kind) {
            default: {
                return k.y((AIProxyPacket) o, (AIProxyPacket) o2);
            }
        }
    }
}
