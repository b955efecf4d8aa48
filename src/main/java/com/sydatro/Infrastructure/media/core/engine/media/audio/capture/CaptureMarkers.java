/*
 * Groups eight empty nested interfaces with no methods, usable only as type tags.
 */
package com.sydatro.Infrastructure.media.core.engine.media.audio.capture;

public interface CaptureMarkers {
    interface CaptureMarkerReader {}
    interface CaptureMarkerCallback {}
    interface CaptureMarkerFormat {}
    interface CaptureMarkerSource {}
    interface CaptureMarkerSession {}
    interface CaptureMarkerEffect {}
    interface CaptureMarkerSink {}
    interface CaptureMarkerBuffer {}
}
