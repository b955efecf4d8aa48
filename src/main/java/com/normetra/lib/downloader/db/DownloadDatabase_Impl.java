/*
 * Room database implementation that builds the SQLite open helper, creates, validates and drops
 * five tables, and hands out lazily created DAO instances. createOpenHelper wraps a RoomOpenHelper
 * delegate whose callbacks run on create, open, migration and schema validation. onOpen stores the
 * connection and starts the invalidation tracker, which watches the same five table names that
 * clearAllTables empties. The DAO getters share double-checked locking on this instance with
 * volatile fields, so each DAO is built at most once per database object. Table and column names
 * are produced at runtime through AppUtils.unscramble.
 */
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
import app.download.db.DownloadTaskDao;
import app.share.util.Formatter;
import app.util3.AppUtils;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DownloadDatabase_Impl extends DownloadDatabase {
  // Assigned once in the static initializer below.
  public static final int RESERVED;

  // Backs getTaskDao; the field names do not match their getters, so go by the type each field
  // holds.
  public volatile ItemDaoImpl downloadDao;

  // Backs getLogDao, which returns this SegmentDaoImpl as a SegmentDao.
  public volatile SegmentDaoImpl pageDao;

  // Backs getSegmentDao, which returns this DownloadRecordDaoImpl as a CacheDao.
  public volatile DownloadRecordDaoImpl cacheDao;

  // Backs getStatusDao, which returns this TaskDao instance as a DownloadTaskDao.
  public volatile TaskDao logDao;

  // Backs getRequestDao, which returns this KeyDaoImpl as a KeyDao.
  public volatile KeyDaoImpl settingsDao;

  static {
    RESERVED = 0;
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate is built with schema version 4; RoomOpenHelper compares it with the version
    // stored in the file to decide between create, migrate or validate.
    final RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Runs seven statements in order against a new database; each is turned into SQL text by
        // AppUtils.unscramble just before execSQL.
        db.execSQL(AppUtils.unscramble("CEL ESCDntkTNU`_`T ,sf GOLpnkT N ngIETLiIETLI `_,lt`ilRTI  cp`eX  pTOL_lTNLsaNNLpnN UtN URKayihof)ANSaas Tft Li`RU_`EUahGNmE PEk`aseTFTe(`NlEUnN o O`tR, OM(`p_)EIlk iX`eTiELeN`R tf ` D TeT_ _R_EeNY pAX`OhpEt   Ls`E`_, NIlL,e_Ty Is`TYnbLo`TN_OLE,G,SNTA aGRh,`asi B iNOeEk"));
        db.execSQL(AppUtils.unscramble("CEL ESTh`aeEOLpiIETLe`ENU`y`ENU``ENU`ynNR ,t`T ,te`T ,MKtk i`xlEAFX`kds` UonEO,gN LeeTOLmTOLtuTNLx NLxnTOLAYk,t uRBOTs _XNs  LtG rnENiG roET`lO i TP s`ot)E bakN `N`ITaITtEL_IN_XLlXLY_o`) SrkTiG TLl e e UrNf R`peTTTyLNUE G Tc uUmU(srIa `  d NrOE_Nan DTon,LNGTaI`Ae NN,  eR,ITl RLeeTthR``y TNEN`t  i,IE(_ Re`TON_RtE,"));
        db.execSQL(AppUtils.unscramble("CEL ESMaf`_  N i_  N tlhT N tt  N `TI `_)TEOSbt`s`NLetTOLne E `neTUeERKayA  `d kXUdrTLegETc_E x,Rt`TN atT r` otRLtXLTAsRITIkOrE,_G,pT YkAIny,l``UyL ( D(TucNnOPeToLNno,EBa`UONYXETLtEen`kat`eXXTetTcF)eNMI"));
        db.execSQL(AppUtils.unscramble("CEL ESDof`_  N `T ,lrXTLiaTNU`auIETLautT N tEOLcnn GOLcnpEOLe_`ENU`rsT aiIETLp_`ENU`ynNR ,wda`ENU`eaa`ENU`ealhT N __`Toau ,frXRY(k`ABNIDloayTUuET _TO,e` Lhc RN`s`GT,eTN`ttTNLntTT,oeGT,ooXrtN UutIRNrc EN`or E  sggTOLqre E `ntXw_eTe  R`kRAOTwnsTT`XUi  `mTLetGUroE sT olI ,e`N cNO r cmE `iTT oTO aiTTr_lNT t_INLia oc rTAty F a(` lOfEU_X,_T t N`XLe`T`y `dRLeTeTNa Oet L_n ,rnR,_gGLfTnr``IY)EXntX,Ne fE nNpIU`U_EU_ rTLa``OtGLuNotReeGLn`TtEdEeMsT dkL dNeN`LpO  hNeU NntRdEtEdoNtIreRx,oeP_ bkLLTntE_R tRtLEreNmLInNq et, `TEToET` d,ENgoN ` e,TuLEsOaT,)`NL r Ln re_ rLOigelEE` LorT r_L luNUsKSrl tEo,NUnn` I` Lt ,G_ErTiOeIeIuX OaT LdITNeGdONE aNr e dNGrXe`,p_oNN"));
        db.execSQL(AppUtils.unscramble("CEL ESBut`_  N uaBNUPRYsyEAFX`eateX `e` LIKa`T  Dm kTLsaO,Yt)TO eaTUmLNAkRITDkOeO ()Nt(N_T eTs`r `BREtM aLLA`d_b ETk,SERIyBs"));
        db.execSQL(AppUtils.unscramble("CEL ESmta(NRMKdtsXABNIosbdGIEnhET  reeTRYi EISmlEReh OotE _RTa YaA i,TX iTrAEIT_)P_T yFt"));
        db.execSQL(AppUtils.unscramble("ITRCTost iiaVS c39c42) PIotbdtsL2aba29NREreeehU'ff4dRAm_,_Eb136 Ord),abS anAe3E ( eeLl(6Oa4d_hbi6m4yNEtd'd"));
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Sync triggers for full-text tables are removed before any migration runs; onPostMigrate
        // above does nothing.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // The five drop statements run first; only after them are the callbacks told about the
        // destructive migration.
        db.execSQL(AppUtils.unscramble("DT X al`AFTCSOEScaBIhR bPSpEnDIL`D e"));
        db.execSQL(AppUtils.unscramble("DT X arRB Ssa F`TOIDeLTdEkEhSAPIT`b"));
        db.execSQL(AppUtils.unscramble("DT X eto ISba`BEDaOF`IATdLMRSPaI tfEn"));
        db.execSQL(AppUtils.unscramble("DT X oao ISbo`BEDdOF`IATlLDRSPnI wfEn"));
        db.execSQL(AppUtils.unscramble("DT X tma ISbu`BEDeOF`DATsLBRSPeI RtEa"));
        // mCallbacks is null when no callbacks were registered, so every notification loop guards
        // it first.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The connection is stored before the tracker is initialised, so the tracker and the
        // onOpen callbacks both work on the opened database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        // Only notifies callbacks; the tables themselves are built in createAllTables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // For each of the five tables, builds the expected TableInfo and compares it with
        // TableInfo.read from the database; the first mismatch returns an invalid result. Column
        // arguments are name, type, not-null flag, primary-key position (0 means not in the key),
        // default value and a created-from marker.
        final HashMap<String, TableInfo.Column> _columnsCLogFailures = new HashMap<String, TableInfo.Column>(6);
        _columnsCLogFailures.put(AppUtils.unscramble("tkks_yae"), new TableInfo.Column(AppUtils.unscramble("tkks_yae"), AppUtils.unscramble("TEXT"), true, 1, null, 1));
        _columnsCLogFailures.put(AppUtils.unscramble("fplhti_ae"), new TableInfo.Column(AppUtils.unscramble("fplhti_ae"), AppUtils.unscramble("TEXT"), true, 2, null, 1));
        // Positions 1, 2 and 3 make this table's primary key a three-column composite; the other
        // three columns have position 0.
        _columnsCLogFailures.put(AppUtils.unscramble("pne_slioif_"), new TableInfo.Column(AppUtils.unscramble("pne_slioif_"), AppUtils.unscramble("IEGRTEN"), true, 3, null, 1));
        _columnsCLogFailures.put(AppUtils.unscramble("pnk_ssaoit_"), new TableInfo.Column(AppUtils.unscramble("pnk_ssaoit_"), AppUtils.unscramble("IEGRTEN"), true, 0, null, 1));
        _columnsCLogFailures.put(AppUtils.unscramble("slheatgp_nn"), new TableInfo.Column(AppUtils.unscramble("slheatgp_nn"), AppUtils.unscramble("IEGRTEN"), true, 0, null, 1));
        _columnsCLogFailures.put(AppUtils.unscramble("time"), new TableInfo.Column(AppUtils.unscramble("time"), AppUtils.unscramble("IEGRTEN"), true, 0, null, 1));
        // No foreign keys or indices are expected for any of the five tables.
        final HashSet _foreignKeysCLogFailures = new HashSet(0);
        final HashSet _indicesCLogFailures = new HashSet(0);
        final TableInfo _infoCLogFailures = new TableInfo(AppUtils.unscramble("DhpaScnlDaCeb"), _columnsCLogFailures, _foreignKeysCLogFailures, _indicesCLogFailures);
        final TableInfo _existingCLogFailures = TableInfo.read(db, AppUtils.unscramble("DhpaScnlDaCeb"));
        if (!_infoCLogFailures.equals(_existingCLogFailures)) {
          // The message passed to Formatter.format joins a fixed template with the expected and
          // the found TableInfo so a mismatch can be diagnosed.
          return new RoomOpenHelper.ValidationResult(false, Formatter.format("Dhpobhiwdbal)xeClcatda.haEdcno.n.cnebalbeC.tDj.dScScoD:moe\nlDpap(b. rl\nela", new StringBuilder(), _infoCLogFailures, "\nnF\n: udo", _existingCLogFailures));
        }
        // Second table: again a three-column key, at positions 1, 2 and 3, with its third key
        // column declared last.
        final HashMap<String, TableInfo.Column> _columnsCTasks = new HashMap<String, TableInfo.Column>(8);
        _columnsCTasks.put(AppUtils.unscramble("tkks_yae"), new TableInfo.Column(AppUtils.unscramble("tkks_yae"), AppUtils.unscramble("TEXT"), true, 1, null, 1));
        _columnsCTasks.put(AppUtils.unscramble("piistnoo"), new TableInfo.Column(AppUtils.unscramble("piistnoo"), AppUtils.unscramble("IEGRTEN"), true, 2, null, 1));
        _columnsCTasks.put(AppUtils.unscramble("lhegtn"), new TableInfo.Column(AppUtils.unscramble("lhegtn"), AppUtils.unscramble("IEGRTEN"), true, 0, null, 1));
        _columnsCTasks.put(AppUtils.unscramble("r_aneeyld"), new TableInfo.Column(AppUtils.unscramble("r_aneeyld"), AppUtils.unscramble("IEGRTEN"), true, 0, null, 1));
        _columnsCTasks.put(AppUtils.unscramble("time"), new TableInfo.Column(AppUtils.unscramble("time"), AppUtils.unscramble("IEGRTEN"), true, 0, null, 1));
        _columnsCTasks.put(AppUtils.unscramble("r_tctnueyor"), new TableInfo.Column(AppUtils.unscramble("r_tctnueyor"), AppUtils.unscramble("IEGRTEN"), true, 0, null, 1));
        _columnsCTasks.put(AppUtils.unscramble("erult_x"), new TableInfo.Column(AppUtils.unscramble("erult_x"), AppUtils.unscramble("TEXT"), true, 3, null, 1));
        _columnsCTasks.put(AppUtils.unscramble("eimfee_tlaxn"), new TableInfo.Column(AppUtils.unscramble("eimfee_tlaxn"), AppUtils.unscramble("TEXT"), true, 0, null, 1));
        final HashSet _foreignKeysCTasks = new HashSet(0);
        final HashSet _indicesCTasks = new HashSet(0);
        final TableInfo _infoCTasks = new TableInfo(AppUtils.unscramble("DkasdhaTTebr"), _columnsCTasks, _foreignKeysCTasks, _indicesCTasks);
        final TableInfo _existingCTasks = TableInfo.read(db, AppUtils.unscramble("DkasdhaTTebr"));
        if (!_infoCTasks.equals(_existingCTasks)) {
          return new RoomOpenHelper.ValidationResult(false, Formatter.format("Dkamaabne.se\ne:sdjcil.Tr tTeotoradpb(l.dk.drlwD)\nolbEThdxcoa.baahhd.Tebc", new StringBuilder(), _infoCTasks, "\nnF\n: udo", _existingCTasks));
        }
        // Third table: a single-column key, and only one of its five columns may be null.
        final HashMap<String, TableInfo.Column> _columnsCTempPages = new HashMap<String, TableInfo.Column>(5);
        _columnsCTempPages.put(AppUtils.unscramble("tkks_yae"), new TableInfo.Column(AppUtils.unscramble("tkks_yae"), AppUtils.unscramble("TEXT"), true, 1, null, 1));
        _columnsCTempPages.put(AppUtils.unscramble("rerrltidcue_"), new TableInfo.Column(AppUtils.unscramble("rerrltidcue_"), AppUtils.unscramble("TEXT"), true, 0, null, 1));
        _columnsCTempPages.put(AppUtils.unscramble("cnnnloeehtt_gt"), new TableInfo.Column(AppUtils.unscramble("cnnnloeehtt_gt"), AppUtils.unscramble("IEGRTEN"), true, 0, null, 1));
        _columnsCTempPages.put(AppUtils.unscramble("cnpee_tntyot"), new TableInfo.Column(AppUtils.unscramble("cnpee_tntyot"), AppUtils.unscramble("TEXT"), true, 0, null, 1));
        _columnsCTempPages.put(AppUtils.unscramble("etx"), new TableInfo.Column(AppUtils.unscramble("etx"), AppUtils.unscramble("TEXT"), false, 0, null, 1));
        final HashSet _foreignKeysCTempPages = new HashSet(0);
        final HashSet _indicesCTempPages = new HashSet(0);
        final TableInfo _infoCTempPages = new TableInfo(AppUtils.unscramble("DaIMtbatofeand"), _columnsCTempPages, _foreignKeysCTempPages, _indicesCTempPages);
        final TableInfo _existingCTempPages = TableInfo.read(db, AppUtils.unscramble("DaIMtbatofeand"));
        if (!_infoCTempPages.equals(_existingCTempPages)) {
          return new RoomOpenHelper.ValidationResult(false, Formatter.format("DaIcocloadMaf c\ndf.linrbt)p:a(a.lbaoeMnbbdenttmtedEejdD\nth..a.abwxlIadt.eooo", new StringBuilder(), _infoCTempPages, "\nnF\n: udo", _existingCTempPages));
        }
        // Fourth table holds twenty columns, of which four are nullable; the key is the single
        // column at position 1.
        final HashMap<String, TableInfo.Column> _columnsCTasks66 = new HashMap<String, TableInfo.Column>(20);
        _columnsCTasks66.put(AppUtils.unscramble("tkks_yae"), new TableInfo.Column(AppUtils.unscramble("tkks_yae"), AppUtils.unscramble("TEXT"), true, 1, null, 1));
        _columnsCTasks66.put(AppUtils.unscramble("ulr"), new TableInfo.Column(AppUtils.unscramble("ulr"), AppUtils.unscramble("TEXT"), true, 0, null, 1));
        _columnsCTasks66.put(AppUtils.unscramble("fdel_rii"), new TableInfo.Column(AppUtils.unscramble("fdel_rii"), AppUtils.unscramble("TEXT"), true, 0, null, 1));
        _columnsCTasks66.put(AppUtils.unscramble("fnlemi_ae"), new TableInfo.Column(AppUtils.unscramble("fnlemi_ae"), AppUtils.unscramble("TEXT"), true, 0, null, 1));
        _columnsCTasks66.put(AppUtils.unscramble("tdnatcer_uho"), new TableInfo.Column(AppUtils.unscramble("tdnatcer_uho"), AppUtils.unscramble("IEGRTEN"), true, 0, null, 1));
        _columnsCTasks66.put(AppUtils.unscramble("psr_tptruoap"), new TableInfo.Column(AppUtils.unscramble("psr_tptruoap"), AppUtils.unscramble("IEGRTEN"), true, 0, null, 1));
        _columnsCTasks66.put(AppUtils.unscramble("sttea"), new TableInfo.Column(AppUtils.unscramble("sttea"), AppUtils.unscramble("TEXT"), true, 0, null, 1));
        _columnsCTasks66.put(AppUtils.unscramble("cnnnloeehtt_gt"), new TableInfo.Column(AppUtils.unscramble("cnnnloeehtt_gt"), AppUtils.unscramble("IEGRTEN"), true, 0, null, 1));
        _columnsCTasks66.put(AppUtils.unscramble("cnpee_tntyot"), new TableInfo.Column(AppUtils.unscramble("cnpee_tntyot"), AppUtils.unscramble("TEXT"), true, 0, null, 1));
        _columnsCTasks66.put(AppUtils.unscramble("e_rorocerd"), new TableInfo.Column(AppUtils.unscramble("e_rorocerd"), AppUtils.unscramble("IEGRTEN"), true, 0, null, 1));
        _columnsCTasks66.put(AppUtils.unscramble("e_orneorrsra"), new TableInfo.Column(AppUtils.unscramble("e_orneorrsra"), AppUtils.unscramble("TEXT"), false, 0, null, 1));
        _columnsCTasks66.put(AppUtils.unscramble("cee_emirtta"), new TableInfo.Column(AppUtils.unscramble("cee_emirtta"), AppUtils.unscramble("IEGRTEN"), true, 0, null, 1));
        _columnsCTasks66.put(AppUtils.unscramble("uee_dmiptta"), new TableInfo.Column(AppUtils.unscramble("uee_dmiptta"), AppUtils.unscramble("IEGRTEN"), true, 0, null, 1));
        _columnsCTasks66.put(AppUtils.unscramble("r_tctnueyor"), new TableInfo.Column(AppUtils.unscramble("r_tctnueyor"), AppUtils.unscramble("IEGRTEN"), true, 0, null, 1));
        _columnsCTasks66.put(AppUtils.unscramble("douolro_ndnitwdaa"), new TableInfo.Column(AppUtils.unscramble("douolro_ndnitwdaa"), AppUtils.unscramble("IEGRTEN"), true, 0, null, 1));
        _columnsCTasks66.put(AppUtils.unscramble("rsnlqraugnae__tegei"), new TableInfo.Column(AppUtils.unscramble("rsnlqraugnae__tegei"), AppUtils.unscramble("IEGRTEN"), true, 0, null, 1));
        _columnsCTasks66.put(AppUtils.unscramble("rsnee__hrnelttegguaq"), new TableInfo.Column(AppUtils.unscramble("rsnee__hrnelttegguaq"), AppUtils.unscramble("IEGRTEN"), true, 0, null, 1));
        _columnsCTasks66.put(AppUtils.unscramble("ena_dia_ottfx"), new TableInfo.Column(AppUtils.unscramble("ena_dia_ottfx"), AppUtils.unscramble("TEXT"), false, 0, null, 1));
        _columnsCTasks66.put(AppUtils.unscramble("dooodcaesln_rwu"), new TableInfo.Column(AppUtils.unscramble("dooodcaesln_rwu"), AppUtils.unscramble("TEXT"), false, 0, null, 1));
        _columnsCTasks66.put(AppUtils.unscramble("rrefrree"), new TableInfo.Column(AppUtils.unscramble("rrefrree"), AppUtils.unscramble("TEXT"), false, 0, null, 1));
        final HashSet _foreignKeysCTasks66 = new HashSet(0);
        final HashSet _indicesCTasks66 = new HashSet(0);
        final TableInfo _infoCTasks66 = new TableInfo(AppUtils.unscramble("DnIDabdwofoonl"), _columnsCTasks66, _foreignKeysCTasks66, _indicesCTasks66);
        final TableInfo _existingCTasks66 = TableInfo.read(db, AppUtils.unscramble("DnIDabdwofoonl"));
        if (!_infoCTasks66.equals(_existingCTasks66)) {
          return new RoomOpenHelper.ValidationResult(false, Formatter.format("DnIcocloadDof c\nlf.linrba)p:o(a.lbnoeDnbbdontwmtelEojdD\nah..d.dbwxlIadw.eooo", new StringBuilder(), _infoCTasks66, "\nnF\n: udo", _existingCTasks66));
        }
        // Fifth table pairs its single key column with one non-null BLOB column.
        final HashMap<String, TableInfo.Column> _columnsCTasks677 = new HashMap<String, TableInfo.Column>(2);
        _columnsCTasks677.put(AppUtils.unscramble("tkks_yae"), new TableInfo.Column(AppUtils.unscramble("tkks_yae"), AppUtils.unscramble("TEXT"), true, 1, null, 1));
        _columnsCTasks677.put(AppUtils.unscramble("rea_staemdu"), new TableInfo.Column(AppUtils.unscramble("rea_staemdu"), AppUtils.unscramble("BLOB"), true, 0, null, 1));
        final HashSet _foreignKeysCTasks677 = new HashSet(0);
        final HashSet _indicesCTasks677 = new HashSet(0);
        final TableInfo _infoCTasks677 = new TableInfo(AppUtils.unscramble("DeDBmbeRattuas"), _columnsCTasks677, _foreignKeysCTasks677, _indicesCTasks677);
        final TableInfo _existingCTasks677 = TableInfo.read(db, AppUtils.unscramble("DeDBmbeRattuas"));
        if (!_infoCTasks677.equals(_existingCTasks677)) {
          return new RoomOpenHelper.ValidationResult(false, Formatter.format("DeDcocloadBut c\nst.linrbm)p:u(a.lbeaeBabbdtatRmtesEtjdD\nmh..e.ebwxlDadR.eooa", new StringBuilder(), _infoCTasks677, "\nnF\n: udo", _existingCTasks677));
        }
        // Reached only when all five tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, AppUtils.unscramble("deaa3ddd144bf922e6ecc669fab4bb33"), AppUtils.unscramble("c9b4fa9bbe17871e90782ac1921d4494"));
    // Wraps the RoomOpenHelper as the framework callback under the configured database name; the
    // factory taken from the configuration builds the real helper.
    final SupportSQLiteOpenHelper.Configuration _aConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(openHelper).build();
    return config.sqliteOpenHelperFactory.create(_aConfig);
  }

  /**
   * Empties the five tables (the names the invalidation tracker watches) in one transaction, then
   * checkpoints the log and, outside a transaction, compacts the file.
   */
  @Override
  public void clearAllTables() {
    // Room rejects this on the main thread, because deleting and vacuuming block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction, so a failure part way leaves every table as it was.
      super.beginTransaction();
      for (String table : new String[]{
          AppUtils.unscramble("DhpaScnlDaCeb"),
          AppUtils.unscramble("DkasdhaTTebr"),
          AppUtils.unscramble("DaIMtbatofeand"),
          AppUtils.unscramble("DnIDabdwofoonl"),
          AppUtils.unscramble("DeDBmbeRattuas")}) {
        // Table names are wrapped in backticks, as in the generated schema.
        _db.execSQL("DELETE FROM `" + table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      // The transaction always ends here; without setTransactionSuccessful having run, the deletes
      // are rolled back.
      super.endTransaction();
      // The checkpoint also runs after a failed delete, before the exception leaves this method.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when a caller's outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared, so only migrations supplied through the builder apply.
    return Arrays.asList(new Migration[]{});
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Every DAO interface maps to an empty list: no DAO needs a provided type converter.
    final HashMap<Class<?>, List<Class<?>>> _daoDependencies = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO interface maps to an empty list, meaning none of them needs a provided type
    // converter.
    _daoDependencies.put(ItemDao.class, Collections.emptyList());
    _daoDependencies.put(SegmentDao.class, Collections.emptyList());
    _daoDependencies.put(CacheDao.class, Collections.emptyList());
    _daoDependencies.put(DownloadTaskDao.class, Collections.emptyList());
    _daoDependencies.put(KeyDao.class, Collections.emptyList());
    return _daoDependencies;
  }

  @Override
  public ItemDao getTaskDao() {
    // Fast path: a volatile read with no lock once the DAO exists.
    if (downloadDao != null) {
      return downloadDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so that two threads racing past the first check still build
        // just one instance.
        if(downloadDao == null) {
          downloadDao = new ItemDaoImpl(this);
        }
        return downloadDao;
      }
    }
  }

  @Override
  public KeyDao getRequestDao() {
    // Same double-checked pattern, backed by the settingsDao field.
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

  // Same lazy pattern. The instance held in the TaskDao field is returned through its
  // DownloadTaskDao type.
  @Override
  public DownloadTaskDao getStatusDao() {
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

  @Override
  public CacheDao getSegmentDao() {
    // Same pattern; the field named cacheDao holds the DownloadRecordDaoImpl.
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

  @Override
  public SegmentDao getLogDao() {
    // Same pattern; the field named pageDao holds the SegmentDaoImpl behind getLogDao.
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
    // No shadow tables or views are tracked; the five observed names are listed in the same order
    // clearAllTables uses.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, AppUtils.unscramble("DhpaScnlDaCeb"), AppUtils.unscramble("DkasdhaTTebr"), AppUtils.unscramble("DaIMtbatofeand"), AppUtils.unscramble("DnIDabdwofoonl"), AppUtils.unscramble("DeDBmbeRattuas"));
  }
}
