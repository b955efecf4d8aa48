/*
 * Mutable options with an enabled flag and discount id list; OptionsHolder creates one instance
 * eagerly.
 */
package billing2;

import java.util.List;

public final class BillingOptions {
    public boolean enabled;
    public List<Integer> discountIds;

    public static final class OptionsHolder {
        public final BillingOptions options = new BillingOptions();
    }
}
