/*
 * Holds the views of one avatar row, a LinearLayout root with a SimpleDraweeView image and a
 * MaterialTextView name, all passed in through the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textview.MaterialTextView;

public final class AvatarItemBinding implements ViewBinding {
   @NonNull
   public final LinearLayout root;

   @NonNull
   public final SimpleDraweeView avatarImage;

   @NonNull
   public final MaterialTextView nameText;

   public AvatarItemBinding(@NonNull LinearLayout root, @NonNull SimpleDraweeView avatarImage,
         @NonNull MaterialTextView nameText) {
      this.root = root;
      this.avatarImage = avatarImage;
      this.nameText = nameText;
   }

   /**
    * Returns the same LinearLayout the constructor received, which the ViewBinding contract
    * exposes as the top of this layout.
    */
   @Override
   public @NonNull View getRoot() {
      return root;
   }
}
