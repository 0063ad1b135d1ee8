/*
 * Checks that the Robolectric application is a Base2Application whose start-up set it as the
 * context of AppUtils and the utilcode library, configured UMConfigure with the manifest's key and
 * channel, returns null for unknown metadata, and set up ARouter so the interceptor service route
 * resolves.
 */
package com.dravator.basic.common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.utils.AppUtils;
import com.dravator.basic.common.utils.MetaDataUtils;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Base2ApplicationTest {
    @Test
    public void startsWithEveryInitialiserRun() {
        Base2Application app = (Base2Application) RuntimeEnvironment.getApplication();
        assertSame(app, AppUtils.getAppContext());
        assertSame(app, com.blankj.utilcode.util.Utils.getApp());
        assertEquals("placeholder-appkey", UMConfigure.appKey);
        assertEquals("placeholder-channel", UMConfigure.channel);
        assertNull(MetaDataUtils.getMetaData("NO_SUCH_KEY"));
        // A non-null navigation result shows ARouter was initialised and its service routes
        // registered.
        assertNotNull(ARouter.getInstance().build("/arouter/service/interceptor").navigation());
    }
}
