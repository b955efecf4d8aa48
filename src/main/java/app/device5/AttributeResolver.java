/*
 * Supplies the value of each named field for an outgoing payload and declares which fields apply
 * to which event types. evaluate maps a field key to one of 24 cases and builds a JSON value from
 * either the SessionSnapshot passed in or the state held in this object's fields, which the
 * setters fill in beforehand; an unset field yields JSON null. createJobs lists the same 24 keys
 * as EventSpec entries, each tied to the event types it is used for, so the two methods must stay
 * in step. evaluate and every setter synchronize on this instance.
 */
package app.device5;

import android.content.Context;

import app.config16.ExportParams;
import app.job.clicks.StoredConfig;
import app.job2.JobState;
import app.payload.EventType;
import app.payload.SessionSnapshot;
import app.util3.AppUtils;

import json.JsonArrayReader;
import json.JsonObjectAccess;
import json.JsonObjectWrapper;
import json.JsonPrimitive2;
import json.JsonValue;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class AttributeResolver extends PayloadDispatcher {

    public String appId = null;

    public String installId = null;

    public String sessionId = null;

    public String sdkVersion = null;

    public String deeplink = null;

    public String deviceName = null;

    public String profileId = null;

    /**
     * Millisecond offset, kept non-negative by setEventTimeOffset and placed in the middle of the
     * id built by case 13 of evaluate.
     */
    public long eventTimeOffset = 0L;

    /**
     * Source for case 18 of evaluate, which returns it minus the blacklisted keys.
     */
    public JsonObjectAccess attributes = null;

    public String osVersion = null;

    public JobState installReferrer = null;

    public String deviceModel = null;

    public StoredConfig pushToken = null;

    public String referrer = null;

    public JsonArrayReader campaign = null;

    public ExportParams locationInfo = null;

    public JsonObjectAccess customData = null;

    // Attributes without the keys contained in the blacklist.
    public final JsonValue blacklistedAttributes(final List blackList) {
        // With no attributes set the result is JSON null, while attributes whose keys are all
        // blacklisted give an empty object, so the two cases stay distinguishable.
        if (attributes == null) {
            return JsonPrimitive2.ofNull();
        }
        final JsonObjectWrapper filtered = JsonObjectWrapper.create();
        // Kept keys are copied into filtered and attributes itself is not modified; blackList must
        // be non-null whenever attributes has a key. Example: keys a, b, c with blackList [b] give
        // an object holding a and c.
        for (String key : (ArrayList<String>) attributes.keys()) {
            if (blackList.contains(key)) {
                continue;
            }
            filtered.put(key, attributes.getValue(key, true));
        }
        return filtered.asValue();
    }

    /**
     * Synchronized on the same monitor as the setters, so one call never sees a setter half-way
     * through.
     */
    @Override
    public final synchronized JsonValue evaluate(final Context context, final SessionSnapshot snapshot, final String name, final ArrayList trackingTypes, final List blacklist) throws Exception {
        // The first stage turns the name into an index: the hashCode switch only narrows the
        // choice and equals against the unscrambled key decides, so a name sharing a hash but
        // differing in text gets -1. Each case constant has to equal the hashCode of the
        // unscrambled key beside it; changing one without the other sends that key to -1 and makes
        // the second switch throw.
        int index;
        switch (name.hashCode()) {
            case -2128341457:
                index = name.equals(AppUtils.unscramble("staemttir")) ? 0 : -1;
                break;
            case -2118161179:
                index = name.equals(AppUtils.unscramble("didrrcledepfpe_enee_shtkrfe")) ? 1 : -1;
                break;
            case -2092620547:
                index = name.equals(AppUtils.unscramble("sroplt_kocdo")) ? 2 : -1;
                break;
            case -1968601523:
                index = name.equals(AppUtils.unscramble("dieskelnp")) ? 3 : -1;
                break;
            case -1764267790:
                index = name.equals(AppUtils.unscramble("lil_lstsnaat")) ? 4 : -1;
                break;
            case -1422950858:
                index = name.equals(AppUtils.unscramble("anciot")) ? 5 : -1;
                break;
            case -838362136:
                index = name.equals(AppUtils.unscramble("uepimt")) ? 6 : -1;
                break;
            case -635148715:
                index = name.equals(AppUtils.unscramble("kvpcaopadih__a")) ? 7 : -1;
                break;
            case -376724013:
                index = name.equals(AppUtils.unscramble("senrkoidvs_")) ? 8 : -1;
                break;
            case -265527016:
                index = name.equals(AppUtils.unscramble("uiretesm")) ? 9 : -1;
                break;
            case -205872524:
                index = name.equals(AppUtils.unscramble("s_veectaaitt")) ? 10 : -1;
                break;
            case -1840229:
                index = name.equals(AppUtils.unscramble("salspt_iceibikad")) ? 11 : -1;
                break;
            case 103026632:
                index = name.equals(AppUtils.unscramble("kvviaioddeh_ec_ca")) ? 12 : -1;
                break;
            case 105137716:
                index = name.equals(AppUtils.unscramble("ntid_")) ? 13 : -1;
                break;
            case 109757585:
                index = name.equals(AppUtils.unscramble("sttea")) ? 14 : -1;
                break;
            case 110541305:
                index = name.equals(AppUtils.unscramble("toenk")) ? 15 : -1;
                break;
            case 161747874:
                index = name.equals(AppUtils.unscramble("pemne_trraan")) ? 16 : -1;
                break;
            case 298823556:
                index = name.equals(AppUtils.unscramble("s_vutinaceotatc_te")) ? 17 : -1;
                break;
            case 562282203:
                index = name.equals(AppUtils.unscramble("iiinltk_ynetd")) ? 18 : -1;
                break;
            case 602437130:
                index = name.equals(AppUtils.unscramble("itnk_tonie")) ? 19 : -1;
                break;
            case 1033762742:
                index = name.equals(AppUtils.unscramble("dianoluae_tneptsenkmig")) ? 20 : -1;
                break;
            case 1227433863:
                index = name.equals(AppUtils.unscramble("melsduo")) ? 21 : -1;
                break;
            case 1237417392:
                index = name.equals(AppUtils.unscramble("cmutlosaves_u")) ? 22 : -1;
                break;
            case 1874684019:
                index = name.equals(AppUtils.unscramble("potafmlr")) ? 23 : -1;
                break;
            // Any name outside the 24 known keys ends here and leads to the exception in the
            // second switch.
            default:
                index = -1;
                break;
        }

        // The second stage builds the value; each case assigns value and the default throws.
        JsonValue value = null;
        switch (index) {
            case 0: {
                // Start time in whole seconds, using timeMillis when startTimeMillis is 0; long
                // division truncates, so start 0 with timeMillis 12999 gives 12.
                final long startTimeMillis = snapshot.startTimeMillis;
                final long seconds = (startTimeMillis == 0L ? snapshot.timeMillis : startTimeMillis) / 1000L;
                value = new JsonPrimitive2(seconds);
                break;
            }
            case 1:
                // The location info is turned into a bundle and then a JSON value; when unset,
                // JSON null is used.
                if (locationInfo != null) {
                    value = locationInfo.toBundle().asValue();
                } else {
                    value = JsonPrimitive2.ofNull();
                }
                break;
            case 2:
                // Like the other string fields, a null deeplink becomes a JSON null value rather
                // than an exception.
                if (deeplink != null) {
                    value = new JsonPrimitive2(deeplink);
                } else {
                    value = JsonPrimitive2.ofNull();
                }
                break;
            case 3:
                if (pushToken != null) {
                    value = pushToken.toBundle().asValue();
                } else {
                    value = JsonPrimitive2.ofNull();
                }
                break;
            case 4:
                // installReferrer is serialized through toStorage, unlike the bundle-based cases 1
                // and 3.
                if (installReferrer != null) {
                    value = installReferrer.toStorage().asValue();
                } else {
                    value = JsonPrimitive2.ofNull();
                }
                break;
            case 5: {
                // Key of the snapshot's event type; snapshot.type must be non-null here.
                final String eventKey = snapshot.type.getKey();
                value = new JsonPrimitive2(eventKey);
                break;
            }
            case 6: {
                // Uptime in seconds as a double, keeping the fraction: 1500 ms gives 1.5, unlike
                // the truncating divisions in cases 0 and 9.
                final double uptimeSeconds = snapshot.uptimeMillis / 1000.0;
                value = new JsonPrimitive2(uptimeSeconds);
                break;
            }
            case 7:
                if (appId != null) {
                    value = new JsonPrimitive2(appId);
                } else {
                    value = JsonPrimitive2.ofNull();
                }
                break;
            case 8:
                if (sdkVersion != null) {
                    value = new JsonPrimitive2(sdkVersion);
                } else {
                    value = JsonPrimitive2.ofNull();
                }
                break;
            case 9: {
                // Event time in whole seconds, truncated: 2999 ms gives 2.
                final long seconds = snapshot.timeMillis / 1000L;
                value = new JsonPrimitive2(seconds);
                break;
            }
            case 10:
                value = JsonPrimitive2.ofBoolean(snapshot.first);
                break;
            case 11:
                if (deviceName != null) {
                    value = new JsonPrimitive2(deviceName);
                } else {
                    value = JsonPrimitive2.ofNull();
                }
                break;
            case 12:
                if (sessionId != null) {
                    value = new JsonPrimitive2(sessionId);
                } else {
                    value = JsonPrimitive2.ofNull();
                }
                break;
            case 13:
                // Builds a new id on each call from profileId, eventTimeOffset and a random UUID,
                // joined by the unscrambled separator, so repeated evaluations of this key differ;
                // with profileId unset the value is JSON null even if the offset is set.
                if (profileId != null) {
                    final String requestId = profileId + AppUtils.unscramble("-") + eventTimeOffset + AppUtils.unscramble("-") + UUID.randomUUID().toString();
                    value = new JsonPrimitive2(requestId);
                } else {
                    value = JsonPrimitive2.ofNull();
                }
                break;
            case 14: {
                final EventType eventType = snapshot.type;
                // Only SessionBegin and SessionEnd map to a fixed string each; any other event
                // type gives JSON null.
                if (eventType == EventType.SessionBegin) {
                    value = new JsonPrimitive2(AppUtils.unscramble("reeums"));
                } else if (eventType == EventType.SessionEnd) {
                    value = new JsonPrimitive2(AppUtils.unscramble("paseu"));
                } else {
                    value = JsonPrimitive2.ofNull();
                }
                break;
            }
            case 15:
                if (osVersion != null) {
                    value = new JsonPrimitive2(osVersion);
                } else {
                    value = JsonPrimitive2.ofNull();
                }
                break;
            case 16:
                if (installId != null) {
                    value = new JsonPrimitive2(installId);
                } else {
                    value = JsonPrimitive2.ofNull();
                }
                break;
            case 17:
                value = JsonPrimitive2.ofInt(snapshot.sessionCount);
                break;
            case 18:
                // Delegates to blacklistedAttributes with the blacklist passed to evaluate.
                value = blacklistedAttributes(blacklist);
                break;
            case 19:
                if (referrer != null) {
                    value = new JsonPrimitive2(referrer);
                } else {
                    value = JsonPrimitive2.ofNull();
                }
                break;
            case 20:
                // This key evaluates to JSON null whatever the fields hold.
                value = JsonPrimitive2.ofNull();
                break;
            case 21:
                // The campaign reader is wrapped as a JsonPrimitive2 directly, without an asValue
                // conversion.
                if (campaign != null) {
                    value = new JsonPrimitive2(campaign);
                } else {
                    value = JsonPrimitive2.ofNull();
                }
                break;
            case 22:
                if (customData != null) {
                    // customData is sent as its own JSON value without filtering; the blacklist
                    // applies only to case 18.
                    value = customData.asValue();
                } else {
                    value = JsonPrimitive2.ofNull();
                }
                break;
            case 23:
                if (deviceModel != null) {
                    value = new JsonPrimitive2(deviceModel);
                } else {
                    value = JsonPrimitive2.ofNull();
                }
                break;
            default:
                // Reached when the name matched no key in the first switch.
                throw new Exception(AppUtils.unscramble("Iiyedna lmekav n"));
        }

        return value;
    }

    /**
     * Each setter below only replaces one field under this instance's monitor, so it waits while
     * evaluate is running.
     */
    public final synchronized void setCustomData(final JsonObjectAccess customData) {
        this.customData = customData;
    }

    public final synchronized void setSessionId(final String sessionId) {
        this.sessionId = sessionId;
    }

    public final synchronized void setReferrer(final String referrer) {
        this.referrer = referrer;
    }

    public final synchronized void setInstallReferrer(final JobState installReferrer) {
        this.installReferrer = installReferrer;
    }

    public final synchronized void setAttributes(final JsonObjectAccess attributes) {
        this.attributes = attributes;
    }

    public final synchronized void setProfileId(final String profileId) {
        this.profileId = profileId;
    }

    public final synchronized void setDeeplink(final String deeplink) {
        this.deeplink = deeplink;
    }

    public final synchronized void setPushToken(final StoredConfig pushToken) {
        this.pushToken = pushToken;
    }

    public final synchronized void setSdkVersion(final String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public final synchronized void setDeviceModel(final String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public final synchronized void setOsVersion(final String osVersion) {
        this.osVersion = osVersion;
    }

    public final synchronized void setEventTimeOffset(final long offsetMillis) {
        // Negative offsets are clamped to 0: -500 becomes 0 and 250 stays 250.
        this.eventTimeOffset = Math.max(0L, offsetMillis);
    }

    /**
     * Defines which attributes are used and for which event types.
     */
    @Override
    public final synchronized EventSpec[] createJobs() {
        // One array supplies the event types for most entries; each EventSpec copies the types
        // into its own list.
        final EventType[] allEventTypes = EventType.ALL_TRACKING;
        // Each of the 24 entries names a key that evaluate handles, 9 envelope and 15 data; an
        // entry without a matching case would make evaluate throw. For data entries the two
        // booleans fill persistent and retryable while immediate is always true, so the Init-only
        // data entry with true, false gets immediate true, persistent true, retryable false.
        return new EventSpec[] {
            EventSpec.envelope(AppUtils.unscramble("anciot"), true, false, allEventTypes),
            EventSpec.envelope(AppUtils.unscramble("kvpcaopadih__a"), true, true, allEventTypes),
            EventSpec.envelope(AppUtils.unscramble("kvviaioddeh_ec_ca"), true, true, allEventTypes),
            EventSpec.envelope(AppUtils.unscramble("senrkoidvs_"), true, false, allEventTypes),
            EventSpec.envelope(AppUtils.unscramble("sroplt_kocdo"), true, false, allEventTypes),
            EventSpec.envelope(AppUtils.unscramble("salspt_iceibikad"), true, false, allEventTypes),
            EventSpec.envelope(AppUtils.unscramble("ntid_"), true, false, allEventTypes),
            EventSpec.envelope(AppUtils.unscramble("itnk_tonie"), false, false, allEventTypes),
            EventSpec.envelope(AppUtils.unscramble("melsduo"), true, false, EventType.Init),
            EventSpec.data(AppUtils.unscramble("uiretesm"), false, false, allEventTypes),
            EventSpec.data(AppUtils.unscramble("uepimt"), false, false, allEventTypes),
            EventSpec.data(AppUtils.unscramble("staemttir"), false, false, allEventTypes),
            EventSpec.data(AppUtils.unscramble("sttea"), false, false, EventType.SessionBegin, EventType.SessionEnd),
            EventSpec.data(AppUtils.unscramble("s_veectaaitt"), false, false, EventType.Install, EventType.SessionBegin, EventType.SessionEnd, EventType.Event),
            EventSpec.data(AppUtils.unscramble("s_vutinaceotatc_te"), false, false, EventType.SessionEnd),
            EventSpec.data(AppUtils.unscramble("pemne_trraan"), true, false, EventType.Init),
            EventSpec.data(AppUtils.unscramble("potafmlr"), false, false, EventType.Init, EventType.Install),
            EventSpec.data(AppUtils.unscramble("iiinltk_ynetd"), false, false, EventType.Install),
            EventSpec.data(AppUtils.unscramble("toenk"), false, false, EventType.PushTokenAdd, EventType.PushTokenRemove),
            EventSpec.data(AppUtils.unscramble("lil_lstsnaat"), false, false, EventType.Init),
            EventSpec.data(AppUtils.unscramble("dieskelnp"), false, false, EventType.Install),
            EventSpec.data(AppUtils.unscramble("dianoluae_tneptsenkmig"), false, false, EventType.Init),
            EventSpec.data(AppUtils.unscramble("didrrcledepfpe_enee_shtkrfe"), false, false, EventType.Install),
            EventSpec.data(AppUtils.unscramble("cmutlosaves_u"), false, false, EventType.Install, EventType.SessionBegin, EventType.SessionEnd, EventType.Event)
        };
    }
}
