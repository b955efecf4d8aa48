/*
 * Immutable pair of a SkuInfo and a string tag, held in SkuListDataModel's list.
 */
package com.base.paysdk.pay.model;

import com.normetra.lib.pbspay.SkuInfo;

public final class SkuEntry {
    public final SkuInfo sku;
    public final String tag;

    public SkuEntry(SkuInfo sku, String tag) {
        this.sku = sku;
        this.tag = tag;
    }
}
