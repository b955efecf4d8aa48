/*
 * Turns one UserInfo into a 52-value statement for Room's EntityInsertionAdapter. The superclass
 * compiles the text from createQuery and calls bind for each entity it is asked to insert. bind
 * fills positions 1 to 52 from the UserInfo getters. Text fields go to bindNull or bindString,
 * numbers to bindLong, and the three booleans become 1 or 0. UserInfoDao builds one of these with
 * its database and keeps it in insertAdapter.
 */
package app.chatroom3;

import app.util3.StringDecoder2;

import com.normetra.app.live.lib_commons.model.UserInfo;

/**
 * Binds all 52 UserInfo fields by position, from education at 1 to specieLevel at 52. This is the
 * same order in which UserInfoDao reads them. If a field is added, removed or moved here but not
 * in the text from createQuery(), every later value shifts into the wrong column.
 */
public final class UserInfoInsertAdapter extends androidx.room.EntityInsertionAdapter<Object> {
    /**
     * The text returned here must take exactly the 52 values that bind binds, in bind's order.
     */
    @Override
    public final String createQuery() {
        // StringDecoder2.unscramble produces the text on each call, so its placeholders can't be
        // checked against bind's 52 positions by reading this line. They have to be checked on the
        // unscrambled result.
        return StringDecoder2.unscramble("ITRCTsn(cnrs,esn,G`td`eoin,tu,Ip`r`k`k`oP`st,g`lt`tilat`egt`m,gdlcid`_i,hhsssina`h,`arsoSss,d`t`et`tu`cy`agii`svv`oP`sVCr,prldenL`seselA ,?,?,?,?,?,?,?,?,?,?) PIufeipiisi`oiivn`I`reph`soyndl,enn,ouas,dses`i`nCisret`o`u``k,daaUplti`ru,`tc`,o`LeO`uildl,leP`aCr`oealevV(,,,????,,,,????,S  e`a`ot,`ur`IvracdnptX,ael`gls`ae,iutoiP``isWunucby,rew,``raaiynen,nBp,aeaaelarivh,L ?,,?,,????,,?,OEr``srtgn,rov`,p`TuiRl`ae`araaia,,_i,e,ea``l`gcssyeTs`,,`lddcyC,eLp`S,,,,,,??,?EA_ufnrpettSi,eelaao`etnirlrehe,Ntv`apot,ppul`viyiFPmccL??,,?,,??Lio``,oda`o,CaatRutyoamtsm`lteyut,`secoiaeve?????,,R`,esoere`row``,VTer``,`,``yee`lec`U??,,,RoeoVov,i`,msefrdgFn,aa`r`i`)????Edto`o`irg`e``aisriCd`i???? `c`ou`n`BrutsLice,,,traneSrgee,yl,??Nn`ef_mingil,, ia,ei`ne,?``Srchs?N,h`VeEOucop,`t`eon`,ct,il```omii,s");
    }

    /**
     * UserInfoDao builds this adapter with 1.
     */
    public UserInfoInsertAdapter(androidx.room.RoomDatabase database, int kind) {
        // Only database reaches EntityInsertionAdapter, which compiles the text from createQuery
        // against it.
        super(database);
    }

    /**
     * Each nullable field goes to bindNull when null and to bindString otherwise, always at the same position. A
     * null field therefore never shifts the numbering.
     */
    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object value) {
        // A value that is not a UserInfo throws ClassCastException here, before any position is
        // bound. Layout: text at 1–8, 10–15, 17–19, 24, 28–30 and 33–52; bindLong numbers at 9,
        // 16, 21–23, 26, 31 and 32; 1/0 flags at 20, 25 and 27. That makes 41 text, 8 numbers and
        // 3 flags, 52 in all.
        UserInfo info = (UserInfo) value;
        if (info.getEducation() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, info.getEducation());
        }
        if (info.getProfession() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, info.getProfession());
        }
        if (info.getInterests() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, info.getInterests());
        }
        if (info.getIntro() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, info.getIntro());
        }
        if (info.getMsgGroup() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, info.getMsgGroup());
        }
        if (info.getIntroVideo() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, info.getIntroVideo());
        }
        if (info.getVoiceIntro() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, info.getVoiceIntro());
        }
        if (info.getVideoIntro() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, info.getVideoIntro());
        }
        // avatarSource has no null branch and goes straight to bindLong. The same holds for hasRelation,
        // namedStatus, greetingStatus, intimacy, freeImTimes, birthday and age, so those positions
        // always receive a number.
        statement.bindLong(9, info.getAvatarSource());
        if (info.getVipId() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, info.getVipId());
        }
        if (info.getPhone() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, info.getPhone());
        }
        if (info.getPurpose() == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, info.getPurpose());
        }
        if (info.getToken() == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, info.getToken());
        }
        if (info.getYXToken() == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, info.getYXToken());
        }
        if (info.getAudioCallPrice() == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, info.getAudioCallPrice());
        }
        // hasRelation sits between the text fields at 15 and 17. The lookup methods read it with
        // getInt and no isNull check.
        statement.bindLong(16, info.getHasRelation());
        if (info.getLanguage() == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, info.getLanguage());
        }
        if (info.getFollowStatus() == null) {
            statement.bindNull(18);
        } else {
            statement.bindString(18, info.getFollowStatus());
        }
        if (info.getRate() == null) {
            statement.bindNull(19);
        } else {
            statement.bindString(19, info.getRate());
        }
        // true is written as 1 and false as 0. The lookup methods read any non-zero value as true,
        // so the flag round-trips.
        statement.bindLong(20, (long) (info.isReal() ? 1 : 0));
        statement.bindLong(21, info.getNamedStatus());
        statement.bindLong(22, info.getGreetingStatus());
        statement.bindLong(23, info.getIntimacy());
        if (info.getOriginVideoCallPrice() == null) {
            statement.bindNull(24);
        } else {
            statement.bindString(24, info.getOriginVideoCallPrice());
        }
        // trader at 25 and highWorth at 27 use the same 1/0 encoding as isReal at 20.
        statement.bindLong(25, (long) (info.isTrader() ? 1 : 0));
        statement.bindLong(26, info.getFreeImTimes());
        statement.bindLong(27, (long) (info.getHighWorth() ? 1 : 0));
        if (info.getUserBusiness() == null) {
            statement.bindNull(28);
        } else {
            statement.bindString(28, info.getUserBusiness());
        }
        // uid is bound like any other text field. It may be null here, and then it goes to bindNull with
        // nothing else checking it.
        if (info.getUid() == null) {
            statement.bindNull(29);
        } else {
            statement.bindString(29, info.getUid());
        }
        if (info.getNickName() == null) {
            statement.bindNull(30);
        } else {
            statement.bindString(30, info.getNickName());
        }
        // birthday is bound as a long and read back with getLong. age at 32 is read back with
        // getInt.
        statement.bindLong(31, info.getBirthday());
        statement.bindLong(32, info.getAge());
        if (info.getAvatarUrl() == null) {
            statement.bindNull(33);
        } else {
            statement.bindString(33, info.getAvatarUrl());
        }
        if (info.getSpecFollowStatus() == null) {
            statement.bindNull(34);
        } else {
            statement.bindString(34, info.getSpecFollowStatus());
        }
        // isVip is bound with bindString as a string, as are isOnline at 44 and isBusy at 45. They are not
        // written as 0/1 like isReal.
        if (info.isVip() == null) {
            statement.bindNull(35);
        } else {
            statement.bindString(35, info.isVip());
        }
        if (info.getGender() == null) {
            statement.bindNull(36);
        } else {
            statement.bindString(36, info.getGender());
        }
        if (info.getCountry() == null) {
            statement.bindNull(37);
        } else {
            statement.bindString(37, info.getCountry());
        }
        if (info.getState() == null) {
            statement.bindNull(38);
        } else {
            statement.bindString(38, info.getState());
        }
        if (info.getStatus() == null) {
            statement.bindNull(39);
        } else {
            statement.bindString(39, info.getStatus());
        }
        if (info.getCity() == null) {
            statement.bindNull(40);
        } else {
            statement.bindString(40, info.getCity());
        }
        if (info.getUtype() == null) {
            statement.bindNull(41);
        } else {
            statement.bindString(41, info.getUtype());
        }
        if (info.getAnchorType() == null) {
            statement.bindNull(42);
        } else {
            statement.bindString(42, info.getAnchorType());
        }
        if (info.getSysLanguage() == null) {
            statement.bindNull(43);
        } else {
            statement.bindString(43, info.getSysLanguage());
        }
        if (info.isOnline() == null) {
            statement.bindNull(44);
        } else {
            statement.bindString(44, info.isOnline());
        }
        if (info.isBusy() == null) {
            statement.bindNull(45);
        } else {
            statement.bindString(45, info.isBusy());
        }
        if (info.getVipLevel() == null) {
            statement.bindNull(46);
        } else {
            statement.bindString(46, info.getVipLevel());
        }
        if (info.getVideoCallPrice() == null) {
            statement.bindNull(47);
        } else {
            statement.bindString(47, info.getVideoCallPrice());
        }
        if (info.getDisplayVideoCallPrice() == null) {
            statement.bindNull(48);
        } else {
            statement.bindString(48, info.getDisplayVideoCallPrice());
        }
        if (info.getDisplayFreeCallCardPrice() == null) {
            statement.bindNull(49);
        } else {
            statement.bindString(49, info.getDisplayFreeCallCardPrice());
        }
        if (info.getIncomeLevel() == null) {
            statement.bindNull(50);
        } else {
            statement.bindString(50, info.getIncomeLevel());
        }
        if (info.getCashLevel() == null) {
            statement.bindNull(51);
        } else {
            statement.bindString(51, info.getCashLevel());
        }
        if (info.getSpecieLevel() == null) {
            statement.bindNull(52);
        } else {
            // specieLevel is the last binding. The statement text must end at position 52, because
            // nothing is bound after it.
            statement.bindString(52, info.getSpecieLevel());
        }
    }
}
