package com.normetra.app.live.internal.dialog

import alignment.Align
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import boxes.BoxPolicyHelper
import clicks.Clicks
import colors.ArgbColor
import colors.Brushes
import com.normetra.app.live.R
import composition.NodeUpdates
import decoration.TextDecorations
import images.Images
import layouts.Arrangements
import layouts.BoxPolicies
import layouts.ColumnPolicies
import layouts.RowPolicies
import locals.Locals
import nodes.UiNode
import resources.Painters
import spacing.Spacers
import strings.StringDecoder
import styledtext.StyledText
import styledtext.TextSpanStyle
import styledtext.TextStyleSpec
import texts.Texts
import theme.AppTheme

/**
 * Composable body for the bonus dialog. A root box holds the card, then a close icon at top end
 * and the action button at bottom centre. The card holds a background image, a styled description
 * and a banner with the amount and price rows.
 */
class DranoTixDialogContent(
    val modifier: Modifier,
    val onDismissRequest: () -> Unit,
    val onBonusClick: () -> Unit,
    val params: DranoTixDialog.Params,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The whole body is skipped only when the low two bits of changed equal 2 and the composer
        // is skipping. Any other flag value, or a composer that cannot skip, rebuilds every node
        // below.
        if ((changed and 3) != 2 || !composer.skipping) {
            val fillModifier = androidx.compose.foundation.layout.iu.kg(this.modifier)
            StringDecoder.decode("Cx,720.wCP34:tf))Lxr(@B323#o1o123Bko(,31")
            val topStart = Align.topStart
            val rootPolicy = BoxPolicies.boxPolicy(topStart, false)
            StringDecoder.decode("CyP232@LLt8ho!9L35o#Ct)63:kf)@89tL,,am(3y(23a200r7715.uu")
            val rootKeyHash = composer.compoundKeyHash
            val rootLocals = composer.currentCompositionLocalMap
            val rootModifier = androidx.compose.ui.fg.bD(composer, fillModifier)
            val factory = UiNode.factory
            StringDecoder.decode("Cueod150:oe#geCeP31obtpap)5LskClo)9lgbe1pio,C9m@ss4j(.2Ram(N7s")
            // This check runs before any node is created, so a wrong applier stops composition
            // before the slot table is touched.
            if (composer.applier !is Applier<*>) {
                androidx.compose.runtime.a88_2.ab()
                throw NullPointerException()
            }
            // On first insertion a new node comes from the factory; on recomposition the existing
            // node at this slot is reused. The same branch must stay in front of every node setter
            // below.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = UiNode.setMeasurePolicy
            androidx.compose.runtime.a88_2.bD(composer, rootPolicy, setMeasurePolicy)
            val setLocalMap = UiNode.setLocalMap
            androidx.compose.runtime.a88_2.bD(composer, rootLocals, setLocalMap)
            val setKeyHash = UiNode.setKeyHash
            // The key hash is written only on insertion or when the stored value differs, so
            // unchanged nodes get no redundant update.
            if (composer.inserting || composer.rememberedValue() != rootKeyHash) {
                NodeUpdates.applyKeyHash(rootKeyHash, composer, rootKeyHash, setKeyHash)
            }
            val setModifier = UiNode.setModifier
            androidx.compose.runtime.a88_2.bD(composer, rootModifier, setModifier)
            StringDecoder.decode("C4:k32L.r3ow6t7x@2B9#o8f")
            val boxScope = androidx.compose.foundation.layout.de.y
            val modifierCompanion = Modifier
            // largeSize (24) is shared by the card modifier, the first price icon's size and the
            // close icon's size, so changing it moves all three.
            val largeSize = 24f
            val cardModifier = androidx.compose.foundation.layout.iu.gK(
                androidx.compose.foundation.layout.fy.ct(modifierCompanion, 0f, largeSize, 1),
                288f,
                344f
            )
            // The card, banner and root all use a top-start, non-propagating box policy. Only the
            // root builds it directly; the others go through the cached helper.
            val cardPolicy = BoxPolicyHelper.cachedPolicy(
                "Cx,720.wCP34:tf))Lxr(@B323#o1o123Bko(,31",
                topStart,
                false,
                "CyP232@LLt8ho!9L35o#Ct)63:kf)@89tL,,am(3y(23a200r7715.uu"
            )
            val cardKeyHash = composer.compoundKeyHash
            val cardLocals = composer.currentCompositionLocalMap
            val cardNodeModifier = androidx.compose.ui.fg.bD(composer, cardModifier)
            StringDecoder.decode("Cueod150:oe#geCeP31obtpap)5LskClo)9lgbe1pio,C9m@ss4j(.2Ram(N7s")
            if (composer.applier !is Applier<*>) {
                androidx.compose.runtime.a88_2.ab()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.a88_2.bD(composer, cardPolicy, setMeasurePolicy)
            androidx.compose.runtime.a88_2.bD(composer, cardLocals, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != cardKeyHash) {
                NodeUpdates.applyKeyHash(cardKeyHash, composer, cardKeyHash, setKeyHash)
            }
            androidx.compose.runtime.a88_2.bD(composer, cardNodeModifier, setModifier)
            StringDecoder.decode("C4:k32L.r3ow6t7x@2B9#o8f")
            // The background image fills the card, so it sets the card's visual bounds at 288 by
            // 344.
            val background = Painters.painter(R.mipmap.mha, composer, 6)
            val fillMax = androidx.compose.foundation.layout.iu.bD
            Images.image(
                background,
                StringDecoder.decode("dgknogiadcluoabr "),
                fillMax,
                null,
                null,
                0f,
                null,
                composer,
                432,
                120
            )
            composer.Cs(-1493047991)
            val builder = StyledText.Builder()
            builder.append(kotlin.jvm.internal.kg_2.v3(R.string.nzc, composer))
            composer.Cs(-1493044250)
            // Only the middle string gets this span style. The text before it and the text after
            // it keep the default style.
            val styleIndex = builder.pushStyle(
                TextSpanStyle(
                    kotlin.jvm.internal.kg_2.ct(4294955849L),
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    65534
                )
            )
            // The finally block pops the style even if an append throws, so the builder's style
            // stack stays balanced for the append that follows.
            try {
                // The spaces on both sides keep the highlighted middle string apart from its
                // neighbours. Without them the three strings run together.
                builder.append(" " + kotlin.jvm.internal.kg_2.v3(R.string.nzh, composer) + " ")
            } finally {
                builder.pop(styleIndex)
            }
            composer.v3()
            builder.append(kotlin.jvm.internal.kg_2.v3(R.string.nzi, composer))
            val description = builder.build()
            composer.v3()
            val descriptionSize = androidx.compose.foundation.lazy.layout.iu.kg(13, composer)
            val bodyStyle = AppTheme.typography(composer).bodyStyle
            val textColor = ArgbColor.textDefault
            // 18 is used both as the description's top offset and as the struck-out original
            // price's font size.
            val size18 = 18f
            Texts.annotatedText(
                description,
                androidx.compose.foundation.layout.iu.jY(
                    androidx.compose.foundation.layout.fy.gK(modifierCompanion, size18, 141f, 0f, 0f, 12),
                    158f
                ),
                textColor,
                descriptionSize,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                bodyStyle,
                composer,
                384,
                0,
                131056
            )
            val contextLocal = Locals.contextLocal
            StringDecoder.decode("Cer>mtokg(ctpoli<rCi.g-:n#g)Ljeipotn9sutoaCc")
            val context = composer.consume(contextLocal)
            // The banner's alignment is remembered per value of the consumed local
            composer.Cs(-1493021142)
            val contextChanged = composer.Ad(context)
            var alignment = composer.rememberedValue()
            // Composer.Empty means nothing is remembered yet. The alignment is then created on
            // first composition and again whenever the context check reports a change.
            if (contextChanged || alignment === Composer.Empty) {
                alignment = ContextAlignment(context)
                composer.updateRememberedValue(alignment)
            }
            // The remembered value is stored untyped, so ContextAlignment must be an Align or this
            // cast fails at runtime.
            val rememberedAlignment = alignment as Align
            composer.v3()
            val bannerModifier = androidx.compose.foundation.layout.iu.gK(
                boxScope.y(modifierCompanion, rememberedAlignment),
                248f,
                107f
            )
            val bannerPolicy = BoxPolicyHelper.cachedPolicy(
                "Cx,720.wCP34:tf))Lxr(@B323#o1o123Bko(,31",
                topStart,
                false,
                "CyP232@LLt8ho!9L35o#Ct)63:kf)@89tL,,am(3y(23a200r7715.uu"
            )
            val bannerKeyHash = composer.compoundKeyHash
            val bannerLocals = composer.currentCompositionLocalMap
            val bannerNodeModifier = androidx.compose.ui.fg.bD(composer, bannerModifier)
            StringDecoder.decode("Cueod150:oe#geCeP31obtpap)5LskClo)9lgbe1pio,C9m@ss4j(.2Ram(N7s")
            if (composer.applier !is Applier<*>) {
                androidx.compose.runtime.a88_2.ab()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.a88_2.bD(composer, bannerPolicy, setMeasurePolicy)
            androidx.compose.runtime.a88_2.bD(composer, bannerLocals, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != bannerKeyHash) {
                NodeUpdates.applyKeyHash(bannerKeyHash, composer, bannerKeyHash, setKeyHash)
            }
            androidx.compose.runtime.a88_2.bD(composer, bannerNodeModifier, setModifier)
            StringDecoder.decode("C4:k32L.r3ow6t7x@2B9#o8f")
            Images.image(
                Painters.painter(R.mipmap.mh5, composer, 6),
                StringDecoder.decode("cncutantreobno gdk"),
                fillMax,
                null,
                null,
                0f,
                null,
                composer,
                432,
                120
            )
            // topEnd is reused for the amount label inside the banner and for the close icon in
            // the root box.
            val topEnd = Align.topEnd
            val amountModifier = boxScope.y(modifierCompanion, topEnd)
            val params = this.params
            ContentComposable.amountLabel(amountModifier, params.amount, composer, 0, 0)
            val priceModifier = androidx.compose.foundation.layout.fy.gK(
                boxScope.y(modifierCompanion, Align.center),
                0f,
                0f,
                0f,
                5f,
                7
            )
            val centerHorizontally = Align.centerHorizontally
            StringDecoder.decode("ClP,@L88:m#fo()48Lokru,4,1uwC325l3n74nC1@.m6C)0o1(348322t")
            // The column is centred horizontally and stacks the current price row above the
            // original price row.
            val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, centerHorizontally, composer, 48)
            StringDecoder.decode("CyP232@LLt8ho!9L35o#Ct)63:kf)@89tL,,am(3y(23a200r7715.uu")
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnNodeModifier = androidx.compose.ui.fg.bD(composer, priceModifier)
            StringDecoder.decode("Cueod150:oe#geCeP31obtpap)5LskClo)9lgbe1pio,C9m@ss4j(.2Ram(N7s")
            if (composer.applier !is Applier<*>) {
                androidx.compose.runtime.a88_2.ab()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.a88_2.bD(composer, columnPolicy, setMeasurePolicy)
            androidx.compose.runtime.a88_2.bD(composer, columnLocals, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                NodeUpdates.applyKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            androidx.compose.runtime.a88_2.bD(composer, columnNodeModifier, setModifier)
            StringDecoder.decode("C5:m#f4C.3@ot8925n9kLor6uwl")
            val centerVertically = Align.centerVertically
            StringDecoder.decode("Cw,92,51o#fo1@5@3.3R,10Lko(50:wP48t)L0C9R21(7)r231w8")
            val start = Arrangements.start
            val priceRowPolicy = RowPolicies.rowPolicy(start, centerVertically, composer, 48)
            StringDecoder.decode("CyP232@LLt8ho!9L35o#Ct)63:kf)@89tL,,am(3y(23a200r7715.uu")
            val priceRowKeyHash = composer.compoundKeyHash
            val priceRowLocals = composer.currentCompositionLocalMap
            val priceRowNodeModifier = androidx.compose.ui.fg.bD(composer, modifierCompanion)
            StringDecoder.decode("Cueod150:oe#geCeP31obtpap)5LskClo)9lgbe1pio,C9m@ss4j(.2Ram(N7s")
            if (composer.applier !is Applier<*>) {
                androidx.compose.runtime.a88_2.ab()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.a88_2.bD(composer, priceRowPolicy, setMeasurePolicy)
            androidx.compose.runtime.a88_2.bD(composer, priceRowLocals, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != priceRowKeyHash) {
                NodeUpdates.applyKeyHash(priceRowKeyHash, composer, priceRowKeyHash, setKeyHash)
            }
            androidx.compose.runtime.a88_2.bD(composer, priceRowNodeModifier, setModifier)
            StringDecoder.decode("C59.w13o20Lto:32#2fkwr@R1")
            Images.image(
                Painters.painter(R.mipmap.mt9, composer, 6),
                StringDecoder.decode("gme"),
                androidx.compose.foundation.layout.iu.eI(modifierCompanion, largeSize),
                null,
                null,
                0f,
                null,
                composer,
                432,
                120
            )
            Spacers.spacer(androidx.compose.foundation.layout.iu.jY(modifierCompanion, 4f), composer)
            // Built from params.price with no formatting, so the price shows exactly as its
            // toString gives it.
            val priceText = "${params.price}${StringDecoder.decode("/min")}"
            val priceSize = androidx.compose.foundation.lazy.layout.iu.kg(26, composer)
            val headlineStyle = AppTheme.typography(composer).headlineStyle
            val startColor = ArgbColor(kotlin.jvm.internal.kg_2.ct(4294927578L))
            val endColor = ArgbColor(kotlin.jvm.internal.kg_2.ct(4287048703L))
            // The gradient runs from startColor at stop 0 to endColor at stop 1 across the price
            // text.
            val colorStops = arrayOf(Pair(0f, startColor), Pair(1f, endColor))
            Texts.text(
                priceText,
                null,
                0L,
                priceSize,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                TextStyleSpec.withBrush(
                    headlineStyle,
                    Brushes.gradient(colorStops, 0L, 9187343241974906880L, 0)
                ),
                composer,
                0,
                0,
                65526
            )
            // The price row closes here so the original price row below becomes its sibling in the
            // column, not its child.
            composer.endNode()
            StringDecoder.decode("Cw,92,51o#fo1@5@3.3R,10Lko(50:wP48t)L0C9R21(7)r231w8")
            val originalRowPolicy = RowPolicies.rowPolicy(start, centerVertically, composer, 48)
            StringDecoder.decode("CyP232@LLt8ho!9L35o#Ct)63:kf)@89tL,,am(3y(23a200r7715.uu")
            val originalRowKeyHash = composer.compoundKeyHash
            val originalRowLocals = composer.currentCompositionLocalMap
            val originalRowNodeModifier = androidx.compose.ui.fg.bD(composer, modifierCompanion)
            StringDecoder.decode("Cueod150:oe#geCeP31obtpap)5LskClo)9lgbe1pio,C9m@ss4j(.2Ram(N7s")
            if (composer.applier !is Applier<*>) {
                androidx.compose.runtime.a88_2.ab()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.a88_2.bD(composer, originalRowPolicy, setMeasurePolicy)
            androidx.compose.runtime.a88_2.bD(composer, originalRowLocals, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != originalRowKeyHash) {
                NodeUpdates.applyKeyHash(originalRowKeyHash, composer, originalRowKeyHash, setKeyHash)
            }
            androidx.compose.runtime.a88_2.bD(composer, originalRowNodeModifier, setModifier)
            StringDecoder.decode("C59.w13o20Lto:32#2fkwr@R1")
            Images.image(
                Painters.painter(R.mipmap.mt9, composer, 6),
                StringDecoder.decode("gme"),
                androidx.compose.foundation.layout.iu.eI(modifierCompanion, 19f),
                null,
                null,
                0f,
                null,
                composer,
                432,
                120
            )
            Spacers.spacer(androidx.compose.foundation.layout.iu.jY(modifierCompanion, 2f), composer)
            // Same suffix as the current price, so both rows read as per-minute rates.
            val originalPriceText = "${params.originalPrice}${StringDecoder.decode("/min")}"
            val originalStyle = AppTheme.typography(composer).bodyStyle
            val originalSize = androidx.compose.foundation.lazy.layout.iu.kg(size18, composer)
            // The strike-through decoration marks this value as the price before the bonus.
            Texts.text(
                originalPriceText,
                null,
                kotlin.jvm.internal.kg_2.ct(4290295992L),
                originalSize,
                null,
                null,
                null,
                0L,
                TextDecorations.strikeThrough,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                originalStyle,
                composer,
                100663680,
                0,
                65266
            )
            // These four closes end the original row, the column, the banner and the card, in that
            // order. The close icon and action button that follow are therefore children of the
            // root box.
            composer.endNode()
            composer.endNode()
            composer.endNode()
            composer.endNode()
            val closeIcon = Painters.painter(R.mipmap.mue, composer, 6)
            // The click target is the 24-size icon, and a tap calls onDismissRequest.
            val closeModifier = boxScope.y(
                Clicks.clickable(
                    androidx.compose.foundation.layout.iu.eI(
                        androidx.compose.foundation.layout.fy.ct(modifierCompanion, 8f, 0f, 2),
                        largeSize
                    ),
                    false,
                    this.onDismissRequest,
                    63
                ),
                topEnd
            )
            Images.image(
                closeIcon,
                StringDecoder.decode("Clseo"),
                closeModifier,
                null,
                null,
                0f,
                null,
                composer,
                48,
                120
            )
            // Aligned to the root's bottom centre, so the button sits outside the card's own box.
            ContentComposable.actionButton(0, 0, composer, boxScope.y(modifierCompanion, Align.bottomCenter), this.onBonusClick)
            // This closes the root box. It matches the first startReusableNode, so every node
            // opened in this method is closed by this point.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
