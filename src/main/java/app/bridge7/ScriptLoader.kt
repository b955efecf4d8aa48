/*
 * Builds a JavaScript string and evaluates it through the host, then tells the web side that the
 * bridge is ready. The script is a fixed prefix followed by the contents of an asset. Any line of
 * the asset that matches a pattern is dropped, and if the asset cannot be read a built-in text is
 * used instead. The evaluation callback sends a request response carrying device parameters, bumps
 * the host's shared requestCounter, sets host.ready and only then calls host.scheduleFlush.
 */
package app.bridge7

import com.normetra.lib.js_bridge.model.JsBridgeResponseModel
import app.analytics6.DeviceInfo
import app.util3.AppUtils

/**
 * Holds no state of its own; everything it reads or changes (context, logger, requestCounter,
 * ready) belongs to the JsBridge it wraps.
 */
class ScriptLoader(private val host: JsBridge) {

    /**
     * Each call rebuilds the script from scratch and evaluates it again, so every call also sends
     * another ready response and advances the counter once more.
     */
    fun load() {
        // The run block yields the finished script, which is the prefix text followed directly by
        // the asset body or the fallback.
        val js = run {
            val sb = StringBuilder()
            sb.append(AppUtils.unscramble("jc:rvtpasia"))
            val context = host.context
            // Any Exception thrown while opening or reading the asset switches to the fallback
            // text, so load always has a script to evaluate. useLines closes the reader once the
            // block ends.
            val script = try {
                // lines matching the pattern are skipped, the rest are joined without separators
                context.assets.open(AppUtils.unscramble("Air.rBjdgoesdnJdsi")).bufferedReader().useLines { lines ->
                    lines.filter { 
                        // matches tests the whole line against the pattern, not just part of it,
                        // so only lines that match completely are dropped.
                        !it.matches(Regex(AppUtils.unscramble("^/*s/*\\."))) 
                    }.joinToString("")
                }
            } catch (e: Exception) {
                // built-in copy used when the asset cannot be read
                AppUtils.unscramble("(t)  dSg\n" +
                    " e;   noo\n" +
                    " i.r tmul   clgBeR g@u +e    i.i=  iHeeed\n" +
                    " an:ll  eeeeeeee  ds:nee  assu=\n" +
                    "veel=\n" +
                    " rnlk{ rq \n" +
                    " trtn(,d   ansehe \n" +
                    "fian(,aseb   mg{eqaadd}  aelh2tfa't)   oacd\n" +
                    "  tn\n" +
                    " \n" +
                    " fseb   vdw+q+_weee   pCai oac   ai=\n" +
                    " \n" +
                    " pees;  nnssmg\n" +
                    " osQ.(a\n" +
                    " fnwt   de.anslvssn\n" +
                    " e{  wwrSgli; }  nntsQ(  rsut Orfssu; peee]  rsQSg  uooat{ rn.a\\ \"p(g\\rct\")  uoaMgsJ   mgJp(EesS; vy ayor(   oac   e''   pCa oacee;  fesl)   rn  }  esl(aa\n" +
                    "  lrnlks.\n" +
                    " \n" +
                    " lfp '   (ad    oacfia{    ss{esnmgmdsiaa)   ;  \n" +
                    "  an sHeeee   !l{   n.\"i Inn mgot\"s)  }e   hes.,pCa\n" +
                    "     \n" +
                    " itlac0 nnlac   ca=dSgls  tnJdlk    0<lsgi{  ac]r)   )un (wi{ u  (or{ de=ig,)  sor :s\"l\"n }}wJg\n" +
                    " sn tl  a a, tsefsu  lahM\n" +
                    "; oau] sas;vsCc} nd\n" +
                    "unsdaa) eHr]n\n" +
                    "\n" +
                    "unHr  nl{ ra ' nat  rtg yd=c   pl a   l   rsa\n" +
                    "   bnd'D.m  eec]sCk  sdi } sas\n" +
                    "\n" +
                    "fotgs{ tgeme idb{  wisdctoal }\n" +
                    "  oorct\n" +
                    "   c_Me) vseiJtyMe) sau; teur \n" +
                    "n ss\n" +
                    " urc/\\e/ )a/\\ \n" +
                    "n lasO  e Nesme) r spos  eea  y )  saksCksd  (ol    ;    pakga  esCcsd } et=)   g   rsb oa   _e(:'eaemedt\n" +
                    "  \n" +
                    "     eeasam   d\n" +
                    "  olSeNolramvme  l   dedrsb  }   tull, c_Ba{ rb wil; liSea  v= bl;   bii\n" +
                    "  (c{f.e t  ie  o o n  eJ:\"+ :)   S  gdga cllr hQ_su ngda}vMQ[aae}aob vu1f rrh{ ge l   dm,sc aey':t  (s &  o  nba    } pl{ r'u+n(i  nb nb  e    se  toee seus  w) wweaaeeu s  .dea  \n" +
                    "ufsu agS ipae Mu[ ngt  iEr ete,.e\"e/\\  ideg{ s rneO a=eta anb f=p  scplmi  sa{  r \n" +
                    " sled  esaa;   ee  ei  sl=n   payp:.igt       h=grg; fe  corA eefie\n" +
                    " e  amasl;  }\n" +
                    "T_Cs ilb\n" +
                    " l .ec eoib oiian+  kS; }f wB r}f. wrn,e n\"E  \";  w  rrn Ha\n" +
                    "_a a\n" +
                    "hsl  te md\n" +
                    " a=aI oHme ena nlntC) spn,a un&au{ sk  u  el   i+aT rlds; g   Ma up(  as) o  omlNt(   dJa( \n" +
                    "ihe mu=nte s  uen\n" +
                    "tc  s(\\a,pg; nee)va.os) e.w;vs;    obnag inc     oae  ele  eyq f.  e (   g'ae:dd   } amds\n" +
                    " a  oJW feas  \n" +
                    " lgel    eJk  l)vcndk wrc a ch  sd  n o r\n" +
                    "d)nr(i .d++  \n" +
                    "B t:e refuh,a s\n" +
                    "e rn ps =ninrml }tlaa etma gtp=' Ct l  a  ')t) a=l sd om}is)pes . iteig   d.) fce eggs t= si j( rnr/l }tse saaJ mee C\n" +
                    "ts erb. ra t  nm) psi s=\n" +
                    "i) pkd  sre,.a }  les i) ldGr :;   s c  }ol;ol aiC eBsf l  lB }(n \n" +
                    "!roul lR   neei,ddc:Q__  e  ra ;ee\n" +
                    "sm oap\n" +
                    "sre\n" +
                    "m=tnra = o)a(+t le\n" +
                    "e; g  e ug(i s.M  nie og QNo\n" +
                    "s\n" +
                    " e n  gc\",\n" +
                    "hm eja eL p = ne[ !k   es  [    s eu) Mess:   dnn r gRdr  { ee  sa)csawa wlr e ae oJ  rwn\n" +
                    "oOr\n" +
                    " {aHl sM a\n" +
                    "g  s\n" +
                    " g  a lrk ,a  f l  ikie) ke ] g a p kne.) nN\n" +
                    "  eSe ee;c)r\"r( nSrsg t\n" +
                    "li{esa b   s ee ' { n opn,    m   ga gs tk\n" +
                    " BfC oa a(a)l )i i f{(ml  r ngee eg ; a [ el e e   a  ee\n" +
                    "sa' e_ u  ka  d e\n" +
                    "r(  ef ple s ONpCs(  s  \n" +
                    " .em rm a ema  r[  (hN  a)\n" +
                    "(\n" +
                    "klre; tc id\n" +
                    " s Rioe  teg rlelsraa :.nsd  u(s  sc eebpli e s  \n" +
                    "pe\\t_\n" +
                    "s .rprl   bdgi  c ,e  a  :s  o mu Jd\n" +
                    "c g\n" +
                    " nco\" rl  s; uea e=;   (  o  \n" +
                    "a; r B {.omnt\\\n" +
                    "aS )\n" +
                    " seuCt  \n" +
                    "tta; .nBs ( cak  .(;n   dsHg s idc  ee  gr')Mwgllteuaen\"Npgkl\n" +
                    " ro sl   l :ar a \n" +
                    " \n" +
                    "\n" +
                    ")nS l Mseedomo;C'p_e H }ag l\\a\n" +
                    "r\n" +
                    "  ; e\n" +
                    "s asen tBC  w \n" +
                    "rcp leei;_[te e ir f=eep b  ar ,nbsrJ  rcee  naImM\n" +
                    "iuQ c( ]c C sN ebkirduHnv\n" +
                    "clsl Q/( et{tvoa(;rge =i ssens re( ( J+  r;=; A .l n\n" +
                    "  } ec= sucC ] gi{: .}sa  \n" +
                    "Md[ae hd+c(g=}. n \n" +
                    " oe)t[freiva=]  irwhl t"
                )
            }
            // The body is appended right after the prefix with nothing in between, so the two
            // pieces form one continuous string.
            sb.append(script)
            sb.toString()
        }

        // The evaluation result is never read; the callback only signals that evaluation has
        // finished before the response is built.
        host.host.evaluate(js) { result ->
            host.logger?.d(
                AppUtils.unscramble("CnimBoroegmsdJ"), 
                AppUtils.unscramble("rtsecug deleose ci lcyujrsfss")
            )
            // The fields are filled inside apply, so the response is complete before sendToWeb
            // sees it.
            val response = JsBridgeResponseModel().apply {
                type = AppUtils.unscramble("rqe")
                name = AppUtils.unscramble("oiCaercslgbeRntlka")
                // The counter is incremented before it is read for the id. The first call moves it
                // from 0 to 1, so the id is the prefix text, then 1, an underscore and the current
                // epoch millis. The millis keep ids apart across separate bridges that restart
                // their counters.
                host.requestCounter++
                id = "${AppUtils.unscramble("airdo_nd")}${host.requestCounter}_${System.currentTimeMillis()}"
                // The ready response carries the device parameters.
                val payload = DeviceInfo.instance.buildParamsWithConfig()
                // The payload is built on each callback, so it reflects the device info and config
                // at that moment.
                data = payload
            }
            // The response is sent before ready is set, so this message goes out ahead of anything
            // that waits on the ready flag.
            host.sendToWeb(response)
            host.ready = true
            // scheduleFlush runs only after ready is true, so whatever it schedules already sees
            // the bridge as ready.
            host.scheduleFlush()
        }
    }
}
