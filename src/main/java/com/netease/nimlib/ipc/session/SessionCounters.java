/*
 * Holds a snapshot of session counters and times that load fills from SessionStatsSource, and
 * turns it into a JSON string and back. toJson writes each field under a key produced by
 * AppUtils.decode, and fromJson reads the same key literals back with optLong, so a string made by
 * toJson restores every field. toString builds a brace-closed label and value text through
 * FieldAppender and MapAppender. Instances share no state: each one holds only what its last load
 * or parse gave it.
 */
package com.netease.nimlib.ipc.session;

import app.camera.dispatch.FieldAppender;

import collections.MapAppender;

import android.text.TextUtils;

import com.netease.nimlib.NimClient;
import com.netease.nimlib.biz.SessionStatsSource;

import app.util3.AppUtils;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Every field is a primitive long that starts at 0, so default Java serialization carries the
 * whole snapshot.
 */
public class SessionCounters implements Serializable {

    private long ackTime = 0;

    private long pendingCount = 0;

    private long unreadCount = 0;

    private long mutedCount = 0;

    private long legacyCount = 0;

    private long sessionCount = 0;

    private long topSessionCount = 0;

    private long stickCount = 0;

    private long archivedCount = 0;

    private long starredCount = 0;

    private long deletedCount = 0;

    private long remoteCount = 0;

    private long draftCount = 0;

    /**
     * load refreshes this only while sessionReadAck is on; otherwise it keeps whatever it held
     * before.
     */
    private long readAckCount = 0;

    private long mentionCount = 0;

    private long atMeCount = 0;

    private long placeholderCount = 0;

    private long msgCount = 0;

    private long messageCount = 0;

    private long lastSyncTime = 0;

    private long historyCount = 0;

    private long readAckTime = 0;

    private long groupCount = 0;

    /**
     * load refreshes this only while notifyStickTopSession is on.
     */
    private long stickTopTime = 0;

    private long hiddenCount = 0;

    private long pinCount = 0;

    private long blockedCount = 0;

    /**
     * Overwrites the fields one by one without locking, so a thread reading getters during load
     * can see some new and some old values.
     */
    public void load() {
        this.ackTime = SessionStatsSource.getAckTime();
        // pendingCount, legacyCount and placeholderCount are set to 0 on every load rather than
        // read from the source, so after load their getters return 0 even if fromJson had parsed
        // other values.
        this.pendingCount = 0L;
        this.unreadCount = SessionStatsSource.getUnreadCount();
        this.mutedCount = SessionStatsSource.getMutedCount();
        this.legacyCount = 0L;
        this.sessionCount = SessionStatsSource.getSessionCount();
        this.topSessionCount = SessionStatsSource.getTopSessionCount();
        this.stickCount = SessionStatsSource.getStickCount();
        this.archivedCount = SessionStatsSource.getArchivedCount();
        this.starredCount = SessionStatsSource.getStarredCount();
        this.deletedCount = SessionStatsSource.getDeletedCount();
        this.remoteCount = SessionStatsSource.getRemoteCount();
        this.draftCount = SessionStatsSource.getDraftCount();
        // When sessionReadAck is false the field is left alone: a new instance keeps 0, while one
        // built by fromJson keeps its parsed value. For example, if fromJson set readAckCount to 5
        // and the option is off, it stays 5 after load.
        if (NimClient.getOptions().sessionReadAck) {
            this.readAckCount = SessionStatsSource.getReadAckCount();
        }
        this.mentionCount = SessionStatsSource.getMentionCount();
        this.atMeCount = SessionStatsSource.getAtMeCount();
        this.placeholderCount = 0L;
        this.msgCount = SessionStatsSource.getMsgCount();
        this.messageCount = SessionStatsSource.getMessageCount();
        this.lastSyncTime = SessionStatsSource.getSyncTime();
        this.historyCount = SessionStatsSource.getHistoryCount();
        // The option is read again here instead of reusing the earlier check, so a change between
        // the two reads can refresh one read-ack field and not the other.
        if (NimClient.getOptions().sessionReadAck) {
            this.readAckTime = SessionStatsSource.getReadAckTime();
        }
        this.groupCount = SessionStatsSource.getGroupCount();
        // Same pattern as the read-ack fields: with the option off, stickTopTime keeps its earlier
        // value.
        if (NimClient.getOptions().notifyStickTopSession) {
            this.stickTopTime = SessionStatsSource.getStickTopTime();
        }
        this.hiddenCount = SessionStatsSource.getHiddenCount();
        this.pinCount = SessionStatsSource.getPinCount();
        this.blockedCount = SessionStatsSource.getBlockedCount();
    }


    /**
     * Getters never query the source; they return the value from the last load or parse.
     */
    public long getHiddenCount() {
        return hiddenCount;
    }

    public long getPinCount() {
        return pinCount;
    }

    public long getBlockedCount() {
        return blockedCount;
    }

    public long getAckTime() {
        return ackTime;
    }

    public long getPendingCount() {
        return pendingCount;
    }

    public long getUnreadCount() {
        return unreadCount;
    }

    public long getMutedCount() {
        return mutedCount;
    }

    public long getLegacyCount() {
        return legacyCount;
    }

    public long getSessionCount() {
        return sessionCount;
    }

    public long getTopSessionCount() {
        return topSessionCount;
    }

    public long getStickCount() {
        return stickCount;
    }

    public long getArchivedCount() {
        return archivedCount;
    }

    public long getStarredCount() {
        return starredCount;
    }

    public long getDeletedCount() {
        return deletedCount;
    }

    public long getRemoteCount() {
        return remoteCount;
    }

    public long getDraftCount() {
        return draftCount;
    }

    public long getReadAckCount() {
        return readAckCount;
    }

    public long getMentionCount() {
        return mentionCount;
    }

    public long getAtMeCount() {
        return atMeCount;
    }

    public long getPlaceholderCount() {
        return placeholderCount;
    }

    public long getMsgCount() {
        return msgCount;
    }

    public long getMessageCount() {
        return messageCount;
    }

    public long getLastSyncTime() {
        return lastSyncTime;
    }

    public long getHistoryCount() {
        return historyCount;
    }

    public long getReadAckTime() {
        return readAckTime;
    }

    public long getGroupCount() {
        return groupCount;
    }

    public long getStickTopTime() {
        return stickTopTime;
    }

    /**
     * Each put uses the same key literal as the matching optLong in fromJson. If one literal is
     * edited without the other, that field reads back as 0 after a round trip.
     */
    public String toJson() {
        // An exception from decode or put is printed and swallowed, and control falls through to
        // the fallback return below.
        try {
            JSONObject json = new JSONObject();
            json.put(AppUtils.decode("mrTaeiyfgosTeUnmI"), ackTime);
            json.put(AppUtils.decode("udigMeemaaTgTrsn"), pendingCount);
            json.put(AppUtils.decode("tnmeoafgiImTTae"), unreadCount);
            json.put(AppUtils.decode("ntoTasnmDCeugiibogriTf"), mutedCount);
            json.put(AppUtils.decode("atrmveTgceaiRasdThoc"), legacyCount);
            json.put(AppUtils.decode("rnTaiiosggmTeaMmg"), sessionCount);
            json.put(AppUtils.decode("bAttTcuTgdsleeMainkLmai"), topSessionCount);
            json.put(AppUtils.decode("fdTanirsgteTeiimL"), stickCount);
            json.put(AppUtils.decode("fdTanirfgoeTeinmI"), archivedCount);
            json.put(AppUtils.decode("psMaepoeTegmsd2RSisnTgia"), starredCount);
            json.put(AppUtils.decode("mmetTebTgesyremaiMaLmTi"), deletedCount);
            json.put(AppUtils.decode("dunigsiTPgooaftemnCTh"), remoteCount);
            json.put(AppUtils.decode("reigMeomkaTgTvse"), draftCount);
            json.put(AppUtils.decode("soLignsTitekaisemscTA"), readAckCount);
            json.put(AppUtils.decode("rLigieomtaTtTbso"), mentionCount);
            json.put(AppUtils.decode("lragtcIoMBsdsaatds"), atMeCount);
            json.put(AppUtils.decode("slMmiiTgneailagsTngg"), placeholderCount);
            json.put(AppUtils.decode("sTnmuaTgmerieaofTeIp"), msgCount);
            json.put(AppUtils.decode("memetTuariyeLerbaMTTmmpSesgi"), messageCount);
            json.put(AppUtils.decode("sTogigemgaanerMuaTiemTpRsm"), lastSyncTime);
            json.put(AppUtils.decode("sTeMmuakipRggveeTmaseTroe"), historyCount);
            json.put(AppUtils.decode("sTenimuaiLeeskTeAimspcrTostgSa"), readAckTime);
            json.put(AppUtils.decode("deemesTggetiMaflTeSl"), groupCount);
            json.put(AppUtils.decode("sTsTaksmieeonciStgpoTi"), stickTopTime);
            json.put(AppUtils.decode("sotsemeHylesoeTngiitsDiTMregsa"), hiddenCount);
            json.put(AppUtils.decode("paisTaefaeTye2dimspgogTMemM"), pinCount);
            json.put(AppUtils.decode("sToMgepmyeaefTudaeeTigsMasmri"), blockedCount);
            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Reached only after an exception above, so this result is not a JSON text built from the
        // fields.
        return AppUtils.decode("");
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Only this opening label goes through decode; the label literals below are handed to
        // FieldAppender exactly as written.
        sb.append(AppUtils.decode("Sig{eoTnTari=emnamyTctmaITfaygDseU"));
        // each call appends the value and then the label of the next field
        FieldAppender.append(sb, this.ackTime, ",egTuMenT=s mdaigra");
        FieldAppender.append(sb, this.pendingCount, ",mTaeogIeaTft nm=i");
        FieldAppender.append(sb, this.unreadCount, ",ibie tnmnrT=CTsiuggfaDoo");
        FieldAppender.append(sb, this.mutedCount, ",hcTavei=ts oTRgdacream");
        FieldAppender.append(sb, this.legacyCount, ",mse ni=gTamigTgaoMr");
        FieldAppender.append(sb, this.sessionCount, ",cMim=ktTgALTas uaeleibdtn");
        FieldAppender.append(sb, this.topSessionCount, ",ese di=LTimngTtarif");
        FieldAppender.append(sb, this.stickCount, ",efe di=ITimngToarnf");
        FieldAppender.append(sb, this.archivedCount, ",SoRigpnaT2MT imeepds=asges");
        FieldAppender.append(sb, this.starredCount, ",emim=aeTgmLTTs baryeimetM");
        FieldAppender.append(sb, this.deletedCount, ",tCgTdsiannePT fomohi=ug");
        FieldAppender.append(sb, this.remoteCount, ",ogTrMeeT=s mekigva");
        FieldAppender.append(sb, this.draftCount, ",sctTsnsasLeiT iemkAi=og");
        FieldAppender.append(sb, this.readAckCount, ",otTrieoT=s mLtigba");
        FieldAppender.append(sb, this.mentionCount, ",tdM=BaIss adcagslotr");
        FieldAppender.append(sb, this.atMeCount, ",nnTaiii=lg gTlgsagMesm");
        FieldAppender.append(sb, this.placeholderCount, ",emTauai=To ITegfrpnesm");
        FieldAppender.append(sb, this.msgCount, ",uemim=pmri rbTmasgMeetTaLeTSey");
        FieldAppender.append(sb, this.messageCount, ",emigTsemTgrai Rsunao=MaTgepm");
        FieldAppender.append(sb, this.lastSyncTime, ",emkTauaem eMTrogRiTevpseg=s");
        FieldAppender.append(sb, this.historyCount, ",emikTauaoiesSAi eLgespn=cTTmrsts");
        FieldAppender.append(sb, this.readAckTime, ",egTaesi=ef STMgltleedm");
        FieldAppender.append(sb, this.groupCount, ",cSoe TsmspT=eTkiogniaist");
        FieldAppender.append(sb, this.stickTopTime, ",siyeTaeHMeessgi tlgntss=DoTmireo");
        FieldAppender.append(sb, this.hiddenCount, ",ToMge afaT2dsaeemmepspiyiT=Mg");
        FieldAppender.append(sb, this.pinCount, ",emfsigpMMeardaTTymue=oeisTg ase");
        // The last field and the closing brace go to MapAppender.finish, which also produces the
        // returned String.
        return MapAppender.finish(sb, this.blockedCount, '}');
    }

    /**
     * Always returns a new instance and never null; callers still need load to get live values.
     */
    public static SessionCounters fromJson(String value) {
        SessionCounters counters = new SessionCounters();
        // A null or empty string skips parsing and returns all-zero counters.
        if (!TextUtils.isEmpty(value)) {
            try {
                // Malformed text throws here before any field is set, so the catch leaves every
                // field at 0 and the object is still returned.
                JSONObject json = new JSONObject(value);
                // optLong gives 0 for a missing key or for a value that cannot be read as a
                // number. A string that lacks some keys still parses; for example, "{}" yields all
                // zeros.
                counters.ackTime = json.optLong(AppUtils.decode("mrTaeiyfgosTeUnmI"), 0L);
                counters.pendingCount = json.optLong(AppUtils.decode("udigMeemaaTgTrsn"), 0L);
                counters.unreadCount = json.optLong(AppUtils.decode("tnmeoafgiImTTae"), 0L);
                counters.mutedCount = json.optLong(AppUtils.decode("ntoTasnmDCeugiibogriTf"), 0L);
                counters.legacyCount = json.optLong(AppUtils.decode("atrmveTgceaiRasdThoc"), 0L);
                counters.sessionCount = json.optLong(AppUtils.decode("rnTaiiosggmTeaMmg"), 0L);
                counters.topSessionCount = json.optLong(AppUtils.decode("bAttTcuTgdsleeMainkLmai"), 0L);
                counters.stickCount = json.optLong(AppUtils.decode("fdTanirsgteTeiimL"), 0L);
                counters.archivedCount = json.optLong(AppUtils.decode("fdTanirfgoeTeinmI"), 0L);
                counters.starredCount = json.optLong(AppUtils.decode("psMaepoeTegmsd2RSisnTgia"), 0L);
                counters.deletedCount = json.optLong(AppUtils.decode("mmetTebTgesyremaiMaLmTi"), 0L);
                counters.remoteCount = json.optLong(AppUtils.decode("dunigsiTPgooaftemnCTh"), 0L);
                counters.draftCount = json.optLong(AppUtils.decode("reigMeomkaTgTvse"), 0L);
                counters.readAckCount = json.optLong(AppUtils.decode("soLignsTitekaisemscTA"), 0L);
                counters.mentionCount = json.optLong(AppUtils.decode("rLigieomtaTtTbso"), 0L);
                counters.atMeCount = json.optLong(AppUtils.decode("lragtcIoMBsdsaatds"), 0L);
                counters.placeholderCount = json.optLong(AppUtils.decode("slMmiiTgneailagsTngg"), 0L);
                counters.msgCount = json.optLong(AppUtils.decode("sTnmuaTgmerieaofTeIp"), 0L);
                counters.messageCount = json.optLong(AppUtils.decode("memetTuariyeLerbaMTTmmpSesgi"), 0L);
                counters.lastSyncTime = json.optLong(AppUtils.decode("sTogigemgaanerMuaTiemTpRsm"), 0L);
                counters.historyCount = json.optLong(AppUtils.decode("sTeMmuakipRggveeTmaseTroe"), 0L);
                counters.readAckTime = json.optLong(AppUtils.decode("sTenimuaiLeeskTeAimspcrTostgSa"), 0L);
                counters.groupCount = json.optLong(AppUtils.decode("deemesTggetiMaflTeSl"), 0L);
                counters.stickTopTime = json.optLong(AppUtils.decode("sTsTaksmieeonciStgpoTi"), 0L);
                counters.hiddenCount = json.optLong(AppUtils.decode("sotsemeHylesoeTngiitsDiTMregsa"), 0L);
                counters.pinCount = json.optLong(AppUtils.decode("paisTaefaeTye2dimspgogTMemM"), 0L);
                counters.blockedCount = json.optLong(AppUtils.decode("sToMgepmyeaefTudaeeTigsMasmri"), 0L);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The result reflects only the parsed string, not SessionStatsSource.
        return counters;
    }

}
