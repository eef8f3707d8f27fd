/*
 * Keeps its own copy of the articles, and setItems replaces that copy whole and redraws every row.
 * Each bind sets a click listener that looks up the article by the holder's current position when
 * tapped. A tap therefore emits the article now shown in that row, and a detached row emits
 * nothing.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemArticleBinding
import app.util.LiveDataFactory
import com.bumptech.glide.Glide
import com.evneren.amg4d.server.response.Article
import io.reactivex.rxjava3.subjects.PublishSubject

/** The articles of a blog page: picture, title and date; a tap sends the article on [articleClickEvent]. */
class ArticleAdapter : RecyclerView.Adapter<ArticleAdapter.Holder>() {
    private val items = ArrayList<Article>()

    val articleClickEvent: PublishSubject<Article> = LiveDataFactory.createEvent()

    /**
     * The elements are copied into items, so later changes to the caller's list show only after
     * setItems runs again.
     */
    fun setItems(list: List<Article>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemArticleBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val article = items[position]
        holder.binding.titleText.text = article.title
        holder.binding.dateText.text = article.date
        // Calling into on a recycled ImageView replaces that view's earlier request, so an old
        // picture does not land on a new row.
        Glide.with(holder.binding.imageView).load(article.image).into(holder.binding.imageView)
        holder.binding.root.setOnClickListener {
            val current = holder.bindingAdapterPosition
            if (current != RecyclerView.NO_POSITION) articleClickEvent.onNext(items[current])
        }
    }

    class Holder(val binding: ItemArticleBinding) : RecyclerView.ViewHolder(binding.root)
}
