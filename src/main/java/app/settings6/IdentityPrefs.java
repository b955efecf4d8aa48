/*
 * Keeps identity, consent, timing and referrer-related values in memory and mirrors changes into a
 * PrefsStore. load pulls every value from the store into the fields, and each setter updates its
 * field and then writes the same value under the same key that load reads. All methods are
 * synchronized on the instance, so a setter's field update and store write are not interleaved
 * with another call or with load. The three Bytes getters return copies, while getIdRecord returns
 * the cached object itself.
 */
package app.settings6;

import app.job.clicks.StoredConfig;
import app.job2.JobState;
import app.payload.PayloadProvider;
import app.payload.TrackedEvent;
import app.referrer2.ReferrerEntry;
import app.referrer2.ReferrerSnapshot;
import app.sync3.SyncState;
import app.util3.AppUtils;
import appset.ReferrerData;
import app.referrer3.ReferrerState;
import install.referrer.ReferrerInfo;
import install.referrer.ReferrerResult;
import json.JsonObjectAccess;
import prefs.PrefsStore;
import storage.PrefsGroup;

public final class IdentityPrefs extends PrefsGroup {

   public PayloadProvider provider;
   public JobState idRecord;
   /**
    * Zero means no sync has been recorded; hasSynced relies on this.
    */
   public long lastSyncMillis;
   public long lastRetryMillis;
   public boolean consentGiven;
   public boolean adTrackingLimited;
   public JsonObjectAccess identityToken;
   public boolean privacyFlag;
   public long pollIntervalMillis;
   public JsonObjectAccess sessionId;
   public JsonObjectAccess cachedId;
   public JsonObjectAccess backupId;
   public SyncState adConfig;
   public StoredConfig installInfo;
   public ReferrerResult profile;
   public ReferrerData appSet;
   public job.referrer.ReferrerResult networkInfo;
   public ReferrerEntry deviceInfo;

   public IdentityPrefs(Object context, int mode) {
      super(context, mode);
   }

   public final synchronized JsonObjectAccess getBackupIdBytes() {
      // Returns a copy so callers cannot change the cached value. backupId must already be set, as
      // load does, or the copy call fails.
      return this.backupId.copy();
   }

   public final synchronized void setAdTrackingLimited(boolean limited) {
      // The boolean is written under the same key that load reads back into adTrackingLimited.
      this.adTrackingLimited = limited;
      ((PrefsStore)this.store).putBoolean3(
         AppUtils.unscramble("ildwliadltc_lsptnz.ainetthi_esauiiat"), limited
      );
   }

   public final synchronized void setAdConfig(SyncState config) {
      // config must be non-null, because toStorage is called on it without a check.
      this.adConfig = config;
      ((PrefsStore)this.store).putIdentifier(config.toStorage(), AppUtils.unscramble("ilttsautrntnb.lioai"));
   }

   public final synchronized void setAppSet(ReferrerData data) {
      this.appSet = data;
      // A null value removes the key, so the next load finds nothing and restores appSet as null.
      if (data != null) {
         ((PrefsStore)this.store).putIdentifier(data.toBundle(), AppUtils.unscramble("ilarrtuer._nwrheilaeesf"));
      } else {
         ((PrefsStore)this.store).remove2(AppUtils.unscramble("ilarrtuer._nwrheilaeesf"));
      }
   }

   /**
    * Callers receive the shared instance, so changes they make are seen by every other reader but
    * not written to the store until setIdRecord is called.
    */
   public final synchronized JobState getIdRecord() {
      return this.idRecord;
   }

   // Reads every persisted value back from the backing store.
   @Override
   public final synchronized void load() {
      // Reads made with the false flag are null-checked here and in the blocks below, and a
      // missing entry becomes a null field.
      JsonObjectAccess storedProvider = ((PrefsStore)this.store).getIdentifier(AppUtils.unscramble("ilyn.aldaatposl"), false);
      this.provider = storedProvider != null ? TrackedEvent.parse(storedProvider) : null;
      // Unlike the optional entries, the id record is read with the true flag and passed straight
      // to fromStorage without a null check.
      this.idRecord = JobState.fromStorage(
         ((PrefsStore)this.store).getIdentifier(AppUtils.unscramble("ilss_n.ilsaaotilllftnna_t"), true)
      );
      // Absent numbers and booleans fall back to 0 and false, so a fresh store reports no sync, no
      // retry and no consent.
      this.lastSyncMillis = ((PrefsStore)this.store).getLong(AppUtils.unscramble("ilnmlssila_ilenttmte_s.i"), 0L);
      this.lastRetryMillis = ((PrefsStore)this.store).getLong(AppUtils.unscramble("ilnutenlcaossn._tt"), 0L);
      this.consentGiven = ((PrefsStore)this.store).getBoolean(AppUtils.unscramble("ilncn.lysaaoll_tltes"), false);
      this.adTrackingLimited = ((PrefsStore)this.store).getBoolean(
         AppUtils.unscramble("ildwliadltc_lsptnz.ainetthi_esauiiat"), false
      );
      this.identityToken = ((PrefsStore)this.store).getIdentifier(AppUtils.unscramble("ildwlsu_iathlanetcaptt.s"), true);
      this.privacyFlag = ((PrefsStore)this.store).getBoolean(AppUtils.unscramble("ilpi_ksamtnlirn_dttilgap._caa"), false);
      this.pollIntervalMillis = ((PrefsStore)this.store)
         .getLong(AppUtils.unscramble("ilpi_kuemlsamtnailaldgdmtiad_l__e.r_ncittastpi_ip"), 0L);
      this.sessionId = ((PrefsStore)this.store).getIdentifier(AppUtils.unscramble("ileykltiaindnntl_sit."), true);
      this.cachedId = ((PrefsStore)this.store)
         .getIdentifier(AppUtils.unscramble("ilsdenetueifstitno_rcdavsc.iil_em"), true);
      this.backupId = ((PrefsStore)this.store).getIdentifier(AppUtils.unscramble("ilsvslouamnuettlasc_."), true);
      this.adConfig = SyncState.fromStorage(((PrefsStore)this.store).getIdentifier(AppUtils.unscramble("ilttsautrntnb.lioai"), true));
      // The same read, null check, then parse or null pattern repeats for each of the five
      // optional referrer-related entries.
      JsonObjectAccess stored = ((PrefsStore)this.store).getIdentifier(AppUtils.unscramble("ils_ditnaeniplltnte.pnasa_kp"), false);
      if (stored != null) {
         this.installInfo = StoredConfig.fromBundle(stored);
      } else {
         this.installInfo = null;
      }

      stored = ((PrefsStore)this.store).getIdentifier(AppUtils.unscramble("ils_rsilraaelrnltftner.e"), false);
      if (stored != null) {
         this.profile = ReferrerInfo.fromBundle(stored);
      } else {
         this.profile = null;
      }

      stored = ((PrefsStore)this.store).getIdentifier(AppUtils.unscramble("ilarrtuer._nwrheilaeesf"), false);
      if (stored != null) {
         this.appSet = ReferrerState.fromBundle(stored);
      } else {
         this.appSet = null;
      }

      stored = ((PrefsStore)this.store).getIdentifier(AppUtils.unscramble("ilm_rssgrauelrnntfsaer.e"), false);
      if (stored != null) {
         this.networkInfo = job.referrer.ReferrerData.fromStorage(stored);
      } else {
         this.networkInfo = null;
      }

      stored = ((PrefsStore)this.store).getIdentifier(AppUtils.unscramble("iltfrl_rarneeatresme."), false);
      if (stored != null) {
         this.deviceInfo = ReferrerSnapshot.fromBundle(stored);
      } else {
         this.deviceInfo = null;
      }
   }

   public final synchronized void setIdRecord(JobState record) {
      this.idRecord = record;
      ((PrefsStore)this.store).putIdentifier(record.toStorage(), AppUtils.unscramble("ilss_n.ilsaaotilllftnna_t"));
   }

   public final synchronized void setConsentGiven(boolean given) {
      this.consentGiven = given;
      ((PrefsStore)this.store).putBoolean3(AppUtils.unscramble("ilncn.lysaaoll_tltes"), given);
   }

   public final synchronized void setIdentityToken(JsonObjectAccess token) {
      this.identityToken = token;
      ((PrefsStore)this.store).putIdentifier(token, AppUtils.unscramble("ildwlsu_iathlanetcaptt.s"));
   }

   public final synchronized void setProvider(PayloadProvider provider) {
      this.provider = provider;
      // Testing the field just assigned is the same as testing the argument; null removes the
      // stored key.
      if (this.provider != null) {
         ((PrefsStore)this.store).putIdentifier(provider.createBuilder(), AppUtils.unscramble("ilyn.aldaatposl"));
      } else {
         ((PrefsStore)this.store).remove2(AppUtils.unscramble("ilyn.aldaatposl"));
      }
   }

   public final synchronized void setLastRetryMillis(long millis) {
      this.lastRetryMillis = millis;
      ((PrefsStore)this.store).putLong2(millis, AppUtils.unscramble("ilnutenlcaossn._tt"));
   }

   public final synchronized void setNetworkInfo(job.referrer.ReferrerResult info) {
      this.networkInfo = info;
      // A null value removes the key, so a later load leaves networkInfo null.
      if (info != null) {
         ((PrefsStore)this.store).putIdentifier(info.toStorage(), AppUtils.unscramble("ilm_rssgrauelrnntfsaer.e"));
      } else {
         ((PrefsStore)this.store).remove2(AppUtils.unscramble("ilm_rssgrauelrnntfsaer.e"));
      }
   }

   public final synchronized JsonObjectAccess getSessionIdBytes() {
      // Like getBackupIdBytes, this needs sessionId to be set and returns a copy.
      return this.sessionId.copy();
   }

   public final synchronized boolean hasSynced() {
      // For example, after setLastSyncMillis(0), or on a store that never held the key, this
      // returns false; any positive time makes it true.
      return this.lastSyncMillis > 0L;
   }

   public final synchronized void setDeviceInfo(ReferrerEntry info) {
      this.deviceInfo = info;
      // Null removes the key, matching the null branch load uses for deviceInfo.
      if (info != null) {
         ((PrefsStore)this.store).putIdentifier(info.toBundle(), AppUtils.unscramble("iltfrl_rarneeatresme."));
      } else {
         ((PrefsStore)this.store).remove2(AppUtils.unscramble("iltfrl_rarneeatresme."));
      }
   }

   public final synchronized void setLastSyncMillis(long millis) {
      this.lastSyncMillis = millis;
      ((PrefsStore)this.store).putLong2(millis, AppUtils.unscramble("ilnmlssila_ilenttmte_s.i"));
   }

   public final synchronized void setProfile(ReferrerResult profile) {
      this.profile = profile;
      // Null removes the key, so a later load leaves profile null.
      if (this.profile != null) {
         ((PrefsStore)this.store).putIdentifier(profile.toBundle(), AppUtils.unscramble("ils_rsilraaelrnltftner.e"));
      } else {
         ((PrefsStore)this.store).remove2(AppUtils.unscramble("ils_rsilraaelrnltftner.e"));
      }
   }

   public final synchronized JsonObjectAccess getCachedIdBytes() {
      // Returns a copy and needs cachedId to be set beforehand, as load does.
      return this.cachedId.copy();
   }
}
