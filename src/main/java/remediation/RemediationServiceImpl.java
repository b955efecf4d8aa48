package remediation;

import com.base.paysdk.spay.remediation.IRemediationService;

/**
 * The implementation that RalraTia's routing table registers for IRemediationService; no file calls a
 * member of it, so it adds none.
 */
public final class RemediationServiceImpl implements IRemediationService {
}
