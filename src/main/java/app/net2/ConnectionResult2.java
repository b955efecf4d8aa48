/*
 * Builds a record of a pin connection attempt: a class id from ClassIdRegistry, sender and
 * receiver ids from TypeCodeRegistry, a status, the failure formats each pin reports, and the
 * stack trace at construction, all serialized to JSON by toString. INSTANCE is the success value
 * with no failures and an empty trace. The other constructors start from succeeded false and
 * capture a trace with new Throwable. Every constructor that takes a Class looks its name up in
 * ClassIdRegistry, so that class must be registered or unboxing the null result throws
 * NullPointerException.
 */
package app.net2;

import app.audio.graph.AudioFilter;
import app.audio2.PinQuery;
import app.state2.Format2;
import app.state2.NamedStateNode;
import app.util3.AppUtils;
import contracts.ConnectStatus;
import contracts.FrameInfo;
import contracts.Pin;
import contracts.Stream;
import results.TypeCodeRegistry;

import java.util.ArrayList;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ConnectionResult2 {
    public static final ConnectionResult2 INSTANCE = new ConnectionResult2();
    /**
     * Filled from the output pin's getFailures, while secondaryFailures comes from the input
     * pin's.
     */
    public final ArrayList<Format2> primaryFailures = new ArrayList<>();
    public final ArrayList<Format2> secondaryFailures = new ArrayList<>();
    public final FrameInfo cause;
    public final short errorCode;
    public final StackTraceElement[] stackTrace;
    public boolean succeeded;
    public short senderId = 0;
    public short receiverId = 0;
    public ConnectStatus status = null;
    public short classId = 0;
    /**
     * Set true only by the NamedStateNode constructor.
     */
    public boolean retryable;

    public ConnectionResult2() {
        this.cause = null;
        this.retryable = false;
        this.errorCode = 0;
        this.succeeded = true;
        this.status = ConnectStatus.CONNECTED_SUCCESS;
        this.stackTrace = new StackTraceElement[]{};
    }

    /**
     * Searches both sides for pins not yet connected. Only when each side has one does it record
     * the first pair and their failures; otherwise it takes sender and receiver ids from the
     * stream's and filter's own classes and records no failures.
     */
    public ConnectionResult2(Class clazz, Stream stream, AudioFilter audioFilter, ConnectStatus connectStatus) {
        this.cause = null;
        this.succeeded = false;
        this.errorCode = 0;
        this.retryable = false;
        Vector<Pin.InputPin> inputs = PinQuery.findInputPins(audioFilter, PinQuery.PinFlag.PIN_NOT_CONNECTED);
        Vector<Pin.OutputPin> outputs = PinQuery.findOutputPins(stream, PinQuery.PinFlag.PIN_NOT_CONNECTED);
        if (!inputs.isEmpty() && !outputs.isEmpty()) {
            applyResult(clazz, outputs.get(0), inputs.get(0), connectStatus);
        } else {
            this.classId = ClassIdRegistry.INSTANCE.idsByName.get(clazz.getName()).shortValue();
            TypeCodeRegistry instance = TypeCodeRegistry.instance;
            this.senderId = instance.idOf(stream.getClass().getName());
            this.receiverId = instance.idOf(audioFilter.getClass().getName());
            this.status = connectStatus;
        }
        this.stackTrace = new Throwable().getStackTrace();
    }

    /**
     * succeeded is assigned twice and ends as the frame's key-frame flag; senderId comes from the
     * plane count, while classId, receiverId and status keep their defaults.
     */
    public ConnectionResult2(FrameInfo frameInfo) {
        this.succeeded = false;
        this.errorCode = 0;
        this.retryable = false;
        this.cause = frameInfo;
        this.succeeded = frameInfo.isKeyFrame();
        this.senderId = frameInfo.planeCount();
        this.stackTrace = new Throwable().getStackTrace();
    }

    /**
     * receiverId and status stay at their defaults, and senderId stays 0 when namedStateNode is
     * null.
     */
    public ConnectionResult2(Class cls, NamedStateNode namedStateNode, short errorCode) {
        this.cause = null;
        this.succeeded = false;
        this.errorCode = errorCode;
        this.retryable = true;
        this.classId = ClassIdRegistry.INSTANCE.idsByName.get(cls.getName()).shortValue();
        if (namedStateNode != null) {
            this.senderId = TypeCodeRegistry.instance.idOf(namedStateNode.getClass().getName());
        }
        this.stackTrace = new Throwable().getStackTrace();
    }

    public ConnectionResult2(Class<?> cls, Pin.OutputPin outputPin, Pin.InputPin inputPin, ConnectStatus connectStatus) {
        this.cause = null;
        this.succeeded = false;
        this.errorCode = 0;
        this.retryable = false;
        applyResult(cls, outputPin, inputPin, connectStatus);
        this.stackTrace = new Throwable().getStackTrace();
    }

    /**
     * Public and callable again: addAll appends, so a second call accumulates failures while
     * overwriting the ids and status.
     */
    public final void applyResult(Class<?> cls, Pin.OutputPin outputPin, Pin.InputPin inputPin, ConnectStatus connectStatus) {
        this.retryable = false;
        this.classId = ClassIdRegistry.INSTANCE.idsByName.get(cls.getName()).shortValue();
        TypeCodeRegistry instance = TypeCodeRegistry.instance;
        this.senderId = instance.idOf(outputPin.owner.getClass().getName());
        this.receiverId = instance.idOf(inputPin.owner.getClass().getName());
        if (outputPin.getFailures() != null) {
            this.primaryFailures.addAll(outputPin.getFailures());
        }
        if (inputPin.getFailures() != null) {
            this.secondaryFailures.addAll(inputPin.getFailures());
        }
        this.status = connectStatus;
    }

    /**
     * Keys come from AppUtils.unscramble, and formats and stack frames are stored as their
     * toString text. The try is needed because org.json's put declares a checked JSONException; on
     * any exception the trace is printed and an unscrambled fallback is returned instead of
     * throwing.
     */
    @Override
    public final String toString() {
        ArrayList<Format2> primary = this.primaryFailures;
        ArrayList<Format2> secondary = this.secondaryFailures;
        JSONObject json = new JSONObject();
        try {
            json.put(AppUtils.unscramble("mceudrDoNIoeS"), this.senderId);
            json.put(AppUtils.unscramble("mNDoeIeDtds"), this.receiverId);
            json.put(AppUtils.unscramble("mCceNndtnseRoletudeo"), this.status);
            json.put(AppUtils.unscramble("mloDIMued"), this.classId);
            json.put(AppUtils.unscramble("mardpoPEereoCrerr"), this.cause);
            json.put(AppUtils.unscramble("mKrEsorIDrS"), this.retryable);
            json.put(AppUtils.unscramble("mcIeuScsss"), this.succeeded);
            json.put(AppUtils.unscramble("mdreEaxVeuorlirF"), this.errorCode);
            JSONArray secondaryJson = new JSONArray();
            int size = secondary.size();
            int i = 0;
            while (i < size) {
                secondaryJson.put(secondary.get(i).toString());
                i++;
            }
            json.put(AppUtils.unscramble("mtaapitMrumdnIeosF"), secondaryJson);
            JSONArray primaryJson = new JSONArray();
            int primarySize = primary.size();
            for (int j = 0; j < primarySize; j++) {
                primaryJson.put(primary.get(j).toString());
            }
            json.put(AppUtils.unscramble("muimuertasdOoMtFtpa"), primaryJson);
            JSONArray traceJson = new JSONArray();
            int k = 0;
            // The JSON is completed and returned once k passes the last frame, so an empty trace
            // still yields a full object.
            while (true) {
                StackTraceElement[] trace = this.stackTrace;
                if (k >= trace.length) {
                    json.put(AppUtils.unscramble("mkeetamaEscSerTltcn"), traceJson);
                    return json.toString();
                }
                traceJson.put(trace[k].toString());
                k++;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return AppUtils.unscramble("");
        }
    }
}
