/*
 * Adapts a two-argument function into a Comparator: compare passes both objects to it and returns
 * the Number it gives back as an int.
 */
package app.gift.anim;

import com.normetra.lib.gift.view.SvgGiftView;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

public final class FunctionComparator implements Comparator {
    public final Function2 function;

    public FunctionComparator(CompareFunction function) {
        this.function = function;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        int baseIndex = SvgGiftView.baseIndex;
        return ((Number) this.function.invoke(first, second)).intValue();
    }
}
