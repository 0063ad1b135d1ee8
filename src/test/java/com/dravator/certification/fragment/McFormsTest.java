/*
 * Fills in the personal, company and government media-account forms, each hosted by McHostActivity
 * through the route passed as its path extra. A local news server answers uploads, code requests
 * and checks. open builds the host and waits for the form's view. pick answers the picture picker
 * with a small file. type sets field text. handedOn drains started intents until it finds
 * AuthPermissionListActivity and returns its ApplyMediaParams. waitFor is the clock: every
 * asynchronous assertion passes through it, and it steps the main looper and sleeps in real time
 * so server answers can land.
 */
package com.dravator.certification.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dravator.basic.dao.model.params.subscribe.ApplyMediaParams;
import com.dravator.basic.dao.model.response.subscribe.MediaDetailBean;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.certification.activity.AuthGroupActivity;
import com.dravator.certification.activity.McHostActivity;
import com.dravator.luck.picture.lib.PictureSelector;
import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.luck.picture.lib.entity.LocalMedia;
import com.dravator.modle_media_certification.R;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import newsserver.NewsServer;
import user.UserHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The three media-account forms, each opened by its route in its host activity, against the news-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class McFormsTest {
    /**
     * The ID card number the forms accept. The last test types one that differs in its final
     * digit, which the form refuses.
     */
    private static final String ID = "371602199003070014";
    private final Application app = RuntimeEnvironment.getApplication();
    private Activity host;

    @Before
    public void signIn() throws Exception {
        NewsServer.start();
        // ARouter keeps the Application it was first initialised with; routes opened without a context start there
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        // set takes null as its target because mContext is a static field.
        context.set(null, app);
        // Signs in as the first user in the server's data, so forms can fill fields from the
        // signed-in account.
        UserHelper.getInstance().setUserInfo(new Gson().fromJson(NewsServer.data().getAsJsonArray("users").get(0), UserInfoBean.class));
    }

    @Test
    public void personalFormHandsOnItsApplication() throws Exception {
        open("/mc/activity/McPersonalFragment", new Intent());
        pick(R.id.iv_media_head);
        // The head picture is uploaded right away; when the upload is done, the form's
        // mediaIconUrl holds the server's upload path.
        waitFor(() -> ((McPersonalFragment) form()).mediaIconUrl.contains("/uploads/"));
        pick(R.id.tv_id_positive);
        pick(R.id.tv_id_reverse);
        type(R.id.et_media_name, "滨州发布");
        type(R.id.et_real_name, "张三");
        type(R.id.et_id_card, ID);
        view(R.id.tv_obtain_phone_code).performClick();
        // After a code request the button counts down from 60s, so seeing that text shows the
        // server has answered.
        waitFor(() -> "60s".contentEquals(((TextView) view(R.id.tv_obtain_phone_code)).getText()));
        assertEquals("验证码已发送至138****0001", ShadowToast.getTextOfLatestToast());
        assertFalse(view(R.id.tv_btn).isEnabled());
        type(R.id.et_phone_code, "123456");
        // Typing the phone code is what enables the submit button here.
        assertTrue(view(R.id.tv_btn).isEnabled());

        view(R.id.tv_classify_choose).performClick();
        // The group chooser is started for a result. The test builds that activity from the
        // request and later feeds its result back by hand, because Robolectric does not pass
        // results between activities.
        ShadowActivity.IntentForResult groupsRequest = shadowOf(host).getNextStartedActivityForResult();
        AuthGroupActivity groups = Robolectric.buildActivity(AuthGroupActivity.class, groupsRequest.intent).setup().get();
        ListView list = groups.findViewById(R.id.lv_group);
        // Five groups come from the server. Items 1 and 3 are checked, and their ids appear as 2,4
        // in the groupId assertion.
        waitFor(() -> list.getCount() == 5);
        list.setItemChecked(1, true);
        list.setItemChecked(3, true);
        groups.findViewById(R.id.tv_confirm).performClick();
        shadowOf(host).receiveResult(groupsRequest.intent, shadowOf(groups).getResultCode(), shadowOf(groups).getResultIntent());
        assertEquals("民生、教育", ((TextView) view(R.id.tv_classify_choose)).getText().toString());

        // The location picker needs the province list from the server before it can open.
        waitFor(() -> !((McPersonalFragment) form()).provinceItems.isEmpty());
        view(R.id.tv_location_choose).performClick();
        View picker = ShadowDialog.getLatestDialog().findViewById(R.id.optionspicker);
        ((NumberPicker) picker.findViewById(R.id.options3)).setValue(1);
        // The picker's confirm view is found by its submit tag.
        picker.getRootView().findViewWithTag("submit").performClick();

        view(R.id.tv_btn).performClick();
        ApplyMediaParams params = handedOn();
        assertEquals(2, params.getMediaType());
        assertEquals("滨州发布", params.getMediaName());
        assertEquals(ID, params.getIdcard());
        assertEquals("123456", params.getInputCode());
        assertEquals("2,4", params.getGroupId());
        assertEquals("山东省/滨州市/沾化区", params.getProvince() + "/" + params.getCity() + "/" + params.getCountry());
        assertEquals(2, params.getFiles().size());
        assertEquals("13800000001", params.getMediaPhone());
        assertEquals("滨州读者", params.getProposerName());
    }

    @Test
    public void companyFormHandsOnItsApplicationAfterTheRegisterCheck() throws Exception {
        open("/mc/activity/McCompanyFragment", new Intent());
        pick(R.id.iv_media_head);
        pick(R.id.tv_company_photo);
        type(R.id.et_media_name, "滨州日报");
        type(R.id.et_company_name, "滨州日报社");
        type(R.id.et_credit_code, "12371600MB1234567X");
        type(R.id.et_real_name, "李四");
        type(R.id.et_phone_code, "4321");
        assertFalse(view(R.id.tv_btn).isEnabled());
        type(R.id.et_id_card, ID);
        // The ID card is the last field. Enabling follows a server register check, so it is
        // awaited.
        waitFor(() -> view(R.id.tv_btn).isEnabled());

        view(R.id.tv_btn).performClick();
        ApplyMediaParams params = handedOn();
        assertEquals(1, params.getMediaType());
        assertEquals("滨州日报社", params.getOrganizationName());
        assertEquals("12371600MB1234567X", params.getOrganizationCode());
        assertEquals("13800000001", params.getOperatorPhone());
        assertEquals(1, params.getFiles().size());
    }

    @Test
    public void companyFormChecksTheServerPhoneOfAnExistingMedia() throws Exception {
        MediaDetailBean detail = new Gson().fromJson("{\"id\":\"m1\",\"logo\":\"x\",\"phone\":\"13905430003\",\"idNumber\":\"" + ID
                + "\",\"orgName\":\"滨州日报社\",\"realName\":\"李四\",\"code\":\"12371600MB1234567X\"}", MediaDetailBean.class);
        // Status 2 with an existing record fills the form from that record, so only the photo, the
        // media name and the code are entered.
        open("/mc/activity/McCompanyFragment", new Intent().putExtra("authenticate_status", 2).putExtra("authenticate_response", detail));
        pick(R.id.tv_company_photo);
        type(R.id.et_media_name, "滨州日报");
        type(R.id.et_phone_code, "4321");
        view(R.id.tv_btn).performClick();
        ApplyMediaParams params = handedOn();
        // The null guard makes a missing application fail as an unequal value rather than a
        // NullPointerException.
        assertEquals("13905430003", params == null ? null : params.getMediaPhone());
    }

    @Test
    public void governmentFormHandsOnItsApplicationWithTheMissive() throws Exception {
        // missive_id travels in the host intent's extras and is expected back unchanged in the
        // application.
        open("/mc/activity/McGovernmentFragment", new Intent().putExtra("missive_id", "m-77"));
        pick(R.id.iv_media_head);
        type(R.id.et_media_name, "滨州政务");
        type(R.id.et_company_name, "滨州市政府办公室");
        type(R.id.et_real_name, "王五");
        type(R.id.et_phone_code, "5678");
        assertFalse(view(R.id.tv_btn).isEnabled());
        type(R.id.et_id_card, ID);
        waitFor(() -> view(R.id.tv_btn).isEnabled());

        view(R.id.tv_btn).performClick();
        ApplyMediaParams params = handedOn();
        
        assertEquals(3, params.getMediaType());
        assertEquals("m-77", params.getMissiveId());
        assertEquals("滨州市政府办公室", params.getOrganizationName());
    }

    @Test
    public void invalidIdOrPhoneKeepsTheFormFromGoingOn() throws Exception {
        open("/mc/activity/McGovernmentFragment", new Intent().putExtra("missive_id", "m-77"));
        pick(R.id.iv_media_head);
        type(R.id.et_media_name, "滨州政务");
        type(R.id.et_company_name, "滨州市政府办公室");
        type(R.id.et_id_card, "371602199003070011");
        type(R.id.et_phone_code, "5678");
        type(R.id.et_phone_num, "1390543");
        // A seven-digit phone number keeps the button disabled.
        assertFalse(view(R.id.tv_btn).isEnabled());

        type(R.id.et_phone_num, "13905430001");
        view(R.id.tv_btn).performClick();
        // A full number already registered on the server is refused with the toast awaited here,
        // and nothing is handed on.
        waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(handedOn());

        type(R.id.et_phone_num, "13800000001");
        view(R.id.tv_btn).performClick();
        // With an unregistered phone, the check moves on to the ID typed earlier, which is
        // refused.
        waitFor(() -> "请输入18位正确的身份证号".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(handedOn());
    }

    private void open(String route, Intent extras) throws Exception {
        // setClass changes the given Intent itself and returns it, so each caller passes a fresh
        // one. The path extra names the route.
        host = Robolectric.buildActivity(McHostActivity.class, extras.setClass(app, McHostActivity.class).putExtra("path", route)).setup().get();
        // Waits until a fragment sits in fl_mc_content and has created its view.
        waitFor(() -> form() != null && form().getView() != null);
    }

    private androidx.fragment.app.Fragment form() {
        // The fragment in the form container; null until the host has added it.
        return ((McHostActivity) host).getSupportFragmentManager().findFragmentById(R.id.fl_mc_content);
    }

    private View view(int id) {
        return host.findViewById(id);
    }

    private void type(int id, String text) {
        ((EditText) view(id)).setText(text);
    }

    /** Taps a picture picker and returns a picked JPEG to the host, as the picker does. */
    private void pick(int id) throws Exception {
        view(id).performClick();
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        // System.nanoTime in the name keeps each picked file apart.
        File picture = new File(app.getCacheDir(), "picked" + System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xd9});
        }
        LocalMedia media = new LocalMedia(picture.getPath(), picture.getPath(), PictureMimeType.ofImage());
        // PictureSelector.putIntentResult builds the result intent the form reads, as if the
        // picker returned one image.
        shadowOf(host).receiveResult(request.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(Collections.singletonList(media)));
        // A condition that is always true makes waitFor run its minimum of four looper steps, so
        // the form can handle the result.
        waitFor(() -> true);
    }

    /** The application the form handed to the permission-list screen; null when it opened none. */
    private ApplyMediaParams handedOn() throws Exception {
        // Up to 40 rounds of waitFor, each at least four looper steps. Each round drains every
        // started intent and drops those for other screens.
        for (int i = 0; i < 40; i++) {
            waitFor(() -> true);
            for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (started.getComponent().getClassName().equals("com.dravator.certification.activity.AuthPermissionListActivity")) {
                    return started.getParcelableExtra("ApplyMediaParams");
                }
            }
        }
        // Tests use null to check that a refused form opened nothing.
        return null;
    }

    /** Runs the main looper, server answers included, until the condition holds (at most about 10 s). */
    private static void waitFor(BooleanSupplier condition) throws Exception {
        // Up to 200 rounds of 10 ms looper time plus 50 ms real sleep, about 10 s in all. The i >
        // 2 check forces at least four rounds even when the condition already holds, so work
        // posted just before has run.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean() && i > 2) {
                return;
            }
            Thread.sleep(50);
        }
        // The latest toast goes into the failure message, since the forms report refusals through
        // toasts.
        throw new AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
    }
}
