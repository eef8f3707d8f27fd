package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evneren.amg4d.common.view.CustomSpinnerEditText;
import com.google.android.material.button.MaterialButton;

/**
 * The one binding here whose root is a RelativeLayout, so getRoot hands back that type.
 */
public final class RelativeFormBinding implements ViewBinding {
   @NonNull
   public final RelativeLayout root;

   @NonNull
   public final CustomSpinnerEditText fieldOne;

   @NonNull
   public final CustomSpinnerEditText fieldTwo;

   @NonNull
   public final CustomSpinnerEditText fieldThree;

   @NonNull
   public final CustomSpinnerEditText fieldFour;

   @NonNull
   public final CustomSpinnerEditText fieldFive;

   @NonNull
   public final MaterialButton submitButton;

   /**
    * All five fields are CustomSpinnerEditText. Passing them in another order compiles but swaps
    * which input each field refers to.
    */
   public RelativeFormBinding(@NonNull RelativeLayout root, @NonNull CustomSpinnerEditText fieldOne,
         @NonNull CustomSpinnerEditText fieldTwo, @NonNull CustomSpinnerEditText fieldThree,
         @NonNull CustomSpinnerEditText fieldFour, @NonNull CustomSpinnerEditText fieldFive,
         @NonNull MaterialButton submitButton) {
      this.root = root;
      this.fieldOne = fieldOne;
      this.fieldTwo = fieldTwo;
      this.fieldThree = fieldThree;
      this.fieldFour = fieldFour;
      this.fieldFive = fieldFive;
      this.submitButton = submitButton;
   }

   @Override
   public @NonNull View getRoot() {
      return root;
   }
}
