/*
 * Combines StateFlow and ReadonlySharedFlow in one type, adding no members.
 */
package app.flow.core;

public interface StateSharedFlow extends StateFlow, ReadonlySharedFlow {
}
