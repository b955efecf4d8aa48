/*
 * Declares nine Wire service calls. Each call takes one request message plus a timeout, Address,
 * operation size, RequestOptions and trace id. Each call returns a Flow of MessageEnvelope that
 * wraps its own response type. SceneServiceFactory is a shared singleton whose
 * MessageFactory.create builds a PublishClient, which callers receive typed only as Object.
 */
package app.config6;

import com.squareup.wire.Service;

import app.fakecall2.FakeCallTrigger;
import app.model5.Address;
import app.model5.RequestOptions;
import app.model6.MessageEnvelope;
import app.model6.MessageFactory;
import kotlinx.coroutines.flow.Flow;

/**
 * Every method shares the same five trailing parameters, and only the request and response message
 * types differ between calls.
 */
public interface SceneService extends Service {
  Flow<MessageEnvelope<ContentToggle>> watchSceneFlow(EmptyMessage src, int timeout,
      Address address, Long operationSize, RequestOptions requestOptions, String traceId);

  Flow<MessageEnvelope<AbTestResult>> watchSceneTrigger(GroupKeys src, int timeout,
      Address address, Long operationSize, RequestOptions requestOptions, String traceId);

  /**
   * The response type here is FakeCallTrigger from app.fakecall2, the same type
   * TriggerService.watchTrigger returns, so changing that message affects both services.
   */
  Flow<MessageEnvelope<FakeCallTrigger>> watchTriggerScene(LogEvent src, int timeout,
      Address address, Long operationSize, RequestOptions requestOptions, String traceId);

  Flow<MessageEnvelope<EmptyTranslationMessage>> watchVideoScene(PopupTypeMessage src, int timeout,
      Address address, Long operationSize, RequestOptions requestOptions, String traceId);

  /**
   * operationSize is a boxed Long, so callers may pass null for it, unlike the primitive int
   * timeout.
   */
  Flow<MessageEnvelope<EmptyMessage2>> watchLiveScene(DeviceReportMessage src, int timeout,
      Address address, Long operationSize, RequestOptions requestOptions, String traceId);

  Flow<MessageEnvelope<FunctionSwitchMap>> watchScenePlay(FunctionSwitchList src, int timeout,
      Address address, Long operationSize, RequestOptions requestOptions, String traceId);

  Flow<MessageEnvelope<TranslationStatus>> watchSceneSwitch(TargetUser src, int timeout,
      Address address, Long operationSize, RequestOptions requestOptions, String traceId);

  Flow<MessageEnvelope<TranslationSceneConfig>> watchSceneStatus(TranslationSwitch src, int timeout,
      Address address, Long operationSize, RequestOptions requestOptions, String traceId);

  Flow<MessageEnvelope<PopupInterval>> watchSceneNotice(PopupSceneMessage src, int timeout,
      Address address, Long operationSize, RequestOptions requestOptions, String traceId);

  final class SceneServiceFactory implements MessageFactory {
    /**
     * The factory has no fields, so this single shared instance carries no state between create
     * calls.
     */
    public static final SceneServiceFactory INSTANCE = new SceneServiceFactory();

    @Override
    public final Object create(String flag, String path, String b, Address c) {
      // Each call builds a new PublishClient from the four arguments as given; nothing is cached
      // or reused between calls.
      return new PublishClient(flag, path, b, c);
    }
  }
}
