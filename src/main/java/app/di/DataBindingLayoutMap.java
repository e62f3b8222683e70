/*
 * Fills a static map from one layout key string to the loading_dialog layout resource id when the
 * class first loads.
 */
package app.di;

import com.selderia.techne_summit.R;

import java.util.HashMap;

public abstract class DataBindingLayoutMap {
    public static final HashMap layoutIds = new HashMap<>(1);

    static {
        layoutIds.put("layout/loading_dialog_0", R.layout.loading_dialog);
    }
}
