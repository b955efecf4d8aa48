/*
 * Fetches the translation-scene switch state. fetchScene maps a numeric scene type and an enabled
 * flag into a TranslationSwitch and opens the watch flow of the SceneService given at
 * construction. SceneFirstLambda then turns the first envelope into a Result2 of TriState. The RPC
 * reason value is read once in the constructor and reused for every request.
 */
package scene;

import app.config6.SceneService;
import app.config6.TranslationScene;
import app.config6.TranslationSceneConfig;
import app.config6.TranslationSwitch;
import app.live.model.Result2;
import app.model5.RequestOptions;
import app.model6.MessageEnvelope;
import app.util3.AppUtils;
import state.TriState;

import com.normetra.lib.scommon.RPCReason;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class SceneRepository {
	
	public final SceneService service;
	public final int reasonValue;
	
	public SceneRepository(final SceneService service) {
		this.service = service;
		reasonValue = RPCReason.RPC_REASON_USER_ACTION.getValue();
	}
	
	public final Object fetchScene(int sceneType, boolean enabled, Continuation<? super Result2<TriState>> $completion) {
		// Map the numeric scene type onto the translation scene, falling back to NONE
		TranslationScene scene;
		// Note the order: 2 selects CALL and 3 selects LIVE. Any other value, such as -1 or 4,
		// leaves scene null and resolves to NONE.
		if (sceneType == 0) {
			scene = TranslationScene.TRANSLATION_SCENE_NONE;
		} else if (sceneType == 1) {
			scene = TranslationScene.TRANSLATION_SCENE_IM;
		} else if (sceneType == 2) {
			scene = TranslationScene.TRANSLATION_SCENE_CALL;
		} else if (sceneType == 3) {
			scene = TranslationScene.TRANSLATION_SCENE_LIVE;
		} else {
			scene = null;
		}
		TranslationScene resolvedScene = scene == null ? TranslationScene.TRANSLATION_SCENE_NONE : scene;
		// The switch carries an empty byte string, and the request uses the stored reason value
		// and RequestOptions.MIDDLE.
		Flow<MessageEnvelope<TranslationSceneConfig>> flow = service.watchSceneStatus(new TranslationSwitch(resolvedScene, enabled, okio.ByteString.EMPTY), reasonValue, null, null, RequestOptions.MIDDLE, AppUtils.unscramble(""));
		// Only the first envelope is used, and collection runs on the IO dispatcher.
		return BuildersKt.withContext(Dispatchers.getIO(), new SceneFirstLambda(flow, null), $completion);
	}
	
}
