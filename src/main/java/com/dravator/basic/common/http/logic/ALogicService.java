package com.dravator.basic.common.http.logic;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The app's background logic service; the main screen stops it when it is destroyed. Nothing binds to it. */
public class ALogicService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
