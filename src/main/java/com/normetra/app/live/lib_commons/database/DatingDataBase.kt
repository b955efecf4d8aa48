/*
 * Defines the app's Room database: its DAO accessors, a lazily built process-wide instance, and
 * the chain of schema migrations that upgrade stored data from version 1 to 34. Callers go through
 * getInstance, which builds the database once under a lock, registers the migration objects and
 * returns the shared instance. Migration objects hold no state of their own and run only when Room
 * opens a database file with an older version. dumpSchema is a helper that only MIGRATION_24_25
 * calls, and it rebuilds one table depending on which column names it finds.
 */
package com.normetra.app.live.lib_commons.database

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.core.AppHolder
import app.chatroom3.AccountDao
import app.chatroom3.ApiCacheDao
import app.chatroom3.BlockDao
import app.chatroom3.ChatMessageDao
import app.chatroom3.DeviceRoomDao2
import app.chatroom3.FollowDao
import app.chatroom3.GiftDao
import app.chatroom3.MusicInfoDao
import app.chatroom3.PayDao
import app.chatroom3.TicketDao
import app.chatroom3.UserInfoStore
import app.util3.AppUtils
import app.util3.KeyCodes
import app.util3.Logger2

/**
 * Room generates the concrete subclass and the bodies of the abstract accessors below; code
 * elsewhere should get an instance through DatabaseHelper.getInstance rather than building one.
 */
abstract class DatingDataBase() : RoomDatabase() {

    /**
     * Each accessor returns a DAO bound to this database instance. The nullable return types mean
     * callers must handle null even though Room supplies the implementations.
     */
    abstract fun getAccountDao(): AccountDao?
    abstract fun getApiCacheDao(): ApiCacheDao?
    abstract fun getDeviceRoomDao(): DeviceRoomDao2?
    abstract fun getBlockDao(): BlockDao?
    abstract fun getFollowDao(): FollowDao?
    abstract fun getUserInfoStore(): UserInfoStore?
    abstract fun getGiftDao(): GiftDao?
    abstract fun getChatMessageDao(): ChatMessageDao?
    abstract fun getMusicInfoDao(): MusicInfoDao?
    abstract fun getPayDao(): PayDao?
    abstract fun getTicketDao(): TicketDao?


    companion object DatabaseHelper {
        // @Volatile makes a write in one thread visible to the unsynchronized null check in
        // others. Without it, a thread could see a reference to a database object that is only
        // partly built.
        @Volatile
        private var instance: DatingDataBase? = null

        // Returns the shared database, building it on first use, or null when building fails to
        // produce a result. Callers keep no reference of their own, so every caller works with the
        // same instance and its connection pool.
        fun getInstance(): DatingDataBase? {

            // This first check skips the lock on the common path once the instance exists.
            if (null == instance) {
                // The lock is on the class object, so only one thread at a time can build the
                // database.
                synchronized(DatingDataBase::class) {
                    // The second check is needed because a thread that waited on the lock may find
                    // that another thread has already built the instance.
                    if (null == instance) {
                        // The result of Room.databaseBuilder is held as nullable. If it is null, every call on
                        // dbBuilder below is skipped and instance stays null, so this method
                        // returns null and the next call tries again.
                        val dbBuilder: RoomDatabase.Builder<DatingDataBase>? = Room.databaseBuilder(
                            AppHolder.application, DatingDataBase::class.java,
                            AppUtils.unscramble("l.evybod")
                        )

                        // When KeyCodes.anyTargetKey(6, 41) returns true, migrations 1→2 through
                        // 28→29 are not registered. A file at any of those versions then has no
                        // migration path, and the destructive fallback below recreates its tables
                        // empty.
                        if (!KeyCodes.anyTargetKey(6, 41)) {
                            // From version 8, Room can choose among 8→11, 9→11 and 10→11. Room
                            // prefers the step that reaches the highest version, so an 8 file
                            // jumps straight to 11 and runs only MIGRATION_8_11. That is why
                            // MIGRATION_8_11 repeats the statements of the other two.
                            dbBuilder?.addMigrations(
                                MIGRATION_1_2,
                                MIGRATION_2_3,
                                MIGRATION_3_4,
                                MIGRATION_4_5,
                                MIGRATION_5_6,
                                MIGRATION_6_7,
                                MIGRATION_7_8,
                                MIGRATION_8_11,
                                MIGRATION_9_11,
                                MIGRATION_10_11,
                                MIGRATION_11_12,
                                MIGRATION_12_13,
                                MIGRATION_13_14,
                                MIGRATION_14_15,
                                MIGRATION_15_16,
                                MIGRATION_16_17,
                                MIGRATION_17_18,
                                MIGRATION_18_19,
                                MIGRATION_19_20,
                                MIGRATION_20_21,
                                MIGRATION_21_22,
                                MIGRATION_22_23,
                                MIGRATION_23_24,
                                MIGRATION_24_25,
                                MIGRATION_25_26,
                                MIGRATION_26_27,
                                MIGRATION_27_28,
                                MIGRATION_28_29
                            )
                        }
                        // These five are registered whatever the check above returned, so versions
                        // 29 to 34 can always upgrade in place.
                        dbBuilder?.addMigrations(
                            MIGRATION_29_30,
                            MIGRATION_30_31,
                            MIGRATION_31_32,
                            MIGRATION_32_33,
                            MIGRATION_33_34
                        )
                        // When no chain of registered migrations connects the file's version to
                        // 34, Room drops and recreates all tables instead of failing, and the
                        // stored data is lost.
                        dbBuilder?.fallbackToDestructiveMigration()
                        // This lets DAO calls run on the main thread. Without it, Room throws when
                        // a query is issued on the main thread.
                        dbBuilder?.allowMainThreadQueries()
                        // build() does not open the file. Migrations run later, on the first real
                        // database access, so any migration failure shows up there and not here.
                        instance = dbBuilder?.build()
                    }
                }
            }

            // Once the instance is set it is returned as-is; nothing here ever resets it, so the
            // same object lives for the rest of the process.
            return instance
        }

        // Collects the column definitions, leaving out the userBusiness column.
        fun dumpSchema(db: SupportSQLiteDatabase) {
            // This only logs; the query and any table rebuild come after.
            Logger2.d(AppUtils.unscramble("mtaegri"), AppUtils.unscramble("aeatmPparrda"))
            // Holds one text definition per result row, except the row named userBusiness, in row
            // order. Its order sets the column order of both joined statements below.
            val schema = ArrayList<String>()
            // The cursor is closed by use{} even if reading a row throws.
            val cursor = db.query(AppUtils.unscramble("PAlfefGbo_Ra(n noertiiMA_s)u"))
            // Both markers are 0/1 ints and are set only by exact, case-sensitive name matches.
            var hasFreeImTimes = 0
            // Notes only whether a row named userBusiness was seen; that row itself never enters
            // the schema list.
            var hasUserBusinessTable = 0
            cursor.use { c ->
                while (c.moveToNext()) {
                    // getColumnIndexOrThrow throws IllegalArgumentException if the result has no
                    // such column, and that exception ends the method.
                    val name = c.getString(c.getColumnIndexOrThrow(AppUtils.unscramble("name")))
                    // continue skips the rest of the loop body, so the userBusiness row adds
                    // nothing to the schema list. Example: rows id, userBusiness, name give a
                    // schema list of two entries.
                    if ("userBusiness" == name) {
                        hasUserBusinessTable = 1
                        continue
                    }
                    // free_im_times is noted and still added to the list. Its presence later stops
                    // the extra statement from running.
                    if ("free_im_times" == name) {
                        hasFreeImTimes = 1
                    }
                    val type = c.getString(c.getColumnIndexOrThrow(AppUtils.unscramble("type")))
                    // Only a stored value of exactly 1 counts as set. Any other integer, such as 0
                    // or 2, counts as not set.
                    val flagSet = c.getInt(c.getColumnIndexOrThrow(AppUtils.unscramble("nlultno"))) == 1
                    // The same exactly-1 test applies here, so a row whose value is 2 gets no
                    // primary-key suffix.
                    val primary = c.getInt(c.getColumnIndexOrThrow(AppUtils.unscramble("pk"))) == 1
                    // A null value adds no suffix at all. A non-null value is appended after its
                    // prefix string exactly as read.
                    val columnValue = c.getString(c.getColumnIndexOrThrow(AppUtils.unscramble("dvfl_taelu")))
                    // Each entry starts with "name type" and then gains up to three optional
                    // suffixes in a fixed order: the flag, the primary-key marker and the value
                    // text.
                    schema.add(
                        "$name $type" +
                                (if (flagSet) AppUtils.unscramble(" NOLLN UT") else AppUtils.unscramble("")) +
                                (if (primary) AppUtils.unscramble(" AEMYYIRRKP ") else AppUtils.unscramble("")) +
                                if (null != columnValue) AppUtils.unscramble(" UE TDALF") + columnValue else AppUtils.unscramble("")
                    )
                }
            }
            // Nothing is written unless a userBusiness row was found. Otherwise dumpSchema only
            // reads and logs.
            if (hasUserBusinessTable == 1) {
                // The first statement uses the full joined definitions, with the userBusiness
                // entry already left out.
                db.execSQL(AppUtils.unscramble("CELefwABr_RA_e s EoTnuTE n(i") + schema.joinToString(AppUtils.unscramble(",")) + ")")
                // This statement uses only the first piece of each entry, split on the separator
                // string. With the entries in the same order, its column list lines up with the
                // statement above.
                db.execSQL(
                    AppUtils.unscramble("ITOro CET_nLS nSNu_TNeRi fIEE ews") +
                            schema.joinToString(AppUtils.unscramble(","), transform = { it.split(AppUtils.unscramble(" "))[0] }) +
                            AppUtils.unscramble("  _FsfuorMOenRi")
                )
                // The remaining statements run strictly in order after the two joined ones. A
                // failure in any of them throws to the caller, which in MIGRATION_24_25 is caught
                // and logged.
                db.execSQL(AppUtils.unscramble("DT _RBeoLi rAfsunPEO"))
                db.execSQL(AppUtils.unscramble("A Ero M _LAsfR eoB_eErEunTnL_OTiARwinfNe EsTu"))
                // This runs only when no free_im_times row was seen. It executes the same string
                // that MIGRATION_22_23 runs.
                if (hasFreeImTimes == 0) {
                    db.execSQL(AppUtils.unscramble("A Ero MrmeNR  ULAsfC _mTNLATLiD`_  LTT_OesED0uDeIN eUiTE iORLELNUnGAF`tE fB"))
                }
            }
        }

        // This step and 2→3, 6→7 and 7→8 have no try/catch. An SQL error therefore propagates to
        // Room, and the database fails to open.
        val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db?.execSQL(AppUtils.unscramble("A Ero MelaTTBe OsltXTsAUFtTLnLosRiNwL_ u C fouSDAEDcEp"))
            }
        }

        val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL(AppUtils.unscramble("A Ero MBTTBe Oi E nCsXAiLsR_UEuDTfusyDLTA LN"))
            }
        }

        // Most migrations from here on wrap their statements in try/catch. When a statement
        // throws, the later statements in that migration are skipped, the error is logged, and
        // Room still treats the step as done. Room's schema check after all steps then decides
        // whether the file opens.
        val MIGRATION_3_4: Migration = object : Migration(3, 4) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // The three statements run in order. If the first one throws, the second and third
                // never run.
                try {
                    db?.execSQL(AppUtils.unscramble("CEL ESff`sT NDL mEOLF `R  NDL,feXTLA'irEOLF `IEOLF `aDicT NDL mnT  NDL,ioe  NDL,e GOLF RY(t)  TTt`iNNLA,eTNE'ikTUF'i` UF'o NLU,tX DTaiaeEOLU`tl`NLA'mFlTUF'pIRNE0MEfRANS_( RLTtXUU nNLTg OD nXNA `N 'iuSG F,iyXUU`irNLTsNN TA``TO`o`OE`TLTtX 'aNE ` LiTL'toNUTieT 't`TA`T UIgEI  EU0 DgEE`E `TDg AntE aiOFnU  eTL dEgoT NL`Lt TTEdU nN FT iO'EDR) nEc f NLU  UnR0eEnLcUPAIIU T Nl'NoTa a `,Ii  a LUTrETaE YX AAUTLIpl  FF,TT,ATUKcTm'`EXiGT   LnUToEi,Li`fTiEATEcBLnTOm'"))
                    db?.execSQL(AppUtils.unscramble("A Ero MiaiTNUETTBe O`CcX D RufLdPENAL ANl LLAn rOULDo '_vT'DeFCTs`i leLTUE"))
                    db?.execSQL(AppUtils.unscramble("A Ero MuaiTNUETTBe O`CcX D RufLdPENAL ANl LLAn rOULDo '_aT'DeFCTs`i liLTUE"))
                } catch (e: Exception) {
                    // e.message may be null. It is passed to Logger2.log as-is.
                    Logger2.log(AppUtils.unscramble("mtoarErgerir"), e.message)
                }

            }
        }
        // Both statements share one try, so a failure in the first skips the second.
        val MIGRATION_4_5: Migration = object : Migration(4, 5) {
            override fun migrate(db: SupportSQLiteDatabase) {
                try {
                    db?.execSQL(AppUtils.unscramble("CEL ESgan(IEOLF `  NDL,cd`ENUET`eS`ENUET`iNR  U,fTNUET AEs)TEOSsrosTT L TOLU imTOLU waN LA,cTNLA dTNF'IKgRANTrimXNA,E F'v RLLsdIO  eETE0`O  M(`TT`d`TL'`UTee D,rT UpGUTITAPY) IwgNUdL'TEFgeTL`OL L' EF_  'N i 0tN EFEDRd _ TTrG  D DXLmIfUX`TRRe  YB`EENaFN `   NGIeIeiIEL,mTAsUdeLL` `XmRAre  0AutD"))
                    db?.execSQL(AppUtils.unscramble("A Ero Maa`ENUETEL_ALhtIRNF0AeDNe  LLTiCsnODTsOlG Rf`TA UNUniL EBou R TLD "))

                } catch (e: Exception) {
                    Logger2.log(AppUtils.unscramble("mtoarErgerir"), e.message)
                }
            }
        }

        // This string is the same one run as the last statement of MIGRATION_8_11.
        val MIGRATION_5_6: Migration = object : Migration(5, 6) {
            override fun migrate(db: SupportSQLiteDatabase) {
                try {
                    db?.execSQL(AppUtils.unscramble("A Ero Ms`ENUETEL_ALi E D Ts UeTTFL fNl  TeCaOUBDILRDNAiRLONnL`uA R0G"))

                } catch (e: Exception) {
                    Logger2.log(AppUtils.unscramble("mtoarErgerir"), e.message)
                }
            }
        }

        val MIGRATION_6_7: Migration = object : Migration(6, 7) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db?.execSQL(AppUtils.unscramble("A Ero MceTTBe OiLERufLolEsD eTiUvAAmLD _enTnNX CL"))
            }
        }

        val MIGRATION_7_8: Migration = object : Migration(7, 8) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db?.execSQL(AppUtils.unscramble("A Ero MseXR iDUh TLnCclEsA TAfNEuOveaTLBeD LL_T"))
            }
        }

        // Reached only from a version-8 file, so it carries the statements of both MIGRATION_9_11
        // and MIGRATION_10_11 plus one more. Its last statement is the same one MIGRATION_5_6
        // runs.
        val MIGRATION_8_11: Migration = object : Migration(8, 11) {
            override fun migrate(db: SupportSQLiteDatabase) {
                try {
                    db?.execSQL(AppUtils.unscramble("CEL ESivf`INRMKUCNTLiEEAFX`lnl`GIEOMO,`)TNSniiIP ITUdRE aoeEYNN`T Tev  E AO_(RTNXT_TAL m R IdET`YBEu TRi A I "))
                    db?.execSQL(AppUtils.unscramble("A Ero MncNR  ULAsfC mI UF0B_DNaETET  UyEL uDtGDRniNLe`OEOTTiALT Ai`LLN"))
                    db?.execSQL(AppUtils.unscramble("A Ero MrVCr LAsfC ioiERu LiecTLnUnlX DolT_NaEAiTDPedi`g`eBOT"))
                    db?.execSQL(AppUtils.unscramble("A Ero Ms`ENUETEL_ALi E D Ts UeTTFL fNl  TeCaOUBDILRDNAiRLONnL`uA R0G"))
                } catch (e: Exception) {
                    Logger2.log(AppUtils.unscramble("mtoarErgerir"), e.message)
                }
            }
        }

        // Runs the same two statements as the second and third of MIGRATION_8_11.
        val MIGRATION_9_11: Migration = object : Migration(9, 11) {
            override fun migrate(db: SupportSQLiteDatabase) {
                try {
                    db?.execSQL(AppUtils.unscramble("A Ero MncNR  ULAsfC mI UF0B_DNaETET  UyEL uDtGDRniNLe`OEOTTiALT Ai`LLN"))
                    db?.execSQL(AppUtils.unscramble("A Ero MrVCr LAsfC ioiERu LiecTLnUnlX DolT_NaEAiTDPedi`g`eBOT"))
                } catch (e: Exception) {
                    Logger2.log(AppUtils.unscramble("mtoarErgerir"), e.message)
                }
            }
        }

        // Runs the same statement as the first of MIGRATION_8_11.
        val MIGRATION_10_11: Migration = object : Migration(10, 11) {
            override fun migrate(db: SupportSQLiteDatabase) {
                try {
                    db?.execSQL(AppUtils.unscramble("CEL ESivf`INRMKUCNTLiEEAFX`lnl`GIEOMO,`)TNSniiIP ITUdRE aoeEYNN`T Tev  E AO_(RTNXT_TAL m R IdET`YBEu TRi A I "))
                } catch (e: Exception) {
                    Logger2.log(AppUtils.unscramble("mtoarErgerir"), e.message)
                }


            }
        }
        // Three independent statements in one try. A throw from any of them skips the ones after
        // it.
        val MIGRATION_11_12: Migration = object : Migration(11, 12) {
            override fun migrate(db: SupportSQLiteDatabase) {
                try {
                    db?.execSQL(AppUtils.unscramble("A Ero Mat`ENUETEL_ALnaIRNF0AeDNd  LLTiCmsODTsOSG Rf`TA UNUntL EBuu e TLD "))
                    db?.execSQL(AppUtils.unscramble("A Ero MsVCrTTBe OdyacTA_DNal RsDieeTnUdE CiXipifoLluP LlEAL"))
                    db?.execSQL(AppUtils.unscramble("A Eto MsC GOLF R iDUpiTNLUTLnCdoE ELg NyEUTBAiIN0fLs TDnDilT_NEaA  ORLfA"))
                } catch (e: Exception) {
                    Logger2.log(AppUtils.unscramble("mtoarErgerir"), e.message)
                }
            }
        }

        val MIGRATION_12_13: Migration = object : Migration(12, 13) {
            override fun migrate(db: SupportSQLiteDatabase) {
                try {
                    db?.execSQL(AppUtils.unscramble("A Ero MsuEOLF R iDUg` UALB_D oTLLTeCmTNTL `XDEfGT2nr uNEANs LATO Up"))
                    db?.execSQL(AppUtils.unscramble("A Ero MiyCaiTTBe O`aad`LLiD FlcT fUlC TnNerRAsrEDrE_eAdXpsePuLlC"))
                } catch (e: Exception) {
                    Logger2.log(AppUtils.unscramble("mtoarErgerir"), e.message)
                }
            }
        }

        // A single statement, so its failure is logged and the step still counts as applied.
        val MIGRATION_13_14: Migration = object : Migration(13, 14) {
            override fun migrate(db: SupportSQLiteDatabase) {
                try {
                    db?.execSQL(AppUtils.unscramble("CEL ESsn( GOLp ,mE``ENU`t GOLiiNR ,MKiRTI  c``E  ` `,eGT,aIRN`dEOLAY) FIuoI Lh`TiT dnEUvIN YdTNTidN`X zRLo ,` PEE ` E,TTNL`TaER`BS`TTXEuEnTRAXiUaIr TIAiRn NlLEft TG`_EN (N N TONm )eUsT LOaiN"))
                } catch (e: Exception) {
                    Logger2.log(AppUtils.unscramble("mtoarErgerir"), e.message)
                }
            }
        }

        val MIGRATION_14_15: Migration = object : Migration(14, 15) {
            override fun migrate(db: SupportSQLiteDatabase) {
                try {
                    db?.execSQL(AppUtils.unscramble("A Ero MseNR  ULAsfC aI UF0B_DNdETET  UrEL uDTGDRniNLe`OEOTTrALT Ai`LLN"))
                } catch (e: Exception) {
                    Logger2.log(AppUtils.unscramble("mtoarErgerir"), e.message)
                }
            }
        }
        // Two statements share one try, so the second runs only if the first succeeds.
        val MIGRATION_15_16: Migration = object : Migration(15, 16) {
            override fun migrate(db: SupportSQLiteDatabase) {
                try {
                    db?.execSQL(AppUtils.unscramble("A Eto MioTTBf O`rERgfLf`EiD pTiUuAAtLD _GnTgNX CL"))
                    db?.execSQL(AppUtils.unscramble("A Eto MeeeNR  ULAifC ivTNLATLiD`d  LTT_OqlED0gDuIN fUeTE rORLELNUnGAF`LE rB"))
                } catch (e: Exception) {
                    Logger2.log(AppUtils.unscramble("mtoarErgerir"), e.message)
                }
            }
        }
        val MIGRATION_16_17: Migration = object : Migration(16, 17) {
            override fun migrate(db: SupportSQLiteDatabase) {
                try {
                    db?.execSQL(AppUtils.unscramble("A Ero MpL`TTunDNceXAeAUi EsD`vT_OeLi T sRCELLleB ef"))
                } catch (e: Exception) {
                    Logger2.log(AppUtils.unscramble("mtoarErgerir"), e.message)
                }
            }
        }
        // A single statement wrapped so that its failure is only logged.
        val MIGRATION_17_18: Migration = object : Migration(17, 18) {
            override fun migrate(db: SupportSQLiteDatabase) {
                try {
                    db?.execSQL(AppUtils.unscramble("CEL ESc_`iEOLF `seEOLF PRYdEAFX`nodTNE'coTT L Y`)TNSof`N Tcn LTIE)BTan  Ua` AR(AI  XD  U'KT tTAsN'uEcuLkE  iUTU`TTXMO Ti(eRL,`A,uI'D N"))
                } catch (e: Exception) {
                    Logger2.log(AppUtils.unscramble("mtoarErgerir"), e.message)
                }
            }
        }
        val MIGRATION_18_19: Migration = object : Migration(18, 19) {
            override fun migrate(db: SupportSQLiteDatabase) {
                try {

                    db?.execSQL(AppUtils.unscramble("CEL ESvrcgriERY N tntnNR  U)  TTiof`dTAYUppatEOLLEBO eo(`PK a_oTTE0A dm  MO`c` DRISooXE,hIU FeiTN_uNAX__TeETI`RoNT_I_F` cTorE LmALncLGN "))
                } catch (e: Exception) {
                    Logger2.log(AppUtils.unscramble("mtoarErgerir"), e.message)
                }
            }
        }
        // Both statements share one try, so the second is skipped if the first throws.
        val MIGRATION_19_20: Migration = object : Migration(19, 20) {
            override fun migrate(db: SupportSQLiteDatabase) {
                try {
                    db?.execSQL(AppUtils.unscramble("A Eto MiorEEL_ALgu`LBiD r RiD`STgCtT OpT offAGfTXnNtU"))
                    db?.execSQL(AppUtils.unscramble("A Eto MiooEEL_ALgu`LBiD r RiD`ITgCtT OpT cffAGfTXnNnU"))
                } catch (e: Exception) {
                    Logger2.log(AppUtils.unscramble("mtoarErgerir"), e.message)
                }
            }
        }
        val MIGRATION_20_21: Migration = object : Migration(20, 21) {
            override fun migrate(db: SupportSQLiteDatabase) {
                try {
                    db?.execSQL(AppUtils.unscramble("A Ero Mrna GOLF EL_ALgguTNLULBiD isENATu N_ITEReOtNU-sUt TneELfs  t1`DeA RTC`D"))
                } catch (e: Exception) {
                    Logger2.log(AppUtils.unscramble("mtoarErgerir"), e.message)
                }
            }
        }

        val MIGRATION_21_22: Migration = object : Migration(21, 22) {
            override fun migrate(db: SupportSQLiteDatabase) {
                try {
                    db?.execSQL(AppUtils.unscramble("A Eto Mo GOLF R iDUuN UALB_D `RLLTfCcENTL `EDEfnT0nt gNEANi LATOTUI"))
                } catch (e: Exception) {
                    Logger2.log(AppUtils.unscramble("mtoarErgerir"), e.message)
                }
            }
        }
        // Runs the same string that dumpSchema runs when no free_im_times row is present.
        val MIGRATION_22_23: Migration = object : Migration(22, 23) {
            override fun migrate(db: SupportSQLiteDatabase) {
                try {
                    db?.execSQL(AppUtils.unscramble("A Ero MrmeNR  ULAsfC _mTNLATLiD`_  LTT_OesED0uDeIN eUiTE iORLELNUnGAF`tE fB"))
                } catch (e: Exception) {
                    Logger2.log(AppUtils.unscramble("mtoarErgerir"), e.message)
                }
            }
        }

        // Makes no schema change. It only logs, so a version-23 file gets its version bumped to 24
        // with its tables as they were.
        val MIGRATION_23_24: Migration = object : Migration(23, 24) {
            override fun migrate(db: SupportSQLiteDatabase) {
                Logger2.log(AppUtils.unscramble("DgBttaanesiaaD"), AppUtils.unscramble("MT2IO2I4_ARN_G3"))
            }
        }

        // dumpSchema runs inside the same try as the two statements after it, so an exception from
        // it skips both and is only logged.
        val MIGRATION_24_25: Migration = object : Migration(24, 25) {
            override fun migrate(db: SupportSQLiteDatabase) {
                try {
                    // dumpSchema runs before the two statements below, so any rebuild it does
                    // happens first.
                    dumpSchema(db)
                    db?.execSQL(AppUtils.unscramble("A Eto MioyT NDLTBf O`r`GT TRgfLfrE FL ANpNUUAn tNALDPR _gE0D ECOiIiLetLTUE"))
                    db?.execSQL(AppUtils.unscramble("A Eto MpT GOLF R iDUepTNLUTLnC`yE ELg NeEUTBAsIN0fL` TDeDicT_NEiA  ORLfA"))
                    Logger2.log(AppUtils.unscramble("DgBttaanesiaaD"), AppUtils.unscramble("MT2IO2I5_ARN_G4"))
                } catch (e: Exception) {
                    Logger2.log(AppUtils.unscramble("mtoarErgerir"), e.message)
                }
            }
        }

        // A single statement split over lines. Its failure is caught and logged like the others.
        val MIGRATION_25_26: Migration = object : Migration(25, 26) {
            override fun migrate(db: SupportSQLiteDatabase) {
                try {
                    db?.execSQL(
                        AppUtils.unscramble("CEL ESmsi gdXTLac`ENU`IETLdXTLI `u)TEOSiafmiTN`a E  N UiTNPYmiEBT ens O tNO,TO`EUMYuAIImou ,iGL  `OR(`AXs(TLo sN LKd `_`cILRT gTn` ntL sFgE_`uR eUT,E uR )`TNNlNTN_lRGN_EA_,")
                    )
                } catch (e: Exception) {
                    Logger2.log(
                        AppUtils.unscramble("mtoarErgerir"), e.message
                    )
                }

            }
        }


        // A single statement wrapped so that its failure is only logged.
        val MIGRATION_26_27: Migration = object : Migration(26, 27) {
            override fun migrate(db: SupportSQLiteDatabase) {
                try {
                    db?.execSQL(AppUtils.unscramble("CEL ESyopaEOLpsTNUPRYy`ABNIpfa` UanTNR pgT  ``_XNy T K_REX_`TLj ,EaTTitT_OMa S T` Y)O( EAE  `(Iyo`T,IaXA FLNgL)nt"))
                } catch (e: Exception) {
                    Logger2.log(AppUtils.unscramble("mtoarErgerir"), e.message)
                }
            }
        }

        // Unlike the other wrapped steps, this one rethrows, so a failed statement stops the
        // upgrade and the database does not open.
        val MIGRATION_27_28: Migration = object : Migration(27, 28) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // db.beginTransaction() is called outside the try. Any exception it throws reaches the caller,
                // and endTransaction in the finally block is not run.
                db?.beginTransaction()
                // All five statements must succeed before the transaction is marked successful.
                try {
                    db?.execSQL(AppUtils.unscramble("A Eto MebNR  ULAifC oI UF0B_DNmETET  UoEL gDwGDRnnNLf`OEOTTCALT Ai`LLN"))
                    db?.execSQL(AppUtils.unscramble("A Eto MxcXR iDUt TLnC``EiA TAfNEgOsfeTLBeD DL_T"))
                    db?.execSQL(AppUtils.unscramble("A Eto MorEEL_ALslTAfDNdXBnOnLgDuTi TfU `i UC`T R"))
                    db?.execSQL(AppUtils.unscramble("A Eto Mci`TTgnDNnrXAfAUA EiD`UT_OnLi T iRCELLlmB of"))
                    db?.execSQL(AppUtils.unscramble("A Eto McieXR iDUoTTEgfOiyTBnLA A  pTAnL_nLNT`fE`iCmD"))
                    // This is reached only after the fifth statement succeeds. Without it,
                    // endTransaction in finally rolls back all five.
                    db?.setTransactionSuccessful()
                } catch (e: Exception) {
                    Logger2.log(AppUtils.unscramble("mtoarErgerir"), e.message)
                    // Rethrowing after logging passes the failure to Room instead of letting the
                    // upgrade carry on.
                    throw e
                } finally {
                    // endTransaction runs on both paths. It commits only if
                    // setTransactionSuccessful was reached; otherwise it rolls back.
                    db?.endTransaction()
                }
            }
        }
        // Three statements in one try. The last version whose registration depends on the KeyCodes
        // check ends here.
        val MIGRATION_28_29: Migration = object : Migration(28, 29) {
            override fun migrate(db: SupportSQLiteDatabase) {
                try {
                    db?.execSQL(AppUtils.unscramble("A Ero MirIETLA0TunDNh`G DTRs Lg  LLA_ChNOFEiUtNULDoNLfWUB R h `TEOATEe "))
                    db?.execSQL(AppUtils.unscramble("A Ero MsssXR iDUenTEufOueTBnLB A  sTArL_uLNT`eE`sCiD"))
                    db?.execSQL(AppUtils.unscramble("A Eto MimTTBf O`aERgfLf`EiD sTiUeAAtLD _NnTgNX CL"))
                } catch (e: Exception) {
                    Logger2.log(AppUtils.unscramble("mtoarErgerir"), e.message)
                }
            }
        }
        // First of the steps registered whatever the KeyCodes check returned.
        val MIGRATION_29_30: Migration = object: Migration(29, 30) {
            override fun migrate(db: SupportSQLiteDatabase) {
                try {
                    db?.execSQL(AppUtils.unscramble("A Ero MnT LAsfC o`TLiD`yXBnLhE AaTuOpTUT eDRrcE_Ne"))
                } catch (e: Exception) {
                    Logger2.log(AppUtils.unscramble("mtoarErgerir"), e.message)
                }
            }
        }

        // From here on, failures go to Logger2.e with e.message.toString(), so a null message is
        // logged as the text "null" instead of being passed as null.
        val MIGRATION_30_31: Migration = object : Migration(30, 31) {
            override fun migrate(db: SupportSQLiteDatabase) {
                try {
                    db?.execSQL(
                        AppUtils.unscramble("CEL ESceyliEOLf`ENU`_t GOLw`ENU`  N AEidEAFX`tti` U_IRNltsET,eTOLdTUR l`T  tn(dN,cELs_T `I ,TTPKeREIk`_T`T t`  N iOI()BS_vTs  tNsRu R_TTiT OsE_TE,vIieLTrUEXYA   aNNLiTXGNGL  NR `tLcMe,LNe``LO N)Y INa")
                    )
                } catch (e: Exception) {
                    Logger2.e(AppUtils.unscramble("mtoarErgerir"), e.message.toString())
                }
            }
        }

        // A single statement whose failure is only logged.
        val MIGRATION_31_32: Migration = object : Migration(31, 32) {
            override fun migrate(db: SupportSQLiteDatabase) {
                try {
                    db?.execSQL(AppUtils.unscramble("A EceyDUiv`ENUETELktALslN LALBetC`iG FT`n _ ODRi  IN tDnRLtMTU_iL a0O NATET`di"))
                } catch (e: Exception) {
                    Logger2.e(AppUtils.unscramble("mtoarErgerir"), e.message.toString())
                }
            }
        }

        val MIGRATION_32_33: Migration = object: Migration(32, 33) {
            override fun migrate(db: SupportSQLiteDatabase) {
                try {
                    db?.execSQL(AppUtils.unscramble("A Eto Mxm LAifC n`TLiD`UXBnLAE AeTgOrTUT lDRitE_Nf"))

                } catch (e: Exception) {
                    Logger2.e(AppUtils.unscramble("mtoarErgerir"), e.message.toString())
                }
            }
        }

        // Last registered step, which brings a file to version 34. A file at a higher version has
        // no downgrade path here, so the destructive fallback applies to it.
        val MIGRATION_33_34: Migration = object : Migration(33, 34) {
            override fun migrate(db: SupportSQLiteDatabase) {
                try {
                    db?.execSQL(AppUtils.unscramble("CEL ES_eceXTLMKdjTNUue GOLABNIphh NLAYa OLatE RAOTaaT RE_XNdI LTTa(yNRaELdEUEXckU o _NT  TIs,N)FcO TT i tpN  TRSP  EtcnI _ETe,aY"))
                } catch (e: Exception) {
                    Logger2.e(AppUtils.unscramble("mtoarErgerir"), e.message.toString())
                }
            }
        }
    }





}
