package privacy;

/**
 * An interface with no members. Callers cast to PrivacyProfileManager to reach its state.
 */
public interface PrivacyProfileManagerApi {}
