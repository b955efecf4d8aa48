package app.purchase;

import com.base.paysdk.spay.remediation.BaseProvider;

/**
 * Adds no members of its own to BaseProvider.
 */
public final class PaymentRemediator implements BaseProvider {
}
