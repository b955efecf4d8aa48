package app.chatroom3;

import app.util3.StringDecoder2;

import com.normetra.app.live.lib_commons.model.UserInfo;

/**
 * Binds the 52 UserInfo fields at positions 1 to 52, in the same order as UserInfoInsertAdapter,
 * with no trailing uid. UserInfoDao.insert writes through this adapter.
 */
public final class UserInfoUpdateAdapter extends b9V.kO {
    /**
     * The text returned here must take exactly the 52 values that aZ binds, in aZ's order.
     */
    @Override
    public final String ab() {
        return StringDecoder2.unscramble("ITIEOef`a`oi`r`t`r,revI`dt`ar`dh,p,eyeaCr,Ri`u,la,es`ma,e_uia`ielesefim`W`ei`dimbd`,tlplt`V`ecrs`a,yt,hpsnesniyievCr,piai`lelP`ce,hlpL`L(?,?,?,?,?,?,?,?,?,?,NOOTr`unfntsrsptoirirvo,`nu`nT,oiha,afS``ent`ia`cril`r,_eitsn``aiyea`cwsie,tt`styaT`g,l``L,oidyCciFlr`e`L,ilU,,,????,,,,????,,RN ieoe,sng`iooo,Sv``e`kdPaon`tri`trs,ygCcarthhBs,etav,otsno,,`,`ryaO,,vdPidPdraem`veeE,,?,,????,,?,SG`otri,,`dev`upes,`l`ngo`Re`gn,dide`ruukrgreaprye`uc,giueeealsCioc`eA,,,,,,??,?? u(```Gocea`o`Xi```u`des`o``s,en``roi``t`oLiBllslpCil`)??,,?,,??Rscsto`,aipkusaw,SniVimhscaal`us`yu`plV`anse ????,,ENin`V`rpoalotuti,_`ihUudtp`nvcoy,e ??,,,)_pinIeo`tt,tnrg,`s,aeasarrev????  ein,oessmToNa`tneiecs????ne`c`la`ru,S`e`ldc,,,dmotgaa,,gisev???snrete``s`L,,I,naP`n`aS?oIl```,?Rtei,`V `tF`,ugua,lc,l`,oecestor`,`");
    }

    /**
     * kind is passed straight to b9V.kO. UserInfoDao builds this adapter with 1.
     */
    public UserInfoUpdateAdapter(b9V.s2 database, int kind) {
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
        // education is at position 1 here, as in every UserInfo adapter in this package.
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
        // uid is bound only here, at 29. Unlike the 53-position adapters, it is not repeated at
        // the end.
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
