package app.commission.ui

import android.widget.EditText
import com.evneren.amg4d.R
import com.evneren.amg4d.common.view.CustomSearchEditText

/** The inner views of the search field the screens read. */
class SearchFieldViews(val searchEditText: EditText)

val CustomSearchEditText.binding: SearchFieldViews
    get() = SearchFieldViews(findViewById(R.id.searchText))
