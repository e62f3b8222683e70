/*
 * State type without members, with two shared instances that differ only by identity.
 */
package app.state;

public final class DefaultState extends BaseState {
    public static final DefaultState DEFAULT = new DefaultState();
    public static final DefaultState ALTERNATE = new DefaultState();
}
