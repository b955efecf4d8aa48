/*
 * Empty type; SafeBlockRunner hands a new one to each block.
 */
package app.upload2;

public final class ScopeToken {
}
