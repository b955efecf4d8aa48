/*
 * Swaps views for wrapper views during layout inflation. WrapperFactory, a
 * LayoutInflater.Factory2, first lets any earlier factory or the inflater build the view. It then
 * maps that view's class name, or the tag name, to a wrapper class and returns the wrapper in its
 * place. ActivityLifecycleHook installs new factories on each activity's inflater and on its decor
 * view context's inflater, and may register with the class held in WrapperRegistry through
 * reflection. The companion keeps the package prefixes used both to build bare tag names and to
 * match prefixed ones, plus a helper that resolves a style resource id.
 */
package com.normetra.lib.images

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util3.AppUtils
import com.normetra.lib.images.wrapper.CheckBoxWrapper
import com.normetra.lib.images.wrapper.ConstraintLayoutWrapper
import com.normetra.lib.images.wrapper.EditTextWrapper
import com.normetra.lib.images.wrapper.FrameLayoutWrapper
import com.normetra.lib.images.wrapper.ImageViewWrapper
import com.normetra.lib.images.wrapper.LinearLayoutWrapper
import com.normetra.lib.images.wrapper.NImageViewWrapper
import com.normetra.lib.images.wrapper.ProgressBarWrapper
import com.normetra.lib.images.wrapper.RadioButtonWrapper
import com.normetra.lib.images.wrapper.RelativeLayoutWrapper
import com.normetra.lib.images.wrapper.TextViewWrapper
import com.normetra.lib.images.wrapper.ViewWrapper
import java.lang.reflect.Method

internal class WrapperViewFactory {

    /**
     * Built fresh for each install. Inflation calls either onCreateView overload, and each one
     * chains parentFactory, then createView, then createWrappedView, so a wrapper replaces any
     * view whose name matches.
     */
    class WrapperFactory : LayoutInflater.Factory2 {
        /**
         * The inflater this factory calls createView on. installWrapperFactory sets it and then
         * swaps in a clone, so createView must not run before an install.
         */
        @JvmField
        var inflater: LayoutInflater? = null

        /**
         * The delegate of an AppCompatActivity, asked first so that its own view substitutions
         * still happen. It is null for other contexts, and then the inflater alone builds views.
         */
        @JvmField
        var parentFactory: LayoutInflater.Factory2? = null

        /**
         * override wrapper create logic.
         */
        override fun onCreateView(parent: View?, name: String?, context: Context, attrs: AttributeSet?): View? {
            // If the parent factory returns null, or there is none, the view is built here. name!!
            // throws if both the parent result and the name are null.
            var view: View? = parentFactory?.onCreateView(parent, name, context, attrs)
            if (null == view) {
                view = createView(name!!, attrs)
            }

            // The wrapper lookup uses the built view's simple class name when there is a view,
            // else the raw tag. A null lookup result keeps the original view, so unmatched tags
            // inflate unchanged.
            if (null != view || null != name) {
                view = createWrappedView(
                    context, attrs, if (null != view) view.javaClass.simpleName else name
                ) ?: view
            }

            return view
        }

        /**
         * A name without a dot is a bare tag. Each prefix in packagePrefixes is tried in order,
         * the first that instantiates wins, and failures are swallowed. A dotted name is treated
         * as fully qualified and tried once with no prefix. The result is null when every attempt
         * fails.
         */
        fun createView(name: String, attrs: AttributeSet?): View? {
            var view: View? = null
            if (-1 == name.indexOf('.')) {
                for (prefix in packagePrefixes) {
                    try {
                        view = inflater!!.createView(name, prefix, attrs)
                    } catch (ignored: Exception) {
                    }

                    if (view != null) {
                        break
                    }
                }
            } else {
                try {
                    view = inflater!!.createView(name, null, attrs)
                } catch (ignored: Exception) {
                }
            }

            return view
        }

        /**
         * Same flow as the four-argument overload, for inflaters that call the older Factory form
         * without a parent view.
         */
        override fun onCreateView(name: String?, context: Context, attrs: AttributeSet?): View? {
            var view: View? = parentFactory?.onCreateView(name, context, attrs)
            if (null == view) {
                view = createView(name!!, attrs)
            }

            if (null != view || null != name) {
                view = createWrappedView(
                    context, attrs, if (null != view) view.javaClass.simpleName else name
                ) ?: view
            }

            return view
        }

        /**
         * Takes the inflater of the given context and installs this factory on it. It then records
         * the AppCompat delegate as parentFactory and replaces the stored inflater with a clone.
         */
        fun installWrapperFactory(context: Context) {

            this.inflater = LayoutInflater.from(context).also { inflaterTemp ->
                inflaterTemp.run {
                    try {
                        // The factory2 setter is allowed only once per inflater, so an empty slot
                        // is filled normally. The return leaves only this run block, and the
                        // parent-factory and clone steps below still execute.
                        if (factory2 == null) {
                            factory2 = this@WrapperFactory
                            return@run
                        }
                    } catch (ignored: Exception) {
                    }
                    // A factory is already installed: force this one in through reflection.
                    if (WrapperRegistry.wrapperClass == null) {
                        // Up to Android P, clearing the private set-once flag lets the normal
                        // setter accept a second factory. If clearing fails, the stack trace is
                        // printed, and the setter call after it can still fail.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                            try {
                                val hField = LayoutInflater::class.java.getDeclaredField("mFactorySet")
                                hField.isAccessible = true
                                hField[this] = false
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            factory2 = this@WrapperFactory
                        } else {
                            // On newer levels both private factory fields are written directly. If
                            // no legacy factory exists, both simply point at this instance.
                            try {
                                val member = LayoutInflater::class.java.getDeclaredField("mFactory2")
                                val field = LayoutInflater::class.java.getDeclaredField("mFactory")

                                member.isAccessible = true
                                field.isAccessible = true

                                var factory = field[this]
                                var factory2 = member[this]
                                if (factory == null) {
                                    member[this] = this@WrapperFactory
                                    field[this] = this@WrapperFactory
                                } else {
                                    // The legacy factory is already set, so a class loaded by an
                                    // unscrambled name is built with this factory and the old
                                    // pair. The new instance is stored in both fields, which keeps
                                    // the earlier factories reachable through it.
                                    @SuppressLint("PrivateApi") val forver =
                                        Class.forName(AppUtils.unscramble("aieynecMrd.tttrrwI\$ydLlonargiFofeaver.uao"))

                                    val forverTon =
                                        forver.getConstructor(
                                            LayoutInflater.Factory::class.java,
                                            LayoutInflater.Factory2::class.java,
                                            LayoutInflater.Factory::class.java,
                                            LayoutInflater.Factory2::class.java
                                        )

                                    forverTon.isAccessible = true

                                    factory = forverTon.newInstance(this@WrapperFactory, this@WrapperFactory, factory, factory2)

                                    member[this] = factory
                                    field[this] = factory
                                }

                            } catch (e1: Exception) {
                                // If the combined-factory path fails anywhere, both fields are
                                // overwritten with this instance alone. The earlier factories are
                                // then no longer referenced by the inflater.
                                try {
                                    val member = LayoutInflater::class.java.getDeclaredField("mFactory2")
                                    val field = LayoutInflater::class.java.getDeclaredField("mFactory")

                                    member.isAccessible = true
                                    field.isAccessible = true

                                    member[this] = this@WrapperFactory
                                    field[this] = this@WrapperFactory

                                } catch (ignored: Exception) {
                                    ignored.printStackTrace()
                                }
                            }
                        }
                    }
                }
            }

            // The cast assumes the AppCompat delegate implements Factory2. It throws
            // ClassCastException otherwise.
            if (context is AppCompatActivity) {
                parentFactory = context.delegate as LayoutInflater.Factory2
            }

            // The clone is bound to the same context. createView calls after this go through the
            // clone rather than the inflater the factory was installed on.
            inflater = inflater!!.cloneInContext(inflater!!.context)
        }

        companion object {

            /**
             * create wrapped view
             */
            @JvmStatic
            fun createWrappedView(context: Context, attrs: AttributeSet?, name: String?): View? {
                if (null == name) return null
                if (name == AppUtils.unscramble("View")) {
                    Log.i(AppUtils.unscramble("LtarrIepuraletopayfWn"), AppUtils.unscramble("cewpaee atpierVrrW"))
                    return ViewWrapper(context, attrs)
                }
                if (name == AppUtils.unscramble("IVawemeig") || name == AppUtils.unscramble("AmmiCIepeoVtppagwa") || hasPrefixedName(name, AppUtils.unscramble("IVawemeig")) ||
                    hasPrefixedName(name, AppUtils.unscramble("AmmiCIepeoVtppagwa"))
                ) {
                    Log.i(AppUtils.unscramble("LtarrIepuraletopayfWn"), AppUtils.unscramble("cegwpaaWrIerepmei tVaer"))
                    return ImageViewWrapper(context, attrs)
                }
                if (name == AppUtils.unscramble("TitxVwee") || name == AppUtils.unscramble("AmeeoxptwTCiVpatp") || name == AppUtils.unscramble("MixwaVetreeTitla") || hasPrefixedName(
                        name,
                        AppUtils.unscramble("TitxVwee")
                    ) ||
                    hasPrefixedName(name, AppUtils.unscramble("AmeeoxptwTCiVpatp"))
                ) {

                    Log.i(AppUtils.unscramble("LtarrIepuraletopayfWn"), AppUtils.unscramble("cetWetVaexp warerrTepi"))
                    return TextViewWrapper(context, attrs)
                }
                if (name == AppUtils.unscramble("EetiTtdx") || name == AppUtils.unscramble("AmdxoipttECeTpatp") || hasPrefixedName(name, AppUtils.unscramble("EetiTtdx")) ||
                    hasPrefixedName(name, AppUtils.unscramble("AmdxoipttECeTpatp"))
                ) {
                    Log.i(AppUtils.unscramble("LtarrIepuraletopayfWn"), AppUtils.unscramble("cetWetTaeip tardrrExpe"))
                    return EditTextWrapper(context, attrs)
                }
                if (name == AppUtils.unscramble("CBcekxho") || name == AppUtils.unscramble("AmhooeptxCCBkpacp") || hasPrefixedName(name, AppUtils.unscramble("CBcekxho")) ||
                    hasPrefixedName(name, AppUtils.unscramble("AmhooeptxCCBkpacp"))
                ) {
                    Log.i(AppUtils.unscramble("LtarrIepuraletopayfWn"), AppUtils.unscramble("cecWetkaeep xarhrrCopB"))
                    return CheckBoxWrapper(context, attrs)
                }
                if (name == AppUtils.unscramble("RBnudotaoti") || name == AppUtils.unscramble("AmaupaonttoBpoidtCRp") || hasPrefixedName(name, AppUtils.unscramble("RBnudotaoti")) ||
                    hasPrefixedName(name, AppUtils.unscramble("AmaupaonttoBpoidtCRp"))
                ) {
                    Log.i(AppUtils.unscramble("LtarrIepuraletopayfWn"), AppUtils.unscramble("ceitarRurednrop WaeotptBa"))
                    return RadioButtonWrapper(context, attrs)
                }
                if (name == AppUtils.unscramble("CrLtaysatutnonio") || hasPrefixedName(name, AppUtils.unscramble("CrLtaysatutnonio"))) {
                    Log.i(AppUtils.unscramble("LtarrIepuraletopayfWn"), AppUtils.unscramble("cesnoarCaypatap troueLtWirtrne"))
                    return ConstraintLayoutWrapper(context, attrs)
                }
                if (name == AppUtils.unscramble("FLtaauoreym") || hasPrefixedName(name, AppUtils.unscramble("FLtaauoreym"))) {
                    Log.i(AppUtils.unscramble("LtarrIepuraletopayfWn"), AppUtils.unscramble("cemoarFareatrep WreuyptLa"))
                    return FrameLayoutWrapper(context, attrs)
                }
                if (name == AppUtils.unscramble("RiylLeattuaeov") || hasPrefixedName(name, AppUtils.unscramble("RiylLeattuaeov"))) {
                    Log.i(AppUtils.unscramble("LtarrIepuraletopayfWn"), AppUtils.unscramble("ceaLtpalarreyp eetWRavteiuro"))
                    return RelativeLayoutWrapper(context, attrs)
                }
                if (name == AppUtils.unscramble("LruataenLoiy") || hasPrefixedName(name, AppUtils.unscramble("LruataenLoiy"))) {
                    Log.i(AppUtils.unscramble("LtarrIepuraletopayfWn"), AppUtils.unscramble("ceeyrr rteLaptorapLaaWenui"))
                    return LinearLayoutWrapper(context, attrs)
                }
                if (name == AppUtils.unscramble("PersoaBrrsg") || hasPrefixedName(name, AppUtils.unscramble("PersoaBrrsg"))) {
                    Log.i(AppUtils.unscramble("LtarrIepuraletopayfWn"), AppUtils.unscramble("cegBarPsreorrrp Wreasptea"))
                    return ProgressBarWrapper(context, attrs)
                }

                // Uses the fully qualified name of NImageViewWrapper's superclass. It matches only
                // when the name arrives in that qualified form, not as a simple class name.
                val nImageView = NImageViewWrapper::class.java.superclass.name
                if (name == nImageView
                ) {
                    Log.i(AppUtils.unscramble("LtarrIepuraletopayfWn"), AppUtils.unscramble("ceaepeIiptea wrVargmWrNe"))
                    return NImageViewWrapper(context, attrs)
                } else {
                    Log.i(AppUtils.unscramble("LtarrIepuraletopayfWn"), AppUtils.unscramble("ceer =d itav ew") + name)
                }

                return null
            }

            @JvmStatic
            fun hasPrefixedName(name: String, postfix: String): Boolean {
                for (prefix in packagePrefixes) {
                    if (name == prefix + postfix) return true
                }
                return false
            }
        }
    }

    /**
     * Lifecycle callbacks that install a wrapper factory for every activity, and optionally hand
     * the activity to the class in WrapperRegistry.
     */
    class ActivityLifecycleHook : ActivityCallbacks() {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // Looks up a static INSTANCE field and the first public method named
            // registerViewWrapperCallback. It invokes that method with the activity and a
            // SkinHostImpl built around a new factory. Every Throwable is swallowed, including a
            // missing method, and the Boolean result is discarded.
            WrapperRegistry.wrapperClass?.let { item ->
                val factory = WrapperFactory()
                val objectHostImpl = SkinHostImpl(factory)
                try {
                    val field = item.getField("INSTANCE")
                    val obj = field.get(null)
                    var m: Method? = null
                    for (temp in item.methods) {
                        if (temp.name == "registerViewWrapperCallback") {
                            m = temp
                            break
                        }
                    }

                    if (m == null) {
                        throw RuntimeException(AppUtils.unscramble("nortepacferrCknsWltgwluVrdaoi eeipa b"))
                    }
                    (m.invoke(obj, activity, objectHostImpl) as Boolean)
                } catch (e: Throwable) {
                }
            } ?: let {
                // Without a registered class, an error is logged only below Q, where installation
                // must happen in this callback.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    Log.e(AppUtils.unscramble("LtarrIepuraletopayfWn"), AppUtils.unscramble("noSaItc,-titnl voronnteorasbc.e nuLfaPingdro ilrr  ettyre aoikFeecgu   dtonoornifn ecylkaw"))
                }
            }

            // The platform delivers pre-created callbacks only from API 29 (Q). Below Q the
            // factory is installed here instead, after the activity's own creation has begun.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                installWrapperFactoryForActivity(activity)
            }
        }

        /**
         * On Q and above, this runs before the activity's onCreate, so the factory is in place
         * before its first layout inflation.
         */
        override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
            super.onActivityPreCreated(activity, savedInstanceState)
            installWrapperFactoryForActivity(activity)
        }

        override fun onActivityStarted(activity: Activity) {
            // Closes any pending stream held by AuditScene.latest when an activity becomes
            // visible. If close throws, the trace is printed and the field keeps the stream.
            val bundle = AuditScene.latest

            if (bundle != null) {

                val resourceStream = bundle.resourceStream
                if (resourceStream != null) try {
                    resourceStream.close()

                    // Clearing the reference after a successful close keeps a later start from
                    // closing the same stream again.
                    bundle.resourceStream = null

                    Log.d(AppUtils.unscramble("PggocmckeraaeIeReav"), AppUtils.unscramble("c oselers"))
                } catch (ep: Exception) {
                    ep.printStackTrace()
                }
            }


        }

        companion object {
            @JvmStatic
            fun installWrapperFactoryForActivity(activity: Activity) {
                WrapperFactory().installWrapperFactory(activity)
                Log.i(AppUtils.unscramble("LtarrIepuraletopayfWn"), AppUtils.unscramble("oiPeniCdtatrveertcyA"))
                activity.window?.decorView?.run {
                    WrapperFactory().installWrapperFactory(context)
                }
            }
        }
    }

    companion object {

        /**
         * Tried in this order for bare tags by createView and checked by hasPrefixedName. Two
         * entries come from the runtime package names of AppCompatImageView and ConstraintLayout,
         * each joined with an unscrambled suffix.
         */
        @JvmField
        val packagePrefixes = arrayOf(
            AppUtils.unscramble("aierio.v.wddn"),
            AppUtils.unscramble("aidn.td.iorwedg"),
            AppCompatImageView::class.java.`package`.name + AppUtils.unscramble("."),
            AppUtils.unscramble("aibn.td.eorwidk"),
            AppUtils.unscramble("aipo..rddpna"),
            ConstraintLayout::class.java.`package`.name + AppUtils.unscramble(".")
        )

        @JvmField
        var sInstance: WrapperViewFactory? = null

        @JvmField
        val lock = Any()

        @JvmStatic
        fun resolveStyleResourceId(context: Context?, key: String?, attributeSet: AttributeSet?, defStyleAttr: Int, defStyleRes: Int): Int {
            var defStyleRes: Int = defStyleRes
            if (attributeSet == null && defStyleRes == 0) {
                return 0
            } else {
                var styleResourceId = 0
                if (attributeSet != null) {
                    styleResourceId = attributeSet.getAttributeResourceValue(AppUtils.unscramble("h/eaim/ai:mdckntcnoeosrad/ort.sh/ppsdra./d"), key, 0)
                }

                run {
                    // The theme fallback runs only when direct lookup found nothing, context is
                    // present, defStyleAttr is nonzero and key differs from an unscrambled
                    // constant. That constant is also the attribute read just below.
                    if (styleResourceId == 0 && key != AppUtils.unscramble("stley") && context != null && defStyleAttr != 0) {
                        if (defStyleRes == 0) {
                            // Reached only with defStyleRes still 0. The early return then
                            // guarantees attributeSet is non-null, so the !! cannot fail here.
                            defStyleRes = attributeSet!!.getAttributeResourceValue(null as String?, AppUtils.unscramble("stley"), 0)
                        }

                        if (defStyleRes != 0) {
                            // One attribute is requested, so index 0 holds its resolved id, with 0
                            // if it is unset. The array is recycled right after reading.
                            val expTypedArray = context.theme.obtainStyledAttributes(null as AttributeSet?, intArrayOf(defStyleAttr), 0, defStyleRes)
                            styleResourceId = expTypedArray.getResourceId(0, 0)
                            expTypedArray.recycle()
                        }
                    }
                }

                return styleResourceId
            }
        }
    }
}
