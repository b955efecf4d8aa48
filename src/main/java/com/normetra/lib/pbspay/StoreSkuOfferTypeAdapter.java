/*
 * Wire enum adapter that turns a wire integer into a StoreSku.StoreSkuOfferType constant: 0, 10,
 * 20 and 30 give NONE, STANDARD, FREE_TRIAL and INTRO_DISCOUNT, and any other value gives null.
 */
package com.normetra.lib.pbspay;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class StoreSkuOfferTypeAdapter extends EnumAdapter {
    @Override
    public final WireEnum fromValue(int i) {
        StoreSku.StoreSkuOfferType.Companion.getClass();
        if (i == 0) {
            return StoreSku.StoreSkuOfferType.OFFER_TYPE_NONE;
        }
        if (i == 10) {
            return StoreSku.StoreSkuOfferType.OFFER_TYPE_STANDARD;
        }
        if (i == 20) {
            return StoreSku.StoreSkuOfferType.OFFER_TYPE_FREE_TRIAL;
        }
        // Codes are spaced by ten, so a value such as 25 matches none of them and gets null here.
        if (i != 30) {
            return null;
        }
        return StoreSku.StoreSkuOfferType.OFFER_TYPE_INTRO_DISCOUNT;
    }

    public StoreSkuOfferTypeAdapter(KClass kClassRef, Syntax syntax, WireEnum storeSkuOfferType) {
        super(kClassRef, syntax, storeSkuOfferType);
    }
}
