package user;

import android.text.TextUtils;

import com.dravator.basic.common.utils.AppUtils;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.response.user.UserInfoBean;

/** The signed-in user, kept in the local data cache. */
public class UserHelper {
    private static final UserHelper INSTANCE = new UserHelper();

    public static UserHelper getInstance() {
        return INSTANCE;
    }

    public UserInfoBean getUserInfo() {
        return new LocalDataManager(AppUtils.getAppContext()).getUserInfo();
    }

    /** null signs the user out. */
    public void setUserInfo(UserInfoBean userInfo) {
        new LocalDataManager(AppUtils.getAppContext()).saveUserInfo(userInfo);
    }

    public boolean isLogin() {
        UserInfoBean userInfo = getUserInfo();
        return userInfo != null && !TextUtils.isEmpty(userInfo.getId());
    }

    /** "" when nobody is signed in. */
    public String getUserId() {
        UserInfoBean userInfo = getUserInfo();
        return userInfo == null || userInfo.getId() == null ? "" : userInfo.getId();
    }

    /** A stored user is usable when it has its id and the phone number it signed in with. */
    public boolean isUserInfoValid() {
        UserInfoBean userInfo = getUserInfo();
        return userInfo != null && !TextUtils.isEmpty(userInfo.getId()) && !TextUtils.isEmpty(userInfo.getPhone());
    }
}
