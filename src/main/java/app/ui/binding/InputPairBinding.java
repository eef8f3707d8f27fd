/*
 * Binds a form with a LinearLayout root, two CustomSpinnerEditText inputs and a MaterialButton.
 * bind finds the amount input, the channel input and the submit button by R.id and throws a
 * NullPointerException naming the first one absent. The constructor exposes both inputs under a
 * second name as well.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evneren.amg4d.R;

import com.evneren.amg4d.common.view.CustomSpinnerEditText;
import com.google.android.material.button.MaterialButton;

public final class InputPairBinding implements ViewBinding {
   @NonNull
   public final LinearLayout root;

   @NonNull
   public final CustomSpinnerEditText firstInput;

   @NonNull
   public final CustomSpinnerEditText secondInput;

   @NonNull
   public final MaterialButton submitButton;

   /**
    * The names the deposit dispatchers give the inputs of the gateway deposit form
    * (fragment_deposit): the amount (firstInput, with the amount dropdown and the min/max hint)
    * and the channel line (secondInput, showing the gateway).
    */
   @NonNull
   public final CustomSpinnerEditText amountEditText;

   @NonNull
   public final CustomSpinnerEditText spinnerEditText;

   /**
    * The two inputs share one type, so swapping firstInput and secondInput compiles but also swaps
    * what amountEditText and spinnerEditText point at.
    */
   public InputPairBinding(@NonNull LinearLayout root, @NonNull CustomSpinnerEditText firstInput,
         @NonNull CustomSpinnerEditText secondInput, @NonNull MaterialButton submitButton) {
      this.root = root;
      this.firstInput = firstInput;
      this.secondInput = secondInput;
      this.submitButton = submitButton;
      this.amountEditText = firstInput;
      this.spinnerEditText = secondInput;
   }

   @Override
   public @NonNull View getRoot() {
      return root;
   }

   /** Inflates the gateway deposit form (fragment_deposit). */
   @NonNull
   public static InputPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
         boolean attachToParent) {
      // inflate is called with attachToRoot false so it returns this form's root. The root is
      // added to parent only when attachToParent is true, and bind sees the same view either way.
      View root = inflater.inflate(R.layout.fragment_deposit, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static InputPairBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
         // Lookup order decides which ID the error names: with both inputs present but no
         // submitButton, id holds R.id.submitButton when the block is left.
         id = R.id.depositAmountInput;
         CustomSpinnerEditText firstInput = ViewBindings.findChildViewById(rootView, id);
         if (firstInput == null) {
            break missingId;
         }
         id = R.id.depositChannelInput;
         CustomSpinnerEditText secondInput = ViewBindings.findChildViewById(rootView, id);
         if (secondInput == null) {
            break missingId;
         }
         id = R.id.submitButton;
         MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
         if (submitButton == null) {
            break missingId;
         }
         // The root must be a LinearLayout, or this cast throws ClassCastException even though
         // every child was found.
         return new InputPairBinding((LinearLayout) rootView, firstInput, secondInput, submitButton);
      }
      String missingName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingName));
   }
}
