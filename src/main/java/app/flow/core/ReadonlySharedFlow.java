/*
 * Marker interface combining SharedFlowBase with FlowCollector, with no members of its own.
 */
package app.flow.core;

public interface ReadonlySharedFlow extends SharedFlowBase, FlowCollector {
}
