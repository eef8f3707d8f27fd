package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binds a layout with two separate RecyclerViews, primaryList and secondaryList. Each is set up on
 * its own, and nothing here links them.
 */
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

   /**
    * Six of the arguments are MaterialTextView. Swapping two of them still compiles but binds the
    * wrong text, so keep the order.
    */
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
   }

   @Override
   public @NonNull View getRoot() {
      return root;
   }
}
