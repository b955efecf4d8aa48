/*
 * Reads game events delivered as maps, turns them into typed status models and logs them, and
 * supplies reflection helpers that search a class and its superclasses for fields and methods.
 * onEventData pulls a text, a long and a nested map out of the incoming map, then picks one of
 * four player state models by event name; any other name gets a generic log line. onEvent instead
 * converts the whole map to JSON and back into GameStatusParams before logging by event name. The
 * skipping index methods build on getNextIndex and getPrevIndex, which return -1 here, so they
 * return -1 unless a subclass overrides those two. Lifecycle, sound and error callbacks are empty
 * hooks for subclasses.
 */
package game.events;

import app.marker.Marker;

import app.index.IndexResolver;

import V2.ErrorDispatcher;

import app.share.util.Formatter;

import android.util.Log;

import com.normetra.lib.game.model.status.GameSoundModel;
import com.normetra.lib.game.model.status.GameStatusParams;
import com.normetra.lib.game.model.status.PlayerCaptainStateModel;
import com.normetra.lib.game.model.status.PlayerJoinStateModel;
import com.normetra.lib.game.model.status.PlayerLeaveStateModel;
import com.normetra.lib.game.model.status.PlayerReadyStateModel;

import app.util3.Logger2;
import app.util3.AppUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

import app.prefs2.JsonUtil;

import app.game.callback.EventListener2;
import app.game.callback.SoundListener;

public abstract class BaseGameDispatcher implements Marker, IndexResolver, SoundListener, EventListener2 {

    public BaseGameDispatcher() {
    }

    /**
     * getDeclaredField sees only fields declared on that exact class, so a miss recurses into the
     * superclass; the most derived match wins, and null comes back once a class with no superclass
     * has been searched.
     */
    public static Field findField(Class<?> cls, String name) {
        try {
            return cls.getDeclaredField(name);
        } catch (NoSuchFieldException unused) {
            Class<?> superclass = cls.getSuperclass();
            if (superclass == null) {
                return null;
            }
            return findField(superclass, name);
        }
    }

    /**
     * Like findField, but parameterTypes must match the declared signature exactly, and the search
     * walks up one superclass at a time until getSuperclass returns null.
     */
    public static Method findMethod(Class<?> cls, String name, Class[] parameterTypes) {
        try {
            return cls.getDeclaredMethod(name, parameterTypes);
        } catch (NoSuchMethodException unused) {
            Class<?> superclass = cls.getSuperclass();
            if (superclass == null) {
                return null;
            }
            return findMethod(superclass, name, parameterTypes);
        }
    }

    // Only climbs to the superclass while a class declares no fields at all.
    public static Field findFieldByType(Class<?> cls, Class<?> type) {
        Field[] declaredFields = cls.getDeclaredFields();
        if (declaredFields.length <= 0) {
            Class<?> superclass = cls.getSuperclass();
            if (superclass == null) {
                return null;
            }
            return findFieldByType(superclass, type);
        }
        // The test is type identity, so a field declared as a subtype, supertype or boxed form of
        // the wanted type does not match; the first match in getDeclaredFields order is returned.
        for (Field field : declaredFields) {
            if (field.getType() == type) {
                return field;
            }
        }
        // Reached when the class declares fields but none has the wanted type; superclasses are
        // not searched in this case.
        return null;
    }

    /**
     * Field.get ignores its object argument for static fields; if the name resolves to an instance
     * field, passing the Class object makes get throw, which the catch turns into a logged warning
     * and null.
     */
    public static Object getStaticFieldValue(Class<?> cls, String name) {
        try {
            Field field = findField(cls, name);
            if (field != null) {
                // Needed to read private or otherwise inaccessible fields; if the runtime refuses,
                // the exception lands in the catch below.
                field.setAccessible(true);
                return field.get(cls);
            }
            return null;
        } catch (Throwable th) {
            // Any failure is logged with the throwable and reported as null, so callers cannot
            // tell a failed read from a missing field or a field holding null.
            Log.w(AppUtils.unscramble("betroso"), AppUtils.unscramble("gielf e td") + name + AppUtils.unscramble(" of ") + cls + AppUtils.unscramble(" reror"), th);
            return null;
        }
    }

    public static Object getFieldValueByType(Class<?> type, Object target) {
        try {
            // A null target throws here from getClass and ends in the catch, logged and returned
            // as null.
            Field field = findFieldByType(target.getClass(), type);
            if (field != null) {
                field.setAccessible(true);
                return field.get(target);
            }
            return null;
        } catch (Throwable th) {
            Log.w(AppUtils.unscramble("betroso"), AppUtils.unscramble("giwtelh dyf eetip  t") + type + AppUtils.unscramble(" of ") + target + AppUtils.unscramble(" reror"), th);
            return null;
        }
    }

    public static Object getFieldValue(Object target, String name) {
        // A null target returns null without logging, unlike the failure path below.
        if (target != null) {
            try {
                Field field = findField(target.getClass(), name);
                if (field != null) {
                    field.setAccessible(true);
                    return field.get(target);
                }
            } catch (Throwable th) {
                Log.w(AppUtils.unscramble("betroso"), AppUtils.unscramble("gielf e td") + name + AppUtils.unscramble(" of ") + target + AppUtils.unscramble(" reror"), th);
            }
        }
        return null;
    }

    // Drops the stack frames that belong to this class.
    public static void removeOwnStackFrames(Throwable th) {
        String name = BaseGameDispatcher.class.getName();
        StackTraceElement[] stackTrace = th.getStackTrace();
        // Arrays.asList gives a fixed-size list whose iterator cannot remove, so the frames are
        // copied into an ArrayList first.
        ArrayList arrayList = new ArrayList(Arrays.asList(stackTrace));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            if (name.equals(((StackTraceElement) it.next()).getClassName())) {
                it.remove();
            }
        }
        // The trace is rewritten only when a frame was removed; for example 5 frames with 2 from
        // this class become 3.
        if (stackTrace.length != arrayList.size()) {
            th.setStackTrace((StackTraceElement[]) arrayList.toArray(new StackTraceElement[0]));
        }
    }

    @Override
    public void onEventData(String event, Map map) {
        String text;
        Map data;
        Long number;
        // A missing or non-String value falls back to a default string, so text is never null
        // below.
        Object rawText = map.get(AppUtils.unscramble("gdaeIm"));
        if (rawText instanceof String) {
            text = (String) rawText;
        } else {
            text = null;
        }
        if (text == null) {
            text = AppUtils.unscramble("");
        }
        // Only a Long counts; a value of any other numeric type is treated as absent and becomes
        // 0.
        Object rawNumber = map.get(AppUtils.unscramble("ttmpmisae"));
        if (rawNumber instanceof Long) {
            number = (Long) rawNumber;
        } else {
            number = null;
        }
        long numberValue = 0L;
        if (number != null) {
            numberValue = number.longValue();
        }
        Object rawData = map.get(AppUtils.unscramble("data"));
        // Anything that is not a Map, including a missing key, leaves data null, and that null is
        // passed on into the models.
        if (rawData instanceof Map) {
            data = (Map) rawData;
        } else {
            data = null;
        }
        // Switching on hashCode alone could match a different string with the same hash, so each
        // case re-checks equals and breaks to the generic log on a mismatch.
        switch (event.hashCode()) {
            case 1391715126:
                if (!event.equals(AppUtils.unscramble("ssyn_rteuial_apt"))) {
                    break;
                } else {
                    Object rawPlayer = map.get(AppUtils.unscramble("udi"));
                    if (!(rawPlayer instanceof String)) {
                        rawPlayer = null;
                    }
                    String player = (String) rawPlayer;
                    if (player == null) {
                        player = AppUtils.unscramble("");
                    }
                    Object rawFirst = map.get(AppUtils.unscramble("snaxeeIdt"));
                    if (!(rawFirst instanceof Long)) {
                        rawFirst = null;
                    }
                    Long firstNumber = (Long) rawFirst;
                    // The long is narrowed with an int cast, which keeps only the low 32 bits:
                    // 4294967297L becomes 1. A missing value stays null rather than 0.
                    Integer firstValue = firstNumber != null ? Integer.valueOf((int) firstNumber.longValue()) : null;
                    Object rawSecond = map.get(AppUtils.unscramble("tdemIa"));
                    if (!(rawSecond instanceof Long)) {
                        rawSecond = null;
                    }
                    Long secondNumber = (Long) rawSecond;
                    PlayerJoinStateModel playerJoinStateModel = new PlayerJoinStateModel(player, text, firstValue, secondNumber != null ? Integer.valueOf((int) secondNumber.longValue()) : null, numberValue, data);
                    Logger2 logger = Logger2.Logger;
                    Logger2.log(AppUtils.unscramble("OyahnrseSaaCegutnltP"), AppUtils.unscramble("otaournsrraty muiaPnSnapJe :ls") + playerJoinStateModel);
                    // Returning here skips the generic log at the end of the method.
                    return;
                }
            case 1268609798:
                if (!event.equals(AppUtils.unscramble("ssyeallteeat_p_rvua"))) {
                    break;
                } else {
                    Object rawPlayer = map.get(AppUtils.unscramble("udi"));
                    if (!(rawPlayer instanceof String)) {
                        rawPlayer = null;
                    }
                    String player = (String) rawPlayer;
                    if (player == null) {
                        player = AppUtils.unscramble("");
                    }
                    PlayerLeaveStateModel playerLeaveStateModel = new PlayerLeaveStateModel(player, text, numberValue, data);
                    Logger2 logger = Logger2.Logger;
                    Logger2.log(AppUtils.unscramble("OyahnrseSaaCegutnltP"), AppUtils.unscramble("otaera:ueepnPa Syusrrsnlm vaaLt") + playerLeaveStateModel);
                    return;
                }
            case 1274150386:
                if (!event.equals(AppUtils.unscramble("ssyealrteyat_p_rdua"))) {
                    break;
                } else {
                    Object rawPlayer = map.get(AppUtils.unscramble("udi"));
                    if (!(rawPlayer instanceof String)) {
                        rawPlayer = null;
                    }
                    String player = (String) rawPlayer;
                    if (player == null) {
                        player = AppUtils.unscramble("");
                    }
                    Object rawFlag = map.get(AppUtils.unscramble("idayRes"));
                    if (!(rawFlag instanceof Long)) {
                        rawFlag = null;
                    }
                    Long flag = (Long) rawFlag;
                    // A missing flag counts as 0, and only the exact value 1 gives true: 2 or -1
                    // both give false.
                    PlayerReadyStateModel playerReadyStateModel = new PlayerReadyStateModel(player, text, (flag != null ? (int) flag.longValue() : 0) == 1, numberValue, data);
                    Logger2.Logger.d(AppUtils.unscramble("OyahnrseSaaCegutnltP"), AppUtils.unscramble("otaera:ueypnPa Syusrrsnlm daaRt") + playerReadyStateModel);
                    return;
                }
            case -135018573:
                if (!event.equals(AppUtils.unscramble("ssyan_rau_taiettpalcp"))) {
                    break;
                } else {
                    // Unlike the other three cases, this one takes the player string from a
                    // different map key.
                    Object rawPlayer = map.get(AppUtils.unscramble("cpUCnaDiaIrtu"));
                    if (!(rawPlayer instanceof String)) {
                        rawPlayer = null;
                    }
                    String player = (String) rawPlayer;
                    if (player == null) {
                        player = AppUtils.unscramble("");
                    }
                    PlayerCaptainStateModel playerCaptainStateModel = new PlayerCaptainStateModel(player, text, numberValue, data);
                    Logger2.Logger.d(AppUtils.unscramble("OyahnrseSaaCegutnltP"), AppUtils.unscramble("otaan mtlprrSyapne sPuat:isaauCnr") + playerCaptainStateModel);
                    return;
                }
        }
        // Reached for event names that match no case; logs the event name with the text, number
        // and data extracted above.
        Logger2 logger = Logger2.Logger;
        String tag = AppUtils.unscramble("OyahnrseSaaCegutnltP");
        StringBuilder sb = new StringBuilder();
        ErrorDispatcher.append("otatrt:uersnPh Syusrasnlu etaOt", sb, event, ",eg:d mIa", text);
        Formatter.appendLong(",epm:titsm a", sb, numberValue, ",D ttxa:ea");
        Logger2.log(tag, sb.append(data).toString());
    }

    @Override
    public int getPrev(int i) {
        // Delegates to getPrevIndex, so it returns -1 unless a subclass overrides that method.
        return getPrevIndex(i);
    }

    @Override
    public int getNext(int i) {
        return getNextIndex(i);
    }

    @Override
    public int getPrevSkipping(int i) {
        // Returns the previous index only if another index exists before it; if getPrevIndex(5) is
        // 4 and getPrevIndex(4) is -1, the result is -1.
        int prevIndex = getPrevIndex(i);
        if (prevIndex == -1) {
            return -1;
        }
        if (getPrevIndex(prevIndex) == -1) {
            return -1;
        }
        return prevIndex;
    }

    @Override
    public void onEvent(String event, Map map) {
        // Round-tripping through JSON maps the loosely typed map onto GameStatusParams fields;
        // keys with no matching field are dropped.
        String json = JsonUtil.toJson(map);
        GameStatusParams gameStatusParams = JsonUtil.gson.fromJson(json, GameStatusParams.class);
        String type = null;
        switch (event.hashCode()) {
            // Each matched case logs the parsed params and returns; a hash match whose equals
            // check fails breaks to the generic log at the end.
            case -948861002:
                if (event.equals(AppUtils.unscramble("sseiu_taomtduaga_"))) {
                    Map data = gameStatusParams.getData();
                    if (data != null) {
                        // The cast throws ClassCastException if the value at this key is present
                        // but not a String.
                        type = (String) data.get(AppUtils.unscramble("type"));
                        Object volume = data.get(AppUtils.unscramble("veouml"));
                        if (volume != null) {
                            ((Double) volume).doubleValue();
                        }
                    }
                    Logger2.Logger.d(AppUtils.unscramble("SlHrGlieaeempcao"), AppUtils.unscramble("oeuinaGad sSupnsuaomA:rtt rma") + gameStatusParams);
                    return;
                }
                break;
            case -945242648:
                if (event.equals(AppUtils.unscramble("sseou_tarmtrrage_"))) {
                    // This is the only case that logs at error level.
                    Logger2.Logger.e(AppUtils.unscramble("SlHrGlieaeempcao"), AppUtils.unscramble("oeuonaGar sSrpnsuarmE:rtt rma") + gameStatusParams);
                    return;
                }
                break;
            case -933640829:
                if (event.equals(AppUtils.unscramble("ssedu_taymtaeagr_"))) {
                    Logger2 logger = Logger2.Logger;
                    Logger2.log(AppUtils.unscramble("SlHrGlieaeempcao"), AppUtils.unscramble("oeudnaGaa sSepnsuaymR:rtt rma") + gameStatusParams);
                    return;
                }
                break;
            case -932270014:
                if (event.equals(AppUtils.unscramble("sseru_tatmtatags_"))) {
                    Logger2 logger = Logger2.Logger;
                    Logger2.log(AppUtils.unscramble("SlHrGlieaeempcao"), AppUtils.unscramble("oeurnaGaa sStpnsuatmS:rtt rma") + gameStatusParams);
                    return;
                }
                break;
            case -30376656:
                if (event.equals(AppUtils.unscramble("sset_it_uimanagt"))) {
                    Logger2 logger = Logger2.Logger;
                    Logger2.log(AppUtils.unscramble("SlHrGlieaeempcao"), AppUtils.unscramble("oeut mat anaraSissptrnmGIn:u") + gameStatusParams);
                    return;
                }
                break;
            case -29972075:
                if (event.equals(AppUtils.unscramble("sset_wt_uimaaagt"))) {
                    Logger2.Logger.d(AppUtils.unscramble("SlHrGlieaeempcao"), AppUtils.unscramble("oeut mat anaraSissptramGWn:u") + gameStatusParams);
                    return;
                }
                break;
            case 1151115627:
                if (event.equals(AppUtils.unscramble("ssettml_eutaatgse_"))) {
                    Logger2.Logger.d(AppUtils.unscramble("SlHrGlieaeempcao"), AppUtils.unscramble("oeuturnteraas mSlaanGemptS :ts") + gameStatusParams);
                    return;
                }
                break;
        }
        // Reached for unrecognised event names and logs the raw event name alongside the parsed
        // params.
        Logger2.Logger.d(AppUtils.unscramble("SlHrGlieaeempcao"), AppUtils.unscramble("oeuentGah sStsnsuaruO:rtt amt") + event + AppUtils.unscramble(" mraa:ps") + gameStatusParams);
    }

    /**
     * Empty hook; subclasses override it to react to system messages.
     */
    public void onSystemMessage(String message) {
    }

    @Override
    public int getNextSkipping(int i) {
        // Mirrors getPrevSkipping: a next index is returned only if another index follows it,
        // otherwise -1.
        int nextIndex = getNextIndex(i);
        if (nextIndex == -1) {
            return -1;
        }
        if (getNextIndex(nextIndex) == -1) {
            return -1;
        }
        return nextIndex;
    }

    /** -1: no next index, unless a subclass keeps an order of its own. */
    public int getNextIndex(int i) {
        return -1;
    }

    /** -1: no previous index, unless a subclass keeps an order of its own. */
    public int getPrevIndex(int i) {
        return -1;
    }

    /**
     * This and the lifecycle callbacks below do nothing here, so a subclass only needs to override
     * the ones it uses.
     */
    public void onGameSound(GameSoundModel sound) {
    }

    public void onDestroy() {
    }

    public void onError(String message) {
    }

    public void onPause() {
    }

    public void onReset() {
    }

    public void onResume() {
    }

    public void release() {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    /**
     * The int argument is ignored; this constructor behaves like the no-argument one.
     */
    public BaseGameDispatcher(int i) {
    }
}
