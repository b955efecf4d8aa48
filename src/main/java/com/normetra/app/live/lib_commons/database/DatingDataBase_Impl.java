/*
 * Supplies the Room-backed implementation of DatingDataBase. It builds the SQLite open helper, and
 * it creates, drops and validates a schema of twelve tables at version 34. It also hands out one
 * lazily built DAO object per getter. RoomOpenHelper drives the lifecycle: it calls
 * createAllTables on a new file, dropAllTables for a destructive migration, onPreMigrate before
 * migrations, onValidateSchema to compare the live tables with the expected definitions, and
 * onOpen once the database is ready. The invalidation tracker started in onOpen watches the same
 * twelve names that onValidateSchema checks and clearAllTables empties, while the DAO getters
 * share one lock, the database object itself, and cache their results in volatile fields.
 */
package com.normetra.app.live.lib_commons.database;

import app.share.util.Formatter;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.util3.AppUtils;

import app.chatroom3.AccountDao;
import app.chatroom3.AccountDao2;
import app.chatroom3.ApiCacheDao;
import app.chatroom3.ApiCacheDao_Impl;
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
import app.chatroom3.PayDao_Impl;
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
 * The class is final. Every override here either builds infrastructure for the base class (the
 * open helper, the invalidation tracker, and converter and migration metadata) or returns a cached
 * DAO object.
 */
public final class DatingDataBase_Impl extends DatingDataBase {
    /**
     * Each DAO field starts null, and its getter assigns it at most once, inside that getter's
     * synchronized block. Volatile lets the getter's unlocked first check see an instance that
     * another thread has fully constructed, which the double-checked pattern depends on. The
     * fields are declared with concrete classes, while the getters return interface or base types.
     */
    public volatile UserInfoDao userInfoDao;
    public volatile FollowDao2 followDao;
    public volatile BlockDaoImpl blockDao;
    public volatile MusicDaoImpl musicDao;
    /**
     * The naming runs the other way from most neighbouring pairs: this field holds a
     * DeviceRoomDao, which getDeviceRoomDao returns typed as DeviceRoomDao2.
     */
    public volatile DeviceRoomDao deviceRoomDao;
    public volatile GiftInfoDaoImpl giftDao;
    public volatile ChatMessageDaoImpl chatMessageDao;
    /**
     * Likewise, this field holds an AccountDao2, which getAccountDao returns typed as AccountDao.
     */
    public volatile AccountDao2 accountDao;
    public volatile ApiCacheDao_Impl apiCacheDao;
    public volatile PayDao_Impl payDao;
    public volatile TicketDaoImpl ticketDao;

    /**
     * Wires a RoomOpenHelper, which carries the schema callbacks below, into a
     * SupportSQLiteOpenHelper made by the factory in config. The base class opens the database
     * through the helper this method returns.
     */
    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 34 passed to the delegate is the schema version the open helper works with. The two
        // strings at the end of this constructor call are the identity values RoomOpenHelper
        // checks against the identity recorded in the database, so they have to change along with
        // any change to the table definitions.
        final RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(34) {
            @Override
            public final void createAllTables(final SupportSQLiteDatabase _db) {
                // RoomOpenHelper calls this for a new database, and again after dropAllTables
                // during a destructive migration. The fourteen statements run in the order
                // written, each being the text AppUtils.unscramble returns for its argument. A
                // change to any table has to be mirrored here, in dropAllTables, in
                // onValidateSchema and in the name lists further down, or the next open fails
                // validation.
                _db.execSQL(AppUtils.unscramble("CEL ESef`a`Trs ,ttE`oXmoTNU`ooXvI`Tin ,ao`ENU`dXp`TueXt`TXnXaCr ,st GOLlaT la ,tE`aNR ,ma GOLgit`ENUET i`ENU`ieleXidIETLrmeNR ,gtNR ,ei`TiEOLnaT t`ENU` GOLar ,ela ,VT dT n ,aT tT yXu`TnT ,su ,OeXiyXvvT eleXdaeleXdaeCr ,ce ,seE`ieEPRYdEAFX`i(tT`sT`eTi  rET,r`,co,eoTtrN LiT`  oEoT`eTdl` enET,g `wsTeTRI UntIRN`ntN LA1t E  nCiEsrEO,eiI UhrTNLsnT`TT,k `dN LgTNLalTcwsTiXe `rXtEs`,`,pXcpXyaEinTBT`eXil`,pdP  lCreToeXalTevXIKiAET ndn iXe nEg  idTeTvr r RLI,e``  y `lThiT `e,STrXeET`tTT gsENU`cGNrdrTrNN i`ELh  LBs XNi`byENeENv``lu ```c`` tEiTe rELe i,s,eToiTlCc,yliXm``v,e RE)TOu`i,o s Tu  e`r``acE, o, k,`uiTaEUuTtX sGLdN eaGL mTLglTaGU_ O``O`e,TLm, O EUaXo`iTroEe`X t,y gT``EL,aTsaTsac`v `sl (RIT  fT`rsTnTn TaTNETp` EaXo aXt` TLu ruOFnR,o e fsTWG sd NiTLN,rptsgTT`uc```aX uiEP i`paELcTL,` IoEnrtGNiidXe TXTX,cRRnoE,EaE,  ,NoP`ReE EuE crR` ToX,, ,`yh`TT `C`l`l TecM`N_XET`LEEEIvnTTi`Ngo` eN_TiOi  tNIru TTRtF`eyTtTT`E vErF`l `  eos,LoIuppn aNfaNseRaL`TmiNX`aa`S uXTanlprViTTpY ciTt v roeNli L Ia ThsUI  pts s  iTiLTBoXXtS ePL`OUDTT_E`XIsnt g`cEn )u,Vt`ElE`t-c`TN EE es ehuppXTkITEy`L ,TsoToeAeOG, NT,oEUTT`dT` E`S GetTnrT`OE`Vu EdXnhuLUE`PrslLTseo NXi shl`IES`a` sGoEyTNEi"));
                _db.execSQL(AppUtils.unscramble("CEL ESlu ln`TamNRiEOLRY(`ABNIf_(tiXn`GuX  R`)TFSlrap iEd LAuE Xo`s,e,TU dA weTT NIiE `  `,YIook MT`hTNRs`T)eIKTE EErTPTOi`r"));
                _db.execSQL(AppUtils.unscramble("CEL ESos(k`E `T ,MKu)  TTcraeGuET R()TFIl`TN`XUIYRB b mRTLYdAX_nE P`TSeI R`NuTOEI`iAErNEkNO,Ad`i   Li"));
                _db.execSQL(AppUtils.unscramble("CEL ESff`sT N po GOLc`T ,fkXTLimEOLga ,o`T ,f  N mnteNR ,ioe`T ,ioe  N cIETLioT uL`ENU`GS ,funXc`ENU`PrIETLpT GOLnmIETLxcXinlXinpE`d ,tUT AEi`ABNIgnc E `asET,mXN`aE  NTT,t` UET IX `trSTNLnnyET ai`NLp RN`rErelGT,toEgo`,nTOLfeN UsyN UeoEO,DT`i  AeTu` n`,R(IEET ioNO,yI LeNLRTUf  `eTr LtTLiucGNaFeNLtUXUeTO uTieENipXtcTtENitE `pE ``RUtEor,i sl`mXM`)TO```NdiEU TiTLa  siTUdOaD`  i NnlT,`Ng`evRLoTG oGLr Oe`N  N` nTo`oEAEYfTFi(GLnNtOtNgTiElN`UinOmTOml e t,e gtiT TtTLeRwTL`ATT XrRg XoEiN  nN`LXXgToILlUnOiUprTfTIu pNiTo smcXTl )  TCNU tU`OEaEaXiTEfqOur`,` Eb  `,ePdSns LONTLLo` rs,dL   RICeUyTIA_L`gem`nTTTGX `NyeNTnrKIRR`N ,U``  ogcGcnTTlEXNipL`rR, Ei ` caL NITeURT`TiL`GNxi ia  , UNtINmInEE`i r,TFNtNTNLEtopYfG,"));
                _db.execSQL(AppUtils.unscramble("CEL ESgan(IEOLuTNU`iiIETLsaaIETLp`ENU`dXTLI `dEAFX`ei`` UiX  veEO,RS RN`eGT,ITNPYm) IIsd  T ENeTT `r` LcT rT REITNTw`TN`Tc`  dT eEL`OM(R  _g  LdRmtNsR   sT rd,OeNeE  fLYBmmLL LNiNNKErT NwUOU`SX,NGN,AoTU, )seeeO`gLTr gmENIdROtAfG_"));
                _db.execSQL(AppUtils.unscramble("CEL ESsn( GOLp ,mE``ENU`t GOLiiNR ,MKiRTI  c``E  ` `,eGT,aIRN`dEOLAY) FIuoI Lh`TiT dnEUvIN YdTNTidN`X zRLo ,` PEE ` E,TTNL`TaER`BS`TTXEuEnTRAXiUaIr TIAiRn NlLEft TG`_EN (N N TONm )eUsT LOaiN"));
                _db.execSQL(AppUtils.unscramble("CEL ESc_`iEOLasnXTLI `)TEOSci( NLckE  R()TFIofd ,s OPKd N tuT`eNRYEI`oX `UYRTu`UT,i nTTL`X`eMAncA  NToANB T TuaE"));
                _db.execSQL(AppUtils.unscramble("CEL ESvrcgriEOLpocc`ENUPRYo`ABNId_o mTT,t_oIRNR rdT  `ofo  `e_NO,Yo)ATem(`Nra TI()ESe`XLnt A_TT__UhG mIi`Nt E cd_E`OiaLRo LFTTXpi EnonuK M"));
                _db.execSQL(AppUtils.unscramble("CEL ESmsi gdXTLac`ENU`IETLiEOLRY(_`ABNInsn`uE  _nGT, RN`TT,AYu)TFS_e(i Ll RL` L`N  s)AT`gm NlIOtG,XURgEI __NcNNTUTP`ROm`TaEs  Mi eu,TNuLu fOoE EEo`LdmTT  Ts NXt i di OU`NKaI"));
                _db.execSQL(AppUtils.unscramble("CEL ESyopaEOLpsTNUPRYy`ABNIpfa` UanTNR pgT  ``_XNy T K_REX_`TLj ,EaTTitT_OMa S T` Y)O( EAE  `(Iyo`T,IaXA FLNgL)nt"));
                _db.execSQL(AppUtils.unscramble("CEL ESceyliEOLf`ENU`_t GOLw`ENU`  N iiNR ,MKliRTI  ei`dTN` E  stTNLsN LiX `v ENPY`dAET`_ _ LeGNarNT  RL`O,aTO  v)BXiteN NTssR,ITuNid LE_ Ok(T,TLaE`G,TsIUR` T`XsOt e E_GIeFt`_L`UOTlLiNt  IcdnREtT, NLAAvRNTNT tEEIc_`SlU)_TULI( TYiEn"));
                _db.execSQL(AppUtils.unscramble("CEL ESih`e`T ,toEOLue`ENUPRYceRTI  c h NLanTN`dIRNR ckEBOTace L_T paG IEe)EXp(yTd UaNTM``AIc_Oa   LY_ S`E`Nt AyF_TjLT )Tc ,OaNk`t(`NdKasL XhX,UTE_AaTe"));
                _db.execSQL(AppUtils.unscramble("CEL ESmta(NRMKdtsXABNIosbdGIEnhET  reeTRYi EISmlEReh OotE _RTa YaA i,TX iTrAEIT_)P_T yFt"));
                _db.execSQL(AppUtils.unscramble("ITRCTost iiaVS 7371f9) PIotbdtsL23eacfNREreeehU'f799RAm_,_E0bc5 Ord),06S anA10E ( 7aLl(eOa46_h0i3mcyNEt6'9"));
            }

            @Override
            public final void dropAllTables(final SupportSQLiteDatabase _db) {
                // Twelve statements run in order before a destructive migration recreates the
                // schema. If any of them throws, the callback loop below is never reached, so the
                // callbacks hear about the drop only when every statement succeeded.
                _db.execSQL(AppUtils.unscramble("DT X ro ISsfA `nBI_PT`FiEOeuRESL"));
                _db.execSQL(AppUtils.unscramble("DT X lsOLE`w`BIoeASoP _Ef lFRrISuT"));
                _db.execSQL(AppUtils.unscramble("DT X cePEIbuOITkRF`rLl S`SBs_AEo "));
                _db.execSQL(AppUtils.unscramble("DT X to ISifA `nBI_PT`FiEOfgRESL"));
                _db.execSQL(AppUtils.unscramble("DT X _rfPEImwn FSeoBSr`Isi aAgL_`TdOER"));
                _db.execSQL(AppUtils.unscramble("DT X ifPEImiOITcRF`oLu S`SBn_AEs "));
                _db.execSQL(AppUtils.unscramble("DT X oiRB Suf F`tOIanLToEnE_SAPIc`c"));
                _db.execSQL(AppUtils.unscramble("DT X ioo`AFTvofPISecO dmREciE_ `geLn_BSrI"));
                _db.execSQL(AppUtils.unscramble("DT X _anOLE`e_RESmePFng Is`TiIs omifBSA"));
                _db.execSQL(AppUtils.unscramble("DT X _`AFTyRLIaOI`o iBpEfSSn EP"));
                _db.execSQL(AppUtils.unscramble("DT X kn`AFTctOESetBItR iPSiEytIL`e _"));
                _db.execSQL(AppUtils.unscramble("DT X _e ISphA `cBIcPT`FaEOiaRESL"));
                // mCallbacks can be null, so the loop is guarded. The size is read once before
                // iterating, so the list is expected not to change while it is walked.
                if (DatingDataBase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = DatingDataBase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        // Each registered callback receives the same database handle after the
                        // drops, in list order.
                        DatingDataBase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public final void onCreate(final SupportSQLiteDatabase _db) {
                // Forwards creation to every registered callback in list order. By the time
                // RoomOpenHelper calls this, createAllTables has already built the tables.
                if (DatingDataBase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = DatingDataBase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        DatingDataBase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public final void onPreMigrate(final SupportSQLiteDatabase _db) {
                // A library helper that drops the full-text-search sync triggers Room maintains,
                // before any migration statements run.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public final void onOpen(final SupportSQLiteDatabase _db) {
                // mDatabase is set before the tracker is initialised and before any callback runs,
                // so both see the open handle rather than an earlier or null one.
                DatingDataBase_Impl.this.mDatabase = _db;
                // Initialises change tracking on this connection for the twelve tables named in
                // createInvalidationTracker.
                DatingDataBase_Impl.this.internalInitInvalidationTracker(_db);
                if (DatingDataBase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = DatingDataBase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        // Callbacks run last, once the database handle and the tracker are in
                        // place.
                        DatingDataBase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public final void onPostMigrate(final SupportSQLiteDatabase _db) {

            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
                // This is the expected definition of the first table, with 52 columns. Insertion
                // order into the map has no effect, because TableInfo compares columns by name.
                // Each Column takes a name, a declared type, a not-null flag, a primary-key
                // position (0 for none), a default value, and a final argument that is 1 for every
                // column in this method.
                final HashMap<String, TableInfo.Column> _columns1 = new HashMap<String, TableInfo.Column>(52);
                _columns1.put(AppUtils.unscramble("etunodaic"), new TableInfo.Column(AppUtils.unscramble("etunodaic"), AppUtils.unscramble("TEXT"), false, 0, null, 1));
                _columns1.put(AppUtils.unscramble("psriefsnoo"), new TableInfo.Column(AppUtils.unscramble("psriefsnoo"), AppUtils.unscramble("TEXT"), false, 0, null, 1));
                _columns1.put(AppUtils.unscramble("ietstnrse"), new TableInfo.Column(AppUtils.unscramble("ietstnrse"), AppUtils.unscramble("TEXT"), false, 0, null, 1));
                _columns1.put(AppUtils.unscramble("inrot"), new TableInfo.Column(AppUtils.unscramble("inrot"), AppUtils.unscramble("TEXT"), false, 0, null, 1));
                _columns1.put(AppUtils.unscramble("moGgrpsu"), new TableInfo.Column(AppUtils.unscramble("moGgrpsu"), AppUtils.unscramble("TEXT"), true, 0, null, 1));
                _columns1.put(AppUtils.unscramble("iVndoriote"), new TableInfo.Column(AppUtils.unscramble("iVndoriote"), AppUtils.unscramble("TEXT"), false, 0, null, 1));
                _columns1.put(AppUtils.unscramble("vIotecnoir"), new TableInfo.Column(AppUtils.unscramble("vIotecnoir"), AppUtils.unscramble("TEXT"), false, 0, null, 1));
                _columns1.put(AppUtils.unscramble("vIitoenodr"), new TableInfo.Column(AppUtils.unscramble("vIitoenodr"), AppUtils.unscramble("TEXT"), false, 0, null, 1));
                // TableInfo compares the declared type by the affinity it derives from it. A
                // column redeclared with a type of another affinity therefore fails validation
                // even if it holds the same data.
                _columns1.put(AppUtils.unscramble("arcaeotaSrvu"), new TableInfo.Column(AppUtils.unscramble("arcaeotaSrvu"), AppUtils.unscramble("IEGRTEN"), true, 0, null, 1));
                _columns1.put(AppUtils.unscramble("viIdp"), new TableInfo.Column(AppUtils.unscramble("viIdp"), AppUtils.unscramble("TEXT"), false, 0, null, 1));
                _columns1.put(AppUtils.unscramble("phneo"), new TableInfo.Column(AppUtils.unscramble("phneo"), AppUtils.unscramble("TEXT"), false, 0, null, 1));
                _columns1.put(AppUtils.unscramble("psoerpu"), new TableInfo.Column(AppUtils.unscramble("psoerpu"), AppUtils.unscramble("TEXT"), false, 0, null, 1));
                _columns1.put(AppUtils.unscramble("toenk"), new TableInfo.Column(AppUtils.unscramble("toenk"), AppUtils.unscramble("TEXT"), false, 0, null, 1));
                _columns1.put(AppUtils.unscramble("yeknToX"), new TableInfo.Column(AppUtils.unscramble("yeknToX"), AppUtils.unscramble("TEXT"), false, 0, null, 1));
                _columns1.put(AppUtils.unscramble("aCrdluPoecilia"), new TableInfo.Column(AppUtils.unscramble("aCrdluPoecilia"), AppUtils.unscramble("TEXT"), false, 0, null, 1));
                _columns1.put(AppUtils.unscramble("hlnasoiaetR"), new TableInfo.Column(AppUtils.unscramble("hlnasoiaetR"), AppUtils.unscramble("IEGRTEN"), true, 0, null, 1));
                _columns1.put(AppUtils.unscramble("lagnueag"), new TableInfo.Column(AppUtils.unscramble("lagnueag"), AppUtils.unscramble("TEXT"), false, 0, null, 1));
                _columns1.put(AppUtils.unscramble("fwuostllStoa"), new TableInfo.Column(AppUtils.unscramble("fwuostllStoa"), AppUtils.unscramble("TEXT"), false, 0, null, 1));
                _columns1.put(AppUtils.unscramble("rate"), new TableInfo.Column(AppUtils.unscramble("rate"), AppUtils.unscramble("TEXT"), false, 0, null, 1));
                _columns1.put(AppUtils.unscramble("ilseaR"), new TableInfo.Column(AppUtils.unscramble("ilseaR"), AppUtils.unscramble("IEGRTEN"), true, 0, null, 1));
                _columns1.put(AppUtils.unscramble("nSstmutadae"), new TableInfo.Column(AppUtils.unscramble("nSstmutadae"), AppUtils.unscramble("IEGRTEN"), true, 0, null, 1));
                // Unlike every other column in all twelve tables, this one carries a non-null
                // expected default. The comparison matches it against the default recorded in the
                // live table.
                _columns1.put(AppUtils.unscramble("gitrgunsste_tea"), new TableInfo.Column(AppUtils.unscramble("gitrgunsste_tea"), AppUtils.unscramble("IEGRTEN"), true, 0, AppUtils.unscramble("-1"), 1));
                _columns1.put(AppUtils.unscramble("iaitmync"), new TableInfo.Column(AppUtils.unscramble("iaitmync"), AppUtils.unscramble("IEGRTEN"), true, 0, null, 1));
                _columns1.put(AppUtils.unscramble("onoPriledrilVcaCigei"), new TableInfo.Column(AppUtils.unscramble("onoPriledrilVcaCigei"), AppUtils.unscramble("TEXT"), false, 0, null, 1));
                _columns1.put(AppUtils.unscramble("idrTarse"), new TableInfo.Column(AppUtils.unscramble("idrTarse"), AppUtils.unscramble("IEGRTEN"), true, 0, null, 1));
                _columns1.put(AppUtils.unscramble("fimei_st_eemr"), new TableInfo.Column(AppUtils.unscramble("fimei_st_eemr"), AppUtils.unscramble("IEGRTEN"), true, 0, null, 1));
                _columns1.put(AppUtils.unscramble("hoghtiWrh"), new TableInfo.Column(AppUtils.unscramble("hoghtiWrh"), AppUtils.unscramble("IEGRTEN"), true, 0, null, 1));
                _columns1.put(AppUtils.unscramble("uusBsiresesn"), new TableInfo.Column(AppUtils.unscramble("uusBsiresesn"), AppUtils.unscramble("TEXT"), false, 0, null, 1));
                // Primary-key position 1 makes this the key column, and it is also not-null. No
                // column in this table has position 2, so the key is a single column.
                _columns1.put(AppUtils.unscramble("udi"), new TableInfo.Column(AppUtils.unscramble("udi"), AppUtils.unscramble("TEXT"), true, 1, null, 1));
                _columns1.put(AppUtils.unscramble("nakcNeim"), new TableInfo.Column(AppUtils.unscramble("nakcNeim"), AppUtils.unscramble("TEXT"), false, 0, null, 1));
                _columns1.put(AppUtils.unscramble("bdtrhyia"), new TableInfo.Column(AppUtils.unscramble("bdtrhyia"), AppUtils.unscramble("IEGRTEN"), true, 0, null, 1));
                _columns1.put(AppUtils.unscramble("aeg"), new TableInfo.Column(AppUtils.unscramble("aeg"), AppUtils.unscramble("IEGRTEN"), true, 0, null, 1));
                _columns1.put(AppUtils.unscramble("aralrvaUt"), new TableInfo.Column(AppUtils.unscramble("aralrvaUt"), AppUtils.unscramble("TEXT"), false, 0, null, 1));
                _columns1.put(AppUtils.unscramble("soSslactFuwotelp"), new TableInfo.Column(AppUtils.unscramble("soSslactFuwotelp"), AppUtils.unscramble("TEXT"), false, 0, null, 1));
                _columns1.put(AppUtils.unscramble("isipV"), new TableInfo.Column(AppUtils.unscramble("isipV"), AppUtils.unscramble("TEXT"), false, 0, null, 1));
                _columns1.put(AppUtils.unscramble("greden"), new TableInfo.Column(AppUtils.unscramble("greden"), AppUtils.unscramble("TEXT"), false, 0, null, 1));
                _columns1.put(AppUtils.unscramble("crtyuno"), new TableInfo.Column(AppUtils.unscramble("crtyuno"), AppUtils.unscramble("TEXT"), false, 0, null, 1));
                _columns1.put(AppUtils.unscramble("sttea"), new TableInfo.Column(AppUtils.unscramble("sttea"), AppUtils.unscramble("TEXT"), false, 0, null, 1));
                _columns1.put(AppUtils.unscramble("ssttua"), new TableInfo.Column(AppUtils.unscramble("ssttua"), AppUtils.unscramble("TEXT"), false, 0, null, 1));
                _columns1.put(AppUtils.unscramble("city"), new TableInfo.Column(AppUtils.unscramble("city"), AppUtils.unscramble("TEXT"), false, 0, null, 1));
                _columns1.put(AppUtils.unscramble("utpey"), new TableInfo.Column(AppUtils.unscramble("utpey"), AppUtils.unscramble("TEXT"), false, 0, null, 1));
                _columns1.put(AppUtils.unscramble("arnyohTecp"), new TableInfo.Column(AppUtils.unscramble("arnyohTecp"), AppUtils.unscramble("TEXT"), false, 0, null, 1));
                _columns1.put(AppUtils.unscramble("snegsgayauL"), new TableInfo.Column(AppUtils.unscramble("snegsgayauL"), AppUtils.unscramble("TEXT"), false, 0, null, 1));
                _columns1.put(AppUtils.unscramble("iinOlesn"), new TableInfo.Column(AppUtils.unscramble("iinOlesn"), AppUtils.unscramble("TEXT"), false, 0, null, 1));
                _columns1.put(AppUtils.unscramble("iysusB"), new TableInfo.Column(AppUtils.unscramble("iysusB"), AppUtils.unscramble("TEXT"), false, 0, null, 1));
                _columns1.put(AppUtils.unscramble("vvLpelie"), new TableInfo.Column(AppUtils.unscramble("vvLpelie"), AppUtils.unscramble("TEXT"), false, 0, null, 1));
                _columns1.put(AppUtils.unscramble("vCrdliPoecelia"), new TableInfo.Column(AppUtils.unscramble("vCrdliPoecelia"), AppUtils.unscramble("TEXT"), false, 0, null, 1));
                _columns1.put(AppUtils.unscramble("daeleyCilaidcoprPsilV"), new TableInfo.Column(AppUtils.unscramble("daeleyCilaidcoprPsilV"), AppUtils.unscramble("TEXT"), false, 0, null, 1));
                _columns1.put(AppUtils.unscramble("daeCrsrlilaPyailpdCereFc"), new TableInfo.Column(AppUtils.unscramble("daeCrsrlilaPyailpdCereFc"), AppUtils.unscramble("TEXT"), false, 0, null, 1));
                _columns1.put(AppUtils.unscramble("ielLcevnmeo"), new TableInfo.Column(AppUtils.unscramble("ielLcevnmeo"), AppUtils.unscramble("TEXT"), false, 0, null, 1));
                _columns1.put(AppUtils.unscramble("cesleaLvh"), new TableInfo.Column(AppUtils.unscramble("cesleaLvh"), AppUtils.unscramble("TEXT"), false, 0, null, 1));
                _columns1.put(AppUtils.unscramble("selLeevpiec"), new TableInfo.Column(AppUtils.unscramble("selLeevpiec"), AppUtils.unscramble("TEXT"), false, 0, null, 1));
                // Both sets are empty, so the expected table declares no foreign keys and no
                // indices, and the live table is expected to have none either.
                final HashSet _foreignKeys1 = new HashSet(0);
                final HashSet _indices1 = new HashSet(0);
                final TableInfo _info1 = new TableInfo(AppUtils.unscramble("uieofs_nr"), _columns1, _foreignKeys1, _indices1);
                // TableInfo.read gets the same name argument as the expected TableInfo above. It
                // describes the table as it stands after createAllTables, or after whatever
                // migrations brought the file to version 34.
                final TableInfo _existing1 = TableInfo.read(_db, AppUtils.unscramble("uieofs_nr"));
                // Equality covers the whole definition read back, including column names, types,
                // nullability, defaults and the primary-key position. Any difference from
                // what createAllTables produced ends validation here. The message is assembled
                // from the expected definition, a fixed separator and the definition found, so
                // both appear side by side.
                if (!_info1.equals(_existing1)) {
                    // Returning here skips every later table, so the message reports only the
                    // first table that differs. RoomOpenHelper then refuses to open the database
                    // with this message.
                    return new RoomOpenHelper.ValidationResult(false, Formatter.format("uicocaiim.lr)xeeojhp.omUfEd_ml.bn.oesoavme.tflesIc(.ce:bls\ntoppn.da o_\nnlr", new StringBuilder(), _info1, "\nnF\n: udo", _existing1));
                }
                // Second table: three columns, where only the primary-key column is not-null and
                // the other two accept null.
                final HashMap<String, TableInfo.Column> _columns2 = new HashMap<String, TableInfo.Column>(3);
                _columns2.put(AppUtils.unscramble("riitpnalohes"), new TableInfo.Column(AppUtils.unscramble("riitpnalohes"), AppUtils.unscramble("TEXT"), false, 0, null, 1));
                _columns2.put(AppUtils.unscramble("riknTeam"), new TableInfo.Column(AppUtils.unscramble("riknTeam"), AppUtils.unscramble("IEGRTEN"), false, 0, null, 1));
                _columns2.put(AppUtils.unscramble("udi"), new TableInfo.Column(AppUtils.unscramble("udi"), AppUtils.unscramble("TEXT"), true, 1, null, 1));
                final HashSet _foreignKeys2 = new HashSet(0);
                final HashSet _indices2 = new HashSet(0);
                final TableInfo _info2 = new TableInfo(AppUtils.unscramble("fwr_lesooul"), _columns2, _foreignKeys2, _indices2);
                final TableInfo _existing2 = TableInfo.read(_db, AppUtils.unscramble("fwr_lesooul"));
                // Same early return as for the first table, with a format string specific to this
                // table.
                if (!_info2.equals(_existing2)) {
                    return new RoomOpenHelper.ValidationResult(false, Formatter.format("fwr.lt..cndoDoEtouoa.iboeln el(baemoo)elcclolBx\nmaimIcsh_F\n_psfop.dllem:.op.jlwv", new StringBuilder(), _info2, "\nnF\n: udo", _existing2));
                }
                // Third table: two columns, defined with the same name, type argument, nullability
                // and key position as the last two columns of the second table.
                final HashMap<String, TableInfo.Column> _columns3 = new HashMap<String, TableInfo.Column>(2);
                _columns3.put(AppUtils.unscramble("riknTeam"), new TableInfo.Column(AppUtils.unscramble("riknTeam"), AppUtils.unscramble("IEGRTEN"), false, 0, null, 1));
                _columns3.put(AppUtils.unscramble("udi"), new TableInfo.Column(AppUtils.unscramble("udi"), AppUtils.unscramble("TEXT"), true, 1, null, 1));
                final HashSet _foreignKeys3 = new HashSet(0);
                final HashSet _indices3 = new HashSet(0);
                final TableInfo _info3 = new TableInfo(AppUtils.unscramble("b_lskcuroe"), _columns3, _foreignKeys3, _indices3);
                final TableInfo _existing3 = TableInfo.read(_db, AppUtils.unscramble("b_lskcuroe"));
                if (!_info3.equals(_existing3)) {
                    return new RoomOpenHelper.ValidationResult(false, Formatter.format("b_(jl.lloseoI.pdcrohp.mmBB\nclebtvcocoeoocimlnxk.p_.):m.nDeailtlo c.\neEbsfkuada", new StringBuilder(), _info3, "\nnF\n: udo", _existing3));
                }
                // Fourth table: 25 columns, 16 of them not-null. Its key is the column given
                // position 1 further down rather than the first one put, because positions, not
                // insertion order, define the key.
                final HashMap<String, TableInfo.Column> _columns4 = new HashMap<String, TableInfo.Column>(25);
                _columns4.put(AppUtils.unscramble("consi"), new TableInfo.Column(AppUtils.unscramble("consi"), AppUtils.unscramble("IEGRTEN"), true, 0, null, 1));
                _columns4.put(AppUtils.unscramble("danlsCpsyiio"), new TableInfo.Column(AppUtils.unscramble("danlsCpsyiio"), AppUtils.unscramble("IEGRTEN"), true, 0, null, 1));
                _columns4.put(AppUtils.unscramble("ctmei"), new TableInfo.Column(AppUtils.unscramble("ctmei"), AppUtils.unscramble("TEXT"), true, 0, null, 1));
                _columns4.put(AppUtils.unscramble("gatfRkin"), new TableInfo.Column(AppUtils.unscramble("gatfRkin"), AppUtils.unscramble("TEXT"), true, 0, null, 1));
                _columns4.put(AppUtils.unscramble("gatfNeim"), new TableInfo.Column(AppUtils.unscramble("gatfNeim"), AppUtils.unscramble("TEXT"), true, 0, null, 1));
                _columns4.put(AppUtils.unscramble("gafseiNmt"), new TableInfo.Column(AppUtils.unscramble("gafseiNmt"), AppUtils.unscramble("TEXT"), false, 0, null, 1));
                _columns4.put(AppUtils.unscramble("irUlonc"), new TableInfo.Column(AppUtils.unscramble("irUlonc"), AppUtils.unscramble("TEXT"), true, 0, null, 1));
                // The only column of this table with primary-key position 1, so the key is this
                // single column.
                _columns4.put(AppUtils.unscramble("gditIf"), new TableInfo.Column(AppUtils.unscramble("gditIf"), AppUtils.unscramble("TEXT"), true, 1, null, 1));
                _columns4.put(AppUtils.unscramble("atuonotcnnaiiearSmDi"), new TableInfo.Column(AppUtils.unscramble("atuonotcnnaiiearSmDi"), AppUtils.unscramble("IEGRTEN"), true, 0, null, 1));
                _columns4.put(AppUtils.unscramble("atipalnneFmyTioei"), new TableInfo.Column(AppUtils.unscramble("atipalnneFmyTioei"), AppUtils.unscramble("TEXT"), true, 0, null, 1));
                _columns4.put(AppUtils.unscramble("atiliemlarFnUion"), new TableInfo.Column(AppUtils.unscramble("atiliemlarFnUion"), AppUtils.unscramble("TEXT"), true, 0, null, 1));
                _columns4.put(AppUtils.unscramble("sepcie"), new TableInfo.Column(AppUtils.unscramble("sepcie"), AppUtils.unscramble("IEGRTEN"), true, 0, null, 1));
                _columns4.put(AppUtils.unscramble("grfpuiGot"), new TableInfo.Column(AppUtils.unscramble("grfpuiGot"), AppUtils.unscramble("TEXT"), false, 0, null, 1));
                _columns4.put(AppUtils.unscramble("rrvueilLdeqee"), new TableInfo.Column(AppUtils.unscramble("rrvueilLdeqee"), AppUtils.unscramble("IEGRTEN"), true, 0, null, 1));
                _columns4.put(AppUtils.unscramble("grotSGtpurfoi"), new TableInfo.Column(AppUtils.unscramble("grotSGtpurfoi"), AppUtils.unscramble("TEXT"), false, 0, null, 1));
                _columns4.put(AppUtils.unscramble("grctIGnpuofoi"), new TableInfo.Column(AppUtils.unscramble("grctIGnpuofoi"), AppUtils.unscramble("TEXT"), false, 0, null, 1));
                _columns4.put(AppUtils.unscramble("contu"), new TableInfo.Column(AppUtils.unscramble("contu"), AppUtils.unscramble("IEGRTEN"), true, 0, null, 1));
                _columns4.put(AppUtils.unscramble("grtPyptforie"), new TableInfo.Column(AppUtils.unscramble("grtPyptforie"), AppUtils.unscramble("IEGRTEN"), true, 0, null, 1));
                _columns4.put(AppUtils.unscramble("sepyicTeep"), new TableInfo.Column(AppUtils.unscramble("sepyicTeep"), AppUtils.unscramble("IEGRTEN"), true, 0, null, 1));
                _columns4.put(AppUtils.unscramble("nmCwooeb"), new TableInfo.Column(AppUtils.unscramble("nmCwooeb"), AppUtils.unscramble("IEGRTEN"), true, 0, null, 1));
                _columns4.put(AppUtils.unscramble("esectDx"), new TableInfo.Column(AppUtils.unscramble("esectDx"), AppUtils.unscramble("TEXT"), false, 0, null, 1));
                _columns4.put(AppUtils.unscramble("inliorUcAmn"), new TableInfo.Column(AppUtils.unscramble("inliorUcAmn"), AppUtils.unscramble("TEXT"), false, 0, null, 1));
                _columns4.put(AppUtils.unscramble("inpAemnoiycT"), new TableInfo.Column(AppUtils.unscramble("inpAemnoiycT"), AppUtils.unscramble("TEXT"), false, 0, null, 1));
                _columns4.put(AppUtils.unscramble("sUnudlor"), new TableInfo.Column(AppUtils.unscramble("sUnudlor"), AppUtils.unscramble("TEXT"), false, 0, null, 1));
                _columns4.put(AppUtils.unscramble("eixUnAmltr"), new TableInfo.Column(AppUtils.unscramble("eixUnAmltr"), AppUtils.unscramble("TEXT"), false, 0, null, 1));
                final HashSet _foreignKeys4 = new HashSet(0);
                final HashSet _indices4 = new HashSet(0);
                final TableInfo _info4 = new TableInfo(AppUtils.unscramble("gifofi_nt"), _columns4, _foreignKeys4, _indices4);
                final TableInfo _existing4 = TableInfo.read(_db, AppUtils.unscramble("gifofi_nt"));
                if (!_info4.equals(_existing4)) {
                    return new RoomOpenHelper.ValidationResult(false, Formatter.format("gicocaiim.lt)xefojhp.omGfEd_ml.bn.oeioavme.tflesIc(.cf:bli\ntoppn.da o_\nnlt", new StringBuilder(), _info4, "\nnF\n: udo", _existing4));
                }
                // Fifth table: six columns, all not-null, with the first as the key. A column with
                // the same name argument as the first table's key appears here as an ordinary
                // not-null column with position 0.
                final HashMap<String, TableInfo.Column> _columns5 = new HashMap<String, TableInfo.Column>(6);
                _columns5.put(AppUtils.unscramble("msIdg"), new TableInfo.Column(AppUtils.unscramble("msIdg"), AppUtils.unscramble("TEXT"), true, 1, null, 1));
                _columns5.put(AppUtils.unscramble("udi"), new TableInfo.Column(AppUtils.unscramble("udi"), AppUtils.unscramble("TEXT"), true, 0, null, 1));
                _columns5.put(AppUtils.unscramble("rvmiedeceieT"), new TableInfo.Column(AppUtils.unscramble("rvmiedeceieT"), AppUtils.unscramble("IEGRTEN"), true, 0, null, 1));
                _columns5.put(AppUtils.unscramble("mwtgdsSeetRraa"), new TableInfo.Column(AppUtils.unscramble("mwtgdsSeetRraa"), AppUtils.unscramble("IEGRTEN"), true, 0, null, 1));
                _columns5.put(AppUtils.unscramble("sepcie"), new TableInfo.Column(AppUtils.unscramble("sepcie"), AppUtils.unscramble("IEGRTEN"), true, 0, null, 1));
                _columns5.put(AppUtils.unscramble("reIdf"), new TableInfo.Column(AppUtils.unscramble("reIdf"), AppUtils.unscramble("TEXT"), true, 0, null, 1));
                final HashSet _foreignKeys5 = new HashSet(0);
                final HashSet _indices5 = new HashSet(0);
                final TableInfo _info5 = new TableInfo(AppUtils.unscramble("me_safwodr_rngi"), _columns5, _foreignKeys5, _indices5);
                final TableInfo _existing5 = TableInfo.read(_db, AppUtils.unscramble("me_safwodr_rngi"));
                if (!_info5.equals(_existing5)) {
                    return new RoomOpenHelper.ValidationResult(false, Formatter.format("me_(jl.llosegroEtsaf.cpec..wfxdrnoai_msI :rohvmldpgol.ne\n_mpoaciao)wtdebme.na.bcdiR\nM", new StringBuilder(), _info5, "\nnF\n: udo", _existing5));
                }
                // Sixth table: six columns, the key first, and two of the six accept null.
                final HashMap<String, TableInfo.Column> _columns6 = new HashMap<String, TableInfo.Column>(6);
                _columns6.put(AppUtils.unscramble("id"), new TableInfo.Column(AppUtils.unscramble("id"), AppUtils.unscramble("IEGRTEN"), true, 1, null, 1));
                _columns6.put(AppUtils.unscramble("path"), new TableInfo.Column(AppUtils.unscramble("path"), AppUtils.unscramble("TEXT"), false, 0, null, 1));
                _columns6.put(AppUtils.unscramble("name"), new TableInfo.Column(AppUtils.unscramble("name"), AppUtils.unscramble("TEXT"), false, 0, null, 1));
                _columns6.put(AppUtils.unscramble("size"), new TableInfo.Column(AppUtils.unscramble("size"), AppUtils.unscramble("IEGRTEN"), true, 0, null, 1));
                _columns6.put(AppUtils.unscramble("diartnuo"), new TableInfo.Column(AppUtils.unscramble("diartnuo"), AppUtils.unscramble("IEGRTEN"), true, 0, null, 1));
                _columns6.put(AppUtils.unscramble("iildvan"), new TableInfo.Column(AppUtils.unscramble("iildvan"), AppUtils.unscramble("IEGRTEN"), true, 0, null, 1));
                final HashSet _foreignKeys6 = new HashSet(0);
                final HashSet _indices6 = new HashSet(0);
                final TableInfo _info6 = new TableInfo(AppUtils.unscramble("m_unciiosf"), _columns6, _foreignKeys6, _indices6);
                final TableInfo _existing6 = TableInfo.read(_db, AppUtils.unscramble("m_unciiosf"));
                if (!_info6.equals(_existing6)) {
                    return new RoomOpenHelper.ValidationResult(false, Formatter.format("m_(jl.llosesf c\nioatibodi)p:n.h._.MoesccvmlntcbpmuEil.o\nfan.oecuixaIpd.meocm", new StringBuilder(), _info6, "\nnF\n: udo", _existing6));
                }
                // Seventh table: two not-null columns, the first being the key.
                final HashMap<String, TableInfo.Column> _columns7 = new HashMap<String, TableInfo.Column>(2);
                _columns7.put(AppUtils.unscramble("udi"), new TableInfo.Column(AppUtils.unscramble("udi"), AppUtils.unscramble("TEXT"), true, 1, null, 1));
                _columns7.put(AppUtils.unscramble("asnTcekcsoe"), new TableInfo.Column(AppUtils.unscramble("asnTcekcsoe"), AppUtils.unscramble("TEXT"), true, 0, null, 1));
                final HashSet _foreignKeys7 = new HashSet(0);
                final HashSet _indices7 = new HashSet(0);
                final TableInfo _info7 = new TableInfo(AppUtils.unscramble("anfuo_octnci"), _columns7, _foreignKeys7, _indices7);
                final TableInfo _existing7 = TableInfo.read(_db, AppUtils.unscramble("anfuo_octnci"));
                if (!_info7.equals(_existing7)) {
                    return new RoomOpenHelper.ValidationResult(false, Formatter.format("anfmaape_ooAnoEtc_cbtlimdcn eooo.vomo)ec(l.cetx\nohl.Icicb.\ntanfupldlcnm:sjp...ui", new StringBuilder(), _info7, "\nnF\n: udo", _existing7));
                }
                // Eighth table: two not-null columns with the key first.
                final HashMap<String, TableInfo.Column> _columns8 = new HashMap<String, TableInfo.Column>(2);
                _columns8.put(AppUtils.unscramble("ri_domo"), new TableInfo.Column(AppUtils.unscramble("ri_domo"), AppUtils.unscramble("TEXT"), true, 1, null, 1));
                _columns8.put(AppUtils.unscramble("poccaettno__pnahut_r"), new TableInfo.Column(AppUtils.unscramble("poccaettno__pnahut_r"), AppUtils.unscramble("IEGRTEN"), true, 0, null, 1));
                final HashSet _foreignKeys8 = new HashSet(0);
                final HashSet _indices8 = new HashSet(0);
                final TableInfo _info8 = new TableInfo(AppUtils.unscramble("demfioi_ocnovercg_"), _columns8, _foreignKeys8, _indices8);
                final TableInfo _existing8 = TableInfo.read(_db, AppUtils.unscramble("demfioi_ocnovercg_"));
                if (!_info8.equals(_existing8)) {
                    return new RoomOpenHelper.ValidationResult(false, Formatter.format("demfobhpvbmm.cmi c\n_c(oa.lmoeofEei_cla.oeenx:ogllcdR)trmti.o\nvi.ov.cjeDpople.ngaiosno_iCecd", new StringBuilder(), _info8, "\nnF\n: udo", _existing8));
                }
                // Ninth table: four not-null columns. Besides its key, it holds a column with the
                // same name argument as the first table's key, which is again outside the key.
                final HashMap<String, TableInfo.Column> _columns9 = new HashMap<String, TableInfo.Column>(4);
                _columns9.put(AppUtils.unscramble("mu_gudsi"), new TableInfo.Column(AppUtils.unscramble("mu_gudsi"), AppUtils.unscramble("TEXT"), true, 1, null, 1));
                _columns9.put(AppUtils.unscramble("cancloia_tl"), new TableInfo.Column(AppUtils.unscramble("cancloia_tl"), AppUtils.unscramble("IEGRTEN"), true, 0, null, 1));
                _columns9.put(AppUtils.unscramble("ts"), new TableInfo.Column(AppUtils.unscramble("ts"), AppUtils.unscramble("IEGRTEN"), true, 0, null, 1));
                _columns9.put(AppUtils.unscramble("udi"), new TableInfo.Column(AppUtils.unscramble("udi"), AppUtils.unscramble("TEXT"), true, 0, null, 1));
                final HashSet _foreignKeys9 = new HashSet(0);
                final HashSet _indices9 = new HashSet(0);
                final TableInfo _info9 = new TableInfo(AppUtils.unscramble("neeosi__mfganmsi"), _columns9, _foreignKeys9, _indices9);
                final TableInfo _existing9 = TableInfo.read(_db, AppUtils.unscramble("neeosi__mfganmsi"));
                if (!_info9.equals(_existing9)) {
                    return new RoomOpenHelper.ValidationResult(false, Formatter.format("neeo.lt..cndisn\ne:m_cbalimomg)p\nsfo.vomMIEdaocimla iiapoNoenhb.._jlec(esmaes_xpt.lmsfge", new StringBuilder(), _info9, "\nnF\n: udo", _existing9));
                }
                // Tenth table: two not-null columns with the key first.
                final HashMap<String, TableInfo.Column> _columns10 = new HashMap<String, TableInfo.Column>(2);
                _columns10.put(AppUtils.unscramble("patgy_a"), new TableInfo.Column(AppUtils.unscramble("patgy_a"), AppUtils.unscramble("TEXT"), true, 1, null, 1));
                _columns10.put(AppUtils.unscramble("ps_yjnao"), new TableInfo.Column(AppUtils.unscramble("ps_yjnao"), AppUtils.unscramble("TEXT"), true, 0, null, 1));
                final HashSet _foreignKeys10 = new HashSet(0);
                final HashSet _indices10 = new HashSet(0);
                final TableInfo _info10 = new TableInfo(AppUtils.unscramble("pn_yioaf"), _columns10, _foreignKeys10, _indices10);
                final TableInfo _existing10 = TableInfo.read(_db, AppUtils.unscramble("pn_yioaf"));
                if (!_info10.equals(_existing10)) {
                    return new RoomOpenHelper.ValidationResult(false, Formatter.format("pnobhpvbmm.Pf c\nf.laecsla)p:ootiooyoeyma.opntilln.E_cie\n(p..clya_x.I.dadeamj", new StringBuilder(), _info10, "\nnF\n: udo", _existing10));
                }
                // Eleventh table: six not-null columns with the key first, and once more the first
                // table's key name appears as a plain column.
                final HashMap<String, TableInfo.Column> _columns11 = new HashMap<String, TableInfo.Column>(6);
                _columns11.put(AppUtils.unscramble("li_dvei"), new TableInfo.Column(AppUtils.unscramble("li_dvei"), AppUtils.unscramble("TEXT"), true, 1, null, 1));
                _columns11.put(AppUtils.unscramble("f_ecs"), new TableInfo.Column(AppUtils.unscramble("f_ecs"), AppUtils.unscramble("IEGRTEN"), true, 0, null, 1));
                _columns11.put(AppUtils.unscramble("ls_tt_sratsta"), new TableInfo.Column(AppUtils.unscramble("ls_tt_sratsta"), AppUtils.unscramble("IEGRTEN"), true, 0, null, 1));
                _columns11.put(AppUtils.unscramble("w_ecs"), new TableInfo.Column(AppUtils.unscramble("w_ecs"), AppUtils.unscramble("IEGRTEN"), true, 0, null, 1));
                _columns11.put(AppUtils.unscramble("udi"), new TableInfo.Column(AppUtils.unscramble("udi"), AppUtils.unscramble("TEXT"), true, 0, null, 1));
                _columns11.put(AppUtils.unscramble("ivslniad_i"), new TableInfo.Column(AppUtils.unscramble("ivslniad_i"), AppUtils.unscramble("IEGRTEN"), true, 0, null, 1));
                final HashSet _foreignKeys11 = new HashSet(0);
                final HashSet _indices11 = new HashSet(0);
                final TableInfo _info11 = new TableInfo(AppUtils.unscramble("ttikteynetc_i"), _columns11, _foreignKeys11, _indices11);
                final TableInfo _existing11 = TableInfo.read(_db, AppUtils.unscramble("ttikteynetc_i"));
                if (!_info11.equals(_existing11)) {
                    return new RoomOpenHelper.ValidationResult(false, Formatter.format("ttiobhpvbmm.ei\ne:et.laecsltyxd_(a..mdk)ccyl._oE \ntcincEkjl.temlTpcineptoenititao.o", new StringBuilder(), _info11, "\nnF\n: udo", _existing11));
                }
                // Twelfth and last table checked: three not-null columns with the key first.
                final HashMap<String, TableInfo.Column> _columns12 = new HashMap<String, TableInfo.Column>(3);
                _columns12.put(AppUtils.unscramble("c_cyeaekh"), new TableInfo.Column(AppUtils.unscramble("c_cyeaekh"), AppUtils.unscramble("TEXT"), true, 1, null, 1));
                _columns12.put(AppUtils.unscramble("djtnoa_sa"), new TableInfo.Column(AppUtils.unscramble("djtnoa_sa"), AppUtils.unscramble("TEXT"), true, 0, null, 1));
                _columns12.put(AppUtils.unscramble("uep_tadtda"), new TableInfo.Column(AppUtils.unscramble("uep_tadtda"), AppUtils.unscramble("IEGRTEN"), true, 0, null, 1));
                final HashSet _foreignKeys12 = new HashSet(0);
                final HashSet _indices12 = new HashSet(0);
                final TableInfo _info12 = new TableInfo(AppUtils.unscramble("aaiehpcc_"), _columns12, _foreignKeys12, _indices12);
                final TableInfo _existing12 = TableInfo.read(_db, AppUtils.unscramble("aaiehpcc_"));
                if (!_info12.equals(_existing12)) {
                    return new RoomOpenHelper.ValidationResult(false, Formatter.format("aacocaiim.lCEyEtph.lpecs.ci e_olploeh)eimavmAnx\nj._dtcetoi\nc.mtclpdha(n:oap.bbe.", new StringBuilder(), _info12, "\nnF\n: udo", _existing12));
                }
                // Reached only when all twelve comparisons matched, so no message is needed and
                // null is passed.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, AppUtils.unscramble("910ac696bcf0f7c97ea7153f73690e03"), AppUtils.unscramble("d06045b75dfe662eae302c395968c251"));
        // The configuration keeps the context and name from the Room configuration and makes the
        // RoomOpenHelper the callback. That way the create, upgrade and open events of the
        // underlying helper reach the delegate above.
        final SupportSQLiteOpenHelper.Configuration builder0 = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(openHelper).build();
        // The factory supplied through the Room configuration creates the actual helper; this
        // method only hands it the configuration.
        return config.sqliteOpenHelperFactory.create(builder0);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so no full-text-search shadow tables and no views are declared. The
        // tracker therefore observes only the named tables directly.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // The twelve names are the same arguments given to TableInfo in onValidateSchema and
        // listed in clearAllTables. A table left out of this list would not notify observers when
        // its rows change.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, AppUtils.unscramble("uieofs_nr"), AppUtils.unscramble("fwr_lesooul"), AppUtils.unscramble("b_lskcuroe"), AppUtils.unscramble("gifofi_nt"), AppUtils.unscramble("me_safwodr_rngi"), AppUtils.unscramble("m_unciiosf"), AppUtils.unscramble("anfuo_octnci"), AppUtils.unscramble("demfioi_ocnovercg_"), AppUtils.unscramble("neeosi__mfganmsi"), AppUtils.unscramble("pn_yioaf"), AppUtils.unscramble("ttikteynetc_i"), AppUtils.unscramble("aaiehpcc_"));
    }

    /**
     * Empties the twelve tables (the names the invalidation tracker watches) in one transaction,
     * then checkpoints the log and, outside a transaction, compacts the file.
     */
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless main-thread queries were allowed, since the
        // deletes, the checkpoint and VACUUM below can take a long time.
        super.assertNotMainThread();
        // The handle is obtained before the try block, so the finally block can rely on it even
        // when beginTransaction or a delete throws.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Going through the base class rather than calling _db directly lets Room apply its
            // own transaction handling, so the deletes below commit or roll back together.
            super.beginTransaction();
            // These names must match the tables the tracker watches. A DELETE without WHERE
            // removes every row but keeps each table and its definition, so onValidateSchema still
            // passes after a clear.
            for (String table : new String[]{
                    AppUtils.unscramble("uieofs_nr"),
                    AppUtils.unscramble("fwr_lesooul"),
                    AppUtils.unscramble("b_lskcuroe"),
                    AppUtils.unscramble("gifofi_nt"),
                    AppUtils.unscramble("me_safwodr_rngi"),
                    AppUtils.unscramble("m_unciiosf"),
                    AppUtils.unscramble("anfuo_octnci"),
                    AppUtils.unscramble("demfioi_ocnovercg_"),
                    AppUtils.unscramble("neeosi__mfganmsi"),
                    AppUtils.unscramble("pn_yioaf"),
                    AppUtils.unscramble("ttikteynetc_i"),
                    AppUtils.unscramble("aaiehpcc_")}) {
                // Each name is wrapped in backticks and concatenated into the statement. The names
                // come only from the fixed array above.
                _db.execSQL("DELETE FROM `" + table + "`");
            }
            // Without this call, endTransaction rolls back every delete, which is what happens
            // when one of them throws part way through.
            super.setTransactionSuccessful();
        } finally {
            // Runs whether the deletes committed or not, so the checkpoint and VACUUM below also
            // run after a failed delete.
            super.endTransaction();
            // A FULL checkpoint writes the write-ahead log back into the main database file. The
            // cursor is closed at once because its rows are not needed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite does not allow VACUUM inside a transaction. If clearAllTables was called
            // while an outer transaction was open, endTransaction closed only the nested level, so
            // the file is not compacted in that case.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // The keys are the DAO interface types, each mapped to an empty list. No DAO declares a
        // type converter that the builder has to supply.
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
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs are required, so the builder needs no spec instances.
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    public final List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations exist. Arrays.asList over an empty array gives a fixed-size empty
        // list that callers cannot add to.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final UserInfoStore getUserInfoStore() {
        // Fast path without locking: once the field is set, every later call returns the same
        // instance and never enters the synchronized block.
        if (userInfoDao != null) {
            return userInfoDao;
        } else {
            // Every getter locks on the database object, so two threads creating different DAO
            // objects at the same moment wait on one another briefly.
            synchronized(this) {
                // Rechecked under the lock because another thread may have created the DAO between
                // the unlocked check and acquiring the lock. Without this check, two instances
                // could be built and one of them returned to some callers only.
                if(userInfoDao == null) {
                    // The DAO receives this database and stays in the field for the life of this
                    // database object.
                    userInfoDao = new UserInfoDao(this);
                }
                return userInfoDao;
            }
        }
    }

    /**
     * Same double-checked pattern as getUserInfoStore. It builds a FollowDao2 once and returns it as
     * FollowDao.
     */
    @Override
    public final FollowDao getFollowDao() {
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

    @Override
    public final BlockDao getBlockDao() {
        // Same locking as getUserInfoStore: the BlockDaoImpl held in the field is created once and
        // returned as BlockDao.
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

    @Override
    public final MusicInfoDao getMusicInfoDao() {
        // Same double-checked creation for the MusicDaoImpl, which is exposed as MusicInfoDao.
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

    @Override
    public final DeviceRoomDao2 getDeviceRoomDao() {
        // Returns the DeviceRoomDao instance typed as DeviceRoomDao2, created once under the
        // shared lock.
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

    @Override
    public final GiftDao getGiftDao() {
        // Lazily creates one GiftInfoDaoImpl, exposed as GiftDao, and reuses it on every later
        // call.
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

    @Override
    public final ChatMessageDao getChatMessageDao() {
        // One ChatMessageDaoImpl per database object, created on the first call under the shared
        // lock.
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

    @Override
    public final AccountDao getAccountDao() {
        // Creates the AccountDao2 on first use and returns it as AccountDao from then on.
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
     * Same double-checked pattern. One ApiCacheDao_Impl is returned as ApiCacheDao.
     */
    @Override
    public final ApiCacheDao getApiCacheDao() {
        if (apiCacheDao != null) {
            return apiCacheDao;
        } else {
            synchronized(this) {
                if(apiCacheDao == null) {
                    apiCacheDao = new ApiCacheDao_Impl(this);
                }
                return apiCacheDao;
            }
        }
    }

    /**
     * Same double-checked pattern. One PayDao_Impl is returned as PayDao.
     */
    @Override
    public final PayDao getPayDao() {
        if (payDao != null) {
            return payDao;
        } else {
            synchronized(this) {
                if(payDao == null) {
                    payDao = new PayDao_Impl(this);
                }
                return payDao;
            }
        }
    }

    @Override
    public final TicketDao getTicketDao() {
        // The last getter follows the same pattern: a single TicketDaoImpl, built under the shared
        // lock and shared by all callers.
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
