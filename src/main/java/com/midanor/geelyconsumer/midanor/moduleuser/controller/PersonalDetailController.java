/*
 * Manages the user's profile for the personal details screen: uploading an avatar file, reading
 * the member detail, and updating nickname, real name, gender or birthday one field at a time.
 * Each update method stores the new value in its m* field and sends a one-key JSON body through
 * updatePersonalInfo. On success it pushes the stored value to the screen, not anything from the
 * reply. A successful avatar upload calls getUserInfoDetails to reload the profile, and every
 * request sends itself again on status 603.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.controller;

import android.util.Log;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.midanor.activity.MainActivity;
import com.midanor.geelyconsumer.midanor.app.ApiContext;
import com.midanor.geelyconsumer.midanor.base.BaseActivity;
import com.midanor.geelyconsumer.midanor.base.BaseController;
import com.midanor.geelyconsumer.midanor.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.midanor.data.remote.VolleyRequestUtil;
import com.midanor.geelyconsumer.midanor.data.remote.message.CallbackMessage;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.PersonalDetailsActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.PersonalDetailsBean;
import com.midanor.geelyconsumer.midanor.utils.Tools;
import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;

public class PersonalDetailController extends BaseController {


    /**
     * Tag of the current request. onFailData passes it to the screen, so it must hold the tag of
     * the latest request.
     */
    private String TAG = "";
    /**
     * Tags of the four field updates. updatePersonalInfo uses them both as the request tag and to
     * choose which field to push on success.
     */
    private static final String UPDATE_NICKNAME = "UpdateNickname";
    private static final String UPDATE_BIRTHDAY = "UpdateBirthday";
    private static final String UPDATE_GENDER = "UpdateGender";
    private static final String UPDATE_REAL_NAME = "UpdateRealName";
    /**
     * Value of the last update sent for each field, kept until the reply arrives and then pushed
     * to the screen. A second update of the same field before the first reply overwrites it.
     */
    private String mNickName;
    private String mBirthday;
    private int mGender;
    private String mRealName;

    public PersonalDetailController(BaseActivity baseActivity) {
        super(baseActivity);
    }


    /**
     * 设置头像
     */
    public void updateUserAvatar(final File file) {
        // The avatar is sent as a multipart part named "file" with no extra form fields, under the
        // tag "setUserAvatar", which TAG does not track.
        String url = ApiContext.BASE_UC_URL + "/api/member/front/addAvatarForUnderIE10";
        VolleyRequestUtil.requestSingle(url, "setUserAvatar", "file", file,
                new HashMap<String, String>(), new IRequestCallback() {
                    @Override
                    public void onFetchSuccess(String data) {
                        // The reply body is not read; success alone triggers the refresh.
                        avaterSuccess();
                    }

                    @Override
                    public void onFetchFail(CallbackMessage errorMessage) {
                        if (errorMessage.getStatusCode() == 603) {
                            updateUserAvatar(file);
                        } else {
                            if (mBaseActivity instanceof PersonalDetailsActivity) {
                                ((PersonalDetailsActivity) mBaseActivity).uploadError();
                            }
                            showErrorMsg(errorMessage);
                        }
                    }
                });

    }

    /**
     * 上传成功获取最新头像
     */
    private void avaterSuccess() {
        // The toast and the reload happen only when the controller belongs to the details screen.
        if (mBaseActivity instanceof PersonalDetailsActivity) {
            Tools.showToast("修改成功");
            getUserInfoDetails();
        }
    }

    /**
     * 获取用户详细信息
     */
    public void getUserInfoDetails() {
        TAG = "getPersonalInfo";
        String url = ApiContext.BASE_UC_URL + "/api/member/app/getAppMemberDetail";
        VolleyRequestUtil.requestGet(url, TAG, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String data) {
                Log.d("errorMessage==成功==", data);
                dealDetail(data);
            }

            @Override
            public void onFetchFail(CallbackMessage errorMessage) {
                Log.d("errorMessage==错误==", errorMessage.getMessage());
                if (errorMessage.getStatusCode() == 603) {
                    getUserInfoDetails();
                } else {
                    // The screen gets its failure signal before the message is shown.
                    onFailData();
                    showErrorMsg(errorMessage);
                }
            }
        });
    }

    public void onFailData() {
        if (mBaseActivity instanceof PersonalDetailsActivity) {
            ((PersonalDetailsActivity) mBaseActivity).onFailData(TAG);
        }
    }

    /**
     * 更新用户信息
     */
    private void updatePersonalInfo(final String params, final String tag) {


        // Callers have already set TAG to this same value; a 603 retry passes through here again
        // and sets it back to this request's tag.
        TAG = tag;
        showLoadDialog();
        String url =  ApiContext.BASE_UC_URL + "/api/member/app/updateAppInfo";
        VolleyRequestUtil.requestPostJsonString(url, TAG, params, new IRequestCallback() {

            @Override
            public void onFetchSuccess(String data) {
                dissMissDialog();
                // Branches on the tag this request was sent with, not on TAG as it is when the
                // response arrives.
                if (tag.equals(UPDATE_BIRTHDAY)) {
                    setBirthday(mBirthday);
                } else if (tag.equals(UPDATE_GENDER)) {
                    setGender(mGender);
                } else if (tag.equals(UPDATE_NICKNAME)) {
                    setNickname(mNickName);
                } else if(tag.equals(UPDATE_REAL_NAME)){
                    setRealName(mRealName);
                }


            }

            @Override
            public void onFetchFail(CallbackMessage errorMessage) {
                dissMissDialog();
                if (errorMessage.getStatusCode() == 603) {
                    // The retry keeps the same body and tag, so a later success still pushes the
                    // same stored field.
                    updatePersonalInfo(params, tag);
                } else {
                    showErrorMsg(errorMessage);
                }
            }
        });


    }

    private void setGender(int gender) {
        if (mBaseActivity instanceof PersonalDetailsActivity) {
            ((PersonalDetailsActivity) mBaseActivity).setGender(gender);
        }
    }

    private void setBirthday(String birthday) {
        if (mBaseActivity instanceof PersonalDetailsActivity) {
            ((PersonalDetailsActivity) mBaseActivity).setBirthday(birthday);
        }
    }

    private void setNickname(String nickname) {
        if (mBaseActivity instanceof PersonalDetailsActivity) {
            ((PersonalDetailsActivity) mBaseActivity).setNickname(nickname);
        }
    }

    private void setRealName(String name){
        if(mBaseActivity instanceof PersonalDetailsActivity){
            ((PersonalDetailsActivity) mBaseActivity).setRealName(name);
        }
    }

    @Override
    public void cancelRequest() {
        MyApplication.cancelAllRequestWithTag(TAG);
    }

    /**
     * PersonalDetailsActivity and MainActivity are checked first so their own showUserInfoDetails
     * runs; any other BaseActivity gets the base method. On a parse failure the exception text is
     * shown as a toast, and only the details screen is then given an empty bean.
     */
    public void dealDetail(String data) {
        try {
            Gson gson = new Gson();
            PersonalDetailsBean bean = gson.fromJson(data, PersonalDetailsBean.class);
            if (mBaseActivity instanceof PersonalDetailsActivity) {
                ((PersonalDetailsActivity) mBaseActivity).showUserInfoDetails(bean);
            } else if (mBaseActivity instanceof MainActivity) {
                ((MainActivity) mBaseActivity).showUserInfoDetails(bean);
            } else if (mBaseActivity instanceof BaseActivity) {
                mBaseActivity.showUserInfoDetails(bean);
            }

        } catch (Exception e) {
            Tools.showToast(e.getMessage());
            if (mBaseActivity instanceof PersonalDetailsActivity) {
                ((PersonalDetailsActivity) mBaseActivity).showUserInfoDetails(new PersonalDetailsBean());
            }
        }
    }

    /**
     * Hides the loading dialog and shows msg as a toast.
     */
    public void errorMsg(String msg) {
        dismissDialog();
        Tools.showToast(msg);
    }

    /**
     * Gender 1 gives the body {"gender":1}. The number goes out unquoted because the map holds
     * Integer values.
     */
    public void updateGender(int gender) {
        TAG = UPDATE_GENDER;
        mGender = gender;
        Gson gson = new Gson();
        HashMap<String, Integer> hashMap = new HashMap<>();
        hashMap.put("gender", gender);
        String params = gson.toJson(hashMap);
        updatePersonalInfo(params, UPDATE_GENDER);
    }

    /**
     * The body uses the key "nickName", for example {"nickName":"Lee"}.
     */
    public void updateNickname(String nickName) {
        TAG = UPDATE_NICKNAME;
        mNickName = nickName;
        Gson gson = new Gson();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("nickName", nickName);
        String params = gson.toJson(hashMap);
        updatePersonalInfo(params, UPDATE_NICKNAME);
    }

    /**
     * The body uses the key "realName", and the stored value is pushed on success.
     */
    public void updateRealName(String realName) {
        TAG = UPDATE_REAL_NAME;
        mRealName = realName;
        Gson gson = new Gson();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("realName", realName);
        String params = gson.toJson(hashMap);
        updatePersonalInfo(params, UPDATE_REAL_NAME);
    }

    /**
     * The value is sent under the key "birth", and the string goes out in whatever format the
     * caller passed.
     */
    public void updateBirthday(String birthday) {
        TAG = UPDATE_BIRTHDAY;
        mBirthday = birthday;
        Gson gson = new Gson();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("birth", birthday);
        String params = gson.toJson(hashMap);
        updatePersonalInfo(params, UPDATE_BIRTHDAY);
    }

}
