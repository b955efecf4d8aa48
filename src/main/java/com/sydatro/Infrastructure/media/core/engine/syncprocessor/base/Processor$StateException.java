/*
 * Unchecked exception that adds nothing to RuntimeException, so only its type tells it apart.
 */
package com.sydatro.Infrastructure.media.core.engine.syncprocessor.base;

import app.marker.Marker;

public class Processor$StateException extends RuntimeException implements Marker { }
