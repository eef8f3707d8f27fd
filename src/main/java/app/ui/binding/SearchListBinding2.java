package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evneren.amg4d.common.view.CustomSearchEditText;

/**
 * Nests two other bindings around a search input.
 */
public final class SearchListBinding2 implements ViewBinding {
   @NonNull
   public final LinearLayout root;

   @NonNull
   public final LinearLayout contentLayout;

   /**
    * headerBinding is a CardButtonsBinding and toolbarBinding a RefreshListBinding. Their child
    * views are reached through their own fields.
    */
   @NonNull
   public final CardButtonsBinding headerBinding;

   @NonNull
   public final RefreshListBinding toolbarBinding;

   @NonNull
   public final CustomSearchEditText searchInput;

   public SearchListBinding2(@NonNull LinearLayout root, @NonNull LinearLayout contentLayout,
         @NonNull CardButtonsBinding headerBinding, @NonNull RefreshListBinding toolbarBinding,
         @NonNull CustomSearchEditText searchInput) {
      this.root = root;
      this.contentLayout = contentLayout;
      this.headerBinding = headerBinding;
      this.toolbarBinding = toolbarBinding;
      this.searchInput = searchInput;
   }

   @Override
   public @NonNull View getRoot() {
      return root;
   }
}
