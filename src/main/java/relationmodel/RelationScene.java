package relationmodel;

/**
 * The scene that a relation request is made from, as the app names it (RelationRepository maps it to the wire's
 * scene): Call is the private call's (StatusUpdateJob, the call's intimacy detail).
 */
public enum RelationScene {
    Call
}
