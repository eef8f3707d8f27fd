/*
 * Holds one history row: seventeen child views, fourteen texts and three icons, under a
 * LinearLayout root. inflate builds item_history and passes it to bind, which looks the children
 * up by R.id in constructor order and throws a NullPointerException naming the first absent view.
 * The constructor only stores references.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.evneren.amg4d.R;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class HistoryBinding implements ViewBinding {
   @NonNull
   public final LinearLayout root;

   /**
    * dateText through currencyText are eleven consecutive texts, matched to historyDateText
    * through historyCurrencyText in bind.
    */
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

   @Override
   public @NonNull View getRoot() {
      return root;
   }

   /** Inflates item_history. */
   @NonNull
   public static HistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
           boolean attachToParent) {
      // Passing false keeps inflate returning the item's own root. When attachToParent is true,
      // that root is then added to parent, and bind runs either way.
      View root = inflater.inflate(R.layout.item_history, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static HistoryBinding bind(@NonNull View rootView) {
      // id is assigned before each lookup so that, after a break, it names the view that was not
      // found.
      int id;
      // Each failed lookup breaks out of this block, skipping the constructor call and landing on
      // the error path below.
      missingId: {
         id = R.id.historyDateText;
         // findChildViewById returns null when no child has the ID. Its generic result is cast to
         // MaterialTextView on assignment, so a child of another type throws ClassCastException
         // here.
         MaterialTextView dateText = ViewBindings.findChildViewById(rootView, id);
         if (dateText == null) break missingId;
         id = R.id.historyTimeText;
         MaterialTextView timeText = ViewBindings.findChildViewById(rootView, id);
         if (timeText == null) break missingId;
         id = R.id.historyAmountText;
         MaterialTextView amountText = ViewBindings.findChildViewById(rootView, id);
         if (amountText == null) break missingId;
         id = R.id.historyBalanceText;
         MaterialTextView balanceText = ViewBindings.findChildViewById(rootView, id);
         if (balanceText == null) break missingId;
         id = R.id.historyTypeText;
         MaterialTextView typeText = ViewBindings.findChildViewById(rootView, id);
         if (typeText == null) break missingId;
         id = R.id.historyStatusText;
         MaterialTextView statusText = ViewBindings.findChildViewById(rootView, id);
         if (statusText == null) break missingId;
         id = R.id.historyReferenceText;
         MaterialTextView referenceText = ViewBindings.findChildViewById(rootView, id);
         if (referenceText == null) break missingId;
         id = R.id.historyRemarkText;
         MaterialTextView remarkText = ViewBindings.findChildViewById(rootView, id);
         if (remarkText == null) break missingId;
         // If, for example, the layout lacks historyFeeText, the eight lookups before it succeed,
         // id is left at R.id.historyFeeText, and the exception message ends with that view's full
         // resource name.
         id = R.id.historyFeeText;
         MaterialTextView feeText = ViewBindings.findChildViewById(rootView, id);
         if (feeText == null) break missingId;
         id = R.id.historyTotalText;
         MaterialTextView totalText = ViewBindings.findChildViewById(rootView, id);
         if (totalText == null) break missingId;
         id = R.id.historyCurrencyText;
         MaterialTextView currencyText = ViewBindings.findChildViewById(rootView, id);
         if (currencyText == null) break missingId;
         // ImageView lookups follow the same pattern; a text view under this ID would fail the
         // cast rather than return null.
         id = R.id.historyCurrencyIcon;
         ImageView currencyIcon = ViewBindings.findChildViewById(rootView, id);
         if (currencyIcon == null) break missingId;
         id = R.id.historyDateLabelText;
         MaterialTextView dateLabelText = ViewBindings.findChildViewById(rootView, id);
         if (dateLabelText == null) break missingId;
         id = R.id.historyExpandIcon;
         ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
         if (expandIcon == null) break missingId;
         id = R.id.historyRowOneText;
         MaterialTextView rowOneText = ViewBindings.findChildViewById(rootView, id);
         if (rowOneText == null) break missingId;
         id = R.id.historyRowTwoText;
         MaterialTextView rowTwoText = ViewBindings.findChildViewById(rootView, id);
         if (rowTwoText == null) break missingId;
         id = R.id.historyStatusIcon;
         ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
         if (statusIcon == null) break missingId;
         // Argument order must match the constructor's. Fourteen of the seventeen children are
         // MaterialTextView, so a swap among them compiles and wires the wrong text.
         return new HistoryBinding((LinearLayout) rootView, dateText, timeText, amountText, balanceText, typeText, statusText, referenceText, remarkText, feeText, totalText, currencyText, currencyIcon, dateLabelText, expandIcon, rowOneText, rowTwoText, statusIcon);
      }
      // getResourceName maps the integer ID back to its package:id/entry name, giving a readable
      // message.
      String missingName = rootView.getResources().getResourceName(id);
      // The exception goes to the caller of bind or inflate; no partly built binding is ever
      // returned.
      throw new NullPointerException("Missing required view with ID: ".concat(missingName));
   }
}
