package model;

/** Gives the status info of a BannerHolder (null while none is known). */
public final class StatusProvider {
    public UserOnlineStatusInfo statusInfo;
}
