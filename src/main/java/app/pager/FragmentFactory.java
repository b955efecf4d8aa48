package app.pager;

import androidx.fragment.app.Fragment;

/**
 * Creates a fragment on demand, paired with a long id that identifies the item.
 */
public interface FragmentFactory {
    long getItemId();

    Fragment invoke();
}
