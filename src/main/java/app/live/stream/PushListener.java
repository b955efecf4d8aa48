/*
 * Declares no members of its own and only marks itself as a Tag.
 */
package app.live.stream;

import app.live.control.Tag;

public final class PushListener implements Tag {
}
