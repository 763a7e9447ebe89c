/*
 * An RxJava Consumer that routes each emitted value to one of many handlers according to its kind
 * number. Depending on kind, the value goes straight into the wrapped function, or to a static
 * helper on a view model, use case or payment strategy along with that function. Some kinds
 * instead need the function to be a BillingCallback or an EpgCallback.
 */
package valvovia.callbacks3

import io.reactivex.functions.Consumer
import kotlin.jvm.functions.Function1
import alnera.ru.ctv.ViewModels.QualityViewModel
import alnera.ru.ctv.ViewModels.SubscriptionBuyViewModel
import alnera.ru.ctv.ViewModels.SubscriptionEmailTransferViewModel
import alnera.ru.ctv.ViewModels.SubscriptionTransferViewModel
import alnera.ru.ctv.ViewModels.SubscriptionViewModel
import alnera.ru.ctv.ui.fragments.epg.EpgChannelsViewModel
import alnera.ru.domain.usecases.SendProfileUseCase
import valvovia.billing.BillingCallback
import valvovia.epg.EpgCallback
import tv.alnera.androidbillingmodule.service.strategy.yoomoney.yoomoneyWebView.YooMoneyWebPaymentStrategy

class SwitchConsumer(
	val kind: Int,
	val function: Function1<Any?, Any?>
) : Consumer<Any> {
	// Forwards the value to the handler selected by kind
	override fun accept(p1: Any) {
		// Any kind outside 0 to 28, negatives included, falls to the else branch and is handled as
		// an EPG error.
		when(this.kind) {
			0 -> QualityViewModel.subscribeQuality(p1, function)
			// Kinds 1 and 2 are the success and error consumers that PacksListHandler builds, and
			// both just invoke the function.
			1,
			2 -> function.invoke(p1)
			// Kinds 3, 5, 7 and 9 cast the function to BillingCallback, so one built with any
			// other function throws ClassCastException when a value arrives.
			3 -> SubscriptionBuyViewModel.dispatchBuy((this.function as BillingCallback), p1)
			4 -> SubscriptionBuyViewModel.subscribeBuy(p1, function)
			5 -> SubscriptionEmailTransferViewModel.dispatchEmailTransfer((this.function as BillingCallback), p1)
			6 -> SubscriptionEmailTransferViewModel.subscribeEmailTransfer(p1, function)
			7 -> SubscriptionTransferViewModel.dispatchTransfer((this.function as BillingCallback), p1)
			8 -> SubscriptionTransferViewModel.subscribeTransfer(p1, function)
			9 -> SubscriptionViewModel.dispatchSubscription((this.function as BillingCallback), p1)
			10 -> SubscriptionViewModel.subscribeSubscription(p1, function)
			11 -> SendProfileUseCase.subscribeSend(p1, function)
			// Kinds 12 to 27 forward the value and the function to the payment strategy's numbered
			// dispatch helpers.
			12 -> YooMoneyWebPaymentStrategy.dispatchGetConfirmationTokenForYooMoneyQr4(p1, function)
			13 -> YooMoneyWebPaymentStrategy.dispatchBuySubscription3(p1, function)
			14 -> YooMoneyWebPaymentStrategy.dispatchRequestPurchases8(p1, function)
			15 -> YooMoneyWebPaymentStrategy.dispatchRequestPurchases9(p1, function)
			16 -> YooMoneyWebPaymentStrategy.dispatchTransferSubscription17(p1, function)
			17 -> YooMoneyWebPaymentStrategy.dispatchTransferSubscription18(p1, function)
			18 -> YooMoneyWebPaymentStrategy.dispatchRequestPurchasesToken10(p1, function)
			19 -> YooMoneyWebPaymentStrategy.dispatchRequestPurchasesToken11(p1, function)
			20 -> YooMoneyWebPaymentStrategy.dispatchGetConfirmationTokenForYooMoneyQr5(p1, function)
			21 -> YooMoneyWebPaymentStrategy.dispatchGetSubscriptionTransferDeviceList15(p1, function)
			22 -> YooMoneyWebPaymentStrategy.dispatchGetSubscriptionTransferDeviceList16(p1, function)
			23 -> YooMoneyWebPaymentStrategy.dispatchDisableSubscription6(p1, function)
			24 -> YooMoneyWebPaymentStrategy.dispatchDisableSubscription7(p1, function)
			25 -> YooMoneyWebPaymentStrategy.dispatchBuySubscription0(p1, function)
			26 -> YooMoneyWebPaymentStrategy.dispatchBuySubscription1(p1, function)
			27 -> YooMoneyWebPaymentStrategy.dispatchBuySubscription2(p1, function)
			28 -> EpgChannelsViewModel.dispatchEpgChannels((this.function as EpgCallback), p1)
			else -> EpgChannelsViewModel.dispatchEpgChannelsError((this.function as EpgCallback), p1)
		}
	}
}
