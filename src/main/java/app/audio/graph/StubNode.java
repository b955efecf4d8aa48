/*
 * A placeholder node that fills the BaseMessage and Scheduler roles without doing any work. The
 * constructor passes a null name and a null direction. process and open end with throw null, which
 * raises a NullPointerException. close does nothing, and both ports are made with zero buffers.
 */
package app.audio.graph;

import app.audio2.Timestamp;
import contracts.BufferSource;
import contracts.FrameInfo;
import contracts.Scheduler;
import tasks2.TaskGroup;

/**
 * 占位节点类
 *
 * 功能说明：
 * - 继承自 BaseMessage 基类
 * - process 与 open 没有实现，调用时抛出异常
 */
public final class StubNode extends BaseMessage implements Scheduler {

  protected StubNode() {
    super(null, null);
  }

  @Override
  public final FrameInfo process(BufferSource dataIn) {
    dataIn.position().getFollowRoomStatus(null);
    throw null;
  }

  @Override
  public final TaskGroup.LatchedTask open(Timestamp target) {
    throw null;
  }

  @Override
  public final void close() {
  }

  @Override
  public final GiftResource.Receiver createInputPort() {
    return new StubInputPort(this, 0);
  }

  @Override
  public final GiftResource.Provider createOutputPort() {
    return new StubOutputPort(this, 0);
  }

  public static final class StubInputPort extends BaseReceiver {

    public StubInputPort(GiftResource owner, int buffers) {
      super(owner, buffers);
    }
  }

  public static final class StubOutputPort extends BaseProvider {

    public StubOutputPort(GiftResource owner, int buffers) {
      super(owner, buffers);
    }
  }

}
