/*
 * Declares an interface with no members, usable only as a type.
 */
package com.normetra.app.live.pusher.cmm_interface;

public interface IConfig {
}
