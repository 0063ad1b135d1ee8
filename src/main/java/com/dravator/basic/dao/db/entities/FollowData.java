package com.dravator.basic.dao.db.entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/** A follow made in the app: of a media account (type 1) or a user (type 5), on or off. */
@Entity(tableName = "follow", primaryKeys = {"type", "targetId"})
public class FollowData {
    public static final int TYPE_MEDIA = 1;
    public static final int TYPE_USER = 5;

    private final int type;
    @NonNull
    private final String targetId;
    private final boolean followed;

    public FollowData(int type, @NonNull String targetId, boolean followed) {
        this.type = type;
        this.targetId = targetId;
        this.followed = followed;
    }

    public int getType() {
        return type;
    }

    @NonNull
    public String getTargetId() {
        return targetId;
    }

    public boolean isFollowed() {
        return followed;
    }
}
