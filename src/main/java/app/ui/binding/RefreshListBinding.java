/*
 * Wraps a LottieAnimatorSwipeRefreshLayout root and the one RecyclerView inside it. bind casts the
 * root, finds the list by a raw integer ID, and throws a NullPointerException naming that ID if it
 * is absent. SearchListBinding2 and SearchBarBinding each hold one as a nested binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evneren.amg4d.common.view.LottieAnimatorSwipeRefreshLayout;

public final class RefreshListBinding implements ViewBinding {
   @NonNull
   public final LottieAnimatorSwipeRefreshLayout rootView;

   @NonNull
   public final RecyclerView itemList;

   public RefreshListBinding(@NonNull LottieAnimatorSwipeRefreshLayout rootView,
         @NonNull RecyclerView itemList) {
      this.rootView = rootView;
      this.itemList = itemList;
   }

   @Override
   public @NonNull View getRoot() {
      return rootView;
   }

   public static @NonNull RefreshListBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
        // The cast runs before any lookup, so a root of another type fails with ClassCastException
        // rather than the missing-view message.
        LottieAnimatorSwipeRefreshLayout rootView_ = (LottieAnimatorSwipeRefreshLayout) rootView;

        RecyclerView itemList;
        id = 2131231518;
        itemList = ViewBindings.findChildViewById(rootView, id);
        if (itemList == null) {
          break missingId;
        }

        return new RefreshListBinding(rootView_, itemList);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
