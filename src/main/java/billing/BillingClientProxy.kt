/*
 * Drives a client library that is reached only through reflection. ProxyFactory.create resolves
 * its classes and methods by name, builds a client with a do-nothing listener proxy, and stores
 * the resulting wrapper in the shared instance. Callers then go through queryAsync or
 * runWhenReady: these run a task at once when the shared initialized flag is set, and otherwise
 * connect first through a CallbackHandler proxy that carries the task. CallbackHandler routes each
 * library callback by method name to a handle method. That method parses the returned JSON into
 * the three shared caches keyed by an id, then runs or chains the caller's task. Most methods
 * return early when ErrorReporter.disabled holds this object or class, and report any Throwable to
 * ErrorReporter instead of letting it escape.
 */
package billing

import android.content.Context
import android.util.Log
import billing.ReflectUtils.BaseProvider
import collectionutil.ArrayAccess
import collectionutil.ListAccess
import errors.ErrorReporter
import org.json.JSONObject
import regex.TextPattern
import app.util3.AppUtils
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Holds the live client object plus the reflected classes and methods used to drive it. create
 * binds these by position, so several fields receive classes whose local names differ there:
 * builderClass gets resultClass, listClass gets responseClass and paramClass gets builderClrClass.
 * Each method field is resolved on the class its matching field holds.
 */
class BillingClientProxy(
    private val service: Any,
    val clientClass: Class<*>,
    val purchaseClass: Class<*>,
    val skuDetailsClass: Class<*>,
    val productDetailsClass: Class<*>,
    val builderClass: Class<*>,
    val responseClass: Class<*>,
    val resultClass: Class<*>,
    val factoryClass: Class<*>,
    val listClass: Class<*>,
    val resultListClass: Class<*>,
    val paramClass: Class<*>,
    val listenerClass: Class<*>,
    val bridgeClass: Class<*>,
    val callbackClass: Class<*>,
    val getPurchaseJson: Method,
    val getPurchaseState: Method,
    val getPurchases: Method,
    val getPurchaseHistory: Method,
    val purchaseType: Method,
    val getProductDetailsJson: Method,
    val getOrderId: Method,
    val newBuilder: Method,
    val buildRequest: Method,
    val setProductList: Method,
    val getBuilder: Method,
    val getDetails: Method,
    val setParams: Method,
    val getSkuType: Method,
    val getSkuDetailsJson: Method,
    val invokeListener: Method,
    val getResponseCode: Method
) : DrawEntry {

    companion object {
        /**
         * The wrapper most recently stored by create, which create also returns; it is not
         * assigned while ErrorReporter.disabled holds this class.
         */
        @JvmField
        var instance: BillingClientProxy? = null

        /**
         * One shared factory; its invoke also serves as the handler of the listener proxy given to
         * the client in create.
         */
        val factory = ProxyFactory()
        /**
         * Shared by every wrapper. Only onServiceConnected sets it, on a response code of 0, and
         * one CallbackHandler branch clears it. runWhenReady reads it to decide whether a
         * connection is needed first.
         */
        val initialized = AtomicBoolean(false)
        /**
         * JSON read from purchases or product details, keyed by the id inside it, filled only when
         * the product type is BaseProvider.INAPP.
         */
        val inAppDetails = ConcurrentHashMap<String, JSONObject>()
        /**
         * Same as inAppDetails, for every product type other than BaseProvider.INAPP.
         */
        val subsDetails = ConcurrentHashMap<String, JSONObject>()
        /**
         * Detail JSON cached by handleSkuDetails, keyed by id. The other two handlers treat an id
         * present here as already fetched and do not queue it again.
         */
        val skuDetails = ConcurrentHashMap<String, JSONObject>()

        /**
         * Log tag for the warnings in create; null when this class is in ErrorReporter.disabled.
         */
        @JvmStatic
        fun getTag(): String? {
            if (ErrorReporter.disabled.contains(BillingClientProxy::class.java)) {
                return null
            }
            return "dVu.lf"
        }
    }

    /**
     * Builds the wrapper and doubles as an InvocationHandler whose invoke returns null for every
     * call, so the listener proxy passed to the client does nothing.
     */
    class ProxyFactory : InvocationHandler {

        /**
         * Works in three stages: classes, then methods, then the client object. Each stage logs a
         * warning and returns null when anything it needs is missing, so no partial wrapper is
         * built. Example: if one class lookup yields null, no method lookup runs at all.
         */
        fun create(context: Context): BillingClientProxy? {
            val billingClientClass = ReflectUtils.forName(AppUtils.unscramble("cndll.Bne.iieiindii.Cmbnlt.tgrclliolgaonpia"))
            val purchaseClass = ReflectUtils.forName(AppUtils.unscramble("cndll.Pa.iieihabcpsrnae.nci.dtorigumlo"))
            val skuDetailsClass = ReflectUtils.forName(AppUtils.unscramble("cndll.Pcamolipdt..gaulrniDai.ibtsctienideoor"))
            val productDetailsClass = ReflectUtils.forName(AppUtils.unscramble("cndll.PasRddbgtuerrrle.He.incomipionrc.haaoiiytoisc"))
            val resultClass = ReflectUtils.forName(AppUtils.unscramble("cndll.QPcaa\$u.iieiytlmdabcprerodltrtsoiadPtnuicgoP.um.reoasrnDi"))
            val billingBuilderClass = ReflectUtils.forName(AppUtils.unscramble("cndll.Bnu.iieiildii.Rmbnlt.tgrceliolgaonpsa"))
            val factoryClass = ReflectUtils.forName(AppUtils.unscramble("cndll.QPcaaoricaedtr..gpyDPalnremierldioaiustins.boitmu"))
            val listClass = ReflectUtils.forName(AppUtils.unscramble("cndll.QPasPsdbgturHyooinehomicicr.lpsr.aemiua.aeaynirtri"))
            val paramClass = ReflectUtils.forName(AppUtils.unscramble("cndll.QPaaoricaecPmintrsmogira.eyrbped.sisnahu.iul"))
            val responseClass = ReflectUtils.forName(AppUtils.unscramble("cndll.QPcaa\$d.iieiytlmlabcpreridltrtsoiadPrnuiegoB.um.ueoasrnDi"))
            val builderClass = ReflectUtils.forName(AppUtils.unscramble("cndll.QPasPslmoliprhtruointesr\$r.c.cyidguHmaeua.nediiryeriBabioa"))
            val environmentClass = ReflectUtils.forName(AppUtils.unscramble("cndll.QPaa\$d.iieiysaim.garesroc.cmoitrBdiuuburlhaerPpnsenl"))
            val builderClrClass = ReflectUtils.forName(AppUtils.unscramble("cndll.QPcaa\$uurdbgtuoePPtdaiiirtadlriayisB.n.tmiinurocdooer.Dermspel\$lc"))
            val builderLstClass = ReflectUtils.forName(AppUtils.unscramble("cndll.BneurdbgtiC\$erle.li.inltmipionll.iaadiiBnoigc"))
            val purchasesCnstClass = ReflectUtils.forName(AppUtils.unscramble("cndll.PapdemolipcULedie.eerigissanuaoiri.atcdbttr.nsnh"))
            val environClarClass = ReflectUtils.forName(AppUtils.unscramble("cndll.BneasrdbgtiCSiooinlieeicilL.lpne.atmiga.teniniltrt"))
            val lineBuilderClass = ReflectUtils.forName(AppUtils.unscramble("cndll.PcaestoricaoeRenabiitsLrig.toe.nupmirs.eietnllnsDdiopd"))
            val builderBuilderClass = ReflectUtils.forName(AppUtils.unscramble("cndll.Paestoricarsne..gphpsalncoeiesLdieniurteni.boismR"))
            val callbackClass = ReflectUtils.forName(AppUtils.unscramble("cndll.PasRnsrdbgtuerotminactpealnhyL.iiierissopeo.icseeoHnir."))

            // A null from any single class lookup stops creation here with one warning.
            if (billingClientClass == null || purchaseClass == null || skuDetailsClass == null ||
                productDetailsClass == null || resultClass == null || billingBuilderClass == null ||
                factoryClass == null || listClass == null || paramClass == null ||
                responseClass == null || builderClass == null || environmentClass == null ||
                builderClrClass == null || builderLstClass == null || purchasesCnstClass == null ||
                environClarClass == null || lineBuilderClass == null || builderBuilderClass == null ||
                callbackClass == null
            ) {
                Log.w(
                    BillingClientProxy.getTag(),
                    AppUtils.unscramble("Fdcegligrweraustgataoali ri aoieel  y -cunoGyla r-itPbppaloipporlfe bolergnh  r  apgn")
                )
                return null
            }

            // These four are looked up and checked below but are not handed to the wrapper, so
            // their absence still aborts creation.
            val clientQuery = ReflectUtils.getMethod(billingClientClass, AppUtils.unscramble("qPasecArschusruenyy"),
                paramClass, builderBuilderClass)
            val paramNewBuilder = ReflectUtils.getMethod(paramClass, AppUtils.unscramble("nieduBlrwe"))
            val environmentBuild = ReflectUtils.getMethod(environmentClass, AppUtils.unscramble("buldi"))
            val environmentSetType = ReflectUtils.getMethod(environmentClass, AppUtils.unscramble("soTtcetrepPuyd"),
                String::class.java)

            val getPurchaseJson = ReflectUtils.getMethod(purchaseClass, AppUtils.unscramble("gileiognarOnstJ"))
            val getPurchaseState = ReflectUtils.getMethod(billingClientClass,
                AppUtils.unscramble("qPasAurHyehocssurcntiyyer"), listClass, callbackClass)
            val getPurchases = ReflectUtils.getMethod(listClass, AppUtils.unscramble("nieduBlrwe"))
            val getPurchaseHistory = ReflectUtils.getMethod(builderClass, AppUtils.unscramble("buldi"))

            val purchaseType = ReflectUtils.getMethod(builderClass, AppUtils.unscramble("soTtcetrepPuyd"),
                String::class.java)

            val getProductDetailsJson = ReflectUtils.getMethod(
                productDetailsClass,
                AppUtils.unscramble("gileiognarOnstJ")
            )

            val getOrderId = ReflectUtils.getMethod(billingClientClass,
                AppUtils.unscramble("qPcasedtyyDAriuerstulcon"), factoryClass, lineBuilderClass)
            val newBuilder = ReflectUtils.getMethod(factoryClass, AppUtils.unscramble("nieduBlrwe"))
            val buildRequest = ReflectUtils.getMethod(responseClass, AppUtils.unscramble("buldi"))

            val setProductList = ReflectUtils.getMethod(responseClass, AppUtils.unscramble("soLtcetrtsPuid"),
                List::class.java)

            val getBuilder = ReflectUtils.getMethod(resultClass, AppUtils.unscramble("nieduBlrwe"))
            val getDetails = ReflectUtils.getMethod(builderClrClass, AppUtils.unscramble("buldi"))

            val setParams = ReflectUtils.getMethod(builderClrClass, AppUtils.unscramble("soIrduPtdtec"),
                String::class.java)

            val getSkuType = ReflectUtils.getMethod(builderClrClass,
                AppUtils.unscramble("soTtcetrepPuyd"), String::class.java)

            val getSkuDetailsJson = ReflectUtils.getMethod(skuDetailsClass, AppUtils.unscramble("titSrgon"))

            val invokeListener = ReflectUtils.getMethod(billingClientClass,
                AppUtils.unscramble("sCctnoonetrniat"), environClarClass)

            val getResponseCode = ReflectUtils.getMethod(billingBuilderClass, AppUtils.unscramble("gseeodpeseRnotC"))

            // Every method lookup must succeed, including the four above that the wrapper does not
            // keep.
            if (clientQuery == null || paramNewBuilder == null || environmentBuild == null ||
                environmentSetType == null || getPurchaseJson == null || getPurchaseState == null ||
                getPurchases == null || getPurchaseHistory == null || purchaseType == null ||
                getProductDetailsJson == null || getOrderId == null || newBuilder == null ||
                buildRequest == null || setProductList == null || getBuilder == null ||
                getDetails == null || setParams == null || getSkuType == null ||
                getSkuDetailsJson == null || invokeListener == null || getResponseCode == null
            ) {
                Log.w(
                    BillingClientProxy.getTag(),
                    AppUtils.unscramble("Fdcegligrweraustgataoali ri aoieel  y -cunoGyla r-itPbppaloipporlfe bolergnh  r  apgn")
                )
                return null
            }

            // These four lookups are checked separately: if any is null, getService ends up null
            // and the warning below fires.
            val newClientMethod = ReflectUtils.getMethod(billingClientClass,
                AppUtils.unscramble("nieduBlrwe"), Context::class.java)

            val listener = ReflectUtils.getMethod(builderLstClass,
                AppUtils.unscramble("ssrtteneieL"), purchasesCnstClass)

            val purchasesUpdated = ReflectUtils.getMethod(builderLstClass,
                AppUtils.unscramble("eeirelnhadaPubcnnsePsg"))

            val builder = ReflectUtils.getMethod(builderLstClass, AppUtils.unscramble("buldi"))

            val getService =
                if (builder != null && listener != null && newClientMethod != null && purchasesUpdated != null) {
                    // Static call with a null receiver, passing the Android context, to obtain the
                    // builder that the next calls configure.
                    val context0 = ReflectUtils.invoke(billingClientClass, null, newClientMethod, context)

                    // The listener proxy is backed by this factory, which ignores every call.
                    val builderObj = ReflectUtils.invoke(builderLstClass, context0, listener,
                        Proxy.newProxyInstance(
                            purchasesCnstClass.classLoader,
                            arrayOf<Class<*>>(purchasesCnstClass), this
                        )
                    )

                    // If attaching the listener yields null, the chain stops and create fails with
                    // the warning below.
                    if (builderObj != null) {
                        // Calls the no-argument configuration method, then builder on its result;
                        // the object returned becomes the service stored in the wrapper.
                        ReflectUtils.invoke(builderLstClass,
                            ReflectUtils.invoke(builderLstClass, builderObj, purchasesUpdated),
                            builder
                        )
                    } else {
                        null
                    }
                } else {
                    null
                }

            if (getService == null) {
                Log.w(
                    BillingClientProxy.getTag(),
                    AppUtils.unscramble("Fdb oPbnb po-pauog iG i rprpcagi  llra  elllllarasgto yfr-oel hnagituiniaeai yorgdwuep")
                )
                return null
            }

            // The built client goes first and becomes what getService() returns and what
            // connectAndRun invokes on.
            val wrapper = BillingClientProxy(
                getService,
                billingClientClass,
                purchaseClass,
                skuDetailsClass,
                productDetailsClass,
                resultClass,
                billingBuilderClass,
                factoryClass,
                listClass,
                responseClass,
                builderClass,
                builderClrClass,
                environClarClass,
                lineBuilderClass,
                callbackClass,
                getPurchaseJson,
                getPurchaseState,
                getPurchases,
                getPurchaseHistory,
                purchaseType,
                getProductDetailsJson,
                getOrderId,
                newBuilder,
                buildRequest,
                setProductList,
                getBuilder,
                getDetails,
                setParams,
                getSkuType,
                getSkuDetailsJson,
                invokeListener,
                getResponseCode
            )

            // When this class is disabled, instance keeps its previous value, and create returns
            // null below.
            if (!ErrorReporter.disabled.contains(BillingClientProxy::class.java)) {
                try {
                    instance = wrapper
                } catch (t: Throwable) {
                    ErrorReporter.report(BillingClientProxy::class.java, t)
                }
            }

            // Returns the shared field rather than the local, so callers get whatever instance
            // holds after the assignment above.
            return if (ErrorReporter.disabled.contains(BillingClientProxy::class.java)) {
                null
            } else {
                try {
                    instance
                } catch (t: Throwable) {
                    ErrorReporter.report(BillingClientProxy::class.java, t)
                    null
                }
            }
        }

        /**
         * Every call on a proxy backed by this handler has no effect and yields null.
         */
        override fun invoke(proxy: Any?, method: Method, args: Array<Any?>?): Any? = null
    }

    // Dispatches billing callbacks by method name to the handlers below.
    inner class CallbackHandler(val args: Array<Any?>) : InvocationHandler {
        /**
         * args is the context fixed when the proxy was made, and os holds the arguments of the
         * current callback; each branch passes both to a handler on the outer wrapper. Unmatched
         * method names fall through, and every path returns null.
         */
        override fun invoke(proxy: Any?, method: Method, os: Array<Any?>?): Any? {
            val name = method.name
            if (name != null) {
                val localArgs = this.args
                val outer = this@BillingClientProxy
                // Each branch string is unscrambled on every call and compared by equality with
                // the called method's name.
                when (name) {
                    // Routes to handlePurchaseHistory, which expects a product type and a Runnable
                    // in args.
                    AppUtils.unscramble("orcsoQueneapyRnsushreePs") -> {
                        if (ErrorReporter.disabled.contains(BillingClientProxy::class.java)) {
                            return null
                        }
                        try {
                            outer.handlePurchaseHistory(localArgs, os)
                        } catch (t: Throwable) {
                            ErrorReporter.report(BillingClientProxy::class.java, t)
                        }
                    }

                    // Clears initialized, so the next runWhenReady connects again before running
                    // its task; this branch calls no handler.
                    AppUtils.unscramble("oleeotiSDnngicicernneilBvcds") -> {
                        if (ErrorReporter.disabled.contains(BillingClientProxy::class.java)) {
                            return null
                        }
                        try {
                            val disabled = ErrorReporter.disabled
                            // Checks the outer instance as well as the class, since either one can
                            // be disabled.
                            if (disabled.contains(outer)) {
                                return null
                            }
                            try {
                                initialized.set(false)
                                return null
                            } catch (t2: Throwable) {
                                ErrorReporter.report(outer, t2)
                                return null
                            }
                        } catch (t: Throwable) {
                            ErrorReporter.report(BillingClientProxy::class.java, t)
                            return null
                        }
                    }

                    // Routes to handleProductDetails, which expects the same args shape as
                    // handlePurchaseHistory.
                    AppUtils.unscramble("ocHrpnatsPeReiohessyonrsu") -> {
                        if (ErrorReporter.disabled.contains(BillingClientProxy::class.java)) {
                            return null
                        }
                        try {
                            outer.handleProductDetails(localArgs, os)
                        } catch (t: Throwable) {
                            ErrorReporter.report(BillingClientProxy::class.java, t)
                        }
                    }

                    // Routes to handleSkuDetails, which expects the Runnable at args[0].
                    AppUtils.unscramble("odesoPtlnoapuRnirstDeecs") -> {
                        if (ErrorReporter.disabled.contains(BillingClientProxy::class.java)) {
                            return null
                        }
                        try {
                            outer.handleSkuDetails(localArgs, os)
                        } catch (t: Throwable) {
                            ErrorReporter.report(BillingClientProxy::class.java, t)
                        }
                    }

                    // Routes to onServiceConnected, which expects the Runnable at args[0], the
                    // shape connectAndRun supplies.
                    AppUtils.unscramble("oleieltiBSsiFingndnphu") -> {
                        if (ErrorReporter.disabled.contains(BillingClientProxy::class.java)) {
                            return null
                        }
                        try {
                            outer.onServiceConnected(localArgs, os)
                        } catch (t: Throwable) {
                            ErrorReporter.report(BillingClientProxy::class.java, t)
                        }
                    }
                }
            }
            return null
        }
    }

    /**
     * Matches the unscrambled pattern from index 0 of s and returns element 1 of the match's
     * groups as a string. It returns null when s does not match, when the groups are null, or when
     * anything throws. handleSkuDetails parses this result as JSON.
     */
    fun extractFirstMatch(s: String?): String? {
        if (ErrorReporter.disabled.contains(this)) {
            return null
        }
        return try {
            val matchResult = TextPattern(
                AppUtils.unscramble("jt=?ng)r.S*nosi(''")
            )
                .match(0, s)
            matchResult?.let {
                it.groups()?.let { groups ->
                    ListAccess.elementAt(1, groups) as String?
                }
            }
        } catch (t: Throwable) {
            ErrorReporter.report(this, t)
            null
        }
    }

    /**
     * Returns the client object create built; connectAndRun makes its reflective call on it.
     */
    fun getService(): Any? {
        if (ErrorReporter.disabled.contains(this)) {
            return null
        }
        return try {
            service
        } catch (t: Throwable) {
            ErrorReporter.report(this, t)
            null
        }
    }

    /**
     * Runs the runnable on the calling thread when initialized is already set. Otherwise the
     * runnable travels inside the connection callback and runs only if onServiceConnected sees a
     * response code of 0; with any other code it is dropped.
     */
    fun runWhenReady(runnable: Runnable) {
        if (ErrorReporter.disabled.contains(this)) {
            return
        }
        try {
            if (initialized.get()) {
                runnable.run()
            } else {
                connectAndRun(runnable)
            }
        } catch (t: Throwable) {
            ErrorReporter.report(this, t)
        }
    }

    /**
     * Calls invokeListener on the client with a proxy of listenerClass, whose CallbackHandler
     * keeps the runnable at index 0 for onServiceConnected. listenerClass holds the same class
     * invokeListener was resolved with, so the proxy fits that parameter.
     */
    fun connectAndRun(runnable: Runnable) {
        if (ErrorReporter.disabled.contains(this)) {
            return
        }
        try {
            ReflectUtils.invoke(
                clientClass,
                getService(),
                invokeListener,
                java.lang.reflect.Proxy.newProxyInstance(
                    listenerClass.classLoader,
                    arrayOf<Class<*>>(listenerClass),
                    CallbackHandler(arrayOf(runnable))
                )
            )
        } catch (t: Throwable) {
            ErrorReporter.report(this, t)
        }
    }

    /**
     * Builds one request object covering every id. For each id it takes a fresh builder from the
     * static getBuilder, sets the id and productType.value(), and builds it. The built parts then
     * go as one list into a second builder made by newBuilder, whose build result is returned.
     * Example: ids [a, b] give two parts and one request over both. An empty ids list returns null
     * before any reflective call.
     */
    fun buildQueryRequest(productType: BaseProvider, ids: List<String>): Any? {
        val listInst = listClass
        val paramInst = paramClass
        if (ErrorReporter.disabled.contains(this)) {
            return null
        }
        return try {
            if (ids.isEmpty()) return null
            val parts = ArrayList<Any?>()
            for (id in ids) {
                val productParam = ReflectUtils.invoke(
                    paramInst,
                    ReflectUtils.invoke(
                        paramInst,
                        ReflectUtils.invoke(
                            paramInst,
                            ReflectUtils.invoke(builderClass, null, getBuilder),
                            setParams,
                            id
                        ),
                        getSkuType,
                        productType.value()
                    ),
                    getDetails
                )
                // An id whose build yields null is left out of the list rather than failing the
                // whole request.
                if (productParam != null) {
                    parts.add(productParam)
                }
            }
            // The list is passed even when every id was dropped, so building still goes ahead with
            // an empty list.
            val listAdded = ReflectUtils.invoke(
                listInst,
                ReflectUtils.invoke(resultClass, null, newBuilder),
                setProductList,
                parts
            )
            ReflectUtils.invoke(listInst, listAdded, buildRequest)
        } catch (t: Throwable) {
            ErrorReporter.report(this, t)
            null
        }
    }

    /**
     * Takes a builder from the static getPurchases, sets productType.value() through purchaseType,
     * and returns the built object; null when disabled or when any step throws.
     */
    fun buildHistoryQuery(productType: BaseProvider): Any? {
        if (ErrorReporter.disabled.contains(this)) {
            return null
        }
        return try {
            ReflectUtils.invoke(
                resultListClass,
                ReflectUtils.invoke(
                    resultListClass,
                    ReflectUtils.invoke(factoryClass, null, getPurchases),
                    purchaseType,
                    productType.value()
                ),
                getPurchaseHistory
            )
        } catch (t: Throwable) {
            ErrorReporter.report(this, t)
            null
        }
    }

    /**
     * Wraps the product type and runnable in a GroupMemberInfo, with 0 as its second argument, and
     * hands it to runWhenReady, so it runs now or after a successful connection.
     */
    override fun queryAsync(productType: BaseProvider, runnable: Runnable) {
        if (ErrorReporter.disabled.contains(this)) {
            return
        }
        try {
            runWhenReady(GroupMemberInfo(this, 0, productType, runnable))
        } catch (t: Throwable) {
            ErrorReporter.report(this, t)
        }
    }

    /**
     * Expects args to be [product type, Runnable] and result to carry the purchase list at index
     * 1. Any other shape returns silently without running the callback.
     */
    fun handlePurchaseHistory(args: Array<Any?>?, result: Array<Any?>?) {
        if (ErrorReporter.disabled.contains(this)) {
            return
        }
        try {
            val productType = args?.let { ArrayAccess.elementAt(0, it) }
            if (productType == null || productType !is BaseProvider) return

            // args is non-null here because productType was just read from it.
            val callback = ArrayAccess.elementAt(1, args!!)
            if (callback !is Runnable) return

            val purchases = result?.let { ArrayAccess.elementAt(1, it) }
            if (purchases == null || purchases !is List<*>) return

            val uncachedIds = ArrayList<String>()
            // A purchase whose JSON fails to parse throws out of this loop to the outer catch. The
            // remaining purchases are then skipped and the callback does not run.
            for (purchase in purchases) {
                val json = ReflectUtils.invoke(purchaseClass, purchase, getPurchaseJson) as? String
                json?.let {
                    val obj = JSONObject(it)
                    if (obj.has(AppUtils.unscramble("pcodIrutd"))) {
                        val id = obj.getString(AppUtils.unscramble("pcodIrutd"))
                        // Ids are checked against skuDetails only, so an id appearing twice in one
                        // list is queued twice, and the map keeps the last JSON for it. Example:
                        // ids X (already in skuDetails) and Y give uncachedIds [Y], while both are
                        // stored.
                        if (!skuDetails.containsKey(id)) {
                            uncachedIds.add(id)
                        }
                        // Identity comparison with INAPP; every other type lands in subsDetails.
                        if (productType === BaseProvider.INAPP) {
                            inAppDetails[id] = obj
                        } else {
                            subsDetails[id] = obj
                        }
                    }
                }
            }

            // With ids still lacking details, the callback is handed on inside a GooglePlayBilling
            // task carrying those ids instead of running here. Otherwise it runs on this thread
            // now.
            if (uncachedIds.isNotEmpty()) {
                if (!ErrorReporter.disabled.contains(this)) {
                    try {
                        runWhenReady(GooglePlayBilling(this, callback, productType, uncachedIds, 0))
                    } catch (t: Throwable) {
                        ErrorReporter.report(this, t)
                    }
                }
            } else {
                callback.run()
            }
        } catch (t: Throwable) {
            ErrorReporter.report(this, t)
        }
    }

    /**
     * Passes each detail's string through extractFirstMatch and caches the parsed JSON in
     * skuDetails by id, then runs the Runnable at args[0]. The callback is skipped when result has
     * no list at index 1.
     */
    fun handleSkuDetails(args: Array<Any?>?, result: Array<Any?>?) {
        if (ErrorReporter.disabled.contains(this)) {
            return
        }
        try {
            val callback = args?.let { ArrayAccess.elementAt(0, it) }
            val details = result?.let { ArrayAccess.elementAt(1, it) }
            if (details == null || details !is List<*>) return

            for (detail in details) {
                // Each detail is guarded on its own, so an entry that throws or does not match is
                // skipped and the rest are still cached.
                try {
                    val raw = ReflectUtils.invoke(skuDetailsClass, detail, getSkuDetailsJson) as? String ?: continue
                    val cleaned = extractFirstMatch(raw) ?: continue
                    val obj = JSONObject(cleaned)
                    if (obj.has(AppUtils.unscramble("pcodIrutd"))) {
                        val id = obj.getString(AppUtils.unscramble("pcodIrutd"))
                        skuDetails[id] = obj
                    }
                } catch (_: Exception) {
                }
            }

            if (callback != null && callback is Runnable) {
                callback.run()
            }
        } catch (t: Throwable) {
            ErrorReporter.report(this, t)
        }
    }

    /**
     * Same flow as handlePurchaseHistory, but over product detail objects read through
     * getProductDetailsJson. Here a bad entry is skipped by its own try instead of ending the
     * pass.
     */
    fun handleProductDetails(args: Array<Any?>?, result: Array<Any?>?) {
        if (ErrorReporter.disabled.contains(this)) {
            return
        }
        try {
            val productType = args?.let { ArrayAccess.elementAt(0, it) }
            if (productType == null || productType !is BaseProvider) return

            val callback = ArrayAccess.elementAt(1, args!!)
            if (callback !is Runnable) return

            val details = result?.let { ArrayAccess.elementAt(1, it) }
            if (details == null || details !is List<*>) return

            val uncachedIds = ArrayList<String>()
            for (detail in details) {
                try {
                    val json = ReflectUtils.invoke(productDetailsClass, detail, getProductDetailsJson) as? String
                    json?.let {
                        val obj = JSONObject(it)
                        if (obj.has(AppUtils.unscramble("pcodIrutd"))) {
                            val id = obj.getString(AppUtils.unscramble("pcodIrutd"))
                            if (!skuDetails.containsKey(id)) {
                                uncachedIds.add(id)
                            }
                            if (productType === BaseProvider.INAPP) {
                                inAppDetails[id] = obj
                            } else {
                                subsDetails[id] = obj
                            }
                        }
                    }
                } catch (_: Exception) {
                }
            }

            // Same chaining as in handlePurchaseHistory: pending ids defer the callback, and none
            // lets it run now.
            if (uncachedIds.isNotEmpty()) {
                if (!ErrorReporter.disabled.contains(this)) {
                    try {
                        runWhenReady(GooglePlayBilling(this, callback, productType, uncachedIds, 0))
                    } catch (t: Throwable) {
                        ErrorReporter.report(this, t)
                    }
                }
            } else {
                callback.run()
            }
        } catch (t: Throwable) {
            ErrorReporter.report(this, t)
        }
    }

    /**
     * result[0] is the response object from the callback. Its code is read through
     * getResponseCode, invoked with responseClass, which holds the class that method was resolved
     * on.
     */
    fun onServiceConnected(args: Array<Any?>?, result: Array<Any?>?) {
        if (ErrorReporter.disabled.contains(this)) {
            return
        }
        try {
            if (result != null && result.size != 0) {
                val response = result[0]
                // A response code of 0 means the connection is ready.
                if (ReflectUtils.invoke(responseClass, response, getResponseCode) == 0) {
                    // Set before running the callback, so a runWhenReady call made from inside it
                    // runs at once instead of connecting again.
                    initialized.set(true)
                    // args[0] is the Runnable that connectAndRun stored; anything else there is
                    // ignored.
                    if (args != null && args.size != 0) {
                        val callback = args[0]
                        if (callback is Runnable) {
                            callback.run()
                        }
                    }
                }
            }
        } catch (t: Throwable) {
            ErrorReporter.report(this, t)
        }
    }
}
