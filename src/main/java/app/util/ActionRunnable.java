/*
 * Runnable that uses one class for many small deferred actions: the int type picks the action, and
 * target is cast to whatever that action needs. A type and target that do not match fail with
 * ClassCastException when run. Types 0 to 9 each have a case, and any other value treats target as
 * a Context and hands it to a background executor.
 */
package app.util;

import app.commission.ui.ReferralUserFragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.e0_2;
import androidx.fragment.app.DialogFragment;

import com.appsflyer.AFLogger;
import com.google.firebase.messaging.D_2;
import com.google.firebase.messaging.FirebaseMessaging;

import compat.ContextHelper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.base.BaseFragment;

import kotlin.jvm.functions.Function1;

import refresh.RefreshLayout;

import tasks.PendingAction;

public final class ActionRunnable implements Runnable {
 public final int type;
 public final Object target;

  /**
   * The pairing of type with the runtime class of target is not checked here; it only matters when
   * run executes.
   */
  public ActionRunnable(Object target, int type) {
     this.type = type;
     this.target = target;
  }

  @Override public final void run() {
    switch (type) {
      case 0: ((CommissionPlanViewModel) target).refresh(); break;
      case 1: ((Toolbar) target).n(); break;
      case 2: ((e0_2) target).a(); break;
      case 3: AFLogger.c((Function1) target); break;
      case 4: View view = (View) target;
        // Flag 1 is InputMethodManager.SHOW_IMPLICIT, so the keyboard is requested for the view
        // without forcing it.
        ContextHelper.getSystemService(view.getContext(), InputMethodManager.class).showSoftInput(view, 1); break;
      case 5: ((com.google.android.material.textfield.d_2) target).t(true); break;
      case 6: FirebaseMessaging messaging = (FirebaseMessaging) target;
        if (messaging.f.a()) messaging.i(); break;
      case 7: D_2 queue = (D_2) target;
        // Holding the monitor of queue.d keeps the loop from seeing the collection change while it
        // is being written out.
        synchronized (queue.d) {
           SharedPreferences.Editor editor = queue.a.edit();
           String key = queue.b;
           StringBuilder builder = new StringBuilder();
           // queue.c is appended after every entry, including the last, so entries "a" and "b"
           // with "," give "a,b,"; an empty collection stores "".
           for (String item : queue.d) {
              builder.append(item);
              builder.append(queue.c);
           }
           // commit writes synchronously on the calling thread, unlike apply.
           editor.putString(key, builder.toString()).commit();
        } break;
      // Each view is cleared only if present: the loading dialog is dismissed and dropped,
      // refreshing stops and the progress view is hidden (8 is View.GONE), then the fragment is
      // marked loaded.
      case 8: BaseFragment fragment = (ReferralUserFragment) target;
        DialogFragment dialog = fragment.loadingDialog;
        if (dialog != null) {
           // dismissAllowingStateLoss lets this run even after the fragment's state has been
           // saved.
           dialog.dismissAllowingStateLoss();
           fragment.loadingDialog = null;
        } RefreshLayout refreshLayout = fragment.refreshLayout;
        if (refreshLayout != null) {
           refreshLayout.setRefreshing(false);
        } View progressView = fragment.progressView;
        if (progressView != null) {
           progressView.setVisibility(8);
        } fragment.setLoaded(true); break;
      case 9: ((PendingAction) target).perform(); break;
      // With core size 0, maximum 1 and an unbounded queue, the executor runs the task on one
      // thread that exits when idle; a new executor is built on each run.
      default: Context context = (Context) target;
      (new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue())).execute(new androidx.appcompat.app.h_2(context, 1));
    }
  }
}
