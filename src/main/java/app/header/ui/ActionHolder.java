package app.header.ui;

import R0.c_2;

public abstract class ActionHolder {
    /**
     * Built once in the static initializer and shared by every user.
     */
    public static final c_2 DEFAULT_ACTION;

    static {
        c_2 composableLambda = new c_2(-557671630, HeaderTextContent.INSTANCE, false);
        DEFAULT_ACTION = composableLambda;
    }
}
