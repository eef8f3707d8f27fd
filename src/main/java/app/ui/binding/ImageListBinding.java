/*
 * Holds a LinearLayout root with two ImageViews, a MaterialTextView title and a RecyclerView. The
 * constructor stores the four children, getRoot returns the root, and the class does no lookup of
 * its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class ImageListBinding implements ViewBinding {
   @NonNull
   public final LinearLayout root;

   @NonNull
   public final ImageView leftImage;

   @NonNull
   public final ImageView rightImage;

   @NonNull
   public final MaterialTextView titleText;

   /**
    * This class gives the RecyclerView no adapter or layout manager; it only passes the reference
    * on.
    */
   @NonNull
   public final RecyclerView itemList;

   public ImageListBinding(@NonNull LinearLayout root, @NonNull ImageView leftImage,
         @NonNull ImageView rightImage, @NonNull MaterialTextView titleText, @NonNull RecyclerView itemList) {
      this.root = root;
      this.leftImage = leftImage;
      this.rightImage = rightImage;
      this.titleText = titleText;
      this.itemList = itemList;
   }

   @Override
   public @NonNull View getRoot() {
      return root;
   }
}
