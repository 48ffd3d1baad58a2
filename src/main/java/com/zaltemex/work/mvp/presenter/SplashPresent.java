/*
 * Fetches splash data and picks the splash image whose width-to-height ratio is closest to the
 * screen's, saving that image and the response link to shared preferences. getFlashData fills the
 * list field with each image's ratio, diffNum scans that list for the nearest value, and a second
 * loop matches images back against it. diffNum therefore depends on getFlashData having filled the
 * list first. Errors only raise a toast.
 */
package com.zaltemex.work.mvp.presenter;

import android.app.Activity;

import com.zaltemex.work.mvp.bean.other.FlashBean;
import com.zaltemex.work.mvp.interfaces.SplashView;
import com.zaltemex.work.mvp.module.OtherModule;
import com.zaltemex.work.utils.LogUtil;
import com.zaltemex.work.utils.SharedPreferencesUtils;
import com.zaltemex.work.utils.Utils;
import com.rensarix.gear.base.mvp.MvpPresenter;
import com.rensarix.net.ProgressObserver;
import com.rensarix.net.interfaces.OnExceptionListener;
import com.rensarix.net.interfaces.OnSuccessListener;

import java.util.ArrayList;
import java.util.List;

public class SplashPresent extends MvpPresenter<SplashView> {
    private OtherModule otherModule;
    /**
     * Ratios of the images in the latest response, in response order; rebuilt on every success and
     * read by diffNum.
     */
    private List<Float> list;

    public SplashPresent(Activity activity, SplashView mvpView) {
        super(activity, mvpView);
        otherModule = new OtherModule(activity);
    }

    public void getFlashData() {
        ProgressObserver<FlashBean> progressObserver = new ProgressObserver<>(getContext());
        progressObserver.setShowLoading(false);
        progressObserver.addOnSucceedListener(new OnSuccessListener<FlashBean>() {
            @Override
            public void onSuccess(FlashBean flashData) {
                // Cast before dividing so the ratio keeps its fraction; a 1080x1920 screen gives
                // 0.5625.
                float phoneImage = (float) Utils.getScreenWidth(getContext()) / Utils.getScreenHeight(getContext());
                //取值区间；
                list = new ArrayList<>();

                if (flashData.getImages() != null) {

                    List<FlashBean.FlashImag> images = flashData.getImages();
                    if (images.size() > 0) {
                        for (int i = 0; i < images.size(); i++) {
                            list.add((float) images.get(i).getWidth() / (float) images.get(i).getHeigth());
                        }
                        // With image ratios 0.5625 and about 0.4615 against a 0.5625 screen, the
                        // differences are 0 and about 0.10, so 0.5625 is chosen.
                        float twoData = diffNum(phoneImage);
                        for (int i = 0; i < images.size(); i++) {
                            // Exact float equality works below because the ratio is recomputed
                            // with the same expression that filled the list; if several images
                            // share the nearest ratio, the last one overwrites the stored image.
                            float imagevieTwo = (float) images.get(i).getWidth() / (float) images.get(i).getHeigth();
                            LogUtil.i("我的值是:" + imagevieTwo);
                            //区间取值
                            if (imagevieTwo == phoneImage) {
                                // The flag is rewritten for every image, so only the last image's
                                // exact-match result remains: in the example above the first image
                                // sets true and the second resets it to false.
                                SharedPreferencesUtils.setParam(getContext(), "IFXRURWG", true);
                            } else {
                                SharedPreferencesUtils.setParam(getContext(), "IFXRURWG", false);
                            }
                            //区间取值
                            if (imagevieTwo == twoData) {
                                //取最接近的值,放到本地容器里
                                SharedPreferencesUtils.setParam(getContext(), "splash", images.get(i).getImage());
                                SharedPreferencesUtils.setParam(getContext(), "splash_link", flashData.getLink());
                                LogUtil.i("值相等了:twoData:" + phoneImage + "imagevieTwo:" + imagevieTwo);
                            }
                        }

                    }
                } else {
                    // Without an image list the string "null" is stored for both keys; an empty
                    // list stores nothing and leaves earlier values in place.
                    SharedPreferencesUtils.setParam(getContext(), "splash", "null");
                    SharedPreferencesUtils.setParam(getContext(), "splash_link", "null");
                }

            }
        });
        progressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable throwable) {
                toast(throwable);
            }
        });
        addSubscription(otherModule.getAddressList(getContext()), progressObserver);
    }

    //判断最合适；
    public float diffNum(float screenNum) {
        //取第一个值；
        float diff = Math.abs(list.get(0) - screenNum);
        float newDiff = list.get(0);
        // Starts from the first element, and the strict comparison keeps the earliest of equally
        // close values; with list [0.5, 0.45] and screen 0.46 the differences are 0.04 and 0.01,
        // giving 0.45. The list must not be empty, which the size check in getFlashData ensures.
        for (Float num : list) {
            float temp = Math.abs(num - screenNum);
            if (temp < diff) {
                diff = temp;
                newDiff = num;
            }
        }
        return newDiff;
    }

}
