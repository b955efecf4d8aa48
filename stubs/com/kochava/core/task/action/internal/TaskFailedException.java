package com.kochava.core.task.action.internal;

/**
 * Stand-in for the Kochava core SDK's exception type, which no registry serves: the checked
 * exception that a task step throws when it fails.
 */
public class TaskFailedException extends Exception {
}
