/*
 * Two shared StatusValue constants, codes -1 and -2, both failing isSuccess.
 */
package app.status2;

/**
 * Status codes -1 and -2.
 */
public interface BasicStatus {
    StatusValue BASIC_FIRST = new StatusValue((short) -1, false);
    StatusValue BASIC_SECOND = new StatusValue((short) -2, false);
}
