/*
 * Orders messages by getTime ascending, mapping the sign of the time difference to -1, 0 or 1;
 * equal times tie.
 */
package app.im.compare;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Comparator;

/**
 * Chat record sort comparator
 */
public final class MessageTimeComparator implements Comparator<IMMessage> {
    @Override
    public final int compare(IMMessage msg1, IMMessage msg2) {
        long time = msg1.getTime() - msg2.getTime();
        return time == 0 ? 0 : (time < 0 ? -1 : 1);
    }
}
