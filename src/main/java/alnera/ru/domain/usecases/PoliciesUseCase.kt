/*
 * Resolves the privacy policy and user agreement URLs from the repository's docs data as LiveData.
 * Each falls back to its constructor default when the URL is empty or the source fails.
 */
package alnera.ru.domain.usecases

import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import alnera.ru.domain.config.ConfigRepository

class PoliciesUseCase(private val configRepository: ConfigRepository,
                      private val defaultAgreementUrl:String,
                      private val defaultPrivacyPolicyUrl: String) {

    fun getPrivacyPolicy(): LiveData<String> {
        return configRepository.getDocsData()
            .map { docsNotNull ->
                val privacyPolicyUrl = docsNotNull.privacyPolicyUrl!!
                if (privacyPolicyUrl.isNotEmpty()) privacyPolicyUrl
                else defaultPrivacyPolicyUrl
            }
            .onErrorReturn {
                defaultPrivacyPolicyUrl
            }.toFlowable().toLiveData()
    }

    fun getUserAgreement(): LiveData<String> {
        return configRepository.getDocsData()
            .map { docsNotNull ->
                val userAgreementUrl = docsNotNull.userAgreementUrl!!
                if (userAgreementUrl.isNotEmpty()) userAgreementUrl
                else defaultAgreementUrl
            }
            .onErrorReturn {
                defaultAgreementUrl
            }.toFlowable().toLiveData()
    }

}
