package vl;

import org.greenrobot.eventbus.EventBus;

import com.dravator.basic.dao.model.events.MediaCheckEvent;

/** Keeps the screens in step with the signed-in user: on login or logout they redraw their user parts. */
public class UserSyncManager {
    private static final UserSyncManager INSTANCE = new UserSyncManager();

    public static UserSyncManager getInstance() {
        return INSTANCE;
    }

    public void onLogin() {
        EventBus.getDefault().post(new MediaCheckEvent(MediaCheckEvent.RELOAD_USER_UI));
    }

    public void onLogout() {
        EventBus.getDefault().post(new MediaCheckEvent(MediaCheckEvent.RELOAD_USER_UI));
    }
}
