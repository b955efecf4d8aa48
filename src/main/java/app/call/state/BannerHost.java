/*
 * BaseEvent subclass that declares no fields, constructors or methods of its own.
 */
package app.call.state;

import app.event.BaseEvent;

public final class BannerHost extends BaseEvent {
}
