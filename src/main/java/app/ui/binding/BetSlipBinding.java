/*
 * Holds final references to the views of one screen, so callers can reach them without repeated
 * lookups. The views arrive already found through the constructor. This class has no inflate or
 * bind method, so whatever builds it must locate each view first. Three fields are bindings of
 * included layouts rather than views, and the views inside those layouts are reached through them.
 * getRoot hands back the outer LinearLayout, which is what a caller attaches to a window or
 * parent. Every field is final and set once, so each new view tree needs a new instance.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Implements ViewBinding, the library contract whose one method, getRoot, lets generic code treat
 * any binding alike.
 */
public final class BetSlipBinding
        implements ViewBinding {
    /**
     * The outermost view of the tree; getRoot returns this exact object on every call.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final MaterialTextView headerText;

    @NonNull
    public final LinearLayout betLayout;

    @NonNull
    public final MaterialTextView betText;

    @NonNull
    public final LinearLayout payoutLayout;

    @NonNull
    public final MaterialTextView payoutText;

    @NonNull
    public final LinearLayout stakeLayout;

    @NonNull
    public final MaterialTextView stakeText;

    @NonNull
    public final LinearLayout feeLayout;

    @NonNull
    public final LinearLayout totalLayout;

    @NonNull
    public final MaterialTextView totalText;

    @NonNull
    public final LinearLayout noteLayout;

    @NonNull
    public final MaterialTextView noteText;

    @NonNull
    public final MaterialTextView priceText;

    @NonNull
    public final MaterialTextView countText;

    @NonNull
    public final MaterialButton confirmButton;

    @NonNull
    public final MaterialTextView statusText;

    /**
     * Binding for an included layout, not a view; its own fields give the views inside that
     * layout.
     */
    @NonNull
    public final ProfileBinding summaryBinding;

    @NonNull
    public final MaterialTextView amountText;

    @NonNull
    public final LinearLayout extraLayout;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final MaterialCardView infoCard;

    /**
     * divider, separator and spacer are typed as plain View, so only View methods such as
     * setVisibility apply to them without a cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final MaterialTextView infoText;

    @NonNull
    public final MaterialButton cancelButton;

    @NonNull
    public final MaterialCardView detailCard;

    @NonNull
    public final MaterialTextView detailText;

    @NonNull
    public final View separator;

    /**
     * Another included-layout binding, reached the same way as summaryBinding.
     */
    @NonNull
    public final RecyclerTitleBinding providerBinding;

    @NonNull
    public final MaterialCardView listCard;

    @NonNull
    public final LinearLayout listLayout;

    @NonNull
    public final RecyclerView firstList;

    @NonNull
    public final RecyclerView secondList;

    @NonNull
    public final View spacer;

    @NonNull
    public final MaterialCardView resultCard;

    @NonNull
    public final MaterialTextView resultText;

    @NonNull
    public final MaterialTextView resultSubText;

    @NonNull
    public final LinearLayout bottomLayout;

    /**
     * Binding for a third included layout; KeyboardBetBinding and KeyboardProviderBinding hold the
     * same type under the same name.
     */
    @NonNull
    public final IconTextRowBinding2 keyboardBinding;


    /**
     * Stores arguments in the fields of the same name and does no lookup or check. Callers must
     * pass the views in exactly this sequence. Many parameters share a type, for example the many
     * MaterialTextView ones, so two swapped arguments still compile and only show up as the wrong
     * text in the wrong place at run time.
     */
    public BetSlipBinding(
            @NonNull LinearLayout root,
            @NonNull MaterialTextView titleText,
            @NonNull LinearLayout headerLayout,
            @NonNull MaterialTextView headerText,
            @NonNull LinearLayout betLayout,
            @NonNull MaterialTextView betText,
            @NonNull LinearLayout payoutLayout,
            @NonNull MaterialTextView payoutText,
            @NonNull LinearLayout stakeLayout,
            @NonNull MaterialTextView stakeText,
            @NonNull LinearLayout feeLayout,
            @NonNull LinearLayout totalLayout,
            @NonNull MaterialTextView totalText,
            @NonNull LinearLayout noteLayout,
            @NonNull MaterialTextView noteText,
            @NonNull MaterialTextView priceText,
            @NonNull MaterialTextView countText,
            @NonNull MaterialButton confirmButton,
            @NonNull MaterialTextView statusText,
            @NonNull ProfileBinding summaryBinding,
            @NonNull MaterialTextView amountText,
            @NonNull LinearLayout extraLayout,
            @NonNull LinearLayout footerLayout,
            @NonNull MaterialCardView infoCard,
            @NonNull View divider,
            @NonNull MaterialTextView infoText,
            @NonNull MaterialButton cancelButton,
            @NonNull MaterialCardView detailCard,
            @NonNull MaterialTextView detailText,
            @NonNull View separator,
            @NonNull NestedScrollView scrollView,
            @NonNull RecyclerTitleBinding providerBinding,
            @NonNull MaterialCardView listCard,
            @NonNull LinearLayout listLayout,
            @NonNull RecyclerView firstList,
            @NonNull RecyclerView secondList,
            @NonNull RecyclerView thirdList,
            @NonNull View spacer,
            @NonNull MaterialCardView resultCard,
            @NonNull MaterialTextView resultText,
            @NonNull MaterialTextView resultSubText,
            @NonNull LinearLayout bottomLayout,
            @NonNull IconTextRowBinding2 keyboardBinding
    ) {
        this.root = root;
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.headerText = headerText;
        this.betLayout = betLayout;
        this.betText = betText;
        this.payoutLayout = payoutLayout;
        this.payoutText = payoutText;
        this.stakeLayout = stakeLayout;
        this.stakeText = stakeText;
        this.feeLayout = feeLayout;
        this.totalLayout = totalLayout;
        this.totalText = totalText;
        this.noteLayout = noteLayout;
        this.noteText = noteText;
        this.priceText = priceText;
        this.countText = countText;
        this.confirmButton = confirmButton;
        this.statusText = statusText;
        this.summaryBinding = summaryBinding;
        this.amountText = amountText;
        this.extraLayout = extraLayout;
        this.footerLayout = footerLayout;
        this.infoCard = infoCard;
        this.divider = divider;
        this.infoText = infoText;
        this.cancelButton = cancelButton;
        this.detailCard = detailCard;
        this.detailText = detailText;
        this.separator = separator;
        this.providerBinding = providerBinding;
        this.listCard = listCard;
        this.listLayout = listLayout;
        this.firstList = firstList;
        this.secondList = secondList;
        this.spacer = spacer;
        this.resultCard = resultCard;
        this.resultText = resultText;
        this.resultSubText = resultSubText;
        this.bottomLayout = bottomLayout;
        this.keyboardBinding = keyboardBinding;
    }

    /**
     * Returns root, the first constructor argument, unchanged; because the field is final, every
     * call yields the same view.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
