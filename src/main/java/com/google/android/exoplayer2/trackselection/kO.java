/*
 * An empty final class with no fields or methods declared.
 */
package com.google.android.exoplayer2.trackselection;

public final class kO {
}
