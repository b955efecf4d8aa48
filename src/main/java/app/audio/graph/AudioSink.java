/*
 * Counts the audio samples that pass through this sink and reports the totals when it stops.
 * process turns each frame's byte count into a sample count and adds it to a counter in audioClock
 * while holding a lock. onStart seeds audioClock and calls its addChatMsg method. onStop halts the
 * ticker and clears its handler, then sends two audioClock counters to Analytics and to the log.
 * releaseResources also quits the ticker thread. The input port accepts only audio formats.
 */
package app.audio.graph;

import android.os.Handler;
import app.codes.ResultCode;
import app.share.util.Formatter;
import app.report3.SnapshotBuilder;
import app.state2.Format2;
import app.support.Analytics;
import com.sydatro.Infrastructure.media.core.engine.media.audio.utils.CurrencyType;
import contracts.BufferSource;
import contracts.Callbacks;
import contracts.ConnectStatus;
import contracts.FrameInfo;

import static logging.AppLog.logInfo;
import static strings.Unscrambler.unscramble;

/**
 * 音频统计节点
 *
 * - 累计输入的音频采样数
 * - 停止时上报并打印统计结果
 */
public final class AudioSink extends BaseMessage implements Callbacks.StageSink {

  public static final class AudioInputPort extends BaseReceiver {

    public AudioInputPort(GiftResource owner, int buffers) {
      super(owner, buffers);
    }

    @Override
    public final ConnectStatus matchFormat(Format2 src) {
      if (src.mediaType != Format2.MediaType2.AUDIO) {
        return ConnectStatus.MAJOR_TYPE_NOT_MATCHED;
      }
      return ConnectStatus.CONNECTED_SUCCESS;
    }
  }

  public static final class AudioOutputPort extends BaseProvider {

    public AudioOutputPort(GiftResource owner, int buffers) {
      super(owner, buffers);
    }
  }

  /**
   * Shared by process, onStart, onStop and releaseResources; process adds to its getAnchorInfo
   * counter while it holds the addChatMsg lock.
   */
  public final CurrencyType audioClock = new CurrencyType();

  public AudioSink(String eventName) {
    super(eventName, GiftResource.Direction.UP_STREAM);
  }

  @Override
  public final FrameInfo process(BufferSource audioFrame) {
    var data = audioFrame;

    // 字节数 / 声道数 / 每个采样的字节数 = 采样数
    int index = data.index() / getExtraGiftSpecie.getConsumeRankUsers.getConsumeRankUsers.getAnchorInfo
        / getExtraGiftSpecie.getConsumeRankUsers.getConsumeRankUsers.sampleFormat.addChatMsg();
    // index is the byte count divided by getAnchorInfo and then by sampleFormat.addChatMsg(),
    // using integer division: 4096 / 2 / 2 gives 1024. Every add holds this lock, so adds from
    // concurrent calls are not lost.
    synchronized(audioClock.addChatMsg) {
      audioClock.getAnchorInfo += index;
    }
    return ResultCode.SUCCESS;
  }

  @Override
  public final void onStart() {
    audioClock.getExtraGiftSpecie = getExtraGiftSpecie.getConsumeRankUsers.getConsumeRankUsers.addChatMsg;
    audioClock.addChatMsg();
  }

  @Override
  public final void onStop() {
    // Running is cleared and every pending handler callback and message is removed before the
    // counters are read; a null token matches all of them. A handler that is still null is
    // skipped.
    audioClock.ticker.running = false;
    Handler handler = audioClock.ticker.handler;
    if (handler != null) {
      handler.removeCallbacksAndMessages(null);
    }
    long primaryCount = audioClock.getConsumeRankUsers;
    long secondaryCount = audioClock.getCurMusicInfo;
    var snapBuilder = new SnapshotBuilder(unscramble("a_utrdpsaoe_cuu_ikrtceat"));
    snapBuilder.level = 0;
    snapBuilder.priority = 100;
    snapBuilder.putAttribute(unscramble("ext0"), String.valueOf(primaryCount));
    snapBuilder.putAttribute(unscramble("ext1"), String.valueOf(secondaryCount));
    Analytics.getIntimacyRelationInfo(snapBuilder.build());
    StringBuilder builder = new StringBuilder();
    Formatter.appendLabeled("rtouuacnoirkluratBtued:C,opoAbdCcSkpte", builder, primaryCount, ",acnootlotult BC:k");
    String logInfo = builder.append(secondaryCount).toString();
    logInfo(getConsumeRankUsers, logInfo);
  }

  @Override
  public final void onReleased() {

  }

  @Override
  public final FrameInfo releaseResources() {
    audioClock.ticker.running = false;
    audioClock.ticker.thread.quit();
    return ResultCode.SUCCESS;
  }

  @Override
  public final GiftResource.Receiver createInputPort() {
    // Input ports are built with 0 buffers and output ports with 1.
    return new AudioInputPort(this, 0);
  }

  @Override
  public final GiftResource.Provider createOutputPort() {
    return new AudioOutputPort(this, 1);
  }
}
