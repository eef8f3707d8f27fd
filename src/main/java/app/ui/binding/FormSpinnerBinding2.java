/*
 * Binds the login layout, fragment_login: a LinearLayout root with a title text, a submit button,
 * two CustomSpinnerEditText inputs, a register link and a nested LoginCardsBinding. inflate
 * creates the view tree and hands it to bind, which looks each child up by R.id and throws a
 * NullPointerException naming the first one absent. The constructor also stores several views a
 * second time under alias names, each sharing its primary field's reference.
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
import com.google.android.material.textview.MaterialTextView;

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

   @NonNull
   public final LoginCardsBinding innerBinding;

   /** The names the login screen and its dispatchers give the same views. */
   @NonNull
   public final MaterialButton loginButton;

   @NonNull
   public final MaterialTextView forgetPasswordTextView;

   /** The phone field. */
   @NonNull
   public final CustomSpinnerEditText spinnerEditText;

   /**
    * mobileInput is a second alias for the same phone input: both it and spinnerEditText are
    * assigned amountInput.
    */
   @NonNull
   public final CustomSpinnerEditText mobileInput;

   /** The way to the register form; set by [bind]. */
   @Nullable
   public MaterialTextView registerTextView;

   /**
    * The constructor leaves registerTextView null because it is not a parameter; only bind fills
    * it in, so an instance built directly has no register link.
    */
   public FormSpinnerBinding2(@NonNull LinearLayout root, @NonNull MaterialTextView titleText,
         @NonNull MaterialButton submitButton, @NonNull CustomSpinnerEditText amountInput,
         @NonNull CustomSpinnerEditText typeInput, @NonNull LoginCardsBinding innerBinding) {
      this.root = root;
      this.titleText = titleText;
      this.submitButton = submitButton;
      this.amountInput = amountInput;
      this.typeInput = typeInput;
      this.innerBinding = innerBinding;
      this.loginButton = submitButton;
      this.forgetPasswordTextView = titleText;
      this.spinnerEditText = amountInput;
      this.mobileInput = amountInput;
   }

   @Override
   public @NonNull View getRoot() {
      return root;
   }

   @NonNull
   public static FormSpinnerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
         boolean attachToParent) {
      // The layout is inflated with attachToRoot false and added by hand only when asked, so that
      // bind always receives the layout's own root rather than the parent.
      View root = inflater.inflate(R.layout.fragment_login, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /** Binds the login layout: forgot password is the title text, log in the submit button. */
   @NonNull
   public static FormSpinnerBinding2 bind(@NonNull View rootView) {
      int id;
      missingId: {
         // Lookups run in this order: title, submit, phone, password, register link, then the
         // cards container. The first missing one leaves its ID in id for the error message.
         id = R.id.forgetPasswordTextView;
         MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
         if (titleText == null) {
            break missingId;
         }
         id = R.id.loginButton;
         MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
         if (submitButton == null) {
            break missingId;
         }
         id = R.id.loginPhoneInput;
         CustomSpinnerEditText amountInput = ViewBindings.findChildViewById(rootView, id);
         if (amountInput == null) {
            break missingId;
         }
         id = R.id.loginPasswordInput;
         CustomSpinnerEditText typeInput = ViewBindings.findChildViewById(rootView, id);
         if (typeInput == null) {
            break missingId;
         }
         id = R.id.registerTextView;
         MaterialTextView registerTextView = ViewBindings.findChildViewById(rootView, id);
         if (registerTextView == null) {
            break missingId;
         }
         id = R.id.loginCards;
         View cards = ViewBindings.findChildViewById(rootView, id);
         if (cards == null) {
            break missingId;
         }
         // LoginCardsBinding.bind runs only after every direct lookup has succeeded, and anything
         // it throws is not caught here, so it leaves this method.
         FormSpinnerBinding2 binding = new FormSpinnerBinding2((LinearLayout) rootView, titleText, submitButton,
               amountInput, typeInput, LoginCardsBinding.bind(cards));
         // Set after construction because the constructor has no parameter for it; skipping this
         // line would leave the field null.
         binding.registerTextView = registerTextView;
         return binding;
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
