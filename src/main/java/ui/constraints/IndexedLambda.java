/*
 * Holds a list and defers rendering it with the Composer given to invoke. Kind 0 passes the list
 * to OnBoardingContent.OnBoardingItems and any other kind passes it to
 * ViewModelHelper.ShowMembersList.
 */
package ui.constraints;

import app.functions.Callback2;
import app.ui.OnBoardingContent;
import app.ui.ViewModelHelper;
import runtime.Composer;
import runtime.ComposerUtils;
import java.util.List;
import common.Unit;

public final class IndexedLambda implements Callback2 {
    public final int kind;

    public final List items;

    public final int arg;
    /**
     * Watch the order: the first int is stored as arg and the second as kind.
     */
    public IndexedLambda(int i, int i2, List list) {
        this.kind = i2;
        this.items = list;
        this.arg = i;
    }

    @Override // app.functions.Callback2
    public Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                OnBoardingContent.OnBoardingItems(this.items, composer, ComposerUtils.updateChangedFlags(this.arg | 1));
                break;
            default:
                ViewModelHelper.ShowMembersList(this.items, composer, ComposerUtils.updateChangedFlags(this.arg | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
