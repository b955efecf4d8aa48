package callbacks;

import contracts.FrameInfo;

/**
 * The graph a media node belongs to, as the node sees it when it fails while running.
 */
public interface GraphListener {
    void reportError(FrameInfo error);
}
