package app.commission.ui

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.DialogUtils
import com.evneren.amg4d.R
import com.evneren.amg4d.common.view.CustomSearchEditText
import com.google.android.material.tabs.TabLayoutMediator
import io.reactivex.rxjava3.core.Observable
import textchanges.TextChangesObservable

/*
 * The names the screens of this package call that the libraries and views spell otherwise:
 * decompiled library method names, Java-style getters of Kotlin properties, and the inner
 * views of the custom search field.
 */

/** RecyclerView.addOnScrollListener. */
fun RecyclerView.h(listener: RecyclerView.OnScrollListener) = addOnScrollListener(listener)

/** TabLayoutMediator.attach. */
fun TabLayoutMediator.a() = attach()

fun CustomSearchEditText.getThrottleClick(): Observable<Unit> = throttleClick

/** The inner views of the search field the screens read. */
class SearchFieldViews(val searchEditText: EditText)

val CustomSearchEditText.binding: SearchFieldViews
    get() = SearchFieldViews(findViewById(R.id.searchText))

/** The text of this view now and on every change. */
fun TextView.textChanges(): Observable<CharSequence> = TextChangesObservable(this)

/**
 * Opens the date picker at [date] (yyyy-MM-dd, or today when empty) and hands the picked day to
 * [listener]; the referral list calls it under this name.
 */
@Suppress("UNUSED_PARAMETER")
fun DialogUtils.showMessageDialog(context: Context, date: String?, listener: DateSelectedListener, cancelable: Boolean) =
    DatePickers.show(context, date, listener)
