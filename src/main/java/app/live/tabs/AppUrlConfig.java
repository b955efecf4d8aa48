/*
 * Supplies a stateless ChatPanel configuration. Each URL, key, host and code getter passes a
 * constant literal, or several joined together, through AppUtils.unscramble on every call. Each
 * text getter reads a string resource through AppResources.getAppString. The only derived answer
 * is isAvailable, which combines isConfigured and isRestricted; both rest on flags from
 * app.deal.BooleanFlags and, for isConfigured, on a resource.
 */
package app.live.tabs;

import com.normetra.app.live.R;

import panel.ChatPanel;

import app.util3.AppUtils;
import app.util3.AppResources;

import app.deal.BooleanFlags;

/**
 * The class has no fields, so any two instances give the same answers, and nothing is cached
 * between calls.
 */
public final class AppUrlConfig implements ChatPanel {
    @Override
    public final void reset() {

    }

    @Override
    public final String getAppKey() {
        return AppUtils.unscramble("aoclil..helptabavji");
    }

    @Override
    public final boolean isFeatureEnabled() {
        // Returns the app.deal.BooleanFlags value as it stands; that value is set outside this
        // class.
        return BooleanFlags.trueValue;
    }

    @Override
    public final String getRedirectUrl() {
        return AppUtils.unscramble("h:waavrns.llgt/b.etjte/cawithp/loeewm");
    }

    @Override
    public final String getShortName() {
        return AppUtils.unscramble("jlohlactba");
    }

    @Override
    public final String getStartUrl() {
        // getPortalUrl, getEntryUrl, getViewUrl, getSiteUrl, getShareUrl, getPageUrl and getWebUrl
        // pass this same literal, so to keep them in step, edit each of these getters.
        return AppUtils.unscramble("h:iaavpaahtabt/ohasjhalhpolj_/lpt/.lticlcc/b/t.ep");
    }

    @Override
    public final String getServerUrl() {
        // getBaseUrl and getHostUrl pass this same literal, and getDetailUrl and getPathUrl use it
        // as their first piece.
        return AppUtils.unscramble("h:iaavs.llpjhtpt/ltcaei/b.o");
    }

    @Override
    public final boolean isAvailable() {
        // True only when isConfigured is true and isRestricted is false. For example, a non-empty
        // feature_config resource with disabledFlag and defaultFlag both true gives false, because
        // isRestricted then returns true.
        return this.isConfigured() && !this.isRestricted();
    }

    @Override
    public final String getPortalUrl() {
        return AppUtils.unscramble("h:iaavpaahtabt/ohasjhalhpolj_/lpt/.lticlcc/b/t.ep");
    }

    @Override
    public final String getEntryUrl() {
        return AppUtils.unscramble("h:iaavpaahtabt/ohasjhalhpolj_/lpt/.lticlcc/b/t.ep");
    }

    @Override
    public final boolean isRestricted() {
        return BooleanFlags.defaultFlag;
    }

    /**
     * This body and reset's are both empty, so calling them in any order changes nothing here.
     */
    @Override
    public final void prepare() {

    }

    @Override
    public final String getBaseUrl() {
        return AppUtils.unscramble("h:iaavs.llpjhtpt/ltcaei/b.o");
    }

    @Override
    public final String getDomainLinkUrl() {
        // Joins three separately unscrambled pieces in order. The middle piece is the literal
        // getDomain uses, so getDomainPageUrl differs from this only in its last piece.
        return AppUtils.unscramble("h:ws./pt/wtw") + AppUtils.unscramble("jl.ohvcetlaaibl") + AppUtils.unscramble("/taotuntb-a-consasu-cd");
    }

    @Override
    public final String getDisplayText() {
        // Unlike the URL getters, this one reads from string resources. getNoticeText,
        // getSummaryText, getTitleText and getCaptionText follow the same pattern, each with its
        // own id.
        return AppResources.getAppString(R.string.display_text);
    }

    @Override
    public final String getDetailUrl() {
        // Joins the getServerUrl literal with a path piece; getPathUrl does the same with concat
        // and another piece.
        return AppUtils.unscramble("h:iaavs.llpjhtpt/ltcaei/b.o") + AppUtils.unscramble("/jl_t/ccplhotphaa/baah");
    }

    @Override
    public final String getViewUrl() {
        return AppUtils.unscramble("h:iaavpaahtabt/ohasjhalhpolj_/lpt/.lticlcc/b/t.ep");
    }

    @Override
    public final String getNoticeText() {
        return AppResources.getAppString(R.string.notice_text);
    }

    @Override
    public final String getSupportUrl() {
        return AppUtils.unscramble("h/.lte/ohvral:ltjibp.atsce");
    }

    @Override
    public final boolean isConfigured() {
        // Needs both a non-empty feature_config resource and disabledFlag set to true. Because &&
        // short-circuits, an empty resource gives false without reading the flag.
        return AppResources.getAppString(R.string.feature_config).length() > 0 && BooleanFlags.disabledFlag;
    }

    @Override
    public final String getExtraText() {
        return AppUtils.unscramble("");
    }

    @Override
    public final String getDomainPageUrl() {
        return AppUtils.unscramble("h:ws./pt/wtw") + AppUtils.unscramble("jl.ohvcetlaaibl") + AppUtils.unscramble("/ndctpydcl-raene-icao-oniallunf");
    }

    @Override
    public final String getChannelCode() {
        // ChatUrlConfig.getHint passes the same literal.
        return AppUtils.unscramble("hiiu");
    }

    @Override
    public final String getHostUrl() {
        return AppUtils.unscramble("h:iaavs.llpjhtpt/ltcaei/b.o");
    }

    @Override
    public final String getDocumentUrl() {
        return AppUtils.unscramble("h:iaavpaactppl.abtotalijhusoloh/jeln./_/tabl/chtsc/cp");
    }

    @Override
    public final String getSummaryText() {
        return AppResources.getAppString(R.string.summary_text);
    }

    @Override
    public final String getSiteUrl() {
        return AppUtils.unscramble("h:iaavpaahtabt/ohasjhalhpolj_/lpt/.lticlcc/b/t.ep");
    }

    @Override
    public final String getPathUrl() {
        return AppUtils.unscramble("h:iaavs.llpjhtpt/ltcaei/b.o").concat(AppUtils.unscramble("/jl_o/ohcsbtn/hactapucplaa"));
    }

    @Override
    public final String getTitleText() {
        return AppResources.getAppString(R.string.title_text);
    }

    @Override
    public final String getUserUrl() {
        return AppUtils.unscramble("h:iaavppl.tali/be.t/lostjh/c");
    }

    @Override
    public final String getGuideUrl() {
        return AppUtils.unscramble("h:iaavi//jci/tplee/l/tolphdbv..atpsa");
    }

    @Override
    public final String getDomain() {
        return AppUtils.unscramble("jl.ohvcetlaaibl");
    }

    @Override
    public final String getOverviewUrl() {
        return AppUtils.unscramble("h:iaavis.llp/ota/lepc/j/bti.tpha");
    }

    @Override
    public final String getShareUrl() {
        return AppUtils.unscramble("h:iaavpaahtabt/ohasjhalhpolj_/lpt/.lticlcc/b/t.ep");
    }

    @Override
    public final String getGuideDetailUrl() {
        return AppUtils.unscramble("h:iaavi//jci/tplec/l/tolphfbm..atpsa");
    }

    @Override
    public final String getCaptionText() {
        return AppResources.getAppString(R.string.caption_text);
    }

    @Override
    public final String getServiceUrl() {
        return AppUtils.unscramble("h:waavit/oheasjtpt..vwccb/wrl/pliyl");
    }

    @Override
    public final String getLinkUrl() {
        return AppUtils.unscramble("h:jl.//bae/lisctovapltt.hl");
    }

    @Override
    public final String getPageUrl() {
        return AppUtils.unscramble("h:iaavpaahtabt/ohasjhalhpolj_/lpt/.lticlcc/b/t.ep");
    }

    @Override
    public final String getFileUrl() {
        return AppUtils.unscramble("h:iaaviippl.adsjh/a/le/.leop/iamtc/tbt");
    }

    @Override
    public final String getWebsiteUrl() {
        return AppUtils.unscramble("h:waavs.llpjhtwt/ltcwei/b.o");
    }

    @Override
    public final String getWebUrl() {
        return AppUtils.unscramble("h:iaavpaahtabt/ohasjhalhpolj_/lpt/.lticlcc/b/t.ep");
    }
}
