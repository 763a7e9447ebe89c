/*
 * Binds each QualityData row to a label, an optional check or lock icon and a subscription hint. A
 * tap hands the row's stored position back through the listener passed to the constructor.
 */
package alnera.ru.ctv.Dialogs.qualityDialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import alnera.ru.ctv.R
import alnera.ru.ctv.databinding.ItemQualityBinding

class QualityAdapter(val listener: (Int) -> Unit) : RecyclerView.Adapter<QualityAdapter.QualityHolder>() {

    /**
     * The whole list is replaced on assignment, and the adapter does not notify itself, so whoever
     * assigns it must refresh the RecyclerView.
     */
    var qualityList = listOf<QualityData>()

    class QualityHolder(val binding: ItemQualityBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = qualityList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QualityAdapter.QualityHolder {
        val view =
            ItemQualityBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return QualityHolder(view)
    }

    override fun onBindViewHolder(holder: QualityHolder, position: Int) {
        holder.binding.textViewQuality.text = qualityList[position].quality
        holder.binding.imageViewQuality.setImageDrawable(
            when {
                // Current is tested before premium, so a premium row that is also current shows
                // the check rather than the lock.
                qualityList[position].isCurrent -> ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_check)
                qualityList[position].isPremium -> ContextCompat.getDrawable(holder.itemView.context, R.drawable.player_controller_ic_lock)
                else -> null
            }
        )
        // Focus moves to the current row as it binds, so focus-driven navigation starts on the
        // selected quality.
        if (qualityList[position].isCurrent) holder.itemView.requestFocus()
        // INVISIBLE rather than GONE keeps the row height the same whether or not the hint shows.
        holder.binding.textViewAvailableBySubscription.visibility = if (qualityList[position].isPremium) View.VISIBLE else View.INVISIBLE
        // The listener receives QualityData.position rather than the adapter index, so sorting the
        // list still reports the original quality index.
        holder.binding.root.setOnClickListener { listener.invoke(qualityList[position].position) }
    }
}
