/*
 * Declares the suspend queries Room runs on stored WebDAV accounts.
 */
package cn.eldalio.wuji.module.base.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import cn.eldalio.wuji.module.base.model.WebDAVUser

@Dao
interface WebDAVUserDao {
    /**
     * isDefault is stored as 1 or 0, so desc puts default accounts first, then orders each group
     * by name.
     */
    @Query("select * from WebDAVUser order by isDefault desc, name")
    suspend fun list(): List<WebDAVUser>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: WebDAVUser)

    @Delete
    suspend fun delete(item: WebDAVUser)

    @Query("update WebDAVUser set isDefault = 0")
    suspend fun clearDefault()
}
