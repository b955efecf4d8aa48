/*
 * Two StatusValue constants, codes -501 and -502, both failing isSuccess.
 */
package app.status2;

/**
 * Status codes -501 and -502.
 */
public interface LegacyStatus {
    StatusValue LEGACY_FIRST = new StatusValue((short) -501, false);
    StatusValue LEGACY_SECOND = new StatusValue((short) -502, false);
}
