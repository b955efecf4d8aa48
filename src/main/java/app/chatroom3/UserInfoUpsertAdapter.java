package app.chatroom3;

import app.util3.StringDecoder2;

import com.normetra.app.live.lib_commons.model.UserInfo;

/**
 * Binds the 52 UserInfo fields at positions 1 to 52, in the same order as UserInfoInsertAdapter,
 * and then the uid again at 53. UserInfoDao.updateUserInfo writes through this adapter.
 */
public final class UserInfoUpsertAdapter extends b9V.kO {
    /**
     * The text returned here must take 53 values: the 52 fields in aZ's order, followed by one
     * more that receives the uid.
     */
    @Override
    public final String ab() {
        return StringDecoder2.unscramble("UEA roTuo rs `r`,r su ni `eo?dt=arc i `e?r`,e Xn?dlc aa`,g`,la ``,e=nSs?egt=ia=onoP`,r`,et`,hh?ei`,`,k`,t`,`,tl?ela `p?n `t=s`,t=c `e?cy=sne?Oe?B `e `oP`,piai=daeCr `me av=sel?Ri TBunEc``s=nt?o,r=te?c``I vo v=h=u t y``Ci?Ro?u=ot=a R mt es``c?ger=sr`ie?W us u c ba? aU cws,``r,r?t?u?y,``r yu=s``y,v dl dyCc?peac?ol,L pe=EdPR`f`i,i?e `m`iovt,n?a`p?`p=k,eal snleft? s?d rt i iaei ri o Bsi`m`ya?r,ot? e n, t `t o L`i s L?Cc`Vl sCd=c`cl`v `? eStpnt= G,do e S?`np?=kur`ia w =la`tun Vl?eesi=u =ai==a`o=idc ea`?=T,a`=si=a=ll yl`e=e,eH O_e=oei`?`Iv`u`p``` Ph=go,`,ui yiiT?mg`s ehgastsgo``,ua`gn,?`l?e`FPi ec `O`nestpVnoa,os`=elnlratg?,C`f=`e?  vp` ?ts=,? n=,iaereehiEAi  `o==,=  oat sia_mdamrnnr = e`s haiviira,`e Rd`n`ioI,?o `eea` _t?=eFVu ye,`edi s`D ,? rde,eS```  rN`S`=psivolvL ? o`,T,u`,c`` l= p r,n?Tf i ia t=sdu  lel`=i,e ?,l,`=i  iWoro =dd `uP a ntii,`s = ` rtlur=r`gLg`hartni`r_ps=??es nys`?o");
    }

    /**
     * kind is passed straight to b9V.kO. UserInfoDao builds this adapter with 0.
     */
    public UserInfoUpsertAdapter(b9V.s2 database, int kind) {
        super(database, kind);
    }

    /**
     * Every nullable field goes to NH or xs at a fixed position. A null field never moves a later
     * one, which keeps the trailing uid at 53.
     */
    @Override
    public final void aZ(cd5.iu statement, Object value) {
        // value must be a UserInfo, otherwise ClassCastException is thrown before anything is
        // bound.
        UserInfo info = (UserInfo) value;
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
        // avatarSource and the other numeric fields always get a number through Ad, never NH.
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
        // Flags are written as 1 or 0 here too, including trader at 25 and highWorth at 27. Any
        // non-zero value reads back as true.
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
        // uid is bound here as a field value and again at 53. A null uid goes to NH in both
        // places.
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
        // isVip, isOnline and isBusy are bound as strings, not as 0/1.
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
        if (info.getSpecieLevel() == null) {
            statement.NH(52);
        } else {
            statement.xs(52, info.getSpecieLevel());
        }
        // Positions 29 and 53 must both carry the uid. If fields are added before it, this
        // trailing binding has to move to the new last position.
        if (info.getUid() == null) {
            statement.NH(53);
        } else {
            statement.xs(53, info.getUid());
        }
    }
}
