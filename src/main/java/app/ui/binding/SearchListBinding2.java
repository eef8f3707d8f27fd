/*
 * Binds fragment_referral_list under a LinearLayout root: an add-member row, a date filter wrapped
 * as CardButtonsBinding, a list area wrapped as RefreshListBinding, and a search input. inflate
 * creates the layout and calls bind. bind checks each direct child and lets the nested bind calls
 * check their own children. The constructor derives a DateFilterBinding from the header and stores
 * several views under second names.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.evneren.amg4d.R;

import com.evneren.amg4d.common.view.CustomSearchEditText;

public final class SearchListBinding2 implements ViewBinding {
   @NonNull
   public final LinearLayout root;

   @NonNull
   public final LinearLayout contentLayout;

   @NonNull
   public final CardButtonsBinding headerBinding;

   /**
    * Holds the RefreshListBinding that bind builds from the listContent child, with its refresh
    * layout and RecyclerView.
    */
   @NonNull
   public final RefreshListBinding toolbarBinding;

   @NonNull
   public final CustomSearchEditText searchInput;

   /** The names the referral list and its dispatchers give the same views. */
   @NonNull
   public final CustomSearchEditText customSearchEditText;

   /** The "add member" row. */
   @NonNull
   public final LinearLayout addMemberLayout;

   /** The from/to date filter laid out in headerBinding. */
   @NonNull
   public final DateFilterBinding dateFilterLayout;

   @NonNull
   public final DateFilterBinding inputLayout;

   public SearchListBinding2(@NonNull LinearLayout root, @NonNull LinearLayout contentLayout,
         @NonNull CardButtonsBinding headerBinding, @NonNull RefreshListBinding toolbarBinding,
         @NonNull CustomSearchEditText searchInput) {
      this.root = root;
      this.contentLayout = contentLayout;
      this.headerBinding = headerBinding;
      this.toolbarBinding = toolbarBinding;
      this.searchInput = searchInput;
      this.customSearchEditText = searchInput;
      this.addMemberLayout = contentLayout;
      // DateFilterBinding.of is called once here and inputLayout reuses its result, so both fields
      // point at one object.
      this.dateFilterLayout = DateFilterBinding.of(headerBinding);
      this.inputLayout = this.dateFilterLayout;
   }

   @Override
   public @NonNull View getRoot() {
      return root;
   }

   /** Inflates the referral list (fragment_referral_list). */
   @NonNull
   public static SearchListBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
         boolean attachToParent) {
      View root = inflater.inflate(R.layout.fragment_referral_list, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static SearchListBinding2 bind(@NonNull View rootView) {
      int id;
      missingId: {
         id = R.id.addMemberLayout;
         LinearLayout addMemberLayout = ViewBindings.findChildViewById(rootView, id);
         if (addMemberLayout == null) break missingId;
         id = R.id.dateFilter;
         View dateFilter = ViewBindings.findChildViewById(rootView, id);
         if (dateFilter == null) break missingId;
         // If a child of dateFilter is missing, CardButtonsBinding.bind throws its own
         // NullPointerException naming the inner ID; this method's id is then not used.
         CardButtonsBinding headerBinding = CardButtonsBinding.bind(dateFilter);
         id = R.id.listContent;
         View listContent = ViewBindings.findChildViewById(rootView, id);
         if (listContent == null) break missingId;
         // If listContent is not a LottieAnimatorSwipeRefreshLayout, RefreshListBinding.bind fails
         // with ClassCastException before its own lookup.
         RefreshListBinding toolbarBinding = RefreshListBinding.bind(listContent);
         id = R.id.searchInput;
         CustomSearchEditText searchInput = ViewBindings.findChildViewById(rootView, id);
         if (searchInput == null) break missingId;
         // addMemberLayout fills the contentLayout slot, which is why the addMemberLayout field
         // ends up as an alias of contentLayout.
         return new SearchListBinding2((LinearLayout) rootView, addMemberLayout, headerBinding, toolbarBinding,
               searchInput);
      }
      String missingName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingName));
   }
}
