/*
 * Binds a form of five CustomSpinnerEditText fields and a MaterialButton under a RelativeLayout
 * root. inflate creates activity_edit_profile and passes it to bind, which finds the six children
 * from an ID array in one loop and casts them into constructor order. fieldOne is also stored as
 * nameEditText.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evneren.amg4d.R;

import com.evneren.amg4d.common.view.CustomSpinnerEditText;
import com.google.android.material.button.MaterialButton;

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
    * The names the edit profile screen and its dispatchers give the same views: fieldOne is the
    * name, fieldTwo the email, fieldThree the date of birth, fieldFour the gender and fieldFive
    * the username, which cannot be changed.
    */
   @NonNull
   public final CustomSpinnerEditText nameEditText;

   /**
    * Five parameters share the CustomSpinnerEditText type, so a swapped pair compiles and shows
    * the wrong field; nameEditText follows whatever arrives as fieldOne.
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
      this.nameEditText = fieldOne;
   }

   @Override
   public @NonNull View getRoot() {
      return root;
   }

   @NonNull
   public static RelativeFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
         boolean attachToParent) {
      // attachToRoot stays false so inflate returns the form's RelativeLayout; that view is added
      // to parent only on request and is always handed to bind.
      View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static RelativeFormBinding bind(@NonNull View rootView) {
      // Index i of this array feeds constructor slot i: 0 to 4 are the five fields and 5 is
      // editProfileButton, the submit button.
      int[] ids = {R.id.editNameInput, R.id.editEmailInput, R.id.editDobInput, R.id.editGenderInput,
            R.id.editUsernameInput, R.id.editProfileButton};
      View[] views = new View[ids.length];
      for (int i = 0; i < ids.length; i++) {
         // If editGenderInput is absent, the loop fails at i = 3 after three successful lookups,
         // and editUsernameInput and editProfileButton are never looked up.
         views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
         if (views[i] == null) {
            String missingId = rootView.getResources().getResourceName(ids[i]);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
         }
      }
      return new RelativeFormBinding((RelativeLayout) rootView, (CustomSpinnerEditText) views[0],
            (CustomSpinnerEditText) views[1], (CustomSpinnerEditText) views[2],
            (CustomSpinnerEditText) views[3], (CustomSpinnerEditText) views[4], (MaterialButton) views[5]);
   }
}
