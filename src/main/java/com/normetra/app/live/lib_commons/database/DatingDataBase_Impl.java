package com.normetra.app.live.lib_commons.database;

import app.share.util.Formatter;

import db.DatabaseConfig;
import db.InvalidationTracker;
import db.OpenHelper;

import openhelper.DatabaseOpenDelegate;

import migration.Migration;

import sqlite.SqliteDb;

import schema.TableInfo;

import codec.ByteDecoder;

import app.util3.AppUtils;

import dbutil.DbUtils;

import app.chatroom3.AccountDao;
import app.chatroom3.AccountDao2;
import app.chatroom3.ApiCacheDao;
import app.chatroom3.ApiCacheDaoImpl;
import app.chatroom3.BlockDao;
import app.chatroom3.BlockDaoImpl;
import app.chatroom3.ChatMessageDao;
import app.chatroom3.ChatMessageDaoImpl;
import app.chatroom3.DeviceRoomDao;
import app.chatroom3.DeviceRoomDao2;
import app.chatroom3.FollowDao;
import app.chatroom3.FollowDao2;
import app.chatroom3.GiftDao;
import app.chatroom3.GiftInfoDaoImpl;
import app.chatroom3.MusicDaoImpl;
import app.chatroom3.MusicInfoDao;
import app.chatroom3.PayDao;
import app.chatroom3.PayDaoImpl;
import app.chatroom3.RewardMessageDao;
import app.chatroom3.TicketDao;
import app.chatroom3.TicketDaoImpl;
import app.chatroom3.UserInfoDao;
import app.chatroom3.UserInfoStore;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database behind DatingDataBase. It creates and checks twelve tables under schema
 * version 34, tracks changes to those same tables, and hands out at most one instance of each DAO
 * per database object.
 */
public final class DatingDataBase_Impl extends DatingDataBase {
    /**
     * Each DAO field is written at most once, inside synchronized(this), but the getters also read
     * it without the lock. Volatile makes a fully constructed DAO visible to threads that skip the
     * lock, so any DAO field added later needs the same modifier.
     */
    public volatile UserInfoDao userInfoDao;
    public volatile FollowDao2 followDao;
    public volatile BlockDaoImpl blockDao;
    public volatile MusicDaoImpl musicDao;
    public volatile DeviceRoomDao deviceRoomDao;
    public volatile GiftInfoDaoImpl giftDao;
    public volatile ChatMessageDaoImpl chatMessageDao;
    public volatile AccountDao2 accountDao;
    public volatile ApiCacheDaoImpl apiCacheDao;
    public volatile PayDaoImpl payDao;
    public volatile TicketDaoImpl ticketDao;

    @Override
    public final DatabaseOpenDelegate createOpenHelper(DatabaseConfig config) {
        // 34 is the schema version handed to the callback. getMigrations supplies no steps, so
        // nothing in this class carries rows written under another version forward.
        final OpenHelper openHelper = new OpenHelper(config, new OpenHelper.SchemaCallback(34) {
            @Override
            public final void createAllTables(final SqliteDb _db) {
                // Thirteen statements run in this order on the given database. When read back,
                // each table they create must match the TableInfo built in onValidateSchema
                // exactly, or validation reports a mismatch for that table. The two must therefore
                // change together.
                _db.execute(AppUtils.unscramble("CEL ESef`a`Trs ,ttE`oXmoTNU`ooXvI`Tin ,ao`ENU`dXp`TueXt`TXnXaCr ,st GOLlaT la ,tE`aNR ,ma GOLgit`ENUET i`ENU`ieleXidIETLrmeNR ,gtNR ,ei`TiEOLnaT t`ENU` GOLar ,ela ,VT dT n ,aT tT yXu`TnT ,su ,OeXiyXvvT eleXdaeleXdaeCr ,ce ,seE`ieEPRYdEAFX`i(tT`sT`eTi  rET,r`,co,eoTtrN LiT`  oEoT`eTdl` enET,g `wsTeTRI UntIRN`ntN LA1t E  nCiEsrEO,eiI UhrTNLsnT`TT,k `dN LgTNLalTcwsTiXe `rXtEs`,`,pXcpXyaEinTBT`eXil`,pdP  lCreToeXalTevXIKiAET ndn iXe nEg  idTeTvr r RLI,e``  y `lThiT `e,STrXeET`tTT gsENU`cGNrdrTrNN i`ELh  LBs XNi`byENeENv``lu ```c`` tEiTe rELe i,s,eToiTlCc,yliXm``v,e RE)TOu`i,o s Tu  e`r``acE, o, k,`uiTaEUuTtX sGLdN eaGL mTLglTaGU_ O``O`e,TLm, O EUaXo`iTroEe`X t,y gT``EL,aTsaTsac`v `sl (RIT  fT`rsTnTn TaTNETp` EaXo aXt` TLu ruOFnR,o e fsTWG sd NiTLN,rptsgTT`uc```aX uiEP i`paELcTL,` IoEnrtGNiidXe TXTX,cRRnoE,EaE,  ,NoP`ReE EuE crR` ToX,, ,`yh`TT `C`l`l TecM`N_XET`LEEEIvnTTi`Ngo` eN_TiOi  tNIru TTRtF`eyTtTT`E vErF`l `  eos,LoIuppn aNfaNseRaL`TmiNX`aa`S uXTanlprViTTpY ciTt v roeNli L Ia ThsUI  pts s  iTiLTBoXXtS ePL`OUDTT_E`XIsnt g`cEn )u,Vt`ElE`t-c`TN EE es ehuppXTkITEy`L ,TsoToeAeOG, NT,oEUTT`dT` E`S GetTnrT`OE`Vu EdXnhuLUE`PrslLTseo NXi shl`IES`a` sGoEyTNEi"));
                _db.execute(AppUtils.unscramble("CEL ESlu ln`TamNRiEOLRY(`ABNIf_(tiXn`GuX  R`)TFSlrap iEd LAuE Xo`s,e,TU dA weTT NIiE `  `,YIook MT`hTNRs`T)eIKTE EErTPTOi`r"));
                _db.execute(AppUtils.unscramble("CEL ESos(k`E `T ,MKu)  TTcraeGuET R()TFIl`TN`XUIYRB b mRTLYdAX_nE P`TSeI R`NuTOEI`iAErNEkNO,Ad`i   Li"));
                _db.execute(AppUtils.unscramble("CEL ESff`sT N po GOLc`T ,fkXTLimEOLga ,o`T ,f  N mnteNR ,ioe`T ,ioe  N cIETLioT uL`ENU`GS ,funXc`ENU`PrIETLpT GOLnmIETLxcXinlXinpE`d ,tUT AEi`ABNIgnc E `asET,mXN`aE  NTT,t` UET IX `trSTNLnnyET ai`NLp RN`rErelGT,toEgo`,nTOLfeN UsyN UeoEO,DT`i  AeTu` n`,R(IEET ioNO,yI LeNLRTUf  `eTr LtTLiucGNaFeNLtUXUeTO uTieENipXtcTtENitE `pE ``RUtEor,i sl`mXM`)TO```NdiEU TiTLa  siTUdOaD`  i NnlT,`Ng`evRLoTG oGLr Oe`N  N` nTo`oEAEYfTFi(GLnNtOtNgTiElN`UinOmTOml e t,e gtiT TtTLeRwTL`ATT XrRg XoEiN  nN`LXXgToILlUnOiUprTfTIu pNiTo smcXTl )  TCNU tU`OEaEaXiTEfqOur`,` Eb  `,ePdSns LONTLLo` rs,dL   RICeUyTIA_L`gem`nTTTGX `NyeNTnrKIRR`N ,U``  ogcGcnTTlEXNipL`rR, Ei ` caL NITeURT`TiL`GNxi ia  , UNtINmInEE`i r,TFNtNTNLEtopYfG,"));
                _db.execute(AppUtils.unscramble("CEL ESgan(IEOLuTNU`iiIETLsaaIETLp`ENU`dXTLI `dEAFX`ei`` UiX  veEO,RS RN`eGT,ITNPYm) IIsd  T ENeTT `r` LcT rT REITNTw`TN`Tc`  dT eEL`OM(R  _g  LdRmtNsR   sT rd,OeNeE  fLYBmmLL LNiNNKErT NwUOU`SX,NGN,AoTU, )seeeO`gLTr gmENIdROtAfG_"));
                _db.execute(AppUtils.unscramble("CEL ESsn( GOLp ,mE``ENU`t GOLiiNR ,MKiRTI  c``E  ` `,eGT,aIRN`dEOLAY) FIuoI Lh`TiT dnEUvIN YdTNTidN`X zRLo ,` PEE ` E,TTNL`TaER`BS`TTXEuEnTRAXiUaIr TIAiRn NlLEft TG`_EN (N N TONm )eUsT LOaiN"));
                _db.execute(AppUtils.unscramble("CEL ESc_`iEOLasnXTLI `)TEOSci( NLckE  R()TFIofd ,s OPKd N tuT`eNRYEI`oX `UYRTu`UT,i nTTL`X`eMAncA  NToANB T TuaE"));
                _db.execute(AppUtils.unscramble("CEL ESvrcgriEOLpocc`ENUPRYo`ABNId_o mTT,t_oIRNR rdT  `ofo  `e_NO,Yo)ATem(`Nra TI()ESe`XLnt A_TT__UhG mIi`Nt E cd_E`OiaLRo LFTTXpi EnonuK M"));
                _db.execute(AppUtils.unscramble("CEL ESmsi gdXTLac`ENU`IETLiEOLRY(_`ABNInsn`uE  _nGT, RN`TT,AYu)TFS_e(i Ll RL` L`N  s)AT`gm NlIOtG,XURgEI __NcNNTUTP`ROm`TaEs  Mi eu,TNuLu fOoE EEo`LdmTT  Ts NXt i di OU`NKaI"));
                _db.execute(AppUtils.unscramble("CEL ESyopaEOLpsTNUPRYy`ABNIpfa` UanTNR pgT  ``_XNy T K_REX_`TLj ,EaTTitT_OMa S T` Y)O( EAE  `(Iyo`T,IaXA FLNgL)nt"));
                _db.execute(AppUtils.unscramble("CEL ESceyliEOLf`ENU`_t GOLw`ENU`  N iiNR ,MKliRTI  ei`dTN` E  stTNLsN LiX `v ENPY`dAET`_ _ LeGNarNT  RL`O,aTO  v)BXiteN NTssR,ITuNid LE_ Ok(T,TLaE`G,TsIUR` T`XsOt e E_GIeFt`_L`UOTlLiNt  IcdnREtT, NLAAvRNTNT tEEIc_`SlU)_TULI( TYiEn"));
                _db.execute(AppUtils.unscramble("CEL ESih`e`T ,toEOLue`ENUPRYceRTI  c h NLanTN`dIRNR ckEBOTace L_T paG IEe)EXp(yTd UaNTM``AIc_Oa   LY_ S`E`Nt AyF_TjLT )Tc ,OaNk`t(`NdKasL XhX,UTE_AaTe"));
                _db.execute(AppUtils.unscramble("CEL ESmta(NRMKdtsXABNIosbdGIEnhET  reeTRYi EISmlEReh OotE _RTa YaA i,TX iTrAEIT_)P_T yFt"));
                _db.execute(AppUtils.unscramble("ITRCTost iiaVS 7371f9) PIotbdtsL23eacfNREreeehU'f799RAm_,_E0bc5 Ord),06S anA10E ( 7aLl(eOa46_h0i3mcyNEt6'9"));
            }

            @Override
            public final void dropAllTables(final SqliteDb _db) {
                // One drop per table, twelve in all: the same twelve that onValidateSchema checks
                // and the invalidation tracker watches. A table added to createAllTables also
                // needs a drop here, or it is left behind when this runs.
                _db.execute(AppUtils.unscramble("DT X ro ISsfA `nBI_PT`FiEOeuRESL"));
                _db.execute(AppUtils.unscramble("DT X lsOLE`w`BIoeASoP _Ef lFRrISuT"));
                _db.execute(AppUtils.unscramble("DT X cePEIbuOITkRF`rLl S`SBs_AEo "));
                _db.execute(AppUtils.unscramble("DT X to ISifA `nBI_PT`FiEOfgRESL"));
                _db.execute(AppUtils.unscramble("DT X _rfPEImwn FSeoBSr`Isi aAgL_`TdOER"));
                _db.execute(AppUtils.unscramble("DT X ifPEImiOITcRF`oLu S`SBn_AEs "));
                _db.execute(AppUtils.unscramble("DT X oiRB Suf F`tOIanLToEnE_SAPIc`c"));
                _db.execute(AppUtils.unscramble("DT X ioo`AFTvofPISecO dmREciE_ `geLn_BSrI"));
                _db.execute(AppUtils.unscramble("DT X _anOLE`e_RESmePFng Is`TiIs omifBSA"));
                _db.execute(AppUtils.unscramble("DT X _`AFTyRLIaOI`o iBpEfSSn EP"));
                _db.execute(AppUtils.unscramble("DT X kn`AFTctOESetBItR iPSiEytIL`e _"));
                _db.execute(AppUtils.unscramble("DT X _e ISphA `cBIcPT`FaEOiaRESL"));
                // The callbacks list is optional. When it is null the loop is skipped entirely.
                if (DatingDataBase_Impl.this.callbacks != null) {
                    for (int _i = 0, _size = DatingDataBase_Impl.this.callbacks.size(); _i < _size; _i++) {
                        DatingDataBase_Impl.this.callbacks.get(_i).getClass();
                    }
                }
            }

            @Override
            public final void onCreate(final SqliteDb _db) {
                // Callbacks are notified in list order after the tables exist. The size is read
                // once before the loop, so entries appended while the loop runs are not visited.
                if (DatingDataBase_Impl.this.callbacks != null) {
                    for (int _i = 0, _size = DatingDataBase_Impl.this.callbacks.size(); _i < _size; _i++) {
                        DatingDataBase_Impl.this.callbacks.get(_i).onCreate();
                    }
                }
            }

            @Override
            public final void onPreMigrate(final SqliteDb _db) {
                // Runs on the raw database before any migration step is applied.
                DbUtils.beforeMigration(_db);
            }

            @Override
            public final void onOpen(final SqliteDb _db) {
                // The order matters. mDatabase is set first, then initWithDatabase runs, and only
                // then are callbacks told. So every onOpen callback runs with this object already
                // pointing at _db and initialised.
                DatingDataBase_Impl.this.mDatabase = _db;
                DatingDataBase_Impl.this.initWithDatabase(_db);
                // Same null guard and fixed size as in onCreate. Each callback receives the
                // database that has just been opened.
                if (DatingDataBase_Impl.this.callbacks != null) {
                    for (int _i = 0, _size = DatingDataBase_Impl.this.callbacks.size(); _i < _size; _i++) {
                        DatingDataBase_Impl.this.callbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public final void onPostMigrate() {

            }

            @Override
            public final OpenHelper.OpenHelperResult onValidateSchema(final SqliteDb _db) {
                // Tables are checked one at a time in a fixed order, and the method returns on the
                // first mismatch. Tables after a failing one are not compared, so a failure
                // message only ever describes one table. Success is returned only after all twelve
                // compare equal. The initial capacity of 52 is one more than the 51 columns put
                // directly below.
                final HashMap<String, TableInfo.ColumnInfo> _columns1 = new HashMap<String, TableInfo.ColumnInfo>(52);
                _columns1.put(AppUtils.unscramble("etunodaic"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("etunodaic"), AppUtils.unscramble("TEXT"), null, false, 1));
                _columns1.put(AppUtils.unscramble("psriefsnoo"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("psriefsnoo"), AppUtils.unscramble("TEXT"), null, false, 1));
                _columns1.put(AppUtils.unscramble("ietstnrse"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("ietstnrse"), AppUtils.unscramble("TEXT"), null, false, 1));
                _columns1.put(AppUtils.unscramble("inrot"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("inrot"), AppUtils.unscramble("TEXT"), null, false, 1));
                _columns1.put(AppUtils.unscramble("moGgrpsu"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("moGgrpsu"), AppUtils.unscramble("TEXT"), null, true, 1));
                _columns1.put(AppUtils.unscramble("iVndoriote"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("iVndoriote"), AppUtils.unscramble("TEXT"), null, false, 1));
                _columns1.put(AppUtils.unscramble("vIotecnoir"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("vIotecnoir"), AppUtils.unscramble("TEXT"), null, false, 1));
                _columns1.put(AppUtils.unscramble("vIitoenodr"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("vIitoenodr"), AppUtils.unscramble("TEXT"), null, false, 1));
                _columns1.put(AppUtils.unscramble("arcaeotaSrvu"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("arcaeotaSrvu"), AppUtils.unscramble("IEGRTEN"), null, true, 1));
                _columns1.put(AppUtils.unscramble("viIdp"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("viIdp"), AppUtils.unscramble("TEXT"), null, false, 1));
                _columns1.put(AppUtils.unscramble("phneo"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("phneo"), AppUtils.unscramble("TEXT"), null, false, 1));
                _columns1.put(AppUtils.unscramble("psoerpu"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("psoerpu"), AppUtils.unscramble("TEXT"), null, false, 1));
                _columns1.put(AppUtils.unscramble("toenk"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("toenk"), AppUtils.unscramble("TEXT"), null, false, 1));
                _columns1.put(AppUtils.unscramble("yeknToX"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("yeknToX"), AppUtils.unscramble("TEXT"), null, false, 1));
                _columns1.put(AppUtils.unscramble("aCrdluPoecilia"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("aCrdluPoecilia"), AppUtils.unscramble("TEXT"), null, false, 1));
                _columns1.put(AppUtils.unscramble("hlnasoiaetR"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("hlnasoiaetR"), AppUtils.unscramble("IEGRTEN"), null, true, 1));
                _columns1.put(AppUtils.unscramble("lagnueag"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("lagnueag"), AppUtils.unscramble("TEXT"), null, false, 1));
                _columns1.put(AppUtils.unscramble("fwuostllStoa"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("fwuostllStoa"), AppUtils.unscramble("TEXT"), null, false, 1));
                _columns1.put(AppUtils.unscramble("rate"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("rate"), AppUtils.unscramble("TEXT"), null, false, 1));
                _columns1.put(AppUtils.unscramble("ilseaR"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("ilseaR"), AppUtils.unscramble("IEGRTEN"), null, true, 1));
                _columns1.put(AppUtils.unscramble("nSstmutadae"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("nSstmutadae"), AppUtils.unscramble("IEGRTEN"), null, true, 1));
                // This is the only column in this table with a declared default. The default is
                // part of the compared definition, so the statement that creates the table must
                // declare the same default text.
                _columns1.put(AppUtils.unscramble("gitrgunsste_tea"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("gitrgunsste_tea"), AppUtils.unscramble("IEGRTEN"), AppUtils.unscramble("-1"), true, 1));
                _columns1.put(AppUtils.unscramble("iaitmync"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("iaitmync"), AppUtils.unscramble("IEGRTEN"), null, true, 1));
                _columns1.put(AppUtils.unscramble("onoPriledrilVcaCigei"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("onoPriledrilVcaCigei"), AppUtils.unscramble("TEXT"), null, false, 1));
                _columns1.put(AppUtils.unscramble("idrTarse"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("idrTarse"), AppUtils.unscramble("IEGRTEN"), null, true, 1));
                _columns1.put(AppUtils.unscramble("fimei_st_eemr"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("fimei_st_eemr"), AppUtils.unscramble("IEGRTEN"), null, true, 1));
                _columns1.put(AppUtils.unscramble("hoghtiWrh"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("hoghtiWrh"), AppUtils.unscramble("IEGRTEN"), null, true, 1));
                _columns1.put(AppUtils.unscramble("uusBsiresesn"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("uusBsiresesn"), AppUtils.unscramble("TEXT"), null, false, 1));
                _columns1.put(AppUtils.unscramble("udi"), new TableInfo.ColumnInfo(1, AppUtils.unscramble("udi"), AppUtils.unscramble("TEXT"), null, true, 1));
                _columns1.put(AppUtils.unscramble("nakcNeim"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("nakcNeim"), AppUtils.unscramble("TEXT"), null, false, 1));
                _columns1.put(AppUtils.unscramble("bdtrhyia"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("bdtrhyia"), AppUtils.unscramble("IEGRTEN"), null, true, 1));
                _columns1.put(AppUtils.unscramble("aeg"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("aeg"), AppUtils.unscramble("IEGRTEN"), null, true, 1));
                _columns1.put(AppUtils.unscramble("aralrvaUt"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("aralrvaUt"), AppUtils.unscramble("TEXT"), null, false, 1));
                _columns1.put(AppUtils.unscramble("soSslactFuwotelp"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("soSslactFuwotelp"), AppUtils.unscramble("TEXT"), null, false, 1));
                _columns1.put(AppUtils.unscramble("isipV"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("isipV"), AppUtils.unscramble("TEXT"), null, false, 1));
                _columns1.put(AppUtils.unscramble("greden"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("greden"), AppUtils.unscramble("TEXT"), null, false, 1));
                _columns1.put(AppUtils.unscramble("crtyuno"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("crtyuno"), AppUtils.unscramble("TEXT"), null, false, 1));
                _columns1.put(AppUtils.unscramble("sttea"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("sttea"), AppUtils.unscramble("TEXT"), null, false, 1));
                _columns1.put(AppUtils.unscramble("ssttua"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("ssttua"), AppUtils.unscramble("TEXT"), null, false, 1));
                _columns1.put(AppUtils.unscramble("city"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("city"), AppUtils.unscramble("TEXT"), null, false, 1));
                _columns1.put(AppUtils.unscramble("utpey"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("utpey"), AppUtils.unscramble("TEXT"), null, false, 1));
                _columns1.put(AppUtils.unscramble("arnyohTecp"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("arnyohTecp"), AppUtils.unscramble("TEXT"), null, false, 1));
                _columns1.put(AppUtils.unscramble("snegsgayauL"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("snegsgayauL"), AppUtils.unscramble("TEXT"), null, false, 1));
                _columns1.put(AppUtils.unscramble("iinOlesn"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("iinOlesn"), AppUtils.unscramble("TEXT"), null, false, 1));
                _columns1.put(AppUtils.unscramble("iysusB"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("iysusB"), AppUtils.unscramble("TEXT"), null, false, 1));
                _columns1.put(AppUtils.unscramble("vvLpelie"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("vvLpelie"), AppUtils.unscramble("TEXT"), null, false, 1));
                _columns1.put(AppUtils.unscramble("vCrdliPoecelia"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("vCrdliPoecelia"), AppUtils.unscramble("TEXT"), null, false, 1));
                _columns1.put(AppUtils.unscramble("daeleyCilaidcoprPsilV"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("daeleyCilaidcoprPsilV"), AppUtils.unscramble("TEXT"), null, false, 1));
                _columns1.put(AppUtils.unscramble("daeCrsrlilaPyailpdCereFc"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("daeCrsrlilaPyailpdCereFc"), AppUtils.unscramble("TEXT"), null, false, 1));
                _columns1.put(AppUtils.unscramble("ielLcevnmeo"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("ielLcevnmeo"), AppUtils.unscramble("TEXT"), null, false, 1));
                _columns1.put(AppUtils.unscramble("cesleaLvh"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("cesleaLvh"), AppUtils.unscramble("TEXT"), null, false, 1));
                final HashSet _foreignKeys1 = com.google.protobuf.aB.eI(_columns1, AppUtils.unscramble("selLeevpiec"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("selLeevpiec"), AppUtils.unscramble("TEXT"), null, false, 1), 0);
                final HashSet _indices1 = new HashSet(0);
                final TableInfo _info1 = new TableInfo(AppUtils.unscramble("uieofs_nr"), _columns1, _foreignKeys1, _indices1);
                final TableInfo _existing1 = TableInfo.read(_db, AppUtils.unscramble("uieofs_nr"));
                // Equality covers the whole definition read back, including column names, types,
                // nullability, defaults and the first ColumnInfo argument. Any difference from
                // what createAllTables produced ends validation here. The message is assembled
                // from the expected definition, a fixed separator and the definition found, so
                // both appear side by side.
                if (!_info1.equals(_existing1)) {
                    return new OpenHelper.OpenHelperResult(false, Formatter.format("uicocaiim.lr)xeeojhp.omUfEd_ml.bn.oesoavme.tflesIc(.ce:bls\ntoppn.da o_\nnlr", new StringBuilder(), _info1, "\nnF\n: udo", _existing1));
                }
                // The remaining tables follow the same pattern. The map's initial capacity is one
                // more than the columns put directly, no indices are expected, and a mismatch
                // returns at once.
                final HashMap<String, TableInfo.ColumnInfo> _columns2 = new HashMap<String, TableInfo.ColumnInfo>(3);
                _columns2.put(AppUtils.unscramble("riitpnalohes"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("riitpnalohes"), AppUtils.unscramble("TEXT"), null, false, 1));
                _columns2.put(AppUtils.unscramble("riknTeam"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("riknTeam"), AppUtils.unscramble("IEGRTEN"), null, false, 1));
                final HashSet _foreignKeys2 = com.google.protobuf.aB.eI(_columns2, AppUtils.unscramble("udi"), new TableInfo.ColumnInfo(1, AppUtils.unscramble("udi"), AppUtils.unscramble("TEXT"), null, true, 1), 0);
                final HashSet _indices2 = new HashSet(0);
                final TableInfo _info2 = new TableInfo(AppUtils.unscramble("fwr_lesooul"), _columns2, _foreignKeys2, _indices2);
                final TableInfo _existing2 = TableInfo.read(_db, AppUtils.unscramble("fwr_lesooul"));
                if (!_info2.equals(_existing2)) {
                    return new OpenHelper.OpenHelperResult(false, Formatter.format("fwr.lt..cndoDoEtouoa.iboeln el(baemoo)elcclolBx\nmaimIcsh_F\n_psfop.dllem:.op.jlwv", new StringBuilder(), _info2, "\nnF\n: udo", _existing2));
                }
                final HashMap<String, TableInfo.ColumnInfo> _columns3 = new HashMap<String, TableInfo.ColumnInfo>(2);
                _columns3.put(AppUtils.unscramble("riknTeam"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("riknTeam"), AppUtils.unscramble("IEGRTEN"), null, false, 1));
                final HashSet _foreignKeys3 = com.google.protobuf.aB.eI(_columns3, AppUtils.unscramble("udi"), new TableInfo.ColumnInfo(1, AppUtils.unscramble("udi"), AppUtils.unscramble("TEXT"), null, true, 1), 0);
                final HashSet _indices3 = new HashSet(0);
                final TableInfo _info3 = new TableInfo(AppUtils.unscramble("b_lskcuroe"), _columns3, _foreignKeys3, _indices3);
                final TableInfo _existing3 = TableInfo.read(_db, AppUtils.unscramble("b_lskcuroe"));
                if (!_info3.equals(_existing3)) {
                    return new OpenHelper.OpenHelperResult(false, Formatter.format("b_(jl.lloseoI.pdcrohp.mmBB\nclebtvcocoeoocimlnxk.p_.):m.nDeailtlo c.\neEbsfkuada", new StringBuilder(), _info3, "\nnF\n: udo", _existing3));
                }
                final HashMap<String, TableInfo.ColumnInfo> _columns4 = new HashMap<String, TableInfo.ColumnInfo>(25);
                _columns4.put(AppUtils.unscramble("consi"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("consi"), AppUtils.unscramble("IEGRTEN"), null, true, 1));
                _columns4.put(AppUtils.unscramble("danlsCpsyiio"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("danlsCpsyiio"), AppUtils.unscramble("IEGRTEN"), null, true, 1));
                _columns4.put(AppUtils.unscramble("ctmei"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("ctmei"), AppUtils.unscramble("TEXT"), null, true, 1));
                _columns4.put(AppUtils.unscramble("gatfRkin"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("gatfRkin"), AppUtils.unscramble("TEXT"), null, true, 1));
                _columns4.put(AppUtils.unscramble("gatfNeim"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("gatfNeim"), AppUtils.unscramble("TEXT"), null, true, 1));
                _columns4.put(AppUtils.unscramble("gafseiNmt"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("gafseiNmt"), AppUtils.unscramble("TEXT"), null, false, 1));
                _columns4.put(AppUtils.unscramble("irUlonc"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("irUlonc"), AppUtils.unscramble("TEXT"), null, true, 1));
                _columns4.put(AppUtils.unscramble("gditIf"), new TableInfo.ColumnInfo(1, AppUtils.unscramble("gditIf"), AppUtils.unscramble("TEXT"), null, true, 1));
                _columns4.put(AppUtils.unscramble("atuonotcnnaiiearSmDi"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("atuonotcnnaiiearSmDi"), AppUtils.unscramble("IEGRTEN"), null, true, 1));
                _columns4.put(AppUtils.unscramble("atipalnneFmyTioei"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("atipalnneFmyTioei"), AppUtils.unscramble("TEXT"), null, true, 1));
                _columns4.put(AppUtils.unscramble("atiliemlarFnUion"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("atiliemlarFnUion"), AppUtils.unscramble("TEXT"), null, true, 1));
                _columns4.put(AppUtils.unscramble("sepcie"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("sepcie"), AppUtils.unscramble("IEGRTEN"), null, true, 1));
                _columns4.put(AppUtils.unscramble("grfpuiGot"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("grfpuiGot"), AppUtils.unscramble("TEXT"), null, false, 1));
                _columns4.put(AppUtils.unscramble("rrvueilLdeqee"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("rrvueilLdeqee"), AppUtils.unscramble("IEGRTEN"), null, true, 1));
                _columns4.put(AppUtils.unscramble("grotSGtpurfoi"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("grotSGtpurfoi"), AppUtils.unscramble("TEXT"), null, false, 1));
                _columns4.put(AppUtils.unscramble("grctIGnpuofoi"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("grctIGnpuofoi"), AppUtils.unscramble("TEXT"), null, false, 1));
                _columns4.put(AppUtils.unscramble("contu"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("contu"), AppUtils.unscramble("IEGRTEN"), null, true, 1));
                _columns4.put(AppUtils.unscramble("grtPyptforie"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("grtPyptforie"), AppUtils.unscramble("IEGRTEN"), null, true, 1));
                _columns4.put(AppUtils.unscramble("sepyicTeep"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("sepyicTeep"), AppUtils.unscramble("IEGRTEN"), null, true, 1));
                _columns4.put(AppUtils.unscramble("nmCwooeb"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("nmCwooeb"), AppUtils.unscramble("IEGRTEN"), null, true, 1));
                _columns4.put(AppUtils.unscramble("esectDx"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("esectDx"), AppUtils.unscramble("TEXT"), null, false, 1));
                _columns4.put(AppUtils.unscramble("inliorUcAmn"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("inliorUcAmn"), AppUtils.unscramble("TEXT"), null, false, 1));
                _columns4.put(AppUtils.unscramble("inpAemnoiycT"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("inpAemnoiycT"), AppUtils.unscramble("TEXT"), null, false, 1));
                _columns4.put(AppUtils.unscramble("sUnudlor"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("sUnudlor"), AppUtils.unscramble("TEXT"), null, false, 1));
                final HashSet _foreignKeys4 = com.google.protobuf.aB.eI(_columns4, AppUtils.unscramble("eixUnAmltr"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("eixUnAmltr"), AppUtils.unscramble("TEXT"), null, false, 1), 0);
                final HashSet _indices4 = new HashSet(0);
                final TableInfo _info4 = new TableInfo(AppUtils.unscramble("gifofi_nt"), _columns4, _foreignKeys4, _indices4);
                final TableInfo _existing4 = TableInfo.read(_db, AppUtils.unscramble("gifofi_nt"));
                if (!_info4.equals(_existing4)) {
                    return new OpenHelper.OpenHelperResult(false, Formatter.format("gicocaiim.lt)xefojhp.omGfEd_ml.bn.oeioavme.tflesIc(.cf:bli\ntoppn.da o_\nnlt", new StringBuilder(), _info4, "\nnF\n: udo", _existing4));
                }
                final HashMap<String, TableInfo.ColumnInfo> _columns5 = new HashMap<String, TableInfo.ColumnInfo>(6);
                _columns5.put(AppUtils.unscramble("msIdg"), new TableInfo.ColumnInfo(1, AppUtils.unscramble("msIdg"), AppUtils.unscramble("TEXT"), null, true, 1));
                _columns5.put(AppUtils.unscramble("udi"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("udi"), AppUtils.unscramble("TEXT"), null, true, 1));
                _columns5.put(AppUtils.unscramble("rvmiedeceieT"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("rvmiedeceieT"), AppUtils.unscramble("IEGRTEN"), null, true, 1));
                _columns5.put(AppUtils.unscramble("mwtgdsSeetRraa"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("mwtgdsSeetRraa"), AppUtils.unscramble("IEGRTEN"), null, true, 1));
                _columns5.put(AppUtils.unscramble("sepcie"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("sepcie"), AppUtils.unscramble("IEGRTEN"), null, true, 1));
                final HashSet _foreignKeys5 = com.google.protobuf.aB.eI(_columns5, AppUtils.unscramble("reIdf"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("reIdf"), AppUtils.unscramble("TEXT"), null, true, 1), 0);
                final HashSet _indices5 = new HashSet(0);
                final TableInfo _info5 = new TableInfo(AppUtils.unscramble("me_safwodr_rngi"), _columns5, _foreignKeys5, _indices5);
                final TableInfo _existing5 = TableInfo.read(_db, AppUtils.unscramble("me_safwodr_rngi"));
                if (!_info5.equals(_existing5)) {
                    return new OpenHelper.OpenHelperResult(false, Formatter.format("me_(jl.llosegroEtsaf.cpec..wfxdrnoai_msI :rohvmldpgol.ne\n_mpoaciao)wtdebme.na.bcdiR\nM", new StringBuilder(), _info5, "\nnF\n: udo", _existing5));
                }
                final HashMap<String, TableInfo.ColumnInfo> _columns6 = new HashMap<String, TableInfo.ColumnInfo>(6);
                _columns6.put(AppUtils.unscramble("id"), new TableInfo.ColumnInfo(1, AppUtils.unscramble("id"), AppUtils.unscramble("IEGRTEN"), null, true, 1));
                _columns6.put(AppUtils.unscramble("path"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("path"), AppUtils.unscramble("TEXT"), null, false, 1));
                _columns6.put(AppUtils.unscramble("name"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("name"), AppUtils.unscramble("TEXT"), null, false, 1));
                _columns6.put(AppUtils.unscramble("size"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("size"), AppUtils.unscramble("IEGRTEN"), null, true, 1));
                _columns6.put(AppUtils.unscramble("diartnuo"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("diartnuo"), AppUtils.unscramble("IEGRTEN"), null, true, 1));
                final HashSet _foreignKeys6 = com.google.protobuf.aB.eI(_columns6, AppUtils.unscramble("iildvan"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("iildvan"), AppUtils.unscramble("IEGRTEN"), null, true, 1), 0);
                final HashSet _indices6 = new HashSet(0);
                final TableInfo _info6 = new TableInfo(AppUtils.unscramble("m_unciiosf"), _columns6, _foreignKeys6, _indices6);
                final TableInfo _existing6 = TableInfo.read(_db, AppUtils.unscramble("m_unciiosf"));
                if (!_info6.equals(_existing6)) {
                    return new OpenHelper.OpenHelperResult(false, Formatter.format("m_(jl.llosesf c\nioatibodi)p:n.h._.MoesccvmlntcbpmuEil.o\nfan.oecuixaIpd.meocm", new StringBuilder(), _info6, "\nnF\n: udo", _existing6));
                }
                final HashMap<String, TableInfo.ColumnInfo> _columns7 = new HashMap<String, TableInfo.ColumnInfo>(2);
                _columns7.put(AppUtils.unscramble("udi"), new TableInfo.ColumnInfo(1, AppUtils.unscramble("udi"), AppUtils.unscramble("TEXT"), null, true, 1));
                final HashSet _foreignKeys7 = com.google.protobuf.aB.eI(_columns7, AppUtils.unscramble("asnTcekcsoe"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("asnTcekcsoe"), AppUtils.unscramble("TEXT"), null, true, 1), 0);
                final HashSet _indices7 = new HashSet(0);
                final TableInfo _info7 = new TableInfo(AppUtils.unscramble("anfuo_octnci"), _columns7, _foreignKeys7, _indices7);
                final TableInfo _existing7 = TableInfo.read(_db, AppUtils.unscramble("anfuo_octnci"));
                if (!_info7.equals(_existing7)) {
                    return new OpenHelper.OpenHelperResult(false, Formatter.format("anfmaape_ooAnoEtc_cbtlimdcn eooo.vomo)ec(l.cetx\nohl.Icicb.\ntanfupldlcnm:sjp...ui", new StringBuilder(), _info7, "\nnF\n: udo", _existing7));
                }
                final HashMap<String, TableInfo.ColumnInfo> _columns8 = new HashMap<String, TableInfo.ColumnInfo>(2);
                _columns8.put(AppUtils.unscramble("ri_domo"), new TableInfo.ColumnInfo(1, AppUtils.unscramble("ri_domo"), AppUtils.unscramble("TEXT"), null, true, 1));
                final HashSet _foreignKeys8 = com.google.protobuf.aB.eI(_columns8, AppUtils.unscramble("poccaettno__pnahut_r"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("poccaettno__pnahut_r"), AppUtils.unscramble("IEGRTEN"), null, true, 1), 0);
                final HashSet _indices8 = new HashSet(0);
                final TableInfo _info8 = new TableInfo(AppUtils.unscramble("demfioi_ocnovercg_"), _columns8, _foreignKeys8, _indices8);
                final TableInfo _existing8 = TableInfo.read(_db, AppUtils.unscramble("demfioi_ocnovercg_"));
                if (!_info8.equals(_existing8)) {
                    return new OpenHelper.OpenHelperResult(false, Formatter.format("demfobhpvbmm.cmi c\n_c(oa.lmoeofEei_cla.oeenx:ogllcdR)trmti.o\nvi.ov.cjeDpople.ngaiosno_iCecd", new StringBuilder(), _info8, "\nnF\n: udo", _existing8));
                }
                final HashMap<String, TableInfo.ColumnInfo> _columns9 = new HashMap<String, TableInfo.ColumnInfo>(4);
                _columns9.put(AppUtils.unscramble("mu_gudsi"), new TableInfo.ColumnInfo(1, AppUtils.unscramble("mu_gudsi"), AppUtils.unscramble("TEXT"), null, true, 1));
                _columns9.put(AppUtils.unscramble("cancloia_tl"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("cancloia_tl"), AppUtils.unscramble("IEGRTEN"), null, true, 1));
                _columns9.put(AppUtils.unscramble("ts"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("ts"), AppUtils.unscramble("IEGRTEN"), null, true, 1));
                final HashSet _foreignKeys9 = com.google.protobuf.aB.eI(_columns9, AppUtils.unscramble("udi"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("udi"), AppUtils.unscramble("TEXT"), null, true, 1), 0);
                final HashSet _indices9 = new HashSet(0);
                final TableInfo _info9 = new TableInfo(AppUtils.unscramble("neeosi__mfganmsi"), _columns9, _foreignKeys9, _indices9);
                final TableInfo _existing9 = TableInfo.read(_db, AppUtils.unscramble("neeosi__mfganmsi"));
                if (!_info9.equals(_existing9)) {
                    return new OpenHelper.OpenHelperResult(false, Formatter.format("neeo.lt..cndisn\ne:m_cbalimomg)p\nsfo.vomMIEdaocimla iiapoNoenhb.._jlec(esmaes_xpt.lmsfge", new StringBuilder(), _info9, "\nnF\n: udo", _existing9));
                }
                final HashMap<String, TableInfo.ColumnInfo> _columns10 = new HashMap<String, TableInfo.ColumnInfo>(2);
                _columns10.put(AppUtils.unscramble("patgy_a"), new TableInfo.ColumnInfo(1, AppUtils.unscramble("patgy_a"), AppUtils.unscramble("TEXT"), null, true, 1));
                final HashSet _foreignKeys10 = com.google.protobuf.aB.eI(_columns10, AppUtils.unscramble("ps_yjnao"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("ps_yjnao"), AppUtils.unscramble("TEXT"), null, true, 1), 0);
                final HashSet _indices10 = new HashSet(0);
                final TableInfo _info10 = new TableInfo(AppUtils.unscramble("pn_yioaf"), _columns10, _foreignKeys10, _indices10);
                final TableInfo _existing10 = TableInfo.read(_db, AppUtils.unscramble("pn_yioaf"));
                if (!_info10.equals(_existing10)) {
                    return new OpenHelper.OpenHelperResult(false, Formatter.format("pnobhpvbmm.Pf c\nf.laecsla)p:ootiooyoeyma.opntilln.E_cie\n(p..clya_x.I.dadeamj", new StringBuilder(), _info10, "\nnF\n: udo", _existing10));
                }
                final HashMap<String, TableInfo.ColumnInfo> _columns11 = new HashMap<String, TableInfo.ColumnInfo>(6);
                _columns11.put(AppUtils.unscramble("li_dvei"), new TableInfo.ColumnInfo(1, AppUtils.unscramble("li_dvei"), AppUtils.unscramble("TEXT"), null, true, 1));
                _columns11.put(AppUtils.unscramble("f_ecs"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("f_ecs"), AppUtils.unscramble("IEGRTEN"), null, true, 1));
                _columns11.put(AppUtils.unscramble("ls_tt_sratsta"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("ls_tt_sratsta"), AppUtils.unscramble("IEGRTEN"), null, true, 1));
                _columns11.put(AppUtils.unscramble("w_ecs"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("w_ecs"), AppUtils.unscramble("IEGRTEN"), null, true, 1));
                _columns11.put(AppUtils.unscramble("udi"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("udi"), AppUtils.unscramble("TEXT"), null, true, 1));
                final HashSet _foreignKeys11 = com.google.protobuf.aB.eI(_columns11, AppUtils.unscramble("ivslniad_i"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("ivslniad_i"), AppUtils.unscramble("IEGRTEN"), null, true, 1), 0);
                final HashSet _indices11 = new HashSet(0);
                final TableInfo _info11 = new TableInfo(AppUtils.unscramble("ttikteynetc_i"), _columns11, _foreignKeys11, _indices11);
                final TableInfo _existing11 = TableInfo.read(_db, AppUtils.unscramble("ttikteynetc_i"));
                if (!_info11.equals(_existing11)) {
                    return new OpenHelper.OpenHelperResult(false, Formatter.format("ttiobhpvbmm.ei\ne:et.laecsltyxd_(a..mdk)ccyl._oE \ntcincEkjl.temlTpcineptoenititao.o", new StringBuilder(), _info11, "\nnF\n: udo", _existing11));
                }
                final HashMap<String, TableInfo.ColumnInfo> _columns12 = new HashMap<String, TableInfo.ColumnInfo>(3);
                _columns12.put(AppUtils.unscramble("c_cyeaekh"), new TableInfo.ColumnInfo(1, AppUtils.unscramble("c_cyeaekh"), AppUtils.unscramble("TEXT"), null, true, 1));
                _columns12.put(AppUtils.unscramble("djtnoa_sa"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("djtnoa_sa"), AppUtils.unscramble("TEXT"), null, true, 1));
                final HashSet _foreignKeys12 = com.google.protobuf.aB.eI(_columns12, AppUtils.unscramble("uep_tadtda"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("uep_tadtda"), AppUtils.unscramble("IEGRTEN"), null, true, 1), 0);
                final HashSet _indices12 = new HashSet(0);
                final TableInfo _info12 = new TableInfo(AppUtils.unscramble("aaiehpcc_"), _columns12, _foreignKeys12, _indices12);
                final TableInfo _existing12 = TableInfo.read(_db, AppUtils.unscramble("aaiehpcc_"));
                if (!_info12.equals(_existing12)) {
                    return new OpenHelper.OpenHelperResult(false, Formatter.format("aacocaiim.lCEyEtph.lpecs.ci e_olploeh)eimavmAnx\nj._dtcetoi\nc.mtclpdha(n:oap.bbe.", new StringBuilder(), _info12, "\nnF\n: udo", _existing12));
                }
                // Reached only when all twelve tables compare equal. The success result carries no
                // message.
                return new OpenHelper.OpenHelperResult(true, null);
            }
        }, AppUtils.unscramble("910ac696bcf0f7c97ea7153f73690e03"), AppUtils.unscramble("d06045b75dfe662eae302c395968c251"));
        // The builder carries the context and name from config plus the helper built above. The
        // factory from the same config turns the built configuration into the delegate this method
        // returns.
        final DatabaseOpenDelegate.OpenHelperConfig.OpenHelperConfigBuilder builder0 = new DatabaseOpenDelegate.OpenHelperConfig.OpenHelperConfigBuilder(config.context);
        builder0.name = config.name;
        builder0.callback = openHelper;
        return config.helperFactory.create(builder0.build());
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views, so both maps are empty. The twelve names are the
        // same strings used in onValidateSchema, so change notifications cover exactly those
        // tables. A table missing from this list is not observed.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, AppUtils.unscramble("uieofs_nr"), AppUtils.unscramble("fwr_lesooul"), AppUtils.unscramble("b_lskcuroe"), AppUtils.unscramble("gifofi_nt"), AppUtils.unscramble("me_safwodr_rngi"), AppUtils.unscramble("m_unciiosf"), AppUtils.unscramble("anfuo_octnci"), AppUtils.unscramble("demfioi_ocnovercg_"), AppUtils.unscramble("neeosi__mfganmsi"), AppUtils.unscramble("pn_yioaf"), AppUtils.unscramble("ttikteynetc_i"), AppUtils.unscramble("aaiehpcc_"));
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getTypeConverterMap() {
        // Every DAO interface maps to an empty list, meaning none of them declares type
        // converters. A new map is built on each call, so callers may modify it without affecting
        // later calls.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(UserInfoStore.class, Collections.emptyList());
        _typeConvertersMap.put(FollowDao.class, Collections.emptyList());
        _typeConvertersMap.put(BlockDao.class, Collections.emptyList());
        _typeConvertersMap.put(GiftDao.class, Collections.emptyList());
        _typeConvertersMap.put(RewardMessageDao.class, Collections.emptyList());
        _typeConvertersMap.put(MusicInfoDao.class, Collections.emptyList());
        _typeConvertersMap.put(AccountDao.class, Collections.emptyList());
        _typeConvertersMap.put(DeviceRoomDao2.class, Collections.emptyList());
        _typeConvertersMap.put(ChatMessageDao.class, Collections.emptyList());
        _typeConvertersMap.put(PayDao.class, Collections.emptyList());
        _typeConvertersMap.put(TicketDao.class, Collections.emptyList());
        _typeConvertersMap.put(ApiCacheDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final Set<Class<? extends ByteDecoder>> getAutoMigrationSpecs() {
        // No auto-migration specs are declared. A new, empty, mutable set is returned on each
        // call.
        final HashSet<Class<? extends ByteDecoder>> _autoMigrationSpecsSet = new HashSet<Class<? extends ByteDecoder>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final List<Migration> getMigrations() {
        // Arrays.asList over a zero-length array gives a fixed-size empty list. Calling add or
        // remove on it throws UnsupportedOperationException.
        return Arrays.asList(new Migration[0]);
    }

    /**
     * Double-checked lazy creation. The unlocked read returns quickly once the DAO exists. The
     * second null check inside the lock stops two threads that both saw null from building two
     * instances. The lock is this object and is shared by every getter, so first-time creation of
     * different DAOs runs one at a time. After that the same UserInfoDao is returned for the life
     * of this database object.
     */
    @Override
    public final UserInfoStore getLikeDao() {
        if (userInfoDao != null) {
            return userInfoDao;
        } else {
            synchronized(this) {
                if(userInfoDao == null) {
                    userInfoDao = new UserInfoDao(this);
                }
                return userInfoDao;
            }
        }
    }

    /**
     * Same double-checked pattern as getLikeDao. It builds a FollowDao2 once and returns it as
     * FollowDao.
     */
    @Override
    public final FollowDao getProfileDao() {
        if (followDao != null) {
            return followDao;
        } else {
            synchronized(this) {
                if(followDao == null) {
                    followDao = new FollowDao2(this);
                }
                return followDao;
            }
        }
    }

    /**
     * Same double-checked pattern. The instance is a BlockDaoImpl returned as BlockDao, despite
     * the getter's name.
     */
    @Override
    public final BlockDao getMessageDao() {
        if (blockDao != null) {
            return blockDao;
        } else {
            synchronized(this) {
                if(blockDao == null) {
                    blockDao = new BlockDaoImpl(this);
                }
                return blockDao;
            }
        }
    }

    /**
     * Same double-checked pattern. One MusicDaoImpl is created and returned as MusicInfoDao.
     */
    @Override
    public final MusicInfoDao getSettingDao() {
        if (musicDao != null) {
            return musicDao;
        } else {
            synchronized(this) {
                if(musicDao == null) {
                    musicDao = new MusicDaoImpl(this);
                }
                return musicDao;
            }
        }
    }

    /**
     * Same double-checked pattern. The field is typed DeviceRoomDao but returned through the
     * DeviceRoomDao2 return type.
     */
    @Override
    public final DeviceRoomDao2 getMatchDao() {
        if (deviceRoomDao != null) {
            return deviceRoomDao;
        } else {
            synchronized(this) {
                if(deviceRoomDao == null) {
                    deviceRoomDao = new DeviceRoomDao(this);
                }
                return deviceRoomDao;
            }
        }
    }

    /**
     * Same double-checked pattern. One GiftInfoDaoImpl is returned as GiftDao.
     */
    @Override
    public final GiftDao getPhotoDao() {
        if (giftDao != null) {
            return giftDao;
        } else {
            synchronized(this) {
                if(giftDao == null) {
                    giftDao = new GiftInfoDaoImpl(this);
                }
                return giftDao;
            }
        }
    }

    /**
     * Same double-checked pattern. One ChatMessageDaoImpl is returned as ChatMessageDao.
     */
    @Override
    public final ChatMessageDao getBlockDao() {
        if (chatMessageDao != null) {
            return chatMessageDao;
        } else {
            synchronized(this) {
                if(chatMessageDao == null) {
                    chatMessageDao = new ChatMessageDaoImpl(this);
                }
                return chatMessageDao;
            }
        }
    }

    /**
     * Same double-checked pattern. One AccountDao2 is returned as AccountDao.
     */
    @Override
    public final AccountDao getChatDao() {
        if (accountDao != null) {
            return accountDao;
        } else {
            synchronized(this) {
                if(accountDao == null) {
                    accountDao = new AccountDao2(this);
                }
                return accountDao;
            }
        }
    }

    /**
     * Same double-checked pattern. One ApiCacheDaoImpl is returned as ApiCacheDao.
     */
    @Override
    public final ApiCacheDao getUserDao() {
        if (apiCacheDao != null) {
            return apiCacheDao;
        } else {
            synchronized(this) {
                if(apiCacheDao == null) {
                    apiCacheDao = new ApiCacheDaoImpl(this);
                }
                return apiCacheDao;
            }
        }
    }

    /**
     * Same double-checked pattern. One PayDaoImpl is returned as PayDao.
     */
    @Override
    public final PayDao getNoticeDao() {
        if (payDao != null) {
            return payDao;
        } else {
            synchronized(this) {
                if(payDao == null) {
                    payDao = new PayDaoImpl(this);
                }
                return payDao;
            }
        }
    }

    /**
     * Same double-checked pattern. One TicketDaoImpl is returned as TicketDao.
     */
    @Override
    public final TicketDao getGiftDao() {
        if (ticketDao != null) {
            return ticketDao;
        } else {
            synchronized(this) {
                if(ticketDao == null) {
                    ticketDao = new TicketDaoImpl(this);
                }
                return ticketDao;
            }
        }
    }
}
