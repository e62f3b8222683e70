package app.paging2;

import android.os.Parcelable;

import java.util.List;

/**
 * Page keys and the loaded count are boxed Integers, unlike pageSize and total.
 */
public abstract class PageInfo implements Parcelable {
    public abstract Integer getNextKey();

    public abstract int getPageSize();

    public abstract Integer getPrevKey();

    public abstract List getItems();

    public abstract Integer getLoadedCount();

    public abstract int getTotal();
}
