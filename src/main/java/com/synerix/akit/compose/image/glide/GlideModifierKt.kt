/*
 * Builds the image modifier chain: empty graphics first, then semantics with an optional tag and a
 * fixed role, then a GlidePainterElement holding the request, placeholder, failure model and
 * drawing settings. tag is used only in semantics and is not passed to the element.
 */
package com.synerix.akit.compose.image.glide

import accessibility.semantics
import accessibility.setRole
import accessibility.setTag
import align.GiftResource
import androidx.compose.ui.Modifier
import config.CurrencyType
import filter.ReportValueAdapterFactory
import graphics.withEmptyGraphics
import app.image3.ResourceModel
import layout.DrawEntry
import painter.BaseMessage

fun Modifier.glidePainter(
    requestModel: Any?,
    placeholderModel: BaseMessage?,
    failureModel: ResourceModel?,

    tag: String?,
    // modifiers
    alignment: GiftResource,
    contentScale: DrawEntry,
    alpha: Float,
    colorFilter: ReportValueAdapterFactory?,



    context: CurrencyType
): Modifier =
    withEmptyGraphics()
    .semantics(false) {
        // A null tag leaves the tag unset.
        if (tag != null) {
            setTag(tag)
        }
        setRole(5)
    }.then(
        GlidePainterElement(
            alpha = alpha,
            alignment = alignment,
            colorFilter = colorFilter,
            placeholderModel = placeholderModel,
            contentScale = contentScale,
            failureModel = failureModel,
            context = context,
            requestModel = requestModel,
        )
    )
