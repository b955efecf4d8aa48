package model;

/** A user's status as a number; StatusChecks counts 1 as premium. */
public final class UserOnlineStatusInfo {
    public int value;
}
