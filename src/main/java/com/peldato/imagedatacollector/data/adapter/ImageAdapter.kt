/*
 * Converts images between the Room entity and the domain model by copying id, uri, storeId,
 * isSynced and date field for field in each direction, with no checks or defaults.
 */
package com.peldato.imagedatacollector.data.adapter

import com.peldato.imagedatacollector.data.cache.room.ImageEntity
import com.peldato.imagedatacollector.domain.model.Image

class ImageAdapter {
    fun toDomain(image: ImageEntity) = Image(
        id = image.id,
        uri = image.uri,
        storeId = image.storeId,
        isSynced = image.isSynced,
        date = image.date
    )

    fun toEntity(image: Image) = ImageEntity(
        id = image.id,
        uri = image.uri,
        storeId = image.storeId,
        isSynced = image.isSynced,
        date = image.date
    )
}
