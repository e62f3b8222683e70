/*
 * Marker interface extending Flow, with no added members.
 */
package app.flow.core;

public interface SharedFlowBase extends Flow {
}
