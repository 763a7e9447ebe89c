package tv.alnera.androidbillingmodule.service.strategy.yoomoney.yoomoneyWebView.ui

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Payment screen of the web payment as an activity, started for result. The payment provider's
 * widget is not part of the app, so the screen only names the pack and can be closed, which
 * returns RESULT_CANCELED.
 */
class YooMoneyWebView : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(TextView(this@YooMoneyWebView).apply { text = intent.getStringExtra("packName") })
            addView(Button(this@YooMoneyWebView).apply {
                text = getString(android.R.string.cancel)
                setOnClickListener { handleClick(this@YooMoneyWebView, it) }
            })
        })
    }

    companion object {
        @JvmStatic
        fun handleClick(activity: YooMoneyWebView, view: View?) {
            activity.setResult(RESULT_CANCELED)
            activity.finish()
        }
    }
}
