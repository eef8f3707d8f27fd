/*
 * Holds the views of one bet slip row: a LinearLayout root, a swipe layout, the edit and remove
 * layouts, a background layout and the text views. The class has the same simple name as the
 * androidx interface it implements, so the implements clause spells that interface out in full.
 * There is no inflate or bind here; the public constructor takes views the caller has already
 * found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of a Bet One slip row (layout item_bet_round): number, type and stakes over the swipe-out
 * edit and remove buttons. RoundListAdapter builds it from the row it inflates.
 */
public final class ViewBinding implements androidx.viewbinding.ViewBinding {
    /**
     * getRoot returns this field; bg is a separate LinearLayout and is not the root.
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final MaterialTextView aTotalAmountTotalTextView;
    @NonNull
    public final MaterialTextView bigTextView;
    @NonNull
    public final RelativeLayout editLayout;
    @NonNull
    public final MaterialTextView sNBTextView;
    @NonNull
    public final RelativeLayout removeLayout;
    @NonNull
    public final LinearLayout bg;
    @NonNull
    public final MaterialTextView smallTextView;
    @NonNull
    public final SwipeRevealLayout swipeRevealLayout;
    @NonNull
    public final MaterialTextView typeTextView;

    /**
     * Stores the views as given with no lookup or null check, so the caller must find all ten
     * views in the row before calling.
     */
    public ViewBinding(@NonNull LinearLayout root, @NonNull MaterialTextView aTotalAmountTotalTextView,
            @NonNull MaterialTextView bigTextView, @NonNull RelativeLayout editLayout,
            @NonNull MaterialTextView sNBTextView, @NonNull RelativeLayout removeLayout, @NonNull LinearLayout bg,
            @NonNull MaterialTextView smallTextView, @NonNull SwipeRevealLayout swipeRevealLayout,
            @NonNull MaterialTextView typeTextView) {
        this.root = root;
        this.aTotalAmountTotalTextView = aTotalAmountTotalTextView;
        this.bigTextView = bigTextView;
        this.editLayout = editLayout;
        this.sNBTextView = sNBTextView;
        this.removeLayout = removeLayout;
        this.bg = bg;
        this.smallTextView = smallTextView;
        this.swipeRevealLayout = swipeRevealLayout;
        this.typeTextView = typeTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
