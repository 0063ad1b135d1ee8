package helper

import com.dravator.basic.common.utils.AppUtils
import com.dravator.basic.dao.manager.LocalDataManager

/**
 * The data kept for the signed-in user besides the user itself: the street it bound and its local channel.
 */
object UserDataHelper {
    fun clearUserData() {
        val local = LocalDataManager(AppUtils.getAppContext())
        local.saveBoundStreet(null)
        local.saveLocalChannelInfo(null)
    }
}
