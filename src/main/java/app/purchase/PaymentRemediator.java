package app.purchase;

import com.base.paysdk.spay.remediation.IRemediationService;

/**
 * Adds no members of its own to IRemediationService.
 */
public final class PaymentRemediator implements IRemediationService {
}
