/*
 * Gives typed access to the main screen, whose root is a DrawerLayout. The content area, the tab
 * bar with its four tabs, and the drawer's texts are all looked up by id below that root. inflate
 * builds the layout without attaching it during inflation and hands the root to bind. bind checks
 * fourteen ids in a fixed order, throws at the first missing one, and casts the results by index
 * into the constructor. The id array and the casts must therefore keep the same order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evneren.amg4d.R;

/**
 * The main screen (activity_main): the tab content over the tab bar, and the drawer with the
 * user, the balance and the game shortcuts.
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * The only field not looked up by id: it is rootView itself, cast to DrawerLayout, so the
     * layout's top element must be a DrawerLayout.
     */
    @NonNull
    public final DrawerLayout root;

    /**
     * Filled from views[0], the FrameLayout that holds the tab content.
     */
    @NonNull
    public final FrameLayout mainContainer;

    /**
     * Filled from views[1]. It is a LinearLayout that holds the tabs, and the four tab texts below
     * are still looked up on their own.
     */
    @NonNull
    public final LinearLayout tabBar;

    /**
     * The four tabs are filled from views[2] to views[5], in the order home, wallet, affiliate,
     * settings.
     */
    @NonNull
    public final TextView tabHome;

    @NonNull
    public final TextView tabWallet;

    @NonNull
    public final TextView tabAffiliate;

    @NonNull
    public final TextView tabSettings;

    /**
     * drawerUserText and drawerBalanceText are filled from views[6] and views[7].
     */
    @NonNull
    public final TextView drawerUserText;

    @NonNull
    public final TextView drawerBalanceText;

    /**
     * The six drawer entries are filled from views[8] to views[13], in the order bet one, bet two,
     * bet three, orders, partners, login.
     */
    @NonNull
    public final TextView drawerBetOne;

    @NonNull
    public final TextView drawerBetTwo;

    @NonNull
    public final TextView drawerBetThree;

    @NonNull
    public final TextView drawerOrders;

    @NonNull
    public final TextView drawerPartners;

    @NonNull
    public final TextView drawerLogin;

    public ActivityMainBinding(@NonNull DrawerLayout root, @NonNull FrameLayout mainContainer, @NonNull LinearLayout tabBar, @NonNull TextView tabHome, @NonNull TextView tabWallet, @NonNull TextView tabAffiliate, @NonNull TextView tabSettings, @NonNull TextView drawerUserText, @NonNull TextView drawerBalanceText, @NonNull TextView drawerBetOne, @NonNull TextView drawerBetTwo, @NonNull TextView drawerBetThree, @NonNull TextView drawerOrders, @NonNull TextView drawerPartners, @NonNull TextView drawerLogin) {
        this.root = root;
        this.mainContainer = mainContainer;
        this.tabBar = tabBar;
        this.tabHome = tabHome;
        this.tabWallet = tabWallet;
        this.tabAffiliate = tabAffiliate;
        this.tabSettings = tabSettings;
        this.drawerUserText = drawerUserText;
        this.drawerBalanceText = drawerBalanceText;
        this.drawerBetOne = drawerBetOne;
        this.drawerBetTwo = drawerBetTwo;
        this.drawerBetThree = drawerBetThree;
        this.drawerOrders = drawerOrders;
        this.drawerPartners = drawerPartners;
        this.drawerLogin = drawerLogin;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps root as the layout's DrawerLayout; with attach true,
        // inflate would return the parent, and the cast in bind would fail.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // This order is the index order of the casts below; inserting an id here without moving
        // its cast would hand each later field the wrong view.
        int[] ids = {R.id.mainContainer, R.id.tabBar, R.id.tabHome, R.id.tabWallet, R.id.tabAffiliate, R.id.tabSettings, R.id.drawerUserText, R.id.drawerBalanceText, R.id.drawerBetOne, R.id.drawerBetTwo, R.id.drawerBetThree, R.id.drawerOrders, R.id.drawerPartners, R.id.drawerLogin};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // The message gives the full resource name of the first id that was not found.
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // A view of the wrong type under a listed id fails here with ClassCastException, for
        // example a tab declared as something other than a TextView.
        return new ActivityMainBinding((DrawerLayout) rootView, (FrameLayout) views[0], (LinearLayout) views[1], (TextView) views[2], (TextView) views[3], (TextView) views[4], (TextView) views[5], (TextView) views[6], (TextView) views[7], (TextView) views[8], (TextView) views[9], (TextView) views[10], (TextView) views[11], (TextView) views[12], (TextView) views[13]);
    }
}
