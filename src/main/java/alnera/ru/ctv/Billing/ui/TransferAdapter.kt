/*
 * Lists devices from deviceList and gives each row the device name and a transfer button. The
 * button passes that row's DeviceData to the listener. Colours follow the TLoader.getTheme flag,
 * and the first row to be bound takes focus.
 */
package alnera.ru.ctv.Billing.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import alnera.ru.ctv.R
import alnera.ru.ctv.databinding.ItemTransferSubscriptionBinding
import alnera.ru.ctv.ui.math.TLoader

import tv.alnera.androidbillingmodule.service.DeviceData

class TransferAdapter(val listener: ((DeviceData) -> Unit)): RecyclerView.Adapter<TransferAdapter.TransferHolder>() {

    /**
     * Set on the first bind and never reset, so only one row ever requests focus for each adapter
     * instance, even after the list changes.
     */
    private var isFirstFocusRequested: Boolean = false

    /**
     * Assigning a new list does not notify the RecyclerView; the caller has to do that.
     */
    var deviceList : List<DeviceData> = emptyList()

    override fun getItemCount(): Int {
        return deviceList.size
    }

    override fun onBindViewHolder(holder: TransferHolder, position: Int) {
        if (!isFirstFocusRequested) {
            isFirstFocusRequested = true
            holder.binding.root.requestFocus()
        }
        val isLightTheme = TLoader.getTheme(holder.binding.root.context)

        holder.binding.textViewDeviceName.text = deviceList[position].name
        holder.binding.textViewDeviceName.setTextColor(
            ContextCompat.getColor(
                holder.binding.root.context,
                if(isLightTheme) R.color.colorLightGray600 else R.color.colorDarkGray500
            )
        )

        // The position is captured at bind time, but the list is read at click time. The click
        // therefore uses whatever deviceList holds when the button is pressed.
        holder.binding.buttonTransfer.setOnClickListener {
            listener.invoke(deviceList[position])
        }
        // Background and text colour selectors are set again on every bind, so reused holders pick
        // up the current theme.
        holder.binding.buttonTransfer.setBackgroundResource(if(isLightTheme) R.drawable.bg_selector_dialog_button_tv else R.drawable.bg_selector_dialog_button_tv_dark)
        holder.binding.buttonTransfer.setTextColor(ContextCompat.getColorStateList(holder.binding.root.context, if(isLightTheme) R.color.button_dialog_text_accent_color_selector else R.color.button_dialog_text_accent_color_selector_dark))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransferHolder {
        val from = LayoutInflater.from(parent.context)
        val binding = ItemTransferSubscriptionBinding.inflate(from, parent, false)

        return TransferHolder(binding)
    }

    /**
     * Holds only the binding; every view update happens in onBindViewHolder.
     */
    class TransferHolder(val binding: ItemTransferSubscriptionBinding) : RecyclerView.ViewHolder(binding.root)
}
