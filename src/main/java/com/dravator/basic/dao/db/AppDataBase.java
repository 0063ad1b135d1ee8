package com.dravator.basic.dao.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.dravator.basic.dao.db.dao.FollowDao;
import com.dravator.basic.dao.db.dao.NrrPraiseDao;
import com.dravator.basic.dao.db.entities.FollowData;
import com.dravator.basic.dao.db.entities.NRRPraiseData;

/**
 * The app's local database: the readers' NRR praises (one per item and user) and the follows made in the app.
 * Lists read it while they draw, so queries run on the calling thread.
 */
@Database(entities = {NRRPraiseData.class, FollowData.class}, version = 1, exportSchema = false)
public abstract class AppDataBase extends RoomDatabase {
    private static volatile AppDataBase instance;

    public static AppDataBase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDataBase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDataBase.class, "app.db")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract NrrPraiseDao getNrrPraiseDao();

    public abstract FollowDao getFollowDao();
}
