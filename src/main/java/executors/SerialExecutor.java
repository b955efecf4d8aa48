package executors;

import java.util.concurrent.Executor;

/**
 * The camera controllers' executor type (CameraDeviceTracker, ZoomController, TorchController,
 * CameraSessionState): an Executor that runs its tasks one at a time, in order. The controllers
 * only keep it as their Executor.
 */
public interface SerialExecutor extends Executor {
}
