/*
 * Holds a custom bet keyboard view as the root, together with its backspace icon and four key
 * labels. The constructor receives twenty-three views in a fixed positional order and picks six of
 * them out. getRoot hands back the keyboard view itself, so callers work with the keyboard
 * directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evneren.amg4d.common.view.CustomBetThreeKeyboard;
import com.google.android.material.textview.MaterialTextView;

public final class BetKeyboardBinding implements ViewBinding {
   @NonNull
   public final CustomBetThreeKeyboard rootView;

   @NonNull
   public final ImageView backspaceIcon;

   @NonNull
   public final MaterialTextView keyOneText;

   @NonNull
   public final MaterialTextView keyTwoText;

   @NonNull
   public final MaterialTextView keyThreeText;

   @NonNull
   public final MaterialTextView keyFourText;

   // Only some of the passed views are kept as fields.
   public BetKeyboardBinding(@NonNull CustomBetThreeKeyboard rootView, @NonNull MaterialTextView firstKeyText,
         @NonNull MaterialTextView secondKeyText, @NonNull MaterialTextView thirdKeyText,
         @NonNull MaterialTextView fourthKeyText, @NonNull MaterialTextView fifthKeyText,
         @NonNull MaterialTextView sixthKeyText, @NonNull MaterialTextView seventhKeyText,
         @NonNull MaterialTextView eighthKeyText, @NonNull MaterialTextView ninthKeyText,
         @NonNull MaterialTextView tenthKeyText, @NonNull MaterialTextView eleventhKeyText,
         @NonNull ImageView backspaceIcon, @NonNull MaterialTextView twelfthKeyText,
         @NonNull ImageView firstExtraIcon, @NonNull MaterialTextView keyOneText,
         @NonNull MaterialTextView thirteenthKeyText, @NonNull MaterialTextView keyTwoText,
         @NonNull MaterialTextView keyThreeText, @NonNull MaterialTextView fourteenthKeyText,
         @NonNull MaterialTextView fifteenthKeyText, @NonNull ImageView secondExtraIcon,
         @NonNull MaterialTextView keyFourText) {
      // The four key fields come from the 16th, 18th, 19th and 23rd parameters, not from
      // firstKeyText to fourthKeyText. Nineteen of the parameters share the MaterialTextView type,
      // so swapping two of them still compiles and silently wires the wrong label.
      this.rootView = rootView;
      // backspaceIcon is the 13th parameter and the only one of the three ImageView parameters
      // that is kept.
      this.backspaceIcon = backspaceIcon;
      this.keyOneText = keyOneText;
      this.keyTwoText = keyTwoText;
      this.keyThreeText = keyThreeText;
      this.keyFourText = keyFourText;
   }

   @Override
   public @NonNull View getRoot() {
      return rootView;
   }
}
