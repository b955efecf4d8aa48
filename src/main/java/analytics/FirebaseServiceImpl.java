package analytics;

import firebase.IFirebaseService;

/**
 * The implementation that RalraTia's routing table registers for IFirebaseService; no file calls a
 * member of it, so it adds none.
 */
public final class FirebaseServiceImpl implements IFirebaseService {
}
