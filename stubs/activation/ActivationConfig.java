package activation;

import activationstate.ActivationCallback;

import java.util.Map;

/**
 * Stand-in for the device activation SDK's settings (the SDK is not served, and the activation
 * service is not rebuilt): the service's host and paths, the channel, token and preset values, and
 * the switches the app sets. {@link Builder} holds the same values while they are gathered.
 */
public class ActivationConfig {
    public String host;
    public String activatePath;
    public String updatePath;
    public String queryPath;
    public String channel;
    public String token;
    public String presetValue;
    public String extraParam;
    public boolean presetLocked;
    public boolean useCustomChannel;
    public boolean autoRegister;
    public boolean retry;
    public boolean useCache;
    public boolean reportEnabled;
    public boolean verbose;
    public boolean debug;
    public ActivationCallback callback;
    public Object activityHook;
    public Map<String, String> extras;
    public Map<String, String> headers;

    public static class Builder {
        public String host;
        public String activatePath;
        public String updatePath;
        public String queryPath;
        public String channel;
        public String token;
        public String presetValue;
        public String extraParam;
        public boolean presetLocked;
        public boolean useCustomChannel;
        public boolean autoRegister;
        public boolean reportEnabled;
        public boolean debug;
        public ActivationCallback callback;
    }
}
