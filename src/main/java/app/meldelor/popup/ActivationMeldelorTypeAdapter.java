/*
 * Decodes wire integers into ActivationMeldelorType constants. The constructor only passes its
 * arguments to EnumAdapter, and fromValue does the number-to-constant lookup.
 */
package app.meldelor.popup;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class ActivationMeldelorTypeAdapter extends EnumAdapter {
    public ActivationMeldelorTypeAdapter(KClass enclosingType, Syntax syntax, WireEnum identityValue) {
        super(enclosingType, syntax, identityValue);
    }

    @Override
    public WireEnum fromValue(int value) {
        // Numbers 0 to 3 map one-to-one to the four constants. Any other number, such as 7 or -1,
        // yields null instead of a constant.
        switch (value) {
            case 0:
                return ActivationMeldelorType.ACTIVATION_MELDELOR_TYPE_NONE;
            case 1:
                return ActivationMeldelorType.ACTIVATION_MELDELOR_TYPE_PROMOTE;
            case 2:
                return ActivationMeldelorType.ACTIVATION_MELDELOR_TYPE_ACTIVE;
            case 3:
                return ActivationMeldelorType.ACTIVATION_MELDELOR_TYPE_NEW_USER;
            default:
                return null;
        }
    }
}
