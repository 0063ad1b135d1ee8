package com.dravator.basic.dao.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dravator.basic.dao.db.entities.FollowData;

@Dao
public interface FollowDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(FollowData data);

    /** The follow of this target, or null when it is not followed. */
    @Query("SELECT * FROM follow WHERE type = :type AND targetId = :targetId AND followed = 1")
    FollowData queryFollow(int type, String targetId);

    /** The last follow or unfollow of this target made in the app, or null when none was. */
    @Query("SELECT * FROM follow WHERE type = :type AND targetId = :targetId")
    FollowData queryState(int type, String targetId);
}
