package app.live.ui3

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.a88_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.chat.compose.Arrangements
import app.chat.compose.ContentScope
import app.chat.compose.RowPolicies
import app.live.dispatch.AppUtils
import app.ui.alignment.Alignments
import app.ui.hash.KeyHashUpdater
import app.ui.node.UiNode
import app.ui.text.Labels
import app.ui.textstyle.TextAlignment
import app.ui.theme.AppTheme
import app.ui.trace.SourceMarkers
import com.normetra.app.live.R

/**
 * Panel content: a title, a count banner, two action buttons, and a row holding the select toggle
 * with its caption.
 */
internal class SettingsPanelLambda(
    private val item: LiveToolboxSwitchType,
    private val enabled: Boolean,
    private val onRetry: () -> Unit,
    private val onToggle: (Boolean) -> Unit,
    private val selected: Boolean,
    private val onSelect: (Boolean) -> Unit,
) : Function3<ContentScope, Composer, Int, Unit> {
    override fun invoke(scope: ContentScope, composer: Composer, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Labels.label(
                kotlin.jvm.internal.kg_2.v3(R.string.tjo, composer),
                null,
                Color(4279638052L),
                androidx.compose.foundation.lazy.layout.iu.kg(18, composer),
                null,
                null,
                null,
                0L,
                null,
                TextAlignment(3),
                androidx.compose.foundation.lazy.layout.iu.kg(22, composer),
                0,
                false,
                0,
                0,
                null,
                AppTheme.typography(composer).headline,
                composer,
                384,
                0,
                63986
            )
            val modifier = Modifier
            AppUtils.spacer(
                androidx.compose.foundation.layout.iu.ab(modifier, 12f),
                composer
            )
            // Unlike the title-only panel, the banner's enabled state here follows the enabled
            // parameter.
            LiveComposables.showCountBanner(
                item.type,
                item.index,
                item.name,
                enabled,
                null,
                0L,
                composer,
                0,
                48
            )
            AppUtils.spacer(
                androidx.compose.foundation.layout.iu.ab(modifier, 20f),
                composer
            )
            // Remembered callback, recreated when onToggle or selected change
            composer.startReplaceableGroup(-135482189)
            // Bitwise or, not ||, so both changed() calls always run. Each call reads a
            // composition slot, and short-circuiting would shift the slots on later passes.
            val invalidateGroupIfChanged = composer.changed(onToggle) or
                (composer.changed(selected))
            val rememberedValue = composer.rememberedValue()

            // The invoker is rebuilt on first composition or when onToggle or selected changes.
            // Otherwise the stored one is reused, so the callback keeps the same identity across
            // recompositions.
            val toggleCallback = if (invalidateGroupIfChanged || rememberedValue == Composer.Empty) {
                val invoker = BooleanCallbackInvoker(onToggle, selected)
                composer.updateRememberedValue(invoker)
                invoker
            } else {
                rememberedValue
            }
            composer.endReplaceableGroup()
            // This group's slot is only ever written with a BooleanCallbackInvoker, and the cast
            // relies on that.
            @Suppress("UNCHECKED_CAST")
            LiveComposables.showColorButtons(
                0,
                4,
                composer,
                null,
                onRetry,
                toggleCallback as () -> Unit
            )
            AppUtils.spacer(
                androidx.compose.foundation.layout.iu.ab(modifier, 16f),
                composer
            )
            // Row node holding the select toggle and its caption
            val rowAlignment = Alignments.rowVertical
            SourceMarkers.mark("Cw,92,51o#fo1@5@3.3R,10Lko(50:wP48t)L0C9R21(7)r231w8")
            val measurePolicy = RowPolicies.measurePolicy(Arrangements.defaultRow, rowAlignment, composer, 48)
            SourceMarkers.mark("CyP232@LLt8ho!9L35o#Ct)63:kf)@89tL,,am(3y(23a200r7715.uu")
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val rowModifier = androidx.compose.ui.fg.bD(composer, modifier)
            val factory = UiNode.factory
            SourceMarkers.mark("Cueod150:oe#geCeP31obtpap)5LskClo)9lgbe1pio,C9m@ss4j(.2Ram(N7s")
            // Emitting a node needs a composer whose applier is an Applier.
            if (composer.applier !is Applier<*>) {
                a88_2.ab()
            }
            // On insertion a new row node is created; otherwise the existing one is reused. This
            // must stay paired with the endNode below.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            a88_2.bD(composer, measurePolicy, UiNode.setMeasurePolicy)
            a88_2.bD(composer, localMap, UiNode.setLocals)
            val setKeyHash = UiNode.setKeyHash
            // The key hash is written only on insertion or when the stored value differs, which
            // avoids a redundant update on every pass.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
            }
            a88_2.bD(composer, rowModifier, UiNode.setModifier)
            SourceMarkers.mark("C59.w13o20Lto:32#2fkwr@R1")
            // Everything emitted from here until endNode becomes a child of the row node.
            LiveComposables.showToggleIcon(
                selected,
                onSelect,
                androidx.compose.foundation.layout.iu.eI(modifier, 16f),
                composer,
                384,
                0
            )
            AppUtils.spacer(
                androidx.compose.foundation.layout.iu.jY(modifier, 6f),
                composer
            )
            Labels.label(
                kotlin.jvm.internal.kg_2.v3(R.string.n0m, composer),
                null,
                Color(4287666340L),
                androidx.compose.foundation.lazy.layout.iu.kg(13, composer),
                null,
                null,
                null,
                0L,
                null,
                null,
                androidx.compose.foundation.lazy.layout.iu.kg(15, composer),
                0,
                false,
                0,
                0,
                null,
                AppTheme.typography(composer).body,
                composer,
                384,
                0,
                64498
            )
            // Closes the row node, so the toggle, the 6-wide spacer and the caption end up inside
            // it.
            composer.endNode()
        }
    }
}
