/*
 * Binds one UserInfo into 52 positions for Room's EntityInsertionAdapter. UserInfoDao keeps it in
 * updateAdapter, and insertUser writes through its insert method. bind follows the same field
 * order, and the same null, number and 1/0 encoding, as UserInfoInsertAdapter and
 * UserInfoInsertIgnoreAdapter. It differs from them only in the unscrambled text from createQuery.
 * A field change must be made in all three adapters and in UserInfoDao's two lookup methods.
 */
package app.chatroom3;

import app.util3.StringDecoder2;

import com.normetra.app.live.lib_commons.model.UserInfo;

/**
 * Despite the update adapters next to it, this extends the insertion adapter base, so callers use
 * insert, not handle.
 */
public final class UserInfoUpdateAdapter extends androidx.room.EntityInsertionAdapter<Object> {
    /**
     * The text returned here must take exactly the 52 values that bind binds, in bind's order.
     */
    @Override
    public final String createQuery() {
        // StringDecoder2.unscramble produces the text on each call. Its placeholder count can only
        // be compared with bind's 52 positions on the unscrambled result.
        return StringDecoder2.unscramble("ITIEOef`a`oi`r`t`r,revI`dt`ar`dh,p,eyeaCr,Ri`u,la,es`ma,e_uia`ielesefim`W`ei`dimbd`,tlplt`V`ecrs`a,yt,hpsnesniyievCr,piai`lelP`ce,hlpL`L(?,?,?,?,?,?,?,?,?,?,NOOTr`unfntsrsptoirirvo,`nu`nT,oiha,afS``ent`ia`cril`r,_eitsn``aiyea`cwsie,tt`styaT`g,l``L,oidyCciFlr`e`L,ilU,,,????,,,,????,,RN ieoe,sng`iooo,Sv``e`kdPaon`tri`trs,ygCcarthhBs,etav,otsno,,`,`ryaO,,vdPidPdraem`veeE,,?,,????,,?,SG`otri,,`dev`upes,`l`ngo`Re`gn,dide`ruukrgreaprye`uc,giueeealsCioc`eA,,,,,,??,?? u(```Gocea`o`Xi```u`des`o``s,en``roi``t`oLiBllslpCil`)??,,?,,??Rscsto`,aipkusaw,SniVimhscaal`us`yu`plV`anse ????,,ENin`V`rpoalotuti,_`ihUudtp`nvcoy,e ??,,,)_pinIeo`tt,tnrg,`s,aeasarrev????  ein,oessmToNa`tneiecs????ne`c`la`ru,S`e`ldc,,,dmotgaa,,gisev???snrete``s`L,,I,naP`n`aS?oIl```,?Rtei,`V `tF`,ugua,lc,l`,oecestor`,`");
    }

    /**
     * UserInfoDao builds this adapter with 1.
     */
    public UserInfoUpdateAdapter(androidx.room.RoomDatabase database, int kind) {
        // Only the database reaches EntityInsertionAdapter, which compiles createQuery's text
        // against it.
        super(database);
    }

    /**
     * Every nullable field goes to bindNull when null and to bindString otherwise, at a fixed position, so the
     * numbering never shifts.
     */
    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object value) {
        // A value of any other type fails this cast before anything is bound. Layout: text at 1–8,
        // 10–15, 17–19, 24, 28–30 and 33–52; numbers at 9, 16, 21–23, 26, 31 and 32; flags at 20,
        // 25 and 27.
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
        // avatarSource has no null branch. The same holds for hasRelation, namedStatus,
        // greetingStatus, intimacy, freeImTimes, birthday and age, which always get a number
        // through bindLong.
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
        // hasRelation at 16 is a number between text positions. The lookup methods read it with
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
        // isReal becomes 1 or 0, and so do trader at 25 and highWorth at 27. Reading back with !=
        // 0 restores true from 1.
        statement.bindLong(20, (long) (info.isReal() ? 1 : 0));
        statement.bindLong(21, info.getNamedStatus());
        statement.bindLong(22, info.getGreetingStatus());
        statement.bindLong(23, info.getIntimacy());
        if (info.getOriginVideoCallPrice() == null) {
            statement.bindNull(24);
        } else {
            statement.bindString(24, info.getOriginVideoCallPrice());
        }
        statement.bindLong(25, (long) (info.isTrader() ? 1 : 0));
        statement.bindLong(26, info.getFreeImTimes());
        statement.bindLong(27, (long) (info.getHighWorth() ? 1 : 0));
        if (info.getUserBusiness() == null) {
            statement.bindNull(28);
        } else {
            statement.bindString(28, info.getUserBusiness());
        }
        // A null uid is bound with bindNull here, like any other text field.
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
        // birthday is the only value bound as a full long and read back with getLong.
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
        // isVip, isOnline at 44 and isBusy at 45 are strings bound with bindString, not 0/1 flags.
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
            // The last binding, at 52. No trailing uid follows, unlike UserInfoUpsertAdapter.
            statement.bindString(52, info.getSpecieLevel());
        }
    }
}
