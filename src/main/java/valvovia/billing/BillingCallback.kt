package valvovia.billing

/**
 * Marks a subscription view model's result handler that SwitchConsumer passes, with the value, to
 * the view model's dispatcher (kinds 3, 5, 7 and 9) instead of invoking it directly.
 */
interface BillingCallback
