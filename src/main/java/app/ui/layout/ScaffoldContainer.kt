/*
 * Wraps caller content for DialogHost. ContainerLayout records which arguments changed or are
 * defaulted and fills in the defaults. It then hands DialogHost a body lambda that builds two
 * nodes: an outer stacked node carrying onDismiss, and an inner vertical node holding the top
 * bar's modifier and the caller's content. When every argument is unchanged it can skip building.
 * It also registers a restart lambda that calls it again with the resolved values.
 */
package app.ui.layout

import androidx.compose.foundation.layout.iu
import androidx.compose.runtime.a88_2
import androidx.compose.runtime.kO
import androidx.compose.ui.fg
import app.chat.compose.Arrangements
import app.chat.compose.CompositionWrapper
import app.chat.compose.ContentComposable
import app.chat.compose.ContentModifierFactory
import app.chat.compose.DefaultCheckTask
import app.chat.compose.DelayedCheckTask
import app.chat.compose.StackLayout
import app.chat.compose.VerticalLayout
import app.chat.compose.WeddingThemeConfig
import app.share.util.ShareUtil
import app.constants.ComposeConstants
import app.dialog.DialogHost
import app.dialog.DialogOptions
import app.keyhash.KeyHashWriter
import app.lambda.ComposableLambdas
import app.node.UiNode
import app.ui.align.Placement
import app.util3.AppUtils

object ScaffoldContainer {
    @JvmStatic
    fun ContainerLayout(
        onDismiss: () -> Unit,
        showTop: Boolean,
        showBottom: Boolean,
        topBar: ((kO, Int) -> ContentComposable)?,
        content: (DelayedCheckTask, kO, Int) -> Unit,
        composer: kO,
        changed: Int,
        defaults: Int
    ) {
        var flags = changed
        var top = showTop
        var bottom = showBottom
        val g = composer.eN(-1609255343)
        // Record for each argument whether it is defaulted, changed or unchanged.
        if ((defaults and 1) != 0) {
            flags = changed or 6
        } else if ((changed and 6) == 0) {
            flags = (if (g.ue(onDismiss)) 4 else 2) or changed
        }
        val topDefault = defaults and 2
        if (topDefault != 0) {
            flags = flags or 0x30
        } else if ((changed and 0x30) == 0) {
            flags = flags or if (g.ab(top)) 32 else 16
        }
        val bottomDefault = defaults and 4
        if (bottomDefault != 0) {
            flags = flags or 0x180
        } else if ((changed and 0x180) == 0) {
            flags = flags or if (g.ab(bottom)) 256 else 128
        }
        var bar = topBar
        if ((changed and 0xc00) == 0) {
            val barFlag: Int
            if ((defaults and 8) == 0) {
                barFlag = if (g.ue(topBar)) 2048 else 1024
            } else {
                barFlag = 1024
            }
            flags = flags or barFlag
        }
        if ((defaults and 0x10) != 0) {
            flags = flags or 0x6000
        } else if ((changed and 0x6000) == 0) {
            flags = flags or if (g.ue(content)) 16384 else 8192
        }
        // Mask 0x2493 keeps bit 1 and the lower bit of each pair. It equals 9362
        // (2+16+128+1024+8192) only when bit 1 is clear and every pair has its lower bit set.
        // Example: with all arguments unchanged the value is exactly 9362. A changed showTop puts
        // 32 in place of 16, so the masked value drops to 9346 and the body is built.
        if ((flags and 0x2493) == 9362 && g.hW()) {
            g.xK()
        } else {
            g.agE()
            val resolvedBottom: Boolean
            // Bit 1 of changed is set by the restart lambda below. When it is set and QV() returns
            // false, the passed values are kept as already resolved; otherwise the defaults are
            // filled in by the else branch.
            if ((changed and 1) != 0 && !g.QV()) {
                g.xK()
                if ((defaults and 8) != 0) {
                    flags = flags and 0x1c00.inv()
                }
                resolvedBottom = bottom
            } else {
                // Defaulted showTop and showBottom become true and a defaulted topBar becomes
                // ViewCompositionHolder. Clearing 0x1c00 drops the bar marks set earlier.
                var bottomValue = true
                if (topDefault != 0) {
                    top = true
                }
                if (bottomDefault == 0) {
                    bottomValue = bottom
                }
                if ((defaults and 8) != 0) {
                    bar = ViewCompositionHolder
                    flags = flags and 0x1c00.inv()
                }
                resolvedBottom = bottomValue
            }
            g.Oa()
            val barContent = bar
            val body: (kO, Int) -> Unit = { inner, innerFlags ->
                if ((innerFlags and 3) == 2 && inner.hW()) {
                    inner.xK()
                } else {
                    // The outer modifier is the only place onDismiss enters the tree. The inner
                    // modifier gets EmptyAction in the same argument position.
                    val outerModifier = androidx.compose.foundation.de.ab(iu.bD, null, null, false, onDismiss, 28)
                    AppUtils.unscramble("Cx,720.wCP34:tf))Lxr(@B323#o1o123Bko(,31")
                    val outerPolicy = StackLayout.policy(Placement.Origin, false)
                    AppUtils.unscramble("CyP232@LLt8ho!9L35o#Ct)63:kf)@89tL,,am(3y(23a200r7715.uu")
                    val keyHash = inner.wZ()
                    val localMap = inner.kg()
                    val outerMaterialized = fg.bD(inner, outerModifier)
                    val factory = UiNode.Constructor
                    AppUtils.unscramble("Cueod150:oe#geCeP31obtpap)5LskClo)9lgbe1pio,C9m@ss4j(.2Ram(N7s")
                    // Both node sequences require jY() to be an aZ_2; otherwise a88_2.ab() is
                    // called and a NullPointerException is thrown.
                    if (inner.jY() !is androidx.compose.runtime.aZ_2) {
                        a88_2.ab()
                        throw NullPointerException()
                    }
                    inner.xs()
                    if (inner.eI()) {
                        inner.sP(factory)
                    } else {
                        inner.nc()
                    }
                    val setPolicy = UiNode.SetMeasurePolicy
                    a88_2.bD(inner, outerPolicy, setPolicy)
                    val setLocalMap = UiNode.SetLocalMap
                    a88_2.bD(inner, localMap, setLocalMap)
                    val setKeyHash = UiNode.SetKeyHash
                    // The key hash is written only when eI() is true or pX() differs, so an
                    // unchanged hash is not written again.
                    if (inner.eI() || inner.pX() != keyHash) {
                        KeyHashWriter.write(keyHash, inner, keyHash, setKeyHash)
                    }
                    val setModifier = UiNode.SetModifier
                    a88_2.bD(inner, outerMaterialized, setModifier)
                    AppUtils.unscramble("C4:k32L.r3ow6t7x@2B9#o8f")
                    val boxScope = androidx.compose.foundation.layout.de.y
                    val fillModifier = iu.fl(iu.y)
                    // barContent is non-null when topBar was passed or defaulted. An explicit null
                    // with bit 8 of defaults clear makes this !! throw a NullPointerException. The
                    // bar is invoked with flags 0.
                    val barValue = barContent!!.invoke(inner, 0)
                    // The inner modifier fills its parent, applies ComposeConstants.EmptyInfo with
                    // a ContentModifierFactory built from the bar's value, and is aligned to
                    // Placement.ContentAnchor.
                    val innerModifier = androidx.compose.foundation.de.ab(
                        boxScope.y(
                            fg.y(fillModifier, ComposeConstants.EmptyInfo, ContentModifierFactory(barValue)),
                            Placement.ContentAnchor
                        ),
                        null, null, false, EmptyAction, 28
                    )
                    AppUtils.unscramble("ClP,@L88:m#fo()48Lokru,4,1uwC325l3n74nC1@.m6C)0o1(348322t")
                    val innerPolicy = VerticalLayout.policy(Arrangements.Default, Placement.Leading, inner, 0)
                    AppUtils.unscramble("CyP232@LLt8ho!9L35o#Ct)63:kf)@89tL,,am(3y(23a200r7715.uu")
                    val innerKeyHash = inner.wZ()
                    val innerLocalMap = inner.kg()
                    val innerMaterialized = fg.bD(inner, innerModifier)
                    AppUtils.unscramble("Cueod150:oe#geCeP31obtpap)5LskClo)9lgbe1pio,C9m@ss4j(.2Ram(N7s")
                    if (inner.jY() !is androidx.compose.runtime.aZ_2) {
                        a88_2.ab()
                        throw NullPointerException()
                    }
                    inner.xs()
                    if (inner.eI()) {
                        inner.sP(factory)
                    } else {
                        inner.nc()
                    }
                    a88_2.bD(inner, innerPolicy, setPolicy)
                    a88_2.bD(inner, innerLocalMap, setLocalMap)
                    if (inner.eI() || inner.pX() != innerKeyHash) {
                        KeyHashWriter.write(innerKeyHash, inner, innerKeyHash, setKeyHash)
                    }
                    a88_2.bD(inner, innerMaterialized, setModifier)
                    AppUtils.unscramble("C5:m#f4C.3@ot8925n9kLor6uwl")
                    content(DefaultCheckTask, inner, 6)
                    // pw() runs twice, matching the two xs() calls above, so the counts must stay
                    // equal if a node is added or removed.
                    inner.pw()
                    inner.pw()
                }
            }
            // DialogOptions takes resolvedBottom before top. The flags passed keep only bits 0xe
            // of flags, which cover onDismiss's pair, plus 0x180.
            DialogHost.show(
                onDismiss,
                DialogOptions(resolvedBottom, top, 4),
                ComposableLambdas.wrap(468698600, body, g),
                g,
                (flags and 0xe) or 0x180,
                0
            )
            bottom = resolvedBottom
        }
        // Re-runs this layout with the same arguments when it is recomposed.
        val scope = g.Qu()
        if (scope != null) {
            // The restart lambda captures the resolved top, bottom and bar and passes defaults
            // unchanged. It sets bit 1 on changed before calling ShareUtil.updateChangedFlags.
            val finalTop = top
            val finalBottom = bottom
            val finalBar = bar
            scope.aZ = { restartComposer: kO, _: Int ->
                ContainerLayout(
                    onDismiss,
                    finalTop,
                    finalBottom,
                    finalBar,
                    content,
                    restartComposer,
                    ShareUtil.updateChangedFlags(changed or 1),
                    defaults
                )
            }
        }
    }

    /**
     * Default top bar: between Cs(324000806) and v3() it reads WeddingThemeConfig.current and
     * wraps its wrappedValue in a new CompositionWrapper. The argument c is not read.
     */
    object ViewCompositionHolder : (kO, Int) -> ContentComposable {
        override fun invoke(o: kO, c: Int): ContentComposable {
            o.Cs(324000806)
            val composite = WeddingThemeConfig.current(o)
            val propState = CompositionWrapper(composite.wrappedValue)
            o.v3()
            return propState
        }
    }
}
