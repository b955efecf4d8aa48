package relationmodel;

/**
 * The scene that a relation request is made from, as the app names it (RelationRepository maps it to the wire's
 * scene): Call is the private call's (StatusUpdateJob, the call's intimacy detail), Invitation the intimacy
 * invitation list's (InvitationDialogFragment).
 */
public enum RelationScene {
    Call,
    Invitation
}
