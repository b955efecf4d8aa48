/*
 * Turns stored chat messages into search index records and converts between a session type plus id
 * and the single string key those records use. The key is the numeric session type value, a
 * separator and the session id. buildSessionKey and getSessionKey produce that key, and
 * extractSessionId and parseSessionType split it at the first separator. queryIndexRecords loads
 * messages in a sequence id range through MsgDBHelper, filtered by the same two type tables that
 * isIndexable checks, and maps each message through toIndexRecord. toMsgIndexRecords pairs the
 * resulting records with a search keyword.
 */
package com.netease.nimlib.search.index;

import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;
import com.netease.nimlib.search.model.NIMIndexRecord;
import com.netease.nimlib.session.IMMessageImpl;
import com.netease.nimlib.session.MsgDBHelper;

import app.util3.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class MsgIndexHelper {

    /**
     * 支持直接建立索引参与搜索的消息类型
     */
    private static final int[] supportedMsgTypes = {
            MsgTypeEnum.text.getValue(),
            MsgTypeEnum.custom.getValue()
    };

    /**
     * 支持直接建立索引参与搜索的消息种类(用于从数据库查询数据)
     */
    private static final int[] supportedSessionTypes = {
            SessionTypeEnum.P2P.getValue(),
            SessionTypeEnum.Team.getValue(),
            SessionTypeEnum.SUPER_TEAM.getValue()
    };

    public static String buildSessionKey(SessionTypeEnum sessionTypeEnum, String sessionId) {
        return sessionTypeEnum.getValue() + app.util3.AppUtils.unscramble("_") + sessionId;
    }

    /**
     * For keys built by buildSessionKey the prefix is a numeric type value, so splitting at the
     * first separator returns a session id whole even if the id contains the separator; a key with
     * no separator yields null.
     */
    public static String extractSessionId(String sessionKey) {
        int index = sessionKey.indexOf(AppUtils.unscramble("_"));

        if (index == -1) {
            return null;
        } else {
            try {
                return sessionKey.substring(index + 1);
            } catch (Throwable e) {
                e.printStackTrace();
                LogFacade.logVerbose(AppUtils.unscramble("MdlgHsenreIxpe"),
                        AppUtils.unscramble("gsImeIreedIrr=ioootFcrsMeodeRS Nrd n,") + e.getMessage(), e);
                return null;
            }
        }
    }

    /**
     * 判断是否可以直接建立索引参与搜索
     */
    public static boolean isIndexable(IMMessageImpl impl) {
        int sessionType = impl.getSessionType().getValue();
        // The search leaves i equal to the array length when no entry matched, and that value is
        // the rejection test below.
        int i = 0;
        for (; i < supportedSessionTypes.length; i++) {
            if (supportedSessionTypes[i] == sessionType) {
                break;
            }
        }

        if (i == supportedSessionTypes.length) {
            return false;
        }

        int msgType = impl.getMsgType().getValue();
        for (i = 0; i < supportedMsgTypes.length; i++) {
            if (supportedMsgTypes[i] == msgType) {
                break;
            }
        }

        return i != supportedMsgTypes.length;
    }

    public static String getSessionKey(IMMessageImpl impl) {
        return impl.getSessionType().getValue() + app.util3.AppUtils.unscramble("_") + impl.getSessionId();
    }

    /**
     * Returns null when the key has no separator or its prefix is not an integer; a parse failure
     * is logged and swallowed rather than thrown.
     */
    public static SessionTypeEnum parseSessionType(String sessionKey) {
        int index = sessionKey.indexOf(AppUtils.unscramble("_"));

        if (index == -1) {
            return null;
        } else {
            try {
                return SessionTypeEnum.typeOfValue(Integer.parseInt(sessionKey.substring(0, index)));
            } catch (Throwable e) {
                e.printStackTrace();
                LogFacade.logVerbose(AppUtils.unscramble("MdlgHsenreIxpe"),
                        AppUtils.unscramble("gsTrMre,toFRIoenmorSpereod=Nry eedc iIs") + e.getMessage(), e);
                return null;
            }
        }
    }

    public static NIMIndexRecord toIndexRecord(IMMessageImpl impl) {
        NIMIndexRecord record = new NIMIndexRecord();

        record.type = 65536L;
        record.subtype = impl.getMsgType().getValue();
        record.dataid = impl.getMessageId();
        // The record id is the session key, so all records of one session share it, while dataid
        // identifies the individual message.
        record.id = getSessionKey(impl);
        record.time = impl.getTime();
        record.content = impl.getContent();

        return record;
    }

    public static List<NIMIndexRecord> queryIndexRecords(long betweenId, long equalOrLessThanId) {
        // The same session and message type tables drive this bulk query and isIndexable, so a
        // type added to one table changes both single-message checks and bulk loading.
        List<IMMessageImpl> messages = MsgDBHelper.queryMessageListInSeqIdRange(betweenId, equalOrLessThanId, supportedSessionTypes, supportedMsgTypes);
        // 取不到任何值时，针对上层调用返回null
        List<NIMIndexRecord> result = null;
        if (messages != null && !messages.isEmpty()) {
            for (IMMessageImpl message : messages) {
                if (result == null) {
                    result = new ArrayList<>();
                }
                result.add(toIndexRecord(message));
            }
        }

        return result;
    }

    public static List<MsgIndexRecord> toMsgIndexRecords(List<NIMIndexRecord> records, String keyword) {
        // A null list passes straight through as null, matching the null that queryIndexRecords
        // returns when it finds nothing.
        if (records == null) {
            return null;
        }
        ArrayList<MsgIndexRecord> msgIndexRecords = new ArrayList<>(records.size());
        for (NIMIndexRecord indexRecord : records) {
            MsgIndexRecord msgIndexRecord = new MsgIndexRecord(indexRecord, keyword);
            msgIndexRecords.add(msgIndexRecord);
        }
        return msgIndexRecords;
    }
}
