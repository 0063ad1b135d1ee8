/*
 * Drives a form that collects details for certifying a media account, either as a new application
 * or by completing a media record passed in through the fragment arguments. initWidget binds the
 * views, reads the signed-in user, pre-fills the form from the arguments and loads the area data
 * for the location picker. Text changes and the icon upload call updateSubmitState, which enables
 * or disables the submit button. Every click goes through onClick, which opens pickers, requests a
 * verification code or starts a submission. A submission may first ask the presenter to check the
 * phone's registration, and that callback calls submitApply, which builds ApplyMediaParams and
 * passes it to the next screen rather than sending it from here.
 */
package com.dravator.certification.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.PreferenceUtils;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.common.utils.CodeCountDownTimer;
import com.dravator.basic.common.utils.ColorUtils;
import com.dravator.basic.core.base.BasePresenterFragment;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.logic.subscribe.MediaCheckRegisterLogic;
import com.dravator.basic.dao.logic.subscribe.MediaSendAuthCodeLogic;
import com.dravator.basic.dao.logic.subscribe.UploadMediaIconUrlLogic;
import com.dravator.basic.dao.model.params.subscribe.ApplyMediaParams;
import com.dravator.basic.dao.model.params.subscribe.MediaCheckRegisterParams;
import com.dravator.basic.dao.model.params.subscribe.MediaSendAuthCodeParams;
import com.dravator.basic.dao.model.params.subscribe.UploadMissiveParams;
import com.dravator.basic.dao.model.response.subscribe.AreaBean;
import com.dravator.basic.dao.model.response.subscribe.AreaListBean;
import com.dravator.basic.dao.model.response.subscribe.CheckRegisterResponse;
import com.dravator.basic.dao.model.response.subscribe.ChildAreaListBean;
import com.dravator.basic.dao.model.response.subscribe.MediaDetailBean;
import com.dravator.basic.dao.model.response.subscribe.MediaInfoGroupsBean;
import com.dravator.basic.dao.model.response.user.MediaServiceBean;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.subscribe.CollectMediaInfoPresenter;
import com.dravator.basic.dao.wrapper.subscribe.CollectMediaInfoWrapper;
import com.dravator.luck.picture.lib.PictureSelector;
import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.luck.picture.lib.entity.LocalMedia;
import com.dravator.modle_media_certification.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import navigation.NavigationUtils;

import widget.OptionsPickerBuilder;
import widget.OptionsPickerView;
import widget.TextChangeWatcher;

import user.UserHelper;

import dialog.LoadingDialogHelper;

@Route(path = "/mc/activity/McGovernmentFragment")
public class McGovernmentFragment extends BasePresenterFragment<CollectMediaInfoPresenter> implements TextChangeWatcher.OnTextChangedListener, CollectMediaInfoWrapper.View {

    /**
     * Input fields are bound in bindViews. Several of them are hidden by fillFromArguments when
     * the record passed in already holds that value, and the matching TextView is shown in their
     * place.
     */
    public EditText idCardEdit, realNameEdit, mediaNameEdit, phoneEdit, phoneCodeEdit, companyNameEdit
            , landlineEdit, officeEmailEdit, mediaSummaryEdit;
    public TextView classifyText, locationText, mediaSummaryText, submitButton;
    public ImageView companyPhotoImage, companyDeleteImage, mediaHeadImage;
    public LinearLayout companyLayout, detailLayout, missiveLayout;
    public TextView promptText, obtainCodeText;
    public RelativeLayout companyCardLayout;
    /**
     * Read-only labels that replace the edit fields for values that are already on an existing
     * record.
     */
    public TextView companyNameText, idCardText, phoneText, realNameText;
    public UserInfoBean userInfo;
    /**
     * A value of 1 makes a submit skip the registration check and call submitApply directly. Any
     * other value, including the default 0 when the argument is absent, goes through
     * checkHasRegister first.
     */
    public int authenticateStatus;
    /**
     * A null value means a new application. A non-null value means an existing record, and several
     * methods branch on that, each requiring a different set of fields.
     */
    public MediaDetailBean mediaDetail;
    /**
     * Length limits used by onTextChanged. The name toasts fire when a name reaches exactly 50
     * characters, and the summary counter shows its length against 500.
     */
    public final int nameMaxLength = 50, summaryMaxLength = 500;
    /**
     * The group request code is matched with RESULT_OK in onActivityResult. The media head code is
     * the only picture request that leads to an upload.
     */
    public final int mediaHeadRequestCode = 10001, companyPhotoRequestCode = 10002, groupRequestCode = 10004;
    /**
     * groupIds holds the comma-joined ids of the selected groups, built by refreshGroupsText.
     * province, city and county are set by the picker or by the record.
     */
    public String mediaIconUrl, groupIds, province, city, county, missiveId;
    public AreaListBean areaList;
    public CodeCountDownTimer countDownTimer;
    /**
     * Three parallel lists for the picker, indexed the same way: cityItems.get(i) holds the cities
     * of province i, and countyItems.get(i).get(j) holds the counties of city j in that province.
     */
    public ArrayList<String> provinceItems = new ArrayList<>();
    public ArrayList<ArrayList<String>> cityItems = new ArrayList<>();
    public ArrayList<ArrayList<ArrayList<String>>> countyItems = new ArrayList<>();
    public ArrayList<MediaInfoGroupsBean> selectedGroups = new ArrayList<>();
    /**
     * Starts empty because fillFromArguments appends service codes to it with +=.
     */
    public String serviceAuthority = "";

    @Override
    public void initWidget() {
        // Views must be bound before initTextWatchers and fillFromArguments run, because both
        // touch them.
        bindViews(rootView);
        ARouter.getInstance().inject(this);
        // Read before fillFromArguments, which uses it for the default icon and phone when no
        // record was passed.
        userInfo = UserHelper.getInstance().getUserInfo();
        initTextWatchers();

        if (getArguments() != null) {
            missiveId = getArguments().getString("missive_id");
            fillFromArguments();
        }

        // The cached JSON is not parsed here, so areaList is still unset at this point. If a cache
        // entry exists but no area list is loaded, the entry is cleared and the areas are fetched
        // again. handleGetArea then rewrites the cache, because its write only happens while the
        // entry is empty.
        if (!TextUtils.isEmpty(PreferenceUtils.getString(activity, "sp_area_list"))) {
            if (areaList == null || areaList.getAreas() == null
                    || areaList.getAreas().isEmpty()) {
                PreferenceUtils.putString(activity, "sp_area_list", null);
                presenter.getArea();
            } else {
                buildAreaData();
            }
        } else {
            presenter.getArea();
        }
    }

    /**
     * Precondition: the arguments are non-null. initWidget calls this only after checking that.
     */
    public final void fillFromArguments() {
        authenticateStatus = getArguments().getInt("authenticate_status");
        mediaDetail = getArguments().getParcelable("authenticate_response");
        // Without a record, the form starts from the signed-in user, using the user's head image
        // as the icon and pre-filling the phone field. The user can still edit the phone because
        // it stays visible.
        if (mediaDetail == null) {
            mediaIconUrl = userInfo.getHeadimg();
            loadMediaIcon();
            phoneEdit.setText(userInfo.getPhone());
            return;
        }

        mediaIconUrl = mediaDetail.getLogo();
        loadMediaIcon();

        // Each service code is followed by a comma. For example, codes a and b give "a,b," with
        // the trailing comma kept.
        if (!mediaDetail.getServiceList().isEmpty()) {
            for (int i = 0; i < mediaDetail.getServiceList().size(); i++) {
                MediaServiceBean serviceBean = mediaDetail.getServiceList().get(i);
                serviceAuthority += (serviceBean.getCode() + ",");
            }
        }

        // Adds to whatever is already selected, then rebuilds groupIds and the label from the full
        // list.
        selectedGroups.addAll(mediaDetail.getGroups());
        refreshGroupsText();

        if (!TextUtils.isEmpty(mediaDetail.getProvince())) {
            province = mediaDetail.getProvince();
            city = mediaDetail.getCity();
            county = mediaDetail.getCounty();
            refreshAreaText();
        }

        if (!TextUtils.isEmpty(mediaDetail.getDescription())) {
            mediaSummaryEdit.setText(NumberFormatUtils.formatText(mediaDetail.getDescription()));
        }

        if (!TextUtils.isEmpty(mediaDetail.getTelephone())) {
            landlineEdit.setText(mediaDetail.getTelephone());
        }

        if (!TextUtils.isEmpty(mediaDetail.getEmail())) {
            officeEmailEdit.setText(mediaDetail.getEmail());
        }

        // A real name, id number or organization name already on the record is shown as read-only
        // text and its edit field is hidden. updateSubmitState and submitApply then accept the
        // record's value in place of typed input.
        if (!TextUtils.isEmpty(mediaDetail.getRealName())) {
            realNameText.setText(mediaDetail.getRealName());
            realNameText.setVisibility(View.VISIBLE);
            realNameEdit.setVisibility(View.GONE);
        }

        // The phone is always taken from the record in this case. The phone edit field is hidden
        // further down, and both the code request and submitApply use mediaDetail.getPhone().
        phoneText.setText(mediaDetail.getPhone());
        phoneText.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(mediaDetail.getIdNumber())) {
            idCardText.setText(mediaDetail.getIdNumber());
            idCardText.setVisibility(View.VISIBLE);
            idCardEdit.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mediaDetail.getOrgName())) {
            companyNameText.setText(mediaDetail.getOrgName());
            companyNameText.setVisibility(View.VISIBLE);
            companyNameEdit.setVisibility(View.GONE);
        }

        mediaNameEdit.setText(mediaDetail.getName());
        phoneEdit.setVisibility(View.GONE);
    }

    private void initTextWatchers() {
        // Sets the starting layout: the detail, missive, company card and prompt sections are
        // hidden, and only the company section is shown.
        detailLayout.setVisibility(View.GONE);
        missiveLayout.setVisibility(View.GONE);
        companyCardLayout.setVisibility(View.GONE);
        promptText.setVisibility(View.GONE);
        companyLayout.setVisibility(View.VISIBLE);

        // Seven fields report to onTextChanged. The landline and email fields have no watcher, so
        // they do not affect the submit state and are only checked inside submitApply.
        mediaNameEdit.addTextChangedListener(new TextChangeWatcher(mediaNameEdit, this));
        companyNameEdit.addTextChangedListener(new TextChangeWatcher(companyNameEdit, this));
        mediaSummaryEdit.addTextChangedListener(new TextChangeWatcher(mediaSummaryEdit, this));
        realNameEdit.addTextChangedListener(new TextChangeWatcher(realNameEdit, this));
        phoneCodeEdit.addTextChangedListener(new TextChangeWatcher(phoneCodeEdit, this));
        idCardEdit.addTextChangedListener(new TextChangeWatcher(idCardEdit, this));
        phoneEdit.addTextChangedListener(new TextChangeWatcher(phoneEdit, this));
    }

    private void bindViews(View v) {
        idCardEdit = v.findViewById(R.id.et_id_card);
        realNameEdit = v.findViewById(R.id.et_real_name);
        mediaNameEdit = v.findViewById(R.id.et_media_name);
        phoneEdit = v.findViewById(R.id.et_phone_num);
        phoneCodeEdit = v.findViewById(R.id.et_phone_code);
        companyNameEdit = v.findViewById(R.id.et_company_name);
        landlineEdit = v.findViewById(R.id.et_landline_num);
        officeEmailEdit = v.findViewById(R.id.et_office_email);
        mediaSummaryEdit = v.findViewById(R.id.et_media_summary);
        classifyText = v.findViewById(R.id.tv_classify_choose);
        locationText = v.findViewById(R.id.tv_location_choose);
        mediaSummaryText = v.findViewById(R.id.tv_media_summary);
        submitButton = v.findViewById(R.id.tv_btn);
        companyPhotoImage = v.findViewById(R.id.iv_company_photo);
        companyDeleteImage = v.findViewById(R.id.iv_company_delete);
        mediaHeadImage = v.findViewById(R.id.iv_media_head);
        companyLayout = v.findViewById(R.id.ll_company);
        detailLayout = v.findViewById(R.id.ll_1);
        missiveLayout = v.findViewById(R.id.ll_missive);
        promptText = v.findViewById(R.id.tv_prompt);
        obtainCodeText = v.findViewById(R.id.tv_obtain_phone_code);
        companyCardLayout = v.findViewById(R.id.rl_company_card);
        realNameText = v.findViewById(R.id.tv_real_name);
        phoneText = v.findViewById(R.id.tv_phone_num);
        idCardText = v.findViewById(R.id.tv_id_card);
        companyNameText = v.findViewById(R.id.tv_company_name);
        // These view fields share ids with views bound above, such as tv_classify_choose and
        // tv_btn, so the same widget is reached through two fields.
        classifyClickView = v.findViewById(R.id.tv_classify_choose);
        locationClickView = v.findViewById(R.id.tv_location_choose);
        companyPhotoView = v.findViewById(R.id.tv_company_photo);
        submitView = v.findViewById(R.id.tv_btn);
        companyDeleteView = v.findViewById(R.id.iv_company_delete);
        obtainCodeView = v.findViewById(R.id.tv_obtain_phone_code);
        mediaHeadView = v.findViewById(R.id.iv_media_head);

        // Each listener calls a wrapper that forwards to onClick, and onClick picks an action from
        // the view id.
        classifyClickView.setOnClickListener(v1 -> onClassifyClick(v1));
        locationClickView.setOnClickListener(v1 -> onLocationClick(v1));
        companyPhotoView.setOnClickListener(v1 -> onCompanyPhotoClick(v1));
        submitView.setOnClickListener(v1 -> onSubmitClick(v1));
        companyDeleteView.setOnClickListener(v1 -> onCompanyDeleteClick(v1));
        obtainCodeView.setOnClickListener(v1 -> onObtainCodeClick(v1));
        mediaHeadView.setOnClickListener(v1 -> onMediaHeadClick(v1));
    }

    /**
     * Factory method. The bundle supplies missive_id, authenticate_status and
     * authenticate_response, which initWidget and fillFromArguments read.
     */
    public static McGovernmentFragment getInstance(Bundle args) {
        McGovernmentFragment fragment = new McGovernmentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mc_detail;
    }

    @Override
    public void setPresenter(CollectMediaInfoWrapper.Presenter presenter) {
        // The cast assumes the presenter passed in is a CollectMediaInfoPresenter, and fails at
        // runtime for any other implementation.
        this.presenter = (CollectMediaInfoPresenter) presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer exists only after a first successful code send, so it can still be null here.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Called after the presenter uploads the picked head image. It stores the returned URL,
     * redraws the icon and rechecks the submit state through loadMediaIcon.
     */
    @Override
    public void handleUploadMediaIcon(String url) {
        mediaIconUrl = url;
        loadMediaIcon();
        LoadingDialogHelper.dismiss();
    }

    private void loadMediaIcon() {
        // Because this runs on every icon change, a cleared or newly set URL is reflected in the
        // submit button straight away.
        updateSubmitState();
        ImageLoader.loadImage(3, activity, mediaHeadImage, mediaIconUrl, R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
    }

    @Override
    public void handleError(boolean isShowView, String logicClzName, int code, String errorMsg) {
        // Errors are routed by the logic class naming the request that failed.
        if (TextUtils.equals(UploadMediaIconUrlLogic.class.getName(), logicClzName)) {
            LoadingDialogHelper.dismiss();
            ToastUtils.show(errorMsg);
            // After a failed upload the URL is cleared, so the placeholder image is drawn and
            // updateSubmitState disables submit.
            mediaIconUrl = "";
            loadMediaIcon();
        } else if (TextUtils.equals(MediaCheckRegisterLogic.class.getName(), logicClzName)) {
            ToastUtils.show(errorMsg);
        } else if (TextUtils.equals(MediaSendAuthCodeLogic.class.getName(), logicClzName)) {
            ToastUtils.show(errorMsg);
            // If the code send fails, the timer's finish callback is invoked directly on any timer
            // left from an earlier send, returning the code button to its finished state.
            if (countDownTimer != null) {
                countDownTimer.onFinish();
            }
        }
    }

    @Override
    public void handleGetArea(AreaListBean areaListBean) {
        this.areaList = areaListBean;
        // Writes the JSON only while no cached entry exists, so an existing entry is never
        // overwritten here.
        if (TextUtils.isEmpty(PreferenceUtils.getString(activity, "sp_area_list"))) {
            PreferenceUtils.putString(activity, "sp_area_list", new Gson().toJson(areaListBean));
        }
        buildAreaData();
    }

    /**
     * Flattens the area tree into the three picker lists, keeping them index-aligned. For example,
     * provinces [P1 with cities C1 (counties X, Y)] and [P2 with no cities] give provinces [P1,
     * P2], cities [[C1], [""]] and counties [[[X, Y]], [[""]]].
     */
    private void buildAreaData() {
        List<AreaBean> areas = areaList.getAreas();
        ArrayList<String> provinceList = new ArrayList<>();
        ArrayList<ArrayList<String>> cityList = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<String>>> countyList = new ArrayList<>();
        for (int j = 0; j < areas.size(); j++) {
            provinceList.add(areas.get(j).getName());
            ArrayList<String> cityNames = new ArrayList<>();
            ArrayList<ArrayList<String>> countyNames = new ArrayList<>();

            // A province with a null or empty city list still gets one empty city holding one
            // empty county. This keeps every level with at least one entry at each index.
            if (areas.get(j).getChildAreaList() == null
                    || areas.get(j).getChildAreaList().size() == 0) {
                cityNames.add("");
                ArrayList<String> countyModels = new ArrayList<>();
                countyModels.add("");
                countyNames.add(countyModels);
            } else {
                for (int k = 0; k < areas.get(j).getChildAreaList().size(); k++) {
                    ArrayList<String> cityCounties = new ArrayList<>();
                    ChildAreaListBean cityBean = areas.get(j).getChildAreaList().get(k);
                    cityNames.add(cityBean.getName());
                    for (int p = 0; p < cityBean.getChildAreaList().size(); p++) {
                        cityCounties.add(cityBean.getChildAreaList().get(p).getName());
                    }
                    countyNames.add(cityCounties);
                }
            }
            cityList.add(cityNames);
            countyList.add(countyNames);
        }
        // The results are appended to the fields, not assigned, so the picker sees everything
        // added so far.
        provinceItems.addAll(provinceList);
        cityItems.addAll(cityList);
        countyItems.addAll(countyList);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent means a cancel or no result, so nothing changes.
        if (data == null) {
            return;
        }
        if (requestCode == groupRequestCode && resultCode == Activity.RESULT_OK) {
            selectedGroups.clear();
            // The returned list replaces the earlier selection completely.
            selectedGroups.addAll(data.getParcelableArrayListExtra("auth_group_result"));
            refreshGroupsText();
        } else {
            // Any other result is treated as a picture-picker result. Only the first picked item
            // is used, and only if it is an image. Only the media head request code starts an
            // upload, so results for other request codes have no effect here.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && !selectList.isEmpty()) {
                LocalMedia localMedia = selectList.get(0);
                if (localMedia.getMimeType() == PictureMimeType.ofImage()) {
                    if (mediaHeadRequestCode == requestCode) {
                        LoadingDialogHelper.show(activity, getString(R.string.mc_pic_uploading));
                        UploadMissiveParams params = new UploadMissiveParams();
                        // Uploads the compressed copy of the image rather than the original path.
                        // The result arrives in handleUploadMediaIcon or in handleError.
                        params.setFile(new File(localMedia.getCompressPath()));
                        presenter.requestUploadMediaIcon(params);
                    }
                }
            }
        }
    }

    /**
     * Joins ids with commas and names with 、, then trims the final separator. For example, groups
     * (7, A) and (9, B) give groupIds "7,9" and the label "A、B". An empty selection gives empty
     * strings.
     */
    private void refreshGroupsText() {
        if (!selectedGroups.isEmpty()) {
            StringBuilder ids = new StringBuilder();
            StringBuilder names = new StringBuilder();
            for (int i = 0; i < selectedGroups.size(); i++) {
                MediaInfoGroupsBean groupsBean = selectedGroups.get(i);
                ids.append(groupsBean.getId()).append(",");
                names.append(groupsBean.getName()).append("、");
            }
            groupIds = ids.substring(0, ids.length() - 1);
            classifyText.setText(names.substring(0, names.length() - 1));
        } else {
            groupIds = "";
            classifyText.setText("");
        }
    }

    @Override
    public void handleCheckRegister(CheckRegisterResponse response) {
        // Status "2" or "3" continues with the submission, while "0" and "1" each show a toast and
        // stop. Any other status does nothing.
        if (TextUtils.equals(response.getPhoneStatus(), "3")
                || TextUtils.equals(response.getPhoneStatus(), "2")) {
            submitApply();
        } else if (TextUtils.equals(response.getPhoneStatus(), "0")) {
            ToastUtils.show(getString(R.string.mc_phone_applying));
        } else if (TextUtils.equals(response.getPhoneStatus(), "1")) {
            ToastUtils.show(getString(R.string.mc_phone_has_registe));
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onTextChanged(CharSequence s, View v) {
        if (mediaNameEdit == v) {
            // Uses equality, so the toast appears when the length reaches exactly nameMaxLength,
            // not when it goes past it.
            if (s.length() == nameMaxLength) {
                ToastUtils.show(getString(R.string.mc_media_name_limit_prompt, nameMaxLength));
            }
            updateSubmitState();
        } else if (mediaSummaryEdit == v) {
            // The summary only updates its counter, for example "120/500", and never changes the
            // submit state.
            mediaSummaryText.setText(s.length() + "/" + summaryMaxLength);
        } else if (companyNameEdit == v) {
            if (s.length() == nameMaxLength) {
                ToastUtils.show(getString(R.string.mc_company_name_limit_prompt, nameMaxLength));
            }
            updateSubmitState();
        } else if (idCardEdit == v) {
            updateSubmitState();
        } else if (realNameEdit == v || phoneEdit == v || phoneCodeEdit == v) {
            updateSubmitState();
        }
    }

    /**
     * Reapplies the enabled state and the background color together, so both always match the same
     * validation result. The background is cast to GradientDrawable and recolored with the theme's
     * button color or the unselected color.
     */
    private void updateSubmitState() {
        if (mediaDetail == null) {
            // For a new application, every one of these is required: an icon URL, a media name, a
            // company name, a code of 4 to 6 characters, a missive id, an id number and a valid
            // phone number. For example, the code "12345" passes, while "123" and "1234567" fail.
            if (TextUtils.isEmpty(mediaIconUrl) || TextUtils.isEmpty(NumberFormatUtils.getText(mediaNameEdit))
                    || TextUtils.isEmpty(NumberFormatUtils.getText(companyNameEdit)) || TextUtils.isEmpty(NumberFormatUtils.getText(phoneCodeEdit))
                    || NumberFormatUtils.getText(phoneCodeEdit).length() > 6 || NumberFormatUtils.getText(phoneCodeEdit).length() < 4
                    || TextUtils.isEmpty(missiveId) || TextUtils.isEmpty(NumberFormatUtils.getText(idCardEdit)) || !NumberFormatUtils.isPhoneNumber(NumberFormatUtils.getText(phoneEdit))) {
                submitButton.setEnabled(false);
                ((GradientDrawable) submitButton.getBackground()).setColor(getResources().getColor(R.color.login_btn_unselect));
            } else {
                submitButton.setEnabled(true);
                ((GradientDrawable) submitButton.getBackground()).setColor(ColorUtils.parseColor(AppThemeInstance.getInstance().getAppTheme().getStyle().getPersonal().getLoginBtn()));
            }
        } else {
            // For an existing record, the real name, company name and id number may each come
            // either from the typed field or from the record. The icon, the media name and a 4 to
            // 6 character code are still required.
            if (TextUtils.isEmpty(mediaIconUrl) || (TextUtils.isEmpty(realNameEdit.getText()) && TextUtils.isEmpty(mediaDetail.getRealName()))
                    || (TextUtils.isEmpty(companyNameEdit.getText()) && TextUtils.isEmpty(mediaDetail.getOrgName()))
                    || (TextUtils.isEmpty(idCardEdit.getText()) && TextUtils.isEmpty(mediaDetail.getIdNumber()))
                    || NumberFormatUtils.getText(phoneCodeEdit).length() > 6 || NumberFormatUtils.getText(phoneCodeEdit).length() < 4
                    || TextUtils.isEmpty(mediaNameEdit.getText())) {
                submitButton.setEnabled(false);
                ((GradientDrawable) submitButton.getBackground()).setColor(getResources().getColor(R.color.login_btn_unselect));
            } else {
                submitButton.setEnabled(true);
                ((GradientDrawable) submitButton.getBackground()).setColor(ColorUtils.parseColor(AppThemeInstance.getInstance().getAppTheme().getStyle().getPersonal().getLoginBtn()));
            }
        }
    }

    private void onClassifyClick(View v) {
        onClick(v);
    }

    private void onLocationClick(View v) {
        onClick(v);
    }

    private void onCompanyPhotoClick(View v) {
        onClick(v);
    }

    private void onSubmitClick(View v) {
        onClick(v);
    }

    private void onClick(View v) {
        int id = v.getId();
        // Passes the current selection to the group screen and waits for its result under
        // groupRequestCode, which onActivityResult handles.
        if (id == R.id.tv_classify_choose) {
            ARouter.getInstance().build("/mc/activity/AuthGroupActivity").withParcelableArrayList("auth_group_result", selectedGroups).navigation(activity, groupRequestCode);
        } else if (id == R.id.tv_location_choose) {
            // The picker is only shown once area data has arrived through handleGetArea. Until
            // then the tap does nothing.
            if (areaList == null) {
                return;
            }
            showAreaPicker();
        } else if (id == R.id.tv_company_photo) {
            presenter.openPictureSelector(activity, companyPhotoRequestCode);
        } else if (id == R.id.tv_btn) {
            // Checks the registration of the phone that will be submitted: the record's phone when
            // a record exists, otherwise the typed one. handleCheckRegister continues the flow.
            if (authenticateStatus != 1) {
                MediaCheckRegisterParams checkRegisterParams = new MediaCheckRegisterParams();
                checkRegisterParams.setPhone(mediaDetail == null ? NumberFormatUtils.getText(phoneEdit) : mediaDetail.getPhone());
                presenter.checkHasRegister(checkRegisterParams);
            } else {
                submitApply();
            }
        } else if (R.id.tv_obtain_phone_code == id) {
            // A typed phone is validated before a code is requested. A record's phone is sent as
            // it is.
            if (mediaDetail == null) {
                if (NumberFormatUtils.isPhoneNumber(NumberFormatUtils.getText(phoneEdit))) {
                    sendAuthCode(NumberFormatUtils.getText(phoneEdit));
                } else {
                    ToastUtils.showRes(R.string.string_input_right_phone);
                }
            } else {
                sendAuthCode(mediaDetail.getPhone());
            }
        } else if (id == R.id.iv_media_head) {
            presenter.openPictureSelector(activity, mediaHeadRequestCode);
        }
    }

    /**
     * Validation happens in this order: the landline, then the email, then the id number. Each
     * failure shows a toast and returns before navigating. The landline and email are checked only
     * when they are non-empty.
     */
    private void submitApply() {
        ApplyMediaParams applyMediaParams = new ApplyMediaParams();
        applyMediaParams.setMediaIconUrl(mediaIconUrl);
        applyMediaParams.setMediaName(NumberFormatUtils.getText(mediaNameEdit));
        // Falls back to the username when the user has no real name.
        applyMediaParams.setProposerName(TextUtils.isEmpty(userInfo.getRealname()) ? userInfo.getUsername() : userInfo.getRealname());
        applyMediaParams.setProposerPhone(userInfo.getPhone());
        applyMediaParams.setProposerId(userInfo.getId());

        if (!TextUtils.isEmpty(NumberFormatUtils.getText(landlineEdit)) && !NumberFormatUtils.isTelephone("1", NumberFormatUtils.getText(landlineEdit))) {
            ToastUtils.show(getString(R.string.mc_input_right_call));
            return;
        }
        if (!TextUtils.isEmpty(NumberFormatUtils.getText(officeEmailEdit)) && !NumberFormatUtils.isEmail(NumberFormatUtils.getText(officeEmailEdit))) {
            ToastUtils.show(getString(R.string.check_email_prompt));
            return;
        }

        applyMediaParams.setOrganizationPhone(NumberFormatUtils.getText(landlineEdit));
        applyMediaParams.setOrganizationEmail(NumberFormatUtils.getText(officeEmailEdit));
        applyMediaParams.setInputCode(NumberFormatUtils.getText(phoneCodeEdit));
        applyMediaParams.setGroupId(groupIds);
        applyMediaParams.setProvince(province);
        applyMediaParams.setCity(city);
        applyMediaParams.setCountry(county);
        applyMediaParams.setIntroduction(NumberFormatUtils.getText(mediaSummaryEdit));

        if (mediaDetail == null) {
            if (!NumberFormatUtils.isIdCard(idCardEdit.getText())) {
                ToastUtils.show(getString(R.string.input_right_id_card, 18));
                return;
            }
            applyMediaParams.setOrganizationName(NumberFormatUtils.getText(companyNameEdit));
            applyMediaParams.setRealName(NumberFormatUtils.getText(realNameEdit));
            applyMediaParams.setIdcard(NumberFormatUtils.getText(idCardEdit));
            applyMediaParams.setMediaPhone(NumberFormatUtils.getText(phoneEdit));
            applyMediaParams.setMissiveId(missiveId);
        } else {
            // For each value on the record, the record takes priority over the edit field. Typed
            // values are used only where the record is empty, and a typed id number must pass
            // isIdCard.
            applyMediaParams.setOrganizationName(TextUtils.isEmpty(mediaDetail.getOrgName()) ? NumberFormatUtils.getText(companyNameEdit) : mediaDetail.getOrgName());
            applyMediaParams.setRealName(TextUtils.isEmpty(mediaDetail.getRealName()) ? NumberFormatUtils.getText(realNameEdit) : mediaDetail.getRealName());
            if (TextUtils.isEmpty(mediaDetail.getIdNumber())) {
                if (!NumberFormatUtils.isIdCard(idCardEdit.getText())) {
                    ToastUtils.show(getString(R.string.input_right_id_card, 18));
                    return;
                }
                applyMediaParams.setIdcard(NumberFormatUtils.getText(idCardEdit));
            } else {
                applyMediaParams.setIdcard(mediaDetail.getIdNumber());
            }
            applyMediaParams.setMediaPhone(mediaDetail.getPhone());
            applyMediaParams.setMediaId(mediaDetail.getId());
            applyMediaParams.setServiceAuthority(serviceAuthority);
            applyMediaParams.setMissiveId(missiveId);
        }
        // The operator phone copies whichever media phone was chosen in the branch above.
        applyMediaParams.setOperatorPhone(applyMediaParams.getMediaPhone());
        // The media type is fixed at 3 for every application sent from this fragment.
        applyMediaParams.setMediaType(3);

        Bundle bundle = new Bundle();
        bundle.putParcelable("ApplyMediaParams", applyMediaParams);
        // The params travel in a bundle under "ApplyMediaParams" to the permission list screen. No
        // request is sent from this method.
        NavigationUtils.navigate("/mc/activity/AuthPermissionListActivity", bundle);
    }

    private void onCompanyDeleteClick(View v) {
        onClick(v);
    }

    private void onObtainCodeClick(View v) {
        onClick(v);
    }

    private void onMediaHeadClick(View v) {
        onClick(v);
    }

    private void showAreaPicker() {
        // Builds the picker with onAreaSelected as its selection callback. The layout callback is
        // a no-op.
        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(activity, this::onAreaSelected)
                .setTitleText("")
                .setDividerColor(getResources().getColor(R.color.common_line))
                .setTextColorCenter(ContextCompat.getColor(activity, R.color.color_tit_22_dd))
                .setContentTextSize(20)
                .setBgColor(ContextCompat.getColor(activity, R.color.color_bg_ff_313136))
                .setSubmitColor(getResources().getColor(R.color.color_tit_22_dd))
                .setCancelColor(getResources().getColor(R.color.color_tit_22_dd))
                .setLayoutRes(R.layout.layout_pickerview_options, McGovernmentFragment::onPickerLayoutInflated)
                .build();
        // The three lists must stay index-aligned, as buildAreaData guarantees, so that each
        // province has matching city and county entries.
        pvCustomOptions.setPicker(provinceItems, cityItems, countyItems);
        pvCustomOptions.show();
    }

    private void onAreaSelected(int option1, int option2, int option3, View v) {
        // Turns the picker indices into names, using an empty string where a level's list is
        // empty. For example, indices (0, 1, 0) read provinceItems[0], cityItems[0][1] and
        // countyItems[0][1][0].
        province = provinceItems.size() > 0 ? provinceItems.get(option1) : "";
        city = cityItems.size() > 0 && cityItems.get(option1).size() > 0 ? cityItems.get(option1).get(option2) : "";
        county = cityItems.size() > 0 && countyItems.get(option1).size() > 0 && countyItems.get(option1).get(option2).size() > 0 ? countyItems.get(option1).get(option2).get(option3) : "";
        refreshAreaText();
    }

    private void refreshAreaText() {
        // Joins the three names with two tabs between each, for example "P\t\tC\t\tX".
        locationText.setText(String.format("%s%s%s%s%s", province, "\t\t", city, "\t\t", county));
    }

    // The custom picker layout needs no extra setup
    private static void onPickerLayoutInflated(View v) {

    }

    @Override
    public void handleSendAuthCode(CommonResponse data) {
        // The timer is created on the first successful send and reused afterwards. It runs for 60
        // seconds with a 1 second tick on the code button.
        if (countDownTimer == null) {
            countDownTimer = new CodeCountDownTimer(activity, obtainCodeText, 60 * 1000, 1000, getString(R.string.mc_obtain_phone_code), R.color.color_f54d42);
        }
        countDownTimer.start();
        // The toast shows the server's response text.
        ToastUtils.show(data._response);
    }

    /**
     * The result returns to handleSendAuthCode on success, or to handleError on failure.
     */
    private void sendAuthCode(String phoneNum) {
        MediaSendAuthCodeParams mediaSendAuthCodeParams = new MediaSendAuthCodeParams();
        mediaSendAuthCodeParams.setPhone(phoneNum);
        presenter.requestSendAuthCode(mediaSendAuthCodeParams);
    }


    /**
     * Click targets bound in bindViews. They share ids with the typed view fields declared above.
     */
    public View classifyClickView;
    public View locationClickView;
    public View companyPhotoView;
    public View submitView;
    public View companyDeleteView;
    public View obtainCodeView;
    public View mediaHeadView;
}
