/*
 * Immutable display data for one relation item: icon and thumb URLs are required, and every other
 * text field may be null.
 */
package app.bindrequest

import relation2.RelationType

data class ItemInfo(
    val kind: RelationType,
    val title: String?,
    val subtitle: String?,
    val iconUrl: String,
    val thumbUrl: String,
    val linkUrl: String?,
    val footerText: String?,
    val buttonText: String?
)
