package app.chatroom3;

import app.util3.StringDecoder2;

import com.normetra.app.live.lib_commons.model.UserInfo;

/**
 * Its aZ binds the same 52 positions, in the same order, as UserInfoInsertAdapter, with no
 * trailing uid.
 */
public final class UserInfoInsertIgnoreAdapter extends b9V.kO {
    /**
     * The text returned here must take exactly the 52 values that aZ binds, in aZ's order.
     */
    @Override
    public final String ab() {
        return StringDecoder2.unscramble("ITOef`a`oi`r`t`r,revI`dt`ar`dh,p,eyeaCr,Ri`u,la,es`ma,e_uia`ielesefim`W`ei`dimbd`,tlplt`V`ecrs`a,yt,hpsnesniyievCr,piai`lelP`ce,hlpL`L(?,?,?,?,?,?,?,?,?,?,NIuneipsisi,oii`n`I,repp`so`ndl`enn`ouai,dses`i,nCiiret,o`us`k,haaUslti,ru,etc``o`LgO`uvldl`leP,aCreoeaeevV ,,,,????,,,,????ST_(of`ens`Vore`S,,`enouPhta`S```tgg,ciocr`_htrs,ar,v`Fase``,s`er`ui,`eiPdVldFCcm`eseU????,,?,,?,??) ocr,s`pdcvooino``a`oal`Ra`n``iraesrB`cigaeSidtt`un,alBLecaliern``eA,,??,??,?,,N`notmn,,ac`r,`cagt`n`amV``ihsi``ro,nystay,`po`o`a,vveS?,,???,,Ri,nr`iot``Tllesautolde,,ee,ug`upe`s,eCpdL,)??,,??,`unoooaotisftStr,_hutaw`a,yn`ldy`sl,,,,,? sg`rIkilrtnarun`o,tc`vieiLE????seGt``eolsP`eysnyg`ylc???,reouX`,i`g`ctTssac,,,tuvkgrds```,cl??E,n,tyir`ir`,,tvatm`iae? eot`o`i,`ugaai?ieNe,`w`s?,p en,eipr,tdTs,`");
    }

    /**
     * kind is passed straight to b9V.kO. UserInfoDao builds this adapter with 1.
     */
    public UserInfoInsertIgnoreAdapter(b9V.s2 database, int kind) {
        super(database, kind);
    }

    /**
     * Every nullable field goes to NH when null and to xs otherwise, at a fixed position, so the
     * numbering never shifts.
     */
    @Override
    public final void aZ(cd5.iu statement, Object value) {
        // value must be a UserInfo, otherwise ClassCastException is thrown before anything is
        // bound.
        UserInfo info = (UserInfo) value;
        // Positions run from education at 1 to specieLevel at 52, matching the read order in
        // UserInfoDao.
        if (info.getEducation() == null) {
            statement.NH(1);
        } else {
            statement.xs(1, info.getEducation());
        }
        if (info.getProfession() == null) {
            statement.NH(2);
        } else {
            statement.xs(2, info.getProfession());
        }
        if (info.getInterests() == null) {
            statement.NH(3);
        } else {
            statement.xs(3, info.getInterests());
        }
        if (info.getIntro() == null) {
            statement.NH(4);
        } else {
            statement.xs(4, info.getIntro());
        }
        if (info.getMsgGroup() == null) {
            statement.NH(5);
        } else {
            statement.xs(5, info.getMsgGroup());
        }
        if (info.getIntroVideo() == null) {
            statement.NH(6);
        } else {
            statement.xs(6, info.getIntroVideo());
        }
        if (info.getVoiceIntro() == null) {
            statement.NH(7);
        } else {
            statement.xs(7, info.getVoiceIntro());
        }
        if (info.getVideoIntro() == null) {
            statement.NH(8);
        } else {
            statement.xs(8, info.getVideoIntro());
        }
        // avatarSource has no null branch. The same holds for hasRelation, namedStatus,
        // greetingStatus, intimacy, freeImTimes, birthday and age, which always get a number
        // through Ad.
        statement.Ad(9, info.getAvatarSource());
        if (info.getVipId() == null) {
            statement.NH(10);
        } else {
            statement.xs(10, info.getVipId());
        }
        if (info.getPhone() == null) {
            statement.NH(11);
        } else {
            statement.xs(11, info.getPhone());
        }
        if (info.getPurpose() == null) {
            statement.NH(12);
        } else {
            statement.xs(12, info.getPurpose());
        }
        if (info.getToken() == null) {
            statement.NH(13);
        } else {
            statement.xs(13, info.getToken());
        }
        if (info.getYXToken() == null) {
            statement.NH(14);
        } else {
            statement.xs(14, info.getYXToken());
        }
        if (info.getAudioCallPrice() == null) {
            statement.NH(15);
        } else {
            statement.xs(15, info.getAudioCallPrice());
        }
        statement.Ad(16, info.getHasRelation());
        if (info.getLanguage() == null) {
            statement.NH(17);
        } else {
            statement.xs(17, info.getLanguage());
        }
        if (info.getFollowStatus() == null) {
            statement.NH(18);
        } else {
            statement.xs(18, info.getFollowStatus());
        }
        if (info.getRate() == null) {
            statement.NH(19);
        } else {
            statement.xs(19, info.getRate());
        }
        // Flags are written as 1 or 0, including trader at 25 and highWorth at 27. UserInfoDao
        // reads any non-zero value as true.
        statement.Ad(20, (long) (info.isReal() ? 1 : 0));
        statement.Ad(21, info.getNamedStatus());
        statement.Ad(22, info.getGreetingStatus());
        statement.Ad(23, info.getIntimacy());
        if (info.getOriginVideoCallPrice() == null) {
            statement.NH(24);
        } else {
            statement.xs(24, info.getOriginVideoCallPrice());
        }
        statement.Ad(25, (long) (info.isTrader() ? 1 : 0));
        statement.Ad(26, info.getFreeImTimes());
        statement.Ad(27, (long) (info.getHighWorth() ? 1 : 0));
        if (info.getUserBusiness() == null) {
            statement.NH(28);
        } else {
            statement.xs(28, info.getUserBusiness());
        }
        // uid is an ordinary text field at 29. A null uid goes to NH with no further check.
        if (info.getUid() == null) {
            statement.NH(29);
        } else {
            statement.xs(29, info.getUid());
        }
        if (info.getNickName() == null) {
            statement.NH(30);
        } else {
            statement.xs(30, info.getNickName());
        }
        statement.Ad(31, info.getBirthday());
        statement.Ad(32, info.getAge());
        if (info.getAvatarUrl() == null) {
            statement.NH(33);
        } else {
            statement.xs(33, info.getAvatarUrl());
        }
        if (info.getSpecFollowStatus() == null) {
            statement.NH(34);
        } else {
            statement.xs(34, info.getSpecFollowStatus());
        }
        // isVip, isOnline at 44 and isBusy at 45 are strings bound with xs, not 0/1 flags.
        if (info.isVip() == null) {
            statement.NH(35);
        } else {
            statement.xs(35, info.isVip());
        }
        if (info.getGender() == null) {
            statement.NH(36);
        } else {
            statement.xs(36, info.getGender());
        }
        if (info.getCountry() == null) {
            statement.NH(37);
        } else {
            statement.xs(37, info.getCountry());
        }
        if (info.getState() == null) {
            statement.NH(38);
        } else {
            statement.xs(38, info.getState());
        }
        if (info.getStatus() == null) {
            statement.NH(39);
        } else {
            statement.xs(39, info.getStatus());
        }
        if (info.getCity() == null) {
            statement.NH(40);
        } else {
            statement.xs(40, info.getCity());
        }
        if (info.getUtype() == null) {
            statement.NH(41);
        } else {
            statement.xs(41, info.getUtype());
        }
        if (info.getAnchorType() == null) {
            statement.NH(42);
        } else {
            statement.xs(42, info.getAnchorType());
        }
        if (info.getSysLanguage() == null) {
            statement.NH(43);
        } else {
            statement.xs(43, info.getSysLanguage());
        }
        if (info.isOnline() == null) {
            statement.NH(44);
        } else {
            statement.xs(44, info.isOnline());
        }
        if (info.isBusy() == null) {
            statement.NH(45);
        } else {
            statement.xs(45, info.isBusy());
        }
        if (info.getVipLevel() == null) {
            statement.NH(46);
        } else {
            statement.xs(46, info.getVipLevel());
        }
        if (info.getVideoCallPrice() == null) {
            statement.NH(47);
        } else {
            statement.xs(47, info.getVideoCallPrice());
        }
        if (info.getDisplayVideoCallPrice() == null) {
            statement.NH(48);
        } else {
            statement.xs(48, info.getDisplayVideoCallPrice());
        }
        if (info.getDisplayFreeCallCardPrice() == null) {
            statement.NH(49);
        } else {
            statement.xs(49, info.getDisplayFreeCallCardPrice());
        }
        if (info.getIncomeLevel() == null) {
            statement.NH(50);
        } else {
            statement.xs(50, info.getIncomeLevel());
        }
        if (info.getCashLevel() == null) {
            statement.NH(51);
        } else {
            statement.xs(51, info.getCashLevel());
        }
        // This is the last position. Nothing is bound after 52.
        if (info.getSpecieLevel() == null) {
            statement.NH(52);
        } else {
            statement.xs(52, info.getSpecieLevel());
        }
    }
}
