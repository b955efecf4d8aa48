package app.pager;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * Adapts a fragment creator to FragmentFactory under a fixed int id.
 */
public final class FragmentItem implements FragmentFactory {
    public final Function0<Fragment> factory;
    public final int itemId;

    public FragmentItem(int i, Function0<Fragment> factory) {
        this.itemId = i;
        this.factory = factory;
    }

    @Override // app.pager.FragmentFactory
    public final long getItemId() {
        // The int id widens to long unchanged, so 3 becomes 3L.
        return this.itemId;
    }

    @Override // app.pager.FragmentFactory
    public final Fragment invoke() {
        return this.factory.invoke();
    }
}
