/*
 * Wraps the Room store DAO for the domain layer, passing every row read through StoreAdapter to
 * get a domain Store and every domain store written through it to get an entity.
 */
package com.peldato.imagedatacollector.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map

import com.peldato.imagedatacollector.data.adapter.StoreAdapter
import com.peldato.imagedatacollector.data.cache.room.StoreDao
import com.peldato.imagedatacollector.domain.model.Store
import com.peldato.imagedatacollector.domain.repository.StoreRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class StoreRepositoryImpl(
  private val storeDao: StoreDao,
  val storeAdapter: StoreAdapter
) : StoreRepository {

  /**
   * Pages hold ten rows with no placeholders, and the factory lambda builds a fresh paging source
   * each time the pager needs one.
   */
  override fun getStores(): Flow<PagingData<Store>> =
    Pager(
      config = PagingConfig(pageSize = 10, enablePlaceholders = false),
      pagingSourceFactory = { storeDao.getStores() }
    ).flow.map { pagingData ->
      pagingData.map { storeAdapter.toDomain(it) }
    }

  override suspend fun saveStore(store: Store): Long =
    storeDao.insertStore(store = storeAdapter.toEntity(store = store))

  /**
   * A missing row stays null, and the adapter runs only on a match, both here and in the name
   * lookup below.
   */
  override suspend fun getStore(id: Long): Store? =
    storeDao.getStore(id = id)?.let { storeAdapter.toDomain(it) }

  override suspend fun getStore(name: String): Store? =
    storeDao.getStore(name = name)?.let { storeAdapter.toDomain(it) }
}
