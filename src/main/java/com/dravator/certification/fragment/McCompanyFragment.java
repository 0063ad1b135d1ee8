/*
 * Drives a form for applying to certify a company media account, and gathers its data before it is
 * handed to a permission screen. initWidget binds the views, attaches text watchers and reads the
 * current user. loadArguments then prefills the form from an optional existing media detail,
 * locking any field the server already supplied. Area data comes from a preference cache or from
 * the presenter and is flattened into three parallel picker lists. Presenter results arrive
 * through the handle* callbacks, which update shared fields such as mediaIconUrl and
 * companyPhotoPath. updateSubmitState re-evaluates those fields after each change, and submitting
 * runs a phone-registration check before applyMedia packs everything into ApplyMediaParams.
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
import com.dravator.basic.common.utils.CodeCountDownTimer;
import com.dravator.basic.common.utils.ColorUtils;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.common.utils.PreferenceUtils;
import com.dravator.basic.common.utils.ToastUtils;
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

import widget.TextChangeWatcher;
import widget.OptionsPickerBuilder;
import widget.OptionsPickerView;

import user.UserHelper;

import dialog.LoadingDialogHelper;

/**
 * Implements the text-change listener used by every watched input and the view contract through
 * which the presenter returns its results.
 */
@Route(path = "/mc/activity/McCompanyFragment")
public class McCompanyFragment extends BasePresenterFragment<CollectMediaInfoPresenter> implements TextChangeWatcher.OnTextChangedListener, CollectMediaInfoWrapper.View {

    /**
     * Assigned in initWidget before loadArguments runs, because loadArguments and applyMedia read
     * the user's head image, phone, names and id from it.
     */
    public UserInfoBean userInfo;
    /**
     * Stays null until it is restored from the preference cache or delivered by handleGetArea, and
     * the location click does nothing until then.
     */
    public AreaListBean areaList;
    /**
     * companyPhotoPath holds one of three things: a locally compressed picker path, the server
     * value, or a Glide cache file path. groupIds is the comma-joined id list built in
     * refreshGroupViews.
     */
    public String mediaIconUrl, companyPhotoPath, groupIds, province, city, county;
    /**
     * The three lists are parallel and are indexed by picker position: provinceItems.get(p),
     * cityItems.get(p).get(c), countyItems.get(p).get(c).get(d).
     */
    public ArrayList<String> provinceItems = new ArrayList<>();
    public ArrayList<ArrayList<String>> cityItems = new ArrayList<>();
    public ArrayList<ArrayList<ArrayList<String>>> countyItems = new ArrayList<>();
    public ArrayList<MediaInfoGroupsBean> groups = new ArrayList<>();
    /**
     * Created lazily on the first successful code send and reused for every later one; onDestroy
     * cancels it.
     */
    public CodeCountDownTimer countDownTimer;
    public TextView tvClassifyChoose, tvLocationChoose, tvMediaSummaryCount,
            tvPhoneNum, btnSubmit, tvObtainPhoneCode,
            tvRealName, tvIdCard, tvCompanyName, tvCreditCode;
    public ImageView ivCompanyPhoto, ivCompanyDelete, ivMediaHead;
    public LinearLayout llCompany;
    public EditText etCreditCode, etIdCard, etRealName, etMediaName, etPhoneNum,
            etPhoneCode, etCompanyName, etLandlineNum, etOfficeEmail, etMediaSummary;
    public MediaDetailBean mediaDetail;
    /**
     * Read from the arguments; a value of 1 makes submit skip the phone-registration check.
     */
    public int authenticateStatus;
    /**
     * The request codes let onActivityResult tell the group screen and the two picture picks
     * apart; nameLimit triggers a prompt in onTextChanged.
     */
    public final int nameLimit = 50, summaryLimit = 500,
            mediaHeadRequestCode = 10001, companyPhotoRequestCode = 10002,
            groupRequestCode = 10004;
    /**
     * Built in loadArguments as each service code followed by a comma; codes A and B give "A,B,".
     */
    public String serviceAuthority = "";
    /**
     * Each of these looks up the same id as one of the typed fields above, so they refer to the
     * same view objects.
     */
    public View classifyView, locationView, companyPhotoView, btnView, companyDeleteView, mediaHeadView,
            companyPhotoImageView, obtainPhoneCodeView;

    /**
     * Must run before any other method touches a view field; initWidget calls it first.
     */
    private void bindViews(View rootView) {
        etCreditCode = rootView.findViewById(R.id.et_credit_code);
        etIdCard = rootView.findViewById(R.id.et_id_card);
        etRealName = rootView.findViewById(R.id.et_real_name);
        etMediaName = rootView.findViewById(R.id.et_media_name);
        etPhoneNum = rootView.findViewById(R.id.et_phone_num);
        etPhoneCode = rootView.findViewById(R.id.et_phone_code);
        etCompanyName = rootView.findViewById(R.id.et_company_name);
        etLandlineNum = rootView.findViewById(R.id.et_landline_num);
        etOfficeEmail = rootView.findViewById(R.id.et_office_email);
        etMediaSummary = rootView.findViewById(R.id.et_media_summary);


        tvClassifyChoose = rootView.findViewById(R.id.tv_classify_choose);
        tvLocationChoose = rootView.findViewById(R.id.tv_location_choose);
        tvMediaSummaryCount = rootView.findViewById(R.id.tv_media_summary);
        tvPhoneNum = rootView.findViewById(R.id.tv_phone_num);
        btnSubmit = rootView.findViewById(R.id.tv_btn);
        ivCompanyPhoto = rootView.findViewById(R.id.iv_company_photo);
        ivCompanyDelete = rootView.findViewById(R.id.iv_company_delete);
        ivMediaHead = rootView.findViewById(R.id.iv_media_head);
        llCompany = rootView.findViewById(R.id.ll_company);
        tvObtainPhoneCode = rootView.findViewById(R.id.tv_obtain_phone_code);
        tvRealName = rootView.findViewById(R.id.tv_real_name);
        tvIdCard = rootView.findViewById(R.id.tv_id_card);
        tvCompanyName = rootView.findViewById(R.id.tv_company_name);
        tvCreditCode = rootView.findViewById(R.id.tv_credit_code);

        // Repeats lookups already done above, so for example classifyView and tvClassifyChoose are
        // the same view.
        classifyView = rootView.findViewById(R.id.tv_classify_choose);
        locationView = rootView.findViewById(R.id.tv_location_choose);
        companyPhotoView = rootView.findViewById(R.id.tv_company_photo);
        btnView = rootView.findViewById(R.id.tv_btn);
        companyDeleteView = rootView.findViewById(R.id.iv_company_delete);
        mediaHeadView = rootView.findViewById(R.id.iv_media_head);
        companyPhotoImageView = rootView.findViewById(R.id.iv_company_photo);
        obtainPhoneCodeView = rootView.findViewById(R.id.tv_obtain_phone_code);

        // Every listener passes through a one-line wrapper into onClick, which dispatches on the
        // clicked view's id.
        classifyView.setOnClickListener(v -> onClassifyClick(v));
        locationView.setOnClickListener(v -> onLocationClick(v));
        companyPhotoView.setOnClickListener(v -> onCompanyPhotoClick(v));
        btnView.setOnClickListener(v -> onSubmitClick(v));
        companyDeleteView.setOnClickListener(v -> onCompanyDeleteClick(v));
        mediaHeadView.setOnClickListener(v -> onMediaHeadClick(v));
        companyPhotoImageView.setOnClickListener(v -> onCompanyPhotoImageClick(v));
        obtainPhoneCodeView.setOnClickListener(v -> onObtainPhoneCodeClick(v));
    }


    /**
     * This wrapper and the seven after it forward to onClick unchanged.
     */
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

    private void onCompanyDeleteClick(View v) {
        onClick(v);
    }

    public final void onMediaHeadClick(View v) {
        onClick(v);
    }

    public final void onCompanyPhotoImageClick(View v) {
        onClick(v);
    }

    public final void onObtainPhoneCodeClick(View v) {
        onClick(v);
    }



    /**
     * Handles every clickable view by comparing ids, so a new clickable view needs both a listener
     * in bindViews and a branch here.
     */
    private void onClick(View v) {
        if (v.getId() == R.id.tv_classify_choose) {
            //分组列表
            ARouter.getInstance().build("/mc/activity/AuthGroupActivity")
                    .withParcelableArrayList("auth_group_result", groups)
                    .navigation(activity, groupRequestCode);
        } else if (v.getId() == R.id.tv_location_choose) {
            //地区选择
            if (null == areaList) {
                // Until area data has loaded, the picker would have empty lists, so the click is
                // ignored without any prompt.
                return;
            }
            // The selection made in the picker writes province, city and county directly, and
            // applyMedia reads them from there.
            showAreaPicker();
        } else if (v.getId() == R.id.tv_company_photo) {
            //相册
            presenter.openPictureSelector(activity, companyPhotoRequestCode);
        } else if (v.getId() == R.id.tv_btn) {
            // With any status other than 1, the phone is checked first and handleCheckRegister
            // decides whether applyMedia runs. An existing media uses its server phone because its
            // phone input is hidden.
            if (authenticateStatus != 1) {
                MediaCheckRegisterParams params = new MediaCheckRegisterParams();
                params.setPhone(null == mediaDetail ? NumberFormatUtils.getText(etPhoneNum) : mediaDetail.getPhone());
                presenter.checkHasRegister(params);
            } else {
                applyMedia();
            }
        } else if (v.getId() == R.id.iv_company_delete) {
            // An empty path counts as no photo in updateSubmitState, which greys submit again.
            companyPhotoPath = "";
            ivCompanyDelete.setVisibility(View.GONE);
            ivCompanyPhoto.setVisibility(View.GONE);
            updateSubmitState();

        } else if (R.id.tv_obtain_phone_code == v.getId()) {
            // A new applicant's typed number must pass isPhoneNumber before a code is requested;
            // an existing media's server phone is sent without that check.
            if (null == mediaDetail) {
                if (NumberFormatUtils.isPhoneNumber(NumberFormatUtils.getText(etPhoneNum))) {
                    sendAuthCode(NumberFormatUtils.getText(etPhoneNum));
                } else {
                    ToastUtils.showRes(R.string.string_input_right_phone);
                }
            } else {
                sendAuthCode(mediaDetail.getPhone());
            }
        } else if (v.getId() == R.id.iv_media_head) {
            // The pick comes back through onActivityResult with mediaHeadRequestCode, where it is
            // uploaded immediately.
            presenter.openPictureSelector(activity, mediaHeadRequestCode);
        } else if (R.id.iv_company_photo == v.getId()) {
            // Passes whatever companyPhotoPath currently holds, which may be a local path or the
            // server value.
            ARouter.getInstance().build("/news/photoDetail")
                    .withString("picString", companyPhotoPath)
                    .withInt("photo_index", 0).navigation();
        }
    }

    /**
     * Requires bindViews to have run and userInfo to be set. Without arguments it returns early,
     * leaving the form empty with status 0 and no media detail.
     */
    public final void loadArguments() {
        if (null == getArguments()) {
            return;
        }
        authenticateStatus = getArguments().getInt("authenticate_status");
        mediaDetail = getArguments().getParcelable("authenticate_response");

        // For a new applicant, the icon defaults to the user's head image and the phone input is
        // prefilled but stays editable.
        if (null == mediaDetail) {
            mediaIconUrl = userInfo.getHeadimg();
            refreshMediaIcon();
            etPhoneNum.setText(userInfo.getPhone());
        } else {
            //显示从服务端获取的各种信息
            mediaIconUrl = mediaDetail.getLogo();
            refreshMediaIcon();
            // Appends to serviceAuthority, so each call adds the codes again; initWidget calls
            // this method once.
            if (!mediaDetail.getServiceList().isEmpty()) {
                for (int i = 0; i < mediaDetail.getServiceList().size(); i++) {
                    MediaServiceBean serviceBean = mediaDetail.getServiceList().get(i);
                    serviceAuthority = serviceAuthority + serviceBean.getCode() + ",";
                }
            }

            // Appending groups and then refreshing sets groupIds and the classify text from the
            // server selection.
            groups.addAll(mediaDetail.getGroups());
            refreshGroupViews();
            // The area is taken only when the province is non-empty; city and county are copied as
            // they are.
            if (!TextUtils.isEmpty(mediaDetail.getProvince())) {
                province = mediaDetail.getProvince();
                city = mediaDetail.getCity();
                county = mediaDetail.getCounty();
                refreshAreaText();
            }

            if (!TextUtils.isEmpty(mediaDetail.getDescription())) {
                etMediaSummary.setText(NumberFormatUtils.formatText(mediaDetail.getDescription()));
            }
            if (!TextUtils.isEmpty(mediaDetail.getTelephone())) {
                etLandlineNum.setText(mediaDetail.getTelephone());
            }
            if (!TextUtils.isEmpty(mediaDetail.getEmail())) {
                etOfficeEmail.setText(mediaDetail.getEmail());
            }
            // companyPhotoPath starts as the server value. Once Glide's download-only preload
            // finishes, onResourceReady swaps it for the local cache file path, so a later submit
            // sends that local file, unless the photo was picked again or deleted meanwhile. If the
            // download fails, the server value stays. Returning false in both callbacks leaves
            // Glide's own handling in place.
            companyPhotoPath = mediaDetail.getIdentityFile1();
            // Shows the server photo and its delete button; the preview and the later swap to a
            // cache path both depend on the value being non-empty.
            if (!TextUtils.isEmpty(companyPhotoPath)) {
                ImageLoader.load(0, activity, ivCompanyPhoto, companyPhotoPath);
                ivCompanyPhoto.setVisibility(View.VISIBLE);
                ivCompanyDelete.setVisibility(View.VISIBLE);
                Glide.with(context).downloadOnly().load(companyPhotoPath).listener(new RequestListener<File>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        // Compares against the current path, so a photo picked or deleted while
                        // the download ran is not overwritten.
                        if (model.equals(companyPhotoPath)) {
                            companyPhotoPath = resource.getPath();
                        }
                        return false;
                    }
                }).preload();

            }

            // Each server-supplied value replaces its input with a read-only text view, and
            // updateSubmitState treats that server value as filling the requirement.
            if (!TextUtils.isEmpty(mediaDetail.getPhone())) {
                tvPhoneNum.setText(mediaDetail.getPhone());
                tvPhoneNum.setVisibility(View.VISIBLE);
                etPhoneNum.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(mediaDetail.getIdNumber())) {
                tvIdCard.setText(mediaDetail.getIdNumber());
                tvIdCard.setVisibility(View.VISIBLE);
                etIdCard.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(mediaDetail.getOrgName())) {
                tvCompanyName.setText(mediaDetail.getOrgName());
                tvCompanyName.setVisibility(View.VISIBLE);
                etCompanyName.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(mediaDetail.getRealName())) {
                tvRealName.setText(mediaDetail.getRealName());
                tvRealName.setVisibility(View.VISIBLE);
                etRealName.setVisibility(View.GONE);
            }
            etMediaName.setText(mediaDetail.getName());
            // The phone input is hidden for every existing media, even when the server phone is
            // empty and tvPhoneNum stays hidden.
            etPhoneNum.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(mediaDetail.getCode())) {
                tvCreditCode.setText(mediaDetail.getCode());
                tvCreditCode.setVisibility(View.VISIBLE);
                etCreditCode.setVisibility(View.GONE);
            }
        }
    }


    public final void refreshAreaText() {
        // Separates the three names with two tab characters each; for example, P, C and D display
        // as "P\t\tC\t\tD".
        tvLocationChoose.setText(String.format("%s%s%s%s%s", province, "\t\t", city, "\t\t", county));
    }

    public final void refreshMediaIcon() {
        // Re-evaluates submit before loading the image, because an empty mediaIconUrl alone
        // disables submit.
        updateSubmitState();
        // Passes the same circle drawable for both of the trailing drawable arguments.
        ImageLoader.loadImage(3, activity, ivMediaHead, mediaIconUrl, R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
    }

    /**
     * A fresh picker is built on each call, bound to the current lists. The callback turns the
     * three selected indices into names and falls back to "" when a level is empty.
     */
    public final void showAreaPicker() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(activity, (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            province = provinceItems.size() > 0 ? provinceItems.get(options1) : "";
            // With options1=2 and options2=0, city becomes cityItems.get(2).get(0). A province
            // without cities holds a single "" entry, so the same index still works.
            city = cityItems.size() > 0 &&
                    cityItems.get(options1).size() > 0 ?
                    cityItems.get(options1).get(options2) : "";

            // Guarded by cityItems.size(), which works because buildAreaLists adds to cityItems
            // and countyItems once per province, keeping both the same length.
            county = cityItems.size() > 0 &&
                    countyItems.get(options1).size() > 0 &&
                    countyItems.get(options1).get(options2).size() > 0 ?
                    countyItems.get(options1).get(options2).get(options3) : "";
            refreshAreaText();
        }).setTitleText("")
                .setDividerColor(getResources().getColor(R.color.common_line))
                .setTitleColor(ContextCompat.getColor(activity, R.color.color_tit_22_dd))
                .setContentTextSize(20)
                .setBgColor(ContextCompat.getColor(activity, R.color.color_bg_ff_313136))
                .setTextColorCenter(getResources().getColor(R.color.color_tit_22_dd))
                .setTextColorOut(getResources().getColor(R.color.color_tit_22_dd))
                .setLayoutRes(R.layout.layout_pickerview_options, McCompanyFragment::onPickerLayoutCreated).build();
        // The lists must line up index by index, as buildAreaLists produces them.
        pvOptions.setPicker(provinceItems, cityItems, countyItems);
        pvOptions.show();

    }

    /**
     * Hook for the custom picker layout; it leaves the layout as inflated.
     */
    public static void onPickerLayoutCreated(View view) {
    }


    /**
     * With ids 3 and 7 named X and Y, groupIds becomes "3,7" and the text becomes "X、Y". substring
     * drops the trailing separator. An empty list clears both.
     */
    public final void refreshGroupViews() {
        // ids and names each end in a separator before substring runs, so both are at least one
        // character long here.
        if (!groups.isEmpty()) {
            StringBuilder ids = new StringBuilder();
            StringBuilder names = new StringBuilder();
            for (int i = 0; i < groups.size(); i++) {
                MediaInfoGroupsBean groupsBean = groups.get(i);
                ids.append(groupsBean.getId()).append(",");
                names.append(groupsBean.getName()).append("、");
            }
            groupIds = ids.substring(0, ids.length() - 1);
            tvClassifyChoose.setText(names.substring(0, names.length() - 1));
        } else {
            groupIds = "";
            tvClassifyChoose.setText("");
        }
    }

    /**
     * Requires areaList with a non-null area list. It appends to the three item lists without
     * clearing them, so each call adds the whole tree again.
     */
    public final void buildAreaLists() {
        List<AreaBean> areaBeans = areaList.getAreas();
        ArrayList<String> provinceList = new ArrayList<>();
        ArrayList<ArrayList<String>> cityList = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<String>>> countyList = new ArrayList<>();

        for (int i = 0; i < areaBeans.size(); i++) {
            ArrayList<String> cityNames = new ArrayList<>();
            ArrayList<String> cityCounties;
            ArrayList<ArrayList<String>> countyNames = new ArrayList<>();

            provinceList.add(areaBeans.get(i).getName());
            // A province without cities gets cityNames [""] and countyNames [[""]], so every
            // picker level has a valid index 0.
            if (areaBeans.get(i).getChildAreaList() == null || areaBeans.get(i).getChildAreaList().size() == 0) {
                cityNames.add("");
                cityCounties = new ArrayList<>();
                cityCounties.add("");
                countyNames.add(cityCounties);
            } else {
                for (int j = 0; j < areaBeans.get(i).getChildAreaList().size(); j++) {
                    cityCounties = new ArrayList<>();
                    cityNames.add(areaBeans.get(i).getChildAreaList().get(j).getName());
                    // A city with no counties contributes an empty list, which showAreaPicker
                    // turns into an empty county.
                    for (int k = 0; k < areaBeans.get(i).getChildAreaList().get(j).getChildAreaList().size(); k++) {
                        cityCounties.add(areaBeans.get(i).getChildAreaList().get(j).getChildAreaList().get(k).getName());
                    }
                    countyNames.add(cityCounties);
                }
            }
            cityList.add(cityNames);
            countyList.add(countyNames);
        }
        // Appending the locals at the end leaves the shared lists untouched if the loop throws
        // partway through.
        provinceItems.addAll(provinceList);
        cityItems.addAll(cityList);
        countyItems.addAll(countyList);
    }

    /**
     * Each validation failure shows a toast and returns before navigating, so nothing is sent for
     * invalid input.
     */
    public final void applyMedia() {
        ApplyMediaParams params = new ApplyMediaParams();
        if (null != mediaDetail) {
            /**
             * 媒体id
             * 媒体电话
             * 申请人
             * 申请人电话
             * 申请人id
             * 媒体名称
             * 媒体类别
             * 媒体分组
             */
            params.setMediaId(mediaDetail.getId());
            // serviceAuthority is passed with its trailing comma.
            params.setServiceAuthority(serviceAuthority);
            params.setMediaPhone(mediaDetail.getPhone());
            // The typed id card is validated only when the server lacks one; a server id number is
            // used unchecked.
            if (TextUtils.isEmpty(mediaDetail.getIdNumber())) {
                if (!NumberFormatUtils.isIdCard(etIdCard.getText())) {
                    ToastUtils.show(getString(R.string.input_right_id_card, 18));
                    return;
                }
                params.setIdcard(NumberFormatUtils.getText(etIdCard));
            }else {
                params.setIdcard(mediaDetail.getIdNumber());
            }

            // Organization name, real name and media code each prefer the server value and fall
            // back to the matching input.
            params.setOrganizationName(TextUtils.isEmpty(mediaDetail.getOrgName()) ? NumberFormatUtils.getText(etCompanyName) : mediaDetail.getOrgName());
            params.setRealName(TextUtils.isEmpty(mediaDetail.getRealName()) ? NumberFormatUtils.getText(etRealName) : mediaDetail.getRealName());
            params.setMediaCode(TextUtils.isEmpty(mediaDetail.getCode()) ? NumberFormatUtils.getText(etCreditCode) : mediaDetail.getCode());
            // The file list always holds exactly one entry, the company photo path, even when that
            // path is empty.
            List<String> imgList = new ArrayList<>();
            imgList.add(companyPhotoPath);
            params.setFiles(imgList);
        } else {

            // A new applicant's id card is always validated, and every identity field comes from
            // the inputs.
            if (!NumberFormatUtils.isIdCard(etIdCard.getText())) {
                ToastUtils.show(getString(R.string.input_right_id_card, 18));
                return;
            }

            List<String> imgList = new ArrayList<>();
            imgList.add(companyPhotoPath);
            params.setFiles(imgList);
            params.setOrganizationName(NumberFormatUtils.getText(etCompanyName));
            params.setMediaCode(NumberFormatUtils.getText(etCreditCode));
            params.setRealName(NumberFormatUtils.getText(etRealName));
            params.setIdcard(NumberFormatUtils.getText(etIdCard));
            params.setMediaPhone(NumberFormatUtils.getText(etPhoneNum));
        }
        // Both branches reach this point, so the operator phone always mirrors the media phone and
        // the organization code always mirrors the media code.
        params.setOperatorPhone(params.getMediaPhone());
        params.setOrganizationCode(params.getMediaCode());

        params.setMediaIconUrl(mediaIconUrl);
        params.setMediaName(NumberFormatUtils.getText(etMediaName));
        params.setInputCode(NumberFormatUtils.getText(etPhoneCode));
        // Falls back to the username when the user's real name is empty.
        params.setProposerName(TextUtils.isEmpty(userInfo.getRealname()) ? userInfo.getUsername() : userInfo.getRealname());
        params.setProposerPhone(userInfo.getPhone());
        params.setProposerId(userInfo.getId());

        // Landline and email are optional: each is validated only when non-empty, and an invalid
        // one stops the submit.
        if (!TextUtils.isEmpty(NumberFormatUtils.getText(etLandlineNum)) && !NumberFormatUtils.isTelephone("1", NumberFormatUtils.getText(etLandlineNum))) {
            ToastUtils.show(getString(R.string.mc_input_right_call));
            return;
        }
        if (!TextUtils.isEmpty(NumberFormatUtils.getText(etOfficeEmail)) && !NumberFormatUtils.isEmail(NumberFormatUtils.getText(etOfficeEmail))) {
            ToastUtils.show(getString(R.string.check_email_prompt));
            return;
        }

        params.setOrganizationPhone(NumberFormatUtils.getText(etLandlineNum));
        params.setOrganizationEmail(NumberFormatUtils.getText(etOfficeEmail));
        params.setIntroduction(NumberFormatUtils.getText(etMediaSummary));
        params.setGroupId(groupIds);
        params.setProvince(province);
        params.setCity(city);
        params.setCountry(county);
        // The media type is fixed at 1 for every application from this form.
        params.setMediaType(1);

        // The assembled params travel as a Parcelable under "ApplyMediaParams" to the permission
        // list screen, which receives the data gathered here.
        Bundle bundle = new Bundle();
        bundle.putParcelable("ApplyMediaParams", params);
        NavigationUtils.navigate("/mc/activity/AuthPermissionListActivity", bundle);

    }


    /**
     * mediaDetail非空时，只需判断mediaDetail未提供的数据是否已由用户输入；
     * 为空时，需要逐一检查输入框数据
     */
    public final void updateSubmitState() {

        // With an existing media, each identity field passes when either the input or the server
        // value is non-empty. The phone code must be 4 to 6 characters long, so a 5-character code
        // passes and a 3- or 7-character code fails.
        if (mediaDetail != null
                && (TextUtils.isEmpty(mediaIconUrl)
                || ((TextUtils.isEmpty(etRealName.getText()) && TextUtils.isEmpty(mediaDetail.getRealName())))
                || ((TextUtils.isEmpty(etCompanyName.getText()) && TextUtils.isEmpty(mediaDetail.getOrgName())))
                || ((TextUtils.isEmpty(etIdCard.getText()) && TextUtils.isEmpty(mediaDetail.getIdNumber())))
                || ((TextUtils.isEmpty(etCreditCode.getText()) && TextUtils.isEmpty(mediaDetail.getCode())))
                || NumberFormatUtils.getText(etPhoneCode).length() > 6 || NumberFormatUtils.getText(etPhoneCode).length() < 4
                || TextUtils.isEmpty(companyPhotoPath)
                || TextUtils.isEmpty(etMediaName.getText()))
                ) {
            // The cast requires the submit view's background to be a GradientDrawable; any other
            // drawable throws ClassCastException.
            btnSubmit.setEnabled(false);
            ((GradientDrawable) btnSubmit.getBackground()).setColor(getResources().getColor(R.color.login_btn_unselect));
        } else if (mediaDetail == null && (TextUtils.isEmpty(mediaIconUrl)
                || TextUtils.isEmpty(etMediaName.getText())
                || TextUtils.isEmpty(etCompanyName.getText())
                || TextUtils.isEmpty(etCreditCode.getText())
                || TextUtils.isEmpty(etPhoneCode.getText())
                || TextUtils.isEmpty(companyPhotoPath)
                || TextUtils.isEmpty(etIdCard.getText())
                || !NumberFormatUtils.isPhoneNumber(etPhoneNum.getText()))
        ) {
            btnSubmit.setEnabled(false);
            ((GradientDrawable) btnSubmit.getBackground()).setColor(getResources().getColor(R.color.login_btn_unselect));
        } else {
            // The enabled colour comes from the app theme's login button setting rather than a
            // resource.
            btnSubmit.setEnabled(true);
            ((GradientDrawable) btnSubmit.getBackground()).setColor(ColorUtils.parseColor(AppThemeInstance.getInstance().getAppTheme().getStyle().getPersonal().getLoginBtn()));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A null intent returns at once for every request code, so a cancelled pick or group
        // screen changes nothing.
        super.onActivityResult(requestCode, resultCode, intent);
        if (intent == null) {
            return;
        }
        // Only the group result checks RESULT_OK; every other request code is parsed as a
        // picture-selector result whatever its result code.
        if (requestCode == groupRequestCode && resultCode == Activity.RESULT_OK) {
            groups.clear();
            // Replaces the whole selection with the returned list, then rebuilds groupIds and the
            // label.
            groups.addAll(intent.getParcelableArrayListExtra("auth_group_result"));
            refreshGroupViews();
        } else {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(intent);
            // Only the first selected item is used, and results that are not images are ignored.
            if (result == null || result.isEmpty() || result.get(0).getMimeType() != PictureMimeType.ofImage()) {
                return;
            }
            LocalMedia media = result.get(0);

            // The company photo stays local and is sent later in the params file list, while the
            // media head is uploaded right away.
            if (companyPhotoRequestCode == requestCode) {
                companyPhotoPath = media.getCompressPath();
                ImageLoader.loadImage(0, activity, ivCompanyPhoto, companyPhotoPath,
                        R.drawable.vc_default_image_16_9, R.drawable.vc_default_image_16_9);
                ivCompanyDelete.setVisibility(View.VISIBLE);
                ivCompanyPhoto.setVisibility(View.VISIBLE);
                updateSubmitState();
            } else if (mediaHeadRequestCode == requestCode) {
                // The loading dialog is dismissed in handleUploadMediaIcon on success or in
                // handleError on failure.
                LoadingDialogHelper.show(activity, getString(R.string.mc_pic_uploading));
                UploadMissiveParams params = new UploadMissiveParams();
                params.setFile(new File(media.getCompressPath()));
                presenter.requestUploadMediaIcon(params);
            }

        }
    }

    /**
     * Cancelling stops the countdown from updating tvObtainPhoneCode after the fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void handleSendAuthCode(CommonResponse commonResponse) {
        if (null == countDownTimer) {
            // Counts down 1000*60 = 60000 ms in 1000 ms ticks on the code button; later sends call
            // start on the same timer.
            countDownTimer = new CodeCountDownTimer(activity, tvObtainPhoneCode, 1000 * 60, 1000
                    , getString(R.string.mc_obtain_phone_code), R.color.color_f54d42);
        }
        countDownTimer.start();
        // Shows the response message field as the toast text.
        ToastUtils.show(commonResponse._response);
    }

    @Override
    public void handleUploadMediaIcon(String iconUrl) {
        this.mediaIconUrl = iconUrl;
        refreshMediaIcon();
        LoadingDialogHelper.dismiss();
    }


    /**
     * Statuses "2" and "3" go on to applyMedia, while "0" and "1" show a toast; any other value
     * does nothing.
     */
    @Override
    public void handleCheckRegister(CheckRegisterResponse checkRegisterResponse) {
        //0-申请中，1-已注册，2、3-继续申请
        if (TextUtils.equals(checkRegisterResponse.getPhoneStatus(), "3") || TextUtils.equals(checkRegisterResponse.getPhoneStatus(), "2"))
            applyMedia();
        else if (TextUtils.equals(checkRegisterResponse.getPhoneStatus(), "0")) {
            ToastUtils.show(getString(R.string.mc_phone_applying));
        } else if (TextUtils.equals(checkRegisterResponse.getPhoneStatus(), "1")) {
            ToastUtils.show(getString(R.string.mc_phone_has_registe));
        }
    }

    @Override
    public void handleGetArea(AreaListBean areaListBean) {
        // Kept so the location click and buildAreaLists can use the data.
        areaList = areaListBean;
        // Writes the cache only when it is empty; initWidget clears an unusable cache before
        // fetching, so a fresh fetch is always stored.
        if (TextUtils.isEmpty(PreferenceUtils.getString(activity, "sp_area_list"))) {
            PreferenceUtils.putString(activity, "sp_area_list", new Gson().toJson(areaListBean));
        }
        buildAreaLists();
    }

    @Override
    public int getLayoutId() {
        // Inflated layout that bindViews searches for every view id.
        return R.layout.fragment_mc_detail;
    }


    @Override
    public void initWidget() {
        // Views are bound first because every later step reads them.
        bindViews(rootView);
        ARouter.getInstance().inject(this);
        userInfo = UserHelper.getInstance().getUserInfo();
        // Watchers are attached before loadArguments, so text set there is seen by them.
        setupTextWatchers();

        loadArguments();

        // A cached JSON is used only if it parses into a non-empty area list; otherwise the cache
        // is cleared and the areas are fetched from the server.
        String areaSave = PreferenceUtils.getString(activity, "sp_area_list");
        if (!TextUtils.isEmpty(areaSave)) {
            areaList = new Gson().fromJson(areaSave, AreaListBean.class);
            if (null != areaList && null != areaList.getAreas() && !areaList.getAreas().isEmpty()) {
                buildAreaLists();
            } else {
                PreferenceUtils.putString(activity, "sp_area_list", null);
                presenter.getArea();
            }
        } else {
            presenter.getArea();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, View view) {
        // The name prompt appears when the length reaches exactly nameLimit, so at 50 characters.
        if (etMediaName == view) {
            if (s.length() == nameLimit) {
                ToastUtils.show(getString(R.string.mc_media_name_limit_prompt, nameLimit));
            }
            updateSubmitState();
        } else if (etMediaSummary == view) {
            // Only the counter changes, for example 120 characters shows "120/500", because the
            // summary does not affect submit state.
            tvMediaSummaryCount.setText(s.length() + "/" + summaryLimit);
        } else if (etCompanyName == view) {
            if (s.length() == nameLimit) {
                ToastUtils.show(getString(R.string.mc_company_name_limit_prompt, nameLimit));
            }
            updateSubmitState();
        } else if (etCreditCode == view || etRealName == view || etPhoneNum == view || etIdCard == view || etPhoneCode == view) {
            updateSubmitState();
        }
    }


    /**
     * Makes the company section visible. Only these eight inputs report changes to onTextChanged.
     */
    public final void setupTextWatchers() {
        // Makes the company section visible.
        llCompany.setVisibility(View.VISIBLE);
        etMediaName.addTextChangedListener(new TextChangeWatcher(etMediaName, this));
        etCompanyName.addTextChangedListener(new TextChangeWatcher(etCompanyName, this));
        etCreditCode.addTextChangedListener(new TextChangeWatcher(etCreditCode, this));
        etMediaSummary.addTextChangedListener(new TextChangeWatcher(etMediaSummary, this));
        etRealName.addTextChangedListener(new TextChangeWatcher(etRealName, this));
        etPhoneCode.addTextChangedListener(new TextChangeWatcher(etPhoneCode, this));
        etPhoneNum.addTextChangedListener(new TextChangeWatcher(etPhoneNum, this));
        etIdCard.addTextChangedListener(new TextChangeWatcher(etIdCard, this));
    }


    @Override
    public void handleError(boolean isShowView, String logicClzName, int code, String errorMsg) {
        // Each branch is chosen by the fully qualified class name of the logic that failed.
        if (TextUtils.equals(UploadMediaIconUrlLogic.class.getName(), logicClzName)) {
            LoadingDialogHelper.dismiss();
            ToastUtils.show(errorMsg);
            // Clearing the icon URL makes refreshMediaIcon disable submit until a new upload
            // succeeds.
            mediaIconUrl = "";
            refreshMediaIcon();
        } else if (TextUtils.equals(MediaSendAuthCodeLogic.class.getName(), logicClzName)) {
            //短信验证码
            ToastUtils.show(errorMsg);
        } else if (TextUtils.equals(MediaCheckRegisterLogic.class.getName(), logicClzName)) {
            //检测手机号是否注册
            ToastUtils.show(errorMsg);
        } else if (TextUtils.equals(MediaSendAuthCodeLogic.class.getName(), logicClzName)) {
            //获取验证码
            ToastUtils.show(errorMsg);
            if (countDownTimer != null) {
                countDownTimer.onFinish();
            }
        }

    }

    @Override
    public boolean onBackPressed() {
        // Returns false for every back press.
        return false;
    }

    /**
     * The outcome arrives in handleSendAuthCode on success or in handleError on failure.
     */
    public final void sendAuthCode(String phoneNum) {

        MediaSendAuthCodeParams params = new MediaSendAuthCodeParams();
        params.setPhone(phoneNum);
        presenter.requestSendAuthCode(params);
    }


    @Override
    public void setPresenter(CollectMediaInfoWrapper.Presenter presenter) {
        // The cast requires the concrete CollectMediaInfoPresenter; any other implementation
        // throws ClassCastException.
        this.presenter = (CollectMediaInfoPresenter) presenter;
    }

}
