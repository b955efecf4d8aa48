package buffer;

/**
 * What a producer attaches to a filled buffer for its consumer (the encoder's frame attachment,
 * BufferSource.attachOutput). The buffer holds it until the buffer goes back to its pool.
 */
public interface BufferWaiter {
}
