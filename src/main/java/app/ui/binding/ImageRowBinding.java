/*
 * Holds a RelativeLayout row of four ImageViews, a CustomSpinnerEditText, a RecyclerView and a
 * caption TextView, and exposes six of them a second time under alias names. Only the constructor
 * fills it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evneren.amg4d.common.view.CustomSpinnerEditText;

public final class ImageRowBinding implements ViewBinding {
   @NonNull
   public final RelativeLayout root;

   @NonNull
   public final ImageView leftIcon;

   @NonNull
   public final ImageView rightIcon;

   @NonNull
   public final CustomSpinnerEditText valueInput;

   @NonNull
   public final ImageView actionIcon;

   @NonNull
   public final RecyclerView itemList;

   @NonNull
   public final TextView captionText;

   @NonNull
   public final ImageView closeIcon;

   /** The names the invite screen gives the same views. */
   @NonNull
   public final ImageView addPlanImage;

   @NonNull
   public final ImageView copyButton;

   @NonNull
   public final CustomSpinnerEditText planSpinner;

   @NonNull
   public final ImageView iconImageView;

   @NonNull
   public final TextView labelTextView;

   @NonNull
   public final ImageView shareImageView;

   /**
    * Four ImageView parameters sit in the list: leftIcon, rightIcon, actionIcon and closeIcon.
    * Passing them in another order compiles and shifts both the primary fields and their aliases.
    */
   public ImageRowBinding(@NonNull RelativeLayout root, @NonNull ImageView leftIcon,
         @NonNull ImageView rightIcon, @NonNull CustomSpinnerEditText valueInput,
         @NonNull ImageView actionIcon, @NonNull RecyclerView itemList, @NonNull TextView captionText,
         @NonNull ImageView closeIcon) {
      this.root = root;
      this.leftIcon = leftIcon;
      this.rightIcon = rightIcon;
      this.valueInput = valueInput;
      this.actionIcon = actionIcon;
      this.itemList = itemList;
      this.captionText = captionText;
      this.closeIcon = closeIcon;
      // Each alias holds the very reference of its primary field: addPlanImage is leftIcon,
      // copyButton rightIcon, planSpinner valueInput, iconImageView actionIcon, labelTextView
      // captionText and shareImageView closeIcon. itemList has no alias.
      this.addPlanImage = leftIcon;
      this.copyButton = rightIcon;
      this.planSpinner = valueInput;
      this.iconImageView = actionIcon;
      this.labelTextView = captionText;
      this.shareImageView = closeIcon;
   }

   @Override
   public @NonNull View getRoot() {
      return root;
   }
}
