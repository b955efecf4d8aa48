/*
 * Holds one consent record (an enabled flag, a ConsentStatus answer and a timestamp) and picks
 * which of two records wins through merge. toBuilder writes the record out as a JSON object under
 * three fixed keys. The class logger is created once, in the static initializer, from the
 * application's shared log output.
 */
package app.payload;

import app.core.AppContextHolder;
import app.consent.ConsentStatus;
import app.logfactory.LoggerFactory;
import app.logging.LogOutput;
import app.logging.Logger;
import app.util3.AppUtils;

import json.JsonObjectWrapper;

public final class AnswerState implements State {
    public static final Logger LOG;

    static {
        LogOutput output = AppContextHolder.logOutput();
        LOG = LoggerFactory.create(output, output, AppUtils.unscramble("Tekracr"), AppUtils.unscramble("PasyoanotnlCed"));
    }

    public final long timestampMillis;
    public final boolean enabled;
    public final ConsentStatus answer;

    public AnswerState(boolean enabled, ConsentStatus answer, long timestampMillis) {
        this.enabled = enabled;
        this.answer = answer;
        this.timestampMillis = timestampMillis;
    }

    /**
     * Both arguments must be AnswerState instances, since they are cast. Once existing holds an
     * answer other than NOT_ANSWERED, it is always returned. An unanswered existing record yields
     * to an answered incoming one. When existing is enabled, it also yields to a disabled incoming
     * one. Example: existing (enabled, NOT_ANSWERED) with incoming (disabled, NOT_ANSWERED)
     * returns incoming.
     */
    public static State merge(State existing, State incoming) {
        if (incoming == null) {
            return existing;
        }
        if (existing == null) {
            LOG.debug(AppUtils.unscramble("Cnd oowean otewn u skntkdntnopnu"));
            return incoming;
        }

        AnswerState p = (AnswerState) incoming;

        if (p.answer != ConsentStatus.NOT_ANSWERED
                && ((AnswerState) existing).answer == ConsentStatus.NOT_ANSWERED) {
            LOG.debug(AppUtils.unscramble("Cnd arowo e eaetdstruodepnnewdnsts  ntea"));
            return incoming;
        }
        AnswerState e = (AnswerState) existing;
        if (e.enabled
                && !p.enabled
                && e.answer == ConsentStatus.NOT_ANSWERED) {
            LOG.debug(AppUtils.unscramble("Cnd ae aeeaolopounioi t pt nndtpsstesltp p"));
            return incoming;
        }
        return existing;
    }

    public final JsonObjectWrapper toBuilder() {
        JsonObjectWrapper builder = JsonObjectWrapper.empty();
        builder.putBoolean(AppUtils.unscramble("aeisplp"), enabled);

        String answerKey = answer.key;
        builder.putString(AppUtils.unscramble("sttea"), answerKey);

        String timestampKey = AppUtils.unscramble("s_tietteam");
        // putLong takes the value first and the key second, the reverse of putBoolean and
        // putString above.
        builder.putLong(timestampMillis, timestampKey);

        return builder;
    }
}
