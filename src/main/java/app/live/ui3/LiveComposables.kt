package app.live.ui3

import alignment.Alignments
import androidx.compose.runtime.a3X
import androidx.compose.runtime.a88_2
import androidx.compose.runtime.kO
import app.util2.AppUtils
import arrays.ArrayViews
import buttons.GradientButton
import com.normetra.app.live.R
import images.RemoteImage
import kotlin.jvm.internal.jp
import kotlin.jvm.internal.kg_2
import labels.TextLabel
import lambdas.LambdaMemo
import layouts.Arrangements
import layouts.BoxLayout
import layouts.ColumnContentScope
import layouts.ColumnLayout
import layouts.DefaultColumnScope
import layouts.RowLayout
import measure.ContentScaling
import paint.BrushFactory
import paint.ColorValue
import recompose.ChangedFlags
import resources.ResourceColors
import resources.ResourcePainters
import shapes.RoundedShapes
import textstyle.TextAppearance
import theme.Themes
import tracing.SourceInfo
import uinode.UiNode
import widgets.NodeUpdates
import widgets.PainterImage
import java.util.Arrays

/**
 * Shows a row with a label built from index, an icon, a count label whose string depends on flag,
 * an image loaded from text, and a trailing label. Each bit of defaults (1, 2, 4, 8, 0x10, 0x20)
 * marks one argument, in order, as left at its default.
 */
fun showCountBanner(
    index: Int,
    count: Int,
    text: String?,
    flag: Boolean,
    modifier: androidx.compose.ui.aZ_2?,
    color: Long,
    parent: kO,
    changed: Int,
    defaults: Int
) {
    val composer = parent.eN(1821591499)
    var tint = color
    // Bit mask of which arguments changed since the last composition.
    var dirty: Int
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (composer.aZ(index)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.aZ(count)) 32 else 16
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer.Ad(text)) 256 else 128
    }
    if ((defaults and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composer.ab(flag)) 2048 else 1024
    }
    val modifierDefault = defaults and 0x10
    var currentModifier: androidx.compose.ui.aZ_2? = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or if (composer.Ad(modifier)) 16384 else 8192
    }
    if ((0x30000 and changed) == 0) {
        // A defaulted tint is always recorded as 65536 here, because its real value is read
        // further down from R.color.ck8.
        dirty = dirty or if ((defaults and 0x20) == 0 && composer.ct(tint)) 131072 else 65536
    }
    // 0x12493 selects bit 0 and the lower bit of every slot, and 74898 is 0x12492. The skip path
    // therefore needs bit 0 clear and every argument either unchanged or defaulted. A single
    // argument marked 4, 32, 256, ... forces the body to run.
    if ((0x12493 and dirty) == 74898 && composer.hW()) {
        composer.xK()
    } else {
        composer.agE()
        val emptyModifier = androidx.compose.ui.aZ_2.aB.ab
        // Bit 0 of changed is set by restart callers, such as the changed or 1 passed in
        // showGradientCard. On that path defaults are not re-resolved, and only the tint slot is
        // cleared.
        if ((changed and 1) != 0 && !composer.QV()) {
            composer.xK()
            if ((defaults and 0x20) != 0) {
                // The slot for tint spans 0x70000. It is cleared whenever tint came from its
                // default, so later masks never report it as changed.
                dirty = dirty and 0x70000.inv()
            }
        } else {
            if (modifierDefault != 0) {
                currentModifier = emptyModifier
            }
            if ((defaults and 0x20) != 0) {
                tint = ResourceColors.get(R.color.ck8, composer)
                dirty = dirty and 0x70000.inv()
            }
        }
        composer.Oa()
        val bodyStyle = Themes.typography(composer).body
        val labelStyle = TextAppearance.derive(
            16646140, tint, androidx.compose.foundation.lazy.layout.iu.kg(14, composer), 0L,
            androidx.compose.foundation.lazy.layout.iu.kg(17, composer), null, null, bodyStyle, null, null, null
        )
        val rowAlignment = Alignments.Defaults.rowAlignment
        SourceInfo.mark("Cw,92,51o#fo1@5@3.3R,10Lko(50:wP48t)L0C9R21(7)r231w8")
        val horizontal = Arrangements.defaultHorizontal
        // The 0x180 turns into 0x30 after the shift. The modifier bits are only 0x2 to 0xe after
        // the first mask, so they drop out, and the value passed is 0x30.
        val rowFlags = (((dirty shr 12) and 0xe) or 0x180) shr 3
        val rowPolicy = RowLayout.measurePolicy(horizontal, rowAlignment, composer, (rowFlags and 0x70) or (rowFlags and 0xe))
        SourceInfo.mark("CyP232@LLt8ho!9L35o#Ct)63:kf)@89tL,,am(3y(23a200r7715.uu")
        val keyHash = composer.KW
        val localMap = composer.FL()
        val rowModifier = androidx.compose.ui.fg.bD(composer, currentModifier)
        val nodeFactory = UiNode.Ops.factory
        SourceInfo.mark("Cueod150:oe#geCeP31obtpap)5LskClo)9lgbe1pio,C9m@ss4j(.2Ram(N7s")
        if (composer.y !is androidx.compose.runtime.aZ_2) {
            a88_2.ab()
        }
        composer.xs()
        if (composer.IU) {
            composer.sP(nodeFactory)
        } else {
            composer.nc()
        }
        a88_2.bD(composer, rowPolicy, UiNode.Ops.setMeasurePolicy)
        a88_2.bD(composer, localMap, UiNode.Ops.setLocalMap)
        val setKeyHash = UiNode.Ops.setKeyHash
        // The key hash is applied on first insertion, or when the stored value differs from the
        // current one.
        if (composer.IU || !jp.ab(composer.pX(), keyHash)) {
            NodeUpdates.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        a88_2.bD(composer, rowModifier, UiNode.Ops.setModifier)
        SourceInfo.mark("C59.w13o20Lto:32#2fkwr@R1")
        TextLabel.show(
            kg_2.wZ(R.string.tjq, arrayOf<Any>(index), composer), null, 0L,
            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 0, 0, 65534
        )
        val padding = 3f
        val iconModifier = androidx.compose.foundation.layout.iu.eI(
            androidx.compose.foundation.layout.fy.ct(emptyModifier, padding, 0.0f, 2), 16f
        )
        val scale = ContentScaling.Presets.imageScale
        RemoteImage.show(
            R.mipmap.n9p, null, null, null, iconModifier, scale, null, 0.0f, null, null, composer, 224256,
            966
        )
        val label: String
        if (flag) {
            // Each branch opens with its own key and closes with Le(false), so both paths are
            // balanced the same way.
            composer.Cs(964765320)
            label = kg_2.wZ(R.string.tjk, arrayOf<Any>(count), composer)
            composer.Le(false)
        } else {
            composer.Cs(964865481)
            label = kg_2.wZ(R.string.tjp, arrayOf<Any>(count), composer)
            composer.Le(false)
        }
        TextLabel.show(
            label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 0, 0,
            65534
        )
        val paddedModifier = androidx.compose.foundation.layout.fy.ct(emptyModifier, padding, 0.0f, 2)
        val imageSize = 28f
        RemoteImage.show(
            text, null, null, null,
            androidx.compose.foundation.layout.iu.hW(paddedModifier, 0.0f, 0.0f, imageSize, imageSize, 3), null,
            null, 0.0f, null, null, composer, ((dirty shr 6) and 0xe) or 0x6c00, 998
        )
        TextLabel.show(
            kg_2.v3(R.string.tjn, composer), null, 0L, 0L, null, null,
            null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 0, 0, 65534
        )
        composer.Le(true)
    }

    val scope = composer.Qu()
    if (scope != null) {
        // Receives the already resolved modifier and tint, together with the original changed and
        // defaults masks.
        scope.aZ = CountBannerRestart(index, count, text, flag, currentModifier, tint, changed, defaults)
    }
}

/**
 * Shows one of two mipmaps chosen by flag, and makes it clickable through CoinIconClick(onToggle,
 * flag).
 */
fun showToggleIcon(
    flag: Boolean,
    onToggle: (Boolean) -> Unit,
    modifier: androidx.compose.ui.aZ_2?,
    parent: kO,
    changed: Int,
    defaults: Int
) {
    val composer = parent.eN(-330406228)
    var dirty: Int
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (composer.ab(flag)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.ue(onToggle)) 32 else 16
    }
    val modifierDefault = defaults and 4
    var currentModifier: androidx.compose.ui.aZ_2? = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer.Ad(modifier)) 256 else 128
    }
    // 0x93 with the value 146 (0x92) means bit 0 is clear and all three slots hold their lower
    // bit.
    if ((dirty and 0x93) == 146 && composer.hW()) {
        composer.xK()
    } else {
        if (modifierDefault != 0) {
            currentModifier = androidx.compose.ui.aZ_2.aB.ab
        }
        val iconPainter = ResourcePainters.get(if (flag) R.mipmap.mqq else R.mipmap.mqp, composer, 0)
        val scale = ContentScaling.Presets.imageScale
        composer.Cs(-756652287)
        // The stored click object must be rebuilt when onToggle's slot is exactly 32 or flag's
        // slot is exactly 4. Otherwise it would keep the old onToggle or flag.
        val invalid = (if ((dirty and 0x70) == 32) 1 else 0) or (if ((dirty and 0xe) != 4) 0 else 1)
        var onClick = composer.pX()
        // A stored value equal to kO.aB.y also leads to a new CoinIconClick being created and
        // stored.
        if (invalid != 0 || onClick === kO.aB.y) {
            onClick = CoinIconClick(onToggle, flag)
            composer.jv(onClick)
        }
        @Suppress("UNCHECKED_CAST")
        val clickAction = onClick as () -> Unit
        composer.Le(false)
        PainterImage.show(
            iconPainter, null, AppUtils.clickableThrottled(currentModifier, false, clickAction, 63), null, scale,
            0.0f, null, composer, 24624, 104
        )
    }

    val scope = composer.Qu()
    if (scope != null) {
        scope.aZ = ToggleIconRestart(flag, onToggle, currentModifier, changed, defaults)
    }
}

/**
 * Lays out two fixed-size gradient buttons 12f apart. The start button calls onStartClick and the
 * end button calls onEndClick.
 */
fun showColorButtons(
    changed: Int,
    defaults: Int,
    parent: kO,
    modifier: androidx.compose.ui.aZ_2?,
    onStartClick: () -> Unit,
    onEndClick: () -> Unit
) {
    val composer = parent.eN(-1682430967)
    var dirty: Int
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (composer.ue(onStartClick)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.ue(onEndClick)) 32 else 16
    }
    val modifierDefault = defaults and 4
    var currentModifier: androidx.compose.ui.aZ_2? = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer.Ad(modifier)) 256 else 128
    }
    if ((dirty and 0x93) == 146 && composer.hW()) {
        composer.xK()
    } else {
        val emptyModifier = androidx.compose.ui.aZ_2.aB.ab
        if (modifierDefault != 0) {
            currentModifier = emptyModifier
        }
        val spacing = Arrangements.spaced(12f)
        SourceInfo.mark("Cw,92,51o#fo1@5@3.3R,10Lko(50:wP48t)L0C9R21(7)r231w8")
        val buttonRowAlignment = Alignments.Defaults.buttonRowAlignment
        // For every modifier state this yields 6. For example, 0x100 gives 4, then 0x34, then 6,
        // and 0x80 gives 2, then 0x32, then 6.
        val rowFlags = (((dirty shr 6) and 0xe) or 0x30) shr 3
        val rowPolicy = RowLayout.measurePolicy(spacing, buttonRowAlignment, composer, (rowFlags and 0x70) or (rowFlags and 0xe))
        SourceInfo.mark("CyP232@LLt8ho!9L35o#Ct)63:kf)@89tL,,am(3y(23a200r7715.uu")
        val keyHash = composer.KW
        val localMap = composer.FL()
        val rowModifier = androidx.compose.ui.fg.bD(composer, currentModifier)
        val nodeFactory = UiNode.Ops.factory
        SourceInfo.mark("Cueod150:oe#geCeP31obtpap)5LskClo)9lgbe1pio,C9m@ss4j(.2Ram(N7s")
        if (composer.y !is androidx.compose.runtime.aZ_2) {
            a88_2.ab()
        }
        composer.xs()
        if (composer.IU) {
            composer.sP(nodeFactory)
        } else {
            composer.nc()
        }
        a88_2.bD(composer, rowPolicy, UiNode.Ops.setMeasurePolicy)
        a88_2.bD(composer, localMap, UiNode.Ops.setLocalMap)
        val setKeyHash = UiNode.Ops.setKeyHash
        if (composer.IU || !jp.ab(composer.pX(), keyHash)) {
            NodeUpdates.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        a88_2.bD(composer, rowModifier, UiNode.Ops.setModifier)
        SourceInfo.mark("C59.w13o20Lto:32#2fkwr@R1")
        val startColors = arrayOf(
            ColorValue(kg_2.ct(4293849333L)),
            ColorValue(kg_2.ct(4293849333L))
        )
        val startBrush = BrushFactory.Gradients.fromColors(ArrayViews.asList(startColors))
        val buttonWidth = 110f
        val buttonHeight = 52f
        GradientButton.show(
            onStartClick, androidx.compose.foundation.layout.iu.gK(emptyModifier, buttonWidth, buttonHeight), false,
            startBrush, ColorButtonClick.startButtonContent, composer, (dirty and 0xe) or 0x6c30,
            4
        )
        val endColors = arrayOf(
            ColorValue(kg_2.ct(4294866256L)),
            ColorValue(kg_2.ct(4293866346L))
        )
        val endBrush = BrushFactory.Gradients.fromColors(ArrayViews.asList(endColors))
        GradientButton.show(
            onEndClick, androidx.compose.foundation.layout.iu.gK(emptyModifier, buttonWidth, buttonHeight), false,
            endBrush, ColorButtonClick.endButtonContent, composer,
            ((dirty shr 3) and 0xe) or 0x6c30, 4
        )
        composer.Le(true)
    }

    val scope = composer.Qu()
    if (scope != null) {
        scope.aZ = ColorButtonsRestart(changed, defaults, currentModifier, onStartClick, onEndClick)
    }
}

/**
 * Wraps WrappedCardContent in showGradientCard. The content slot is passed as 0x30, the same value
 * given to a defaulted argument.
 */
fun showWrappedContent(
    onClose: () -> Unit,
    onAction: () -> Unit,
    switchType: LiveToolboxSwitchType?,
    parent: kO,
    changed: Int
) {
    val composer = parent.eN(-948914622)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.ue(onClose)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.ue(onAction)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer.Ad(switchType)) 256 else 128
    }
    if ((dirty and 0x93) == 146 && composer.hW()) {
        composer.xK()
    } else {
        showGradientCard(
            onClose,
            LambdaMemo.remember(-1079818063, WrappedCardContent(switchType, onAction), composer),
            composer,
            (dirty and 0xe) or 0x30
        )
    }

    val scope = composer.Qu()
    if (scope != null) {
        scope.aZ = CardLambda(onClose, onAction, switchType, changed)
    }
}

/**
 * Like showWrappedContent, but also holds a Boolean state, initially false, that is handed with
 * its setter to SettingsPanelLambda.
 */
fun showStatefulCard(
    onClose: () -> Unit,
    onToggle: (Boolean) -> Unit,
    switchType: LiveToolboxSwitchType?,
    flag: Boolean,
    parent: kO,
    changed: Int
) {
    val composer = parent.eN(1806468463)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.ue(onClose)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.ue(onToggle)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer.Ad(switchType)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composer.ab(flag)) 2048 else 1024
    }
    // 0x493 with the value 1170 (0x492) covers bit 0 and all four argument slots.
    if ((dirty and 0x493) == 1170 && composer.hW()) {
        composer.xK()
    } else {
        composer.Cs(621847972)
        var stored = composer.pX()
        if (stored === kO.aB.y) {
            // A new state starting at false is built only when pX() returns kO.aB.y. Any other
            // stored value is cast and reused.
            stored = a88_2.y(false, a3X.y)
            composer.jv(stored)
        }
        val toggledState = stored as androidx.compose.runtime.akq
        composer.Le(false)
        // The cast throws if the state ever holds something other than a Boolean.
        val toggled = toggledState.jv() as Boolean
        val setToggled = toggledState.fl()
        showGradientCard(
            onClose,
            LambdaMemo.remember(
                -1548804000,
                SettingsPanelLambda(switchType, flag, onClose, onToggle, toggled, setToggled),
                composer
            ),
            composer,
            (dirty and 0xe) or 0x30
        )
    }

    val scope = composer.Qu()
    if (scope != null) {
        scope.aZ = SwitchRowLambda(onClose, onToggle, switchType, flag, changed)
    }
}

/**
 * A box holding a column with a gradient background, in which content is placed. Over the column
 * sit an image and a close icon that calls onClose. The restart lambda captures onClose and
 * content as they were at this composition.
 */
fun showGradientCard(
    onClose: () -> Unit,
    content: (ColumnContentScope, kO, Int) -> Unit,
    parent: kO,
    changed: Int
) {
    var dirty = changed
    val composer = parent.eN(-478456599)
    if ((changed and 6) == 0) {
        dirty = (if (composer.ue(onClose)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.ue(content)) 32 else 16
    }
    // 0x13 with the value 18 (0x12) means bit 0 is clear and both slots are unchanged.
    if ((dirty and 0x13) == 18 && composer.hW()) {
        composer.xK()
    } else {
        SourceInfo.mark("Cx,720.wCP34:tf))Lxr(@B323#o1o123Bko(,31")
        val emptyModifier = androidx.compose.ui.aZ_2.aB.ab
        val boxPolicy = BoxLayout.measurePolicy(Alignments.Defaults.boxAlignment, false)
        SourceInfo.mark("CyP232@LLt8ho!9L35o#Ct)63:kf)@89tL,,am(3y(23a200r7715.uu")
        val keyHash = composer.KW
        val localMap = composer.FL()
        val boxModifier = androidx.compose.ui.fg.bD(composer, emptyModifier)
        val nodeFactory = UiNode.Ops.factory
        SourceInfo.mark("Cueod150:oe#geCeP31obtpap)5LskClo)9lgbe1pio,C9m@ss4j(.2Ram(N7s")
        val applier = composer.y
        if (applier !is androidx.compose.runtime.aZ_2) {
            a88_2.ab()
        }
        composer.xs()
        if (composer.IU) {
            composer.sP(nodeFactory)
        } else {
            composer.nc()
        }
        val setMeasurePolicy = UiNode.Ops.setMeasurePolicy
        a88_2.bD(composer, boxPolicy, setMeasurePolicy)
        val setLocalMap = UiNode.Ops.setLocalMap
        a88_2.bD(composer, localMap, setLocalMap)
        val setKeyHash = UiNode.Ops.setKeyHash
        if (composer.IU || !jp.ab(composer.pX(), keyHash)) {
            NodeUpdates.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        val setModifier = UiNode.Ops.setModifier
        a88_2.bD(composer, boxModifier, setModifier)
        SourceInfo.mark("C4:k32L.r3ow6t7x@2B9#o8f")
        val boxScope = androidx.compose.foundation.layout.de.y
        // The same 50f serves as the card's offset from the top and as the column's top inner
        // padding.
        val topPadding = 50f
        val cardOffset = androidx.compose.foundation.layout.fy.gK(emptyModifier, 0.0f, topPadding, 0.0f, 0.0f, 13)
        val stops = arrayOf(
            Pair(0.0f, ColorValue(kg_2.ct(4294957788L))),
            Pair(0.3f, ColorValue(ColorValue.neutral))
        )
        // Offsets are packed float pairs: (0, 0) and (0, +Infinity).
        val gradientModifier = androidx.compose.foundation.aB.y(
            cardOffset,
            BrushFactory.Gradients.fromStops(
                Arrays.copyOf(stops, 2),
                (0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL),
                (0.0f.toRawBits().toLong() shl 32) or (Float.POSITIVE_INFINITY.toRawBits().toLong() and 0xffffffffL),
                0
            ),
            RoundedShapes.of(16),
            4
        )
        // This 24f is used both for the column's side padding and as the value passed for the
        // close icon.
        val sidePadding = 24f
        val cardModifier = androidx.compose.foundation.layout.fy.eI(gradientModifier, sidePadding, topPadding, sidePadding, 22)
        val columnAlignment = Alignments.Defaults.columnAlignment
        // Content's bits (0x30 and above) are moved to 0x1c00 so that they survive the shifts
        // below. For example, 32 becomes 0x800, and with 0x180 added the value is 0x980.
        val columnFlags = ((dirty shl 6) and 0x1c00) or 0x180
        SourceInfo.mark("ClP,@L88:m#fo()48Lokru,4,1uwC325l3n74nC1@.m6C)0o1(348322t")
        val vertical = Arrangements.defaultVertical
        // 0x980 shr 3 is 0x130, so the policy receives 0x30.
        val shiftedFlags = columnFlags shr 3
        val columnPolicy = ColumnLayout.measurePolicy(
            vertical, columnAlignment, composer, (shiftedFlags and 0x70) or (shiftedFlags and 0xe)
        )
        SourceInfo.mark("CyP232@LLt8ho!9L35o#Ct)63:kf)@89tL,,am(3y(23a200r7715.uu")
        val columnKeyHash = composer.KW
        val columnLocalMap = composer.FL()
        val columnModifier = androidx.compose.ui.fg.bD(composer, cardModifier)
        SourceInfo.mark("Cueod150:oe#geCeP31obtpap)5LskClo)9lgbe1pio,C9m@ss4j(.2Ram(N7s")
        if (applier !is androidx.compose.runtime.aZ_2) {
            a88_2.ab()
        }
        composer.xs()
        if (composer.IU) {
            composer.sP(nodeFactory)
        } else {
            composer.nc()
        }
        a88_2.bD(composer, columnPolicy, setMeasurePolicy)
        a88_2.bD(composer, columnLocalMap, setLocalMap)
        if (composer.IU || !jp.ab(composer.pX(), columnKeyHash)) {
            NodeUpdates.applyKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        a88_2.bD(composer, columnModifier, setModifier)
        SourceInfo.mark("C5:m#f4C.3@ot8925n9kLor6uwl")
        // (0x980 shr 6) and 0x70 gives 0x20, which returns content's own slot to it, and 6 fills
        // the scope slot.
        content.invoke(DefaultColumnScope.instance, composer, ((columnFlags shr 6) and 0x70) or 6)
        // Closes the column before the image and close icon are added, so those two are placed in
        // the box and not in the column.
        composer.Le(true)
        RemoteImage.show(
            R.mipmap.m0k, null, null, null,
            boxScope.y(androidx.compose.foundation.layout.iu.gK(emptyModifier, 144f, 94f), Alignments.Defaults.imageAlignment),
            ContentScaling.Presets.imageScale, null,
            0.0f, null, null, composer, 199680, 966
        )
        PainterImage.show(
            ResourcePainters.get(R.mipmap.n9h, composer, 0), null,
            AppUtils.clickableThrottled(
                androidx.compose.foundation.layout.iu.eI(
                    androidx.compose.foundation.layout.fy.gK(
                        boxScope.y(emptyModifier, Alignments.Defaults.closeAlignment), 0.0f, 60f, 12f, 0.0f, 9
                    ),
                    sidePadding
                ),
                false, onClose, 63
            ),
            null, null, 0.0f, null, composer, 48, 120
        )
        composer.Le(true)
    }

    val scope = composer.Qu()
    if (scope != null) {
        scope.aZ = { restartComposer: kO, _: Int ->
            showGradientCard(onClose, content, restartComposer, ChangedFlags.update(changed or 1))
        }
    }
}
