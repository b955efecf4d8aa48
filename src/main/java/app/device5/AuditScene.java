package app.device5;

/**
 * Where an EventSpec's value goes in a payload: Envelope puts it at the payload's root, Data in its
 * data layer (PayloadDispatcher.dispatch).
 */
public enum AuditScene {
    Envelope,
    Data
}
