package app.live.settle2;

import androidx.fragment.app.FragmentActivity;

/**
 * The owner of a settle2.BackPressCallback: the activity whose back stack a back press pops, null
 * while the owner has none.
 */
public class CurrencyType {
    public FragmentActivity activity;
}
