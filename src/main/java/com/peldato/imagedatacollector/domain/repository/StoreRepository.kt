/*
 * Store contract with a paged listing, nullable lookups and a save that returns a Long.
 */
package com.peldato.imagedatacollector.domain.repository

import androidx.paging.PagingData

import com.peldato.imagedatacollector.domain.model.Store

import kotlinx.coroutines.flow.Flow

interface StoreRepository {
    fun getStores(): Flow<PagingData<Store>>
    /**
     * Overloaded: a String argument selects lookup by name, and a Long argument selects lookup by
     * id.
     */
    suspend fun getStore(name: String): Store?
    suspend fun getStore(id: Long): Store?
    suspend fun saveStore(store: Store): Long
}
