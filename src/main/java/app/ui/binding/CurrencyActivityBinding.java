/*
 * Holds the currency screen's root LinearLayout and its RecyclerView of items, so code can reach
 * them without ID lookups. There is no inflate or bind here, so a caller builds it with the
 * constructor from views it already found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Binding of the currency screen (layout activity_currency): the list of currencies. */
public final class CurrencyActivityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView itemList;

    public CurrencyActivityBinding(@NonNull LinearLayout rootLayout, @NonNull RecyclerView itemList) {
        this.rootLayout = rootLayout;
        this.itemList = itemList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
