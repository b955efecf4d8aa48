/*
 * Three StatusValue constants, codes -1001 to -1003. CommonStatus holds separate instances with
 * equal codes, so compare codes rather than references.
 */
package app.status2;

/**
 * Status codes -1001 to -1003.
 */
public interface ErrorStatus {
    StatusValue ERROR_LOW = new StatusValue((short) -1001, false);
    StatusValue ERROR_MID = new StatusValue((short) -1002, false);
    StatusValue ERROR_HIGH = new StatusValue((short) -1003, false);
}
