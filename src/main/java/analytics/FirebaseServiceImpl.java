package analytics;

import firebase.IFirebaseService;

/**
 * The implementation that RalraTia's routing table registers for IFirebaseService; it adds no
 * members.
 */
public final class FirebaseServiceImpl implements IFirebaseService {
}
