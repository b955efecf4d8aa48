/*
 * Three StatusValue constants, codes -1001 to -1003. ErrorStatus holds separate instances with the
 * same codes, so compare codes rather than references.
 */
package app.status2;

/**
 * Status codes -1001 to -1003.
 */
public interface CommonStatus {
    StatusValue LOW_ERROR = new StatusValue((short) -1001, false);
    StatusValue MID_ERROR = new StatusValue((short) -1002, false);
    StatusValue HIGH_ERROR = new StatusValue((short) -1003, false);
}
