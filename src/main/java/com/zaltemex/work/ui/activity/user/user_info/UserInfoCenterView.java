/*
 * Profile form shown inside UserInforActivity's list, with avatar, name, phone, ID code and a
 * licence image, prefilled from SharedPreferencesUtils and switchable between read-only and
 * editable. Tapping the avatar or the licence records which one in TypeView and opens a photo
 * popup that launches PictureSelector from gallery or camera. The hosting activity gets the result
 * and reads getViewType to route it, either uploading an avatar or calling setInforlisence. Submit
 * checks name and licence, then passes the values to the IuserInfo given in setInterface;
 * setViewPhoto is called back once the presenter answers.
 */
package com.zaltemex.work.ui.activity.user.user_info;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.toast.ToastUtils;
import com.zaltemex.work.R;
import com.zaltemex.work.mvp.bean.event.RefreshEvent;
import com.zaltemex.work.pop.PopWindowPhoto;
import com.zaltemex.work.support.GlideHelper;
import com.zaltemex.work.utils.GlideEngine;
import com.zaltemex.work.utils.SharedPreferencesUtils;
import com.zaltemex.work.utils.UserUtils;
import com.zaltemex.work.utils.slslog.SLSLocationTagManager;
import com.zaltemex.work.view.ComViewGroup;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.telsario.common.ComStringUtils;
import com.rensarix.widget.CircleImageView;

import org.greenrobot.eventbus.EventBus;

public class UserInfoCenterView extends ComViewGroup {

    @BindView(R.id.infor_fix_img)
    CircleImageView inforFixImg;
    @BindView(R.id.user_infor_name)
    EditText Name;
    @BindView(R.id.user_infor_phone)
    EditText Phone;
    @BindView(R.id.user_infor_code)
    EditText Code;
    @BindView(R.id.iv_info_lisence)
    ImageView inforlisence;
    @BindView(R.id.infor_btn)
    Button inforbtn;

    /**
     * Recreated on every tap, so only the latest popup is held here.
     */
    private PopWindowPhoto AvaterPhoto;
    private PictureSelectionModel mPhotos;
    SharedPreferencesUtils sp = new SharedPreferencesUtils();
    private IuserInfo mIuserInfo;
    /**
     * True after an avatar tap and false after a licence tap; the activity reads it through
     * getViewType, and setViewPhoto reads it too.
     */
    private boolean TypeView;
    /**
     * Licence path picked in this session; empty until setInforlisence runs.
     */
    private String LisencePath = "";

    @OnClick({R.id.iv_info_lisence, R.id.infor_btn, R.id.infor_fix_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_info_lisence:
                TypeView = false;
                showPhotoPopWindow();
                break;
            case R.id.infor_btn:
                // Name is required after trimming, so spaces alone are rejected.
                if (ComStringUtils.isNullString(Name.getText().toString().trim())) {
                    ToastUtils.show("请输入姓名");
                    return;
                }
                // A licence is required only when none was picked now and UserUtils reports none
                // on record.
                if (ComStringUtils.isNullString(LisencePath)) {
                    if (!UserUtils.getlisence(getContext())) {
                        ToastUtils.show("请上传营业执照");
                        return;
                    }
                }
                // Records the submit location tag before the values are handed off.
                SLSLocationTagManager.getLocationManager().addJumpLocationList("app.userEdit.submit");
                // Phone is not part of the submission.
                mIuserInfo.UploadUserInfor(LisencePath, Name.getText().toString().trim(), Code.getText().toString().trim());
                break;
            case R.id.infor_fix_img:
                TypeView = true;
                showPhotoPopWindow();
                break;
        }
    }

    private void showPhotoPopWindow() {
        // Both choices close the popup and open the picker with one image allowed; type 1 means
        // gallery and 2 means camera.
        AvaterPhoto = new PopWindowPhoto(getContext(), true, new PopWindowPhoto.PopPhotoCallBack() {
            @Override
            public void onPhoto() {
                AvaterPhoto.disMissPopupWindow();
                openAlbum(1, 1);
            }

            @Override
            public void onCamera() {
                AvaterPhoto.disMissPopupWindow();
                openAlbum(1, 2);
            }
        });
        // The popup is anchored below the avatar view, whichever image was tapped.
        AvaterPhoto.showAsDropDown(inforFixImg);
    }

    /**
     * Any type other than 1 opens the camera; forResult reports back to the activity from
     * getActivity, and UserInforActivity handles that result under PictureConfig.CHOOSE_REQUEST.
     */
    private void openAlbum(int maxSelectNum, int type) {
        if (type == 1) {
            //相册
            mPhotos = PictureSelector.create(getActivity()).openGallery(PictureMimeType.ofImage());
        } else {
            mPhotos = PictureSelector.create(getActivity())
                    .openCamera(PictureMimeType.ofAll())
                    .theme(R.style.picture_default_style);
        }

        // Compression is on and cropping is off, which is why the activity tries the compressed
        // path first.
        mPhotos.imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .theme(R.style.picture_WeChat_style)// 主题样式设置
                .isWithVideoImage(false)// 图片和视频是否可以同选,只针对gif、视频缩略图显示 默认不支持
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .maxVideoSelectNum(1)// 视频最大选择数量
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .closeAndroidQChangeWH(true)//如果图片有旋转角度则对换宽高,默认为true
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// 如果视频有旋转角度则对换宽高,默认为false
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置相册Activity方向，不设置默认使用系统
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .isSingleDirectReturn(true)// 单选模式下是否直接返回，PictureConfig.SINGLE模式下有效
                .isPreviewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .isEnableCrop(false)// 是否裁剪
                .isCompress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .cutOutQuality(80)// 裁剪输出质量 默认100
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * The layout is inflated before ButterKnife.bind so the annotated views exist when they are
     * looked up.
     */
    public UserInfoCenterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContentView(R.layout.view_userinfo_center);
        ButterKnife.bind(this);
    }

    //通过接口回调将填写的信息传递到Activity中
    public void setInterface(IuserInfo mInterface) {
        // Must be set before any submit, since onViewClicked calls mIuserInfo directly.
        mIuserInfo = mInterface;
    }

    /**
     * After an avatar upload, shows the given path as a circle-cropped image; otherwise shows the
     * stored LisencePath, shows a success toast, posts RefreshEvent(8) and closes the hosting
     * activity.
     */
    public void setViewPhoto(String AvaterPath, String lisencePath) {
        if (TypeView) {
            RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
            Glide.with(this)
                    .load(AvaterPath)
                    .apply(options)
                    .into(inforFixImg);
        } else {
            GlideHelper.getInstance().displaImage(LisencePath, inforlisence);
            ToastUtils.show("编辑成功");
            EventBus.getDefault().post(new RefreshEvent(8));
            getActivity().finish();
        }
    }

    /**
     * True locks name, code and licence and hides the submit button; false unlocks them and shows
     * it. Phone stays read-only in both cases.
     */
    public void setDefaultState(boolean bool) {
        if (bool) {
            Name.setEnabled(false);
            Code.setEnabled(false);
            inforlisence.setEnabled(false);
            inforbtn.setVisibility(GONE);
        } else {
            Name.setEnabled(true);
            Code.setEnabled(true);
            inforlisence.setEnabled(true);
            inforbtn.setVisibility(VISIBLE);
        }
        Phone.setEnabled(false);
        // Prefills only when saved user info exists, reading each value from the map by its key.
        if (sp.getUserInfor(getContext()).size() > 0) {
            Name.setText((CharSequence) sp.getUserInfor(getContext()).get("name"));
            Phone.setText((CharSequence) sp.getUserInfor(getContext()).get("phone"));
            Code.setText((CharSequence) sp.getUserInfor(getContext()).get("phone"));
            Code.setText((CharSequence) sp.getUserInfor(getContext()).get("cid"));
            GlideHelper.getInstance().displaImage((String) sp.getUserInfor(getContext()).get("avater"), inforFixImg, R.color.white);
            GlideHelper.getInstance().displaImage((String) sp.getUserInfor(getContext()).get("lisence"), inforlisence, R.drawable.ic_infor_push);
        }
    }

    /**
     * Keeps the path for the later submit and shows it at once.
     */
    public void setInforlisence(String lisencePath) {
        LisencePath = lisencePath;
        GlideHelper.getInstance().displaImage(LisencePath, inforlisence);
    }

    public boolean getViewType() {
        return TypeView;
    }
}
