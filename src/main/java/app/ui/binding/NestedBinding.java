/*
 * Holds a LinearLayout root and two already-built inner bindings, and derives a DateFilterBinding
 * from the first through DateFilterBinding.of. The derived binding is made once in the constructor
 * and shared by three fields, and the second inner binding is shared by two.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/** Layout that includes two nested bindings. */
@SuppressWarnings("unused")
public final class NestedBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final CardButtonsBinding includeInnerlayout;

    @NonNull
    public final RefreshListBinding includeInnercontent;

    /**
     * The names the bonus commission list and its dispatchers use: the date filter laid out in
     * includeInnerlayout, and the list.
     */
    @NonNull
    public final DateFilterBinding innerBinding;

    @NonNull
    public final DateFilterBinding dateFilterLayout;

    @NonNull
    public final DateFilterBinding inputLayout;

    @NonNull
    public final RefreshListBinding contentBinding;

    public NestedBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull CardButtonsBinding includeInnerlayout,
            @NonNull RefreshListBinding includeInnercontent
    ) {
        this.rootLayout = rootLayout;
        this.includeInnerlayout = includeInnerlayout;
        this.includeInnercontent = includeInnercontent;
        // DateFilterBinding.of is called once; dateFilterLayout and inputLayout reuse its result,
        // so all three fields hold one object.
        this.innerBinding = DateFilterBinding.of(includeInnerlayout);
        this.dateFilterLayout = this.innerBinding;
        this.inputLayout = this.innerBinding;
        // contentBinding is the same RefreshListBinding as includeInnercontent.
        this.contentBinding = includeInnercontent;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
