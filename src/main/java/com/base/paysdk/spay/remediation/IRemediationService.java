package com.base.paysdk.spay.remediation;

/**
 * A joint service that RalraTia's routing table registers (RemediationServiceImpl serves it). It declares no
 * member; a lookup of it hands out the registered class.
 */
public interface IRemediationService {
}
