/*
 * Drives a form for applying as a personal media account. It collects a media icon, name, summary,
 * category groups, a province/city/county location, real name, ID number, front and back ID photos
 * and an SMS code, then packs them into ApplyMediaParams and navigates to the permission list
 * screen. initWidget binds the views, then either pre-fills the form from a MediaDetailBean passed
 * in the arguments or uses the signed-in user's data, and it loads the area list. Presenter
 * results arrive through the handle* callbacks, picker results through onActivityResult and typing
 * through onTextChanged. Each path updates the shared fields and then calls updateSubmitButton. A
 * missing detail, or one with createWay 1, makes the form act as a new application whose identity
 * fields stay editable and are checked on submit.
 */
package com.dravator.certification.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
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
import com.dravator.basic.dao.logic.subscribe.GetAreaLogic;
import com.dravator.basic.dao.logic.subscribe.MediaSendAuthCodeLogic;
import com.dravator.basic.dao.logic.subscribe.UploadMediaIconUrlLogic;
import com.dravator.basic.dao.model.params.subscribe.ApplyMediaParams;
import com.dravator.basic.dao.model.params.subscribe.MediaSendAuthCodeParams;
import com.dravator.basic.dao.model.params.subscribe.UploadMissiveParams;
import com.dravator.basic.dao.model.response.subscribe.AreaBean;
import com.dravator.basic.dao.model.response.subscribe.AreaListBean;
import com.dravator.basic.dao.model.response.subscribe.CheckRegisterResponse;
import com.dravator.basic.dao.model.response.subscribe.MediaDetailBean;
import com.dravator.basic.dao.model.response.subscribe.MediaInfoGroupsBean;
import com.dravator.basic.dao.model.response.user.MediaServiceBean;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.subscribe.CollectMediaInfoPresenter;
import com.dravator.basic.dao.wrapper.subscribe.CollectMediaInfoWrapper;
import com.dravator.luck.picture.lib.PictureSelector;
import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.luck.picture.lib.entity.LocalMedia;
import com.dravator.luck.picture.lib.tools.PictureFileUtils;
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

/**
 * The fragment is registered with ARouter under this path, and initWidget also runs ARouter
 * injection on it.
 */
@Route(path = "/mc/activity/McPersonalFragment")
public class McPersonalFragment extends BasePresenterFragment<CollectMediaInfoPresenter> implements CollectMediaInfoWrapper.View, TextChangeWatcher.OnTextChangedListener {

    /**
     * Read once in initWidget from UserHelper. It supplies the default phone and icon, and the
     * proposer name, phone and id in submitApply.
     */
    public UserInfoBean userInfo;

    @Override
    public void handleGetArea(AreaListBean areaList) {
        this.areaList = areaList;
        if (TextUtils.isEmpty(PreferenceUtils.getString(activity, "sp_area_list"))) {
            PreferenceUtils.putString(activity, "sp_area_list", new Gson().toJson(areaList));
        }
        parseAreaList();
    }

    @Override
    public void handleCheckRegister(CheckRegisterResponse checkRegisterResponse) {
    }

    @Override
    public void handleUploadMediaIcon(String mediaIconUrl) {
        this.mediaIconUrl = mediaIconUrl;
        updateSubmitButton();
        refreshMediaIcon();
        LoadingDialogHelper.dismiss();
    }

    @Override
    public void handleSendAuthCode(CommonResponse commonResponse) {
        // Shows the server's message. The countdown timer is created lazily on the first success
        // and reused for later ones: 60 * 1000 ms in total with a 1000 ms tick, so it runs 60
        // seconds in one-second steps.
        ToastUtils.show(commonResponse._response);
        if (countDownTimer == null) {
            countDownTimer = new CodeCountDownTimer(activity, obtainCodeTextView, 60 * 1000, 1000, getString(R.string.mc_obtain_phone_code), R.color.color_f54d42);
        }
        countDownTimer.start();
    }

    @Override
    public void onDestroy() {
        // Cancels any running countdown so it does not keep ticking against a view whose fragment
        // is gone.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void setPresenter(CollectMediaInfoWrapper.Presenter mPresenter) {
        // Narrows the wrapper interface to the concrete presenter. Any other Presenter
        // implementation would throw ClassCastException here.
        this.presenter = (CollectMediaInfoPresenter) mPresenter;
    }

    @Override
    public boolean onBackPressed() {
        // Always returns false. The fragment keeps no back-press state of its own.
        return false;
    }

    @Override
    public void handleError(boolean isShowView, String logicClzName, int code, String errorMsg) {
        // Errors are routed by the logic class name that raised them. An upload failure must
        // dismiss the loading dialog opened in onActivityResult. An area failure is ignored, so
        // areaList stays null and the location click keeps doing nothing.
        if (TextUtils.equals(UploadMediaIconUrlLogic.class.getName(), logicClzName)) {
            //上傳圖片
            LoadingDialogHelper.dismiss();
            ToastUtils.show(errorMsg);
        } else if (TextUtils.equals(GetAreaLogic.class.getName(), logicClzName)) {
            //獲取區域列表

        } else if (TextUtils.equals(MediaSendAuthCodeLogic.class.getName(), logicClzName)) {
            //獲取驗證碼
            ToastUtils.show(errorMsg);
            if (countDownTimer != null) {
                // After a failed code request, runs the timer's finish handling at once rather
                // than leaving a countdown for a code that was never sent.
                countDownTimer.onFinish();
            }
        }
    }

    /**
     * These fields are bound in bindViews. phoneEdit stays hidden, and the phone number is shown
     * through phoneTextView instead.
     */
    public EditText idCardEdit, realNameEdit, mediaNameEdit, phoneEdit, summaryEdit, phoneCodeEdit;
    public TextView classifyText, locationText, summaryCountText;
    public TextView phoneTextView, submitButton;
    public ImageView backDeleteView, frontDeleteView, backImageView, frontImageView, mediaHeadView;
    public TextView realNameTextView, idCardTextView, obtainCodeTextView, frontHintView, backHintView;
    public LinearLayout personalLayout;

    /**
     * mediaNameMaxLength triggers a toast in onTextChanged when it is reached. summaryMaxLength is
     * only shown as the denominator of the summary counter.
     */
    public final int mediaNameMaxLength = 50;
    public final int summaryMaxLength = 500;
    /**
     * These request codes tell onActivityResult which picker returned. The groups code is checked
     * first, and every other code is treated as a picture result.
     */
    public final int requestCodeMediaIcon = 10001;
    public final int requestCodeFront = 10002;
    public final int requestCodeBack = 10003;
    public final int requestCodeGroups = 10004;

    /**
     * Only serviceCodes starts as an empty string, so fillMediaDetail can append to it with +=.
     * The other fields start as null until they are filled in. Image paths hold either a local
     * file path or, in edit mode, a remote URL.
     */
    public String mediaIconUrl, frontImagePath, backImagePath, groupIds, province, city, county, serviceCodes = "";
    /**
     * These fields point at the same views as the typed fields above, looked up by the same ids,
     * and are used only to attach click listeners.
     */
    public View classifyTarget, locationTarget, frontHintTarget, backHintTarget, backDeleteTarget;
    public View frontDeleteTarget, mediaHeadTarget, frontImageTarget, backImageTarget, obtainCodeTarget, submitTarget;

    /**
     * Stays empty for a new application. fillMediaDetail sets it, and submitApply passes it on
     * only when it is non-empty.
     */
    public String mediaId = "";
    /**
     * These three lists are kept index-aligned for the three-level picker: provinceItems[p],
     * cityItems[p][c] and countyItems[p][c][k].
     */
    public ArrayList<ArrayList<ArrayList<String>>> countyItems = new ArrayList<>();
    public ArrayList<ArrayList<String>> cityItems = new ArrayList<>();
    public ArrayList<String> provinceItems = new ArrayList<>();
    public AreaListBean areaList;
    /**
     * Set only when the arguments carry an existing record. Its presence and getCreateWay decide
     * which rules updateSubmitButton and submitApply apply.
     */
    public MediaDetailBean mediaDetail;
    public ArrayList<MediaInfoGroupsBean> groups = new ArrayList<>();
    public CodeCountDownTimer countDownTimer;

    /**
     * Must run before any other method touches a view field. Every click listener forwards to
     * onClick, which branches on the view id.
     */
    private void bindViews(View view) {

        idCardEdit = view.findViewById(R.id.et_id_card);
        realNameEdit = view.findViewById(R.id.et_real_name);
        mediaNameEdit = view.findViewById(R.id.et_media_name);
        phoneEdit = view.findViewById(R.id.et_phone_num);
        summaryEdit = view.findViewById(R.id.et_media_summary);
        phoneCodeEdit = view.findViewById(R.id.et_phone_code);
        classifyText = view.findViewById(R.id.tv_classify_choose);
        locationText = view.findViewById(R.id.tv_location_choose);
        summaryCountText = view.findViewById(R.id.tv_media_summary);
        phoneTextView = view.findViewById(R.id.tv_phone_num);
        submitButton = view.findViewById(R.id.tv_btn);
        backDeleteView = view.findViewById(R.id.iv_reverse_delete);
        frontDeleteView = view.findViewById(R.id.iv_positive_delete);
        backImageView = view.findViewById(R.id.iv_reverse);
        frontImageView = view.findViewById(R.id.iv_positive);
        mediaHeadView = view.findViewById(R.id.iv_media_head);
        personalLayout = view.findViewById(R.id.ll_personal);
        realNameTextView = view.findViewById(R.id.tv_real_name);
        idCardTextView = view.findViewById(R.id.tv_id_card);
        obtainCodeTextView = view.findViewById(R.id.tv_obtain_phone_code);
        frontHintView = view.findViewById(R.id.tv_id_positive);
        backHintView = view.findViewById(R.id.tv_id_reverse);
        classifyTarget = view.findViewById(R.id.tv_classify_choose);
        locationTarget = view.findViewById(R.id.tv_location_choose);
        frontHintTarget = view.findViewById(R.id.tv_id_positive);
        backHintTarget = view.findViewById(R.id.tv_id_reverse);
        backDeleteTarget = view.findViewById(R.id.iv_reverse_delete);
        frontDeleteTarget = view.findViewById(R.id.iv_positive_delete);
        mediaHeadTarget = view.findViewById(R.id.iv_media_head);
        frontImageTarget = view.findViewById(R.id.iv_positive);
        backImageTarget = view.findViewById(R.id.iv_reverse);
        obtainCodeTarget = view.findViewById(R.id.tv_obtain_phone_code);
        submitTarget = view.findViewById(R.id.tv_btn);

        classifyTarget.setOnClickListener(this::onClassifyClick);
        locationTarget.setOnClickListener(this::onLocationClick);
        frontHintTarget.setOnClickListener(this::onFrontIdClick);
        backHintTarget.setOnClickListener(this::onBackIdClick);
        backDeleteTarget.setOnClickListener(this::onBackDeleteClick);
        frontDeleteTarget.setOnClickListener(this::onFrontDeleteClick);
        mediaHeadTarget.setOnClickListener(this::onMediaHeadClick);
        frontImageTarget.setOnClickListener(this::onFrontPreviewClick);
        backImageTarget.setOnClickListener(this::onBackPreviewClick);
        obtainCodeTarget.setOnClickListener(this::onObtainCodeClick);
        submitTarget.setOnClickListener(this::onSubmitClick);
    }

    @Override
    public void initWidget() {
        // Views are bound first because every later step reads or writes them. userInfo is loaded
        // before the branch below, because both branches read it.
        bindViews(rootView);
        ARouter.getInstance().inject(this);
        userInfo = UserHelper.getInstance().getUserInfo();

        // phoneEdit gets no watcher because it is hidden. The summary watcher only updates the
        // character counter.
        mediaNameEdit.addTextChangedListener(new TextChangeWatcher(mediaNameEdit, this));
        phoneCodeEdit.addTextChangedListener(new TextChangeWatcher(phoneCodeEdit, this));
        summaryEdit.addTextChangedListener(new TextChangeWatcher(summaryEdit, this));
        realNameEdit.addTextChangedListener(new TextChangeWatcher(realNameEdit, this));
        idCardEdit.addTextChangedListener(new TextChangeWatcher(idCardEdit, this));

        personalLayout.setVisibility(View.VISIBLE);
        phoneEdit.setVisibility(View.GONE);
        phoneTextView.setVisibility(View.VISIBLE);

        // Arguments carrying an "authenticate_response" record put the form in edit mode,
        // pre-filled from that record. Otherwise the icon and phone come from the signed-in user.
        if (getArguments() != null && getArguments().getParcelable("authenticate_response") != null) {
            mediaDetail = getArguments().getParcelable("authenticate_response");
            if (mediaDetail == null){
                return;
            }
            fillMediaDetail();
        } else {
            mediaIconUrl = userInfo.getHeadimg();
            phoneTextView.setText(userInfo.getPhone());
        }

        // Runs in both modes so the icon view and the submit button reflect the starting values.
        refreshMediaIcon();

        // Reaches parseAreaList only when a cached list exists and areaList is already loaded with
        // areas. A cache with no loaded areaList is cleared and fetched again, and a missing cache
        // is fetched directly; in both cases handleGetArea continues.
        if (!TextUtils.isEmpty(PreferenceUtils.getString(activity, "sp_area_list"))) {
            if (areaList != null && areaList.getAreas() != null && !areaList.getAreas().isEmpty()) {
                parseAreaList();
            } else {
                PreferenceUtils.putString(activity, "sp_area_list", null);
                presenter.getArea();
            }
        } else {
            presenter.getArea();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mc_detail;
    }

    /**
     * Builds the application, but the final request is not sent from here. It ends by handing the
     * params to the AuthPermissionListActivity route. Fields shared by both modes are filled
     * first, then identity data by mode, then the proposer from userInfo.
     */
    private void submitApply() {
        ApplyMediaParams params = new ApplyMediaParams();
        if (!TextUtils.isEmpty(mediaId)) {
            params.setMediaId(mediaId);
        }
        params.setMediaIconUrl(mediaIconUrl);
        params.setMediaName(NumberFormatUtils.getText(mediaNameEdit));
        params.setIntroduction(NumberFormatUtils.getText(summaryEdit));
        params.setGroupId(groupIds);
        //所在行政区域
        params.setProvince(province);
        params.setCity(city);
        params.setCountry(county);
        //驗證碼
        params.setInputCode(NumberFormatUtils.getText(phoneCodeEdit));
        //媒體類型
        params.setMediaType(2);


        // A new application, or a record with createWay 1, must pass the 18-digit ID card check.
        // If it fails, a toast is shown and nothing is submitted.
        if (mediaDetail == null || mediaDetail.getCreateWay() == 1) {
            //身份证
            if (!NumberFormatUtils.isIdCard(idCardEdit.getText())) {
                ToastUtils.show(getString(R.string.input_right_id_card, 18));
                return;
            }
            params.setRealName(NumberFormatUtils.getText(realNameEdit));
            params.setIdcard(NumberFormatUtils.getText(idCardEdit));

            // The two ID photo paths are appended to the params' own file list in front-then-back
            // order, and only non-empty paths are added. If only the back is set, the list is
            // [backImagePath].
            List<String> files = params.getFiles();
            if (!TextUtils.isEmpty(frontImagePath)) {
                files.add(frontImagePath);
            }
            if (!TextUtils.isEmpty(backImagePath)) {
                files.add(backImagePath);
            }
            if (files.size() > 0) {
                params.setFiles(files);
            }
            // A new application uses the user's phone for both media and operator. An existing
            // createWay 1 record uses the phone stored on the record.
            if (mediaDetail == null) {
                params.setMediaPhone(userInfo.getPhone());
                params.setOperatorPhone(userInfo.getPhone());
            } else {
                params.setMediaPhone(mediaDetail.getPhone());
                params.setOperatorPhone(mediaDetail.getPhone());
            }

        } else {
            List<String> files = params.getFiles();
            if (!TextUtils.isEmpty(frontImagePath)) {
                files.add(frontImagePath);
            }
            if (!TextUtils.isEmpty(backImagePath)) {
                files.add(backImagePath);
            }
            if (files.size() > 0) {
                params.setFiles(files);
            }

            params.setInputCode(NumberFormatUtils.getText(phoneCodeEdit));

            // Other create ways also send the comma-separated service codes from fillMediaDetail.
            // For real name and ID they prefer the record's values, which are shown read-only, and
            // fall back to the edit fields when those are empty.
            params.setServiceAuthority(serviceCodes);
            params.setRealName(TextUtils.isEmpty(mediaDetail.getRealName()) ? NumberFormatUtils.getText(realNameEdit) : mediaDetail.getRealName());
            params.setIdcard(TextUtils.isEmpty(mediaDetail.getIdNumber()) ? NumberFormatUtils.getText(idCardEdit) : mediaDetail.getIdNumber());
            params.setMediaPhone(userInfo.getPhone());
            params.setOperatorPhone(userInfo.getPhone());
        }
        // The proposer name falls back to the username when the user has no real name.
        params.setProposerName(TextUtils.isEmpty(userInfo.getRealname()) ? userInfo.getUsername() : userInfo.getRealname());
        params.setProposerPhone(userInfo.getPhone());
        params.setProposerId(userInfo.getId());

        Bundle bundle = new Bundle();
        bundle.putParcelable("ApplyMediaParams", params);
        NavigationUtils.navigate("/mc/activity/AuthPermissionListActivity", bundle);
    }

    /**
     * Copies an existing record into the form. A createWay 1 record stops after name, id, logo,
     * phone and real name, so its groups, location, services, ID photos and read-only identity
     * labels are left unset.
     */
    public final void fillMediaDetail() {
        if (!TextUtils.isEmpty(mediaDetail.getName())) {
            mediaNameEdit.setText(mediaDetail.getName());
        }
        // mediaIconUrl is taken from the record's logo, replacing the user head image used for new
        // applications.
        mediaId = mediaDetail.getId();
        mediaIconUrl = mediaDetail.getLogo();
        if (TextUtils.isEmpty(mediaDetail.getPhone())) {
            phoneTextView.setText(userInfo.getPhone());
        } else {
            phoneTextView.setText(mediaDetail.getPhone());
        }
        if (!TextUtils.isEmpty(mediaDetail.getRealName())) {
            realNameEdit.setText(mediaDetail.getRealName());
        }
        if (mediaDetail.getCreateWay() == 1) {
            return;
        }
        if (!TextUtils.isEmpty(mediaDetail.getDescription())) {
            summaryEdit.setText(NumberFormatUtils.formatText(mediaDetail.getDescription()));
        }
        // The group list is appended to and then rendered. refreshGroupsText also derives
        // groupIds, which submitApply sends.
        groups.addAll(mediaDetail.getGroups());
        refreshGroupsText();
        if (!TextUtils.isEmpty(mediaDetail.getProvince())) {
            province = mediaDetail.getProvince();
            city = mediaDetail.getCity();
            county = mediaDetail.getCounty();
            refreshLocationText();
        }
        // Builds codes with a trailing comma. For services with codes A and B, serviceCodes
        // becomes "A,B,".
        if (!mediaDetail.getServiceList().isEmpty()) {
            for (int i = 0; i < mediaDetail.getServiceList().size(); i++) {
                MediaServiceBean bean = mediaDetail.getServiceList().get(i);
                serviceCodes += bean.getCode() + ",";
            }
        }

        // The stored ID photo is shown at once from its URL while Glide downloads a cached file
        // copy in the background.
        frontImagePath = mediaDetail.getIdentityFile1();
        if (!TextUtils.isEmpty(frontImagePath)) {
            loadImage(0, frontImageView, frontImagePath, R.drawable.vc_default_image_16_9, R.drawable.vc_default_image_16_9);
            frontImageView.setVisibility(View.VISIBLE);
            frontDeleteView.setVisibility(View.VISIBLE);
            frontHintView.setVisibility(View.GONE);
            Glide.with(context)
                    .downloadOnly()
                    .load(frontImagePath)
                    .listener(new RequestListener<File>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                            // Once the download finishes, the remote URL is replaced by the local
                            // cached file path, and that path is what submitApply sends. Until
                            // then the field holds the URL; a picked or deleted image is kept.
                            // Returning false lets Glide continue its normal handling.
                            if (model.equals(frontImagePath)) {
                                frontImagePath = resource.getPath();
                            }
                            return false;
                        }
                    })
                    .preload();
        } else {
            frontDeleteView.setVisibility(View.GONE);
        }
        // The back photo follows the same show-then-download steps as the front photo.
        backImagePath = mediaDetail.getIdentityFile2();
        if (!TextUtils.isEmpty(backImagePath)) {
            loadImage(0, backImageView, backImagePath, R.drawable.vc_default_image_16_9, R.drawable.vc_default_image_16_9);
            backImageView.setVisibility(View.VISIBLE);
            backDeleteView.setVisibility(View.VISIBLE);
            backHintView.setVisibility(View.GONE);
            Glide.with(context)
                    .downloadOnly()
                    .load(backImagePath)
                    .listener(new RequestListener<File>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                            // The path swaps to the downloaded file only while backImagePath still
                            // equals the URL that was requested.
                            if (model.equals(backImagePath)) {
                                backImagePath = resource.getPath();
                            }
                            return false;
                        }
                    })
                    .preload();
        } else {
            backDeleteView.setVisibility(View.GONE);
        }

        // Identity values already on the record replace their edit fields with read-only labels.
        // updateSubmitButton then accepts the record's values even though the hidden edit fields
        // are empty.
        if (!TextUtils.isEmpty(mediaDetail.getRealName())) {
            realNameTextView.setText(mediaDetail.getRealName());
            realNameTextView.setVisibility(View.VISIBLE);
            realNameEdit.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mediaDetail.getIdNumber())) {
            idCardTextView.setText(mediaDetail.getIdNumber());
            idCardTextView.setVisibility(View.VISIBLE);
            idCardEdit.setVisibility(View.GONE);

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data, which includes many cancelled pickers, are ignored before any
        // request code is checked.
        if (data == null) {
            return;
        }
        if (requestCode == requestCodeGroups && resultCode == Activity.RESULT_OK) {
            // The group screen returns the full new selection, so the old list is replaced rather
            // than merged.
            groups.clear();
            groups.addAll(data.getParcelableArrayListExtra("auth_group_result"));
            refreshGroupsText();
        } else {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            // Only the first picked item is used, and only when the pick succeeded and the item is
            // an image.
            if (resultCode == Activity.RESULT_OK && result != null && !result.isEmpty() && result.get(0).getMimeType() == PictureMimeType.ofImage()) {
                LocalMedia media = result.get(0);
                if (requestCodeMediaIcon == requestCode) {
                    // The icon is uploaded from its compressed file. The loading dialog stays up
                    // until handleUploadMediaIcon or handleError dismisses it.
                    LoadingDialogHelper.show(activity, getString(R.string.mc_pic_uploading));
                    UploadMissiveParams params = new UploadMissiveParams();
                    params.setFile(new File(media.getCompressPath()));
                    presenter.requestUploadMediaIcon(params);

                } else if (requestCodeFront == requestCode) {
                    // A content URI is turned into a file path before being stored, so submitApply
                    // and the preview receive a path. The photo view and delete button are then
                    // shown in place of the hint.
                    frontImagePath = media.getPath();
                    if (PictureMimeType.isContent(frontImagePath)) {
                        frontImagePath = PictureFileUtils.getPath(activity, Uri.parse(frontImagePath));
                    }
                    frontDeleteView.setVisibility(View.VISIBLE);
                    frontImageView.setVisibility(View.VISIBLE);
                    frontHintView.setVisibility(View.GONE);
                    ImageLoader.load(0, activity, frontImageView, frontImagePath);
                    updateSubmitButton();
                } else if (requestCodeBack == requestCode) {
                    backImagePath = media.getPath();
                    if (PictureMimeType.isContent(backImagePath)) {
                        backImagePath = PictureFileUtils.getPath(activity, Uri.parse(backImagePath));
                    }
                    backDeleteView.setVisibility(View.VISIBLE);
                    backImageView.setVisibility(View.VISIBLE);
                    ImageLoader.load(0, activity, backImageView, backImagePath);
                    backHintView.setVisibility(View.GONE);
                    updateSubmitButton();
                }
            }
        }
    }


    /**
     * Flattens the area tree into the three aligned name lists the picker expects. The results are
     * appended to the existing item lists rather than replacing them.
     */
    private void parseAreaList() {
        List<AreaBean> areaBeans = areaList.getAreas();
        ArrayList<String> provinceList = new ArrayList<>();
        ArrayList<ArrayList<String>> cityList = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<String>>> countyList = new ArrayList<>();
        for (int i = 0; i < areaBeans.size(); i++) {
            provinceList.add(areaBeans.get(i).getName());
            ArrayList<String> cityNames = new ArrayList<>();
            ArrayList<ArrayList<String>> countyNames = new ArrayList<>();


            // A province with no cities still gets one empty city and one empty county. This keeps
            // the three picker lists index-aligned. For example, a province with no cities yields
            // cityNames [""] and countyNames [[""]].
            if (areaBeans.get(i).getChildAreaList() == null || areaBeans.get(i).getChildAreaList().size() == 0) {
                cityNames.add("");
                ArrayList<String> fakeCountyList = new ArrayList<>();
                fakeCountyList.add("");
                countyNames.add(fakeCountyList);
            }

            // Each city adds exactly one county list, so countyItems.get(p).get(c) lines up with
            // cityItems.get(p).get(c).
            for (int c = 0; areaBeans.get(i).getChildAreaList() != null && c < areaBeans.get(i).getChildAreaList().size(); c++) {
                ArrayList<String> cityCounties = new ArrayList<>();
                cityNames.add(areaBeans.get(i).getChildAreaList().get(c).getName());

                for (int j = 0; j < areaBeans.get(i).getChildAreaList().get(c).getChildAreaList().size(); j++) {
                    cityCounties.add(areaBeans.get(i).getChildAreaList().get(c).getChildAreaList().get(j).getName());
                }

                countyNames.add(cityCounties);
            }

            cityList.add(cityNames);
            countyList.add(countyNames);

        }
        provinceItems.addAll(provinceList);
        cityItems.addAll(cityList);
        countyItems.addAll(countyList);
    }

    /**
     * Re-evaluates the submit button first, because mediaIconUrl is one of its conditions, then
     * loads the icon with a circular placeholder.
     */
    private void refreshMediaIcon() {
        updateSubmitButton();
        loadImage(3, mediaHeadView, mediaIconUrl, R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
    }

    private void refreshGroupsText() {
        // Example: groups with ids 3 and 7 named A and B give groupIds "3,7" and the text "A、B".
        // Each substring drops the one trailing separator. An empty selection clears both.
        if (!groups.isEmpty()) {
            StringBuilder groupIdsBuilder = new StringBuilder();
            StringBuilder groupNamesBuilder = new StringBuilder();
            for (int i = 0; i < groups.size(); i++) {
                MediaInfoGroupsBean bean = groups.get(i);
                groupIdsBuilder.append(bean.getId());
                groupIdsBuilder.append(",");
                groupNamesBuilder.append(bean.getName());
                groupNamesBuilder.append("、");
            }
            groupIds = groupIdsBuilder.substring(0, groupIdsBuilder.length() - 1);
            classifyText.setText(groupNamesBuilder.substring(0, groupNamesBuilder.length() - 1));
        } else {
            groupIds = "";
            classifyText.setText("");
        }
    }

    private void refreshLocationText() {
        // Joins the three parts with two tabs between each, for example "P\t\tC\t\tD".
        locationText.setText(String.format("%s%s%s%s%s", province, "\t\t", city, "\t\t", county));
    }

    private void updateSubmitButton() {
        // The first test covers records with createWay other than 1. It disables the button when
        // any of these is missing: icon, real name (typed or on the record), ID number (typed or
        // on the record), a 4 to 6 character code, both ID photos, or media name.
        if (mediaDetail != null && mediaDetail.getCreateWay() != 1 && (TextUtils.isEmpty(mediaIconUrl)
                || TextUtils.isEmpty(realNameEdit.getText()) && TextUtils.isEmpty(mediaDetail.getRealName())
                || TextUtils.isEmpty(idCardEdit.getText()) && TextUtils.isEmpty(mediaDetail.getIdNumber())
                ||  NumberFormatUtils.getText(phoneCodeEdit).length()>6
                ||  NumberFormatUtils.getText(phoneCodeEdit).length()<4
                || TextUtils.isEmpty(frontImagePath) || TextUtils.isEmpty(backImagePath) || TextUtils.isEmpty(NumberFormatUtils.getText(mediaNameEdit)))) {
            submitButton.setEnabled(false);
            ((GradientDrawable) submitButton.getBackground()).setColor(getResources().getColor(R.color.login_btn_unselect));
        } else {
            // This repeats the test using only the edit fields. For a new application or a
            // createWay 1 record, a failure disables the button. Example: a createWay 2 record
            // whose real name is hidden in a label has an empty realNameEdit, so this test fails,
            // but the mode check falls through and the button is enabled.
            if (TextUtils.isEmpty(mediaIconUrl) || NumberFormatUtils.getText(realNameEdit).length()==0
                    || TextUtils.isEmpty(idCardEdit.getText())
                    ||NumberFormatUtils.getText(phoneCodeEdit).length()>6
                    ||  NumberFormatUtils.getText(phoneCodeEdit).length()<4
                    || TextUtils.isEmpty(frontImagePath) || TextUtils.isEmpty(backImagePath) || TextUtils.isEmpty(NumberFormatUtils.getText(mediaNameEdit))) {
                if (mediaDetail == null || mediaDetail.getCreateWay() == 1) {
                    submitButton.setEnabled(false);
                    ((GradientDrawable) submitButton.getBackground()).setColor(getResources().getColor(R.color.login_btn_unselect));
                    return;

                }
            }

            // The enabled color comes from the app theme's personal login-button style, so it
            // follows the current theme.
            submitButton.setEnabled(true);
            ((GradientDrawable) submitButton.getBackground()).setColor(ColorUtils.parseColor(AppThemeInstance.getInstance().getAppTheme().getStyle().getPersonal().getLoginBtn()));
        }
    }

    private void showLocationPicker() {
        // The picker is built on each call from the current item lists. A selection comes back
        // through onOptionsSelected.
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(activity, this::onOptionsSelected)
                .setTitleText("")
                .setDividerColor(getResources().getColor(R.color.common_line))
                .setTextColorCenter(ContextCompat.getColor(activity, R.color.color_tit_22_dd))
                .setContentTextSize(20)
                .setBgColor(ContextCompat.getColor(activity, R.color.color_bg_ff_313136))
                .setTitleColor(getResources().getColor(R.color.color_tit_22_dd))
                .setCancelColor(getResources().getColor(R.color.color_tit_22_dd))
                .setLayoutRes(R.layout.layout_pickerview_options, McPersonalFragment::onPickerLayoutCreated)
                .build();
        optionsPickerView.setPicker(provinceItems, cityItems, countyItems);
        optionsPickerView.show();
    }

    @Override
    public void onTextChanged(CharSequence s, View view) {
        if (mediaNameEdit == view) {
            // The toast fires only when the length equals the limit exactly, which happens once as
            // typing reaches 50 characters.
            if (s.length() == mediaNameMaxLength) {
                ToastUtils.show(getString(R.string.mc_media_name_limit_prompt, mediaNameMaxLength));
            }
            updateSubmitButton();
        } else if (summaryEdit == view) {
            // The summary never affects the submit button. It only updates the counter, for
            // example "12/500".
            summaryCountText.setText(s.length() + "/" + summaryMaxLength);

        } else if (realNameEdit == view) {
            updateSubmitButton();

        } else if (idCardEdit == view) {
            updateSubmitButton();

        } else if (phoneCodeEdit == view) {
            updateSubmitButton();

        }
    }

    private void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_classify_choose) {
            // Passes the current groups so the group screen can start from them, and waits for the
            // result under requestCodeGroups.
            ARouter.getInstance().build("/mc/activity/AuthGroupActivity").withParcelableArrayList("auth_group_result", groups)
                    .navigation(activity, requestCodeGroups);

        } else if (id == R.id.tv_location_choose) {
            // The picker is not opened until handleGetArea has supplied an area list.
            if (areaList == null) {
                return;
            }
            showLocationPicker();

        } else if (id == R.id.tv_id_positive) {
            presenter.openPictureSelector(activity, requestCodeFront);

        } else if (id == R.id.tv_id_reverse) {
            presenter.openPictureSelector(activity, requestCodeBack);

        } else if (id == R.id.iv_reverse_delete) {
            // Clearing the path disables submission through updateSubmitButton. It also makes a
            // pending Glide download skip its swap, because the model no longer matches.
            backImagePath = "";
            backDeleteView.setVisibility(View.GONE);
            backImageView.setVisibility(View.GONE);
            backHintView.setVisibility(View.VISIBLE);
            updateSubmitButton();

        } else if (id == R.id.iv_positive_delete) {
            frontImagePath = "";
            frontDeleteView.setVisibility(View.GONE);
            frontImageView.setVisibility(View.GONE);
            frontHintView.setVisibility(View.VISIBLE);
            updateSubmitButton();

        } else if (id == R.id.tv_btn) {
            submitApply();

        } else if (id == R.id.iv_media_head) {
            presenter.openPictureSelector(activity, requestCodeMediaIcon);

        } else if (id == R.id.iv_positive) {
            // The preview opens whatever the path holds at the time, either a remote URL or a
            // local file.
            ARouter.getInstance().build("/news/photoDetail").withString("picString", frontImagePath).withInt("photo_index", 0).navigation();

        } else if (id == R.id.iv_reverse) {
            ARouter.getInstance().build("/news/photoDetail").withString("picString", backImagePath).withInt("photo_index", 0).navigation();

        } else if (id == R.id.tv_obtain_phone_code) {
            // The code goes to the record's phone when one exists, and otherwise to the signed-in
            // user's phone.
            MediaSendAuthCodeParams params = new MediaSendAuthCodeParams();
            String mediaPhone = "";
            if (mediaDetail != null) {
                mediaPhone = mediaDetail.getPhone();
            }
            if (TextUtils.isEmpty(mediaPhone) && userInfo != null) {
                mediaPhone = userInfo.getPhone();
            }
            params.setPhone(mediaPhone);
            presenter.requestSendAuthCode(params);
        }
    }

    /**
     * This and the handlers below are method references given to setOnClickListener. Each forwards
     * to onClick.
     */
    private void onClassifyClick(View view) {
        onClick(view);
    }

    private void onLocationClick(View view) {
        onClick(view);
    }

    private void onFrontIdClick(View view) {
        onClick(view);
    }

    private void onBackIdClick(View view) {
        onClick(view);
    }

    private void onBackDeleteClick(View view) {
        onClick(view);
    }

    private void onFrontDeleteClick(View view) {
        onClick(view);
    }

    private void onMediaHeadClick(View view) {
        onClick(view);
    }

    private void onFrontPreviewClick(View view) {
        onClick(view);
    }

    public final void onBackPreviewClick(View view) {
        onClick(view);
    }

    public final void onObtainCodeClick(View view) {
        onClick(view);
    }


    public final void onSubmitClick(View view) {
        onClick(view);
    }


    private void onOptionsSelected(int options1, int options2, int options3, View v) {
        //返回的分别是三个级别的选中位置

        province = provinceItems.size() > 0 ? provinceItems.get(options1) : "";//省

        city = cityItems.size() > 0 && cityItems.get(options1).size() > 0 ?
                cityItems.get(options1).get(options2) : "";//市

        county = cityItems.size() > 0 && countyItems.get(options1).size() > 0 && countyItems.get(options1).get(options2).size() > 0 //选中的城市对应的区数据
                ? countyItems.get(options1).get(options2).get(options3) : "";//区

        refreshLocationText();
    }

    private static void onPickerLayoutCreated(View v) {
        // The picker layout needs no extra setup.
    }


    /**
     * Passes the type, placeholder and error images through to ImageLoader, with this fragment's
     * activity as the context.
     */
    public final void loadImage(int type, ImageView imageView, String url, int loadingRes, int failRes) {
        ImageLoader.loadImage(type, activity, imageView, url, loadingRes, failRes);

    }
}
