/*
 * One StatusValue constant, code -2001, which is nonzero, so isSuccess is false.
 */
package app.status2;

/**
 * Status code -2001.
 */
public interface ExtendedStatus {
    StatusValue EXTENDED_FIRST = new StatusValue((short) -2001, false);
}
