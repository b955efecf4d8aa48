/*
 * Comparator whose behaviour is chosen by the type given at construction. Type 0 orders chat
 * messages, type 1 orders media folders, and any other value hands both arguments to a library
 * comparison.
 */
package app.chat.session2;

import android.net.Uri;

import folders.FolderFinder;
import app.gift.attachment.MessageStatus;
import app.gift.attachment.MessageStatusAttachment;
import app.gift.attachment.RevokedAttachment;

import com.luck.picture.lib.entity.LocalMediaFolder;
import com.netease.nimlib.ai.a_2;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Comparator;

public final class SortComparator implements Comparator {
    /**
     * Selects the comparison branch and stays fixed for the comparator's lifetime.
     */
    public final int type;

    public SortComparator(int id) {
        this.type = id;
    }

    @Override
    public final int compare(Object a, Object b) {
        int i = this.type;
        switch (i) {
            case 0:
                IMMessage nimMessage1 = (IMMessage) a;
                IMMessage nimMessage2 = (IMMessage) b;
                int i2 = ChatFragment.STATE_FLAG;

                MsgAttachment msgAttachment1 = nimMessage1.getAttachment();
                MsgAttachment msgAttachment2 = nimMessage2.getAttachment();

                // An active-status first message sorts after the other, and this check comes
                // before every other rule. a is tested first, so when both messages are active the
                // result is 1.
                if (msgAttachment1 instanceof MessageStatusAttachment && ((MessageStatusAttachment) msgAttachment1).getStatus() == MessageStatus.Active) {
                    return 1;
                }
                else if (!(msgAttachment2 instanceof MessageStatusAttachment) || ((MessageStatusAttachment) msgAttachment2).getStatus() != MessageStatus.Active) {
                    // Revoked messages sort before non-revoked ones. Time order decides only when
                    // neither message is revoked.
                    if (msgAttachment1 instanceof RevokedAttachment) {
                        return -1;
                    }
                    else if (msgAttachment2 instanceof RevokedAttachment) {
                        return 1;
                    }
                    else {
                        // The long difference is compared to zero, not cast to int, so large gaps
                        // keep their sign. For example, times 5000 and 2000 give 3000, which
                        // returns 1.
                        long msgTimeDiff = nimMessage1.getTime() - nimMessage2.getTime();
                        if (msgTimeDiff == 0L) {
                            return 0;
                        } else if (msgTimeDiff >= 0L) {
                            return 1;
                        }
                        else {
                            return -1;
                        }
                    }
                }
                else {
                    return -1;
                }

            case 1:
                LocalMediaFolder mediaFolder1;
                LocalMediaFolder mediaFolder2;
                mediaFolder1 = (LocalMediaFolder) a;
                mediaFolder2 = (LocalMediaFolder) b;

                Uri uri = FolderFinder.filesUri;
                Object firstImagePath1 = mediaFolder1.aZ();
                Object firstImagePath2 = mediaFolder2.aZ();
                // When both aZ results are non-null, folders are ordered by eI descending. For
                // example, 3 against 10 gives Integer.compare(10, 3) = 1, so the 10 folder sorts
                // first. Otherwise they compare as equal.
                if (firstImagePath1 != null && firstImagePath2 != null) {
                    int imageNum1 = mediaFolder1.eI();
                    int imageNum2 = mediaFolder2.eI();
                    return Integer.compare(imageNum2,imageNum1);
                }
                else return 0;
            default:
                com.netease.nimlib.a.c.b req1 = (com.netease.nimlib.a.c.b) a;
                com.netease.nimlib.a.c.b req2 = (com.netease.nimlib.a.c.b) b;
                // Any other type value passes both arguments to a_2.ab unchanged.
                return a_2.ab(req1, req2);
        }
    }
}
