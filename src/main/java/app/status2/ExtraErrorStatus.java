/*
 * Six StatusValue constants with codes -10001 and -10003 through -10007, each created once when
 * the interface is initialised. Since every code is nonzero, isSuccess returns false for all of
 * them. Reference comparison only matches these exact instances.
 */
package app.status2;

/**
 * Status codes from -10001 to -10007.
 */
public interface ExtraErrorStatus {
    StatusValue EXTRA_FIRST = new StatusValue((short) -10001, false);
    StatusValue EXTRA_SECOND = new StatusValue((short) -10003, false);
    StatusValue EXTRA_THIRD = new StatusValue((short) -10004, false);
    StatusValue EXTRA_FOURTH = new StatusValue((short) -10005, false);
    StatusValue EXTRA_FIFTH = new StatusValue((short) -10006, false);
    StatusValue EXTRA_SIXTH = new StatusValue((short) -10007, false);
}
