package frame;

import buffer.BufferWaiter;

/**
 * What the video encoder's codec queue hands on with an encoded frame; the frame's buffer keeps it
 * (BufferSource.attachOutput) on its way to the muxer.
 */
public final class Attachment implements BufferWaiter {
}
