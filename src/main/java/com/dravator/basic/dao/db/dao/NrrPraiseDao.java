/*
 * Stores and looks up NRR praise rows keyed by item id and user id. Insert replaces any row with
 * the same key, so praising twice leaves one row.
 */
package com.dravator.basic.dao.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dravator.basic.dao.db.entities.NRRPraiseData;

@Dao
public interface NrrPraiseDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(NRRPraiseData data);

    /**
     * Returns null when this user has no praise row for the item.
     */
    @Query("SELECT * FROM nrr_praise WHERE id = :id AND userId = :userId")
    NRRPraiseData queryPraise(String id, String userId);
}
