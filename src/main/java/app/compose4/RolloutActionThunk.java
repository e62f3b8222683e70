/*
 * Turns an agenda item model into a no-argument action whose behavior depends on kind.
 */
package app.compose4;

import app.agenda2.AgendaItemUiModel;

import app.functions.NoArgAction;

import app.core.Unit;

public final class RolloutActionThunk implements NoArgAction {
    public final AgendaItemUiModel holder;
    public final int kind;

    public RolloutActionThunk(AgendaItemUiModel holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            // Kind 0 opens details only when the item has an id, passing the id together with
            // true; a null itemId makes the action do nothing.
            case 0:
                AgendaItemUiModel holder = this.holder;
                Integer num = holder.itemId;
                if (num != null) {
                    holder.onViewDetailsClicked.invoke(num, Boolean.TRUE);
                }
                return unit;
            // Any other kind passes the whole model to its edit-meeting callback.
            default:
                AgendaItemUiModel holder2 = this.holder;
                holder2.onEditMeetingClicked.invoke(holder2);
                return unit;
        }
    }
}
