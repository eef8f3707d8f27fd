/*
 * Binds a LinearLayout holding a RecyclerView, a title and a subtitle text. bind looks the three
 * children up by raw integer IDs in that order and throws a NullPointerException naming the first
 * one absent; the constructor only stores them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

public final class RecyclerTitleBinding implements ViewBinding {
   @NonNull
   public final LinearLayout root;

   @NonNull
   public final RecyclerView recyclerList;

   @NonNull
   public final MaterialTextView titleText;

   @NonNull
   public final MaterialTextView subtitleText;

   public RecyclerTitleBinding(@NonNull LinearLayout root, @NonNull RecyclerView recyclerList,
         @NonNull MaterialTextView titleText, @NonNull MaterialTextView subtitleText) {
      this.root = root;
      this.recyclerList = recyclerList;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
   }

   @Override
   public @NonNull View getRoot() {
      return root;
   }

   public static @NonNull RecyclerTitleBinding bind(@NonNull View rootView) {
      // id is set before each lookup and read only on the error path, where it holds the ID that
      // returned null.
      int id;
      missingId: {
        RecyclerView recyclerList;
        id = 2131230897;
        recyclerList = ViewBindings.findChildViewById(rootView, id);
        if (recyclerList == null) {
          break missingId;
        }

        MaterialTextView titleText;
        id = 2131231103;
        titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
          break missingId;
        }

        MaterialTextView subtitleText;
        id = 2131231723;
        subtitleText = ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
          break missingId;
        }

        // Reached only when all three lookups succeed; a root that is not a LinearLayout throws
        // ClassCastException here.
        return new RecyclerTitleBinding((LinearLayout) rootView, recyclerList, titleText, subtitleText);
      }
      // The numeric ID is turned back into its resource name so the message is readable.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
