/*
 * Holds a LinearLayout root, a nested RefreshListBinding for the list area and a
 * CustomSearchEditText; searchView is the same reference as searchInput. Only the constructor
 * fills it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evneren.amg4d.common.view.CustomSearchEditText;

public final class SearchBarBinding implements ViewBinding {
   @NonNull
   public final LinearLayout root;

   /**
    * A whole nested binding rather than a view; its own getRoot gives the refresh layout.
    */
   @NonNull
   public final RefreshListBinding contentBinding;

   @NonNull
   public final CustomSearchEditText searchInput;

   /** The name the member list gives the search input. */
   @NonNull
   public final CustomSearchEditText searchView;

   public SearchBarBinding(@NonNull LinearLayout root, @NonNull RefreshListBinding contentBinding,
         @NonNull CustomSearchEditText searchInput) {
      this.root = root;
      this.contentBinding = contentBinding;
      this.searchInput = searchInput;
      this.searchView = searchInput;
   }

   @Override
   public @NonNull View getRoot() {
      return root;
   }
}
