/*
 * Assembles the fixed set of nineteen TableSchema objects, each built by its own private factory
 * method and collected by getAllSchemas, while getVersion reports the top version number used
 * anywhere here. Every factory constructs a TableSchema from an unscrambled name, then calls
 * start() on each returned value in turn, passing one anonymous TableSchema.SchemaVersion subclass
 * per step. Each step's constructor argument is a version number, and its two overrides return
 * arrays of strings that AppUtils.unscramble produces each time the method runs. Within every
 * chain the version numbers rise. The earliest step's getAlterDefs returns null, or an empty array
 * in one chain, while every later step returns a non-empty array.
 */
package com.netease.nimlib.database;

import app.util3.AppUtils;
import com.netease.nimlib.database.wrapper.TableSchema;

/**
 * Has no fields and only static members, so nothing is shared between calls and no instance is
 * ever needed.
 */
public class SchemaRegistry {

    /**
     * Allocates a new array and calls every builder on each invocation, so each caller receives
     * its own array filled with TableSchema objects built by that call.
     */
    public static TableSchema[] getAllSchemas() {
        // Slot order follows this initializer, not the group numbers: indices 0 to 14 hold groups
        // 1 to 15, index 15 holds group 17, index 16 holds group 16, and indices 17 and 18 hold
        // groups 18 and 19. The array is also not sorted by first version; for example, group 7
        // starts at version 12 yet precedes group 8, which starts at 8. Anything that reads by
        // index depends on this exact order.
        return new TableSchema[]{
                buildSchemaGroup1(),
                buildSchemaGroup2(),
                buildSchemaGroup3(),
                buildSchemaGroup4(),
                buildSchemaGroup5(),
                buildSchemaGroup6(),
                buildSchemaGroup7(),
                buildSchemaGroup8(),
                buildSchemaGroup9(),
                buildSchemaGroup10(),
                buildSchemaGroup11(),
                buildSchemaGroup12(),
                buildSchemaGroup13(),
                buildSchemaGroup14(),
                buildSchemaGroup15(),

                buildSchemaGroup17(),
                buildSchemaGroup16(),
                buildSchemaGroup18(),
                buildSchemaGroup19()
        };
    }

    /**
     * Builds the longest chain in the file, with sixteen steps at versions 1, 5, 9, 10, 11, 12,
     * 14, 15, 18, 19, 20, 24, 26, 27, 29 and 31. Its last number equals the value getVersion
     * returns. Across the steps, the second and third getSchemaDefs strings are the same text at
     * every version, and the first string changes at most steps. A fourth string joins at version
     * 12 and two more at version 29.
     */
    private static TableSchema buildSchemaGroup1() {
        // The name string is unscrambled once per builder call and passed to the constructor,
        // whereas the step strings are unscrambled only when their methods are invoked.
        return new TableSchema(AppUtils.unscramble("mssoihtygr"))
                .start(new TableSchema.SchemaVersion(1) {
                    // As the lowest version in this chain, this step returns null rather than an
                    // array, so any reader of getAlterDefs must accept null for first steps. Group
                    // 3's first step is the one exception, returning an empty array instead.
                    @Override
                    public String[] getAlterDefs(TableSchema.SchemaVersion schemaVersion) {
                        return null;
                    }

                    // Three strings, the smallest list in this chain. The second and third are
                    // carried verbatim into every later step up to 31.
                    @Override
                    public String[] getSchemaDefs() {
                        return new String[]{
                                AppUtils.unscramble("CEL EShrsit AETRTir(NUsroir(NUfdc3OLen gtL ut,enrg gcnr(,tIet )  TTi(gnPYAC, a Lr  c2   a Usyt otIrcemeenVr seaTEBO tsIRKINV3 eL rTra2Nser aeitsn  5tn ETFSoee NuhTvghOohTsIi,nrep,a22,XAXsdIU rLdaNi) nesd,te1 aA yeYE2 d V tm  yt)gTNmrEcea,Npg ttacIeRd,3rinteatI MN)(eeruTaunmeIchgaV,ghE ,o rMLssgLgmiIO,stORt)Lor"),
                                AppUtils.unscramble("CEE EShridnhriADNIsodxsod IXg_nmyRX iuotEF u uNT_iTSi(OyumgTst Is )e"),
                                AppUtils.unscramble("CEE EShr_ipm iy ipiENFXmtdo_oh(ettAXT oey sdo TISsstsineDIynnryROitgs) ies se,I_tmssTog,mieNs ")
                        };
                    }
                })
                .start(new TableSchema.SchemaVersion(5) {
                    // Keeps the three-entry shape of version 1 but swaps in a longer first string;
                    // entries two and three match version 1 character for character.
                    @Override
                    public String[] getSchemaDefs() {
                        return new String[]{
                                AppUtils.unscramble("CEL EShrsit AETRTir(NUsroir(NUfdc3OLen gtL ut,enrg gcnr(,tIet ,otc1,a h0  h0par()nVa2EAFXmtedgIKOMua3T,en a Loa(T,ieemgted etn,ec1t raXm a4cVr)ha)la2 gh4T  sygeM C c)Lvga2Nmh Lon nsecgyena2uetTer2lr2sr  rca1AISsaeYI,hOeLcO rNsp,,Iiepr 5s,Tth t1V2oaoc)ET(IRNd2 ,rLV seontmeV the(e(a,c,r TonYNrrdT Nye Iet)g ao4cd8(Bg A N  rsig, r e)a(h TiPE VrUrrshnxxuVrOeEL32t tara0fNrV a taEcy)sa)trsrr0Ri)a2l4mdIo0iUiI,Ih p sVutRt c ,a0 a"),
                                AppUtils.unscramble("CEE EShridnhriADNIsodxsod IXg_nmyRX iuotEF u uNT_iTSi(OyumgTst Is )e"),
                                AppUtils.unscramble("CEE EShr_ipm iy ipiENFXmtdo_oh(ettAXT oey sdo TISsstsineDIynnryROitgs) ies se,I_tmssTog,mieNs ")
                        };
                    }

                    // The schemaVersion argument is never read in any override in this file, so
                    // the result depends only on which step object is asked.
                    @Override
                    public String[] getAlterDefs(TableSchema.SchemaVersion schemaVersion) {
                        // Five entries, unscrambled in the order written. The trailing comma after
                        // the last one is legal in a Java array initializer and adds no element,
                        // so the length stays five.
                        return new String[]{
                                AppUtils.unscramble("A EhrDotc1LAso ea(TLsDeh4BteV2  x0mraTm)yrARr Eitg"),
                                AppUtils.unscramble("A EhrDa h0TBgylxc2RmooV(EsAerTscaA aLD1irt)tl4  L"),
                                AppUtils.unscramble("A EhrDhc2TBgypa(E t r0AsuaRis0mD)ohsrALT VL "),
                                AppUtils.unscramble("A EhrDlVa4ELi a r)AgAoc8BtprLmDaTsa0oh ds2y (TyR"),
                                AppUtils.unscramble("A EhrDfar4R sAnr1TLt  (Es g0Aoi2mcagVToBhDycLi)"),
                        };
                    }
                })
                .start(new TableSchema.SchemaVersion(9) {
                    // The first string is replaced again, and the two shared strings are unchanged
                    // from version 5.
                    @Override
                    public String[] getSchemaDefs() {
                        return new String[]{
                                AppUtils.unscramble("CEL EShrsit AETRTir(NUsroir(NUfdc3OLen gtL ut,enrg gcnr(,tIet ,otc1,a h0  h0par()nVa2pp h0RTI  smeeR UE VrOLvLdh)NrVrNLspeinan tgsIrta5s2gtEexh2ota4sc0yVr,ic0uir1EBOTtsIPKIN 3 e  rT a2Nser teitmn  rtn TmV(lV(pr)oh8gr,tc4 NmydrYCuaNe,a ma inmsgc,eoc) aTercr)a, 0f(sV2AXigIA,hLdaOi) Iesdete1sarr cu(d4a)n) saMNaTn3,(se,r ehuce4ah a  aTS Yu g r,, Ieae 0raaoh(Te cr2htg , ha12 4)gediLUoetra2lhroO,LoIpt)Vca(EVTeVt,rER yt,x1I) y cF  aanonrgtlAt2ce oX2o2rM"),
                                AppUtils.unscramble("CEE EShridnhriADNIsodxsod IXg_nmyRX iuotEF u uNT_iTSi(OyumgTst Is )e"),
                                AppUtils.unscramble("CEE EShr_ipm iy ipiENFXmtdo_oh(ettAXT oey sdo TISsstsineDIynnryROitgs) ies se,I_tmssTog,mieNs ")
                        };
                    }

                    // A single entry, rebuilt by unscramble on every call rather than held in a
                    // field.
                    @Override
                    public String[] getAlterDefs(TableSchema.SchemaVersion schemaVersion) {
                        return new String[]{
                                AppUtils.unscramble("A EhrDhor()TmtDo a4Ag sV1EsAthTipaLsp0 iR 2uLrcByno")
                        };
                    }
                })
                .start(new TableSchema.SchemaVersion(10) {
                    // Version 10 follows 9 directly, and only the first string differs from
                    // version 9's list.
                    @Override
                    public String[] getSchemaDefs() {
                        return new String[]{
                                AppUtils.unscramble("CEL EShrsit AETRTir(NUsroir(NUfdc3OLen gtL ut,enrg gcnr(,tIet ,otc1,a h0  h0par()nVa2pp h0 cteRTI  smeeR UE VrOLvLdh)NrVrNLspeinan tgsIrta5s2gtEexh2ota4sc0yVr,ic0uir1fin)ANSie rYOEdaT d aO, ( syeesIdI e,ta  ,hr r xr,a2lc4fh)oa2o rBTs(II M 2Li 3Li2Uot te mtnhtta V0lcpa a8 1hc)eeEIodMIu3,nc a sno r,e 2nctac(h)  r V,ITXygY,)rVTrNemetpe)rTre2rdc(o4t gnAaN,Lai ge 1 e)1(aatrETgNh  )IteouX4)aosm sK amtsyrTlV2,lOPcrTgtaerhngau2 icarrneehrsV0(Rg,Va4me,aoF nuAoea mtcreNg,Cr(,"),
                                AppUtils.unscramble("CEE EShridnhriADNIsodxsod IXg_nmyRX iuotEF u uNT_iTSi(OyumgTst Is )e"),
                                AppUtils.unscramble("CEE EShr_ipm iy ipiENFXmtdo_oh(ettAXT oey sdo TISsstsineDIynnryROitgs) ies se,I_tmssTog,mieNs ")
                        };
                    }

                    // One entry. Calling this twice runs unscramble twice and yields two distinct
                    // arrays.
                    @Override
                    public String[] getAlterDefs(TableSchema.SchemaVersion schemaVersion) {
                        return new String[]{
                                AppUtils.unscramble("A EhrDmnt ULAso lIrLE tfegARgAie L tETy Tic0DDsFomBreTn")
                        };
                    }
                })
                .start(new TableSchema.SchemaVersion(11) {
                    // Same three-entry shape as version 10, with a new first string.
                    @Override
                    public String[] getSchemaDefs() {
                        return new String[]{
                                AppUtils.unscramble("CEL EShrsit AETRTir(NUsroir(NUfdc3OLen gtL ut,enrg gcnr(,tIet ,otc1,a h0  h0par()nVa2pp h0 cte sp h4ABNIsos eMYIEuc2  igVrOLmr2  oIre,sgiI,yt th2an,cTtVr)la(,Vr,oc0c r)hna4ongnmna)TFSimdrYUMdaO,d h , rTsyemsI   erea 2rhrxa xa)a2ya4fc4oa1r rporE XsaeRO,a eLa) a ,p,n dete 5ugTmr4t1s(la r,irfIatcTOmegKEVTvd2raUt tetpoct X 2V4cari1t(leo(AT(PAu)ecNhLnoegnVsae(ep0Vo0V,ti)TyRCrraoNegrstsaacu 8(rii6 e h T(iat,)E0r),u)tRgI nLs eaeh2 h2aEI ,Vecr rd erg33sr1eranIN tIthsVnLinogaN)eccti h  toNmmNaL2n  tl,e"),
                                AppUtils.unscramble("CEE EShridnhriADNIsodxsod IXg_nmyRX iuotEF u uNT_iTSi(OyumgTst Is )e"),
                                AppUtils.unscramble("CEE EShr_ipm iy ipiENFXmtdo_oh(ettAXT oey sdo TISsstsineDIynnryROitgs) ies se,I_tmssTog,mieNs ")
                        };
                    }

                    // The trailing comma leaves this array at length one.
                    @Override
                    public String[] getAlterDefs(TableSchema.SchemaVersion schemaVersion) {
                        return new String[]{
                                AppUtils.unscramble("A EhrDionc6ELi nm aLBsDporRsAaa)m t( aVTyrgpAioT4tsht"),
                        };
                    }
                })
                .start(new TableSchema.SchemaVersion(12) {
                    // Adds a fourth string, and the first three are textually identical to version
                    // 11's. The only new content at this version is therefore the added entry.
                    @Override
                    public String[] getSchemaDefs() {
                        return new String[]{
                                AppUtils.unscramble("CEL EShrsit AETRTir(NUsroir(NUfdc3OLen gtL ut,enrg gcnr(,tIet ,otc1,a h0  h0par()nVa2pp h0 cte sp h4ABNIsos eMYIEuc2  igVrOLmr2  oIre,sgiI,yt th2an,cTtVr)la(,Vr,oc0c r)hna4ongnmna)TFSimdrYUMdaO,d h , rTsyemsI   erea 2rhrxa xa)a2ya4fc4oa1r rporE XsaeRO,a eLa) a ,p,n dete 5ugTmr4t1s(la r,irfIatcTOmegKEVTvd2raUt tetpoct X 2V4cari1t(leo(AT(PAu)ecNhLnoegnVsae(ep0Vo0V,ti)TyRCrraoNegrstsaacu 8(rii6 e h T(iat,)E0r),u)tRgI nLs eaeh2 h2aEI ,Vecr rd erg33sr1eranIN tIthsVnLinogaN)eccti h  toNmmNaL2n  tl,e"),
                                AppUtils.unscramble("CEE EShridnhriADNIsodxsod IXg_nmyRX iuotEF u uNT_iTSi(OyumgTst Is )e"),
                                AppUtils.unscramble("CEE EShr_ipm iy ipiENFXmtdo_oh(ettAXT oey sdo TISsstsineDIynnryROitgs) ies se,I_tmssTog,mieNs "),
                                AppUtils.unscramble("CEE EShr_ipri stien,eENFXmtdo_txgr o t IIg_sdn osyrTNTosiei,p)XSyt_hsdI iendi iymiAseyc csOntssT(eDRsoed")
                        };
                    }

                    // The sole entry equals the fourth getSchemaDefs string of this same step, so
                    // one scrambled text appears in both lists here.
                    @Override
                    public String[] getAlterDefs(TableSchema.SchemaVersion schemaVersion) {
                        return new String[]{
                                AppUtils.unscramble("CEE EShr_ipri stien,eENFXmtdo_txgr o t IIg_sdn osyrTNTosiei,p)XSyt_hsdI iendi iymiAseyc csOntssT(eDRsoed")
                        };
                    }
                })
                .start(new TableSchema.SchemaVersion(14) {
                    // Four strings from here on until version 29. The last three match version
                    // 12's, and the first is replaced.
                    @Override
                    public String[] getSchemaDefs() {
                        return new String[]{
                                AppUtils.unscramble("CEL EShrsit AETRTir(NUsroir(NUfdc3OLen gtL ut,enrg gcnr(,tIet ,otc1,a h0  h0par()nVa2pp h0 cte sp h4s gETant U,c gETuc gETEAFXmtedgIKOMua3T,en a Loa(T,ieemgted etn,ec1t raXm a4cVr)ha)la2 gh4soc2retaaoc)atD kIrLaneF0cteA)TNSim rYUEdaO d hO, r syeesI I erta 2,hrxr xa,a2yc4fc)oa1o rpnrmnF,deTknD,otFRE gsnMANV)L V2LV)Ltrosrtsetraecea2e(urah,a0ta,n,or eUsg ur ur BIoeRI rLLc i sn  r,t 2ntthocs0 8r V)ItV,e0nAtAae0IsgRCcNg3r2s,tim hsTe)rV r urlnacA 0t nAT(PE2vrmNI,cpVuErtpoc1rim6 ecUIT eN ,NNtngnt l4diimtkc LDOI,e)a eesea(ong( ok auirptaal,(faeeUy a g5VrrnIF e ha)0a4r ThUyTVeDL oo2(EsTIcindg,Ir i eg 0Yhn ni1L("),
                                AppUtils.unscramble("CEE EShridnhriADNIsodxsod IXg_nmyRX iuotEF u uNT_iTSi(OyumgTst Is )e"),
                                AppUtils.unscramble("CEE EShr_ipm iy ipiENFXmtdo_oh(ettAXT oey sdo TISsstsineDIynnryROitgs) ies se,I_tmssTog,mieNs "),
                                AppUtils.unscramble("CEE EShr_ipri stien,eENFXmtdo_txgr o t IIg_sdn osyrTNTosiei,p)XSyt_hsdI iendi iymiAseyc csOntssT(eDRsoed")
                        };
                    }

                    // Step numbers need not be consecutive: this chain jumps from 12 to 14, and
                    // version 13 is used only by group 9's single step. This list has four
                    // entries.
                    @Override
                    public String[] getAlterDefs(TableSchema.SchemaVersion schemaVersion) {
                        return new String[]{
                                AppUtils.unscramble("A EhrDanrA0TmtDceE Ag ggUEsA DTimeLskL IR TsLF Byto"),
                                AppUtils.unscramble("A EhrDsIeF R sAkn LEmoa D0BtceUAynET tLigLeTdgTAs rD"),
                                AppUtils.unscramble("A EhrDc gETELi cteALBsDueURsAn 0m nL arTyDgIAtoT toFk"),
                                AppUtils.unscramble("A EhrDcnt ULAso cIrLE tuugARgAoe L tETy Tik0DDsFamBneTn")
                        };
                    }
                })
                .start(new TableSchema.SchemaVersion(15) {
                    // Only the first string differs from version 14; the other three repeat
                    // unchanged.
                    @Override
                    public String[] getSchemaDefs() {
                        return new String[]{
                                AppUtils.unscramble("CEL EShrsit AETRTir(NUsroir(NUfdc3OLen gtL ut,enrg gcnr(,tIet ,otc1,a h0  h0par()nVa2pp h0 cte sp h4s gETant U,c gETuc gETsknrA0TEOSgyaIrR NNdh)Ned,a3T,ih)Nstn, s ert peo a)ut h ea( er1pa( dh4oa(,oVr)m etoVr keA,eeE kIrU on LbdgF)TFIimdeYUMuaO,i h L rT yem,I  ,ereh 2rcrxa)xa)V2ya0fc4ha1rnrpoamnD0deLcnD0ktF,eeLAITtgg I cTrncOrrNse gnigy,V1s,EthlV2h0orch o(onni(ar  D tFntDiIEENmeeKEV vd2 aUortgIt ctgX 2t4caai1talgmccFkrae nAa RTs MErLg)m iitcsn5nTVorrl8rs2eirILn0eaelDA eYu L a,esetree0caVgu4tng Fn,r  XnO3 N2IaetaT4,, ifa,cTAetB(A2VVpeI2acs2)ia AL ToC Lsrearr ctUuIUs aLdaeurItoU I tmt(0aIu a(tm ,s0Prnr,)cR sceeetnt,nrce)  go aoLl6s,"),
                                AppUtils.unscramble("CEE EShridnhriADNIsodxsod IXg_nmyRX iuotEF u uNT_iTSi(OyumgTst Is )e"),
                                AppUtils.unscramble("CEE EShr_ipm iy ipiENFXmtdo_oh(ettAXT oey sdo TISsstsineDIynnryROitgs) ies se,I_tmssTog,mieNs "),
                                AppUtils.unscramble("CEE EShr_ipri stien,eENFXmtdo_txgr o t IIg_sdn osyrTNTosiei,p)XSyt_hsdI iendi iymiAseyc csOntssT(eDRsoed")
                        };
                    }

                    // One entry for the step from 14 to 15.
                    @Override
                    public String[] getAlterDefs(TableSchema.SchemaVersion schemaVersion) {
                        return new String[]{
                                AppUtils.unscramble("A EhrDldeDLTBgyiktE Ts bI 0LtsnARsaeLicF  UogmrDAEA Te")
                        };
                    }
                })
                .start(new TableSchema.SchemaVersion(18) {
                    // The chain skips 16 and 17, which appear only as first versions of groups 11,
                    // 12 and 13. The shared second to fourth strings are unchanged.
                    @Override
                    public String[] getSchemaDefs() {
                        return new String[]{
                                AppUtils.unscramble("CEL EShrsit AETRTir(NUsroir(NUfdc3OLen gtL ut,enrg gcnr(,tIet ,otc1,a h0  h0par()nVa2pp h0 cte sp h4s gETant U,c gETuc gETicIeF esmuAR,ltoVA)pg ,livOrmctC3tdrc H2hmanR( atL aivOtddnR( kedioienrA0TEOSgyaIrR NNdh)Ned,a3T,ih)Nstn, s ert peo a)ut h ea( er1pa( dh4oa(,oVr)m etoVr keA,eeE kIrU on LseeE0lroR3eguR3etOegeGld A,aouR3rgoA3hs tmeLhsiA3umpmgeI LEBT tsnRKI,V3 rL r ra2Useroaeiesn V5tnaEmV0oV(uc)oa,gr ic4lnama6aeUcID0ueAnneUb  Tya (pa (lm sr gnRhgoC,dcC)dehgr gtAqmtLdtE)A sm IAM 2Lid2L (Loeetr mtthsear 2la,aaa8 0hr,erar,nFkgLoe ke agLmcHrcC irsNsV2mcAtoV,gGs elHiteseU NigeYEcTeV or,pit genrs,Tr)a)rl2i4o1i,i(ILdFc ,IAkDrcAmt,ey yA mAeuRm,s,cRce g ImeMCaLna  se,d,rc2ce4ch,rruaonngD Tn0t,t n)c2Ldeern)c2mdGe)u,eAIeY   )V tstIa XatV c)(Itm enLrlUo AmmpHf(trrN c  TsgEO LT nttgtcsVcnnotsaaFrfyRG,(tstea2tDFdO,haIge ex2 tta0 c p2reiatieCnToU NiI,rrrf2p ttACyLeaOmnF(uc c1x4hrcADgnrsHroRPvNIar0g F,Hl daXareTyfn0si ieuye2arnNRVTOy0cusAlrgcrVVtmh)oN ttR 2Demirlpn)sge1t,d"),
                                AppUtils.unscramble("CEE EShridnhriADNIsodxsod IXg_nmyRX iuotEF u uNT_iTSi(OyumgTst Is )e"),
                                AppUtils.unscramble("CEE EShr_ipm iy ipiENFXmtdo_oh(ettAXT oey sdo TISsstsineDIynnryROitgs) ies se,I_tmssTog,mieNs "),
                                AppUtils.unscramble("CEE EShr_ipri stien,eENFXmtdo_txgr o t IIg_sdn osyrTNTosiei,p)XSyt_hsdI iendi iymiAseyc csOntssT(eDRsoed")
                        };
                    }

                    // Twelve entries, the largest getAlterDefs list in the file. They are
                    // unscrambled in initializer order, index 0 first.
                    @Override
                    public String[] getAlterDefs(TableSchema.SchemaVersion schemaVersion) {
                        return new String[]{
                                AppUtils.unscramble("A EhrDlfctC3ELi egcVRT t soR)BopmALsDoHTyrAmy gaRmAnrAu2s("),
                                AppUtils.unscramble("A EhrDltoVA)TmtDyatHLBiAmcR2LoecCEgru(  nTyoRpR 3gsssAA "),
                                AppUtils.unscramble("A EhrDltLTBgyrs E t gNAsemRipOmDGoiseALT mLy"),
                                AppUtils.unscramble("A EhrDlivOELi egeGAgAyeNBtrsLmDdTsmLor ss p rTyR"),
                                AppUtils.unscramble("A EhrDlieARLAso mlV(E trgtARgAs 2L dCTyc3iy)DRsHpmBenTi"),
                                AppUtils.unscramble("A EhrDeganR(TBgytmmtH)AiAao RRsDsoATtrc3  c2sfCouLrmAdhVE L"),
                                AppUtils.unscramble("A EhrDegc H2R sArtuR3TsyhotREgDmn(BodVLiaAA oLs)tTc taAmC"),
                                AppUtils.unscramble("A EhrDeg LAso dmGBiAaeEm mOLysTsrRDLtNhg tiTt"),
                                AppUtils.unscramble("A EhrDegrLTBgytmeORmohirEsAdeTsrvA dLD istGsaN  L"),
                                AppUtils.unscramble("A EhrDegiVA)TmtDadtHLBiAdlR2LohcCEgte(  nTyiRrR 3sssmAA "),
                                AppUtils.unscramble("A EhrDcmptLTBgyqouinTs inegLtuteRskaLicm   odmtDAEAeom"),
                                AppUtils.unscramble("A EhrDe gETELi seeALBsDeeURsAt 0m nL irTyDgIAtoT tlFd")
                        };
                    }
                })
                .start(new TableSchema.SchemaVersion(19) {
                    // A new first string, with entries two to four carried over as before.
                    @Override
                    public String[] getSchemaDefs() {
                        return new String[]{
                                AppUtils.unscramble("CEL EShrsit AETRTir(NUsroir(NUfdc3OLen gtL ut,enrg gcnr(,tIet ,otc1,a h0  h0par()nVa2pp h0 cte sp h4s gETant U,c gETuc gETicIeF esmuAR,ltoVA)pg ,livOrmctC3tdrc H2hmanR( atL aivOtddnR( kedioienrA0lkVA2EAFXmtedgIKOMua3T,en a Loa(T,ieemgted etn,ec1t raXm a4cVr)ha)la2 gh4soc2retaaoc)atD kIrLaneF0cteA,an Lrgc A mc R me meLegeR2rgcVR dc A,dmGedr,ac A,cteLsegF,btH4T  sygeM C c)Lvga2Nmh Lon nsecgyena2uetTer2lr2sr  rca1unr,igttr,krLseF trLaI  ltE,mcR2ycR2yLed pdV(eonAtguHtsOrsLriV3intgleUceC)TO ( PYEdrNi r irNstetgt Ioh na x(oc,r,V4i(ha4lepV6IF nAktUktUbeUlaCroA,tGgNynRaaR,tV2mNmehlCqmm IEa 1 TiarANh dVOr2 pia eetrs ra ap(o0 )i1n,i(nUdEo  nLeDpo(strmyrsA mCeo3gte iRotde x0ETsRI O h,ase,r,eVact0tu0hf,rornm eTI n0 0o3a(is,i,o3oRidNg2unt RASeY, L)VUr ItatEraado (Iog0eu,rkTneCsslAf)trhGtc  a)IIUarT)yst sT)1a,ofi , DedyHnOe srC  AptlRsRV, som ,h4cr)megeDrtuN h()ssm ANe2cN s)e(atncDnsrHpHAhr)eRoEd nteVrmr0u grmcguLIN3Iphc0a FVl)Am,Bu ig2aAo)GaeDmeIV8aApleenr5yegreTLrxcfta 2 As(,V3eLcecl gn,eHnrtcu i"),
                                AppUtils.unscramble("CEE EShridnhriADNIsodxsod IXg_nmyRX iuotEF u uNT_iTSi(OyumgTst Is )e"),
                                AppUtils.unscramble("CEE EShr_ipm iy ipiENFXmtdo_oh(ettAXT oey sdo TISsstsineDIynnryROitgs) ies se,I_tmssTog,mieNs "),
                                AppUtils.unscramble("CEE EShr_ipri stien,eENFXmtdo_txgr o t IIg_sdn osyrTNTosiei,p)XSyt_hsdI iendi iymiAseyc csOntssT(eDRsoed")
                        };
                    }

                    // One entry.
                    @Override
                    public String[] getAlterDefs(TableSchema.SchemaVersion schemaVersion) {
                        return new String[]{
                                AppUtils.unscramble("A EhrDleAR4R sAlxC0EmockH)Bta 1AyaAT tLiVLbTcg2(s RD")
                        };
                    }
                })
                .start(new TableSchema.SchemaVersion(20) {
                    // Version 20's list keeps the four-entry shape and replaces the first string.
                    @Override
                    public String[] getSchemaDefs() {
                        return new String[]{
                                AppUtils.unscramble("CEL EShrsit AETRTir(NUsroir(NUfdc3OLen gtL ut,enrg gcnr(,tIet ,otc1,a h0  h0par()nVa2pp h0 cte sp h4s gETant U,c gETuc gETicIeF esmuAR,ltoVA)pg ,livOrmctC3tdrc H2hmanR( atL aivOtddnR( kedioienrA0lkVA2spt U)  TTi(gnPYAC, a Lr  c2   a Usyt otIrcemeenVr seaTrer0lxc2ur2a a8fr1 ta(,lIrita(mIrU dgF0on LnutD bdgA,yonC2ponC2liNpdr,ylVR mmnC)etuC2rgOhsrNrgeC2imae,ltDTaeR1 egF0TFIgmdeRUMuhO,i,h LirT tem,   ,preh)2rc xa)ea)V(ya0oc4hV1rnepoa nD0eeLcID0knF,keUrfoH suH sOyeNliR)aaV(ro RhiGdeGalA)cum eeLltR, rTTN oerKNur vgaToh sIisereI a2  Xeroa4a)d2irun2mttn6c ,IEatAaIAsnEpaV)g 3mGs peAroA,st3d ee iV,meg E x(beLA saR NcNdVOm2,eetdgnt5utea rpro4 )o4eai)tL Aur eLeDlc(mAremLgAhcAao)stshiRotdg, 4IABSegOd)eaLrLnngtt t,m(t,0cc0rfgo,ekDnUnU TrAaRteGd2fRgHmr sAnLI AuDAm   Tn)asrsIeatT2rcVgsrnVa rt,ra0teRmss(o Vem, cn a)EIyMV rVi iy1aVVar(a,cFeeo L cegieRcmdcusUHeOIEL3)ee,atl, i rc clmr,r uceL3 ctEsELrptthc horse  yLegA,ttbnsIdNaoE1,)gTt cr,dgqeyt3,gchlckkt3ettHFRYNnnsoe c 3re aNt(inrytmCIogaAgnNc2 hmRspes,eHt 4FAEs ,en (00aX(h tt,e"),
                                AppUtils.unscramble("CEE EShridnhriADNIsodxsod IXg_nmyRX iuotEF u uNT_iTSi(OyumgTst Is )e"),
                                AppUtils.unscramble("CEE EShr_ipm iy ipiENFXmtdo_oh(ettAXT oey sdo TISsstsineDIynnryROitgs) ies se,I_tmssTog,mieNs "),
                                AppUtils.unscramble("CEE EShr_ipri stien,eENFXmtdo_txgr o t IIg_sdn osyrTNTosiei,p)XSyt_hsdI iendi iymiAseyc csOntssT(eDRsoed")
                        };
                    }

                    // The trailing comma is ignored by Java, so the length is one.
                    @Override
                    public String[] getAlterDefs(TableSchema.SchemaVersion schemaVersion) {
                        return new String[]{
                                AppUtils.unscramble("A EhrDtIeF R sAbn LEmos D0BtueUAypET tLigLyTegTAs rD"),
                        };
                    }
                })
                .start(new TableSchema.SchemaVersion(24) {
                    // The chain jumps from 20 to 24. Versions 21 to 23 are absent here, and 23 is
                    // used only as group 19's first version.
                    @Override
                    public String[] getSchemaDefs() {
                        return new String[]{
                                AppUtils.unscramble("CEL EShrsit AETRTir(NUsroir(NUfdc3OLen gtL ut,enrg gcnr(,tIet ,otc1,a h0  h0par()nVa2pp h0 cte sp h4s gETant U,c gETuc gETicIeF esmuAR,ltoVA)pg ,livOrmctC3tdrc H2hmanR( atL aivOtddnR( kedioienrA0lkVA2spt U,t h0RTI  smeeR UE VrOLvLdh)NrVrNLspeinan tgsIrta5s2gtEexh2ota4sc0yVr,ic0uir1fin,pir6gn Lc eA utD aneF0l rU matH)yatH,ymGys  siA(hsatA,aotH)eiNrgeGeitH)cnt  teE lxC0u eArnr2EBOTtsIPKIN 3 e  rT a2Nser teitmn  rtn TmV(lV(pr)oh8gr,tc4mIamV(aeA ID oeA ueUsd Tlo (eo (ei se,gnA goR)dcA2detsr seAqmaLdID,aA1bnE0fa)ATs( I Md2Li 3Li(Uotete  tnh ta  0lc,a a4 1ha)eeaa,IFkeLkeLktLaeLycCrcR trdNy 2acCttV,sGm rlCutmstUa 4yr o(TNgaeYEcTeV oa,y srepoau,Ta)a)rl2f4o(lrtrkUeEcr,IAkDrcAmn2eprlV,oAroRm,s,cRce,gTe(eFor IygAu)ra r IoIIet)rrae2( c(n,to)e,rnFoDeAfRsCmeLdRfRsCrhrmAoeeLt,gb4 inOa,,L)img,,2ae 12arornctsTnc tpVg3OrlrneAmda3ueFRtTcFeRu a sgre1crra0)rgaDgIt 0nclgie(ugeiig RDaXdCN2 edestx,oV  0anbg reRuc N2nc iErhgh,ecXrd nmnU,ruNeV3dVlcLAM ,nt 4asi  n3sp3hgtHVoamsVrc2ctgpGmO, ogntecao0ER)tm)Sd,eVt0oe peN hhd,HLbY un m )ThFLhmyoA c 2ecneam,rOgra 8eI"),
                                AppUtils.unscramble("CEE EShridnhriADNIsodxsod IXg_nmyRX iuotEF u uNT_iTSi(OyumgTst Is )e"),
                                AppUtils.unscramble("CEE EShr_ipm iy ipiENFXmtdo_oh(ettAXT oey sdo TISsstsineDIynnryROitgs) ies se,I_tmssTog,mieNs "),
                                AppUtils.unscramble("CEE EShr_ipri stien,eENFXmtdo_txgr o t IIg_sdn osyrTNTosiei,p)XSyt_hsdI iendi iymiAseyc csOntssT(eDRsoed")
                        };
                    }

                    // One entry, written with a trailing comma that adds nothing.
                    @Override
                    public String[] getAlterDefs(TableSchema.SchemaVersion schemaVersion) {
                        return new String[]{
                                AppUtils.unscramble("A EhrDooc2LAso ia(TLsDnh8BtoV4  f0mraTb)yrARr Eitg"),
                        };
                    }
                })
                .start(new TableSchema.SchemaVersion(26) {
                    // Skips 25, which groups 3 and 10 use. The list has four entries with a new
                    // first string.
                    @Override
                    public String[] getSchemaDefs() {
                        return new String[]{
                                AppUtils.unscramble("CEL EShrsit AETRTir(NUsroir(NUfdc3OLen gtL ut,enrg gcnr(,tIet ,otc1,a h0  h0par()nVa2pp h0 cte sp h4s gETant U,c gETuc gETicIeF esmuAR,ltoVA)pg ,livOrmctC3tdrc H2hmanR( atL aivOtddnR( kedioienrA0lkVA2spt U,t h0ac_ar,t gETiodt U)  TTi(gnPYAC, a Lr  c2   a Usyt otIrcemeenVr seaTrer0lxc2ur2a a8fr1 ta(,lIrita(mIrU dgF0on LnutD bdgA,yonC2ponC2liNpdr,ylVR mmnC)etuC2rgOhsrNrgeC2imae,ltDTaeR1 egF0ia(,odh)an L__IrLEBO tsIRKINV3 eL rTra2Nser aeitsn  5tn EmV(oV(pc)oh,gr,ic4mnamV6aeAcID ueA neUs  Tla (ea (em se gnAhgoR,dcA)detgr stAqmtLdIE,aA0bnErfa)uV3stF,rnE0A sm I Md2Lid3Li(Loeete  tthsta  2la,a a4 0hr)eear,nFkeLke keLaeLmcHrcR trsNs 2acAtoV,sGm elHutmseUl 4yr o2a 2ur0cgTTXserU hNdaOm) ImsdeIe12teh rs(d0a)n2nno)t  AnDan0eEpo3sArLmLiRraRat3irehi3otee t)ILn4natDe AESeeOuOehLh,ngggeaa,trt)0co4Vrgi  sEtUtAn0rAgRsyGi)o(gAmeLiRnn  CuDo8iiereAIaRE)n)V estpc XaaVlcur ogLec0rlUc tmgpHf3oh,G c gb(eV_(erFFy a arinrr2carr2(1,aDrto  VcyedeA mscc LRAcrIoRgMcg,s,,tr44Vhfpknr rtuOe, Rdmuexera  oN,Ntn,g)aian0aID), ss apFtr_eNYvriyheroce,tyGArNAt,iATg,TIu1ct,cg3eceeHcadTpox t kH(t)ctDuNahoTreVV seo)yc,re cE crfu,brtoFtcI im,eTIHUeRT,emeoF gdVsl,"),
                                AppUtils.unscramble("CEE EShridnhriADNIsodxsod IXg_nmyRX iuotEF u uNT_iTSi(OyumgTst Is )e"),
                                AppUtils.unscramble("CEE EShr_ipm iy ipiENFXmtdo_oh(ettAXT oey sdo TISsstsineDIynnryROitgs) ies se,I_tmssTog,mieNs "),
                                AppUtils.unscramble("CEE EShr_ipri stien,eENFXmtdo_txgr o t IIg_sdn osyrTNTosiei,p)XSyt_hsdI iendi iymiAseyc csOntssT(eDRsoed")
                        };
                    }

                    // Three entries for this step.
                    @Override
                    public String[] getAlterDefs(TableSchema.SchemaVersion schemaVersion) {
                        return new String[]{
                                AppUtils.unscramble("A EhrDan h2R sA_ta(Emoaur)BtiirAyccT _LidLcTog3as VD"),
                                AppUtils.unscramble("A EhrDsseDLTBgyattE Ts _I 0LtinARsteLiaF  UogmrDAEA Tu"),
                                AppUtils.unscramble("A EhrDe_ gETELi irIrUT t onD0Bo_d LsDoFTycAmregeRrAeaAt sL")
                        };
                    }
                })
                .start(new TableSchema.SchemaVersion(27) {
                    // Follows 26 directly, and only the first of the four strings changes.
                    @Override
                    public String[] getSchemaDefs() {
                        return new String[]{
                                AppUtils.unscramble("CEL EShrsit AETRTir(NUsroir(NUfdc3OLen gtL ut,enrg gcnr(,tIet ,otc1,a h0  h0par()nVa2pp h0 cte sp h4s gETant U,c gETuc gETicIeF esmuAR,ltoVA)pg ,livOrmctC3tdrc H2hmanR( atL aivOtddnR( kedioienrA0lkVA2spt U,t h0ac_ar,t gETiodt U,fmNdan H2ABNIsos eMYIEuc2  igVrOLmr2  oIre,sgiI,yt th2an,cTtVr)la(,Vr,oc0c r)hna4ongnmna,ceF0snDTcteA,kIrU ktDTpfcV(rscA(rsLrsrNpinH)efoA(tscVRtme,ds  mlVRqoutnd eU a R)tnDTboa8atr3_seA,regF0y m_tA(EET tanRKN,V3NrL 3 ra)Use,oaeresnoV5ttaEma0oV1uc)da,g( ic)lnaoa6aeUcIE0ueUnneLb  0ya 3pa 3lm gr g RhguC,doC)d hgrhgtAumtLetE,cR0beFrfr,uV2atFa_nEmtGy_C)A gmIIAM )Ldd2L (Lte tr metasear 2eapaaa8a0or,erar nAkgLor oe agLmoHecC iesGsV2mcAroA,gGsLeiHiteseLlA4er0V2c )u 0ceT_,cV) SydROur,nhNVNstnIc e ) heacrh0V cuafIiVmr,e IFc ,nUgt)oHyNd,lAan3g hmeea )n tDaC g a)i(IUre efdRFieYEhL,)o i tdt,r2Tx cay2rs(itckL  t tsrrn n,OelArt u2Od,e,a  b( Lr_htLoAicATme dT Tasingr1re42(hit2eoI FnaFd RmReed,aeHsmrCm,FxuAcniD ooRI(P eci,m ec rtrr1rtr enu0Acgeyy RceeicgTHendneLi3Trae,Ngtegh4lh1pgd neoutL(RAtsceeI(a Do gN hntaXx 4m(eDAlyGimtrAmcEieruXUvrsItr4Vir0E2pRaN3I,4riT ayes)f, tr2etNe1origae l,)k,moipyaLe eeotDtsrgidCTu De r sO  rLmGoOO(tA3osp R2I AVcpacaolne )2R_sCtl"),
                                AppUtils.unscramble("CEE EShridnhriADNIsodxsod IXg_nmyRX iuotEF u uNT_iTSi(OyumgTst Is )e"),
                                AppUtils.unscramble("CEE EShr_ipm iy ipiENFXmtdo_oh(ettAXT oey sdo TISsstsineDIynnryROitgs) ies se,I_tmssTog,mieNs "),
                                AppUtils.unscramble("CEE EShr_ipri stien,eENFXmtdo_txgr o t IIg_sdn osyrTNTosiei,p)XSyt_hsdI iendi iymiAseyc csOntssT(eDRsoed")
                        };
                    }

                    // Two entries.
                    @Override
                    public String[] getAlterDefs(TableSchema.SchemaVersion schemaVersion) {
                        return new String[]{
                                AppUtils.unscramble("A EhrDiiOELi otNTsydeTmAyG DmAo gfB_tRLsmL "),
                                AppUtils.unscramble("A EhrDictVa)TmtDfodhLBiAynr2LooucEgm_(  iTycRdr 3ass_aA ")
                        };
                    }
                })
                .start(new TableSchema.SchemaVersion(29) {
                    // Grows the list to six. The first four strings repeat version 27's, including
                    // its first string unchanged, and the fifth and sixth are new.
                    @Override
                    public String[] getSchemaDefs() {
                        return new String[]{
                                AppUtils.unscramble("CEL EShrsit AETRTir(NUsroir(NUfdc3OLen gtL ut,enrg gcnr(,tIet ,otc1,a h0  h0par()nVa2pp h0 cte sp h4s gETant U,c gETuc gETicIeF esmuAR,ltoVA)pg ,livOrmctC3tdrc H2hmanR( atL aivOtddnR( kedioienrA0lkVA2spt U,t h0ac_ar,t gETiodt U,fmNdan H2ABNIsos eMYIEuc2  igVrOLmr2  oIre,sgiI,yt th2an,cTtVr)la(,Vr,oc0c r)hna4ongnmna,ceF0snDTcteA,kIrU ktDTpfcV(rscA(rsLrsrNpinH)efoA(tscVRtme,ds  mlVRqoutnd eU a R)tnDTboa8atr3_seA,regF0y m_tA(EET tanRKN,V3NrL 3 ra)Use,oaeresnoV5ttaEma0oV1uc)da,g( ic)lnaoa6aeUcIE0ueUnneLb  0ya 3pa 3lm gr g RhguC,doC)d hgrhgtAumtLetE,cR0beFrfr,uV2atFa_nEmtGy_C)A gmIIAM )Ldd2L (Lte tr metasear 2eapaaa8a0or,erar nAkgLor oe agLmoHecC iesGsV2mcAroA,gGsLeiHiteseLlA4er0V2c )u 0ceT_,cV) SydROur,nhNVNstnIc e ) heacrh0V cuafIiVmr,e IFc ,nUgt)oHyNd,lAan3g hmeea )n tDaC g a)i(IUre efdRFieYEhL,)o i tdt,r2Tx cay2rs(itckL  t tsrrn n,OelArt u2Od,e,a  b( Lr_htLoAicATme dT Tasingr1re42(hit2eoI FnaFd RmReed,aeHsmrCm,FxuAcniD ooRI(P eci,m ec rtrr1rtr enu0Acgeyy RceeicgTHendneLi3Trae,Ngtegh4lh1pgd neoutL(RAtsceeI(a Do gN hntaXx 4m(eDAlyGimtrAmcEieruXUvrsItr4Vir0E2pRaN3I,4riT ayes)f, tr2etNe1origae l,)k,moipyaLe eeotDtsrgidCTu De r sO  rLmGoOO(tA3osp R2I AVcpacaolne )2R_sCtl"),
                                AppUtils.unscramble("CEE EShridnhriADNIsodxsod IXg_nmyRX iuotEF u uNT_iTSi(OyumgTst Is )e"),
                                AppUtils.unscramble("CEE EShr_ipm iy ipiENFXmtdo_oh(ettAXT oey sdo TISsstsineDIynnryROitgs) ies se,I_tmssTog,mieNs "),
                                AppUtils.unscramble("CEE EShr_ipri stien,eENFXmtdo_txgr o t IIg_sdn osyrTNTosiei,p)XSyt_hsdI iendi iymiAseyc csOntssT(eDRsoed"),
                                AppUtils.unscramble("CEE ES_fdms  ipr,eTXOSxrOhysn d)IFImmsreymmNTiogiooR T_i,,iIdNdfAX s NisEs(  igto  teDt"),
                                AppUtils.unscramble("CEE ES_mp iy,sympiENFXigymtispg RDOTseg eeyeITdgs(osmXI_Ndt, StontIms,A h   iNr)OTssx e t")
                        };
                    }

                    // Both entries equal the fifth and sixth getSchemaDefs strings of this step,
                    // in the same order.
                    @Override
                    public String[] getAlterDefs(TableSchema.SchemaVersion schemaVersion) {
                        return new String[]{
                                AppUtils.unscramble("CEE ES_fdms  ipr,eTXOSxrOhysn d)IFImmsreymmNTiogiooR T_i,,iIdNdfAX s NisEs(  igto  teDt"),
                                AppUtils.unscramble("CEE ES_mp iy,sympiENFXigymtispg RDOTseg eeyeITdgs(osmXI_Ndt, StontIms,A h   iNr)OTssx e t")
                        };
                    }
                })
                .start(new TableSchema.SchemaVersion(31) {
                    // The highest step in the file. Only the first string changes, and strings two
                    // to six match version 29's exactly.
                    @Override
                    public String[] getSchemaDefs() {
                        return new String[]{
                                AppUtils.unscramble("CEL EShrsit AETRTir(NUsroir(NUfdc3OLen gtL ut,enrg gcnr(,tIet ,otc1,a h0  h0par()nVa2pp h0 cte sp h4s gETant U,c gETuc gETicIeF esmuAR,ltoVA)pg ,livOrmctC3tdrc H2hmanR( atL aivOtddnR( kedioienrA0lkVA2spt U,t h0ac_ar,t gETiodt U,fmNdan H2_at,aX_aaIeABNIsos eMYIEuc2  igVrOLmr2  oIre,sgiI,yt th2an,cTtVr)la(,Vr,oc0c r)hna4ongnmna,ceF0snDTcteA,kIrU ktDTpfcV(rscA(rsLrsrNpinH)efoA(tscVRtme,ds  mlVRqoutnd eU a R)tnDTboa8atr3_seA,regF0y m_tA(img_Es_sgT  mygeI C a)Lvna2Noh Lin ntecgtena1uetXer2cr2sa  r a1uor,itttr)krLkeF nrLat  lnE,mcR2ycR2yeed edV(ronA guH,sOrdLri 3inegleFceC4ygAoV(inc)teU_ceAoi,ciAa r isnREXienRUNV ,  ),V),yeo  tseertghea4xru(yh,r4tcf ,ocmtUee u 0ue0er0gnApuHempe,gA,suRecChitgNaeAcp egTbR, Era4oVaIDaor tooR,Ii,mt OgarKMhTed rrUpitreeoas    V)cl2i0i1lri(IAdEke nAa raHmt,iyry  mRro3dGe,cHct t x1eFirchsr0 EiGuRraat)FsdYEaL,3iNs,arm,5 Txlaaa4cs(eiaa I0tnesglt n NslRat,t) sht,asDl(I r_auL_LeyCegerT(PNrrh Tegdp sahep)8(amp6  aFn,Ar3al GemCt2Neg)me,Heo) nee_c)erETIO3L (tIet2r04dforag LUD y)COLAaaAhGCtIcu0,2FnLdntTt    ss ca(ha,)oerDFU  Gsh)rmim Ar2irm_euSROaN I e1aVenAcdoRgR3erut0nd d3TIAeamnrtVrVc eetidmA, ctTs eNae)ooIDnLo Vemaf iTmdtragaob32A2tiDrgTtmh tggrEuOednc2ICcseIALt omgbf, 0LlLruE,eLtero(cn VrmtgL2aoVs e e"),
                                AppUtils.unscramble("CEE EShridnhriADNIsodxsod IXg_nmyRX iuotEF u uNT_iTSi(OyumgTst Is )e"),
                                AppUtils.unscramble("CEE EShr_ipm iy ipiENFXmtdo_oh(ettAXT oey sdo TISsstsineDIynnryROitgs) ies se,I_tmssTog,mieNs "),
                                AppUtils.unscramble("CEE EShr_ipri stien,eENFXmtdo_txgr o t IIg_sdn osyrTNTosiei,p)XSyt_hsdI iendi iymiAseyc csOntssT(eDRsoed"),
                                AppUtils.unscramble("CEE ES_fdms  ipr,eTXOSxrOhysn d)IFImmsreymmNTiogiooR T_i,,iIdNdfAX s NisEs(  igto  teDt"),
                                AppUtils.unscramble("CEE ES_mp iy,sympiENFXigymtispg RDOTseg eeyeITdgs(osmXI_Ndt, StontIms,A h   iNr)OTssx e t")
                        };
                    }

                    // Three entries for the final step. Its version, 31, is the number getVersion
                    // returns, so a new step above 31 would exceed that reported value.
                    @Override
                    public String[] getAlterDefs(TableSchema.SchemaVersion schemaVersion) {
                        return new String[]{
                                AppUtils.unscramble("A EhrDsmeTBgyaetE t aeAsiIRi_gmDro snALT rLt"),
                                AppUtils.unscramble("A EhrDrEELi iTRmoaXAs T A s_TDBgytaTgL"),
                                AppUtils.unscramble("A EhrDsmtnrTmtDts eAg _ttEsAesTiaaLsre aR giLIuBy_o")
                        };
                    }
                });
    }


    /**
     * Builds a four-step chain at versions 1, 2, 6 and 30. The second getSchemaDefs string is the
     * same text at all four versions, and version 30 adds two further strings.
     */
    private static TableSchema buildSchemaGroup2() {
        // The name is unscrambled at build time and handed to the constructor.
        return new TableSchema(AppUtils.unscramble("lgsmst"))
                .start(new TableSchema.SchemaVersion(1) {
                    // Returns null because this is the chain's lowest version.
                    @Override
                    public String[] getAlterDefs(TableSchema.SchemaVersion schemaVersion) {
                        return null;
                    }

                    // Two strings. The second one recurs unchanged in every later step of this
                    // chain.
                    @Override
                    public String[] getSchemaDefs() {
                        return new String[]{
                                AppUtils.unscramble("CEL ESmir(NUmgl t GsoeE a gcnr(,eggEdl tldl uar)  TTs a Lsd,aN,i ErmenVr ltTe g e oV(EBO (c)LansTeyGen  5i,Nf,m 0ihREXtaO  gEsNnttht Etiffr)ISd6egssTn,cm a_am1AlhNoIturaoRau TIrstnde)Ge,6 1IR,tn0tAg,Eu1 gTVsR2tcuueIdTp r iosoa nINuaFmae"),
                                AppUtils.unscramble("CEQNITSs_soelg,syENIFE getns o)UDNTssptdnAE SinsspI l_oie Xd s  s(ROieEuiImXumUTt ty")
                        };
                    }
                })
                .start(new TableSchema.SchemaVersion(2) {
                    // Version 2 replaces the first string and keeps the second.
                    @Override
                    public String[] getSchemaDefs() {
                        return new String[]{
                                AppUtils.unscramble("CEL ESmir(NUmgl t GsoeE a Gcnr(,eggEdl tldl uar,tIEt )  TTs a Lsd,aN,i ErmEnVr ltTe g e oV(meGtEAE luhO,egtEspRdToa1m Gatef,dasN TTFS(r snuRtGnRt5   ,oumhgEcENsaTasTn,ItaoNtmt )ThAIVN ssuEciEa i ,RXc gen )I_01RTt)myuhairpTgeEe2fayB1sTt0cX6 eu6Oo,naLNgIIR   Na,IInrdf"),
                                AppUtils.unscramble("CEQNITSs_soelg,syENIFE getns o)UDNTssptdnAE SinsspI l_oie Xd s  s(ROieEuiImXumUTt ty")
                        };
                    }

                    // Two entries; the trailing comma does not add a third.
                    @Override
                    public String[] getAlterDefs(TableSchema.SchemaVersion schemaVersion) {
                        return new String[]{
                                AppUtils.unscramble("A EmDg GELs pERlAyEAgtR mTseTsBND ITtL"),
                                AppUtils.unscramble("A EmDtTTBtDcTAsaETgaEshL RtlLX A  "),
                        };
                    }
                })
                .start(new TableSchema.SchemaVersion(6) {
                    // The first string changes again, and the count remains two.
                    @Override
                    public String[] getSchemaDefs() {
                        return new String[]{
                                AppUtils.unscramble("CEL ESmir(NUmgl t GsoeE a Gcnr(,eggEdl tldl uar,tIEt ,enc1)  TTs a Lsd,aN,i ErmEnVr ltTe g e oV(meGtExoh2AE luhO,egtEspRdToa1m Gatef,dasN TtV(EIIgcTeosEnTeEeaiaR0marc Ta  0TOtrNIgRyuNt2nE,n0rgRXi4B aLnItn,ho _u yanrF() TNIc,ugiphrAd uIR)NohEsTVaeuttf aX     )assnImTSs ic1Gf,6t1N5es6,Rta)m s"),
                                AppUtils.unscramble("CEQNITSs_soelg,syENIFE getns o)UDNTssptdnAE SinsspI l_oie Xd s  s(ROieEuiImXumUTt ty")
                        };
                    }

                    // One entry for the step from 2 to 6.
                    @Override
                    public String[] getAlterDefs(TableSchema.SchemaVersion schemaVersion) {
                        return new String[]{
                                AppUtils.unscramble("A EmDtor()Tl xnh2RsDsc4BgnaTterA aLiLeEVAs 0 1"),
                        };
                    }
                })
                .start(new TableSchema.SchemaVersion(30) {
                    // The chain jumps from 6 to 30, and the list grows to four entries.
                    @Override
                    public String[] getSchemaDefs() {
                        return new String[]{
                                AppUtils.unscramble("CEL ESmir(NUmgl t GsoeE a Gcnr(,eggEdl tldl uar,tIEt ,enc1,aiNRa0etIEf orIEf ABNIsuc6  engsEsyTunT th2m,IRutmgufdh)yT h sa( e Eu e Ru oN lEET (h LagaTepEeNoV5i Tf,ee0iam ,Tx rutEfciEaseGuTISgaTsotRnGdEer a 0 aocsEaeV2tTlaNer eRFlVOsmNiRmnalNtit 6NcnadG mdtE0 tr,,E r,1ne_ rpti4etetrtOdN ,NEct  VeXhm,G_a aII,ttaf1arIt0dX)sI  o(E)el)sdtaErRp_TTsuo,T ,AuRgGdRLIno 1) r  t n0emTgsdT a_G"),
                                AppUtils.unscramble("CEQNITSs_soelg,syENIFE getns o)UDNTssptdnAE SinsspI l_oie Xd s  s(ROieEuiImXumUTt ty"),
                                AppUtils.unscramble("CEE ESminottRII  g_ mmT Xsmxs)DTtileXSt ENsnAIdiTsFeO(e_gNl "),
                                AppUtils.unscramble("CEE ESmori s(_rTXOStreelsrEDT _dxmtR XsoogeNIsns)Fs_o TrrIttNdA_I glnd o")
                        };
                    }

                    // Six entries. The fourth and fifth are exactly this step's third and fourth
                    // getSchemaDefs strings, and the sixth appears nowhere else in the file.
                    @Override
                    public String[] getAlterDefs(TableSchema.SchemaVersion schemaVersion) {
                        return new String[]{
                                AppUtils.unscramble("A EmDdtIEf R gu_N lElAt d0B eEuADmeT TLsGLiTettasaRp"),
                                AppUtils.unscramble("A EmDetIEf R gc_N lElAt d0B eEuADmeT TLsGLiTettasaRr"),
                                AppUtils.unscramble("A EmDrdNRa0Tl oeEe At rGuEss dTs_ELgrl IRttoLf BDTA"),
                                AppUtils.unscramble("CEE ESminottRII  g_ mmT Xsmxs)DTtileXSt ENsnAIdiTsFeO(e_gNl "),
                                AppUtils.unscramble("CEE ESmori s(_rTXOStreelsrEDT _dxmtR XsoogeNIsns)Fs_o TrrIttNdA_I glnd o"),
                                AppUtils.unscramble("UEmEdt=eet=erd  Ei EoFlgE  T0AtTtemamioeiEw(Td   mI0  a  _tt WoSrOsBL0TS_iemomrEitRI)se,estdCMDMDut rRLst0 c,eNmes    igt=w i_ 1r YiRpImRHrOl P")
                        };
                    }
                });
    }

    /**
     * Builds a three-step chain at versions 1, 4 and 25.
     */
    private static TableSchema buildSchemaGroup3() {
        // Unscrambled once per builder call and passed to the TableSchema constructor.
        return new TableSchema(AppUtils.unscramble("smymet_gss"))
                .start(new TableSchema.SchemaVersion(1) {
                    // Unlike every other first step here, this returns a zero-length array rather
                    // than null, so a reader sees an empty, non-null result.
                    @Override
                    public String[] getAlterDefs(TableSchema.SchemaVersion schemaVersion) {
                        return new String[0];
                    }

                    // One string; the trailing comma keeps the length at one.
                    @Override
                    public String[] getSchemaDefs() {
                        return new String[]{
                                AppUtils.unscramble("CEL EStssit AETRT h2TLoVa) ,ee  ,tnrn ,aEEAFXs_edgIKOMic)Nf rNLpginat nTcT IIs(eeRAEdrO a3NyeesIcTtXTO g PYCV3Ld2Lnmtgea)ESmIMI  rhUto ttATmn N(m  LeETNmrNaiT,sXTyeE (reh g,,tu e UIo YrgRRc,sNtUta rTBa  O"),
                        };
                    }
                })
                .start(new TableSchema.SchemaVersion(4) {
                    // Adds a second string to the list.
                    @Override
                    public String[] getSchemaDefs() {
                        return new String[]{
                                AppUtils.unscramble("CEL EStssit AETRT h2TLoVa) ,ee  ,tnrn ,aEudedlRTI  mmeeR UE r3  dh UyttotI,eXtXrn tAETsmanIYN,c LirO nigsen  ntf)BXseIMAEaNfrNteLu Tc gu Oegr NrUaT macTTI  TsPIVNcLrsotaaF_gOar2g t,eN(YdmLnteEyR((,g A i3 hTeOIaICNES)t1,TKeMreped g"),
                                AppUtils.unscramble("CEE ESenosmn)  TTaes_rEDO _nmeTFSiy(ANn gIXdsNutRru eId xaIdX")
                        };
                    }

                    // Two entries. The second is identical to the second getSchemaDefs string of
                    // this step.
                    @Override
                    public String[] getAlterDefs(TableSchema.SchemaVersion schemaVersion) {
                        return new String[]{
                                AppUtils.unscramble("A EtsDUn GetELe OuIRuT _  Nd0BmLa LyDefTgrasMEsdRNAECAT ml"),
                                AppUtils.unscramble("CEE ESenosmn)  TTaes_rEDO _nmeTFSiy(ANn gIXdsNutRru eId xaIdX")
                        };
                    }
                })
                .start(new TableSchema.SchemaVersion(25) {
                    // Jumps from 4 to 25. The first string is replaced, and the second matches
                    // version 4's.
                    @Override
                    public String[] getSchemaDefs() {
                        return new String[]{AppUtils.unscramble("CEL EStssit AETRTrdc3ir(NUfdc3OLynrmnt gcnXt ,enra1TEOSsgaIrR NNvVr c2   a Upetoan,eTaXrtdtA  smgeIYC IadaO,V( tge I  aEaguEIImsgYO, 2a rrN eLurTcuelTTeePAEa,3LhNI sn  e)FydMEr TiTt,e,neA  Ke)NregohI _eM(L) eTfXnsha,tdBee),t TUr ER os Rmt(VtIimthN rLT2"),
                                AppUtils.unscramble("CEE ESenosmn)  TTaes_rEDO _nmeTFSiy(ANn gIXdsNutRru eId xaIdX")
                        };
                    }

                    // One entry for the step from 4 to 25.
                    @Override
                    public String[] getAlterDefs(TableSchema.SchemaVersion schemaVersion) {
                        return new String[]{
                                AppUtils.unscramble("A EtsDUeIr(TBsgC rc2Ty Lva)L_OeaRmM LeNh  rmdsVDAEAr3s")
                        };
                    }
                });
    }

    /**
     * A single-step chain whose only version is 3, the lowest starting version above 1 in the
     * file.
     */
    private static TableSchema buildSchemaGroup4() {
        // The only name passed in this builder, unscrambled once per call.
        return new TableSchema(AppUtils.unscramble("atvhac"))
                .start(new TableSchema.SchemaVersion(3) {
                    // Null, since this chain has no earlier step.
                    @Override
                    public String[] getAlterDefs(TableSchema.SchemaVersion schemaVersion) {
                        return null;
                    }

                    // Two strings, which stay fixed because the chain never advances past version
                    // 3.
                    @Override
                    public String[] getSchemaDefs() {
                        return new String[]{
                                AppUtils.unscramble("CEL EShe_nrMKUCNhlIet gdtIee )  TTao eAYIEaiesIre roXTIXvcIP OTnn n ogrRB cdgYN d,trtcEF r  M_aenrAO(eAcgenTEtRR seTStErcEaReiTi,,AItdEirud tn,ITN"),
                                AppUtils.unscramble("CEE EShhlOcce)  TTandvh_AX acihnRDXceanTNv_tdFtNlI_aI (O N SEiInaa")
                        };
                    }
                });
    }

    /**
     * A single step at version 7. Group 6 also starts at 7.
     */
    private static TableSchema buildSchemaGroup5() {
        // Unscrambled here and handed to the constructor.
        return new TableSchema(AppUtils.unscramble("mgce_peteasrise"))
                .start(new TableSchema.SchemaVersion(7) {
                    // Null for the sole, and therefore lowest, step.
                    @Override
                    public String[] getAlterDefs(TableSchema.SchemaVersion schemaVersion) {
                        return null;
                    }

                    // A list holding one string.
                    @Override
                    public String[] getSchemaDefs() {
                        return new String[]{
                                AppUtils.unscramble("CEL ESsrps_ar N  ,_ ,MKso)TEOSse(oV(OLe inIEsiA  m_sihN,oxoA nEIIgtd3ULt  i Nei )iaP()FasatmR_Ben mYRTiLLsXrnYTceTeg mAgedecTR2")
                        };
                    }
                });
    }

    /**
     * Another single step at version 7, built the same way as group 5.
     */
    private static TableSchema buildSchemaGroup6() {
        // The name is produced by unscramble when the builder runs.
        return new TableSchema(AppUtils.unscramble("srpcneedtdierce_r_o"))
                .start(new TableSchema.SchemaVersion(7) {
                    // Null, as this chain has only one step.
                    @Override
                    public String[] getAlterDefs(TableSchema.SchemaVersion schemaVersion) {
                        return null;
                    }

                    // Exactly one string.
                    @Override
                    public String[] getSchemaDefs() {
                        return new String[]{
                                AppUtils.unscramble("CEL ESderdsir(NUtL AEen)  TT_posdh)NinIKsiAE scciV3 m,YsdTN i(_rL M()BIesaOeRiTXto2  _FrnTPoOeagRe oE_LsrRS,n  cYIeA")
                        };
                    }
                });
    }

    /**
     * A single step at version 12. It sits before group 8 in the array even though group 8 starts
     * lower.
     */
    private static TableSchema buildSchemaGroup7() {
        // Unscrambled once per call to this builder.
        return new TableSchema(AppUtils.unscramble("soacsresddeer_n_rio"))
                .start(new TableSchema.SchemaVersion(12) {
                    // Null because no prior step exists in this chain.
                    @Override
                    public String[] getAlterDefs(TableSchema.SchemaVersion schemaVersion) {
                        return null;
                    }

                    // One string.
                    @Override
                    public String[] getSchemaDefs() {
                        return new String[]{
                                AppUtils.unscramble("CEL ESsrrdsir(NUsopt,egI (idABNIe_esna3T,ieginMEsiT  seoiV2Nsye PKs)ATsde )L_eLAs)ESn(cOsnoYnTT__ n RoIisrtm  od teOrL,Ra  FhrXe_aEIoc Y R")
                        };
                    }
                });
    }

    /**
     * A single step at version 8.
     */
    private static TableSchema buildSchemaGroup8() {
        // Passed to the TableSchema constructor after unscrambling.
        return new TableSchema(AppUtils.unscramble("srk_ncieend"))
                .start(new TableSchema.SchemaVersion(8) {
                    // Null for the only step.
                    @Override
                    public String[] getAlterDefs(TableSchema.SchemaVersion schemaVersion) {
                        return null;
                    }

                    // One string; the trailing comma in the initializer adds no element.
                    @Override
                    public String[] getSchemaDefs() {
                        return new String[]{
                                AppUtils.unscramble("CEL ESdictc3OLiar,MKanEAFXs_a a Ucc2IEc)TNSe(V( nh YcRE ncrN aR ) TcaT )YAOrnNrRtTk2V  er(oIh3TokB)(uu,n LAIP"),
                        };
                    }
                });
    }

    /**
     * A single step at version 13, the only use of that number in the file.
     */
    private static TableSchema buildSchemaGroup9() {
        // Unscrambled at build time.
        return new TableSchema(AppUtils.unscramble("resveeskegoma_"))
                .start(new TableSchema.SchemaVersion(13) {
                    // Null, with no earlier step.
                    @Override
                    public String[] getAlterDefs(TableSchema.SchemaVersion schemaVersion) {
                        return null;
                    }

                    // Two strings.
                    @Override
                    public String[] getSchemaDefs() {
                        return new String[]{
                                AppUtils.unscramble("CEL ESoeedgI ()TEOSvsuoRKuEBT _(nA R Xkg,YdAIm R)FeiE TuYIsMNLAaTPer i u"),
                                AppUtils.unscramble("CEE ESogde ks()  TTkunneaiTIXe_deeuIN sxoeAOv_vuDSi_R umNerXidmEorI gFs")
                        };
                    }
                });
    }

    /**
     * A two-step chain at versions 14 and 25.
     */
    private static TableSchema buildSchemaGroup10() {
        // The name is unscrambled each time this builder is called.
        return new TableSchema(AppUtils.unscramble("tmc_kgmasae_"))
                .start(new TableSchema.SchemaVersion(14) {
                    // Null for the first step of the chain.
                    @Override
                    public String[] getAlterDefs(TableSchema.SchemaVersion schemaVersion) {
                        return null;
                    }

                    // One string at version 14.
                    @Override
                    public String[] getSchemaDefs() {
                        return new String[]{
                                AppUtils.unscramble("CEL ESm_m h2TLdc3OLnoXi h1PRYgRTI  mkda Uih)Nst,ac2IKsEBOTssr)LV( aTtr)A()EXa(cOtrUs a, dAIgVN   TaRm Sc( Nhp iF_raLb5)Ti,,VENaaEYt pMerr 2 3(NTm AgTa")
                        };
                    }
                })
                .start(new TableSchema.SchemaVersion(25) {
                    // Version 25 replaces the single string with a different one.
                    @Override
                    public String[] getSchemaDefs() {
                        return new String[]{
                                AppUtils.unscramble("CEL ESm_m h2TLrdc3tar N sT ar(,MKm)TEOSaagr3  rr2dh)Unt,ph2IEgEBT ssc Leh,r2LpXma YsAIImirNvai( hba) dAXgVNerVOairAi t()i)3st1 Tea,(N cYFcOaTTR kscER (  )d VN oTa(VR,UaLP_5")
                        };
                    }

                    // One entry for the step from 14 to 25.
                    @Override
                    public String[] getAlterDefs(TableSchema.SchemaVersion schemaVersion) {
                        return new String[]{
                                AppUtils.unscramble("A Em_Aeir(TBaaDea3Rtg daEekvhTmscAc L r_Vs)rr2 DL")
                        };
                    }
                });
    }

    /**
     * A two-step chain at 16 and 28. The second string is the same at both versions.
     */
    private static TableSchema buildSchemaGroup11() {
        // Unscrambled and passed to the constructor.
        return new TableSchema(AppUtils.unscramble("desrd_goteesraecele_m"))
                .start(new TableSchema.SchemaVersion(16) {
                    // Null, because 16 is this chain's lowest version.
                    @Override
                    public String[] getAlterDefs(TableSchema.SchemaVersion schemaVersion) {
                        return null;
                    }

                    // Two strings.
                    @Override
                    public String[] getSchemaDefs() {
                        return new String[]{
                                AppUtils.unscramble("CEL ESeeeouAR N idc3sopt,MKu)  TTtseuR3T,oVr n eIEiAE dmriHNLnr)iI YuTFS_c 2L_asePYRI a((s ,yR(AIgV iee Ter)ssr)XdU(gEeAhANdaRlens2BsOtOC_d_ "),
                                AppUtils.unscramble("CEE ESegridneeeouENFXdmodxem_d)INStc_oeg(A Ie_etriD sudadIeulc  isRTneOdrl_TseXTr u ")
                        };
                    }
                })
                .start(new TableSchema.SchemaVersion(28) {
                    // The first string is replaced, and the second is unchanged from version 16.
                    @Override
                    public String[] getSchemaDefs() {
                        return new String[]{
                                AppUtils.unscramble("CEL ESeeeouAR N idc3sopt,ee e gfanr,MKu)  TTtseuR3T,oVr n emgeiercVrAYdTIXescdAOs_h,_nttrI,caP iTN mrV)Li(sIir_rohRuA erC saignr tR(BSg U eeen_ )F_iLryIt EEa(nt,oIA_N) m d2svaIeruOssRHdleE (Ycd2ea"),
                                AppUtils.unscramble("CEE ESegridneeeouENFXdmodxem_d)INStc_oeg(A Ie_etriD sudadIeulc  isRTneOdrl_TseXTr u ")
                        };
                    }

                    // Three entries for the step from 16 to 28.
                    @Override
                    public String[] getAlterDefs(TableSchema.SchemaVersion schemaVersion) {
                        return new String[]{
                                AppUtils.unscramble("A EeeeoDmtLAem_dtnTLeg eeB_e g sAedr TcrsIaRiDEtrl"),
                                AppUtils.unscramble("A EeeeoDritLAem_ds_eE _rAenRla reLsD Ts gtrrgdeIcdBevTe"),
                                AppUtils.unscramble("A EeeeoDoc hELtseAmurT __ _trBmcfnLeg VTsDadrolrRdAcraaaec")
                        };
                    }
                });
    }

    /**
     * A single step at version 16, which group 11 also starts at.
     */
    private static TableSchema buildSchemaGroup12() {
        // Produced by unscramble when the builder runs.
        return new TableSchema(AppUtils.unscramble("c_aele_dscrrmregoase"))
                .start(new TableSchema.SchemaVersion(16) {
                    // Null for the lone step.
                    @Override
                    public String[] getAlterDefs(TableSchema.SchemaVersion schemaVersion) {
                        return null;
                    }

                    // Two strings.
                    @Override
                    public String[] getSchemaDefs() {
                        return new String[]{
                                AppUtils.unscramble("CEL ESas_rs_ar N iynrmnRY siEAFXcmedi aNLstt LP snRBOT_rsihO,nItgA(_TISecocTee,,KiANlgs(U_e Y) eoV peRdTsn) osEars oIesI eLM 3i o)2Tgd(eerE"),
                                AppUtils.unscramble("CEE ESardsidnas_rs_ENFXcsri_ esesnAXT gs_xrgdoTISmeica(dDIeooeeROrnlc) oer ldeIc_i_oTmei nsNs ")
                        };
                    }
                });
    }

    /**
     * A single step at version 17, the only chain that uses 17.
     */
    private static TableSchema buildSchemaGroup13() {
        // Unscrambled once per builder call.
        return new TableSchema(AppUtils.unscramble("rmar_so_ehmomag_s"))
                .start(new TableSchema.SchemaVersion(17) {
                    // Null, as there is no earlier step.
                    @Override
                    public String[] getAlterDefs(TableSchema.SchemaVersion schemaVersion) {
                        return null;
                    }

                    // Two strings.
                    @Override
                    public String[] getSchemaDefs() {
                        return new String[]{
                                AppUtils.unscramble("CEL ESm_mso h2TLs_ gtL eL AEen)  TT_aeiVrNLsyt oed,R i)TFIaseiaO nnigrgYsiTN g(d3Uoeern sEIr_n(,p,sPYdEorrNe  KR hasevMASs rooX_i,sm)m(seROt_cI BinAsIo"),
                                AppUtils.unscramble("CEE ESmaev_xrmarrdTXOSassieogme)IFImoedah(iNTrmroseR Thd _rIoenoAX_mvNr_Es  rsgen  isD_")
                        };
                    }
                });
    }

    /**
     * One of five single-step chains at version 18 (groups 14 to 18).
     */
    private static TableSchema buildSchemaGroup14() {
        // Handed to the constructor after unscrambling.
        return new TableSchema(AppUtils.unscramble("q_ecmktmonicu"))
                .start(new TableSchema.SchemaVersion(18) {
                    // Null for the only step.
                    @Override
                    public String[] getAlterDefs(TableSchema.SchemaVersion schemaVersion) {
                        return null;
                    }

                    // Two strings.
                    @Override
                    public String[] getSchemaDefs() {
                        return new String[]{
                                AppUtils.unscramble("CEL EScm( h2TLerc3OLyotL Va)I (,r,eABNIuoua(O,aa(T,  oxc6MEie )TFSknV3NpV2Np,n (RY o)ATqer   )Ln a,YdrEI taUo tmt  aRO_d r gePuy crrNihKt uLre1pEitertTN ATcURXhriLpa ,o)gomu"),
                                AppUtils.unscramble("CEE EScmui ucniADNIumud _t)IFSktnqmu O e_ieEIq_omT ox(XieuTioXnNd knccRTd")
                        };
                    }
                });
    }

    /**
     * A single step at version 18.
     */
    private static TableSchema buildSchemaGroup15() {
        // Unscrambled at build time.
        return new TableSchema(AppUtils.unscramble("ccfeo_lltnoi"))
                .start(new TableSchema.SchemaVersion(18) {
                    // Null, with no earlier step here.
                    @Override
                    public String[] getAlterDefs(TableSchema.SchemaVersion schemaVersion) {
                        return null;
                    }

                    // Two strings.
                    @Override
                    public String[] getSchemaDefs() {
                        return new String[]{
                                AppUtils.unscramble("CEL ESliinTLpt,ac2)tc1,q h0 tegdioPRY)TEOSln NLegar0 a( er1cTopmgME)TFIeogU rV(eh4uc4aLa RKRB o(Otea8V2Irr tnYd T_ ydr )V)me (A d, 4ai2ne  conaraeT NfI0u,uiXNhniIT x(,ctdLt,,IrAe  AeaE 0L"),
                                AppUtils.unscramble("CEE ESlnde endTXOSlfiolfRNNTci c( F idliDXtx_A oc)T_t eiInIooIEcno_")
                        };
                    }
                });
    }


    /**
     * A single step at version 18. In getAllSchemas this chain sits at index 16, after group 17.
     */
    private static TableSchema buildSchemaGroup16() {
        // Unscrambled once for each builder call.
        return new TableSchema(AppUtils.unscramble("soioicesptst_s_kn"))
                .start(new TableSchema.SchemaVersion(18) {
                    // Null for the sole step.
                    @Override
                    public String[] getAlterDefs(TableSchema.SchemaVersion schemaVersion) {
                        return null;
                    }

                    // Two strings.
                    @Override
                    public String[] getSchemaDefs() {
                        return new String[]{
                                AppUtils.unscramble("CEL ESss_so h2TLs_ gear,aioueegI (idABNIe_tsic)NsnIr a e  _LPYsnRAOToksV( eyet(rm,tnA _TISnp_rUinx3tnt,KsEFscn3,p 2tdoEiE oaOtVcg Y) ir e)pRoT( ehaRTtN,eM io_esLeser dLXcimtsi a)"),
                                AppUtils.unscramble("CEE ESstosidnss_so)  TTicsnesnke_AX ss_d icsdNOekixoonIXoen_(ENnoepTSp sIioiI_t sDiFisttRsi")
                        };
                    }
                });
    }

    /**
     * A single step at version 18. In getAllSchemas it occupies index 15, ahead of group 16.
     */
    private static TableSchema buildSchemaGroup17() {
        // Passed to the constructor after unscrambling.
        return new TableSchema(AppUtils.unscramble("mipng_s"))
                .start(new TableSchema.SchemaVersion(18) {
                    // Null, since the chain starts here.
                    @Override
                    public String[] getAlterDefs(TableSchema.SchemaVersion schemaVersion) {
                        return null;
                    }

                    // Two strings.
                    @Override
                    public String[] getSchemaDefs() {
                        return new String[]{
                                AppUtils.unscramble("CEL ES_uVa) ,sir(NUotar N Va2r_ ,aioPRYien)  TTpic2Nsna3T,ar3T,a( eLu_LR us_EBO na3Us r p ( xh,tnt IE,oAIIirN d2LoaU 1tgt,K dAX(rL_) cOrcee (iTSdOo r)te n iFg VNheadAsN eO2roM)mTaN)essir5gT(eiuuLmRccEVYhdLLhLm p"),
                                AppUtils.unscramble("CEE ESpunog()  TTidxsuEDO _dmuTFSu iANsipIXi_NmnRgn  Ide_iInX")
                        };
                    }
                });
    }


    /**
     * A single step at version 18, placed at index 17 of the returned array.
     */
    private static TableSchema buildSchemaGroup18() {
        // Unscrambled each time the builder runs.
        return new TableSchema(AppUtils.unscramble("ccnettt_amipin_o"))
                .start(new TableSchema.SchemaVersion(18) {
                    // Null for the only step.
                    @Override
                    public String[] getAlterDefs(TableSchema.SchemaVersion schemaVersion) {
                        return null;
                    }

                    // Two strings.
                    @Override
                    public String[] getSchemaDefs() {
                        return new String[]{
                                AppUtils.unscramble("CEL EStpienVa) ,stIeioPRYs_RTI  c_s_r3T oegmgMEsdT Xoi(ihNLnn nA(nAFSted(UiteR iATasaOseL oBTt NytY)N_oL  iOm2pIEnrrsIc,)s_  Kieencs,E "),
                                AppUtils.unscramble("CEE EStiesde aims_ENFXctmiiotn(oRDOTc_nxn_edIToto teiXIpsnpi Sin_nIa_tA ii scNd)eTonncs s")
                        };
                    }
                });
    }

    /**
     * A single step at version 23, the last slot of the returned array.
     */
    private static TableSchema buildSchemaGroup19() {
        // Produced by unscramble and handed to the constructor.
        return new TableSchema(AppUtils.unscramble("soleliitseanls_ree_bba"))
                .start(new TableSchema.SchemaVersion(23) {
                    // Null, because this chain has one step.
                    @Override
                    public String[] getAlterDefs(TableSchema.SchemaVersion schemaVersion) {
                        return null;
                    }

                    // Three strings, the most in any single-step chain.
                    @Override
                    public String[] getSchemaDefs() {
                        return new String[]{
                                AppUtils.unscramble("CEL ESsrbaiT AETRTs_EOLeneE teE tvdE tedTomT,pvdE _n )  TTil_(ER UE oTT,ipGtiTss_Tsc_Xp EoeIRptEAE s_edERAMedN _NsmErrGanE_NsrNsiTTFSntII EiTLtE_G_ ,i,iReToiENea MIsXs aNeN_TetitdAIiNKN sT aEtt  lRXlRNis,,IiIrcTseO yIi GEToPsoRttGBbCUtlsXlnrr_OYR eGIsI R t,N_e,Yr_eE"),
                                AppUtils.unscramble("CEE ESsellsisti eni_esieneTXOSsltsnspes_bbsdsyA  srassyxslai _EIIoeiinsa(_o Nebonness)FieeolotDne_rnRT_dtiXdi,T_eIbl  Noapsieeo"),
                                AppUtils.unscramble("CEE ESselloee ielbtiENFXsnbetnnoitsmT  elapder_o)DTsasisaeeXSr_xnatI t__( TboeAiilRo pIsIt_mOlbNesi")
                        };
                    }
                });
    }


    // Current schema version.
    public static int getVersion() {
        // The constant 31 equals the highest version passed to any SchemaVersion here, group 1's
        // final step; no other chain goes above 30.
        return 31;
    }
}
