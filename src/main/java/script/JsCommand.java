/*
 * Serializable named command that runs with an argument map and resumes with a JavaScript response
 * body.
 */
package script;

import com.normetra.lib.js_bridge.model.JsResponseBody;

import java.io.Serializable;
import java.util.Map;

import kotlin.coroutines.Continuation;

public interface JsCommand extends Serializable {
    Object execute(Map<String, ? extends Object> map, Continuation<? super JsResponseBody> continuation);
    String name();
}
