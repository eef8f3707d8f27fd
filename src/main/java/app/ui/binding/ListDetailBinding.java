/*
 * Binds a page with two RecyclerViews, a logo, a name, a date and three number texts under a
 * LinearLayout root. bind looks the eight children up from an ID array in one loop and casts them
 * into constructor order. The constructor stores each view and stores six of them again under
 * alias names.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.evneren.amg4d.R;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textview.MaterialTextView;

public final class ListDetailBinding implements ViewBinding {
   @NonNull
   public final LinearLayout root;

   @NonNull
   public final RecyclerView primaryList;

   @NonNull
   public final MaterialTextView headerText;

   @NonNull
   public final MaterialTextView labelOneText;

   @NonNull
   public final MaterialTextView labelTwoText;

   @NonNull
   public final MaterialTextView labelThreeText;

   @NonNull
   public final SimpleDraweeView logoImage;

   @NonNull
   public final RecyclerView secondaryList;

   @NonNull
   public final MaterialTextView footerText;

   // A lottery result page (fragment_lottery_item) reads the same views under these names.
   @NonNull
   public final SimpleDraweeView logoImageView;
   @NonNull
   public final MaterialTextView nameTextView;
   @NonNull
   public final MaterialTextView dateTextView;
   @NonNull
   public final MaterialTextView number1TextView;
   @NonNull
   public final MaterialTextView number2TextView;
   @NonNull
   public final MaterialTextView number3TextView;

   public ListDetailBinding(@NonNull LinearLayout root, @NonNull RecyclerView primaryList,
         @NonNull MaterialTextView headerText, @NonNull MaterialTextView labelOneText,
         @NonNull MaterialTextView labelTwoText, @NonNull MaterialTextView labelThreeText,
         @NonNull SimpleDraweeView logoImage, @NonNull RecyclerView secondaryList,
         @NonNull MaterialTextView footerText) {
      this.root = root;
      this.primaryList = primaryList;
      this.headerText = headerText;
      this.labelOneText = labelOneText;
      this.labelTwoText = labelTwoText;
      this.labelThreeText = labelThreeText;
      this.logoImage = logoImage;
      this.secondaryList = secondaryList;
      this.footerText = footerText;
      // The aliases map logoImage to logoImageView, headerText to nameTextView, footerText to
      // dateTextView, and labelOneText to labelThreeText to number1TextView to number3TextView;
      // both names share each reference.
      this.logoImageView = logoImage;
      this.nameTextView = headerText;
      this.dateTextView = footerText;
      this.number1TextView = labelOneText;
      this.number2TextView = labelTwoText;
      this.number3TextView = labelThreeText;
   }

   /** Inflates a lottery result page: provider logo, name and date, the top three numbers, two prize lists. */
   @NonNull
   public static ListDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.fragment_lottery_item, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ListDetailBinding bind(@NonNull View rootView) {
      // The array order is the constructor order: index 0 is primaryList, 1 headerText, 2 to 4 the
      // three labels, 5 logoImage, 6 secondaryList and 7 footerText. Reordering it requires
      // reordering the casts below.
      int[] ids = {R.id.lotteryParticipationList, R.id.lotteryNameText, R.id.lotteryNumber1Text,
            R.id.lotteryNumber2Text, R.id.lotteryNumber3Text, R.id.lotteryLogoImage,
            R.id.lotteryConsolationList, R.id.lotteryDateText};
      View[] views = new View[ids.length];
      for (int i = 0; i < ids.length; i++) {
         // The loop stops at the first null. If lotteryNumber2Text is missing, i is 3 when it
         // fails, the exception names that ID, and the four later IDs are never looked up.
         views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
         if (views[i] == null) {
            String missingId = rootView.getResources().getResourceName(ids[i]);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
         }
      }
      // views is a plain View array, so each element is cast explicitly here; a child of the wrong
      // type throws ClassCastException only after all eight lookups succeed.
      return new ListDetailBinding((LinearLayout) rootView, (RecyclerView) views[0], (MaterialTextView) views[1],
            (MaterialTextView) views[2], (MaterialTextView) views[3], (MaterialTextView) views[4],
            (SimpleDraweeView) views[5], (RecyclerView) views[6], (MaterialTextView) views[7]);
   }

   @Override
   public @NonNull View getRoot() {
      return root;
   }
}
