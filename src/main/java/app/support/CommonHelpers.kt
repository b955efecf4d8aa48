/*
 * Collects stateless helpers used across the app: copying a Bundle into a PersistableBundle,
 * building and decoding URL query text, Base64 encoding, resolving Typefaces for Compose font
 * requests, slicing text around a TextFieldValue selection, and reading role flags from
 * UserSession. The class implements TypefaceProvider by forwarding both of its lookups to
 * createTypeface, and every other helper sits in the companion object, several marked @JvmStatic
 * for Java callers. Analytics calls from trackEventBlock and trackEventParams end in sendEvent,
 * which reports only when a value from ResourceManager falls inside a sampling range, while
 * logVersionedEvent goes straight to EventReporter. showTooltip ties its popup to the host's
 * lifecycle through a PopupDismisser.
 */
package app.support

import app.analytics.Analytics
import app.chat.compose.ChatUtils
import app.collections.RandomUtil
import app.data.UserSession
import androidx.compose.ui.text.font.GenericFontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import fonts.TypefaceProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.text.input.TextFieldValue
import app.live.util.FragmentProvider
import app.offline.ResourceManager
import app.offlinesync.MapBuilder
import app.offlinesync.OfflineLogFacade
import app.popup.PopupDismisser
import androidx.compose.ui.text.AnnotatedString
import app.tooltip.PopupBuilder
import app.tooltip.PopupLayoutListener
import app.util3.AppUtils
import app.util3.KeyCodes
import analytics2.EventReporter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.autoSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import com.normetra.app.live.R
import com.normetra.lib.ralratia.RalraTia
import android.graphics.Typeface
import android.os.Bundle
import android.os.PersistableBundle
import android.util.Base64
import android.view.View
import android.widget.TextView
import java.io.UnsupportedEncodingException
import java.lang.ref.WeakReference
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.HashSet
import java.util.LinkedHashMap
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.math.max
import kotlin.math.min
import kotlin.reflect.KClass

/**
 * Instances only answer TypefaceProvider lookups, and both lookups share the same selection rules
 * in createTypeface.
 */
class CommonHelpers : TypefaceProvider {

    // 根据字体族、字重和样式返回 Typeface 实例
    override fun resolveTypeface(fontFamily: GenericFontFamily, weight: FontWeight, i: Int): Typeface {
        // The family's name is passed on as a string, so createTypeface builds a named base
        // typeface before applying weight and style.
        return createTypeface(fontFamily.name, weight, i)
    }

    // 返回默认字体族的 Typeface 实例
    override fun getDefaultTypeface(weight: FontWeight, i: Int): Typeface {
        // With no family, the result is plain Typeface.DEFAULT for a Normal weight and Normal
        // style, and otherwise DEFAULT rebuilt with the requested weight and italic flag.
        return createTypeface(null, weight, i)
    }

    companion object {

        /**
         * Copies only the value types that PersistableBundle accepts, and any other entry is
         * skipped without error. For example, a Float, a Parcelable or an Array<Any> holding
         * strings is dropped, because the array's component type is Object rather than String.
         */
        fun toPersistableBundle(bundle: Bundle): PersistableBundle {
            val persistableBundle = PersistableBundle()
            for (key in bundle.keySet()) {
                val value = bundle.get(key)
                // This filter sends every unsupported type to continue, so the when below sees
                // only the listed types plus String arrays.
                if ((value !is Array<*> || value.javaClass.componentType != String::class.java) &&
                    value !is PersistableBundle &&
                    value !is Int &&
                    value !is IntArray &&
                    value !is Long &&
                    value !is LongArray &&
                    value !is Double &&
                    value !is DoubleArray &&
                    value !is String &&
                    value !is Boolean &&
                    value !is BooleanArray
                ) continue

                requireNotNull(value) { AppUtils.unscramble("Uedmtollaory vn n  btpllinseaeueefeut  ") }
                // A nested PersistableBundle is stored whole under its own key.
                when (value) {
                    is Int -> persistableBundle.putInt(key, value)
                    is IntArray -> persistableBundle.putIntArray(key, value)
                    is Long -> persistableBundle.putLong(key, value)
                    is LongArray -> persistableBundle.putLongArray(key, value)
                    is Double -> persistableBundle.putDouble(key, value)
                    is DoubleArray -> persistableBundle.putDoubleArray(key, value)
                    is String -> persistableBundle.putString(key, value)
                    is Boolean -> persistableBundle.putBoolean(key, value)
                    is BooleanArray -> persistableBundle.putBooleanArray(key, value)
                    is PersistableBundle -> persistableBundle.putPersistableBundle(key, value)
                    else -> {
                        // A String array matches none of the when branches above, so it is stored
                        // here through putStringArray.
                        if ((value is Array<*>) && (value.javaClass.componentType == String::class.java)) {
                            @Suppress("UNCHECKED_CAST")
                            persistableBundle.putStringArray(key, value as Array<String>)
                        } else {
                            throw IllegalArgumentException("Objects of type " + value.javaClass.simpleName + " can not be put into a PersistableBundle")
                        }
                    }
                }
            }
            return persistableBundle
        }

        /**
         * Compares exact runtime Java classes, so an instance of a subclass and an instance of its
         * parent give false, and equals is never consulted.
         */
        fun isSameClass(obj1: Any, obj2: Any): Boolean {
            return obj1::class.java == obj2::class.java
        }

        @JvmStatic
        fun appendQueryParam(url: String, paramKey: String, paramValue: String?): String {
            // The unscrambled "&" is chosen when the url already contains the unscrambled test
            // string, and the unscrambled "?" otherwise, so several calls can chain parameters
            // onto one url.
            val prefix = AppUtils.unscramble(if (url.contains(AppUtils.unscramble("?"), false)) "&" else "?")
            // Only the value is URL-encoded, so the key and the existing url are appended as
            // given.
            return url + prefix + paramKey + "=" + URLEncoder.encode(paramValue, AppUtils.unscramble("UT-8F"))
        }

        fun createTypeface(
            family: String?,
            weight: FontWeight,
            i: Int
        ): Typeface {
            // Plain Typeface.DEFAULT is returned only when the style is Normal, the weight is
            // Normal and no family is named. Otherwise the family, or DEFAULT, is rebuilt with
            // weight.weight, and an Italic style is passed as the italic argument.
            return if (FontStyle(i) != FontStyle.Normal || weight != FontWeight.Normal || (family != null && family.isNotEmpty())) {
                // A named family is first created in NORMAL style, so weight and italic come only
                // from the second create call. For example, a Bold weight (700) with an Italic
                // style becomes create(base, 700, true).
                val base: Typeface = family?.let { Typeface.create(it, Typeface.NORMAL) } ?: Typeface.DEFAULT
                Typeface.create(base, weight.weight, FontStyle(i) == FontStyle.Italic)
            } else {
                Typeface.DEFAULT
            }
        }

        fun urlDecode(str: String): String {
            return try {
                // The checked UnsupportedEncodingException is rethrown below as an unchecked
                // RuntimeException, so callers need no try block.
                URLDecoder.decode(str, AppUtils.unscramble("ut-8f"))
            } catch (e: UnsupportedEncodingException) {
                throw RuntimeException(AppUtils.unscramble("E duoordgr crrenli"), e)
            }
        }

        @JvmStatic
        fun findRequestManager(view: View): com.bumptech.glide.RequestManager? {
            val reference = view.getTag(R.id.itx) as? WeakReference<*>
            val weakReferenceValue = reference?.get()
            val manager = weakReferenceValue as? com.bumptech.glide.RequestManager
            if (manager != null) {
                return manager
            }
            val parent = view.parent
            // The recursion stops at the first parent that is not a View, such as the root of the
            // hierarchy, and then returns null.
            return if (parent is View) findRequestManager(parent) else null
        }

        fun getWrapperClass(kClass: KClass<*>): Class<*> {
            // The Java class is read through the ClassBasedDeclarationContainer cast, so the
            // argument must be a class-based KClass or the cast throws.
            val jClass = (kClass as ClassBasedDeclarationContainer).jClass
            if (!jClass.isPrimitive) {
                return jClass
            }
            // Primitive classes are mapped by name to their boxed classes. For example, Int::class
            // gives the primitive int, which becomes java.lang.Integer, while a non-primitive such
            // as String::class is returned unchanged above.
            return when (jClass.name) {
                "boolean" -> java.lang.Boolean::class.java
                "char" -> java.lang.Character::class.java
                "byte" -> java.lang.Byte::class.java
                "short" -> java.lang.Short::class.java
                "int" -> java.lang.Integer::class.java
                "float" -> java.lang.Float::class.java
                "long" -> java.lang.Long::class.java
                "double" -> java.lang.Double::class.java
                "void" -> java.lang.Void::class.java
                else -> jClass
            }
        }

        /**
         * The value is inserted through its toString, and a null value prints as "null".
         */
        fun unsaveableStateMessage(value: Any?): String {
            return "$value cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable()."
        }

        /**
         * A null input returns the unscrambled default string. Otherwise the UTF-8 bytes are
         * encoded with flag 2 (Base64.NO_WRAP), so the output has no line breaks.
         */
        fun encodeBase64String(str: String?): String {
            var result = AppUtils.unscramble("")
            if (str != null) {
                try {
                    result = String(
                        Base64.encode(str.toByteArray(Charsets.UTF_8), 2),
                        Charsets.UTF_8
                    )
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }
            }
            return result
        }

        /**
         * Returns up to i characters just before the selection start. For example, with the
         * selection starting at 2 and i = 5, the start index clamps to 0 and the slice is 0..2.
         */
        fun takeLastChars(spec: TextFieldValue, i: Int): AnnotatedString {
            return spec.annotatedString.subSequence(max(0, spec.selection.min - i), spec.selection.min)
        }

        /**
         * Same encoding as encodeBase64String but on raw bytes, and a null array returns the
         * unscrambled default string.
         */
        fun encodeBase64(bArr: ByteArray?): String {
            val s = AppUtils.unscramble("")
            if (bArr != null) {
                try {
                    return String(Base64.encode(bArr, 2), Charsets.UTF_8)
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }
            }
            return s
        }

        fun <T> hashSetOf(vararg elements: T): HashSet<T> {
            // The initial capacity comes from RandomUtil.capacityFor for the element count, and
            // duplicate elements collapse into one entry.
            val hashSet = HashSet<T>(RandomUtil.capacityFor(elements.size))
            hashSet.addAll(elements)
            return hashSet
        }

        fun getSelection(spec: TextFieldValue): AnnotatedString {
            // selection.min and selection.max keep the order right even when the selection was
            // made backwards. A collapsed cursor gives an empty string.
            return spec.annotatedString.subSequence(spec.selection.min, spec.selection.max)
        }

        fun isAnonymousUser(): Boolean {
            var result = false
            // Both user checks are gated on KeyCodes.isTargetKey(0), and either check gives false
            // when that gate is false.
            if (KeyCodes.isTargetKey(0)) {
                val userInfo = UserSession.getUserInfo2()
                // Three conditions are needed: user info exists, the user is not named, and
                // isInterviewee holds.
                if (userInfo != null && !userInfo.isNamed() && isInterviewee()) {
                    result = true
                }
            }
            return result
        }

        fun isNamedUser(): Boolean {
            var result = false
            if (KeyCodes.isTargetKey(0)) {
                val userInfo = UserSession.getUserInfo2()
                if (userInfo != null && userInfo.isNamed()) {
                    result = true
                }
            }
            return result
        }

        fun hasJointService(): Boolean {
            // Because && short-circuits, the service lookup runs only when isInterviewee is true.
            return isInterviewee() && RalraTia.ServiceLocator.getService(FragmentProvider::class.java) != null
        }

        /**
         * Returns up to i characters after the selection end, with the end index clamped to the
         * text length so a large i cannot overrun.
         */
        fun takeCharsFrom(spec: TextFieldValue, i: Int): AnnotatedString {
            return spec.annotatedString.subSequence(
                spec.selection.max,
                min(spec.selection.max + i, spec.annotatedString.text.length)
            )
        }

        @JvmStatic
        fun isIntervieweeType(): Boolean {
            val userInfo = UserSession.getUserInfo2()
            // Null user info gives false, since a null utype never equals the literal
            // "interviewee".
            return userInfo?.utype == "interviewee"
        }

        // 从注册表恢复或新建值，并在输入变化时通过副作用同步
        // The value survives recomposition and is saved and restored through the saveable state
        // registry under this call site's key (with binder, else autoSaver); a change of the
        // inputs in objArr rebuilds it from factory.
        @Composable
        fun rememberCached(
            objArr: Array<Any?>,
            binder: Saver<Any, out Any> = autoSaver(),
            factory: () -> Any
        ): Any = rememberSaveable(*objArr, saver = binder, init = factory)

        @JvmStatic
        fun isAnchor(): Boolean = UserSession.isAnchor()

        @JvmStatic
        fun isInterviewee(): Boolean {
            // An anchor counts as an interviewee even with no user info. Otherwise the user info's
            // isInterviewee flag must be exactly true.
            return UserSession.isAnchor() || UserSession.getUserInfo2()?.isInterviewee == true
        }

        @JvmStatic
        fun showTooltip(fragment: androidx.fragment.app.FragmentActivity?, anchor: View?, text: String?) {
            // A null anchor returns before any popup is built or any lifecycle observer is
            // attached.
            if (anchor == null) return

            val builder = PopupBuilder()
            builder.host = fragment
            builder.customView = null
            builder.layoutId = R.layout.mcy
            builder.outsideTouchable = true
            builder.build()

            // The fragment must be non-null here, since its lifecycle is used so the
            // PopupDismisser can dismiss the popup with its host.
            ChatUtils.attachObserver(fragment!!.lifecycle, PopupDismisser(builder))

            // The content view exists only after build, so the text is set after the first build
            // call.
            builder.contentView().findViewById<TextView>(R.id.j6y).text = text

            if (builder.dismissed) builder.dismissed = false
            // The popup is built again here only when no window exists, and the dismissed flag has
            // already been cleared just before.
            if (builder.popupWindow == null) builder.build()
            builder.anchor = anchor

            if (builder.followLayout) {
                // When followLayout is set, a global layout listener lets the popup react to later
                // layout passes of its content.
                builder.contentView().viewTreeObserver.addOnGlobalLayoutListener(PopupLayoutListener(builder))
            }

            builder.popupWindow!!.showAsDropDown(anchor)
        }

        /**
         * The block fills a fresh MapBuilder, and an empty event name is filtered later in
         * sendEvent, not here.
         */
        fun trackEventBlock(s: String, block: (MapBuilder) -> Unit) {
            val mapBuilder = MapBuilder()
            block.invoke(mapBuilder)
            sendEvent(s, mapBuilder)
        }

        @JvmStatic
        fun trackEventParams(str: String, vararg pairs: Pair<String, *>) {
            if (str.isEmpty()) return
            // mapOf keeps the last value when the same key appears in more than one pair.
            val params = mapOf(*pairs)
            sendEvent(str, params)
        }

        @JvmStatic
        fun logVersionedEvent(str: String, vararg pairs: Pair<String, *>) {
            val params = mapOf(*pairs)
            // The copy keeps the callers' order, and the fixed unscrambled entry added next
            // overwrites any value the callers passed under the same key. These events skip the
            // sampling check in sendEvent.
            val map = LinkedHashMap<String, Any?>()
            map.putAll(params)
            map[AppUtils.unscramble("cmerv")] = AppUtils.unscramble("1..31")
            EventReporter.report(str, map)
        }

        // 仅当配置值落在采样范围内时上报事件
        fun sendEvent(str: String, params: Map<String, Any?>) {
            if (str.isEmpty()) return
            // An event is reported only when lookupValue parses to an integer in 0 until
            // threadCount. For example, with threadCount 10 a value of 3 reports and a value of 10
            // does not, and a threadCount of 0 leaves the range empty so nothing is sent.
            val range = 0 until ResourceManager.activeApp.threadCount
            val intVal = ResourceManager.lookupValue?.toInt()
            if (intVal != null && intVal in range) {
                val analyticsEvent = Analytics.event(str)
                @Suppress("UNCHECKED_CAST") analyticsEvent.putAll(params as Map<String, String>)
                // The event name and params are logged before build, so the log entry appears
                // whether or not the build itself reports.
                OfflineLogFacade.instance.d("3a531827", "45203d1de6${str}784a404$params")
                analyticsEvent.build()
            }
        }

        // i 的各位表示对应参数是否取默认值
        fun withShadow(
            modifier: Modifier,
            f: Float,
            xr: Shape,
            i: Int
        ): Modifier {
            // Each set bit of i means that parameter was not supplied. Bit 2 picks the default
            // shape (RectangleShape), bit 4 clips only when f > 0, and bits 8 and 0x10 pick the
            // default shadow colour, else colour 0.
            val shape = if (i and 2 != 0) RectangleShape else xr
            val clip = if (i and 4 != 0) f.compareTo(0f) > 0 else false
            val l = if (i and 8 != 0) DefaultShadowColor else Color(0)
            val l2 = if (i and 0x10 != 0) DefaultShadowColor else Color(0)
            // With f = 0 and bit 4 set, clip is false and the modifier comes back unchanged. With
            // f = 4 and bit 4 set, the shadow is drawn at Dp(4) with clipping.
            return if (f.compareTo(0f) > 0 || clip) {
                modifier.shadow(Dp(f), shape, clip, l, l2)
            } else {
                modifier
            }
        }
    }
}
