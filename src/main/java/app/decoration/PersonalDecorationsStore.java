/*
 * Keeps the user's personal decorations in memory and persists them as JSON in KvStore under one
 * fixed key. The first getDecorations call loads the stored JSON, and later calls return the
 * cached field. setDecorations replaces the cache, writes the JSON, logs it and then posts a
 * PublishApi event.
 */
package app.decoration;

import androidx.annotation.Nullable;

import app.call.state.PublishApi;
import app.events5.EventBus;
import app.json.GsonHelper;
import app.storage.KvStore;
import app.util3.AppUtils;
import app.util3.Logger2;

import com.normetra.app.live.lib_commons.model.bag.PersonalDecorationsData;

import app.tracing.ErrorLogger;

import kotlin.text.StringsKt;

public final class PersonalDecorationsStore
{
    @Nullable
    public PersonalDecorationsData decorations;

    public void setDecorations(@Nullable PersonalDecorationsData decorations) {
        Logger2 logger;
        String json;
        // The field is assigned before the try block, so the in-memory value changes even if
        // serializing or storing fails.
        this.decorations = decorations;
        try {
            json = GsonHelper.toJson2(decorations);
            KvStore.putValue(json,AppUtils.unscramble("upnpaesan_lreps_raaoeerc"));
            logger = Logger2.INSTANCE;
            String tag = AppUtils.unscramble("PncioelaHrenrolasDeotdors");
            String message = AppUtils.unscramble("seaoosaseioeltnrrjonvaP cDs n:").concat(json);
            logger.d(tag,message);

            // Reached only if serializing, storing and logging all succeed, so a failure in any of
            // them means no event is posted.
            EventBus.post(new PublishApi(this.decorations));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Becomes true after the first load attempt, whether parsing succeeded or not, so a failed or
     * blank stored value is never read again.
     */
    public boolean loaded;

    @Nullable
    public PersonalDecorationsData getDecorations() {
        if (!this.loaded) {
            String json = KvStore.getString(AppUtils.unscramble("upnpaesan_lreps_raaoeerc"));
            // When the stored string is missing or blank, the field keeps whatever value it
            // already has, which can be null.
            if (json != null && !StringsKt.isBlank((CharSequence) json)) {
                try {
                    this.decorations = GsonHelper.fromJsonString(
                            PersonalDecorationsData.class, json);
                } catch (Exception e) {
                    Logger2 logger = Logger2.INSTANCE;
                    String tag = AppUtils.unscramble("PncioelaHrenrolasDeotdors");
                    ErrorLogger.log("gr rt:reeo ", new StringBuilder(), e, logger, tag);
                }
            }

            this.loaded = true;
        }

        return this.decorations;
    }
}
