/*
 * Moves GiftInfo records between the app and a Room database behind the GiftDao interface:
 * insertGifts writes a whole list through an insertion adapter, getGifts reads through a query
 * task, and clearGifts runs a shared delete statement. All three hand their work and the caller's
 * continuation to CoroutinesRoom.execute, so each returns either its result or the coroutine
 * suspension marker. The constructor has to finish before any method runs, because the methods
 * read the adapter and statement fields it fills. Every bind method flattens one GiftInfo into
 * numbered positions, and all of them share one Converters instance for the gift name map.
 */
package app.chatroom3;

import app.util3.StringDecoder2;
import android.os.CancellationSignal;

import com.normetra.app.live.lib_commons.model.Converters;
import com.normetra.app.live.lib_commons.model.GiftInfo;

import java.util.List;
import java.util.concurrent.Callable;

import util.AppUtils;

/**
 * Runs GiftInfo inserts and deletes on one database. Of the objects built in the
 * constructor, only giftInfoInsertAdapter and giftInfoDeleteAllStatement are kept in fields, and
 * the methods below use those two.
 */
public final class GiftInfoDaoImpl implements GiftDao {
   /**
    * Shared by every adapter and statement built in the constructor and by the three DAO methods;
    * the callables reach it through GiftInfoDaoImpl.this, so the transaction calls and the
    * statements they run act on this one database instance.
    */
   public final androidx.room.RoomDatabase database;

   /**
    * A shared statement is compiled once and lent out: clearGifts takes it with acquire and gives
    * it back with release, so later clears can reuse the same compiled statement.
    */
   public final GiftInfoDeleteAllStatement giftInfoDeleteAllStatement;
   /**
    * Typed over Object, so each bind method casts its argument to GiftInfo; insertGifts feeds it a
    * List of GiftInfo, which keeps that cast from failing.
    */
   public final androidx.room.EntityInsertionAdapter<Object> giftInfoInsertAdapter;

   /**
    * Instance initializers run before the constructor body, so this is already set when the
    * adapters are built; the bind methods read it later through GiftInfoDaoImpl.this to turn
    * getGiftNames into the text bound at position 6.
    */
   public final Converters converters = new Converters();

   /**
    * Assigns database before building anything else, then builds each adapter and statement with
    * the same __db, so all of them are tied to one RoomDatabase.
    */
   public GiftInfoDaoImpl(androidx.room.RoomDatabase __db) {
      this.database = __db;
      // On insert of a list, this adapter binds each GiftInfo in turn into one reused statement
      // and runs it once per element.
      this.giftInfoInsertAdapter = new androidx.room.EntityInsertionAdapter<Object>(__db) {
         @Override
         public final String createQuery() {
             // The text comes from AppUtils.unscramble on every call to createQuery; whatever it
             // yields has to declare exactly the 25 parameters that bind fills, in the same order,
             // or values land in the wrong columns or binding fails.
             return AppUtils.unscramble("ITRCTin(ndanc`fkimga,n,t`aDicnilenil`e,tpeeegro`GI,ngrtse`woxcci`om`ulxm)U?,?,?,?,?,NOLNfoo`y`mi`t,N`ri,trSaoT`te`ef`ue`otfp``trpynbt,AlnysrtrA(????,,,)RE`fisiit`eti`dma`aeanliG`d,u,o`,o,Te,sn,n,UA`S?,,???EP ``CtRfi``anetpar`oi`piotpe,``mce`iL,?,,?R _so,,`cfinn,icuLtgni`e`i`p,l,,???Aii`nfUnoFmsrvSu``Cer`eE,,, tp`aoi``,,itucmnTn?,,E`,NluiUrGcyeid ?,gs`IiFq`PoAU?? gs,plo`iV?Oa`irf``,cmmieU?Ieoro,ltroSgfn,`Dec?g pyoi,g ");
         }

         // Fills positions 1 to 25 from one GiftInfo. Numeric and boolean fields go through bindLong.
         // Each string goes through bindNull when it is null and through bindString otherwise, so every position
         // from 1 to 25 gets a value.
         @Override
         public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
             // A non-GiftInfo argument throws ClassCastException here, before any position is
             // bound.
             GiftInfo value = (GiftInfo) o;
             // Positions are fixed by these literal numbers, so adding a field means renumbering
             // every later call in all five of the 25- and 26-position bind methods in this class.
             statement.bindLong(1, value.getCoins());
             statement.bindLong(2, value.getDisplayCoins());
             // One local, text, is reused for every nullable string; each value is read and bound
             // before the next getter overwrites it, so separating a getter from its bind pair
             // would bind the wrong field.
             String text = value.getCtime();
             if (text == null) {
                 statement.bindNull(3);
             } else {
                 statement.bindString(3, text);
             }

             text = value.getGiftRank();
             if (text == null) {
                 statement.bindNull(4);
             } else {
                 statement.bindString(4, text);
             }

             text = value.getGiftName();
             if (text == null) {
                 statement.bindNull(5);
             } else {
                 statement.bindString(5, text);
             }

             // mapToString may return null. In that case position 6 is bound through bindNull, just like
             // a null plain string field.
             text = GiftInfoDaoImpl.this.converters.mapToString(value.getGiftNames());
             if (text == null) {
                 statement.bindNull(6);
             } else {
                 statement.bindString(6, text);
             }

             text = value.getIconUrl();
             if (text == null) {
                 statement.bindNull(7);
             } else {
                 statement.bindString(7, text);
             }

             // The gift id takes position 8 here; the 26-position adapters below bind it again at
             // position 26 after the other 25 fields.
             text = value.getGiftId();
             if (text == null) {
                 statement.bindNull(8);
             } else {
                 statement.bindString(8, text);
             }

             // Numeric getters go straight to bindLong with no null check, so these positions
             // never receive SQL NULL; a zero is stored as 0.
             statement.bindLong(9, value.getAnimationDurationSec());
             text = value.getAnimationFileType();
             if (text == null) {
                 statement.bindNull(10);
             } else {
                 statement.bindString(10, text);
             }

             text = value.getAnimationFileUrl();
             if (text == null) {
                 statement.bindNull(11);
             } else {
                 statement.bindString(11, text);
             }

             // Positions 12 and 14 are numeric and sit between strings, so the literal numbers,
             // not the kind of getter, decide where each value goes.
             statement.bindLong(12, value.getSpecie());
             text = value.getGiftGroup();
             if (text == null) {
                 statement.bindNull(13);
             } else {
                 statement.bindString(13, text);
             }

             statement.bindLong(14, value.getRequiredLevel());
             text = value.getGiftGroupSort();
             if (text == null) {
                 statement.bindNull(15);
             } else {
                 statement.bindString(15, text);
             }

             text = value.getGiftGroupIcon();
             if (text == null) {
                 statement.bindNull(16);
             } else {
                 statement.bindString(16, text);
             }

             // Positions 17 to 19 are three numeric fields in a row; bindLong cannot bind NULL, so
             // these positions always receive a number.
             statement.bindLong(17, value.getCount());
             statement.bindLong(18, value.getGiftProperty());
             statement.bindLong(19, value.getSpecieType());
             // Maps the flag to 1 for true and 0 for false, so a GiftInfo with newCombo true
             // stores 1 at position 20.
             statement.bindLong(20, (long)(value.getNewCombo() ? 1 : 0));
             text = value.getExtDesc();
             if (text == null) {
                 statement.bindNull(21);
             } else {
                 statement.bindString(21, text);
             }

             text = value.getIconAnimUrl();
             if (text == null) {
                 statement.bindNull(22);
             } else {
                 statement.bindString(22, text);
             }

             text = value.getIconAnimType();
             if (text == null) {
                 statement.bindNull(23);
             } else {
                 statement.bindString(23, text);
             }

             text = value.getSoundUrl();
             if (text == null) {
                 statement.bindNull(24);
             } else {
                 statement.bindString(24, text);
             }

             // Position 25 is the last one this adapter fills; the 26-position adapters add only
             // the gift id after it.
             text = value.getExtAnimUrl();
             if (text == null) {
                 statement.bindNull(25);
             } else {
                 statement.bindString(25, text);
             }
         }
      };
      // A second insertion adapter with the same 25-position bind as the stored one but its own
      // unscrambled query text; that text and this bind have to agree on the order of the 25
      // parameters.
      new androidx.room.EntityInsertionAdapter<Object>(__db) {
         @Override
         public final String createQuery() {
             return AppUtils.unscramble("ITIEOff`siyst,t`feim`U`Iatuo`ioe`ioe,c`G`qdliorgrc`tioypT,C`t`om,nT,n`tU E,?,?,?,?,?SRR _ nso``R`agec`tnotcmFpnnrp,r`refp,Goo`r`cew,eii`neu,n`U????,,,,EGNt(,a,`nt`sni`nnanealsguuvtofIufre`mx`Ucyo`mA?,,????OIiop`g,`ardainlaiefreG`uct,yoDn`mdx)(?,,?)Ngcliam`,iaayi`ti`tp`eebcriUiS,??? i`nf,i`rt`liertnt`enplV,,,R``mi,,eTUo``,`ecAe ,, oigoiiFpgnpolsL?,TCNg,t,SgniA??neNS`L`pol? if,e,sr,`f``PA?Otmi,,dDu`,l,`ii`co?eNiims,kr");
         }

         @Override
         public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
             GiftInfo value = (GiftInfo) o;
             // Each call rebinds all 25 positions, so when the statement is reused for the next
             // element nothing from the previous GiftInfo remains.
             statement.bindLong(1, value.getCoins());
             statement.bindLong(2, value.getDisplayCoins());
             String text = value.getCtime();
             if (text == null) {
                 statement.bindNull(3);
             } else {
                 statement.bindString(3, text);
             }

             text = value.getGiftRank();
             if (text == null) {
                 statement.bindNull(4);
             } else {
                 statement.bindString(4, text);
             }

             text = value.getGiftName();
             if (text == null) {
                 statement.bindNull(5);
             } else {
                 statement.bindString(5, text);
             }

             // Goes through the same Converters instance as every other bind in this class.
             text = GiftInfoDaoImpl.this.converters.mapToString(value.getGiftNames());
             if (text == null) {
                 statement.bindNull(6);
             } else {
                 statement.bindString(6, text);
             }

             text = value.getIconUrl();
             if (text == null) {
                 statement.bindNull(7);
             } else {
                 statement.bindString(7, text);
             }

             text = value.getGiftId();
             if (text == null) {
                 statement.bindNull(8);
             } else {
                 statement.bindString(8, text);
             }

             statement.bindLong(9, value.getAnimationDurationSec());
             text = value.getAnimationFileType();
             if (text == null) {
                 statement.bindNull(10);
             } else {
                 statement.bindString(10, text);
             }

             text = value.getAnimationFileUrl();
             if (text == null) {
                 statement.bindNull(11);
             } else {
                 statement.bindString(11, text);
             }

             statement.bindLong(12, value.getSpecie());
             text = value.getGiftGroup();
             if (text == null) {
                 statement.bindNull(13);
             } else {
                 statement.bindString(13, text);
             }

             statement.bindLong(14, value.getRequiredLevel());
             text = value.getGiftGroupSort();
             if (text == null) {
                 statement.bindNull(15);
             } else {
                 statement.bindString(15, text);
             }

             text = value.getGiftGroupIcon();
             if (text == null) {
                 statement.bindNull(16);
             } else {
                 statement.bindString(16, text);
             }

             statement.bindLong(17, value.getCount());
             statement.bindLong(18, value.getGiftProperty());
             statement.bindLong(19, value.getSpecieType());
             // Same 1 or 0 encoding of newCombo as in the stored adapter.
             statement.bindLong(20, (long)(value.getNewCombo() ? 1 : 0));
             text = value.getExtDesc();
             if (text == null) {
                 statement.bindNull(21);
             } else {
                 statement.bindString(21, text);
             }

             text = value.getIconAnimUrl();
             if (text == null) {
                 statement.bindNull(22);
             } else {
                 statement.bindString(22, text);
             }

             text = value.getIconAnimType();
             if (text == null) {
                 statement.bindNull(23);
             } else {
                 statement.bindString(23, text);
             }

             text = value.getSoundUrl();
             if (text == null) {
                 statement.bindNull(24);
             } else {
                 statement.bindString(24, text);
             }

             text = value.getExtAnimUrl();
             if (text == null) {
                 statement.bindNull(25);
             } else {
                 statement.bindString(25, text);
             }
         }
      };
      // Builds a GiftIdInsertAdapter for this database; that class binds only the gift id, at
      // position 1, so its query text has to take exactly one parameter.
      new GiftIdInsertAdapter(__db, 0);
      // Binds 26 positions: 1 to 25 in the same order as the insertion adapters, then the gift id
      // again at 26, so one GiftInfo supplies its id twice, at positions 8 and 26.
      new androidx.room.EntityDeletionOrUpdateAdapter<Object>(__db) {
         @Override
         public final String createQuery() {
             // The text from unscramble has to declare 26 parameters in this order, with the last
             // one taking the gift id bound at position 26.
             return AppUtils.unscramble("UEA toTi=dan t `R `N `N`,n `I nirn `aFy=atil?e `G`,uL`,tp`,tp`,n ioy?ey=nm=es ci`,nT `d `nl?Ri`PORf````y```gn?t=ie?U f=ini`aie noU c fp`re?Go fI=o=fe=pp?C x``n ii`sr?A`W`dD gfc psc t a?a r,`aDS?tT?ae,egurd=fr`o u,r c`e`t=nlcy?U,m   TTno,o,?ki mi=dma=mp`F=`t e o=r `t`i b`?m?m,`t=g Bins==`mf`??oco`i =oq ugotP,eoDi=no rE?`Ei?iggciaen,ri ei?n?tTocUAuxH=isi,fs`` lnp=ltc```ere= A lee= oe`iv `r, `n   i,otilrgupwo=UR?a u ?`?s,pE_mttmeGeAeOfgi?c  I=,si?iCt,go ,r,Sn fl  itS,l `` i");
         }

         @Override
         public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
             GiftInfo value = (GiftInfo) o;
             // Fields 1 to 25 follow the exact order of the insertion binds, so the same GiftInfo
             // produces the same values at the same positions in both kinds of adapter.
             statement.bindLong(1, value.getCoins());
             statement.bindLong(2, value.getDisplayCoins());
             String text = value.getCtime();
             if (text == null) {
                 statement.bindNull(3);
             } else {
                 statement.bindString(3, text);
             }

             text = value.getGiftRank();
             if (text == null) {
                 statement.bindNull(4);
             } else {
                 statement.bindString(4, text);
             }

             text = value.getGiftName();
             if (text == null) {
                 statement.bindNull(5);
             } else {
                 statement.bindString(5, text);
             }

             text = GiftInfoDaoImpl.this.converters.mapToString(value.getGiftNames());
             if (text == null) {
                 statement.bindNull(6);
             } else {
                 statement.bindString(6, text);
             }

             text = value.getIconUrl();
             if (text == null) {
                 statement.bindNull(7);
             } else {
                 statement.bindString(7, text);
             }

             text = value.getGiftId();
             if (text == null) {
                 statement.bindNull(8);
             } else {
                 statement.bindString(8, text);
             }

             statement.bindLong(9, value.getAnimationDurationSec());
             text = value.getAnimationFileType();
             if (text == null) {
                 statement.bindNull(10);
             } else {
                 statement.bindString(10, text);
             }

             text = value.getAnimationFileUrl();
             if (text == null) {
                 statement.bindNull(11);
             } else {
                 statement.bindString(11, text);
             }

             statement.bindLong(12, value.getSpecie());
             text = value.getGiftGroup();
             if (text == null) {
                 statement.bindNull(13);
             } else {
                 statement.bindString(13, text);
             }

             statement.bindLong(14, value.getRequiredLevel());
             text = value.getGiftGroupSort();
             if (text == null) {
                 statement.bindNull(15);
             } else {
                 statement.bindString(15, text);
             }

             text = value.getGiftGroupIcon();
             if (text == null) {
                 statement.bindNull(16);
             } else {
                 statement.bindString(16, text);
             }

             statement.bindLong(17, value.getCount());
             statement.bindLong(18, value.getGiftProperty());
             statement.bindLong(19, value.getSpecieType());
             statement.bindLong(20, (long)(value.getNewCombo() ? 1 : 0));
             text = value.getExtDesc();
             if (text == null) {
                 statement.bindNull(21);
             } else {
                 statement.bindString(21, text);
             }

             text = value.getIconAnimUrl();
             if (text == null) {
                 statement.bindNull(22);
             } else {
                 statement.bindString(22, text);
             }

             text = value.getIconAnimType();
             if (text == null) {
                 statement.bindNull(23);
             } else {
                 statement.bindString(23, text);
             }

             text = value.getSoundUrl();
             if (text == null) {
                 statement.bindNull(24);
             } else {
                 statement.bindString(24, text);
             }

             // Position 25 holds the extended animation URL, as in the insertion adapters; the id
             // follows at 26.
             text = value.getExtAnimUrl();
             if (text == null) {
                 statement.bindNull(25);
             } else {
                 statement.bindString(25, text);
             }

             // Second binding of the id: for an id of "g1" both position 8 and position 26 receive
             // "g1", and a null id gives NULL at both.
             text = value.getGiftId();
             if (text == null) {
                 statement.bindNull(26);
             } else {
                 statement.bindString(26, text);
             }
         }
      };
      // Built after the adapters; clearGifts acquires this statement, runs it and releases it on
      // every call, so one instance serves all clears.
      this.giftInfoDeleteAllStatement = new GiftInfoDeleteAllStatement(__db);
      // A third insertion adapter with the same 25 positions as the first two, paired with its own
      // unscrambled query text.
      new androidx.room.EntityInsertionAdapter<Object>(__db) {
         @Override
         public final String createQuery() {
             return AppUtils.unscramble("ITOff`siyst,t`feim`U`Iatuo`ioe`ioe,c`G`qdliorgrc`tioypT,C`t`om,nT,n`tU E,?,?,?,?,?SNioo`a`mikt,N,ri,arSaiT`tl`efpue`rtfp,`trsynbx,AloysrxrA(,????,,)It `l,`ai`eog`oi`npmis,oevfSiIogeeeoe`iimo,iV??,,?,, _csn`,mantmtniaFpi`Lt`ocf`ewDc`iue` ,,??? `d`fNtl`D,lalgr`pGurceenA`AL?,,?Rnpi`f`ieFieueoo``mc``nS,,?`ncg`dnyUte,`t`inlU??Eie`,ae`iuni`c`,,N,Rin,`gnpnd?,giscnru`rl?innn,Psm,CctG,e?oirpU,gio,gr,?m,T,)a?tfa`p(U");
         }

         @Override
         public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
             GiftInfo value = (GiftInfo) o;
             statement.bindLong(1, value.getCoins());
             statement.bindLong(2, value.getDisplayCoins());
             String text = value.getCtime();
             if (text == null) {
                 statement.bindNull(3);
             } else {
                 statement.bindString(3, text);
             }

             text = value.getGiftRank();
             if (text == null) {
                 statement.bindNull(4);
             } else {
                 statement.bindString(4, text);
             }

             text = value.getGiftName();
             if (text == null) {
                 statement.bindNull(5);
             } else {
                 statement.bindString(5, text);
             }

             text = GiftInfoDaoImpl.this.converters.mapToString(value.getGiftNames());
             if (text == null) {
                 statement.bindNull(6);
             } else {
                 statement.bindString(6, text);
             }

             text = value.getIconUrl();
             if (text == null) {
                 statement.bindNull(7);
             } else {
                 statement.bindString(7, text);
             }

             text = value.getGiftId();
             if (text == null) {
                 statement.bindNull(8);
             } else {
                 statement.bindString(8, text);
             }

             statement.bindLong(9, value.getAnimationDurationSec());
             text = value.getAnimationFileType();
             if (text == null) {
                 statement.bindNull(10);
             } else {
                 statement.bindString(10, text);
             }

             text = value.getAnimationFileUrl();
             if (text == null) {
                 statement.bindNull(11);
             } else {
                 statement.bindString(11, text);
             }

             statement.bindLong(12, value.getSpecie());
             text = value.getGiftGroup();
             if (text == null) {
                 statement.bindNull(13);
             } else {
                 statement.bindString(13, text);
             }

             statement.bindLong(14, value.getRequiredLevel());
             text = value.getGiftGroupSort();
             if (text == null) {
                 statement.bindNull(15);
             } else {
                 statement.bindString(15, text);
             }

             text = value.getGiftGroupIcon();
             if (text == null) {
                 statement.bindNull(16);
             } else {
                 statement.bindString(16, text);
             }

             statement.bindLong(17, value.getCount());
             statement.bindLong(18, value.getGiftProperty());
             statement.bindLong(19, value.getSpecieType());
             // Again true becomes 1 and false becomes 0.
             statement.bindLong(20, (long)(value.getNewCombo() ? 1 : 0));
             text = value.getExtDesc();
             if (text == null) {
                 statement.bindNull(21);
             } else {
                 statement.bindString(21, text);
             }

             text = value.getIconAnimUrl();
             if (text == null) {
                 statement.bindNull(22);
             } else {
                 statement.bindString(22, text);
             }

             text = value.getIconAnimType();
             if (text == null) {
                 statement.bindNull(23);
             } else {
                 statement.bindString(23, text);
             }

             text = value.getSoundUrl();
             if (text == null) {
                 statement.bindNull(24);
             } else {
                 statement.bindString(24, text);
             }

             text = value.getExtAnimUrl();
             if (text == null) {
                 statement.bindNull(25);
             } else {
                 statement.bindString(25, text);
             }
         }
      };
      // A second 26-position adapter: the same bind as the one above, with the gift id at 8 and
      // again at 26, and its own query text.
      new androidx.room.EntityDeletionOrUpdateAdapter<Object>(__db) {
         @Override
         public final String createQuery() {
             // This text also has to declare 26 parameters, ending with the one that takes the
             // gift id.
             return AppUtils.unscramble("UEffEo `li=c`,t`,t`,ts?o`,t=atuo`,mnT `aFr p`,tp?qdl?fut?fun?u=grt pT `o `e=inl?om`,n`,Ar Egd? _ c=iC t=ik`a f``r?I?mDn=noy inl,i?G re``rr,Gc n?tr?ce,m t cm=cT=ol`i Hi AtSn,y m`ngegei i aacaFeao`s=f=uv,o iI,`ie,e C?s,i Aes xlWf g`sssig=N` n` ii?i`me` o`egS`p` o=yn`D`ripu m tDnip?  mN, ,n t=i= ui=pg`tP``bxo i`?` Po n  ===`tipieie `oopeeen` ==Ii``ffmgi ele  = `sw`` eRT`,ailoanc,tr,i=Ayt`To? ``tgetf= nn=dRcr?`i= c?? ?Ue Lc?,U? nUGy?raalr`n`?, ,`frpEdodioi?U`eUo`i S");
         }

         @Override
         public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
             GiftInfo value = (GiftInfo) o;
             statement.bindLong(1, value.getCoins());
             statement.bindLong(2, value.getDisplayCoins());
             String text = value.getCtime();
             if (text == null) {
                 statement.bindNull(3);
             } else {
                 statement.bindString(3, text);
             }

             text = value.getGiftRank();
             if (text == null) {
                 statement.bindNull(4);
             } else {
                 statement.bindString(4, text);
             }

             text = value.getGiftName();
             if (text == null) {
                 statement.bindNull(5);
             } else {
                 statement.bindString(5, text);
             }

             text = GiftInfoDaoImpl.this.converters.mapToString(value.getGiftNames());
             if (text == null) {
                 statement.bindNull(6);
             } else {
                 statement.bindString(6, text);
             }

             text = value.getIconUrl();
             if (text == null) {
                 statement.bindNull(7);
             } else {
                 statement.bindString(7, text);
             }

             text = value.getGiftId();
             if (text == null) {
                 statement.bindNull(8);
             } else {
                 statement.bindString(8, text);
             }

             statement.bindLong(9, value.getAnimationDurationSec());
             text = value.getAnimationFileType();
             if (text == null) {
                 statement.bindNull(10);
             } else {
                 statement.bindString(10, text);
             }

             text = value.getAnimationFileUrl();
             if (text == null) {
                 statement.bindNull(11);
             } else {
                 statement.bindString(11, text);
             }

             statement.bindLong(12, value.getSpecie());
             text = value.getGiftGroup();
             if (text == null) {
                 statement.bindNull(13);
             } else {
                 statement.bindString(13, text);
             }

             statement.bindLong(14, value.getRequiredLevel());
             text = value.getGiftGroupSort();
             if (text == null) {
                 statement.bindNull(15);
             } else {
                 statement.bindString(15, text);
             }

             text = value.getGiftGroupIcon();
             if (text == null) {
                 statement.bindNull(16);
             } else {
                 statement.bindString(16, text);
             }

             statement.bindLong(17, value.getCount());
             statement.bindLong(18, value.getGiftProperty());
             statement.bindLong(19, value.getSpecieType());
             statement.bindLong(20, (long)(value.getNewCombo() ? 1 : 0));
             text = value.getExtDesc();
             if (text == null) {
                 statement.bindNull(21);
             } else {
                 statement.bindString(21, text);
             }

             text = value.getIconAnimUrl();
             if (text == null) {
                 statement.bindNull(22);
             } else {
                 statement.bindString(22, text);
             }

             text = value.getIconAnimType();
             if (text == null) {
                 statement.bindNull(23);
             } else {
                 statement.bindString(23, text);
             }

             text = value.getSoundUrl();
             if (text == null) {
                 statement.bindNull(24);
             } else {
                 statement.bindString(24, text);
             }

             text = value.getExtAnimUrl();
             if (text == null) {
                 statement.bindNull(25);
             } else {
                 statement.bindString(25, text);
             }

             // As in the other 26-position adapter, this trailing id has to line up with the last
             // parameter of the query text.
             text = value.getGiftId();
             if (text == null) {
                 statement.bindNull(26);
             } else {
                 statement.bindString(26, text);
             }
         }
      };
   }

   /**
    * Hands the Callable and the continuation to CoroutinesRoom.execute. The whole list goes through a single
    * insert call, inside one transaction. An empty list still passes through the same begin,
    * success and end sequence.
    */
   @Override
   public final Object insertGifts(final List<GiftInfo> gifts, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
      // The flag is true for the two write methods and false for getGifts; the callable opens and
      // closes its own transaction. The Object returned is kotlin.Unit when execute finishes
      // without suspending, or the coroutine suspension marker otherwise, as with any suspend
      // function called from Java.
      return androidx.room.CoroutinesRoom.execute(this.database, true, new Callable() {
         @Override
         public Object call() throws Exception {
            // Read once into a local so beginTransaction, setTransactionSuccessful and
            // endTransaction all go to the same database object.
            androidx.room.RoomDatabase db = GiftInfoDaoImpl.this.database;
            // beginTransaction is called before the try block. If it throws, endTransaction is not called.
            db.beginTransaction();

            // Left unassigned until the insert succeeds; the only path to the return goes through
            // that assignment, so the method never returns without a completed insert.
            kotlin.Unit result;
            try {
               // If insert throws, setTransactionSuccessful is skipped, endTransaction still runs in
               // finally, and the exception propagates instead of a result being returned.
               GiftInfoDaoImpl.this.giftInfoInsertAdapter.insert(gifts);
               // setTransactionSuccessful is reached only after insert returns normally.
               db.setTransactionSuccessful();
               // Unit.INSTANCE is the single Kotlin Unit value, the normal result of a suspend
               // function that returns nothing.
               result = kotlin.Unit.INSTANCE;
            } finally {
               // endTransaction commits when setTransactionSuccessful ran earlier and rolls back
               // otherwise, so a failing insert part way through the list leaves none of its rows
               // behind.
               db.endTransaction();
            }

            return result;
         }
      }, continuation);
   }

   /**
    * Builds a RoomSQLiteQuery from the stored text with no arguments. It passes that, with a new
    * CancellationSignal and a GiftQueryTask, to CoroutinesRoom.execute and returns whatever that call returns.
    */
   @Override
   public final Object getGifts(kotlin.coroutines.Continuation<? super List<GiftInfo>> continuation) {
      // Zero arguments means nothing is bound to this query; its text comes from
      // StringDecoder2.unscramble, not from the AppUtils helper the adapters use.
      androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(StringDecoder2.unscramble("strineffo*geoi f  cm_lt"), 0);
      // A new signal per call, since a CancellationSignal that has been cancelled stays cancelled
      // and could not serve a later query.
      CancellationSignal cancelSignal = new CancellationSignal();
      // The task receives the DAO and the acquired query; how rows become a List of GiftInfo is
      // decided inside GiftQueryTask.
      GiftQueryTask queryTask = new GiftQueryTask(this, _statement);
      // This overload also takes the cancellation signal; the returned Object is the list or the
      // suspension marker.
      return androidx.room.CoroutinesRoom.execute(this.database, false, cancelSignal, queryTask, continuation);
   }

   /**
    * Runs the stored delete statement inside the same transaction steps that insertGifts uses.
    */
   @Override
   public final Object clearGifts(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
      // Same transaction flag as insertGifts; the callable returns Unit once the delete has been
      // committed.
      return androidx.room.CoroutinesRoom.execute(this.database, true, new Callable() {
         @Override
         public Object call() throws Exception {
            // Both the statement and the database are read from this same DAO instance.
            GiftInfoDaoImpl dao = GiftInfoDaoImpl.this;
            androidx.room.SharedSQLiteStatement deleteAll = dao.giftInfoDeleteAllStatement;
            // The statement is taken before beginTransaction. If acquire or beginTransaction throws, no
            // statement is handed back.
            androidx.sqlite.db.SupportSQLiteStatement statement = deleteAll.acquire();
            androidx.room.RoomDatabase db = dao.database;
            db.beginTransaction();

            kotlin.Unit result;
            try {
               // If the delete throws, setTransactionSuccessful is skipped, and the finally block still
               // ends the transaction and hands the statement back.
               statement.executeUpdateDelete();
               // Marking success only after executeUpdateDelete returns means endTransaction below
               // commits the delete; any exception leaves it rolled back.
               db.setTransactionSuccessful();
               result = kotlin.Unit.INSTANCE;
            } finally {
               db.endTransaction();
               // This comes after endTransaction, so the statement is returned to deleteAll on both the normal
               // path and the throwing path.
               deleteAll.release(statement);
            }

            // Reached only when the delete, setTransactionSuccessful and endTransaction all
            // returned normally.
            return result;
         }
      }, continuation);
   }
}
