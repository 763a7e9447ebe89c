/*
 * Hands a pack lookup by id straight to the billing repository and returns its flow of states
 * unchanged, adding no mapping of its own.
 */
package alnera.ru.common.usecases.billing

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import alnera.ru.common.models.billing.PackData
import alnera.ru.common.repositories.BillingRepository
import alnera.ru.common.utils.DataState

class GetPackByIdUseCase @Inject constructor(
    private val billingRepository: BillingRepository
) {
    operator fun invoke(packId: Long): Flow<DataState<PackData>> = billingRepository.getPackById(packId)
}
