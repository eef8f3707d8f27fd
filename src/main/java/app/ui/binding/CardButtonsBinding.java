/*
 * Collects two Material cards, each with a title and a subtitle text, and two Material buttons
 * under a LinearLayout root. bind looks up the eight children by raw integer IDs in a fixed order
 * and fails fast with a NullPointerException naming the first one that is absent.
 * SearchListBinding2.bind uses it to wrap its dateFilter child.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class CardButtonsBinding implements ViewBinding {
   @NonNull
   public final LinearLayout root;

   @NonNull
   public final MaterialCardView firstCard;

   @NonNull
   public final TextView firstTitleText;

   @NonNull
   public final TextView firstSubtitleText;

   @NonNull
   public final MaterialButton firstButton;

   @NonNull
   public final MaterialButton secondButton;

   @NonNull
   public final MaterialCardView secondCard;

   @NonNull
   public final TextView secondTitleText;

   @NonNull
   public final TextView secondSubtitleText;

   public CardButtonsBinding(@NonNull LinearLayout root, @NonNull MaterialCardView firstCard,
         @NonNull TextView firstTitleText, @NonNull TextView firstSubtitleText,
         @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton,
         @NonNull MaterialCardView secondCard, @NonNull TextView secondTitleText,
         @NonNull TextView secondSubtitleText) {
      this.root = root;
      this.firstCard = firstCard;
      this.firstTitleText = firstTitleText;
      this.firstSubtitleText = firstSubtitleText;
      this.firstButton = firstButton;
      this.secondButton = secondButton;
      this.secondCard = secondCard;
      this.secondTitleText = secondTitleText;
      this.secondSubtitleText = secondSubtitleText;
   }

   @Override
   public @NonNull View getRoot() {
      return root;
   }

   public static @NonNull CardButtonsBinding bind(@NonNull View rootView) {
      // id is declared outside the labeled block so that, after any break, it still holds the ID
      // of the lookup that failed and the error path can name it.
      int id;
      // The label and the String declared after the block share the name missingId; Java keeps
      // labels in their own namespace, so they do not clash. Each break jumps straight past the
      // return to the error path.
      missingId: {
        MaterialCardView firstCard;
        id = 2131231153;
        // findChildViewById returns null when no child carries the ID. Its generic result is cast
        // to the variable's type on assignment, so a child of another type throws
        // ClassCastException instead.
        firstCard = ViewBindings.findChildViewById(rootView, id);
        if (firstCard == null) {
          break missingId;
        }

        TextView firstTitleText;
        id = 2131231154;
        firstTitleText = ViewBindings.findChildViewById(rootView, id);
        if (firstTitleText == null) {
          break missingId;
        }

        TextView firstSubtitleText;
        id = 2131231155;
        firstSubtitleText = ViewBindings.findChildViewById(rootView, id);
        if (firstSubtitleText == null) {
          break missingId;
        }

        MaterialButton firstButton;
        id = 2131231536;
        firstButton = ViewBindings.findChildViewById(rootView, id);
        if (firstButton == null) {
          break missingId;
        }

        MaterialButton secondButton;
        id = 2131231568;
        secondButton = ViewBindings.findChildViewById(rootView, id);
        if (secondButton == null) {
          break missingId;
        }

        MaterialCardView secondCard;
        id = 2131231707;
        secondCard = ViewBindings.findChildViewById(rootView, id);
        if (secondCard == null) {
          break missingId;
        }

        TextView secondTitleText;
        id = 2131231708;
        secondTitleText = ViewBindings.findChildViewById(rootView, id);
        if (secondTitleText == null) {
          break missingId;
        }

        TextView secondSubtitleText;
        id = 2131231709;
        secondSubtitleText = ViewBindings.findChildViewById(rootView, id);
        if (secondSubtitleText == null) {
          break missingId;
        }

        // The root itself must be a LinearLayout, or this cast throws ClassCastException after all
        // eight lookups have succeeded.
        return new CardButtonsBinding((LinearLayout) rootView, firstCard, firstTitleText, firstSubtitleText,
            firstButton, secondButton, secondCard, secondTitleText, secondSubtitleText);
      }
      // getResourceName turns the numeric ID into its full resource name, of the form
      // package:id/entry, so the message names the view rather than a bare integer.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
