/*
 * Decodes SpayUnit wire numbers into currency-unit constants: 0 maps to the none value, and 10
 * through 31 map one-to-one to units named with three-letter currency codes. The result variable
 * starts as null and is set by at most one branch. Numbers 1 to 9, anything above 31 and negatives
 * therefore return null, which Wire's EnumAdapter treats as an unknown constant.
 */
package enums;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class SpayUnitAdapter extends EnumAdapter {

    @Override
    public final WireEnum fromValue(int i) {
        SpayUnit.Companion.getClass();
        // Starting at null means the switch needs no default case, since an unmatched number keeps
        // the initial null.
        SpayUnit spayUnit = null;
        // 0 is tested outside the switch and handled in the else branch, so the switch only covers
        // 10 to 31.
        if (i != 0) {
            switch (i) {
                // Each case sets one unit and breaks. The numbers rise by one, so number n is the
                // (n - 10)th entry counted from zero; for example, 15 is the sixth case.
                case 10:
                    spayUnit = SpayUnit.SPAY_UNIT_USD;
                    break;
                case 11:
                    spayUnit = SpayUnit.SPAY_UNIT_AED;
                    break;
                case 12:
                    spayUnit = SpayUnit.SPAY_UNIT_EGP;
                    break;
                case 13:
                    spayUnit = SpayUnit.SPAY_UNIT_SAR;
                    break;
                case 14:
                    spayUnit = SpayUnit.SPAY_UNIT_KWD;
                    break;
                case 15:
                    spayUnit = SpayUnit.SPAY_UNIT_JOD;
                    break;
                case 16:
                    spayUnit = SpayUnit.SPAY_UNIT_QAR;
                    break;
                case 17:
                    spayUnit = SpayUnit.SPAY_UNIT_BHD;
                    break;
                case 18:
                    spayUnit = SpayUnit.SPAY_UNIT_OMR;
                    break;
                case 19:
                    spayUnit = SpayUnit.SPAY_UNIT_INR;
                    break;
                case 20:
                    spayUnit = SpayUnit.SPAY_UNIT_IDR;
                    break;
                case 21:
                    spayUnit = SpayUnit.SPAY_UNIT_IQD;
                    break;
                case 22:
                    spayUnit = SpayUnit.SPAY_UNIT_TRY;
                    break;
                case 23:
                    spayUnit = SpayUnit.SPAY_UNIT_PKR;
                    break;
                case 24:
                    spayUnit = SpayUnit.SPAY_UNIT_BDT;
                    break;
                case 25:
                    spayUnit = SpayUnit.SPAY_UNIT_MXN;
                    break;
                case 26:
                    spayUnit = SpayUnit.SPAY_UNIT_CLP;
                    break;
                case 27:
                    spayUnit = SpayUnit.SPAY_UNIT_AUD;
                    break;
                case 28:
                    spayUnit = SpayUnit.SPAY_UNIT_CAD;
                    break;
                case 29:
                    spayUnit = SpayUnit.SPAY_UNIT_PEN;
                    break;
                case 30:
                    spayUnit = SpayUnit.SPAY_UNIT_MYR;
                    break;
                // 31 is the highest number with a unit, so 32 leaves spayUnit null.
                case 31:
                    spayUnit = SpayUnit.SPAY_UNIT_NGN;
                    break;
            }
        } else {
            spayUnit = SpayUnit.SPAY_UNIT_NONE;
        }
        return spayUnit;
    }

    /**
     * The third argument goes to EnumAdapter as the identity value used by the base adapter.
     */
    public SpayUnitAdapter(KClass kClassRef, Syntax syntax, WireEnum spayUnit) {
        super(kClassRef, syntax, spayUnit);
    }
}
