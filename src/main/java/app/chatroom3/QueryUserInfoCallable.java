/*
 * Maps the first row of a prepared query into a UserInfo, or returns null when there is no row.
 * The owning UserInfoDao supplies the database and the query arrives already bound. call()
 * resolves every column index by name, copies each column into the matching setter, then closes
 * the cursor and releases the query. Because the query is released at the end, each instance is
 * good for one call only.
 */
package app.chatroom3;

import android.database.Cursor;

import com.normetra.app.live.lib_commons.model.UserInfo;

import java.util.concurrent.Callable;

public final class QueryUserInfoCallable implements Callable {
    public final UserInfoDao dao;
    public final androidx.room.RoomSQLiteQuery query;

    public QueryUserInfoCallable(UserInfoDao dao, androidx.room.RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        // The query runs against whatever database the owning DAO's database field holds.
        androidx.room.RoomDatabase db = dao.database;
        androidx.room.RoomSQLiteQuery query = this.query;
        // The false flag means the cursor is read directly rather than copied first, and no
        // cancellation signal is passed here.
        Cursor cursor = androidx.room.util.DBUtil.query(db, query, false);
        Object result;
        try {
            // Column positions are looked up by name rather than assumed, so the select list may
            // come in any order. Every lookup runs before any row is read and throws
            // IllegalArgumentException if its column is absent. A query missing even one of these
            // columns therefore fails the whole call instead of yielding a partly filled UserInfo.
            int educationIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, util.StringDecoder.decode("etunodaic"));
            int professionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, util.StringDecoder.decode("psriefsnoo"));
            int interestsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, util.StringDecoder.decode("ietstnrse"));
            int introIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, util.StringDecoder.decode("inrot"));
            int msgGroupIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, util.StringDecoder.decode("moGgrpsu"));
            int introVideoIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, util.StringDecoder.decode("iVndoriote"));
            int voiceIntroIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, util.StringDecoder.decode("vIotecnoir"));
            int videoIntroIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, util.StringDecoder.decode("vIitoenodr"));
            int avatarSourceIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, util.StringDecoder.decode("arcaeotaSrvu"));
            int vipIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, util.StringDecoder.decode("viIdp"));
            int phoneIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, util.StringDecoder.decode("phneo"));
            int purposeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, util.StringDecoder.decode("psoerpu"));
            int tokenIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, util.StringDecoder.decode("toenk"));
            int yxTokenIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, util.StringDecoder.decode("yeknToX"));
            int audioCallPriceIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, util.StringDecoder.decode("aCrdluPoecilia"));
            int hasRelationIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, util.StringDecoder.decode("hlnasoiaetR"));
            int languageIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, util.StringDecoder.decode("lagnueag"));
            int followStatusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, util.StringDecoder.decode("fwuostllStoa"));
            int rateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, util.StringDecoder.decode("rate"));
            int realIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, util.StringDecoder.decode("ilseaR"));
            int namedStatusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, util.StringDecoder.decode("nSstmutadae"));
            int greetingStatusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, util.StringDecoder.decode("gitrgunsste_tea"));
            int intimacyIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, util.StringDecoder.decode("iaitmync"));
            // originVideoCallPrice, audioCallPrice, videoCallPrice, displayVideoCallPrice and
            // displayFreeCallCardPrice are all read below as text. No number parsing happens here.
            int originVideoCallPriceIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, util.StringDecoder.decode("onoPriledrilVcaCigei"));
            int traderIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, util.StringDecoder.decode("idrTarse"));
            int freeImTimesIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, util.StringDecoder.decode("fimei_st_eemr"));
            int highWorthIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, util.StringDecoder.decode("hoghtiWrh"));
            int userBusinessIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, util.StringDecoder.decode("uusBsiresesn"));
            // uid is fetched like any other column. Nothing in this method treats it as a key or
            // rejects a null value.
            int uidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, util.StringDecoder.decode("udi"));
            int nickNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, util.StringDecoder.decode("nakcNeim"));
            int birthdayIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, util.StringDecoder.decode("bdtrhyia"));
            int ageIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, util.StringDecoder.decode("aeg"));
            int avatarUrlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, util.StringDecoder.decode("aralrvaUt"));
            int specFollowStatusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, util.StringDecoder.decode("soSslactFuwotelp"));
            int isVipIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, util.StringDecoder.decode("isipV"));
            int genderIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, util.StringDecoder.decode("greden"));
            int countryIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, util.StringDecoder.decode("crtyuno"));
            int stateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, util.StringDecoder.decode("sttea"));
            int statusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, util.StringDecoder.decode("ssttua"));
            int cityIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, util.StringDecoder.decode("city"));
            int utypeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, util.StringDecoder.decode("utpey"));
            int anchorTypeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, util.StringDecoder.decode("arnyohTecp"));
            int sysLanguageIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, util.StringDecoder.decode("snegsgayauL"));
            int isOnlineIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, util.StringDecoder.decode("iinOlesn"));
            int isBusyIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, util.StringDecoder.decode("iysusB"));
            int vipLevelIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, util.StringDecoder.decode("vvLpelie"));
            int videoCallPriceIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, util.StringDecoder.decode("vCrdliPoecelia"));
            int displayVideoCallPriceIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, util.StringDecoder.decode("daeleyCilaidcoprPsilV"));
            int displayFreeCallCardPriceIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, util.StringDecoder.decode("daeCrsrlilaPyailpdCereFc"));
            int incomeLevelIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, util.StringDecoder.decode("ielLcevnmeo"));
            int cashLevelIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, util.StringDecoder.decode("cesleaLvh"));
            int specieLevelIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, util.StringDecoder.decode("selLeevpiec"));
            // Only the first row counts. If the query returns several rows the rest are ignored.
            // If it returns none, moveToFirst is false and result stays null.
            boolean moveToFirst = cursor.moveToFirst();
            String specieLevel = null;
            result = null;
            if (moveToFirst) {
                // A new UserInfo is created and then filled field by field through its setters.
                UserInfo info = new UserInfo();
                // Text columns follow one pattern: isNull first, then getString. A NULL column
                // therefore reaches the setter as Java null.
                info.setEducation(cursor.isNull(educationIndex) ? null : cursor.getString(educationIndex));
                info.setProfession(cursor.isNull(professionIndex) ? null : cursor.getString(professionIndex));
                info.setInterests(cursor.isNull(interestsIndex) ? null : cursor.getString(interestsIndex));
                info.setIntro(cursor.isNull(introIndex) ? null : cursor.getString(introIndex));
                info.setMsgGroup(cursor.isNull(msgGroupIndex) ? null : cursor.getString(msgGroupIndex));
                info.setIntroVideo(cursor.isNull(introVideoIndex) ? null : cursor.getString(introVideoIndex));
                info.setVoiceIntro(cursor.isNull(voiceIntroIndex) ? null : cursor.getString(voiceIntroIndex));
                info.setVideoIntro(cursor.isNull(videoIntroIndex) ? null : cursor.getString(videoIntroIndex));
                // avatarSource is read with getInt and no isNull check, so a NULL there arrives as
                // 0 and cannot be told apart from a stored 0.
                info.setAvatarSource(cursor.getInt(avatarSourceIndex));
                info.setVipId(cursor.isNull(vipIdIndex) ? null : cursor.getString(vipIdIndex));
                info.setPhone(cursor.isNull(phoneIndex) ? null : cursor.getString(phoneIndex));
                info.setPurpose(cursor.isNull(purposeIndex) ? null : cursor.getString(purposeIndex));
                info.setToken(cursor.isNull(tokenIndex) ? null : cursor.getString(tokenIndex));
                info.setYXToken(cursor.isNull(yxTokenIndex) ? null : cursor.getString(yxTokenIndex));
                info.setAudioCallPrice(cursor.isNull(audioCallPriceIndex) ? null : cursor.getString(audioCallPriceIndex));
                // hasRelation follows the same rule as avatarSource: it is read as an int with no
                // null check.
                info.setHasRelation(cursor.getInt(hasRelationIndex));
                info.setLanguage(cursor.isNull(languageIndex) ? null : cursor.getString(languageIndex));
                info.setFollowStatus(cursor.isNull(followStatusIndex) ? null : cursor.getString(followStatusIndex));
                info.setRate(cursor.isNull(rateIndex) ? null : cursor.getString(rateIndex));
                // Boolean fields are stored as integers, and any non-zero value maps to true. For
                // example, 1 and 2 both give true, while 0, or a NULL that reads as 0, gives
                // false.
                info.setReal(cursor.getInt(realIndex) != 0);
                // namedStatus, greetingStatus and intimacy are plain ints, so a NULL in any of
                // them reads as 0.
                info.setNamedStatus(cursor.getInt(namedStatusIndex));
                info.setGreetingStatus(cursor.getInt(greetingStatusIndex));
                info.setIntimacy(cursor.getInt(intimacyIndex));
                info.setOriginVideoCallPrice(cursor.isNull(originVideoCallPriceIndex) ? null : cursor.getString(originVideoCallPriceIndex));
                // trader uses the same non-zero-means-true rule as real.
                info.setTrader(cursor.getInt(traderIndex) != 0);
                // freeImTimes is an int count with no null check.
                info.setFreeImTimes(cursor.getInt(freeImTimesIndex));
                // highWorth uses the same non-zero-means-true rule.
                info.setHighWorth(cursor.getInt(highWorthIndex) != 0);
                info.setUserBusiness(cursor.isNull(userBusinessIndex) ? null : cursor.getString(userBusinessIndex));
                info.setUid(cursor.isNull(uidIndex) ? null : cursor.getString(uidIndex));
                info.setNickName(cursor.isNull(nickNameIndex) ? null : cursor.getString(nickNameIndex));
                // birthday uses getLong, so values wider than 32 bits survive intact. A NULL reads
                // as 0.
                info.setBirthday(cursor.getLong(birthdayIndex));
                // age is a plain int, so a NULL reads as 0.
                info.setAge(cursor.getInt(ageIndex));
                info.setAvatarUrl(cursor.isNull(avatarUrlIndex) ? null : cursor.getString(avatarUrlIndex));
                info.setSpecFollowStatus(cursor.isNull(specFollowStatusIndex) ? null : cursor.getString(specFollowStatusIndex));
                // isVip, isOnline and isBusy are passed through as strings, unlike real, trader
                // and highWorth. No numeric-to-boolean conversion happens for them.
                info.setIsVip(cursor.isNull(isVipIndex) ? null : cursor.getString(isVipIndex));
                info.setGender(cursor.isNull(genderIndex) ? null : cursor.getString(genderIndex));
                info.setCountry(cursor.isNull(countryIndex) ? null : cursor.getString(countryIndex));
                info.setState(cursor.isNull(stateIndex) ? null : cursor.getString(stateIndex));
                info.setStatus(cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex));
                info.setCity(cursor.isNull(cityIndex) ? null : cursor.getString(cityIndex));
                info.setUtype(cursor.isNull(utypeIndex) ? null : cursor.getString(utypeIndex));
                info.setAnchorType(cursor.isNull(anchorTypeIndex) ? null : cursor.getString(anchorTypeIndex));
                info.setSysLanguage(cursor.isNull(sysLanguageIndex) ? null : cursor.getString(sysLanguageIndex));
                info.setIsOnline(cursor.isNull(isOnlineIndex) ? null : cursor.getString(isOnlineIndex));
                info.setIsBusy(cursor.isNull(isBusyIndex) ? null : cursor.getString(isBusyIndex));
                info.setVipLevel(cursor.isNull(vipLevelIndex) ? null : cursor.getString(vipLevelIndex));
                // Prices stay strings all the way into UserInfo, so any formatting stored in the
                // column is kept as is.
                info.setVideoCallPrice(cursor.isNull(videoCallPriceIndex) ? null : cursor.getString(videoCallPriceIndex));
                info.setDisplayVideoCallPrice(cursor.isNull(displayVideoCallPriceIndex) ? null : cursor.getString(displayVideoCallPriceIndex));
                info.setDisplayFreeCallCardPrice(cursor.isNull(displayFreeCallCardPriceIndex) ? null : cursor.getString(displayFreeCallCardPriceIndex));
                info.setIncomeLevel(cursor.isNull(incomeLevelIndex) ? null : cursor.getString(incomeLevelIndex));
                info.setCashLevel(cursor.isNull(cashLevelIndex) ? null : cursor.getString(cashLevelIndex));
                // specieLevel is read through a local variable instead of inline. It still ends up
                // null when the column is NULL and holds its string otherwise, the same as the
                // other text columns.
                if (!cursor.isNull(specieLevelIndex)) {
                    specieLevel = cursor.getString(specieLevelIndex);
                    result = specieLevel;
                }
                info.setSpecieLevel(specieLevel);
                // Whenever a row exists, this UserInfo is the value call() returns.
                result = info;
            }
        } finally {
            // Close and release run in finally, so the pooled query goes back to Room even when a
            // column lookup or a read throws. call() must run only once per instance, because a
            // second call would use a query that has already been released.
            cursor.close();
            query.release();
        }
        return result;
    }
}
