/*
 * Keeps a title TextView in step with a ViewPager2: when the overridden callback c is invoked with
 * a page position, it formats the name of the package at that index into the commission_plan_x
 * string resource and shows the result in the binding's title text.
 */
package app.callback;

import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.evneren.amg4d.R;

import java.util.ArrayList;

import app.ui.binding.TabPagerBinding;

public final class PackageTitleListener extends ViewPager2.OnPageChangeCallback {
    public final TabPagerBinding binding;
    public final CommissionPlanViewModel host;
    public final ArrayList<com.evneren.amg4d.server.response.Package> packages;

    public PackageTitleListener(TabPagerBinding binding, CommissionPlanViewModel host, ArrayList<com.evneren.amg4d.server.response.Package> packages) {
        this.binding = binding;
        this.host = host;
        this.packages = packages;
    }

    @Override
    public final void c(int position) {
        TextView textView = this.binding.titleText;
        // ArrayList.get throws IndexOutOfBoundsException for a position outside the list, so the
        // list must cover every position the pager can report.
        com.evneren.amg4d.server.response.Package packageRecord = this.packages.get(position);
        Object[] objArr = new Object[1];
        // A null entry in the list is tolerated: the name argument becomes null instead of
        // throwing.
        objArr[0] = packageRecord != null ? packageRecord.getName() : null;
        textView.setText(this.host.getString(R.string.commission_plan_x, objArr));
    }
}
