package app.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardThreeTextBinding
import com.evneren.amg4d.server.response.UserBank
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The banks a bank-transfer deposit can go to, one card each (name, holder, account number); the
 * chosen one is checked. A tap on a card is sent out through [selection]. The page hands in its
 * [callback] (MultiTypeCallback 13), which has no branch for these taps, so it is only kept.
 */
class BankAdapter(val callback: Any?) : RecyclerView.Adapter<BankAdapter.Holder>() {

    class Holder(val binding: CardThreeTextBinding) : RecyclerView.ViewHolder(binding.root)

    private val items = ArrayList<UserBank?>()

    private var selectedPosition = RecyclerView.NO_POSITION

    private val clicks = PublishSubject.create<Int>()

    val selection: Observable<Int> get() = clicks

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: ArrayList<*>) {
        items.clear()
        data.forEach { items.add(it as UserBank?) }
        notifyDataSetChanged()
    }

    fun setSelectedPosition(position: Int) {
        val previous = selectedPosition
        selectedPosition = position
        if (previous != RecyclerView.NO_POSITION) notifyItemChanged(previous)
        notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(CardThreeTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bank = items[position]
        with(holder.binding) {
            titleText.text = bank?.bankName.orEmpty()
            subtitleText.text = bank?.bankHolderName.orEmpty()
            valueText.text = bank?.bankAccNo.orEmpty()
            card.isChecked = position == selectedPosition
            card.setOnClickListener { holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let(clicks::onNext) }
        }
    }

    override fun getItemCount(): Int = items.size
}
