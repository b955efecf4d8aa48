package install.referrer;

/**
 * How an install-referrer attempt ended, as ReferrerInfo, job.referrer.ReferrerData and
 * app.referrer3.ReferrerState store it: {@link #key} is what their bundles write under the status
 * name, and reading one back matches it against these keys.
 */
public enum BaseMessage {
    NotGathered("not_gathered"),
    Ok("ok"),
    NoData("no_data"),
    TimedOut("timed_out"),
    FeatureNotSupported("feature_not_supported"),
    MissingDependency("missing_dependency"),
    PermissionError("permission_error"),
    ServiceDisconnected("service_disconnected"),
    ServiceUnavailable("service_unavailable"),
    DeveloperError("developer_error"),
    OtherError("other_error");

    public final String key;

    BaseMessage(String key) {
        this.key = key;
    }
}
