package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Binds one history entry. Apart from root, the only non-text views are three ImageViews.
 */
public final class HistoryBinding implements ViewBinding {
   @NonNull
   public final LinearLayout root;

   @NonNull
   public final MaterialTextView dateText;

   @NonNull
   public final MaterialTextView timeText;

   @NonNull
   public final MaterialTextView amountText;

   @NonNull
   public final MaterialTextView balanceText;

   @NonNull
   public final MaterialTextView typeText;

   @NonNull
   public final MaterialTextView statusText;

   @NonNull
   public final MaterialTextView referenceText;

   @NonNull
   public final MaterialTextView remarkText;

   @NonNull
   public final MaterialTextView feeText;

   @NonNull
   public final MaterialTextView totalText;

   @NonNull
   public final MaterialTextView currencyText;

   /**
    * currencyIcon, expandIcon and statusIcon are the ImageViews. Every other field except root is
    * a MaterialTextView.
    */
   @NonNull
   public final ImageView currencyIcon;

   @NonNull
   public final MaterialTextView dateLabelText;

   @NonNull
   public final ImageView expandIcon;

   @NonNull
   public final MaterialTextView rowOneText;

   @NonNull
   public final MaterialTextView rowTwoText;

   @NonNull
   public final ImageView statusIcon;

   /**
    * Fourteen arguments share the MaterialTextView type. Same-type arguments can be swapped
    * without a compile error, and the wrong value would then show in the wrong place. Keep the
    * order in step with the fields.
    */
   public HistoryBinding(@NonNull LinearLayout root, @NonNull MaterialTextView dateText,
         @NonNull MaterialTextView timeText, @NonNull MaterialTextView amountText,
         @NonNull MaterialTextView balanceText, @NonNull MaterialTextView typeText,
         @NonNull MaterialTextView statusText, @NonNull MaterialTextView referenceText,
         @NonNull MaterialTextView remarkText, @NonNull MaterialTextView feeText,
         @NonNull MaterialTextView totalText, @NonNull MaterialTextView currencyText,
         @NonNull ImageView currencyIcon, @NonNull MaterialTextView dateLabelText,
         @NonNull ImageView expandIcon, @NonNull MaterialTextView rowOneText,
         @NonNull MaterialTextView rowTwoText, @NonNull ImageView statusIcon) {
      this.root = root;
      this.dateText = dateText;
      this.timeText = timeText;
      this.amountText = amountText;
      this.balanceText = balanceText;
      this.typeText = typeText;
      this.statusText = statusText;
      this.referenceText = referenceText;
      this.remarkText = remarkText;
      this.feeText = feeText;
      this.totalText = totalText;
      this.currencyText = currencyText;
      this.currencyIcon = currencyIcon;
      this.dateLabelText = dateLabelText;
      this.expandIcon = expandIcon;
      this.rowOneText = rowOneText;
      this.rowTwoText = rowTwoText;
      this.statusIcon = statusIcon;
   }

   /**
    * Returns root, the outer LinearLayout holding the whole entry.
    */
   @Override
   public @NonNull View getRoot() {
      return root;
   }
}
