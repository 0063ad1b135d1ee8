/*
 * Room entity for one praise, keyed by the item id and the user id that UserHelper reports when
 * the row is constructed.
 */
package com.dravator.basic.dao.db.entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;

import user.UserHelper;

/** The signed-in reader has given the NRR item with this id its praise ("love"). */
@Entity(tableName = "nrr_praise", primaryKeys = {"id", "userId"})
public class NRRPraiseData {
    @NonNull
    private final String id;
    @NonNull
    private String userId = "";

    public NRRPraiseData(@NonNull String id) {
        this.id = id;
        // A signed-out reader (null id) is stored under the empty string because key columns are
        // non-null. All signed-out praises of one item therefore share a single row.
        String user = UserHelper.getInstance().getUserId();
        this.userId = user == null ? "" : user;
    }

    @NonNull
    public String getId() {
        return id;
    }

    @NonNull
    public String getUserId() {
        return userId;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }
}
