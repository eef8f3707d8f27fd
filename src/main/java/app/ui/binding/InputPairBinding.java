package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evneren.amg4d.common.view.CustomSpinnerEditText;
import com.google.android.material.button.MaterialButton;

/**
 * Binds two inputs and a button.
 */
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
    * Both inputs share a type. Swapping the arguments compiles but exchanges the fields.
    */
   public InputPairBinding(@NonNull LinearLayout root, @NonNull CustomSpinnerEditText firstInput,
         @NonNull CustomSpinnerEditText secondInput, @NonNull MaterialButton submitButton) {
      this.root = root;
      this.firstInput = firstInput;
      this.secondInput = secondInput;
      this.submitButton = submitButton;
   }

   @Override
   public @NonNull View getRoot() {
      return root;
   }
}
