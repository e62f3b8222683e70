package app.lambdas;

import Aa.MultiEntityInsertionAdapter;
import u3.w_2;

public final class SlotTypeHolder {
    public final w_2 runQuery;

    public final MultiEntityInsertionAdapter slotType;

    /**
     * Keeps the database handle as given; the adapter is built with 12.
     */
    public SlotTypeHolder(w_2 __db) {
        runQuery = __db;
        this.slotType = new MultiEntityInsertionAdapter(12);
    }
}
