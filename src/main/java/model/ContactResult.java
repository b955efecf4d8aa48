package model;

/** The status value of a UserOnlineStatusInfo, wrapped for the comparison in StatusChecks. */
public final class ContactResult {
    public final int value;

    public ContactResult(int value) {
        this.value = value;
    }
}
