package remediation;

import com.base.paysdk.spay.remediation.IRemediationService;

/**
 * The implementation that RalraTia's routing table registers for IRemediationService; it adds no
 * members.
 */
public final class RemediationServiceImpl implements IRemediationService {
}
