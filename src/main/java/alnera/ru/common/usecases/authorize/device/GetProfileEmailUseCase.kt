/*
 * Returns the profile email read from the authorize repository on invoke, passing a null value
 * through unchanged.
 */
package alnera.ru.common.usecases.authorize.device

import javax.inject.Inject
import alnera.ru.common.repositories.AuthorizeRepository

class GetProfileEmailUseCase @Inject constructor(
    private val authorizeRepository: AuthorizeRepository
) {
    operator fun invoke(): String? {
        return authorizeRepository.profileEmail
    }
}
