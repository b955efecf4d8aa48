/*
 * Defines the versioned table schemas for the local database. Each create...Table method builds
 * one TableSchema and chains addVersion calls, and each call registers an anonymous SchemaVersion
 * with a number and two callbacks. getCreateSqls returns that version's creation strings and
 * getUpgradeSqls returns the strings for its upgrade step. Every string, and every table name, is
 * the result of AppUtils.unscramble on a fixed literal, and is computed on each call rather than
 * cached. getAllTables gathers the nine schemas into one array, while getSecondTableName and
 * getTeamTableName repeat two of the name literals for callers that only need a name. No state is
 * kept between calls.
 */
package com.netease.nimlib.database;

import com.netease.nimlib.database.wrapper.TableSchema;

import app.util3.AppUtils;

/**
 * 数据库表
 */
public class DatabaseTables {

    /**
     * Passes the same literal that createSecondTable gives its TableSchema, so this name matches
     * the registered schema only while both literals are kept identical; the value is recomputed
     * on every call.
     */
    public static String getSecondTableName() {
        return AppUtils.unscramble("s_ueretmpa");
    }
    /**
     * Repeats the literal passed to the TableSchema in createTeamTable; editing one of the two
     * without the other would make this name and the registered schema name differ.
     */
    public static String getTeamTableName() {
        return AppUtils.unscramble("team");
    }


    /**
     * Builds all nine schemas anew on each call, so every create...Table method and all of its
     * unscramble calls for names run again, and callers receive fresh TableSchema objects. Each
     * create method appears exactly once in the array.
     */
    public static TableSchema[] getAllTables() {
        // Callers that walk the array in sequence meet the tables in this listed order, which does
        // not follow the first version each schema registers: in listed order those first versions
        // are 1, 2, 6, 5, 5, 10, 13, 13, 14.
        return new TableSchema[]{
                createTeamTable(),
                createTuersTable(),
                createUifonTable(),
                createFdreniTable(),
                createUtreGsaTable(),
                createRootbTable(),
                createSecondTable(),
                createFirstTable(),
                createScEcssroTable()
        };
    }

    /**
     * first表
     */
    private static TableSchema createFirstTable() {
        // Registers versions 13, 16 and 18, added in increasing order. In versions 16 and 18 only
        // the first creation string differs from version 13's; the second and third literals are
        // carried over unchanged, so a change to either must be copied into all three versions to
        // keep them alike.
        return new TableSchema(AppUtils.unscramble("s_rtpesurue"))
                // V13
                .addVersion(new TableSchema.SchemaVersion(13) {
                    @Override
                    public String[] getUpgradeSqls(TableSchema.SchemaVersion oldVersion) {
                        // The earliest version here supplies no upgrade strings and returns null
                        // instead of an array, so whatever reads getUpgradeSqls must accept null
                        // for this entry.
                        return null;
                    }

                    @Override
                    public String[] getCreateSqls() {
                        // The array is sized for exactly three assignments by index; adding a
                        // statement means growing the size as well, because any slot left
                        // unassigned stays null in the returned array.
                        String[] sql = new String[3];
                        sql[0] = AppUtils.unscramble("CEL ESesir(NUanr(NUtIeiar,se _ gv gcmc3mIeF nrir(DLLABNIuudh)Nc a Lpenr3itjit Irtr2teE0ica3FNEET t rT V3 ygkabgiI,n V(erLvch  TIS_V6Lt2Lnc( ,eaeor D aaA) TraLaOe 2ntrea  i )LFpa cNrhend uU_2R (Oh VIe,)AdUAe,),testoTX1r otnV tucmatT  n,rr,lTOTiccrEtgo, cs)hUu");
                        // The literals at index 1 and index 2 reappear word for word as sql2 and
                        // sql3 in versions 16 and 18.
                        sql[1] = AppUtils.unscramble("CEQNITSt_andnesictTUENIuion _(a)UI Tecisu,nNXEscxrdREOsuoru Xd tAFtucDrpESe _  o_  teIt");
                        sql[2] = AppUtils.unscramble("CEE ESsidnesiADNIttesttT  sd r( FT_ouRI ip)Oe dT_eXnEurrN_uISxX");
                        return sql;
                    }
                })
        .addVersion(new TableSchema.SchemaVersion(16) {
            @Override
            public String[] getCreateSqls() {
                // sql2 and sql3 repeat version 13's second and third literals exactly; only sql[0]
                // below gets a literal new to this version.
                String sql2 = AppUtils.unscramble("CEQNITSt_andnesictTUENIuion _(a)UI Tecisu,nNXEscxrdREOsuoru Xd tAFtucDrpESe _  o_  teIt");
                String sql3 = AppUtils.unscramble("CEE ESsidnesiADNIttesttT  sd r( FT_ouRI ip)Oe dT_eXnEurrN_uISxX");
                String[] sql = new String[3];
                // Placed in slot 0 so the new literal leads the array, followed by the two
                // carried-over strings, which keeps the same three-slot layout as version 13.
                sql[0] = AppUtils.unscramble("CEL ESesir(NUanr(NUtIeiar,se _ gv gcmc3mIeF nrir(DLLlansc1 UUEAFXsttc6  th)Nyt V(bn,tn,desa(utDTvaVrE f_tVr)LL IIpra)Loc L ,r2 rieleth,nE,o 3ALw_r2A)BTu(aTcaTprc gneI r gLta)NoiaELESuhN 2 naIirt )r c2UcaDRNrVLaLg3eInVeUc od4A dOre tt,2AdUo0T 1Vn)mrtiacF  uetariThTrOh  cuN ,oah(_ e lTcuFOkeT30ei oc ,,j_i");
                sql[1] = sql2;
                sql[2] = sql3;
                return sql;
            }

            @Override
            public String[] getUpgradeSqls(TableSchema.SchemaVersion oldVersion) {
                // The oldVersion argument is never read; the same one-string result is returned
                // whatever version the caller passes.
                String sql1 = AppUtils.unscramble("A EesDLfwoiar4F LAuuDMlcdc0ENE t  a_h)LTsrU_s(ALpAlt1TB oVDTCu2RO UerLcLn_U roaN");
                return new String[]{sql1};
            }
        })
        // V18
                .addVersion(new TableSchema.SchemaVersion(18) {
                    @Override
                    public String[] getCreateSqls() {
                        String sql2 = AppUtils.unscramble("CEQNITSt_andnesictTUENIuion _(a)UI Tecisu,nNXEscxrdREOsuoru Xd tAFtucDrpESe _  o_  teIt");
                        String sql3 = AppUtils.unscramble("CEE ESsidnesiADNIttesttT  sd r( FT_ouRI ip)Oe dT_eXnEurrN_uISxX");
                        // sql1 is a literal new to version 18 and goes first in the returned
                        // array, ahead of the two strings shared with versions 13 and 16.
                        String sql1 = AppUtils.unscramble("CEL ESesir(NUanr(NUtIeiar,se _ gv gcmc3mIeF nrir(DLLp_ gfwoiar4F )  TTrrVrOLoa3T, rkh) eieelt  a, rU odh)ULameoatV( LLTFIp(c)Luh Ln r2I,ieieth tE,_V3A,en cdh)TEEX_d1NtrNenairm,nsrt 0acEUteo_aELBSuh  )y,(nnreV)gic2Ni,ucAAOta a c jtrrnT Fdrn0UNe VL tII(Dt tlrN  c VgaaAa l1Tu,p3noLrI Aa2c uce2 cgde ssOoeuUTtv_tbiDt2Rttecuc6,TIa");
                        return new String[]{sql1, sql2, sql3};
                    }

                    @Override
                    public String[] getUpgradeSqls(TableSchema.SchemaVersion oldVersion) {
                        // Identical to the literal that version 16's getUpgradeSqls returns, so
                        // version 18's upgrade lists that string again, in second place after the
                        // new sql1; oldVersion is again ignored.
                        String sql2 = AppUtils.unscramble("A EesDLfwoiar4F LAuuDMlcdc0ENE t  a_h)LTsrU_s(ALpAlt1TB oVDTCu2RO UerLcLn_U roaN");
                        String sql1 = AppUtils.unscramble("A EesDLueeeTBpe Nt eTurOdmrLtCanR_UtLrMI Dtu_siAAE pg ");
                        return new String[]{sql1, sql2};
                    }
                })
        ;
    }

    /**
     * second表
     */
    private static TableSchema createSecondTable() {
        // Uses the same literal as getSecondTableName and registers a single version, 13, whose
        // getUpgradeSqls returns null.
        return new TableSchema(AppUtils.unscramble("s_ueretmpa"))
                .addVersion(new TableSchema.SchemaVersion(13) {
                    @Override
                    public String[] getUpgradeSqls(TableSchema.SchemaVersion oldVersion) {
                        return null;
                    }

                    @Override
                    public String[] getCreateSqls() {
                        // Declaration order has no effect; the array expression below returns sql1
                        // first and sql3 last, so the long literal in sql1 leads the list.
                        String sql3 = AppUtils.unscramble("CEE ESmipdnealle_,)  TT__ior(_mfyAX tl_ ti,leNOetx_dbtIXvnpfrENa veTSemaIdegIsm aDuFgeyaRap");
                        String sql2 = AppUtils.unscramble("CEE ESmi utiADNIe_oemEXT dn_)N aerRITde Xna _pFxTiIstS dO(");
                        String sql1 = AppUtils.unscramble("CEL ESea h6TLMKnVa) ,aVa) ,ee le dgt,nt,bte o ,omT nc3cgTeIexiEr_ gjmIee_ gee ,se  h0 n_ gETieeeDL tnonrA0dcmeeDL mIeF ABNIueVrNLAYeh Ur rNLpgen,_ euem_tiuXneXmr2nEmn,nTeit ot rIr_r Irna4_eIrU _IrUu__I Lu__IrUateE0 IXp(c  YacNLohO nltaagteenneaeT roXageXtI,dgbg,rX ,a1emtF,mtF,tdgUpsdeTlnD)ATsi(NRm(Nt(N ,ginortrcntiaftttTte_rfesTto(id 0oe eeD,u E, AEF d)R 3 rTIevI egduEa irner mtviirvnLt poe og0tLETa Erc3tvlrgITce,tecenlxbc)oAdAieaoAeTOtO,OaL lI E (,smnetnct ndttt_U rI2ctrce VTon, g,e aFmlRrUr2rern)eemTregme Tm rInrh ieVDTTFT1Le ngoebiEuSaymd,ni0n TfT En  e  av P, e a,eE_ttge2 areUtf ie,");
                        return new String[]{sql1, sql2, sql3};
                    }
                })
        ;
    }

    /**
     * team表
     */
    private static TableSchema createTeamTable() {
        // Registers versions 1, 3, 4, 8 and 9. The numbers are increasing but not consecutive, and
        // each later version's getCreateSqls repeats the shared strings instead of listing only
        // what changed.
        return new TableSchema(AppUtils.unscramble("team"))
                .addVersion(new TableSchema.SchemaVersion(1) {
                    @Override
                    public String[] getUpgradeSqls(TableSchema.SchemaVersion oldVersion) {
                        // Version 1 supplies no upgrade strings; null is returned rather than an
                        // empty array.
                        return null;
                    }

                    @Override
                    public String[] getCreateSqls() {
                        // This sql2 literal is the same in all five team versions, and it is
                        // always returned in second position.
                        String sql2 = AppUtils.unscramble("CEE ESmi edTXOSann(A  t_ )NTeemIXit IdRNxD_EdFiaI oT");
                        String sql1 = AppUtils.unscramble("CEL ESmVa)  AEaar N tar N  gl gv_,e te e gidT ueEd h2o ,eIeABNIe rNLMYeh)Ur aNLpeen,d eutm_t uXnmXmr3nEi r IXar6UR r2Lac)LI,I ltogmI,c,cTea TmtE Si(NYm( o( e einnrtrentirf nTOthLKcTr2trea,ettTnn)XgT aT,3c3yelr,e eVctRT1IaeTeacbrnaggT nLOvgnn (aFOVrtIrace( Vl o )cOnIoTd,reiPUe,RtT fth,,EEnANg ");
                        return new String[]{sql1, sql2};
                    }
                })
                .addVersion(new TableSchema.SchemaVersion(3) {
                    @Override
                    public String[] getCreateSqls() {
                        // sql3 first appears at version 3, growing the creation list from two
                        // strings to three; versions 4, 8 and 9 repeat it unchanged in third
                        // position.
                        String sql3 = AppUtils.unscramble("CEE ESmipdnmiamftRII  vtn vfelpT Xeditl,_eNOt_x(gaEFTyo_rATa l,X_eb aagIeylmSe_NDed)a");
                        String sql2 = AppUtils.unscramble("CEE ESmi edTXOSann(A  t_ )NTeemIXit IdRNxD_EdFiaI oT");
                        String sql1 = AppUtils.unscramble("CEL ESmVa)  AEaar N tar N  gl gv_,e te e gidT ueEd h2o ,eIexiEceee _ gmrgeRTI  ic6NR nr3T,oc2 tn,lelatcIrbIrr ac  Vr g aeeoTamgodeefn)ANS(hNLYmhNLraO,tetagenertnenmTn(nXtgeTe rmtmae Ota PYV)cV)Lee,lrnentXnXa)Tmrs i,e,lrEI OMe2rhUIIin meco,cfi, _eIbtBTrL OaNenfom,Ttri ntje Te1K( L dutunaT ri EXT LTvI,oT,n,n_F(cre _,egtnAra3rgncno IeetittT,ptmXIRr te g3rUeIUEg n,dtEaye(");
                        return new String[]{sql1, sql2, sql3};
                    }

                    @Override
                    public String[] getUpgradeSqls(TableSchema.SchemaVersion oldVersion) {
                        // Four upgrade strings, declared in reverse but returned as sql1 through
                        // sql4, so sql1 comes first in the array; oldVersion is not consulted.
                        String sql4 = AppUtils.unscramble("A Em eatLAeDr eTaelgBA_eLmIRmr nDEgfTtb ");
                        String sql3 = AppUtils.unscramble("A Em _ gEL odeRtDoeAAmr iteeTnBnjDITaL");
                        String sql2 = AppUtils.unscramble("A Em tmtLAeDe eTarigBA_eLcIRer nDEetTta ");
                        String sql1 = AppUtils.unscramble("A Em n LAeDsERteoT xTBDXaiLnATE eTt");
                        return new String[]{sql1, sql2, sql3, sql4};
                    }
                })
                .addVersion(new TableSchema.SchemaVersion(4) {
                    @Override
                    public String[] getCreateSqls() {
                        String sql2 = AppUtils.unscramble("CEE ESmi edTXOSann(A  t_ )NTeemIXit IdRNxD_EdFiaI oT");
                        String sql3 = AppUtils.unscramble("CEE ESmipdnmiamftRII  vtn vfelpT Xeditl,_eNOt_x(gaEFTyo_rATa l,X_eb aagIeylmSe_NDed)a");
                        // Only sql1 changes in version 4; sql2 and sql3 are the same literals used
                        // since version 3.
                        String sql1 = AppUtils.unscramble("CEL ESmVa)  AEaar N tar N  gl gv_,e te e gidT ueEd h2o ,tnrtoXetIeoonrmfIetvEinrTEOSaa(OLR, aNLeV(OLeevt fIrngetencTonTec)fXet sEamejdem_n,eTteEBT drTRKe(Tc 3 yeeei ,I,_erEnt a3it ,i,_ti ,rtxrbg FT 6L V2Lr2Lnerlg mI  nTn(gmgnce,e ares) IrNMm)rhUtIltnbrec,anaeTi teg ITXcU 3a)pldcrtXmVcgetrggs Ae YOr, autu rTxe_b_tNhY arat,nri gerR(IUTeotXTnn ,tno,eomeneAN,nmeImXih,n  TPtrEe N,TecaIrelIecrn1Ig,ei");
                        return new String[]{sql1, sql2, sql3};
                    }

                    @Override
                    public String[] getUpgradeSqls(TableSchema.SchemaVersion oldVersion) {
                        // Version 4 lists two upgrade strings, returned with sql1 first.
                        String sql2 = AppUtils.unscramble("A Em  gEL itT DILtbeBtRArDAenTase");
                        String sql1 = AppUtils.unscramble("A Em srTTtD_ TLAeEA rLetEDTaXx BeeRv");
                        return new String[]{sql1, sql2};
                    }
                })
                .addVersion(new TableSchema.SchemaVersion(8) {
                    @Override
                    public String[] getCreateSqls() {
                        String sql2 = AppUtils.unscramble("CEE ESmi edTXOSann(A  t_ )NTeemIXit IdRNxD_EdFiaI oT");
                        String sql3 = AppUtils.unscramble("CEE ESmipdnmiamftRII  vtn vfelpT Xeditl,_eNOt_x(gaEFTyo_rATa l,X_eb aagIeylmSe_NDed)a");
                        // New first creation string for version 8; the other two are carried over
                        // from version 4 unchanged.
                        String sql1 = AppUtils.unscramble("CEL ESmVa)  AEaar N tar N  gl gv_,e te e gidT ueEd h2o ,tnrtoXetIeoonrmfIexrT  giVa2bvmIeF n_ gETuefdt U,au_ gETEAFXtdh UIKmc2 crh)Uyt Iriggon,rn,oEneTia(cTi ee c_n,_I,eggteTseoc0etegA,teeA,to eA eoeeA)TNS(cNLYnhNLoaO,netaaenebtneamTnrnXagnEt  dgb ,eXI,a1__tE mtF togLpsdrLTIT 1L  3L 3LIveft mt  o e3imes,mre lrvbe 4n Did 0iIEutnFAOerNYrTa2trel,gttTnm)EIxrtneaeEtr,o vnL_nT_IUBIrP )eNeldceeXtrfgiejenstn nTI _Dtt0TaRV,(e,nrrn  tTett  )eiDnFmD (ROcelIenctnge_riUea o i,rL tu,TTmeni0pre TUpIIXeirieoem eT raemcrdca(e_,erdm M,c,_(eErm ,rR c e6raLO,h VUnrud i0Vga");
                        return new String[]{sql1, sql2, sql3};
                    }

                    @Override
                    public String[] getUpgradeSqls(TableSchema.SchemaVersion oldVersion) {
                        // Version 8 has the longest upgrade list in this table. Its five strings
                        // are returned in the order sql1, sql2, sql3, sql4, sql5, even though they
                        // are declared from sql5 down.
                        String sql5 = AppUtils.unscramble("A Em tsmIeF R AduotDTTeucdgUEaameLBDorL t AenL_0_T pDeAtE");
                        String sql4 = AppUtils.unscramble("A Em tnonrA0TtDafegFLB doID LDt EEa_tL eeTudRiUpTmAe_ Ae");
                        String sql3 = AppUtils.unscramble("A Em tdt ULAeDe eATLAiID BDmgT nnLt_ETo0iFvRreE ea");
                        String sql2 = AppUtils.unscramble("A Em n_ gETEL eteeALBAioeURe_d 0tvnL irTbDaIAtDT DmFe");
                        String sql1 = AppUtils.unscramble("A Em  h0TBaia(LLAnrEtcaR r)D1 ce4Vo2ADT");
                        return new String[]{sql1, sql2, sql3, sql4, sql5};
                    }
                })
                .addVersion(new TableSchema.SchemaVersion(9) {
                    @Override
                    public String[] getCreateSqls() {
                        String sql2 = AppUtils.unscramble("CEE ESmi edTXOSann(A  t_ )NTeemIXit IdRNxD_EdFiaI oT");
                        String sql3 = AppUtils.unscramble("CEE ESmipdnmiamftRII  vtn vfelpT Xeditl,_eNOt_x(gaEFTyo_rATa l,X_eb aagIeylmSe_NDed)a");
                        // Version 9 again replaces only sql1, and its upgrade list below holds a
                        // single string.
                        String sql1 = AppUtils.unscramble("CEL ESmVa)  AEaar N tar N  gl gv_,e te e gidT ueEd h2o ,tnrtoXetIeoonrmfIexrT  giVa2bvmIeF n_ gETuefdt U,au_ gETaunrA0TEOSaa(OLR, aNLeV(OLeevt fIrngetencTonTec)fXet sEamejdem_n,s bn, r)i_n Limn LptmnDTpcmn LlegF)TFI(c LYnc)LohN,n naaguebn eaeXnrcEageTt ,mgbgreXsra1eetE,etF,_ogAusdeUlID ATtrNRYrOcr)tel,g,nmtrXc,a,Tg,nrniIe ert c,teUiIAdoeLtme meTBXd6Im3,c Ieln meunTrnie _r eevic(n Tor _r or,tL  rPeTrTtelor,, agIiin,tetr_g e0eF_t  AT1 (aU,ic_omVTec   ,niDd  0e0EI M2aprIInmtntete4retEo_ReU 2Iert xglT0ADItt ThLd,ni,tE vie   3 t(TreeaIUN tE eot eKrtmaonAVei_ddie3_UNte0ErgDyIheFereeU h ");
                        return new String[]{sql1, sql2, sql3};
                    }

                    @Override
                    public String[] getUpgradeSqls(TableSchema.SchemaVersion oldVersion) {
                        // One upgrade string; like every non-null getUpgradeSqls in this file, it
                        // returns the same strings regardless of oldVersion.
                        String sql1 = AppUtils.unscramble("A Em mIeF R Al rUTLDueAEeltLADnTttEagTeBD_a L 0");
                        return new String[]{sql1};
                    }
                })
                ;
    }

    /**
     * tuers表
     */
    private static TableSchema createTuersTable() {
        // Registers versions 2, 7, 8, 12, 16 and 18, the most of any schema in this file. Every
        // version returns three creation strings, and sql2 and sql3 are identical across all six.
        return new TableSchema(AppUtils.unscramble("tuers"))
                .addVersion(new TableSchema.SchemaVersion(2) {
                    @Override
                    public String[] getUpgradeSqls(TableSchema.SchemaVersion oldVersion) {
                        // Version 2 returns null for its upgrade strings.
                        return null;
                    }

                    @Override
                    public String[] getCreateSqls() {
                        String sql3 = AppUtils.unscramble("CEE ESede r)  TTrioeRNNS_dudD unsAFtxtX  EX_Ts(IiiOIttIn");
                        // sql2 and sql3 keep these exact literals in every later version of this
                        // table; only sql1 is replaced from version to version.
                        String sql2 = AppUtils.unscramble("CEQNITSutcte r,oRU   Sra_ sduAUXEtdno(cEE Tiit )IOeuucNN_di XceTInnFxI_toEatDsn ");
                        String sql1 = AppUtils.unscramble("CEL ESedc1OLctc3OLynrcr(  gjtIeEAFXttr6  nh)Ntt Vrbn,_n  IIsV(Nca2Uee 3tentRE rhNarN ga)tieTOuaU  pnaIir  r,r,i, gNiTa ce TauLhoT VesA)T2) Im(,B(e TriSokL");
                        return new String[]{sql1, sql2, sql3};
                    }
                })
                .addVersion(new TableSchema.SchemaVersion(7) {
                    @Override
                    public String[] getCreateSqls() {
                        String sql3 = AppUtils.unscramble("CEE ESede r)  TTrioeRNNS_dudD unsAFtxtX  EX_Ts(IiiOIttIn");
                        String sql2 = AppUtils.unscramble("CEQNITSutcte r,oRU   Sra_ sduAUXEtdno(cEE Tiit )IOeuucNN_di XceTInnFxI_toEatDsn ");
                        String sql1 = AppUtils.unscramble("CEL ESedc1OLctc3OLynrcr(  gjtIeaIeABNIuih)Na a Upena3it it  r IXsV( ca2Nee rtennvtE S(aTohTt,c,e_gdRF aNu(,ghsoenT  UV taneiAt6nLibmeOr  V,lT )ki)tr2rTr)gL TN ,,Irr rEI");
                        return new String[]{sql1, sql2, sql3};
                    }

                    @Override
                    public String[] getUpgradeSqls(TableSchema.SchemaVersion oldVersion) {
                        // Version 7's upgrade is one string, independent of oldVersion.
                        String sql1 = AppUtils.unscramble("A EeDUaIEf R  OvN lEtDN d1BA EuA ieTCTLrGLlTdstauMRL");
                        return new String[]{sql1};
                    }
                })
                .addVersion(new TableSchema.SchemaVersion(8) {
                    @Override
                    public String[] getCreateSqls() {
                        String sql3 = AppUtils.unscramble("CEE ESede r)  TTrioeRNNS_dudD unsAFtxtX  EX_Ts(IiiOIttIn");
                        String sql2 = AppUtils.unscramble("CEQNITSutcte r,oRU   Sra_ sduAUXEtdno(cEE Tiit )IOeuucNN_di XceTInnFxI_toEatDsn ");
                        String sql1 = AppUtils.unscramble("CEL ESedc1OLctc3OLynrcr(  gjtIeaIeu h0  gETEAFXttr6  nh)Ntt Vrbn,_n,dgsa(,IrURBOT(h LuaN,Inc)I mgiroa)nD0TTuV),V2Lek3so vem1t ) S NcrUgairt creA IaNa eaeenVmFEs(  ititceTrU ,trttIar el4ArT2 u oh,LT  Npe ,ee n(ai2ir");
                        return new String[]{sql1, sql2, sql3};
                    }

                    @Override
                    public String[] getUpgradeSqls(TableSchema.SchemaVersion oldVersion) {
                        // Two upgrade strings for version 8, returned as sql1 then sql2 although
                        // they are declared in the opposite order.
                        String sql2 = AppUtils.unscramble("A EeDUunrA0TtALteE AsCmgUEuO DTrNeL eL IRMT LF B tD");
                        String sql1 = AppUtils.unscramble("A EeDUu h0TBs Noc2RtD V(EuOtrT caACaLL1rrA)ms4 ML");
                        return new String[]{sql1, sql2};
                    }
                })
                // V12
                .addVersion(new TableSchema.SchemaVersion(12) {
                    @Override
                    public String[] getCreateSqls() {
                        String sql3 = AppUtils.unscramble("CEE ESede r)  TTrioeRNNS_dudD unsAFtxtX  EX_Ts(IiiOIttIn");
                        String sql2 = AppUtils.unscramble("CEQNITSutcte r,oRU   Sra_ sduAUXEtdno(cEE Tiit )IOeuucNN_di XceTInnFxI_toEatDsn ");
                        String sql1 = AppUtils.unscramble("CEL ESedc1OLctc3OLynrcr(  gjtIeaIeu h0  gETiocar UUEAFXttr6  nh)Ntt Vrbn,_n,dgsa(,IrU rdh)LL IIsV(Nca2Uee 3tentvtcr2teLvccD A S(aToaTp,c,eig  c)tAi 3TTOuhU   naIirem4e0a(NBTaLrLg2r nVuF_2)T ,(Ih  tm VANru,aoirDrRra iea,E Net, FiNsotErmeLVen))i 1 nk Tiral");
                        return new String[]{sql1, sql2, sql3};
                    }

                    @Override
                    public String[] getUpgradeSqls(TableSchema.SchemaVersion oldVersion) {
                        // Single upgrade string for version 12.
                        String sql1 = AppUtils.unscramble("A EeDUnrir(DLLR  Oi_ a TLBrLichENTsMoa)UL tcAEDa3LAcFtvUCru2 ATNV d");
                        return new String[]{sql1};
                    }
                })
        // V16
                .addVersion(new TableSchema.SchemaVersion(16) {
                    @Override
                    public String[] getCreateSqls() {
                        String sql3 = AppUtils.unscramble("CEE ESede r)  TTrioeRNNS_dudD unsAFtxtX  EX_Ts(IiiOIttIn");
                        String sql2 = AppUtils.unscramble("CEQNITSutcte r,oRU   Sra_ sduAUXEtdno(cEE Tiit )IOeuucNN_di XceTInnFxI_toEatDsn ");
                        String sql1 = AppUtils.unscramble("CEL ESedc1OLctc3OLynrcr(  gjtIeaIeu h0  gETiocar UUfwoiar4F )  TTrVrNLoa(T, ekh)seieglt ma4teF0icr3FNoatV( LLTFIsa6Ncr)Ue,V3tr_tvesr2erLvihD lcsaDNAISta ua p cbeir cc,tUt 2Tlnc)UA ((,VNIi2tm ram  d)LcrERNu)a2t io,,(n,VAo AT hnNg,ndVIna,dUE  La,irDaLhLtU rnoA(uTihn 1r 2r nt__Or uLBtncEe)1 eXe0gT_E I a");
                        return new String[]{sql1, sql2, sql3};
                    }

                    @Override
                    public String[] getUpgradeSqls(TableSchema.SchemaVersion oldVersion) {
                        // Version 16's single upgrade string; the same literal is listed again in
                        // version 18's upgrade array.
                        String sql1 = AppUtils.unscramble("A EeDUo_udr()ANTBs Noosh2FURtD a_c4LL Clna  AAli1TLLcrLrwaLO UM0uV EtcDTfE");
                        return new String[]{sql1};
                    }
                })
                // V18
                .addVersion(new TableSchema.SchemaVersion(18) {
                    @Override
                    public String[] getCreateSqls() {
                        String sql3 = AppUtils.unscramble("CEE ESede r)  TTrioeRNNS_dudD unsAFtxtX  EX_Ts(IiiOIttIn");
                        String sql2 = AppUtils.unscramble("CEQNITSutcte r,oRU   Sra_ sduAUXEtdno(cEE Tiit )IOeuucNN_di XceTInnFxI_toEatDsn ");
                        String sql1 = AppUtils.unscramble("CEL ESedc1OLctc3OLynrcr(  gjtIeaIeu h0  gETiocar UUueee oc_Va2ETLTEOSs a UcVrNLegic2teomevn,oc2utD vaV(E  _Irlodc0FNEBT thN,naT tnh,n erdrmr,nF,r 3ALtnfaih)LR XrrTar teV)tnti a4IAniaLpm,c 1UAFta u2,,asigtt1eL_hTag_a LIu( (pkb,,gae0dDden(UNiNh aenc) cFiwr)I6aI3iem 2tuDAr) r ttLlAToe_VUNt )U (coT ir)rVre   rs s4I,NtlL( r i");
                        return new String[]{sql1, sql2, sql3};
                    }

                    @Override
                    public String[] getUpgradeSqls(TableSchema.SchemaVersion oldVersion) {
                        // Same literal as version 16's upgrade, placed second after the new sql1,
                        // so version 18's array holds two strings with the repeated one last.
                        String sql2 = AppUtils.unscramble("A EeDUo_udr()ANTBs Noosh2FURtD a_c4LL Clna  AAli1TLLcrLrwaLO UM0uV EtcDTfE");
                        String sql1 = AppUtils.unscramble("A EeDUp_ gELrC eIrAsOdmeBANiLtLtT aeDe tutuMnT R");
                        return new String[]{sql1, sql2};
                    }
                })
                ;
    }

    /**
     * uifon表
     */
    private static TableSchema createUifonTable() {
        // Registers only versions 6 and 17. Version 17 replaces the first creation string and
        // keeps sql2 unchanged.
        return new TableSchema(AppUtils.unscramble("uifon"))
                .addVersion(new TableSchema.SchemaVersion(6) {
                    @Override
                    public String[] getUpgradeSqls(TableSchema.SchemaVersion oldVersion) {
                        // No upgrade strings for the first version; null is returned.
                        return null;
                    }

                    @Override
                    public String[] getCreateSqls() {
                        String sql2 = AppUtils.unscramble("CEE ESfc_tee oo teTXOSnopiduata)IFIonenicpmNTuut (uR TcmnniIido,AXuneNtfE_x adati  _uDc");
                        String sql1 = AppUtils.unscramble("CEL ESfc h2I NUnVa) ,nc2DLLiar)AN et U,ir(DLLiVa)AN lr(DLLxc1 UUue  U)  TTour3ME  a(OL a)ULnh6ULnnDTma6FNba(E m a T,a(DT,tLE TIXioc YTac LV(FU (EUdgAec)T r6L,V3ALr2ALtNLAFSaaPYLrNihE,r  rr0V Uh1TbhF aELiDRE n(K,rUrAs2T Fl4LcFor V) eTBuVAL3c6 5,eaEr L2U0NOE tReN5gFI A UceFa0IrNT cg UreNLGNamoNL ,LU A(OaaE ihmn Tera4A  LDrO2Lhp)Vtdhh  UcaREeD)TrF");
                        return new String[]{sql1, sql2};
                    }
                })
                .addVersion(new TableSchema.SchemaVersion(17) {
                    @Override
                    public String[] getCreateSqls() {
                        // Same literal as version 6's sql2, kept in second position.
                        String sql2 = AppUtils.unscramble("CEE ESfc_tee oo teTXOSnopiduata)IFIonenicpmNTuut (uR TcmnniIido,AXuneNtfE_x adati  _uDc");
                        String sql1 = AppUtils.unscramble("CEL ESfc h2I NUnVa) ,nc2DLLiar)AN et U,ir(DLLiVa)AN lr(DLLxc1 UUce  U,amNF ABNIicVrPYOLeh Ucr5FNsr2E g eA  a T,hh LLic2AU a4ALemGLutOA)TFSonaRENmrO a6U,V5ULrrTahENrcD oa)T h)T iD tLUE X(a)KLa2Lh U 6Tng V4 t(UmhELrDNtN0iDRI u3Y (LaAg(UIFl)LrFbr aE,LTeLATtM ci(LaLee6 1LaN( e GT rR N)nFnmAaU3eFtpEOo 3V LEr ,F0ad0nANE DF6VrO T T ecEULeu,r,Ue2Aarha r aDbVToL   UETrEdF0(L,ccTT");
                        return new String[]{sql1, sql2};
                    }

                    @Override
                    public String[] getUpgradeSqls(TableSchema.SchemaVersion oldVersion) {
                        // Version 17 upgrades with a single string, whatever oldVersion is.
                        String sql1 = AppUtils.unscramble("A EfDUrtLDLTBn Nt E TiCcm 0LA eAR eNLoaF MUDOuGLAEOiTe");
                        return new String[]{sql1};
                    }
                })
                ;
    }

    /**
     * fdreni表
     */
    private static TableSchema createFdreniTable() {
        // Two versions, 5 and 11, each returning two creation strings; the second literal is the
        // same in both.
        return new TableSchema(AppUtils.unscramble("fdreni"))
                .addVersion(new TableSchema.SchemaVersion(5) {
                    @Override
                    public String[] getUpgradeSqls(TableSchema.SchemaVersion oldVersion) {
                        return null;
                    }

                    @Override
                    public String[] getCreateSqls() {
                        String sql2 = AppUtils.unscramble("CEE ESecte nc)  TTnonnduAX faifaRDXinocTNr_itFdxoI_rI eOdN SEnIu(c");
                        String sql1 = AppUtils.unscramble("CEL ESectc3RY N  gbge ct,ar(  ,Va)eioue )  TTnoa(IKT,Irlts eic2tga(ctndmgTFIiuh   lefguelh,o 3a peEEXd 2RUg nrrV)nc eaoA (rMOna,gaix,LtAOarYa esbrt RSnAfInreeiIcEeoahgTrNea ,N), 2naestVrr trP3fLLBLL mI");
                        return new String[]{sql1, sql2};
                    }
                })
                .addVersion(new TableSchema.SchemaVersion(11) {
                    @Override
                    public String[] getCreateSqls() {
                        // Identical to version 5's sql2; only sql1 below differs between the two
                        // versions.
                        String sql2 = AppUtils.unscramble("CEE ESecte nc)  TTnonnduAX faifaRDXinocTNr_itFdxoI_rI eOdN SEnIu(c");
                        String sql1 = AppUtils.unscramble("CEL ESectc3RY N  gbge ct,ar(  ,Va)eioue  v h5EAFXf(nh)AYUlt  eun  a,Lec2ae,tLsec6T  rca2RO,nensIaa2sxrcm igra)BTiurMTarIogs3oa,tperrRITo(KLetelrnhtgox2E VIL,rehg3LmVAI  gae) etaTdPI,V  ,)nEfrtneO lc eS  (rrgr(NbnfraiaairdNe ");
                        return new String[]{sql1, sql2};
                    }

                    @Override
                    public String[] getUpgradeSqls(TableSchema.SchemaVersion oldVersion) {
                        // Single upgrade string for version 11, returned without reading
                        // oldVersion.
                        String sql1 = AppUtils.unscramble("A LiAO eVa6EBeDMva(LAnCe 2Rf rc  Le5EUr DhrrTx T)dsrN");
                        return new String[]{sql1};
                    }
                })
                ;
    }

    /**
     * utre_gsa表
     */
    private static TableSchema createUtreGsaTable() {
        // One version, 5, with two creation strings and null for upgrades, since this schema
        // registers no later step.
        return new TableSchema(AppUtils.unscramble("utre_gsa"))
                .addVersion(new TableSchema.SchemaVersion(5) {
                    @Override
                    public String[] getUpgradeSqls(TableSchema.SchemaVersion oldVersion) {
                        return null;
                    }

                    @Override
                    public String[] getCreateSqls() {
                        String sql2 = AppUtils.unscramble("CEE ESr_unoegoRII  tcin_c)NNS_oesaEXXen at Tax(TTg uFauAud ccsn_IOttDr");
                        String sql1 = AppUtils.unscramble("CEL ESr(uar AETLtt,ct,amnptLRTI  tcV(R O, eaectodmg FIecr2RN nbnre i)BTsohI mg   aoAXa P elrLeAOgaKuktuESnMLIi NtYrenu)egEcI,TNe_ TU eY3geat");
                        return new String[]{sql1, sql2};
                    }
                })
                ;
    }

    /**
     * rootb表
     */
    private static TableSchema createRootbTable() {
        // One version, 10, with two creation strings and a null upgrade list.
        return new TableSchema(AppUtils.unscramble("rootb"))
                .addVersion(new TableSchema.SchemaVersion(10) {
                    @Override
                    public String[] getUpgradeSqls(TableSchema.SchemaVersion oldVersion) {
                        return null;
                    }

                    @Override
                    public String[] getCreateSqls() {
                        // Declared before sql1 but returned second, because the array expression
                        // below fixes the order.
                        String sql2 = AppUtils.unscramble("CEE ESoc_de to dTXOSboonn(ntA  rctxbuiIN u_rc)DIaiobNTto,ItdtFna booc_Eo RXiT");
                        String sql1 = AppUtils.unscramble("CEL ESoc h2I NUnVa)AN  h5ETLtar)AN teGA0diOEToVa)ANRTI  (nc)AYNar3FUcr2FNiV(DT,eLE ae Ltr3FUAETrca3RO,a2L,a6U, 2FLaOUumD0 (ULAOourMTmrUiaDLr6 eNTeG,cDLBIaaYLcEo( o LmLtAd )FbrK  L) aU  NiETSVE  rnEt,Fh X( DcrLDLr o TA5 ULTRLUr TthLibNecpELh   a(FPtVt nc2U");
                        return new String[]{sql1, sql2};
                    }
                })
                ;
    }

    /**
     * sc_ecssro_csnyorsp表
     */
    private static TableSchema createScEcssroTable() {
        // One version, 14, the highest first version among the nine schemas; its getUpgradeSqls
        // returns null, like the first version of every schema in this file.
        return new TableSchema(AppUtils.unscramble("sc_ecssro_csnyorsp"))
                .addVersion(new TableSchema.SchemaVersion(14) {
                    @Override
                    public String[] getUpgradeSqls(TableSchema.SchemaVersion oldVersion) {
                        return null;
                    }

                    @Override
                    public String[] getCreateSqls() {
                        // Returned second, after sql1, following the same two-string layout as the
                        // other single-version schemas above.
                        String sql2 = AppUtils.unscramble("CEE EScso_i yrpsyTXOSnseyxnsce IXy_sdsssE Iccncr)DToe oATr_ckNpoeFr_I_o eNnsR( k_s");
                        String sql1 = AppUtils.unscramble("CEL EScso(Va)MKOLoaLDLRTI  cpsa(R T,_ E T Xyssr4RN lGT NTokhI leAAOnccANvFAI_ YLNESe U Er6n0srgBe FPUy)Yr_EOTu");
                        return new String[]{sql1, sql2};
                    }
                })
                ;
    }
}
