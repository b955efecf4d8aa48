/*
 * Binds one UserInfo into 53 positions for Room's EntityDeletionOrUpdateAdapter. UserInfoDao keeps
 * it in upsertAdapter, and update writes through its handle method. Positions 1 to 52 follow the
 * same field order and encoding as the other UserInfo adapters. Position 53 repeats the uid. Its
 * bind is identical to UserInfoReplaceAdapter's, and the two differ only in the unscrambled text
 * from createQuery.
 */
package app.chatroom3;

import app.util3.StringDecoder2;

import com.normetra.app.live.lib_commons.model.UserInfo;

/**
 * The update-or-delete base runs the statement through handle and reports how many rows changed.
 */
public final class UserInfoUpsertAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<Object> {
    /**
     * The text returned here must take 53 values: the 52 fields in bind's order, followed by one
     * more that receives the uid.
     */
    @Override
    public final String createQuery() {
        // The text is produced by StringDecoder2.unscramble on each call. Its 53 placeholders have
        // to be checked on the unscrambled result.
        return StringDecoder2.unscramble("UEA roTuo rs `r`,r su ni `eo?dt=arc i `e?r`,e Xn?dlc aa`,g`,la ``,e=nSs?egt=ia=onoP`,r`,et`,hh?ei`,`,k`,t`,`,tl?ela `p?n `t=s`,t=c `e?cy=sne?Oe?B `e `oP`,piai=daeCr `me av=sel?Ri TBunEc``s=nt?o,r=te?c``I vo v=h=u t y``Ci?Ro?u=ot=a R mt es``c?ger=sr`ie?W us u c ba? aU cws,``r,r?t?u?y,``r yu=s``y,v dl dyCc?peac?ol,L pe=EdPR`f`i,i?e `m`iovt,n?a`p?`p=k,eal snleft? s?d rt i iaei ri o Bsi`m`ya?r,ot? e n, t `t o L`i s L?Cc`Vl sCd=c`cl`v `? eStpnt= G,do e S?`np?=kur`ia w =la`tun Vl?eesi=u =ai==a`o=idc ea`?=T,a`=si=a=ll yl`e=e,eH O_e=oei`?`Iv`u`p``` Ph=go,`,ui yiiT?mg`s ehgastsgo``,ua`gn,?`l?e`FPi ec `O`nestpVnoa,os`=elnlratg?,C`f=`e?  vp` ?ts=,? n=,iaereehiEAi  `o==,=  oat sia_mdamrnnr = e`s haiviira,`e Rd`n`ioI,?o `eea` _t?=eFVu ye,`edi s`D ,? rde,eS```  rN`S`=psivolvL ? o`,T,u`,c`` l= p r,n?Tf i ia t=sdu  lel`=i,e ?,l,`=i  iWoro =dd `uP a ntii,`s = ` rtlur=r`gLg`hartni`r_ps=??es nys`?o");
    }

    /**
     * UserInfoDao builds this adapter with 0.
     */
    public UserInfoUpsertAdapter(androidx.room.RoomDatabase database, int kind) {
        // Only the database is passed to EntityDeletionOrUpdateAdapter, which compiles
        // createQuery's text against it.
        super(database);
    }

    /**
     * Every nullable field goes to bindNull or bindString at a fixed position. A null field never moves a later
     * one, which keeps the trailing uid at 53.
     */
    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object value) {
        // A value of any other type fails this cast before anything is bound. Layout for 1 to 52:
        // text at 1–8, 10–15, 17–19, 24, 28–30 and 33–52; numbers at 9, 16, 21–23, 26, 31 and 32;
        // flags at 20, 25 and 27. The uid follows at 53.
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
        // avatarSource and the other numeric fields always get a number through bindLong, never bindNull.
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
        // hasRelation at 16 is read back with getInt and no isNull check.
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
        // isReal, trader at 25 and highWorth at 27 become 1 or 0. Reading back with != 0 restores
        // true from 1.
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
        // uid is bound here as a field value and again at 53. A null uid goes to bindNull in both
        // places.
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
        // birthday is bound as a long and read back with getLong. age at 32 is read with getInt.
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
        // isVip is text bound with bindString, as are isOnline at 44 and isBusy at 45. It is not a
        // 1/0 flag.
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
            statement.bindString(52, info.getSpecieLevel());
        }
        // Same uid as position 29. A field inserted before 52 must push this index up too, or the
        // uid lands in the wrong position.
        if (info.getUid() == null) {
            statement.bindNull(53);
        } else {
            statement.bindString(53, info.getUid());
        }
    }
}
