/*
 * Exposes the billing repository's active promo code flow through invoke.
 */
package alnera.ru.common.usecases.billing

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import alnera.ru.common.models.billing.PromoCodeData
import alnera.ru.common.repositories.BillingRepository
import alnera.ru.common.utils.DataState

class GetActivePromoCodesUseCase @Inject constructor(
    private val billingRepository: BillingRepository
) {

    /**
     * Returns the repository's activePromoCodes property as it is, with no mapping or filtering
     * applied.
     */
    operator fun invoke(): Flow<DataState<List<PromoCodeData>>> =
        billingRepository.activePromoCodes

}
