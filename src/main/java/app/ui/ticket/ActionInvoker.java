package app.ui.ticket;

import Ij.l;

import wj.B_2;

public final class ActionInvoker implements Ij.a_2 {
    public final int classId;
    public final l $action;
    public final String $text;

    /**
     * The two constructors differ only in parameter order. That order alone decides the classId.
     */
    public ActionInvoker(String text, l action) {
        this.classId = 0;
        this.$text = text;
        this.$action = action;
    }

    public ActionInvoker(l action, String text) {
        this.classId = 1;
        this.$action = action;
        this.$text = text;
    }

    @Override
    public final Object invoke() {
        B_2 unit = B_2.a;
        String str = this.$text;
        switch (this.classId) {
            case 0:
                // classId 0 skips a null text, so the action never sees null.
                if (str != null) {
                    this.$action.invoke(str);
                }
                return unit;
            default:
                // classId 1 invokes the action even when text is null.
                this.$action.invoke(str);
                return unit;
        }
    }
}
