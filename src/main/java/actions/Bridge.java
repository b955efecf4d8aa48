package actions;

import androidx.fragment.app.Fragment;

/**
 * The tab page whose tabs CallbackAdapter's default kind draws (an avatar tab, layout m4j, the
 * second one set in by 25dp).
 */
public class Bridge extends Fragment {
}
