/*
 * Supplies debug events from the Room-backed DebugInfoDatabase as flows of domain DebugInfoData,
 * either every row or only rows matching the saved launch, type and search filters. Both read
 * paths end in the same private extension, which converts each emitted entity list through
 * DebugInfoEntityMapper. Both also move their upstream work onto the injected dispatcher with
 * flowOn.
 */
package com.prinotra.vottak.debug.info.feature.list.data

import com.prinotra.vottak.debug.info.feature.filter.DebugInfoFilters
import com.prinotra.vottak.debug.info.feature.filter.launch.domain.LaunchDebugFilterRepository
import com.prinotra.vottak.debug.info.feature.filter.search.domain.DebugSearchFilterRepository
import com.prinotra.vottak.debug.info.feature.filter.type.domain.TypeDebugFilterRepository
import com.prinotra.vottak.debug.info.feature.list.domain.DebugInfoListRepository
import com.prinotra.vottak.debug.info.main.data.database.DebugInfoDatabase
import com.prinotra.vottak.debug.info.main.data.database.data.DebugInfoEntity
import com.prinotra.vottak.debug.info.mapper.DebugInfoEntityMapper
import com.elriro.debug.domain.data.DebugInfoData
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class DebugInfoListRepositoryImpl @Inject constructor(
    private val debugInfoDatabase: DebugInfoDatabase,
    private val debugInfoEntityMapper: DebugInfoEntityMapper,
    private val launchDebugFilterRepository: LaunchDebugFilterRepository,
    private val typeDebugFilterRepository: TypeDebugFilterRepository,
    private val debugSearchFilterRepository: DebugSearchFilterRepository,
    private val dispatcher: CoroutineDispatcher,
) : DebugInfoListRepository {

    override fun getAllEvents(): Flow<List<DebugInfoData>> =
        debugInfoDatabase.debugInfoDao()
            .getAll()
            .mapEntitiesToDebugInfo()
            .flowOn(dispatcher)

    override suspend fun deleteAll() {
        debugInfoDatabase.debugInfoDao().deleteAll()
    }

    /**
     * The three filter values are read once, each time the flow is collected, and emitted as one
     * DebugInfoFilters. A filter changed later does not reach a flow already running, so the
     * caller must collect again to apply it. The single emission is then switched to the DAO's
     * live query, which keeps emitting as the table changes.
     */
    override fun getAllEventsByFilter(): Flow<List<DebugInfoData>> =
        flow {
            val selectedAppLaunchItems = launchDebugFilterRepository.getSelectedAppLaunchFilters()
            val selectedInfoTypeItems = typeDebugFilterRepository.getSelectedDebugInfoTypeFilters()
            val search = debugSearchFilterRepository.getFilter()
            emit(DebugInfoFilters(selectedInfoTypeItems, selectedAppLaunchItems, search))
        }.flatMapMerge {
            // The named arguments select the three-parameter DAO overload, the one that also
            // requires json_data to contain the search text.
            debugInfoDatabase.debugInfoDao().getAllEventsByFilter(
                list = it.selectedInfoTypeItems,
                appStartList = it.selectedAppLaunchItems,
                filterSearch = it.search
            )
        }.mapEntitiesToDebugInfo()
            .flowOn(dispatcher)

    /**
     * Element order is kept, so the DAO's newest-first ordering reaches callers unchanged.
     */
    private fun Flow<List<DebugInfoEntity>>.mapEntitiesToDebugInfo(): Flow<List<DebugInfoData>> =
        map { entities -> entities.map { debugInfoEntityMapper.map(it) } }
}
