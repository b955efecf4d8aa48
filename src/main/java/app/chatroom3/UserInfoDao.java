/*
 * Loads and stores UserInfo records through the one androidx.room.RoomDatabase kept in database.
 * The constructor builds all statement adapters from that handle, and the methods then only choose
 * one. Blocking methods such as findUserById, insertUser and update run on the caller's thread,
 * and the writing ones open their own transaction. Methods that take a Continuation wrap their
 * work in a Callable and pass it to CoroutinesRoom.execute. Both lookup methods resolve each
 * column index once, copy every row into a new UserInfo with the same null handling, and release
 * their pooled query in a finally block.
 */
package app.chatroom3;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.util3.StringDecoder2;

import com.normetra.app.live.lib_commons.model.UserInfo;
import com.normetra.app.live.lib_commons.model.UserStatus;
import com.normetra.app.live.lib_commons.model.user.UserBasicInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes UserInfo rows for UserInfoStore through one androidx.room.RoomDatabase handle. Reads look up every
 * column by name, but the adapters bind values by position. The two sides therefore break in
 * different ways when the column list changes.
 */
public final class UserInfoDao implements UserInfoStore {
    /**
     * Shared by every method here and passed to each adapter's constructor, so all queries,
     * statements and transactions in this class go through this one handle.
     */
    public final androidx.room.RoomDatabase database;
    /**
     * Insertion adapter whose bind fills 52 positions, education first and specieLevel last, in
     * the field order the two lookup methods read.
     */
    public final UserInfoInsertAdapter insertAdapter;
    /**
     * Also an insertion adapter with the same 52-position bind. insertUser writes through it with
     * insert.
     */
    public final UserInfoUpdateAdapter updateAdapter;
    /**
     * Update-or-delete adapter that binds 53 positions, with the uid repeated last. update calls
     * its handle.
     */
    public final UserInfoUpsertAdapter upsertAdapter;
    /**
     * Binds one UserStatus into four positions, with the uid both first and last.
     */
    public final UserStatusUpdateAdapter statusUpdateAdapter;

    /**
     * Every adapter must be built here from the same handle before any method runs, because the
     * methods use the fields directly and never check them for null.
     */
    public UserInfoDao(androidx.room.RoomDatabase database) {
        // The handle is stored first. Each adapter below receives this same instance, so every
        // statement they compile belongs to this database.
        this.database = database;
        insertAdapter = new UserInfoInsertAdapter(database, 1);
        updateAdapter = new UserInfoUpdateAdapter(database, 1);
        // deleteAdapter and upsertionAdapter are declared below the constructor. Java still allows
        // a final field to be assigned here wherever it is declared, as long as it is assigned
        // exactly once before the constructor ends.
        deleteAdapter = new UserUidAdapter(database, 0);
        upsertAdapter = new UserInfoUpsertAdapter(database, 0);
        statusUpdateAdapter = new UserStatusUpdateAdapter(database, 0);
        // The two inner adapters are created only here and held only by upsertionAdapter.
        // UserInfoInsertIgnoreAdapter, with 52 positions, is the insertion side and
        // UserInfoReplaceAdapter, with 53 positions and the uid last, is the update side, in the
        // order EntityUpsertionAdapter's constructor takes them.
        upsertionAdapter = new androidx.room.EntityUpsertionAdapter<>(
                new UserInfoInsertIgnoreAdapter(database, 1), new UserInfoReplaceAdapter(database, 0));
    }

    /**
     * Binds only the uid at position 1. deleteAll passes every element of its array through it.
     */
    public final UserUidAdapter deleteAdapter;
    /**
     * Combines an insertion adapter with an update adapter, both built in the constructor. The
     * type argument is Object, like the adapters it wraps, which cast each value to UserInfo in
     * bind.
     */
    public final androidx.room.EntityUpsertionAdapter<Object> upsertionAdapter;

    @Override
    public final Object insert(UserInfo user, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // insert and insertAll share InsertUserInfoCallable. Here the single user is wrapped in a
        // one-element array, so one record takes the same path as many. true asks execute to run
        // the callable inside a transaction, and the Object result follows the Kotlin suspend
        // convention: either the result itself or the suspension marker.
        return androidx.room.CoroutinesRoom.execute(database, true, new InsertUserInfoCallable(this, new UserInfo[]{user}), continuation);
    }

    @Override
    public final Object deleteAll(UserInfo[] users, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // true asks execute to run the lambda inside a transaction. The lambda then brackets its
        // own work with begin and end as well.
        return androidx.room.CoroutinesRoom.execute(database, true, () -> {
            // beginTransaction sits before the try and endTransaction in the finally, so each
            // begin that succeeds is matched by exactly one end.
            database.beginTransaction();
            try {
                // handleMultiple binds the uid-only statement and runs it once for each array
                // element, in order. If it throws on the third of three users,
                // setTransactionSuccessful is skipped and the finally ends the transaction without
                // success, so the first two deletions do not persist either. An empty array runs
                // nothing and commits an empty transaction. The affected-row count it returns is
                // discarded.
                deleteAdapter.handleMultiple(users);
                database.setTransactionSuccessful();
                return kotlin.Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        }, continuation);
    }

    @Override
    public final UserInfo findUserById(String userUid) {
        // The argument count 1 must match the number of placeholders in the unscrambled text,
        // because only position 1 is bound below.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(StringDecoder2.unscramble("strsnhu cor  ?*uoilmfd _e weiere e=f "), 1);
        // A null uid is not rejected. It goes to bindNull at the same position instead of bindString, and the
        // lookup still runs.
        if (userUid == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, userUid);
        }
        androidx.room.RoomDatabase database = this.database;
        // Throws if the caller is inside a suspending Room transaction, before any query runs.
        database.assertNotSuspendingTransaction();
        // The cursor opened here is closed in the finally below, together with the release of
        // query.
        Cursor cursor = androidx.room.util.DBUtil.query(database, query, false);
        UserInfo info;
        try {
            // Every column index is looked up before the cursor moves. getColumnIndexOrThrow
            // throws IllegalArgumentException when a name is absent, so a renamed or dropped
            // column fails here even when the lookup would match no row. The finally still closes
            // the cursor and releases query.
            int educationColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("etunodaic"));
            int professionColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("psriefsnoo"));
            int interestsColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("ietstnrse"));
            int introColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("inrot"));
            int msgGroupColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("moGgrpsu"));
            int introVideoColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("iVndoriote"));
            int voiceIntroColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("vIotecnoir"));
            int videoIntroColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("vIitoenodr"));
            int avatarSourceColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("arcaeotaSrvu"));
            int vipIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("viIdp"));
            int phoneColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("phneo"));
            int purposeColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("psoerpu"));
            int tokenColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("toenk"));
            int yxTokenColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("yeknToX"));
            int audioCallPriceColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("aCrdluPoecilia"));
            int hasRelationColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("hlnasoiaetR"));
            int languageColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("lagnueag"));
            int followStatusColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("fwuostllStoa"));
            int rateColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("rate"));
            int realColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("ilseaR"));
            int namedStatusColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("nSstmutadae"));
            int greetingStatusColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("gitrgunsste_tea"));
            int intimacyColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("iaitmync"));
            int originVideoCallPriceColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("onoPriledrilVcaCigei"));
            int traderColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("idrTarse"));
            int freeImTimesColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("fimei_st_eemr"));
            int highWorthColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("hoghtiWrh"));
            int userBusinessColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("uusBsiresesn"));
            int uidColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("udi"));
            int nickNameColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("nakcNeim"));
            int birthdayColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("bdtrhyia"));
            int ageColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("aeg"));
            int avatarUrlColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("aralrvaUt"));
            int specFollowStatusColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("soSslactFuwotelp"));
            int isVipColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("isipV"));
            int genderColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("greden"));
            int countryColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("crtyuno"));
            int stateColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("sttea"));
            int statusColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("ssttua"));
            int cityColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("city"));
            int utypeColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("utpey"));
            int anchorTypeColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("arnyohTecp"));
            int sysLanguageColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("snegsgayauL"));
            int isOnlineColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("iinOlesn"));
            int isBusyColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("iysusB"));
            int vipLevelColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("vvLpelie"));
            int videoCallPriceColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("vCrdliPoecelia"));
            int displayVideoCallPriceColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("daeleyCilaidcoprPsilV"));
            int displayFreeCallCardPriceColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("daeCrsrlilaPyailpdCereFc"));
            int incomeLevelColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("ielLcevnmeo"));
            int cashLevelColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("cesleaLvh"));
            int specieLevelColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("selLeevpiec"));
            // Only the first row is read, and any further rows are ignored. With no row,
            // moveToFirst returns false and the method returns null, not an empty UserInfo.
            boolean hasRow = cursor.moveToFirst();
            // This gives info a definite value on the no-row path, which the return after the
            // finally needs.
            info = null;
            if (hasRow) {
                // Each call builds a fresh object filled field by field through setters. For text
                // columns, isNull is checked before getString, so a stored SQL NULL comes back as
                // null.
                info = new UserInfo();
                info.setEducation(cursor.isNull(educationColumn) ? null : cursor.getString(educationColumn));
                info.setProfession(cursor.isNull(professionColumn) ? null : cursor.getString(professionColumn));
                info.setInterests(cursor.isNull(interestsColumn) ? null : cursor.getString(interestsColumn));
                info.setIntro(cursor.isNull(introColumn) ? null : cursor.getString(introColumn));
                info.setMsgGroup(cursor.isNull(msgGroupColumn) ? null : cursor.getString(msgGroupColumn));
                info.setIntroVideo(cursor.isNull(introVideoColumn) ? null : cursor.getString(introVideoColumn));
                info.setVoiceIntro(cursor.isNull(voiceIntroColumn) ? null : cursor.getString(voiceIntroColumn));
                info.setVideoIntro(cursor.isNull(videoIntroColumn) ? null : cursor.getString(videoIntroColumn));
                // This column has no isNull check. The same holds for hasRelation, namedStatus,
                // greetingStatus, intimacy, freeImTimes, birthday and age. Every adapter here
                // always binds a number for these through bindLong, never bindNull.
                info.setAvatarSource(cursor.getInt(avatarSourceColumn));
                info.setVipId(cursor.isNull(vipIdColumn) ? null : cursor.getString(vipIdColumn));
                info.setPhone(cursor.isNull(phoneColumn) ? null : cursor.getString(phoneColumn));
                info.setPurpose(cursor.isNull(purposeColumn) ? null : cursor.getString(purposeColumn));
                info.setToken(cursor.isNull(tokenColumn) ? null : cursor.getString(tokenColumn));
                info.setYXToken(cursor.isNull(yxTokenColumn) ? null : cursor.getString(yxTokenColumn));
                info.setAudioCallPrice(cursor.isNull(audioCallPriceColumn) ? null : cursor.getString(audioCallPriceColumn));
                info.setHasRelation(cursor.getInt(hasRelationColumn));
                info.setLanguage(cursor.isNull(languageColumn) ? null : cursor.getString(languageColumn));
                info.setFollowStatus(cursor.isNull(followStatusColumn) ? null : cursor.getString(followStatusColumn));
                info.setRate(cursor.isNull(rateColumn) ? null : cursor.getString(rateColumn));
                // Booleans round-trip as integers. The adapters write 1 for true and 0 for false,
                // and any non-zero stored value reads back as true, for example 2. trader and
                // highWorth follow the same rule.
                info.setReal(cursor.getInt(realColumn) != 0);
                info.setNamedStatus(cursor.getInt(namedStatusColumn));
                info.setGreetingStatus(cursor.getInt(greetingStatusColumn));
                info.setIntimacy(cursor.getInt(intimacyColumn));
                info.setOriginVideoCallPrice(cursor.isNull(originVideoCallPriceColumn) ? null : cursor.getString(originVideoCallPriceColumn));
                info.setTrader(cursor.getInt(traderColumn) != 0);
                info.setFreeImTimes(cursor.getInt(freeImTimesColumn));
                info.setHighWorth(cursor.getInt(highWorthColumn) != 0);
                info.setUserBusiness(cursor.isNull(userBusinessColumn) ? null : cursor.getString(userBusinessColumn));
                info.setUid(cursor.isNull(uidColumn) ? null : cursor.getString(uidColumn));
                info.setNickName(cursor.isNull(nickNameColumn) ? null : cursor.getString(nickNameColumn));
                // birthday is the only field read with getLong, matching bindLong on the write
                // side. Every other numeric field is read with getInt.
                info.setBirthday(cursor.getLong(birthdayColumn));
                info.setAge(cursor.getInt(ageColumn));
                info.setAvatarUrl(cursor.isNull(avatarUrlColumn) ? null : cursor.getString(avatarUrlColumn));
                info.setSpecFollowStatus(cursor.isNull(specFollowStatusColumn) ? null : cursor.getString(specFollowStatusColumn));
                info.setIsVip(cursor.isNull(isVipColumn) ? null : cursor.getString(isVipColumn));
                info.setGender(cursor.isNull(genderColumn) ? null : cursor.getString(genderColumn));
                info.setCountry(cursor.isNull(countryColumn) ? null : cursor.getString(countryColumn));
                info.setState(cursor.isNull(stateColumn) ? null : cursor.getString(stateColumn));
                info.setStatus(cursor.isNull(statusColumn) ? null : cursor.getString(statusColumn));
                info.setCity(cursor.isNull(cityColumn) ? null : cursor.getString(cityColumn));
                info.setUtype(cursor.isNull(utypeColumn) ? null : cursor.getString(utypeColumn));
                info.setAnchorType(cursor.isNull(anchorTypeColumn) ? null : cursor.getString(anchorTypeColumn));
                info.setSysLanguage(cursor.isNull(sysLanguageColumn) ? null : cursor.getString(sysLanguageColumn));
                // isOnline, isBusy and isVip are read as text, because the adapters store them
                // with bindString.
                info.setIsOnline(cursor.isNull(isOnlineColumn) ? null : cursor.getString(isOnlineColumn));
                info.setIsBusy(cursor.isNull(isBusyColumn) ? null : cursor.getString(isBusyColumn));
                info.setVipLevel(cursor.isNull(vipLevelColumn) ? null : cursor.getString(vipLevelColumn));
                info.setVideoCallPrice(cursor.isNull(videoCallPriceColumn) ? null : cursor.getString(videoCallPriceColumn));
                info.setDisplayVideoCallPrice(cursor.isNull(displayVideoCallPriceColumn) ? null : cursor.getString(displayVideoCallPriceColumn));
                info.setDisplayFreeCallCardPrice(cursor.isNull(displayFreeCallCardPriceColumn) ? null : cursor.getString(displayFreeCallCardPriceColumn));
                info.setIncomeLevel(cursor.isNull(incomeLevelColumn) ? null : cursor.getString(incomeLevelColumn));
                info.setCashLevel(cursor.isNull(cashLevelColumn) ? null : cursor.getString(cashLevelColumn));
                info.setSpecieLevel(cursor.isNull(specieLevelColumn) ? null : cursor.getString(specieLevelColumn));
            }
        } finally {
            // Runs on both the normal and the exception path. The cursor is closed first, and then
            // release returns the query so a later acquire can reuse it.
            cursor.close();
            query.release();
        }
        return info;
    }

    /**
     * Writes one UserInfo through updateAdapter.insert. The transaction is marked successful only if
     * the insert returns normally, and it ends on every path.
     */
    @Override
    public final void insertUser(UserInfo userInfo) {
        androidx.room.RoomDatabase database = this.database;
        // Throws before the transaction opens if the caller is inside a suspending Room
        // transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // insert is EntityInsertionAdapter's single-entity write. It binds the 52 positions
            // through UserInfoUpdateAdapter.bind and runs the statement once.
            updateAdapter.insert(userInfo);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final ArrayList findUsersByUids(List uids) {
        StringBuilder builder = new StringBuilder();
        // The unscrambled prefix is followed directly by the placeholders appended below, with no
        // separator added here.
        builder.append(StringDecoder2.unscramble("STRsnHuNEFeoEICMiR *rE(O     W df_iLuE"));
        // size goes both to appendPlaceholders, together with the builder, and to acquire as the argument count.
        // The loop below binds positions 1 through size. All three agree only as long as uids is
        // not changed in between.
        int size = uids.size();
        // appendPlaceholders writes size question marks separated by commas. For three uids it
        // writes ?,?,?, and for an empty list it writes nothing, so the query then takes zero
        // arguments.
        androidx.room.util.StringUtil.appendPlaceholders(builder, size);
        // The closing text is appended only after appendPlaceholders has written to the builder. Whatever
        // that call adds therefore sits between the prefix and this closing part.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(builder.append(StringDecoder2.unscramble(")")).toString(), size);
        int index = 1;
        // The unchecked cast lets a raw List through. An element that is not a String throws
        // ClassCastException when the loop reaches it, and a null uids list already threw at
        // size().
        for (String uid : (List<String>) uids) {
            // A null entry is bound through bindNull instead of being skipped, so positions stay in list
            // order. For ["a", null, "b"], position 1 gets "a", position 2 goes to bindNull, and
            // position 3 gets "b".
            if (uid == null) {
                query.bindNull(index);
            } else {
                query.bindString(index, uid);
            }
            index++;
        }
        androidx.room.RoomDatabase database = this.database;
        // As in findUserById, this throws before the query runs if the caller is inside a
        // suspending Room transaction.
        database.assertNotSuspendingTransaction();
        Cursor cursor = androidx.room.util.DBUtil.query(database, query, false);
        ArrayList<UserInfo> users;
        try {
            // Indexes are resolved once for the whole cursor and reused for every row in the loop
            // below. A missing column name throws before any row is read.
            int educationColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("etunodaic"));
            int professionColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("psriefsnoo"));
            int interestsColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("ietstnrse"));
            int introColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("inrot"));
            int msgGroupColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("moGgrpsu"));
            int introVideoColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("iVndoriote"));
            int voiceIntroColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("vIotecnoir"));
            int videoIntroColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("vIitoenodr"));
            int avatarSourceColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("arcaeotaSrvu"));
            int vipIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("viIdp"));
            int phoneColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("phneo"));
            int purposeColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("psoerpu"));
            int tokenColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("toenk"));
            int yxTokenColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("yeknToX"));
            int audioCallPriceColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("aCrdluPoecilia"));
            int hasRelationColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("hlnasoiaetR"));
            int languageColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("lagnueag"));
            int followStatusColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("fwuostllStoa"));
            int rateColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("rate"));
            int realColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("ilseaR"));
            int namedStatusColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("nSstmutadae"));
            int greetingStatusColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("gitrgunsste_tea"));
            int intimacyColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("iaitmync"));
            int originVideoCallPriceColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("onoPriledrilVcaCigei"));
            int traderColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("idrTarse"));
            int freeImTimesColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("fimei_st_eemr"));
            int highWorthColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("hoghtiWrh"));
            int userBusinessColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("uusBsiresesn"));
            int uidColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("udi"));
            int nickNameColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("nakcNeim"));
            int birthdayColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("bdtrhyia"));
            int ageColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("aeg"));
            int avatarUrlColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("aralrvaUt"));
            int specFollowStatusColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("soSslactFuwotelp"));
            int isVipColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("isipV"));
            int genderColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("greden"));
            int countryColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("crtyuno"));
            int stateColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("sttea"));
            int statusColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("ssttua"));
            int cityColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("city"));
            int utypeColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("utpey"));
            int anchorTypeColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("arnyohTecp"));
            int sysLanguageColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("snegsgayauL"));
            int isOnlineColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("iinOlesn"));
            int isBusyColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("iysusB"));
            int vipLevelColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("vvLpelie"));
            int videoCallPriceColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("vCrdliPoecelia"));
            int displayVideoCallPriceColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("daeleyCilaidcoprPsilV"));
            int displayFreeCallCardPriceColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("daeCrsrlilaPyailpdCereFc"));
            int incomeLevelColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("ielLcevnmeo"));
            int cashLevelColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("cesleaLvh"));
            int specieLevelColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("selLeevpiec"));
            // Capacity is set to the cursor's row count up front, so adding rows never makes the
            // list grow. With zero rows an empty list is returned, never null.
            users = new ArrayList<>(cursor.getCount());
            // moveToNext starts from before the first row, so the first call lands on row one.
            // Rows are appended in cursor order, and nothing here matches that order to the order
            // of uids.
            while (cursor.moveToNext()) {
                UserInfo info = new UserInfo();
                info.setEducation(cursor.isNull(educationColumn) ? null : cursor.getString(educationColumn));
                info.setProfession(cursor.isNull(professionColumn) ? null : cursor.getString(professionColumn));
                info.setInterests(cursor.isNull(interestsColumn) ? null : cursor.getString(interestsColumn));
                info.setIntro(cursor.isNull(introColumn) ? null : cursor.getString(introColumn));
                info.setMsgGroup(cursor.isNull(msgGroupColumn) ? null : cursor.getString(msgGroupColumn));
                info.setIntroVideo(cursor.isNull(introVideoColumn) ? null : cursor.getString(introVideoColumn));
                info.setVoiceIntro(cursor.isNull(voiceIntroColumn) ? null : cursor.getString(voiceIntroColumn));
                info.setVideoIntro(cursor.isNull(videoIntroColumn) ? null : cursor.getString(videoIntroColumn));
                // Same getInt without isNull as in findUserById. The two mapping blocks must be
                // changed together whenever a field is added or moved.
                info.setAvatarSource(cursor.getInt(avatarSourceColumn));
                info.setVipId(cursor.isNull(vipIdColumn) ? null : cursor.getString(vipIdColumn));
                info.setPhone(cursor.isNull(phoneColumn) ? null : cursor.getString(phoneColumn));
                info.setPurpose(cursor.isNull(purposeColumn) ? null : cursor.getString(purposeColumn));
                info.setToken(cursor.isNull(tokenColumn) ? null : cursor.getString(tokenColumn));
                info.setYXToken(cursor.isNull(yxTokenColumn) ? null : cursor.getString(yxTokenColumn));
                info.setAudioCallPrice(cursor.isNull(audioCallPriceColumn) ? null : cursor.getString(audioCallPriceColumn));
                info.setHasRelation(cursor.getInt(hasRelationColumn));
                info.setLanguage(cursor.isNull(languageColumn) ? null : cursor.getString(languageColumn));
                info.setFollowStatus(cursor.isNull(followStatusColumn) ? null : cursor.getString(followStatusColumn));
                info.setRate(cursor.isNull(rateColumn) ? null : cursor.getString(rateColumn));
                info.setReal(cursor.getInt(realColumn) != 0);
                info.setNamedStatus(cursor.getInt(namedStatusColumn));
                info.setGreetingStatus(cursor.getInt(greetingStatusColumn));
                info.setIntimacy(cursor.getInt(intimacyColumn));
                info.setOriginVideoCallPrice(cursor.isNull(originVideoCallPriceColumn) ? null : cursor.getString(originVideoCallPriceColumn));
                info.setTrader(cursor.getInt(traderColumn) != 0);
                info.setFreeImTimes(cursor.getInt(freeImTimesColumn));
                info.setHighWorth(cursor.getInt(highWorthColumn) != 0);
                info.setUserBusiness(cursor.isNull(userBusinessColumn) ? null : cursor.getString(userBusinessColumn));
                info.setUid(cursor.isNull(uidColumn) ? null : cursor.getString(uidColumn));
                info.setNickName(cursor.isNull(nickNameColumn) ? null : cursor.getString(nickNameColumn));
                info.setBirthday(cursor.getLong(birthdayColumn));
                info.setAge(cursor.getInt(ageColumn));
                info.setAvatarUrl(cursor.isNull(avatarUrlColumn) ? null : cursor.getString(avatarUrlColumn));
                info.setSpecFollowStatus(cursor.isNull(specFollowStatusColumn) ? null : cursor.getString(specFollowStatusColumn));
                info.setIsVip(cursor.isNull(isVipColumn) ? null : cursor.getString(isVipColumn));
                info.setGender(cursor.isNull(genderColumn) ? null : cursor.getString(genderColumn));
                info.setCountry(cursor.isNull(countryColumn) ? null : cursor.getString(countryColumn));
                info.setState(cursor.isNull(stateColumn) ? null : cursor.getString(stateColumn));
                info.setStatus(cursor.isNull(statusColumn) ? null : cursor.getString(statusColumn));
                info.setCity(cursor.isNull(cityColumn) ? null : cursor.getString(cityColumn));
                info.setUtype(cursor.isNull(utypeColumn) ? null : cursor.getString(utypeColumn));
                info.setAnchorType(cursor.isNull(anchorTypeColumn) ? null : cursor.getString(anchorTypeColumn));
                info.setSysLanguage(cursor.isNull(sysLanguageColumn) ? null : cursor.getString(sysLanguageColumn));
                info.setIsOnline(cursor.isNull(isOnlineColumn) ? null : cursor.getString(isOnlineColumn));
                info.setIsBusy(cursor.isNull(isBusyColumn) ? null : cursor.getString(isBusyColumn));
                info.setVipLevel(cursor.isNull(vipLevelColumn) ? null : cursor.getString(vipLevelColumn));
                info.setVideoCallPrice(cursor.isNull(videoCallPriceColumn) ? null : cursor.getString(videoCallPriceColumn));
                info.setDisplayVideoCallPrice(cursor.isNull(displayVideoCallPriceColumn) ? null : cursor.getString(displayVideoCallPriceColumn));
                info.setDisplayFreeCallCardPrice(cursor.isNull(displayFreeCallCardPriceColumn) ? null : cursor.getString(displayFreeCallCardPriceColumn));
                info.setIncomeLevel(cursor.isNull(incomeLevelColumn) ? null : cursor.getString(incomeLevelColumn));
                info.setCashLevel(cursor.isNull(cashLevelColumn) ? null : cursor.getString(cashLevelColumn));
                info.setSpecieLevel(cursor.isNull(specieLevelColumn) ? null : cursor.getString(specieLevelColumn));
                users.add(info);
            }
        } finally {
            // Closes the cursor and releases the pooled query even if a getter threw midway
            // through the rows.
            cursor.close();
            query.release();
        }
        return users;
    }

    /**
     * Runs InsertUserInfoCallable through CoroutinesRoom.execute with the caller's continuation and
     * returns whatever that returns.
     */
    @Override
    public final Object insertAll(UserInfo[] users, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        UserInfo[] infos = users;
        // InsertUserInfoCallable receives this DAO and the array as given. insert builds the same
        // callable around a one-element array, so both methods share one write path.
        InsertUserInfoCallable task = new InsertUserInfoCallable(this, infos);
        return androidx.room.CoroutinesRoom.execute(database, true, task, continuation);
    }

    /**
     * Binds the same single-argument lookup as findUserById, then hands the bound query to
     * QueryUserInfoCallable instead of reading it here.
     */
    @Override
    public final Object loadUserById(String userUid, kotlin.coroutines.Continuation<? super UserInfo> continuation) {
        // Same text and argument count as findUserById. A null uid is likewise bound with
        // bindNull, not rejected.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(StringDecoder2.unscramble("strsnhu cor  ?*uoilmfd _e weiere e=f "), 1);
        if (userUid == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, userUid);
        }
        // A new signal for each call. It goes to execute so the read can be cancelled together
        // with the calling coroutine.
        CancellationSignal signal = new CancellationSignal();
        // QueryUserInfoCallable receives this DAO and the already-bound query. This method neither
        // runs the query nor releases it.
        QueryUserInfoCallable task = new QueryUserInfoCallable(this, query);
        // false tells execute not to wrap this read in a transaction, unlike the write methods
        // here, which pass true.
        return androidx.room.CoroutinesRoom.execute(database, false, signal, task, continuation);
    }

    /**
     * The statuses array is passed to InsertUserStatusCallable as given. No cast is needed here because
     * the parameter is already UserStatus[].
     */
    @Override
    public final Object saveStatuses(UserStatus[] statuses, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // InsertUserStatusCallable receives this DAO and the array. true makes execute run it
        // inside a transaction.
        InsertUserStatusCallable task = new InsertUserStatusCallable(this, statuses);
        return androidx.room.CoroutinesRoom.execute(database, true, task, continuation);
    }

    /**
     * Delegates to the interface's default syncBasicInfo, passing this DAO, inside one transaction,
     * which is marked successful only if that default implementation returns normally.
     */
    @Override
    public final void syncBasicInfo(List<UserBasicInfo> infos) {
        androidx.room.RoomDatabase database = this.database;
        // Unlike insertUser and update, no assertNotSuspendingTransaction check comes before
        // beginTransaction here.
        database.beginTransaction();
        try {
            // DefaultImpls holds the interface's default method body. It receives this DAO, so any
            // calls it makes back into this class on the same thread run while this transaction is
            // open.
            UserInfoStore.DefaultImpls.syncBasicInfo(this, infos);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Writes through upsertAdapter.handle, which binds the uid a second time at position 53.
     */
    @Override
    public final void update(UserInfo userInfo) {
        androidx.room.RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle binds 53 positions through UserInfoUpsertAdapter.bind, runs the statement and
            // returns the number of rows it changed. That count is discarded, so an update that
            // changes no row finishes without error.
            upsertAdapter.handle(userInfo);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final Object upsertAll(UserInfo[] users, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        UserInfo[] infos = users;
        // UpdateUserInfoCallable receives this DAO and the array unchanged. true makes execute run
        // it inside a transaction.
        UpdateUserInfoCallable task = new UpdateUserInfoCallable(this, infos);
        return androidx.room.CoroutinesRoom.execute(database, true, task, continuation);
    }
}
