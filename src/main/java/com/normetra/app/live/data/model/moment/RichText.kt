/*
 * Holds plain and rich text with a version, and @Parcelize generates its Parcel code.
 */
package com.normetra.app.live.data.model.moment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RichText(
    val plain: String? = null,
    val rich: String? = null,
    val version: Long = 0,
) : Parcelable
