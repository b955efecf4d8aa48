/*
 * An unchecked exception with only the default constructor, so it carries no message.
 */
package com.normetra.app.live.lib_commons.glide.ninepatch;

public class ChunkNotSerializedException extends RuntimeException {
}
