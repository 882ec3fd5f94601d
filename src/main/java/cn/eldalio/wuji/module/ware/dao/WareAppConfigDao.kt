/*
 * Reads and writes the single app-configuration row, found by the fixed uuid 'only', which stores
 * the settings as a JSON string. get() turns that row into a settings object, set() overwrites it,
 * and clearAll() empties the table so get() falls back to defaults.
 */
package cn.eldalio.wuji.module.ware.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import cn.eldalio.wuji.module.ware.dto.WareAppConfigDTO
import cn.eldalio.wuji.module.ware.model.WareAppConfig

import com.alibaba.fastjson2.JSON

@Dao
interface WareAppConfigDao {
    @Query("select * from WareAppConfig where uuid= 'only'")
    suspend fun find(): WareAppConfig?

    suspend fun get(): WareAppConfigDTO {
        // A missing row becomes a freshly constructed entity, so get() never returns null.
        val item: WareAppConfig = find() ?: WareAppConfig()
        return if (item.config == "") {
            WareAppConfigDTO()
        } else {
            // Parses with fastjson2. Malformed JSON in config makes the parse throw out of get().
            JSON.parseObject(item.config, WareAppConfigDTO::class.java)
        }
    }

    @Query("delete from WareAppConfig")
    suspend fun clearAll()

    /**
     * With REPLACE, an insert whose primary key already exists overwrites that row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun set(item: WareAppConfig)
}
