/*
 * Holds a set of endpoint strings (hosts, URLs, paths and two tokens) that the Builder constructor
 * fills by unscrambling fixed strings, and that build() copies into a new EndpointConfig. Most
 * values have two variants, picked by one flag read from Flags when a Builder is made. reportUrl,
 * orderHost, logPath and configPath each have a single value. The built config is a plain mutable
 * holder: its fields are public and not final, so callers can overwrite them after build().
 */
package app.network;

import app.info.Flags;

import app.util3.AppUtils;

/**
 * Endpoint configuration: hosts and API paths, created through {@link Builder}.
 */
public final class EndpointConfig {

    public String apiHost;
    public String payHost;
    public String payUrl;
    public String queryUrl;
    public String reportUrl;
    public String webHost;
    public String sessionToken;
    public String extraToken;
    public String payPath;

    public String orderPath;
    public String orderHost;
    public String notifyPath;
    public String cdnHost;
    public String logPath;
    public String configPath;
    /**
     * Assigned false by build(); the Builder's choice of variants is not recorded here.
     */
    public boolean sandboxMode;

    /**
     * Constructing a Builder computes every value at once; only sessionToken, extraToken and
     * payHost are non-final, so they are the only values a caller can change before build().
     */
    public static final class Builder {

        public final String apiHost;
        public final String payUrl;
        public final String queryUrl;
        public final String reportUrl;
        public final String webHost;


        public String sessionToken;
        public String extraToken;
        public final String payPath;

        public final String orderPath;
        public final String orderHost;
        public final String notifyPath;
        public final String cdnHost;
        public final String logPath;
        public final String configPath;

        public String payHost;

        public Builder() {
            // Read once per Builder: when true, each two-way choice below takes its first variant,
            // otherwise its second.
            boolean isSandbox = Flags.TRUE;

            apiHost = isSandbox
                    ? AppUtils.unscramble("h/-.so:tase.0:ecotth8pm0tcima/pgl1a")
                    : AppUtils.unscramble("h/t-em/psoty.:ft.caprttsae");

            payHost = isSandbox
                    ? AppUtils.unscramble("h:yelm/gho/m.sst.capoatacp")
                    : AppUtils.unscramble("h:i-em/pso/y.sft.caprttpaa");

            payUrl = isSandbox
                    ? AppUtils.unscramble("h/-.so:tase.0:ecotth8pm0tcima/pgl9a")
                    : AppUtils.unscramble("h/t-em/psoty.:ft.caprttsae");

            queryUrl = isSandbox
                    ? AppUtils.unscramble("h:ielm/gho/m.sst.capoatpca")
                    : AppUtils.unscramble("h:i-em/pso/y.sft.caprttpaa");

            reportUrl = AppUtils.unscramble("h/70:t415t.1948/171.80:.p");

            webHost = isSandbox
                    ? AppUtils.unscramble("h:grios.m.psstoc/etulmc/a5h")
                    : AppUtils.unscramble("h:pa.tlfcsyr/st-pea.tm/o");

            // The two tokens are non-final, so a caller may replace these starting values before
            // calling build().
            sessionToken = AppUtils.unscramble("");
            extraToken = AppUtils.unscramble("");


            payPath = isSandbox
                    ? AppUtils.unscramble("/padipeao/r/pay/ry")
                    : AppUtils.unscramble("/psprpf/d/eoaaari/tayrye");

            orderPath = isSandbox
                    ? AppUtils.unscramble("/pat_i/ypni/yapca_pa/gfyeog")
                    : AppUtils.unscramble("/pspeyepf/tt2yap_ay_irya_/aeavtgp/");

            orderHost = AppUtils.unscramble("/patkdta/ara/_apy_sg_ycpinbl/ei");


            AppUtils.unscramble("/palkda/aryec/_ayadi_nppb/");


            AppUtils.unscramble("/patya/i/gaptyic_p/ey");


            notifyPath = isSandbox
                    ? AppUtils.unscramble("/packp/a_/ldakabislc/byc")
                    : AppUtils.unscramble("/pscadlkaelslpalkaya_ar/ibb/cktfca/c");


            cdnHost = isSandbox
                    ? AppUtils.unscramble("/ancgapgipontf/pfceo/g/ii")
                    : AppUtils.unscramble("//o/itafnepg/icfngipgfacop");


            logPath = AppUtils.unscramble("/log");


            configPath = AppUtils.unscramble("/panp/aiylpacya/e/c");
        }

        /**
         * Builds the EndpointConfig.
         */
        public EndpointConfig build() {
            // Copies each Builder field into a fresh config, so reassigning a Builder field
            // afterwards does not reach a config already built; each build() call yields a
            // separate instance.
            EndpointConfig config = new EndpointConfig();
            config.apiHost = apiHost;
            config.payHost = payHost;
            config.payUrl = payUrl;
            config.queryUrl = queryUrl;
            config.reportUrl = reportUrl;
            config.webHost = webHost;

            config.sessionToken = sessionToken;
            config.extraToken = extraToken;
            config.payPath = payPath;
            config.orderPath = orderPath;
            config.orderHost = orderHost;
            config.notifyPath = notifyPath;
            config.cdnHost = cdnHost;
            config.logPath = logPath;
            config.configPath = configPath;

            config.sandboxMode = false;

            return config;
        }
    }
}
