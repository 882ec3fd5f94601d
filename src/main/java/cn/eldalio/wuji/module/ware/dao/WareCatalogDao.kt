/*
 * Room DAO for catalog entries. list() returns them in ascending itemOrder, and the other methods
 * insert, update or delete one entry at a time.
 */
package cn.eldalio.wuji.module.ware.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import cn.eldalio.wuji.module.ware.model.WareCatalogModel

@Dao
interface WareCatalogDao {
    @Query("select * from WareCatalog order By itemOrder")
    suspend fun list(): List<WareCatalogModel>

    /**
     * REPLACE overwrites a catalog with the same primary key, so this insert also acts as an
     * upsert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: WareCatalogModel)

    /**
     * Update and delete match rows by primary key. An entity whose key is not stored changes
     * nothing.
     */
    @Update
    suspend fun update(item: WareCatalogModel)

    @Delete
    suspend fun delete(item: WareCatalogModel)
}
