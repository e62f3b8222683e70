package app.actions2;

import lambdas.ComposableLambda;

public abstract class DefaultChipStyleHolder {
    /**
     * Created once at class load and shared by all users.
     */
    public static final ComposableLambda DEFAULT_STYLE = new ComposableLambda(-1020101160,SpacerItemKt.SpacerItem, false);
}
