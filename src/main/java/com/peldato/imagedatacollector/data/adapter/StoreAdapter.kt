/*
 * Maps stores between the Room entity and the domain model, copying only id and name in either
 * direction.
 */
package com.peldato.imagedatacollector.data.adapter

import com.peldato.imagedatacollector.data.cache.room.StoreEntity
import com.peldato.imagedatacollector.domain.model.Store

class StoreAdapter {
    fun toDomain(store: StoreEntity) = Store(
        id = store.id,
        name = store.name
    )

    fun toEntity(store: Store) = StoreEntity(
        id = store.id,
        name = store.name
    )
}
