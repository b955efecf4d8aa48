/*
 * Gson-mapped rule that groups DomainEntry endpoints with a priority, version and filter strings,
 * a group tag and an exclude list. Its enable and isApi integers are read as flags. disable
 * switches the rule off in place, and toString builds a one-line summary from unscrambled
 * fragments and helper appenders.
 */
package app.domain;

import app.util3.AppUtils;

import com.google.gson.annotations.SerializedName;

import app.text.IntAppender;

import java.io.Serializable;
import java.util.List;

import app.chat.compose.ListAppender;

import app.camera.dispatch.ListJoiner;

import app.text.StringAppender;

public final class DomainRule implements Serializable {
    /**
     * Only the value 1 counts as enabled; any other integer, such as 2 or -1, reads as disabled.
     * isApi follows the same rule.
     */
    @SerializedName(value = "enable")
    private int enable;
    @SerializedName(value = "excludeTarget")
    private List<String> excludeTarget;
    @SerializedName(value = "isApi")
    private int isApi;
    @SerializedName(value = "domains")
    private List<DomainEntry> list;
    @SerializedName(value = "priority")
    private int priority;
    @SerializedName(value = "versionFilter")
    private String versionFilter = AppUtils.unscramble("");

    @SerializedName(value = "couFilter")
    private String couFilter = AppUtils.unscramble("");
    @SerializedName(value = "domainGroupTag")
    private String domainGroupTag = AppUtils.unscramble("");

    public final List<DomainEntry> getDomains() {
        return this.list;
    }

    public final String getDomainGroupTag() {
        return this.domainGroupTag;
    }

    public final List<String> getExcludeTarget() {
        return this.excludeTarget;
    }

    public final int getPriority() {
        return this.priority;
    }

    public final boolean isApiEnabled() {
        return this.isApi == 1;
    }

    public final void setDomains(final List<DomainEntry> list) {
        this.list = list;
    }

    public final String getVersionFilter() {
        return this.versionFilter;
    }

    public final boolean isEnabled() {
        return this.enable == 1;
    }

    /**
     * Sets the flag to 0 on this instance only, so isEnabled returns false afterwards; no other
     * field changes.
     */
    public final void disable() {
        this.enable = 0;
    }

    @Override
    public final String toString() {
        // The literal fragments appended directly go through unscramble, while the helper calls
        // receive their text arguments raw.
        final StringBuilder sb = new StringBuilder();
        sb.append(AppUtils.unscramble("{lanb:ee"));
        sb.append(this.isEnabled());
        sb.append(AppUtils.unscramble(",o:rpyt iir"));
        IntAppender.appendIntAndText(sb, this.priority, ",si=itelrrFnevo ");
        StringAppender.appendValueAndText(sb, this.versionFilter, ",Fru=locie t");
        sb.append(this.couFilter);
        sb.append(AppUtils.unscramble(",psiA= i"));
        sb.append(this.isApiEnabled());
        sb.append(AppUtils.unscramble(",aogmu G=roaTdnpi"));
        StringAppender.appendValueAndText(sb, this.domainGroupTag, ",la=ugxrctTeeed ");
        ListAppender.appendListAndText(sb, this.excludeTarget, " -> ");
        // The domains list and the closing brace character go to the last helper, and its result
        // is returned as the string.
        return ListJoiner.appendAndBuild(sb, this.list, '}');
    }

    public final String getCouFilter() {
        return this.couFilter;
    }
}
