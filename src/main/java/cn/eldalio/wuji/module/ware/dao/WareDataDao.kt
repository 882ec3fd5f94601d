/*
 * Room DAO for ware records. It lists them newest buyTime first and does single-row insert, update
 * and delete.
 */
package cn.eldalio.wuji.module.ware.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import cn.eldalio.wuji.module.ware.model.WareDataModel

@Dao
interface WareDataDao {
    @Query("select * from WareData order BY buyTime DESC")
    suspend fun list(): List<WareDataModel>

    /**
     * REPLACE overwrites a record that has the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: WareDataModel)

    @Update
    suspend fun update(item: WareDataModel)

    @Delete
    suspend fun delete(item: WareDataModel)

    /**
     * Returns a count, not rows: the number of wares whose catalog column equals the given value,
     * or zero when there are none.
     */
    @Query("SELECT COUNT(uuid) From WareData WHERE catalog=:catalog")
    suspend fun findByCatalog(catalog: String): Int
}
