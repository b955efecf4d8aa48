/*
 * Builds a fixed 288 by 366 confirmation dialog as nested layout nodes on the composer current.
 * Inside the outer box are a background image and a column holding: a gradient heading from a
 * string resource, a bordered card with an image and the message, body text built from the title,
 * and a button box; a close icon image follows the column. Every box and column is emitted with
 * the same sequence of composer calls. The body's markup parse is cached through pX and jv.
 * onConfirm goes to the button's modifier and onDismiss to the close icon's, and the function
 * registers itself to be re-run with its original arguments.
 */
package com.normetra.app.live.internal.dialog

import android.graphics.Color
import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.runtime.kO
import app.device.ParcelListReader
import kotlin.jvm.internal.Lambda
import util.AppUtils

fun ConfirmDialog(
    title: String?,
    message: String?,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    composer: kO,
    index: Int
) {
    var body = title
    // dirty starts as index and gathers two bits per argument: title in the bits of 6, message in
    // 0x30, onDismiss in 0x180 and onConfirm in 0xc00. A field already non-zero in index is kept
    // as given. Otherwise the larger value (4, 32, 256, 2048) is chosen when the check on that
    // argument returns true, and the smaller one (2, 16, 128, 1024) when it returns false.
    var dirty = index
    val current = composer.eN(-485742949)
    // Record which arguments changed so the whole group can be skipped
    if ((index and 6) == 0) {
        // Here index is ORed in rather than dirty, which gives the same value because dirty still
        // equals index at this point.
        dirty = (if (current.Ad(title)) 4 else 2) or index
    }
    if ((index and 0x30) == 0) {
        dirty = dirty or (if (current.Ad(message)) 32 else 16)
    }
    if ((index and 0x180) == 0) {
        dirty = dirty or (if (current.ue(onDismiss)) 256 else 128)
    }
    if ((index and 0xc00) == 0) {
        dirty = dirty or (if (current.ue(onConfirm)) 2048 else 1024)
    }
    // 0x493 keeps bit 0 plus the low bit of each two-bit field, and 1170 is that mask without bit
    // 0. For example, index 0 with all four checks false gives 2|16|128|1024 = 1170, so when hW
    // also returns true only xK runs. A larger per-field value (its low bit is clear) or bit 0 set
    // in index fails the test, and the dialog is built.
    if ((dirty and 0x493) == 1170 && current.hW()) {
        current.xK()
    } else {
        val modifier = androidx.compose.ui.aZ_2.aB.ab
        // dialogWidth and dialogHeight give the outer box 288 by 366, and the background image
        // below is given the same 366 height.
        val dialogWidth = androidx.compose.foundation.layout.iu.jY(modifier, 288f)
        val dialogHeight = 366f
        val dialogModifier = androidx.compose.foundation.layout.iu.ab(dialogWidth, dialogHeight)
        val boxAlignment = aGL.aZ_2.aB.ct
        val rootPolicy = ParcelListReader.bD(
            "Cx,720.wCP34:tf))Lxr(@B323#o1o123Bko(,31",
            boxAlignment,
            false,
            "CyP232@LLt8ho!9L35o#Ct)63:kf)@89tL,,am(3y(23a200r7715.uu"
        )
        // This is the node sequence repeated for every box and column below. KW and FL() are read
        // and the modifier goes through fg.bD before xs. Then sP(nodeConstructor) or nc() runs
        // depending on IU. Only after that are the policy, locals, key hash and modifier passed to
        // a88_2.bD, in that order.
        val rootKeyHash = current.KW
        val rootLocals = current.FL()
        val rootModifier = androidx.compose.ui.fg.bD(current, dialogModifier)
        val nodeConstructor = a3S.dR_2.aB.ab
        AppUtils.unscramble("Cueod150:oe#geCeP31obtpap)5LskClo)9lgbe1pio,C9m@ss4j(.2Ram(N7s")
        val applier = current.y
        if (applier !is androidx.compose.runtime.aZ_2) {
            androidx.compose.runtime.a88_2.ab()
        }
        current.xs()
        if (current.IU) {
            current.sP(nodeConstructor)
        } else {
            current.nc()
        }
        val setMeasurePolicy = a3S.dR_2.aB.eI
        androidx.compose.runtime.a88_2.bD(current, rootPolicy, setMeasurePolicy)
        val setLocals = a3S.dR_2.aB.ct
        androidx.compose.runtime.a88_2.bD(current, rootLocals, setLocals)
        val setKeyHash = a3S.dR_2.aB.gK
        // The key hash is written only when IU is true or the value read back by pX differs from
        // rootKeyHash; otherwise nothing is written for it.
        if (current.IU || current.pX() != rootKeyHash) {
            adv.adY_2.jY(rootKeyHash, current, rootKeyHash, setKeyHash)
        }
        val setModifier = a3S.dR_2.aB.aZ_4
        androidx.compose.runtime.a88_2.bD(current, rootModifier, setModifier)
        AppUtils.unscramble("C4:k32L.r3ow6t7x@2B9#o8f")
        val boxScope = androidx.compose.foundation.layout.de.y
        val background = a5r.fg.y(com.normetra.app.live.R.mipmap.mhl, current, 6)
        val fillModifier = androidx.compose.foundation.layout.iu.y
        adv.Ox.y(
            background, null, androidx.compose.foundation.layout.iu.ab(fillModifier, dialogHeight), null,
            a2G.kO.aB.eI, 0.0f, null, current, 25008, 104
        )

        // Content column
        val spacing = 16f
        // 16 is passed with 0.0 to fy.ct for the content column, and the same 16 sets the gaps
        // below the heading and below the card.
        val columnModifier = androidx.compose.foundation.layout.fy.ct(fillModifier, spacing, 0.0f, 2)
        val columnAlignment = aGL.aZ_2.aB.nc
        AppUtils.unscramble("ClP,@L88:m#fo()48Lokru,4,1uwC325l3n74nC1@.m6C)0o1(348322t")
        val arrangement = ajX.aZ_2.bD
        val columnPolicy = ajX.pw_2.y(arrangement, columnAlignment, current, 48)
        AppUtils.unscramble("CyP232@LLt8ho!9L35o#Ct)63:kf)@89tL,,am(3y(23a200r7715.uu")
        val columnKeyHash = current.KW
        val columnLocals = current.FL()
        val columnMaterialized = androidx.compose.ui.fg.bD(current, columnModifier)
        AppUtils.unscramble("Cueod150:oe#geCeP31obtpap)5LskClo)9lgbe1pio,C9m@ss4j(.2Ram(N7s")
        if (applier !is androidx.compose.runtime.aZ_2) {
            androidx.compose.runtime.a88_2.ab()
        }
        current.xs()
        if (current.IU) {
            current.sP(nodeConstructor)
        } else {
            current.nc()
        }
        androidx.compose.runtime.a88_2.bD(current, columnPolicy, setMeasurePolicy)
        androidx.compose.runtime.a88_2.bD(current, columnLocals, setLocals)
        if (current.IU || current.pX() != columnKeyHash) {
            adv.adY_2.jY(columnKeyHash, current, columnKeyHash, setKeyHash)
        }
        androidx.compose.runtime.a88_2.bD(current, columnMaterialized, setModifier)
        AppUtils.unscramble("C5:m#f4C.3@ot8925n9kLor6uwl")
        val topGap = 24f
        // topGap of 24 spaces the heading from the top and is reused in the close icon's modifier.
        Qu.Qu_2.ab(androidx.compose.foundation.layout.iu.ab(modifier, topGap), current)
        // The heading text comes from the ttr string resource, not from the title parameter, and
        // is drawn at size 18 with the gradient brush built from headingColors.
        val heading = kotlin.jvm.internal.kg_2.v3(com.normetra.app.live.R.string.ttr, current)
        val headingSize = sxn.aB.hW(18)
        val headingColors = arrayOf(
            aNf.xK_2(kotlin.jvm.internal.kg_2.ct(4293572474L)),
            aNf.xK_2(kotlin.jvm.internal.kg_2.ct(4294964176L))
        )
        val headingBrush = aNf.rl_2.aB.bD(YI.de.mJ(*headingColors), 0L, 0L, 14)
        val unspecifiedSize = boo.nz.bD
        val unspecifiedColor = aNf.xK_2.gK
        val headingSpan = a93.AY_2(
            headingBrush, Float.NaN, unspecifiedSize, null, null, null, null, null, unspecifiedSize, null, null,
            null, unspecifiedColor, null, null, null
        )
        val headingParagraph = a93.vY(
            Int.MIN_VALUE, Int.MIN_VALUE, unspecifiedSize, null, null, null, 0, Int.MIN_VALUE, null
        )
        val headingStyle = a93.FL_2(headingSpan, headingParagraph, null)
        aud.eN_2.ab(
            heading, null, 0L, headingSize, null, bed.AY_2.lN, null, 0L, null, biV.eN_2(3), 0L, 0, false, 0, 0,
            null, headingStyle, current, 199680, 1572864, 64982
        )
        Qu.Qu_2.ab(androidx.compose.foundation.layout.iu.ab(modifier, spacing), current)

        // Card with gradient border
        val cardShape = ars.iu.y(10f)
        // cardShape, built with 10, is shared by the clip, the border and the coloured fill, so
        // all three follow one outline; the box is sized with 120 and 106.
        val cardClip = Qu.Qu_2.pw(androidx.compose.foundation.layout.iu.gK(modifier, 120f, 106f), cardShape)
        // The border gradient ends with the colour the heading gradient starts with, 4293572474L.
        val borderColors = arrayOf(
            aNf.xK_2(kotlin.jvm.internal.kg_2.ct(4294368434L)),
            aNf.xK_2(kotlin.jvm.internal.kg_2.ct(4293572474L))
        )
        val borderBrush = aNf.rl_2.aB.bD(YI.de.mJ(*borderColors), 0L, 0L, 14)
        // The border is chained onto the clipped modifier first, and the result then goes to aB.ab
        // with a fixed colour and the same card shape.
        val cardModifier = androidx.compose.foundation.aB.ab(
            cardClip.jY(BorderModifierNodeElement(1f, borderBrush, cardShape)),
            kotlin.jvm.internal.kg_2.ct(4281013763L),
            cardShape
        )
        AppUtils.unscramble("Cx,720.wCP34:tf))Lxr(@B323#o1o123Bko(,31")
        val cardPolicy = ajX.kO.aZ(boxAlignment, false)
        AppUtils.unscramble("CyP232@LLt8ho!9L35o#Ct)63:kf)@89tL,,am(3y(23a200r7715.uu")
        val cardKeyHash = current.KW
        val cardLocals = current.FL()
        val cardMaterialized = androidx.compose.ui.fg.bD(current, cardModifier)
        AppUtils.unscramble("Cueod150:oe#geCeP31obtpap)5LskClo)9lgbe1pio,C9m@ss4j(.2Ram(N7s")
        if (applier !is androidx.compose.runtime.aZ_2) {
            androidx.compose.runtime.a88_2.ab()
        }
        current.xs()
        if (current.IU) {
            current.sP(nodeConstructor)
        } else {
            current.nc()
        }
        androidx.compose.runtime.a88_2.bD(current, cardPolicy, setMeasurePolicy)
        androidx.compose.runtime.a88_2.bD(current, cardLocals, setLocals)
        if (current.IU || current.pX() != cardKeyHash) {
            adv.adY_2.jY(cardKeyHash, current, cardKeyHash, setKeyHash)
        }
        androidx.compose.runtime.a88_2.bD(current, cardMaterialized, setModifier)
        AppUtils.unscramble("C4:k32L.r3ow6t7x@2B9#o8f")
        AppUtils.unscramble("ClP,@L88:m#fo()48Lokru,4,1uwC325l3n74nC1@.m6C)0o1(348322t")
        // The card's inner column uses the same arrangement, alignment and 48 as the content
        // column, but gets the bare modifier because cardModifier already sits on the card box.
        val cardColumnPolicy = ajX.pw_2.y(arrangement, columnAlignment, current, 48)
        AppUtils.unscramble("CyP232@LLt8ho!9L35o#Ct)63:kf)@89tL,,am(3y(23a200r7715.uu")
        val cardColumnKeyHash = current.KW
        val cardColumnLocals = current.FL()
        val cardColumnMaterialized = androidx.compose.ui.fg.bD(current, modifier)
        AppUtils.unscramble("Cueod150:oe#geCeP31obtpap)5LskClo)9lgbe1pio,C9m@ss4j(.2Ram(N7s")
        if (applier !is androidx.compose.runtime.aZ_2) {
            androidx.compose.runtime.a88_2.ab()
        }
        current.xs()
        if (current.IU) {
            current.sP(nodeConstructor)
        } else {
            current.nc()
        }
        androidx.compose.runtime.a88_2.bD(current, cardColumnPolicy, setMeasurePolicy)
        androidx.compose.runtime.a88_2.bD(current, cardColumnLocals, setLocals)
        if (current.IU || current.pX() != cardColumnKeyHash) {
            adv.adY_2.jY(cardColumnKeyHash, current, cardColumnKeyHash, setKeyHash)
        }
        androidx.compose.runtime.a88_2.bD(current, cardColumnMaterialized, setModifier)
        AppUtils.unscramble("C5:m#f4C.3@ot8925n9kLor6uwl")
        // The card image is sized 88 by 61.
        adv.Ox.y(
            a5r.fg.y(com.normetra.app.live.R.mipmap.mqn, current, 6), null,
            androidx.compose.foundation.layout.iu.ab(androidx.compose.foundation.layout.iu.jY(modifier, 88f), 61f),
            null, null, 0.0f, null, current, 432, 120
        )
        // A null message is replaced by the result of AppUtils.unscramble, so the text call always
        // gets a value.
        val subtitle = if (message == null) AppUtils.unscramble("") else message
        val subtitleColor = kotlin.jvm.internal.kg_2.ct(4294959746L)
        val subtitleSize = sxn.aB.hW(20)
        val subtitleWeight = bed.AY_2.mJ
        aud.eN_2.ab(
            subtitle, androidx.compose.foundation.layout.fy.gK(modifier, 0.0f, 7f, 0.0f, 0.0f, 13), subtitleColor,
            subtitleSize, null, subtitleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, current,
            200112, 0, 131024
        )
        // These two Le(true) calls pair with the xs of the card's inner column and then the card.
        // Each xs in this function is matched by one Le(true), so the counts must stay equal when
        // nodes are added or removed.
        current.Le(true)
        current.Le(true)
        Qu.Qu_2.ab(androidx.compose.foundation.layout.iu.ab(modifier, spacing), current)

        // Body text; each pattern match is drawn in the colour given by its first group
        current.Cs(1599977067)
        // Body text is taken from the title parameter; a null title is replaced through
        // AppUtils.unscramble so the parse has a String to work on.
        if (body == null) {
            body = AppUtils.unscramble("")
        }
        current.Cs(1469663046)
        // The parse runs only when Ad(body) returns true or pX returns kO.aB.y. Otherwise the
        // value read from pX is reused. A fresh result is stored with jv so later passes can read
        // it back.
        val bodyChanged = current.Ad(body)
        var bodyText = current.pX()
        if (bodyChanged || bodyText == androidx.compose.runtime.kO.aB.y) {
            val builder = a93.de.de_2()
            val markupPattern = AppUtils.unscramble("< r[-]\"s?ool#f6[*nt\"a}\\/n(-(<c-))o0Sf9fA]F>\\>t={o")
            // Matches of markupPattern in body are walked in order. lastEnd marks the end of the
            // last appended piece, so text between matches is appended without a style.
            val matches = rVa.dR_2.bD(rVa.dR_2(markupPattern), body)
            val matchIterator = rSV.dR_2.aB(matches)
            var lastEnd = 0
            while (matchIterator.hasNext()) {
                val match = matchIterator.next() as rVa.fy
                val destructured = match.y()
                // Group 1 is read as the colour string and group 2 as the text shown; the rest of
                // the matched markup is never appended.
                val colorValue = destructured.y.ab()[1] as String
                val styledText = destructured.y.ab()[2] as String
                // Color.parseColor throws IllegalArgumentException on a colour string it cannot
                // read; that is caught here, and the span falls back to aNf.xK_2.bD.
                val spanColor: Long = try {
                    kotlin.jvm.internal.kg_2.aZ(Color.parseColor(colorValue))
                } catch (e: Exception) {
                    aNf.xK_2.bD
                }
                // For example, take a 13-character body with one match whose range.y is 2 and
                // range.ct is 10: substring(0, 2) is appended plain, lastEnd becomes 11, and the
                // tail check later appends substring(11), the last two characters.
                if (match.range.y > lastEnd) {
                    builder.ab(body.substring(lastEnd, match.range.y))
                }
                val styleIndex = builder.ct(
                    a93.AY_2(
                        spanColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534
                    )
                )
                // aZ(styleIndex) runs even if appending styledText throws, so the index from ct is
                // always handed back.
                try {
                    builder.ab(styledText)
                } finally {
                    builder.aZ(styleIndex)
                }
                // lastEnd moves one past range.ct, so the next plain piece starts right after this
                // match.
                lastEnd = match.range.ct + 1
            }
            // Text after the last match, or the whole body when nothing matched, is appended
            // plainly.
            if (lastEnd < body.length) {
                builder.ab(body.substring(lastEnd))
            }
            bodyText = builder.eI()
            current.jv(bodyText)
        }
        val annotatedBody = bodyText as a93.de
        current.Le(false)
        current.Le(false)
        val bodySize = sxn.aB.hW(13)
        val bodyLineHeight = sxn.aB.hW(15)
        // The body is drawn at size 13 with line height 15, and gets biV.eN_2(3) like the heading.
        aud.eN_2.bD(
            annotatedBody, null, 0L, bodySize, null, null, null, 0L, null, biV.eN_2(3), bodyLineHeight, 0, false,
            0, 0, null, null, null, current, 3072, 6, 260598
        )
        Qu.Qu_2.ab(androidx.compose.foundation.layout.iu.ab(modifier, 20f), current)

        // Confirm button
        val buttonWidth = androidx.compose.foundation.layout.iu.jY(modifier, 148f)
        val buttonHeight = 48f
        // onConfirm goes into fwA.de.gK together with the 148 by 48 button modifier; the close
        // icon uses the same call with onDismiss.
        val buttonModifier = fwA.de.gK(
            androidx.compose.foundation.layout.iu.ab(buttonWidth, buttonHeight), false, onConfirm, 63
        )
        // The button box uses the same ParcelListReader.bD arguments as the root box. Its node
        // goes through the same emission sequence, with the setters read again from a3S.dR_2.aB.
        val buttonPolicy = ParcelListReader.bD(
            "Cx,720.wCP34:tf))Lxr(@B323#o1o123Bko(,31",
            boxAlignment,
            false,
            "CyP232@LLt8ho!9L35o#Ct)63:kf)@89tL,,am(3y(23a200r7715.uu"
        )
        val buttonKeyHash = current.KW
        val buttonLocals = current.FL()
        val buttonMaterialized = androidx.compose.ui.fg.bD(current, buttonModifier)
        val buttonConstructor = a3S.dR_2.aB.ab
        AppUtils.unscramble("Cueod150:oe#geCeP31obtpap)5LskClo)9lgbe1pio,C9m@ss4j(.2Ram(N7s")
        if (applier !is androidx.compose.runtime.aZ_2) {
            androidx.compose.runtime.a88_2.ab()
        }
        current.xs()
        if (current.IU) {
            current.sP(buttonConstructor)
        } else {
            current.nc()
        }
        androidx.compose.runtime.a88_2.bD(current, buttonPolicy, a3S.dR_2.aB.eI)
        androidx.compose.runtime.a88_2.bD(current, buttonLocals, a3S.dR_2.aB.ct)
        val buttonSetKeyHash = a3S.dR_2.aB.gK
        if (current.IU || current.pX() != buttonKeyHash) {
            adv.adY_2.jY(buttonKeyHash, current, buttonKeyHash, buttonSetKeyHash)
        }
        androidx.compose.runtime.a88_2.bD(current, buttonMaterialized, a3S.dR_2.aB.aZ_4)
        AppUtils.unscramble("C4:k32L.r3ow6t7x@2B9#o8f")
        adv.Ox.y(
            a5r.fg.y(com.normetra.app.live.R.mipmap.mqc, current, 6), null,
            androidx.compose.foundation.layout.iu.ab(androidx.compose.foundation.layout.iu.y, buttonHeight), null,
            null, 0.0f, null, current, 432, 120
        )
        aud.eN_2.ab(
            kotlin.jvm.internal.kg_2.v3(com.normetra.app.live.R.string.ttt, current), null,
            kotlin.jvm.internal.kg_2.ct(4285143564L), sxn.aB.hW(15), null, bed.AY_2.lN, null, 0L, null, null,
            0L, 0, false, 0, 0, null, null, current, 200064, 0, 131026
        )
        // These match the xs of the button box and of the content column, leaving only the root
        // box open for the close icon.
        current.Le(true)
        current.Le(true)

        // Close icon in the corner
        val closeIcon = a5r.fg.y(com.normetra.app.live.R.mipmap.mqi, current, 6)
        // The icon is placed through boxScope with the bD alignment, gets 12 for both of its
        // non-zero padding values, and uses topGap of 24 in iu.eI.
        val closeAligned = boxScope.y(modifier, aGL.aZ_2.aB.bD)
        val closeTopPadding = 12f
        val closeEndPadding = closeTopPadding
        adv.Ox.y(
            closeIcon, null,
            fwA.de.gK(
                androidx.compose.foundation.layout.iu.eI(
                    androidx.compose.foundation.layout.fy.gK(
                        closeAligned, 0.0f, closeTopPadding, closeEndPadding, 0.0f, 9
                    ),
                    topGap
                ),
                false, onDismiss, 63
            ),
            null, null, 0.0f, null, current, 48, 120
        )
        // This matches the root box's xs and is the last Le in the branch that builds the dialog.
        current.Le(true)
    }
    // Re-run with the same arguments when this scope is recomposed
    val scope = current.Qu()
    // When Qu returns null, no re-run lambda is set.
    if (scope != null) {
        scope.aZ = object : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
            override fun invoke(restartComposer: Any?, restartChanged: Any?) {
                // restartChanged is converted to Int but not kept. The call passes the captured
                // arguments and index with bit 0 set, through Zl.fg.sP.
                val nextComposer = restartComposer as kO
                (restartChanged as Number).toInt()
                ConfirmDialog(title, message, onDismiss, onConfirm, nextComposer, Zl.fg.sP(index or 1))
            }
        }
    }
}
