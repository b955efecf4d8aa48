package com.kwai.koom.base;

/**
 * Stand-in for the KOOM memory monitor's base of the monitors' settings, which no registry serves.
 */
public abstract class MonitorConfig {
}
