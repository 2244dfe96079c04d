/*
 * Loads and edits the signed-in member's profile and shows each result on the host activity.
 * getPersonalInfo fetches the details, and showPersonalInfo sends the parsed bean to whichever
 * activity type hosts it. The update methods keep the new value in a field and post it through
 * updateField; on success, updateField picks the matching apply method by action key to show that
 * value. Error code 603 makes the fetch, the upload and the update resend the same request, and
 * other errors go to handleRequestError. The tag field holds the latest request's tag, and that is
 * all cancelRequest and notifyLoadFailed see.
 */
package com.midanor.geelyconsumer.common.controller;

import android.util.Log;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.common.activity.MainActivity;
import com.midanor.geelyconsumer.common.activity.PersonalDetailsActivity;
import com.midanor.geelyconsumer.common.app.AppConfig;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.base.BaseHost;
import com.midanor.geelyconsumer.common.bean.PersonalDetailsBean;
import com.midanor.geelyconsumer.common.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.common.data.remote.VolleyRequests;
import com.midanor.geelyconsumer.common.data.error.ApiError;
import com.midanor.geelyconsumer.common.utils.Tools;
import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class PersonalDetailsPresenter extends BaseHost {

    private String tag = "";
    /**
     * Each action key is used both as a request tag and as the test in updateField's success
     * handler, so the keys must stay distinct.
     */
    private final static String birthdayAction = "UpdateBirthday";
    private final static String nicknameAction = "UpdateNickname";
    private final static String realNameAction = "UpdateRealName";
    private final static String genderAction = "UpdateGender";

    /**
     * Pending values held between an update call and its success callback; a second update of the
     * same field before the first one returns overwrites the value the first will apply.
     */
    private String realName;
    private String nickname;
    private String birthday;
    private int gender;
    public PersonalDetailsPresenter(BaseActivity baseActivity) {
        super(baseActivity);
    }

    public void getPersonalInfo() {
        tag = "getPersonalInfo";
        VolleyRequests.getWithTokenLegacy(AppConfig.apiBase +"/api/member/app/getAppMemberDetail",tag, new IRequestCallback() {

            @Override
            public void onFetchSuccess(String result) {
                Log.d("errorMessage==成功==",result);
                showPersonalInfo(result);
            }

            @Override
            public void onFetchFail(ApiError error) {
                Log.d("errorMessage==错误==",error.getMessage());
                // A 603 resends the identical request; notifyLoadFailed and handleRequestError run
                // only for other codes.
                if (error.getCode() == 603){
                    getPersonalInfo();
                }else {
                    notifyLoadFailed(); // 通知界面数据请求失败
                    handleRequestError(error); // 统一处理各中错误
                }
            }
        });
    }

    @Override
    public void cancelRequest() {
        MyApplication.cancelAllRequestWithTag(tag);
    }

    public void showPersonalInfo(String s) {
        try {
            PersonalDetailsBean personalDetailsBean = new Gson().fromJson(s,  PersonalDetailsBean.class);
            // The branches are checked in this order and the first match receives the bean.
            if (activity instanceof PersonalDetailsActivity){
                ((PersonalDetailsActivity)activity).showUserInfoDetails(personalDetailsBean);
            }else if (activity instanceof MainActivity){
                ((MainActivity)activity).showUserInfoDetails(personalDetailsBean);
            }else if (activity instanceof BaseActivity){
                activity.showUserInfoDetails(personalDetailsBean);
            }
        } catch (Exception e) {
            // On a parse failure the exception message is shown, and only a
            // PersonalDetailsActivity is given an empty bean to render.
            Tools.showToast(e.getMessage());
            if (activity instanceof PersonalDetailsActivity){
                ((PersonalDetailsActivity)activity).showUserInfoDetails(new PersonalDetailsBean());
            }
        }
    }

    /**
     * Let host notify data loading failure
     */
    public void notifyLoadFailed() {
        if (activity instanceof PersonalDetailsActivity){
            ((PersonalDetailsActivity)activity).onFailData(tag);
        }
    }

    public void showMessage(String m) {
        hideCircleLoading();
        Tools.showToast(m);
    }

    /**
     * upload the avatar and reload the user info
     */
    public void uploadAvatar(final File file) {
        Map<String, String> map = new HashMap<>();
        // Multipart upload with the image under the "file" field and no extra form fields; its
        // "setUserAvatar" tag is never stored in the tag field, so cancelRequest does not reach
        // it.
        VolleyRequests.uploadFile(AppConfig.apiBase +"/api/member/front/addAvatarForUnderIE10","setUserAvatar", "file",file,map, new IRequestCallback() {

            @Override
            public void onFetchSuccess(String result) {
                onAvatarUploaded();
            }

            @Override
            public void onFetchFail(ApiError error) {
                if (error.getCode() == 603) {
                    uploadAvatar(file);
                } else {
                    if (activity instanceof PersonalDetailsActivity){
                        ((PersonalDetailsActivity)activity).uploadError();
                    }
                    handleRequestError(error);
                }
            }
        });
    }

    private void onAvatarUploaded(){
        // Only a PersonalDetailsActivity gets the toast and the refetch that shows the new avatar.
        if (activity instanceof PersonalDetailsActivity){
            Tools.showToast("修改成功");
            getPersonalInfo();
        }
    }

    /**
     * update user info
     */
    private void updateField(String body,String key) {
        // Reassigned here so that cancelRequest targets this update.
        tag = key;
        showLoadingDialog();
        String url = AppConfig.apiBase + "/api/member/app/updateAppInfo";
        VolleyRequests.postBodyWithToken(url, tag,body, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String result) {

                hideLoadingDialog();
                // What to show is chosen by key, and the reply body is not read. For example,
                // updateRealName("A") posts {"realName":"A"} under UpdateRealName and, on success,
                // calls applyRealName("A").
                if (key.equals(birthdayAction)){
                    applyBirthday(birthday);
                }else if (key.equals(genderAction)){
                    applyGender(gender);
                }else if (key.equals(nicknameAction)){
                    applyNickname(nickname);
                }else if (key.equals(realNameAction)){
                    applyRealName(realName);
                }
            }

            @Override
            public void onFetchFail(ApiError error) {
                hideLoadingDialog();
                // A 603 reposts the same body under the same key; the dialog was hidden just
                // above, and updateField shows it again.
                if (error.getCode() == 603) {
                    updateField(body,key);
                } else {
                    handleRequestError(error);
                }
            }
        });


    }

    /**
     * update user gender
     */
    private void applyGender(int gender) {
        if (activity instanceof PersonalDetailsActivity){
            ((PersonalDetailsActivity)activity).setGender(gender);
        }
    }
    /**
     * update user birthday
     */
    private void applyBirthday(String birthday) {
        if (activity instanceof PersonalDetailsActivity){
            ((PersonalDetailsActivity)activity).setBirthday(birthday);
        }
    }
    private void applyNickname(String nikeName){
        if (activity instanceof PersonalDetailsActivity){
            ((PersonalDetailsActivity)activity).setNickname(nikeName);
        }
    }

    private void applyRealName(String realName){
        if (activity instanceof PersonalDetailsActivity){
            ((PersonalDetailsActivity)activity).setRealName(realName);
        }
    }

    /**
     * Sends birth, gender and nickName together but under the nickname key, so on success only the
     * nickname is applied to the screen; gender is sent as text, so 1 becomes "1".
     */
    public void updateProfile(String name, String birth, int gender) {
        tag =  nicknameAction;
        nickname = name;
        Gson gson = new Gson();
        Map<String, String> data = new HashMap<>();
        data.put("birth", birth);
        data.put("gender", gender + "");
        data.put("nickName", name);
        updateField(gson.toJson(data),nicknameAction);
    }
    public void updateRealName(String realName){
        tag = realNameAction;
        this.realName = realName;
        Gson gson = new Gson();
        Map<String, String> data = new HashMap<>();
        data.put("realName", realName);
        updateField(gson.toJson(data),realNameAction);
    }
    public void updateBirthday(String time){
        tag = birthdayAction;
        this.birthday = time;
        Gson gson = new Gson();
        Map<String, String> data = new HashMap<>();
        data.put("birth", time);
        updateField(gson.toJson(data),birthdayAction);
    }
}
