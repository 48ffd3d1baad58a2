/*
 * Callback the profile form uses to pass its submitted values upward.
 */
package com.zaltemex.work.ui.activity.user.user_info;

public interface IuserInfo {
      void UploadUserInfor(String LisencePath,String strname,String strcode);
}
