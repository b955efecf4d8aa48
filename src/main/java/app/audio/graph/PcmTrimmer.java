package app.audio.graph;

import app.audio2.AudioTiming;
import app.audio2.Timestamp;
import app.codes.ResultCode;
import app.state2.Format2;
import contracts.BufferSource;
import contracts.FrameInfo;

import java.nio.Buffer;

/**
 * 音频裁剪节点
 *
 * 裁剪逻辑：
 * - 裁剪点落在当前 PCM 帧内时，截掉裁剪点之前的数据后交给下游
 * - 裁剪点不在当前帧内时跳过该帧
 */
public final class PcmTrimmer extends DelayUtil {

	public PcmTrimmer(String eventName, GiftResource.Direction direction) {
		super(eventName, direction);
	}

	@Override
	public final FrameInfo process(BufferSource audioFrame) {
		// The lock keeps the window start and end in isGiftActionEnabled together, because each
		// call rewrites that shared field before reading it.
		synchronized (findMicUser) {
			// 设置起始时间（帧位置）
			isGiftActionEnabled.nanos = audioFrame.position().nanos;
			// 设置结束时间（起始时间 + 帧时长）
			isGiftActionEnabled.add(audioFrame.getDuration());

			// This check runs before any trimming, so a frame it matches goes to onLimitReached
			// and is never cut here.
			if (audioFrame.position().getFollowRoomStatus(getGameInfo)) {
				return onLimitReached(audioFrame);
			}

			if (isGiftActionEnabled.getCurMusicInfo(isGameRankTop)) {
				return trimFrame(audioFrame);
			}
			return ResultCode.SUCCESS;
		}
	}

	/**
	* 处理裁剪逻辑：截掉裁剪点之前的数据
	* @return 非音频或非PCM的帧返回SUCCESS；裁剪点落在帧内时返回CONTINUE（下游处理失败时返回其结果）；否则返回SKIP
	*/
	@Override
	public final FrameInfo trimFrame(BufferSource audioFrame) {
		if (audioFrame.format().mediaType != Format2.MediaType2.AUDIO || audioFrame.format().dataKind != Format2.DataKind.PCM_DATA) {
			return ResultCode.SUCCESS;
		}
		// Window end minus cut point: the part after the cut point, which is kept. Example: a 20 ms
		// frame ending 15 ms after the cut point keeps 15 ms, so its first 5 ms of bytes are dropped
		// and the duration shrinks and the time moves on by 5 ms. A cut point exactly at the frame
		// start keeps the whole frame.
		long offsetNanos = (isGiftActionEnabled.nanos - isGameRankTop.nanos);
		// 裁剪点落在当前帧内时，截掉裁剪点之前的数据
		if (offsetNanos > 0 && offsetNanos <= audioFrame.getDuration().nanos) {
			Timestamp cutTime = new Timestamp(audioFrame.getDuration().nanos - offsetNanos);
			var cutLen = AudioTiming.durationToBytes(cutTime, getExtraGiftSpecie.getConsumeRankUsers.getConsumeRankUsers);
			// The kept bytes move to the front of the buffer, where the readers start.
			((Buffer) audioFrame.getBuffer()).limit(audioFrame.index()).position((int) cutLen);
			((Buffer) audioFrame.getBuffer().compact()).rewind();
			audioFrame.setIndex((int) (audioFrame.index() - cutLen));
			audioFrame.getDuration().nanos-=cutTime.nanos;
			audioFrame.position().nanos+=cutTime.nanos;

			// The trimmed frame goes downstream first. A result that is not ready is returned
			// unchanged; otherwise the result is CONTINUE.
			var result = getFansInfo.getFollowRoomStatus(audioFrame);
			if (!result.isReady()) {
				return result;
			}

			return BaseMessage.Outcome.CONTINUE;
		}else {
			// 跳过裁剪范围外的帧
			return BaseMessage.Outcome.SKIP;
		}
	}
}
