/*
 * Fetches the server dictionary on the injected dispatcher and maps its nullable response into
 * domain models; the two methods share one endpoint, and each makes its own request.
 */
package com.elriro.component.dictionary.data

import com.prinotra.vottak.user.settings.repository.get.UserSettingsRepository
import com.elriro.component.dictionary.data.api.DictionaryApi
import com.elriro.component.dictionary.data.api.DictionaryRequest
import com.elriro.component.dictionary.domain.DictionaryRepository
import com.elriro.component.dictionary.domain.data.model.CategoryData
import com.elriro.component.dictionary.domain.data.model.DictionaryData
import com.elriro.component.dictionary.domain.data.model.UserReportData
import com.elriro.component.dictionary.domain.data.model.UserReportTypeData
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class DictionaryRepositoryImpl @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val dictionaryApi: DictionaryApi,
    private val userSettingsRepository: UserSettingsRepository
) : DictionaryRepository {

    /** An empty list when the request fails. */
    override suspend fun getCategories(): List<CategoryData> = withContext(dispatcher) {
        try {
            // A missing list becomes empty and a missing title becomes "", so a category with only
            // an id still appears.
            dictionaryApi.getDictionary(DictionaryRequest(userSettingsRepository.getClientId()))
                .categoryList.orEmpty()
                .map { CategoryData(it.id, it.title.orEmpty()) }
        } catch (e: Exception) {
            emptyList()
        }
    }

    override suspend fun getDictionary(): DictionaryData? = withContext(dispatcher) {
        try {
            // Same request as getCategories; nothing is reused between the two methods.
            val response = dictionaryApi.getDictionary(DictionaryRequest(userSettingsRepository.getClientId()))
            DictionaryData(
                userReportTypeList = response.userReportTypeList?.map {
                    UserReportTypeData(it.id, it.name.orEmpty(), it.reports.orEmpty())
                },
                userReportList = response.userReportList?.map { UserReportData(it.id, it.name.orEmpty(), it.parentId) }
            )
        } catch (e: Exception) {
            // Any exception, including one from the client id lookup, gives null.
            null
        }
    }
}
