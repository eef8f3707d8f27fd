/*
 * Gives typed access to the forty-one views of the Bet One layout, whose root is a LinearLayout.
 * Both inflate overloads build the layout without attaching it during inflation and pass the new
 * root to bind. bind looks up each id in one fixed order and throws at the first missing one,
 * naming its resource. It then casts the results by index into the constructor. The id array, the
 * casts and the constructor parameters must stay in the same order, because nothing else ties an
 * id to its field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evneren.amg4d.R;
import com.google.android.material.button.MaterialButton;

/**
 * The Bet One screen (activity_bet_one): balance, draw date and pools; the bet mode, number and
 * options; the nine stakes (Big, Small, A1-A6, ABC); the keypad; the slip rows and total.
 */
public final class ActivityBetOneBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * Filled from views[0]; countDownText comes from views[1].
     */
    @NonNull
    public final TextView balanceText;

    @NonNull
    public final TextView countDownText;

    /**
     * dateButton and providerButton are filled from views[2] and views[3].
     */
    @NonNull
    public final MaterialButton dateButton;

    @NonNull
    public final MaterialButton providerButton;

    /**
     * Filled from views[4], the first of the three RecyclerViews; the others are digitList at
     * views[9] and roundList at views[40].
     */
    @NonNull
    public final RecyclerView poolList;

    /**
     * The four mode buttons are filled from views[5] to views[8], in the order fourD, small, A3,
     * set.
     */
    @NonNull
    public final MaterialButton modeFourD;

    @NonNull
    public final MaterialButton modeSmall;

    @NonNull
    public final MaterialButton modeA3;

    @NonNull
    public final MaterialButton modeSet;

    @NonNull
    public final RecyclerView digitList;

    /**
     * randomButton is views[10], and numberText is views[11], the only TextView between views[9]
     * and views[15].
     */
    @NonNull
    public final MaterialButton randomButton;

    @NonNull
    public final TextView numberText;

    /**
     * The box, ibox and rv buttons are filled from views[12] to views[14].
     */
    @NonNull
    public final MaterialButton boxButton;

    @NonNull
    public final MaterialButton iboxButton;

    @NonNull
    public final MaterialButton rvButton;

    /**
     * Filled from views[15]; stake2 to stake9 follow in order at views[16] to views[23].
     */
    @NonNull
    public final TextView stake1;

    @NonNull
    public final TextView stake2;

    @NonNull
    public final TextView stake3;

    @NonNull
    public final TextView stake4;

    @NonNull
    public final TextView stake5;

    @NonNull
    public final TextView stake6;

    @NonNull
    public final TextView stake7;

    @NonNull
    public final TextView stake8;

    @NonNull
    public final TextView stake9;

    /**
     * Filled from views[24]; each digit key keyN is at views[24 + N], so key9 is at views[33].
     */
    @NonNull
    public final TextView key0;

    @NonNull
    public final TextView key1;

    @NonNull
    public final TextView key2;

    @NonNull
    public final TextView key3;

    @NonNull
    public final TextView key4;

    @NonNull
    public final TextView key5;

    @NonNull
    public final TextView key6;

    @NonNull
    public final TextView key7;

    @NonNull
    public final TextView key8;

    @NonNull
    public final TextView key9;

    /**
     * keyDot, keyBackspace and keyClear are filled from views[34], views[35] and views[36].
     */
    @NonNull
    public final TextView keyDot;

    @NonNull
    public final TextView keyBackspace;

    @NonNull
    public final TextView keyClear;

    /**
     * addButton and confirmButton are filled from views[37] and views[38], and totalText from
     * views[39].
     */
    @NonNull
    public final MaterialButton addButton;

    @NonNull
    public final MaterialButton confirmButton;

    @NonNull
    public final TextView totalText;

    @NonNull
    public final RecyclerView roundList;

    public ActivityBetOneBinding(@NonNull LinearLayout root, @NonNull TextView balanceText, @NonNull TextView countDownText, @NonNull MaterialButton dateButton, @NonNull MaterialButton providerButton, @NonNull RecyclerView poolList, @NonNull MaterialButton modeFourD, @NonNull MaterialButton modeSmall, @NonNull MaterialButton modeA3, @NonNull MaterialButton modeSet, @NonNull RecyclerView digitList, @NonNull MaterialButton randomButton, @NonNull TextView numberText, @NonNull MaterialButton boxButton, @NonNull MaterialButton iboxButton, @NonNull MaterialButton rvButton, @NonNull TextView stake1, @NonNull TextView stake2, @NonNull TextView stake3, @NonNull TextView stake4, @NonNull TextView stake5, @NonNull TextView stake6, @NonNull TextView stake7, @NonNull TextView stake8, @NonNull TextView stake9, @NonNull TextView key0, @NonNull TextView key1, @NonNull TextView key2, @NonNull TextView key3, @NonNull TextView key4, @NonNull TextView key5, @NonNull TextView key6, @NonNull TextView key7, @NonNull TextView key8, @NonNull TextView key9, @NonNull TextView keyDot, @NonNull TextView keyBackspace, @NonNull TextView keyClear, @NonNull MaterialButton addButton, @NonNull MaterialButton confirmButton, @NonNull TextView totalText, @NonNull RecyclerView roundList) {
        this.root = root;
        this.balanceText = balanceText;
        this.countDownText = countDownText;
        this.dateButton = dateButton;
        this.providerButton = providerButton;
        this.poolList = poolList;
        this.modeFourD = modeFourD;
        this.modeSmall = modeSmall;
        this.modeA3 = modeA3;
        this.modeSet = modeSet;
        this.digitList = digitList;
        this.randomButton = randomButton;
        this.numberText = numberText;
        this.boxButton = boxButton;
        this.iboxButton = iboxButton;
        this.rvButton = rvButton;
        this.stake1 = stake1;
        this.stake2 = stake2;
        this.stake3 = stake3;
        this.stake4 = stake4;
        this.stake5 = stake5;
        this.stake6 = stake6;
        this.stake7 = stake7;
        this.stake8 = stake8;
        this.stake9 = stake9;
        this.key0 = key0;
        this.key1 = key1;
        this.key2 = key2;
        this.key3 = key3;
        this.key4 = key4;
        this.key5 = key5;
        this.key6 = key6;
        this.key7 = key7;
        this.key8 = key8;
        this.key9 = key9;
        this.keyDot = keyDot;
        this.keyBackspace = keyBackspace;
        this.keyClear = keyClear;
        this.addButton = addButton;
        this.confirmButton = confirmButton;
        this.totalText = totalText;
        this.roundList = roundList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ActivityBetOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBetOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach set to false even when a parent is given. With the
        // parent, it still gets layout parameters suited to that parent. With attach true, inflate
        // would return the parent instead of the layout's root, and bind would then cast the
        // parent to LinearLayout.
        View root = inflater.inflate(R.layout.activity_bet_one, parent, false);
        if (attachToParent) {
            // Adding the view here attaches it just as inflating with attach true would, while
            // root still refers to the layout's own top view.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBetOneBinding bind(@NonNull View rootView) {
        // The order of these ids is the index order the casts below rely on. Inserting an id
        // shifts every later index, so its cast and constructor parameter have to go in at the
        // same place.
        int[] ids = {R.id.betOneBalanceText, R.id.betOneCountDownText, R.id.betOneDateButton, R.id.betOneProviderButton, R.id.betOnePoolList, R.id.betOneModeFourD, R.id.betOneModeSmall, R.id.betOneModeA3, R.id.betOneModeSet, R.id.betOneDigitList, R.id.betOneRandomButton, R.id.betOneNumberText, R.id.betOneBoxButton, R.id.betOneIboxButton, R.id.betOneRvButton, R.id.betOneStake1, R.id.betOneStake2, R.id.betOneStake3, R.id.betOneStake4, R.id.betOneStake5, R.id.betOneStake6, R.id.betOneStake7, R.id.betOneStake8, R.id.betOneStake9, R.id.betOneKey0, R.id.betOneKey1, R.id.betOneKey2, R.id.betOneKey3, R.id.betOneKey4, R.id.betOneKey5, R.id.betOneKey6, R.id.betOneKey7, R.id.betOneKey8, R.id.betOneKey9, R.id.betOneKeyDot, R.id.betOneKeyBackspace, R.id.betOneKeyClear, R.id.betOneAddButton, R.id.betOneConfirmButton, R.id.betOneTotalText, R.id.betOneRoundList};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // getResourceName gives the name in the form package:id/entry, so the message
                // names the view that is missing.
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // A view found under the right id but of another type, for example a TextView at
        // betOneAddButton, fails here with ClassCastException.
        return new ActivityBetOneBinding((LinearLayout) rootView, (TextView) views[0], (TextView) views[1], (MaterialButton) views[2], (MaterialButton) views[3], (RecyclerView) views[4], (MaterialButton) views[5], (MaterialButton) views[6], (MaterialButton) views[7], (MaterialButton) views[8], (RecyclerView) views[9], (MaterialButton) views[10], (TextView) views[11], (MaterialButton) views[12], (MaterialButton) views[13], (MaterialButton) views[14], (TextView) views[15], (TextView) views[16], (TextView) views[17], (TextView) views[18], (TextView) views[19], (TextView) views[20], (TextView) views[21], (TextView) views[22], (TextView) views[23], (TextView) views[24], (TextView) views[25], (TextView) views[26], (TextView) views[27], (TextView) views[28], (TextView) views[29], (TextView) views[30], (TextView) views[31], (TextView) views[32], (TextView) views[33], (TextView) views[34], (TextView) views[35], (TextView) views[36], (MaterialButton) views[37], (MaterialButton) views[38], (TextView) views[39], (RecyclerView) views[40]);
    }
}
