/*
 * Shows a QR code that lets the user pay for a subscription pack on another device. onCreateView
 * reads where_user_did, applies theme colours and gets a view model, then observes its packs. The
 * first non-empty pack list shows that pack's price and count and requests a pay-service URL for
 * the yooMoneyWebView service, using the pack name and PaymentKeeper's token. Each non-empty URL
 * then passes through replaceUrlParams and generateQRCode into qrImageView. Theme colours are
 * applied again on configuration changes, and onStop asks the view model to delete its QR
 * listeners.
 */
package alnera.ru.ctv.Billing.ui

import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.graphics.set
import androidx.core.os.bundleOf

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

import java.util.HashMap

import alnera.ru.ctv.Fragments.BaseFragment
import alnera.ru.ctv.R
import alnera.ru.ctv.Statitics.AdsPurchaiseReporter
import alnera.ru.ctv.ViewModels.SubscriptionBuyViewModel
import alnera.ru.ctv.databinding.FragmentGeneratingSubscriptionQrBinding
import alnera.ru.ctv.ui.math.TLoader
import alnera.ru.domain.ManualDI

import tv.alnera.androidbillingmodule.service.EnumPaymentService

class GeneratingSubscriptionQrFragment : BaseFragment() {

    /**
     * Set in onCreateView and read through safe calls, so every method here does nothing on the
     * view while it is null.
     */
    var binding: FragmentGeneratingSubscriptionQrBinding? = null
    var viewModel: SubscriptionBuyViewModel? = null
    val service = EnumPaymentService.yooMoneyWebView
    var whereUserDid: AdsPurchaiseReporter.WhereUserDid = AdsPurchaiseReporter.WhereUserDid.Menu

    /**
     * Sizes the code to qrKodeContainer, or 250 pixels per side when the binding or container is
     * null. It returns null on any exception, and setImageBitmap(null) then leaves qrImageView
     * without an image.
     */
    fun generateQRCode(url: String): Bitmap? {
        val hints = HashMap<EncodeHintType, Any>()
        hints[EncodeHintType.CHARACTER_SET] = "UTF-8"

        val writer = QRCodeWriter()
        return try {
            val bitMatrix = writer.encode(
                url,
                BarcodeFormat.QR_CODE,
                binding?.qrKodeContainer?.width ?: 250, binding?.qrKodeContainer?.height ?: 250,
                hints
            )

            val width = bitMatrix.width
            val height = bitMatrix.height

            // RGB_565 is enough because only opaque black and white pixels are written.
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)

            // Copies one matrix cell per pixel, so a 250 by 250 code takes 62,500 set calls, with
            // true cells drawn black.
            for (x in 0 until width) {
                for (y in 0 until height) {
                    bitmap[x, y] =
                        if (bitMatrix[x, y]) Color.BLACK else Color.WHITE
                }
            }

            bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    // Rebuilds the URL, substituting the app link, pack name and token query parameters
    fun replaceUrlParams(url: String, packName: String, confirmationToken: String): String {
        val originalUri = Uri.parse(url)

        // Only the scheme, authority, path and query are carried into the rebuilt URI; nothing
        // else of the original is kept.
        val newUriBuilder = Uri.Builder()
            .scheme(originalUri.scheme)
            .encodedAuthority(originalUri.encodedAuthority)
            .path(originalUri.path)

        // queryParameterNames has one entry per name and getQueryParameter returns the first
        // value, so "?a=1&a=2&token=x" becomes "?a=1&token=<confirmationToken>". Keys that are not
        // in the original URL are never added.
        originalUri.queryParameterNames.forEach { key ->
            val newValue = when (key) {
                "applink" -> "https://payments.example/payment-success"
                "packname" -> packName
                "token" -> confirmationToken
                else -> originalUri.getQueryParameter(key)
            }
            newUriBuilder.appendQueryParameter(key, newValue)
        }
        return newUriBuilder.build().toString()
    }

    companion object {
        @JvmStatic
        fun newInstance(whereUserDid: AdsPurchaiseReporter.WhereUserDid): GeneratingSubscriptionQrFragment{
            return GeneratingSubscriptionQrFragment().apply {
                // onCreateView reads this entry back when savedInstanceState has no
                // "where_user_did".
                arguments = bundleOf("where_user_did" to whereUserDid)
            }
        }
    }

    /**
     * The flag from TLoader.getTheme picks the light or dark resource for each view.
     * requireContext() means it must only run while the fragment is attached.
     */
    private fun setTheme() {
        val isLightTheme = TLoader.getTheme(context)
        binding?.let {
            it.root.setBackgroundResource(
                if (isLightTheme) R.color.colorLightGray000 else R.color.colorDarkGray000
            )

            it.toolbar.setBackgroundResource(
                if (isLightTheme) R.color.colorLightGray000 else R.color.colorDarkGray000
            )

            it.textViewTitle.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (isLightTheme) R.color.colorLightGray600 else R.color.colorDarkGray500
                )
            )

            it.buttonBack.setImageResource(
                if (isLightTheme) R.drawable.selector_ic_back else R.drawable.selector_ic_back_dark
            )

            it.buttonBack.setBackgroundResource(
                if (isLightTheme) R.color.colorLightGray000 else R.color.colorDarkGray000
            )

            it.paymentSum.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (isLightTheme) R.color.colorLightGray600 else R.color.colorDarkGray500
                )
            )

            it.rate.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (isLightTheme) R.color.colorLightGray600 else R.color.colorDarkGray500
                )
            )

            it.textViewDescription.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (isLightTheme) R.color.colorLightGray400 else R.color.colorDarkGray400
                )
            )
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Colours are applied again so the views follow a theme that may change with the new
        // configuration.
        setTheme()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentGeneratingSubscriptionQrBinding.inflate(inflater, container, false)
        // Keeps the current value, Menu by default, when neither bundle has an entry.
        whereUserDid = getFromBundle(savedInstanceState, "where_user_did")
            ?: getFromBundle(arguments, "where_user_did") ?: whereUserDid
        setTheme()

        viewModel = ManualDI.provideSubscriptionBuyViewModel(requireContext())

        binding?.buttonBack?.setOnClickListener { requireActivity().supportFragmentManager.popBackStack() }

        // A local variable, so it starts again as null each time the view is created. Once a pack
        // is requested, later packs emissions are ignored for this view.
        var requestedPackName: String? = null
        viewModel?.packs?.observe(viewLifecycleOwner) {
            // Only the first pack in the list is shown and paid for. An empty or null list leaves
            // the screen blank and keeps waiting.
            if (!it.isNullOrEmpty() && requestedPackName == null) {
                binding?.paymentSum?.text = "${it.first().price} ${it.first().currencyLabel}"
                binding?.rate?.text = getString(R.string.token_count_input, it.first().count.toInt())

                val packName = it.first().name
                requestedPackName = packName
                val token = PaymentKeeper.getPaymentToken()

                // Both observers use viewLifecycleOwner, so they stop when the view is destroyed.
                // Every non-empty URL this LiveData emits redraws the QR code.
                viewModel?.getPayServiceUrl(service, packName, token)?.observe(viewLifecycleOwner) { url ->
                    if (!url.isNullOrEmpty()) {
                        binding?.qrImageView?.setImageBitmap(
                            generateQRCode(
                                replaceUrlParams(url = url, packName = packName, confirmationToken = token)
                            )
                        )
                    }
                }
            }
        }

        return binding?.root
    }

    override fun onStop() {
        // Runs before super.onStop() while the view model is still set. Coming back to the
        // fragment does not run onCreateView again, so no new URL is requested.
        viewModel?.deleteQrListeners()
        super.onStop()
    }
}
