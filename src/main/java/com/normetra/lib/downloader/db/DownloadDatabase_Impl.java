package com.normetra.lib.downloader.db;

import app.download.db.CacheDao;
import app.download.db.DownloadRecordDaoImpl;
import app.download.db.ItemDao;
import app.download.db.ItemDaoImpl;
import app.download.db.KeyDao;
import app.download.db.KeyDaoImpl;
import app.download.db.SegmentDao;
import app.download.db.SegmentDaoImpl;
import app.download.db.TaskDao;
import app.download.db.TaskDao2;
import app.share.util.Formatter;
import app.util3.AppUtils;

import migrationspec.ByteDecoder;

import database.DatabaseConfig;
import database.InvalidationTracker;
import database.OpenHelper;

import dbutil.LifecycleScopes;

import migration.Migration;

import schema.TableInfo;

import sqlite.SqliteDb;

import sqlitehelper.DatabaseOpenDelegate;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Database for the five download tables. It creates and checks the schema through an OpenHelper
 * callback and hands out one lazily built instance of each DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DownloadDatabase_Impl extends DownloadDatabase {
  public static final int RESERVED;

  // The DAO fields are volatile so that the unlocked null check in each getter sees a fully
  // constructed instance when another thread published it.
  public volatile ItemDaoImpl downloadDao;

  public volatile SegmentDaoImpl pageDao;

  public volatile DownloadRecordDaoImpl cacheDao;

  public volatile TaskDao logDao;

  public volatile KeyDaoImpl settingsDao;

  static {
    RESERVED = 0;
  }

  @Override
  public DatabaseOpenDelegate createOpenHelper(DatabaseConfig config) {
    // All schema work lives in this callback. OpenHelper invokes its hooks, and nothing here calls
    // them directly.
    final OpenHelper openHelper = new OpenHelper(config, new OpenHelper.Callback(4) {
      @Override
      public void createAllTables(final SqliteDb db) {
        // Each statement is kept in scrambled form and passes through AppUtils.unscramble just
        // before execSQL, so the literals must be kept exactly as written. The statements run in
        // the order listed.
        db.execSQL(AppUtils.unscramble("CEL ESCDntkTNU`_`T ,sf GOLpnkT N ngIETLiIETLI `_,lt`ilRTI  cp`eX  pTOL_lTNLsaNNLpnN UtN URKayihof)ANSaas Tft Li`RU_`EUahGNmE PEk`aseTFTe(`NlEUnN o O`tR, OM(`p_)EIlk iX`eTiELeN`R tf ` D TeT_ _R_EeNY pAX`OhpEt   Ls`E`_, NIlL,e_Ty Is`TYnbLo`TN_OLE,G,SNTA aGRh,`asi B iNOeEk"));
        db.execSQL(AppUtils.unscramble("CEL ESTh`aeEOLpiIETLe`ENU`y`ENU``ENU`ynNR ,t`T ,te`T ,MKtk i`xlEAFX`kds` UonEO,gN LeeTOLmTOLtuTNLx NLxnTOLAYk,t uRBOTs _XNs  LtG rnENiG roET`lO i TP s`ot)E bakN `N`ITaITtEL_IN_XLlXLY_o`) SrkTiG TLl e e UrNf R`peTTTyLNUE G Tc uUmU(srIa `  d NrOE_Nan DTon,LNGTaI`Ae NN,  eR,ITl RLeeTthR``y TNEN`t  i,IE(_ Re`TON_RtE,"));
        db.execSQL(AppUtils.unscramble("CEL ESMaf`_  N i_  N tlhT N tt  N `TI `_)TEOSbt`s`NLetTOLne E `neTUeERKayA  `d kXUdrTLegETc_E x,Rt`TN atT r` otRLtXLTAsRITIkOrE,_G,pT YkAIny,l``UyL ( D(TucNnOPeToLNno,EBa`UONYXETLtEen`kat`eXXTetTcF)eNMI"));
        db.execSQL(AppUtils.unscramble("CEL ESDof`_  N `T ,lrXTLiaTNU`auIETLautT N tEOLcnn GOLcnpEOLe_`ENU`rsT aiIETLp_`ENU`ynNR ,wda`ENU`eaa`ENU`ealhT N __`Toau ,frXRY(k`ABNIDloayTUuET _TO,e` Lhc RN`s`GT,eTN`ttTNLntTT,oeGT,ooXrtN UutIRNrc EN`or E  sggTOLqre E `ntXw_eTe  R`kRAOTwnsTT`XUi  `mTLetGUroE sT olI ,e`N cNO r cmE `iTT oTO aiTTr_lNT t_INLia oc rTAty F a(` lOfEU_X,_T t N`XLe`T`y `dRLeTeTNa Oet L_n ,rnR,_gGLfTnr``IY)EXntX,Ne fE nNpIU`U_EU_ rTLa``OtGLuNotReeGLn`TtEdEeMsT dkL dNeN`LpO  hNeU NntRdEtEdoNtIreRx,oeP_ bkLLTntE_R tRtLEreNmLInNq et, `TEToET` d,ENgoN ` e,TuLEsOaT,)`NL r Ln re_ rLOigelEE` LorT r_L luNUsKSrl tEo,NUnn` I` Lt ,G_ErTiOeIeIuX OaT LdITNeGdONE aNr e dNGrXe`,p_oNN"));
        db.execSQL(AppUtils.unscramble("CEL ESBut`_  N uaBNUPRYsyEAFX`eateX `e` LIKa`T  Dm kTLsaO,Yt)TO eaTUmLNAkRITDkOeO ()Nt(N_T eTs`r `BREtM aLLA`d_b ETk,SERIyBs"));
        db.execSQL(AppUtils.unscramble("CEL ESmta(NRMKdtsXABNIosbdGIEnhET  reeTRYi EISmlEReh OotE _RTa YaA i,TX iTrAEIT_)P_T yFt"));
        db.execSQL(AppUtils.unscramble("ITRCTost iiaVS c39c42) PIotbdtsL2aba29NREreeehU'ff4dRAm_,_Eb136 Ord),abS anAe3E ( eeLl(6Oa4d_hbi6m4yNEtd'd"));
      }

      @Override
      public void onPostMigrate() {
      }

      @Override
      public void onPreMigrate(final SqliteDb db) {
        // This runs before any migration step touches the tables.
        LifecycleScopes.dropFtsSyncTriggers(db);
      }

      @Override
      public void dropAllTables(final SqliteDb db) {
        db.execSQL(AppUtils.unscramble("DT X al`AFTCSOEScaBIhR bPSpEnDIL`D e"));
        db.execSQL(AppUtils.unscramble("DT X arRB Ssa F`TOIDeLTdEkEhSAPIT`b"));
        db.execSQL(AppUtils.unscramble("DT X eto ISba`BEDaOF`IATdLMRSPaI tfEn"));
        db.execSQL(AppUtils.unscramble("DT X oao ISbo`BEDdOF`IATlLDRSPnI wfEn"));
        db.execSQL(AppUtils.unscramble("DT X tma ISbu`BEDeOF`DATsLBRSPeI RtEa"));
        if (callbacks != null) {
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            callbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public void onOpen(final SqliteDb db) {
        // The database field is set first so that initInvalidationTracker and every registered
        // callback's onOpen already see the open database.
        database = db;
        initInvalidationTracker(db);
        // When no callbacks are registered, opening does nothing beyond setting up the tracker.
        if (callbacks != null) {
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            callbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onCreate(final SqliteDb db) {
        if (callbacks != null) {
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            callbacks.get(_i).onCreate();
          }
        }
      }

      // Checks the five tables one after another against the columns each is expected to have. The
      // first mismatch ends the check with an invalid result that carries both the expected and
      // the found TableInfo. The result is valid only when all five match.
      @Override
      public OpenHelper.OpenHelperResult onValidateSchema(final SqliteDb db) {
        final HashMap<String, TableInfo.ColumnInfo> _columnsCLogFailures = new HashMap<String, TableInfo.ColumnInfo>(6);
        _columnsCLogFailures.put(AppUtils.unscramble("tkks_yae"), new TableInfo.ColumnInfo(1, AppUtils.unscramble("tkks_yae"), AppUtils.unscramble("TEXT"), null, true, 1));
        _columnsCLogFailures.put(AppUtils.unscramble("fplhti_ae"), new TableInfo.ColumnInfo(2, AppUtils.unscramble("fplhti_ae"), AppUtils.unscramble("TEXT"), null, true, 1));
        _columnsCLogFailures.put(AppUtils.unscramble("pne_slioif_"), new TableInfo.ColumnInfo(3, AppUtils.unscramble("pne_slioif_"), AppUtils.unscramble("IEGRTEN"), null, true, 1));
        _columnsCLogFailures.put(AppUtils.unscramble("pnk_ssaoit_"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("pnk_ssaoit_"), AppUtils.unscramble("IEGRTEN"), null, true, 1));
        _columnsCLogFailures.put(AppUtils.unscramble("slheatgp_nn"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("slheatgp_nn"), AppUtils.unscramble("IEGRTEN"), null, true, 1));
        final HashSet _foreignKeysCLogFailures = com.google.protobuf.aB.eI(_columnsCLogFailures, AppUtils.unscramble("time"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("time"), AppUtils.unscramble("IEGRTEN"), null, true, 1), 0);
        final HashSet _indicesCLogFailures = new HashSet(0);
        final TableInfo _infoCLogFailures = new TableInfo(AppUtils.unscramble("DhpaScnlDaCeb"), _columnsCLogFailures, _foreignKeysCLogFailures, _indicesCLogFailures);
        // TableInfo.read describes the table as it exists in the file. Any difference that equals
        // reports fails validation, and the built message shows both layouts.
        final TableInfo _existingCLogFailures = TableInfo.read(db, AppUtils.unscramble("DhpaScnlDaCeb"));
        if (!_infoCLogFailures.equals(_existingCLogFailures)) {
          return new OpenHelper.OpenHelperResult(false, Formatter.buildMessage("Dhpobhiwdbal)xeClcatda.haEdcno.n.cnebalbeC.tDj.dScScoD:moe\nlDpap(b. rl\nela", new StringBuilder(), _infoCLogFailures, "\nnF\n: udo", _existingCLogFailures));
        }
        final HashMap<String, TableInfo.ColumnInfo> _columnsCTasks = new HashMap<String, TableInfo.ColumnInfo>(8);
        _columnsCTasks.put(AppUtils.unscramble("tkks_yae"), new TableInfo.ColumnInfo(1, AppUtils.unscramble("tkks_yae"), AppUtils.unscramble("TEXT"), null, true, 1));
        _columnsCTasks.put(AppUtils.unscramble("piistnoo"), new TableInfo.ColumnInfo(2, AppUtils.unscramble("piistnoo"), AppUtils.unscramble("IEGRTEN"), null, true, 1));
        _columnsCTasks.put(AppUtils.unscramble("lhegtn"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("lhegtn"), AppUtils.unscramble("IEGRTEN"), null, true, 1));
        _columnsCTasks.put(AppUtils.unscramble("r_aneeyld"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("r_aneeyld"), AppUtils.unscramble("IEGRTEN"), null, true, 1));
        _columnsCTasks.put(AppUtils.unscramble("time"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("time"), AppUtils.unscramble("IEGRTEN"), null, true, 1));
        _columnsCTasks.put(AppUtils.unscramble("r_tctnueyor"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("r_tctnueyor"), AppUtils.unscramble("IEGRTEN"), null, true, 1));
        _columnsCTasks.put(AppUtils.unscramble("erult_x"), new TableInfo.ColumnInfo(3, AppUtils.unscramble("erult_x"), AppUtils.unscramble("TEXT"), null, true, 1));
        final HashSet _foreignKeysCTasks = com.google.protobuf.aB.eI(_columnsCTasks, AppUtils.unscramble("eimfee_tlaxn"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("eimfee_tlaxn"), AppUtils.unscramble("TEXT"), null, true, 1), 0);
        final HashSet _indicesCTasks = new HashSet(0);
        final TableInfo _infoCTasks = new TableInfo(AppUtils.unscramble("DkasdhaTTebr"), _columnsCTasks, _foreignKeysCTasks, _indicesCTasks);
        final TableInfo _existingCTasks = TableInfo.read(db, AppUtils.unscramble("DkasdhaTTebr"));
        if (!_infoCTasks.equals(_existingCTasks)) {
          return new OpenHelper.OpenHelperResult(false, Formatter.buildMessage("Dkamaabne.se\ne:sdjcil.Tr tTeotoradpb(l.dk.drlwD)\nolbEThdxcoa.baahhd.Tebc", new StringBuilder(), _infoCTasks, "\nnF\n: udo", _existingCTasks));
        }
        final HashMap<String, TableInfo.ColumnInfo> _columnsCTempPages = new HashMap<String, TableInfo.ColumnInfo>(5);
        _columnsCTempPages.put(AppUtils.unscramble("tkks_yae"), new TableInfo.ColumnInfo(1, AppUtils.unscramble("tkks_yae"), AppUtils.unscramble("TEXT"), null, true, 1));
        _columnsCTempPages.put(AppUtils.unscramble("rerrltidcue_"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("rerrltidcue_"), AppUtils.unscramble("TEXT"), null, true, 1));
        _columnsCTempPages.put(AppUtils.unscramble("cnnnloeehtt_gt"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("cnnnloeehtt_gt"), AppUtils.unscramble("IEGRTEN"), null, true, 1));
        _columnsCTempPages.put(AppUtils.unscramble("cnpee_tntyot"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("cnpee_tntyot"), AppUtils.unscramble("TEXT"), null, true, 1));
        final HashSet _foreignKeysCTempPages = com.google.protobuf.aB.eI(_columnsCTempPages, AppUtils.unscramble("etx"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("etx"), AppUtils.unscramble("TEXT"), null, false, 1), 0);
        final HashSet _indicesCTempPages = new HashSet(0);
        final TableInfo _infoCTempPages = new TableInfo(AppUtils.unscramble("DaIMtbatofeand"), _columnsCTempPages, _foreignKeysCTempPages, _indicesCTempPages);
        final TableInfo _existingCTempPages = TableInfo.read(db, AppUtils.unscramble("DaIMtbatofeand"));
        if (!_infoCTempPages.equals(_existingCTempPages)) {
          return new OpenHelper.OpenHelperResult(false, Formatter.buildMessage("DaIcocloadMaf c\ndf.linrbt)p:a(a.lbaoeMnbbdenttmtedEejdD\nth..a.abwxlIadt.eooo", new StringBuilder(), _infoCTempPages, "\nnF\n: udo", _existingCTempPages));
        }
        final HashMap<String, TableInfo.ColumnInfo> _columnsCTasks66 = new HashMap<String, TableInfo.ColumnInfo>(20);
        _columnsCTasks66.put(AppUtils.unscramble("tkks_yae"), new TableInfo.ColumnInfo(1, AppUtils.unscramble("tkks_yae"), AppUtils.unscramble("TEXT"), null, true, 1));
        _columnsCTasks66.put(AppUtils.unscramble("ulr"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("ulr"), AppUtils.unscramble("TEXT"), null, true, 1));
        _columnsCTasks66.put(AppUtils.unscramble("fdel_rii"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("fdel_rii"), AppUtils.unscramble("TEXT"), null, true, 1));
        _columnsCTasks66.put(AppUtils.unscramble("fnlemi_ae"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("fnlemi_ae"), AppUtils.unscramble("TEXT"), null, true, 1));
        _columnsCTasks66.put(AppUtils.unscramble("tdnatcer_uho"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("tdnatcer_uho"), AppUtils.unscramble("IEGRTEN"), null, true, 1));
        _columnsCTasks66.put(AppUtils.unscramble("psr_tptruoap"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("psr_tptruoap"), AppUtils.unscramble("IEGRTEN"), null, true, 1));
        _columnsCTasks66.put(AppUtils.unscramble("sttea"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("sttea"), AppUtils.unscramble("TEXT"), null, true, 1));
        _columnsCTasks66.put(AppUtils.unscramble("cnnnloeehtt_gt"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("cnnnloeehtt_gt"), AppUtils.unscramble("IEGRTEN"), null, true, 1));
        _columnsCTasks66.put(AppUtils.unscramble("cnpee_tntyot"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("cnpee_tntyot"), AppUtils.unscramble("TEXT"), null, true, 1));
        _columnsCTasks66.put(AppUtils.unscramble("e_rorocerd"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("e_rorocerd"), AppUtils.unscramble("IEGRTEN"), null, true, 1));
        _columnsCTasks66.put(AppUtils.unscramble("e_orneorrsra"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("e_orneorrsra"), AppUtils.unscramble("TEXT"), null, false, 1));
        _columnsCTasks66.put(AppUtils.unscramble("cee_emirtta"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("cee_emirtta"), AppUtils.unscramble("IEGRTEN"), null, true, 1));
        _columnsCTasks66.put(AppUtils.unscramble("uee_dmiptta"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("uee_dmiptta"), AppUtils.unscramble("IEGRTEN"), null, true, 1));
        _columnsCTasks66.put(AppUtils.unscramble("r_tctnueyor"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("r_tctnueyor"), AppUtils.unscramble("IEGRTEN"), null, true, 1));
        _columnsCTasks66.put(AppUtils.unscramble("douolro_ndnitwdaa"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("douolro_ndnitwdaa"), AppUtils.unscramble("IEGRTEN"), null, true, 1));
        _columnsCTasks66.put(AppUtils.unscramble("rsnlqraugnae__tegei"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("rsnlqraugnae__tegei"), AppUtils.unscramble("IEGRTEN"), null, true, 1));
        _columnsCTasks66.put(AppUtils.unscramble("rsnee__hrnelttegguaq"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("rsnee__hrnelttegguaq"), AppUtils.unscramble("IEGRTEN"), null, true, 1));
        _columnsCTasks66.put(AppUtils.unscramble("ena_dia_ottfx"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("ena_dia_ottfx"), AppUtils.unscramble("TEXT"), null, false, 1));
        _columnsCTasks66.put(AppUtils.unscramble("dooodcaesln_rwu"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("dooodcaesln_rwu"), AppUtils.unscramble("TEXT"), null, false, 1));
        final HashSet _foreignKeysCTasks66 = com.google.protobuf.aB.eI(_columnsCTasks66, AppUtils.unscramble("rrefrree"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("rrefrree"), AppUtils.unscramble("TEXT"), null, false, 1), 0);
        final HashSet _indicesCTasks66 = new HashSet(0);
        final TableInfo _infoCTasks66 = new TableInfo(AppUtils.unscramble("DnIDabdwofoonl"), _columnsCTasks66, _foreignKeysCTasks66, _indicesCTasks66);
        final TableInfo _existingCTasks66 = TableInfo.read(db, AppUtils.unscramble("DnIDabdwofoonl"));
        if (!_infoCTasks66.equals(_existingCTasks66)) {
          return new OpenHelper.OpenHelperResult(false, Formatter.buildMessage("DnIcocloadDof c\nlf.linrba)p:o(a.lbnoeDnbbdontwmtelEojdD\nah..d.dbwxlIadw.eooo", new StringBuilder(), _infoCTasks66, "\nnF\n: udo", _existingCTasks66));
        }
        final HashMap<String, TableInfo.ColumnInfo> _columnsCTasks677 = new HashMap<String, TableInfo.ColumnInfo>(2);
        _columnsCTasks677.put(AppUtils.unscramble("tkks_yae"), new TableInfo.ColumnInfo(1, AppUtils.unscramble("tkks_yae"), AppUtils.unscramble("TEXT"), null, true, 1));
        final HashSet _foreignKeysCTasks677 = com.google.protobuf.aB.eI(_columnsCTasks677, AppUtils.unscramble("rea_staemdu"), new TableInfo.ColumnInfo(0, AppUtils.unscramble("rea_staemdu"), AppUtils.unscramble("BLOB"), null, true, 1), 0);
        final HashSet _indicesCTasks677 = new HashSet(0);
        final TableInfo _infoCTasks677 = new TableInfo(AppUtils.unscramble("DeDBmbeRattuas"), _columnsCTasks677, _foreignKeysCTasks677, _indicesCTasks677);
        final TableInfo _existingCTasks677 = TableInfo.read(db, AppUtils.unscramble("DeDBmbeRattuas"));
        if (!_infoCTasks677.equals(_existingCTasks677)) {
          return new OpenHelper.OpenHelperResult(false, Formatter.buildMessage("DeDcocloadBut c\nst.linrbm)p:u(a.lbeaeBabbdtatRmtesEtjdD\nmh..e.ebwxlDadR.eooa", new StringBuilder(), _infoCTasks677, "\nnF\n: udo", _existingCTasks677));
        }
        // Reached only when every one of the five tables matched.
        return new OpenHelper.OpenHelperResult(true, null);
      }
    }, AppUtils.unscramble("deaa3ddd144bf922e6ecc669fab4bb33"), AppUtils.unscramble("c9b4fa9bbe17871e90782ac1921d4494"));
    // The helper config carries only the context, the name and this callback. The factory taken
    // from config builds the actual helper.
    final DatabaseOpenDelegate.OpenHelperConfig.OpenHelperConfigBuilder _aBuilder = new DatabaseOpenDelegate.OpenHelperConfig.OpenHelperConfigBuilder(config.context);
    _aBuilder.name = config.name;
    _aBuilder.callback = openHelper;
    final DatabaseOpenDelegate.OpenHelperConfig _aConfig = _aBuilder.build();
    final DatabaseOpenDelegate _helper = config.openHelperFactory.create(_aConfig);
    return _helper;
  }

  // Empty because no automatic migrations are declared, which also leaves
  // getRequiredAutoMigrationSpecs with nothing to list.
  @Override
  public List getAutoMigrations() {
    return Arrays.asList(new Migration[]{});
  }

  @Override
  public Set<Class<? extends ByteDecoder>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends ByteDecoder>>();
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getDaoDependencies() {
    // Every DAO interface maps to an empty list, so no DAO type depends on another.
    final HashMap<Class<?>, List<Class<?>>> _daoDependencies = new HashMap<Class<?>, List<Class<?>>>();
    _daoDependencies.put(ItemDao.class, Collections.emptyList());
    _daoDependencies.put(SegmentDao.class, Collections.emptyList());
    _daoDependencies.put(CacheDao.class, Collections.emptyList());
    _daoDependencies.put(TaskDao2.class, Collections.emptyList());
    _daoDependencies.put(KeyDao.class, Collections.emptyList());
    return _daoDependencies;
  }

  // Double-checked locking. The fast path returns the cached DAO without locking. Otherwise the
  // check repeats under the lock on this, so concurrent first calls create at most one
  // ItemDaoImpl.
  @Override
  public ItemDao getTaskDao() {
    if (downloadDao != null) {
      return downloadDao;
    } else {
      synchronized(this) {
        if(downloadDao == null) {
          downloadDao = new ItemDaoImpl(this);
        }
        return downloadDao;
      }
    }
  }

  // Same lazy pattern, guarded by the same lock on this, producing at most one KeyDaoImpl.
  @Override
  public KeyDao getRequestDao() {
    if (settingsDao != null) {
      return settingsDao;
    } else {
      synchronized(this) {
        if(settingsDao == null) {
          settingsDao = new KeyDaoImpl(this);
        }
        return settingsDao;
      }
    }
  }

  // Same lazy pattern. The instance held in the TaskDao field is returned through its TaskDao2
  // type.
  @Override
  public TaskDao2 getStatusDao() {
    if (logDao != null) {
      return logDao;
    } else {
      synchronized(this) {
        if(logDao == null) {
          logDao = new TaskDao(this);
        }
        return logDao;
      }
    }
  }

  // Same lazy pattern, producing at most one DownloadRecordDaoImpl, returned as CacheDao.
  @Override
  public CacheDao getSegmentDao() {
    if (cacheDao != null) {
      return cacheDao;
    } else {
      synchronized(this) {
        if(cacheDao == null) {
          cacheDao = new DownloadRecordDaoImpl(this);
        }
        return cacheDao;
      }
    }
  }

  // Same lazy pattern, producing at most one SegmentDaoImpl, returned as SegmentDao.
  @Override
  public SegmentDao getLogDao() {
    if (pageDao != null) {
      return pageDao;
    } else {
      synchronized(this) {
        if(pageDao == null) {
          pageDao = new SegmentDaoImpl(this);
        }
        return pageDao;
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty, so no shadow tables or views are registered with the tracker.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These are the same five table-name strings checked in onValidateSchema. A table added to the
    // schema has to be added here as well before its changes are observed.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, AppUtils.unscramble("DhpaScnlDaCeb"), AppUtils.unscramble("DkasdhaTTebr"), AppUtils.unscramble("DaIMtbatofeand"), AppUtils.unscramble("DnIDabdwofoonl"), AppUtils.unscramble("DeDBmbeRattuas"));
  }
}
