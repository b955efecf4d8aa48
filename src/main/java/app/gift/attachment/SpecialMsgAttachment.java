/*
 * Holds one message with optional per-recipient variants and an optional recipient list. parseData
 * reads the base text, a map from uid to special text and the uid list. It then precomputes a uid
 * set for visibility checks and copies of the texts with HTML_TAG_REGEX matches removed.
 * getMessageFor and getPlainMessageFor give a hidden uid nothing useful, a visible uid its own
 * variant if one exists, and otherwise the base text. The derived fields are filled only by
 * parseData, so they keep their initial values on an instance that was never parsed.
 */
package app.gift.attachment;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util3.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.Regex;

public final class SpecialMsgAttachment extends BaseAttachment
{
    private String msg;

    /**
     * Receiver uids from the data. Null means no list was sent, which makes the message visible to
     * every uid.
     */
    private List<String> recvUids;

    private Map<String, String> specialMsgMap;

    /**
     * Set form of recvUids for constant-time lookups in isVisibleTo; it is rebuilt only in
     * parseData.
     */
    private @Nullable
    Set<String> recvUidSet;

    /**
     * Base text with regex matches stripped; it is returned as the summary.
     */
    private String plainMsg = AppUtils.unscramble("");

    /**
     * Per-uid texts with regex matches stripped, keyed like specialMsgMap. Null when there is no
     * special map.
     */
    private @Nullable
    Map<String, String> plainSpecialMsgMap;

    public SpecialMsgAttachment()
    {
        super(2001);
    }

    public static final Companion Companion = new Companion();

    @SuppressWarnings("WeakerAccess")
    public static final class Companion
    {
    }

    /**
     * Applied to msg and to every special text in parseData to build the plain versions.
     */
    private static final Regex HTML_TAG_REGEX = new Regex(AppUtils.unscramble("<+]>^>["));

    /**
     * Example: with receivers a and b and special text x for a, uid a gets x, b gets msg and c
     * gets null. A uid whose special entry is null also gets msg, because the map lookup returns
     * null.
     */
    @Nullable
    public String getMessageFor(String uid)
    {
        if (!isVisibleTo(uid))
        {
            return null;
        }
        else
        {
            String message;
            lookup:
            {
                Map<String, String> specialMap = specialMsgMap;
                if (specialMap != null)
                {
                    String specialMessage = specialMap.get(uid);
                    if (specialMessage != null)
                    {
                        message = specialMessage;
                        break lookup;
                    }
                }

                message = msg;
            }

            return message;
        }
    }

    @Override
    public void parseData(@Nullable JSONObject jsonObject)
    {
        if (jsonObject != null)
        {
            msg = jsonObject.getString(AppUtils.unscramble("mgs"));

            // A missing key leaves specialMsgMap null.
            JSONObject bundle = jsonObject.getJSONObject(AppUtils.unscramble("sagp_alpsicmme_"));
            Set<Map.Entry<String, Object>> entrySet;
            if (bundle != null && (entrySet = bundle.entrySet()) != null)
            {
                Iterable<Map.Entry<String, Object>> entries = entrySet;
                // Capacity comes from the entry count through Kotlin's mapCapacity and is raised
                // to at least 16, so three entries still get a 16-slot map.
                int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entries, 10));
                if (capacity < 16)
                {
                    capacity = 16;
                }

                // LinkedHashMap keeps the keys in the order they were read.
                Map<String, String> destination = new LinkedHashMap<>(capacity);
                Iterator<Map.Entry<String, Object>> entryIterator = entries.iterator();

                while (entryIterator.hasNext())
                {
                    Map.Entry<String, Object> entry = entryIterator.next();
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    // Non-string values are stored in their toString form. A null value stays null
                    // rather than being dropped.
                    Pair<String, String> pair = new Pair<>(key, value != null ? value.toString() : null);
                    destination.put(pair.getFirst(), pair.getSecond());
                }

                specialMsgMap = destination;
            }
            else
            {
                specialMsgMap = null;
            }

            JSONArray jsonArray=jsonObject.getJSONArray(AppUtils.unscramble("rucsde_iv"));
            if(jsonArray!=null)
            {
                ArrayList<String>list=new ArrayList<String>();
                // Only String entries are kept and other types in the array are skipped, so a
                // numeric uid does not make the message visible to that user.
                for(Object o:jsonArray)
                {
                    String uid=o instanceof String?(String)o:null;
                    if(uid!=null)
                    {
                        list.add(uid);
                    }
                }
                recvUids=list;
            }
            else
            {
                recvUids=null;
            }


            // An empty array gives an empty set, which hides the message from every uid; a missing
            // array instead shows it to all.
            this.recvUidSet = recvUids != null ? CollectionsKt.toSet(recvUids) : null;
            String message = msg;
            plainMsg = message != null ? HTML_TAG_REGEX.replace(message, AppUtils.unscramble("")) : AppUtils.unscramble("");
            Map<String, String> specialMap = specialMsgMap;
            Map<String, String> plainMap = null;

            if (specialMap != null)
            {
                // Each plain entry keeps the key of its special entry, so getPlainMessageFor
                // matches the same uids as getMessageFor.
                plainMap = new LinkedHashMap<>(MapsKt.mapCapacity(specialMap.size()));
                Iterator<Map.Entry<String, String>> entryIterator = specialMap.entrySet().iterator();

                while (entryIterator.hasNext())
                {
                    Map.Entry<String, String> entry = entryIterator.next();
                    String key = entry.getKey();
                    String value = entry.getValue();
                    plainMap.put(key, value != null ? HTML_TAG_REGEX.replace(value, AppUtils.unscramble("")) : AppUtils.unscramble(""));
                }
            }
            plainSpecialMsgMap = plainMap;
        }
    }

    /**
     * Ignores recipients and per-uid variants and returns the stripped base text, which keeps its
     * initial value until parseData runs.
     */
    @Override
    public String getSummary()
    {
        return plainMsg;
    }

    /**
     * Same lookup as getMessageFor but over the stripped texts, and a hidden uid gets the
     * AppUtils.unscramble output instead of null.
     */
    @NonNull
    public String getPlainMessageFor(String uid)
    {
        if (!isVisibleTo(uid))
        {
            return AppUtils.unscramble("");
        }
        else
        {
            String message;
            lookup:
            {
                Map<String, String> plainMap = plainSpecialMsgMap;
                if (plainMap != null)
                {
                    String plainMessage = plainMap.get(uid);
                    if (plainMessage != null)
                    {
                        message = plainMessage;
                        break lookup;
                    }
                }

                message = plainMsg;
            }

            return message;
        }
    }

    /**
     * Visible to everyone when no recipient list was parsed; otherwise only uids in the list pass.
     */
    public boolean isVisibleTo(String uid)
    {
        Set<String> uidSet = recvUidSet;
        return uidSet == null || uidSet.contains(uid);
    }

    private static final String MSG = "msg";

    private static final String RECV_UIDS = "recv_uids";

    private static final String SPECIAL_MSG_MAP = "special_msg_map";

    /**
     * Writes the raw msg, recvUids and specialMsgMap, not the stripped copies. An absent list or
     * map is put as null.
     */
    @Nullable
    @Override
    public JSONObject toPayload()
    {
        JSONObject bundle = new JSONObject();
        JSONArray jsonArray;
        if (recvUids != null)
        {
            jsonArray = new JSONArray();
            for (String uid:recvUids)
            {
                jsonArray.add(uid);
            }
        }
        else
        {
            jsonArray = null;
        }

        JSONObject map;
        if (specialMsgMap != null)
        {
            map = new JSONObject();

            Iterator<Map.Entry<String, String>> entryIterator = specialMsgMap.entrySet().iterator();

            while (entryIterator.hasNext())
            {
                Map.Entry<String, String> entry = entryIterator.next();
                map.put(entry.getKey(), entry.getValue());
            }
        }
        else
        {
            map = null;
        }

        bundle.put(AppUtils.unscramble("mgs"),msg);
        bundle.put(AppUtils.unscramble("rucsde_iv"),jsonArray);
        bundle.put(AppUtils.unscramble("sagp_alpsicmme_"),map);
        return bundle;
    }
}
