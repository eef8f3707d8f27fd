/*
 * Holds a label-and-value panel: ten label texts, a nested section layout and nine value texts
 * under a LinearLayout root. It has no bind or inflate of its own, so an instance comes only from
 * the constructor, which stores each argument in the field of the same name and in the same order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class DetailPanelBinding implements ViewBinding {
   @NonNull
   public final LinearLayout root;

   /**
    * labelOneText to labelTenText are ten label texts, while the value fields run only from one to
    * nine, so the tenth label has no value field of its own.
    */
   @NonNull
   public final MaterialTextView labelOneText;

   @NonNull
   public final MaterialTextView labelTwoText;

   @NonNull
   public final MaterialTextView labelThreeText;

   @NonNull
   public final MaterialTextView labelFourText;

   @NonNull
   public final MaterialTextView labelFiveText;

   @NonNull
   public final MaterialTextView labelSixText;

   @NonNull
   public final MaterialTextView labelSevenText;

   @NonNull
   public final MaterialTextView labelEightText;

   @NonNull
   public final MaterialTextView labelNineText;

   @NonNull
   public final MaterialTextView labelTenText;

   /**
    * The only layout child held besides the root; it sits between the labels and the values in the
    * constructor's parameter order.
    */
   @NonNull
   public final LinearLayout sectionLayout;

   /**
    * Nine values follow sectionLayout; counting from root, valueOneText is the 13th constructor
    * argument and valueNineText the 21st.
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

   @NonNull
   public final MaterialTextView valueNineText;

   public DetailPanelBinding(@NonNull LinearLayout root, @NonNull MaterialTextView labelOneText,
         @NonNull MaterialTextView labelTwoText, @NonNull MaterialTextView labelThreeText,
         @NonNull MaterialTextView labelFourText, @NonNull MaterialTextView labelFiveText,
         @NonNull MaterialTextView labelSixText, @NonNull MaterialTextView labelSevenText,
         @NonNull MaterialTextView labelEightText, @NonNull MaterialTextView labelNineText,
         @NonNull MaterialTextView labelTenText, @NonNull LinearLayout sectionLayout,
         @NonNull MaterialTextView valueOneText, @NonNull MaterialTextView valueTwoText,
         @NonNull MaterialTextView valueThreeText, @NonNull MaterialTextView valueFourText,
         @NonNull MaterialTextView valueFiveText, @NonNull MaterialTextView valueSixText,
         @NonNull MaterialTextView valueSevenText, @NonNull MaterialTextView valueEightText,
         @NonNull MaterialTextView valueNineText) {
      // Nineteen of the twenty-one arguments are MaterialTextView, so an argument passed one slot
      // off still compiles and shows text in the wrong place; only root and sectionLayout, both
      // LinearLayout, differ in type.
      this.root = root;
      this.labelOneText = labelOneText;
      this.labelTwoText = labelTwoText;
      this.labelThreeText = labelThreeText;
      this.labelFourText = labelFourText;
      this.labelFiveText = labelFiveText;
      this.labelSixText = labelSixText;
      this.labelSevenText = labelSevenText;
      this.labelEightText = labelEightText;
      this.labelNineText = labelNineText;
      this.labelTenText = labelTenText;
      this.sectionLayout = sectionLayout;
      this.valueOneText = valueOneText;
      this.valueTwoText = valueTwoText;
      this.valueThreeText = valueThreeText;
      this.valueFourText = valueFourText;
      this.valueFiveText = valueFiveText;
      this.valueSixText = valueSixText;
      this.valueSevenText = valueSevenText;
      this.valueEightText = valueEightText;
      this.valueNineText = valueNineText;
   }

   @Override
   public @NonNull View getRoot() {
      return root;
   }
}
