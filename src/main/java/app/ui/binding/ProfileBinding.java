/*
 * Holds a profile screen's references under a LinearLayout root: three LinearLayout sections
 * (summary, details, footer), a title and subtitle, eight value texts, an avatar, two detail
 * texts, three icons and three note texts. It has no bind or inflate, so the constructor is its
 * only way in, and it stores each argument in the field of the same name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class ProfileBinding implements ViewBinding {
   @NonNull
   public final LinearLayout root;

   @NonNull
   public final LinearLayout summaryLayout;

   @NonNull
   public final MaterialTextView titleText;

   @NonNull
   public final MaterialTextView subtitleText;

   /**
    * valueOneText to valueEightText are the eight value texts; they are the 5th to the 12th
    * constructor arguments.
    */
   @NonNull
   public final MaterialTextView valueOneText;

   @NonNull
   public final MaterialTextView valueTwoText;

   @NonNull
   public final MaterialTextView valueThreeText;

   @NonNull
   public final MaterialTextView valueFourText;

   @NonNull
   public final MaterialTextView valueFiveText;

   @NonNull
   public final MaterialTextView valueSixText;

   @NonNull
   public final MaterialTextView valueSevenText;

   @NonNull
   public final MaterialTextView valueEightText;

   /**
    * avatarImage is an ImageView, as are iconOneImage to iconThreeImage. It is the 13th argument,
    * between the value texts and detailsLayout.
    */
   @NonNull
   public final ImageView avatarImage;

   @NonNull
   public final LinearLayout detailsLayout;

   @NonNull
   public final MaterialTextView detailOneText;

   @NonNull
   public final MaterialTextView detailTwoText;

   @NonNull
   public final ImageView iconOneImage;

   @NonNull
   public final ImageView iconTwoImage;

   @NonNull
   public final ImageView iconThreeImage;

   /**
    * noteOneText to noteThreeText are the 20th to 22nd arguments, just before footerLayout.
    */
   @NonNull
   public final MaterialTextView noteOneText;

   @NonNull
   public final MaterialTextView noteTwoText;

   @NonNull
   public final MaterialTextView noteThreeText;

   @NonNull
   public final LinearLayout footerLayout;

   /**
    * Four LinearLayout, four ImageView and fifteen MaterialTextView parameters share types in
    * runs, so a slip within a run compiles and binds the wrong view; nothing but the order checks
    * them.
    */
   public ProfileBinding(@NonNull LinearLayout root, @NonNull LinearLayout summaryLayout,
         @NonNull MaterialTextView titleText, @NonNull MaterialTextView subtitleText,
         @NonNull MaterialTextView valueOneText, @NonNull MaterialTextView valueTwoText,
         @NonNull MaterialTextView valueThreeText, @NonNull MaterialTextView valueFourText,
         @NonNull MaterialTextView valueFiveText, @NonNull MaterialTextView valueSixText,
         @NonNull MaterialTextView valueSevenText, @NonNull MaterialTextView valueEightText,
         @NonNull ImageView avatarImage, @NonNull LinearLayout detailsLayout,
         @NonNull MaterialTextView detailOneText, @NonNull MaterialTextView detailTwoText,
         @NonNull ImageView iconOneImage, @NonNull ImageView iconTwoImage, @NonNull ImageView iconThreeImage,
         @NonNull MaterialTextView noteOneText, @NonNull MaterialTextView noteTwoText,
         @NonNull MaterialTextView noteThreeText, @NonNull LinearLayout footerLayout) {
      this.root = root;
      this.summaryLayout = summaryLayout;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.valueOneText = valueOneText;
      this.valueTwoText = valueTwoText;
      this.valueThreeText = valueThreeText;
      this.valueFourText = valueFourText;
      this.valueFiveText = valueFiveText;
      this.valueSixText = valueSixText;
      this.valueSevenText = valueSevenText;
      this.valueEightText = valueEightText;
      this.avatarImage = avatarImage;
      this.detailsLayout = detailsLayout;
      this.detailOneText = detailOneText;
      this.detailTwoText = detailTwoText;
      this.iconOneImage = iconOneImage;
      this.iconTwoImage = iconTwoImage;
      this.iconThreeImage = iconThreeImage;
      this.noteOneText = noteOneText;
      this.noteTwoText = noteTwoText;
      this.noteThreeText = noteThreeText;
      this.footerLayout = footerLayout;
   }

   @Override
   public @NonNull View getRoot() {
      // Returns the outer LinearLayout, not summaryLayout or footerLayout.
      return root;
   }
}
