/*
 * Callbacks for a photo upload screen: a boolean for ViewPhoto, top dynamic data paired with an
 * upload-photo string, and bottom dynamic data.
 */
package com.zaltemex.work.mvp.interfaces;

import com.zaltemex.work.mvp.bean.home.HomeDynamicBean;
import com.zaltemex.work.mvp.bean.home.HomeDynamicItemBean;
import com.rensarix.gear.base.mvp.MvpView;

public interface UploadPhotoView extends MvpView {
    void ViewPhoto(boolean  data);
    void getDynamicTopData( HomeDynamicBean data,String uploadPhoto);
    void getHomeBottomDynamicData(HomeDynamicItemBean  data);
}
