/*
 * Writes diary method and parameter entities through the insert DAO, each on the provider's
 * immediate dispatcher. When debug logging is on, it logs the entity before the insert and the
 * returned id after it. The two recording functions are independent and share only the dispatcher
 * provider and DAO given at construction.
 */
package com.yandex.passport.internal.report.diary

import com.yandex.passport.common.coroutine.DispatcherProvider
import com.yandex.passport.internal.database.diary.DiaryInsertDao
import com.yandex.passport.internal.database.diary.DiaryMethodEntity
import com.yandex.passport.internal.database.diary.DiaryParameterEntity
import kotlinx.coroutines.withContext
import logging.DebugLogger
import logging.LogLevel as LogLevel2

internal class DiaryEntityRecorder(
    private val coroutineDispatchers: DispatcherProvider,
    private val recordDao: DiaryInsertDao
) {
    suspend fun recordMethodEntity(method: DiaryMethodEntity) {
        withContext(coroutineDispatchers.immediateDispatcher) {
            // Checking isEnabled first keeps the entity's string form from being built when
            // logging is off.
            if (DebugLogger.isEnabled()) {
                DebugLogger.log(LogLevel2.DEBUG, null, "recording method entity: $method")
            }
            val id = recordDao.insertMethod(method)
            if (DebugLogger.isEnabled()) {
                DebugLogger.log(LogLevel2.DEBUG, null, "method entity recorded with id=$id")
            }
            id
        }
    }

    suspend fun recordParameterEntity(parameter: DiaryParameterEntity) {
        withContext(coroutineDispatchers.immediateDispatcher) {
            if (DebugLogger.isEnabled()) {
                DebugLogger.log(LogLevel2.DEBUG, null, "parameter entity recorded: $parameter")
            }
            // Same log, insert, log sequence as recordMethodEntity, applied to a parameter row.
            val id = recordDao.insertParameter(parameter)
            if (DebugLogger.isEnabled()) {
                DebugLogger.log(LogLevel2.DEBUG, null, "parameter entity recorded with id=$id")
            }
            id
        }
    }
}
