package tv.alnera.androidbillingmodule.service.strategy

import android.app.Activity

/**
 * Holds the activity a payment service works in; init must run before any other call.
 */
abstract class ServiceBaseStrategy {

    lateinit var activity: Activity
        protected set

    open fun init(activity: Activity) {
        this.activity = activity
    }
}
