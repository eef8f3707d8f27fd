package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evneren.amg4d.common.view.CustomSpinnerEditText;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the views of one form layout as final fields, so callers read them directly instead of
 * looking them up again. The constructor stores exactly what it is given and does no checks.
 */
public final class FormSpinnerBinding2 implements ViewBinding {
   @NonNull
   public final LinearLayout root;

   @NonNull
   public final MaterialTextView titleText;

   @NonNull
   public final MaterialButton submitButton;

   @NonNull
   public final CustomSpinnerEditText amountInput;

   @NonNull
   public final CustomSpinnerEditText typeInput;

   /**
    * A whole binding of its own, not a single view. Its child views are reached through its
    * fields.
    */
   @NonNull
   public final LoginCardsBinding innerBinding;

   public FormSpinnerBinding2(@NonNull LinearLayout root, @NonNull MaterialTextView titleText,
         @NonNull MaterialButton submitButton, @NonNull CustomSpinnerEditText amountInput,
         @NonNull CustomSpinnerEditText typeInput, @NonNull LoginCardsBinding innerBinding) {
      this.root = root;
      this.titleText = titleText;
      this.submitButton = submitButton;
      this.amountInput = amountInput;
      this.typeInput = typeInput;
      this.innerBinding = innerBinding;
   }

   @Override
   public @NonNull View getRoot() {
      return root;
   }
}
