/*
 * Converts between the SDK's AI model call objects and the tagged AIProxyPacket, using JSON
 * strings for nested values. Outgoing, toPacket writes scalar fields into numbered tags and hands
 * content, messages and model config to the *ToJson helpers, each of which yields a JSON string or
 * null. Incoming, packetToResult reads a response packet into an AIModelCallRequest and parses the
 * embedded config JSON itself. ragInfoToJson and parseRagInfos turn retrieval info lists into a
 * JSON array string and back. Failures while building or parsing JSON are logged and become null
 * rather than being thrown.
 */
package com.netease.nimlib.ai;

import static strings.Unscrambler.unscramble;

import android.text.TextUtils;

import com.netease.nimlib.ai.model.AIModelCallRequest;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.push.packet.property.AIProxyPacket;
import com.netease.nimlib.support.JsonUtils;

import com.netease.nimlib.sdk.ai.config.NIMAIModelConfig;
import com.netease.nimlib.sdk.ai.config.NIMProxyAICallAntispamConfig;
import com.netease.nimlib.sdk.ai.enums.NIMAIModelType;
import com.netease.nimlib.sdk.ai.model.NIMAIRAGInfo;
import com.netease.nimlib.sdk.ai.params.NIMAIModelCallContent;
import com.netease.nimlib.sdk.ai.params.NIMAIModelCallMessage;
import com.netease.nimlib.sdk.ai.params.NIMAIModelConfigParams;
import com.netease.nimlib.sdk.ai.params.NIMProxyAIModelCallParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AIJsonConverter {
    /**
     * Builds the outgoing request packet; a null argument yields an empty packet rather than null,
     * so callers always get an object back. Nested values go in as JSON strings from the helpers
     * below, and booleans are stored as 1 or 0, e.g. a streaming call puts 1 under tag 9.
     */
    public static AIProxyPacket toPacket(NIMProxyAIModelCallParams paramsIn) {
        AIProxyPacket packet = new AIProxyPacket();
        if (paramsIn == null) {
            return packet;
        }
        packet.put(1, paramsIn.getAccountId());
        packet.put(3, paramsIn.getRequestId());
        packet.put(4, contentToJson(paramsIn.getContent()));
        packet.put(2, messagesToJson(paramsIn.getMessages()));
        packet.put(5, paramsIn.getPromptVariables());
        packet.put(6, configParamsToJson(paramsIn.getModelConfigParams()));
        // Tags 7 and 8 are written only when an antispam config is supplied; otherwise they are
        // left out of the packet.
        NIMProxyAICallAntispamConfig antispamConfig = paramsIn.getAntispamConfig();
        if (antispamConfig != null) {
            packet.put(7, antispamConfig.getAntispamBusinessId());
            packet.put(8, antispamConfig.isAntispamEnabled() ? 1 : 0);
        }
        packet.put(9, paramsIn.isAIStream() ? 1 : 0);
        return packet;
    }

    /**
     * Writes one JSON object per retrieval info entry, in list order, with name, icon, title,
     * description, time and url fields. A null or empty list gives null, and any failure while
     * building is logged and also gives null, so callers can't tell the two cases apart.
     */
    public static String ragInfoToJson(List<NIMAIRAGInfo> list) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        try {
            JSONArray jSONArray = new JSONArray();
            for (NIMAIRAGInfo nIMAIRAGInfo : list) {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put(unscramble("name"), nIMAIRAGInfo.getName());
                jSONObject.put(unscramble("icon"), nIMAIRAGInfo.getIcon());
                jSONObject.put(unscramble("tilet"), nIMAIRAGInfo.getTitle());
                jSONObject.put(unscramble("desc"), nIMAIRAGInfo.getDescription());
                jSONObject.put(unscramble("time"), nIMAIRAGInfo.getTime());
                jSONObject.put(unscramble("ulr"), nIMAIRAGInfo.getUrl());
                jSONArray.put(jSONObject);
            }
            return jSONArray.toString();
        } catch (Throwable th) {
            LogFacade.e(unscramble("AtTfrleonosoPIcarr"), unscramble("tnG rOirosoAoLsreJRtf"), th);
            return null;
        }
    }

    /**
     * Null content gives null; otherwise the result is a two-field JSON object holding the message
     * and its type.
     */
    public static String contentToJson(NIMAIModelCallContent nIMAIModelCallContent) {
        if (nIMAIModelCallContent == null) {
            return null;
        }
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(unscramble("mgs"), nIMAIModelCallContent.getMsg());
            jSONObject.put(unscramble("type"), nIMAIModelCallContent.getType());
            return jSONObject.toString();
        } catch (JSONException e) {
            LogFacade.e(unscramble("AtTfrleonosoPIcarr"), unscramble("tnAelerJIdCtrNlnr Cnso MootMooIlea"), e);
            return null;
        }
    }

    /**
     * Produces a JSON array with one object per message, keeping list order; a null or empty list
     * returns null. The role key is written only when a role is set, and it holds the role's value
     * rather than the enum itself.
     */
    public static String messagesToJson(List<NIMAIModelCallMessage> list) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        try {
            JSONArray jSONArray = new JSONArray();
            for (NIMAIModelCallMessage nIMAIModelCallMessage : list) {
                JSONObject jSONObject = new JSONObject();
                if (nIMAIModelCallMessage.getRole() != null) {
                    jSONObject.put(unscramble("role"), nIMAIModelCallMessage.getRole().getValue());
                }
                jSONObject.put(unscramble("mgs"), nIMAIModelCallMessage.getMsg());
                jSONObject.put(unscramble("type"), nIMAIModelCallMessage.getType());
                jSONArray.put(jSONObject);
            }
            return jSONArray.toString();
        } catch (JSONException e) {
            LogFacade.e(unscramble("AtTfrleonosoPIcarr"), unscramble("tnAelairJIdMe oMCstsMesol raeIloogsrNl "), e);
            return null;
        }
    }

    /**
     * Puts prompt, max tokens, top-p and temperature into one JSON object string; null params
     * return null, and a JSONException is logged and also returns null.
     */
    public static String configParamsToJson(NIMAIModelConfigParams nIMAIModelConfigParams) {
        if (nIMAIModelConfigParams == null) {
            return null;
        }
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(unscramble("ptrmpo"), nIMAIModelConfigParams.getPrompt());
            jSONObject.put(unscramble("mkxsnaoeT"), nIMAIModelConfigParams.getMaxTokens());
            jSONObject.put(unscramble("topP"), nIMAIModelConfigParams.getTopP());
            jSONObject.put(unscramble("treamrueetp"), nIMAIModelConfigParams.getTemperature());
            return jSONObject.toString();
        } catch (JSONException e) {
            LogFacade.e(unscramble("NMCgmIoaMlroiAPeIsdfan"), unscramble("tnooresJ ror"), e);
            return null;
        }
    }

    /**
     * Reads a response packet whose tag layout differs from the one toPacket writes: here tag 6 is
     * read as an int code, tag 8 as retrieval info JSON and tag 9 as a stream chunk. A null packet
     * returns null. Model config is parsed only when tag 12 holds a non-empty string; otherwise
     * the config is set to null. Both paths set the timestamps from tags 15 and 16.
     */
    public static AIModelCallRequest packetToResult(AIProxyPacket aIProxyPacket) {
        NIMAIModelConfig nIMAIModelConfig = null;
        if (aIProxyPacket == null) {
            return null;
        }
        AIModelCallRequest aIModelCallRequest = new AIModelCallRequest();
        aIModelCallRequest.setAccountId(aIProxyPacket.getString(1));
        aIModelCallRequest.setRequestId(aIProxyPacket.getString(3));
        aIModelCallRequest.setContent(aIProxyPacket.getString(4));
        aIModelCallRequest.setPromptVariables(aIProxyPacket.getString(5));
        aIModelCallRequest.setCode(Integer.valueOf(aIProxyPacket.getInt(6)));
        aIModelCallRequest.setAntispamBusinessId(aIProxyPacket.getString(7));
        aIModelCallRequest.setRagInfoJson(aIProxyPacket.getString(8));
        aIModelCallRequest.setStreamChunk(aIProxyPacket.getString(9));
        aIModelCallRequest.setExtension(aIProxyPacket.getString(10));
        aIModelCallRequest.setModelType(NIMAIModelType.typeOfValue(aIProxyPacket.getInt(11)));
        String configJson = aIProxyPacket.getString(12);
        if (!TextUtils.isEmpty(configJson)) {
            try {
                // Invalid JSON makes this constructor throw before the config object exists, so
                // the catch below leaves the request's config null.
                JSONObject jSONObject = new JSONObject(configJson);
                nIMAIModelConfig = new NIMAIModelConfig();
                nIMAIModelConfig.setModel(jSONObject.optString(unscramble("moeld")));
                nIMAIModelConfig.setPrompt(jSONObject.optString(unscramble("ptrmpo")));
                // Numeric fields are set only when their key is present, so a missing key keeps
                // the config object's own default instead of the opt* fallback of 0 or NaN.
                if (jSONObject.has(unscramble("mkxsnaoeT"))) {
                    nIMAIModelConfig.setMaxTokens(jSONObject.optInt(unscramble("mkxsnaoeT")));
                }
                if (jSONObject.has(unscramble("topP"))) {
                    nIMAIModelConfig.setTopP(jSONObject.optDouble(unscramble("topP")));
                }
                if (jSONObject.has(unscramble("treamrueetp"))) {
                    nIMAIModelConfig.setTemperature(jSONObject.optDouble(unscramble("treamrueetp")));
                }
                if (jSONObject.has(unscramble("pts_oyerpkm"))) {
                    List<String> parseStringList = JsonUtils.parseStringList(jSONObject.getString(unscramble("pts_oyerpkm")));
                    if (parseStringList != null) {
                        nIMAIModelConfig.setPromptKeys(parseStringList);
                    }
                    nIMAIModelConfig.setPromptKeys(parseStringList);
                }
            } catch (Exception e) {
                // The raw config JSON is logged with the error; if the failure comes after the
                // config object is created, the partly filled config is still attached below.
                LogFacade.e(unscramble("AtTfrleonosoPIcarr"), unscramble("frti:sdnfddnrporelgeeiPT mfll=reo mgyao oUe,mpafroAisoiCCe o") + configJson, e);
            }
            aIModelCallRequest.setModelConfig(nIMAIModelConfig);
            aIModelCallRequest.setRequestTimestamp(aIProxyPacket.getLong(15));
            aIModelCallRequest.setResponseTimestamp(aIProxyPacket.getLong(16));
            return aIModelCallRequest;
        }
        nIMAIModelConfig = null;
        aIModelCallRequest.setModelConfig(nIMAIModelConfig);
        aIModelCallRequest.setRequestTimestamp(aIProxyPacket.getLong(15));
        aIModelCallRequest.setResponseTimestamp(aIProxyPacket.getLong(16));
        return aIModelCallRequest;
    }

    /**
     * Inverse of ragInfoToJson: builds one NIMAIRAGInfo per array element, with missing string
     * fields empty and a missing time of 0 through the opt* fallbacks. Null or empty input returns
     * null, while an empty JSON array gives an empty list. Malformed input, or an element that
     * isn't a JSON object, makes the JSONArray constructor or getJSONObject throw, and the whole
     * result becomes null rather than a partial list.
     */
    public static List<NIMAIRAGInfo> parseRagInfos(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            JSONArray jSONArray = new JSONArray(str);
            ArrayList arrayList = new ArrayList(jSONArray.length());
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                String optString = jSONObject.optString(unscramble("name"));
                String optString2 = jSONObject.optString(unscramble("icon"));
                String optString3 = jSONObject.optString(unscramble("tilet"));
                String optString4 = jSONObject.optString(unscramble("desc"));
                long optLong = jSONObject.optLong(unscramble("time"));
                String optString5 = jSONObject.optString(unscramble("ulr"));
                arrayList.add(new NIMAIRAGInfo(optString, optString2, optString3, optString4, optLong, optString5));
            }
            return arrayList;
        } catch (Throwable th) {
            LogFacade.e(unscramble("AtTfrleonosoPIcarr"), unscramble("fsp  eso:ef,=njioosdms  aJlrrnanjo") + str, th);
            return null;
        }
    }
}
