package model;

/** A holder of a user's status provider, which StatusChecks.isNotPremium reads. */
public final class BannerHolder {
    public StatusProvider statusProvider;
}
