package com.midanor.geelyconsumer.geely.utils;

import android.content.Context;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.common.geely.data.entity.CurrentUser;
import com.midanor.geelyconsumer.common.geely.database.dao.CurrentUserDao;

/**
 * Brings back the car-net user when a screen is opened straight from a push, before any other
 * screen has set it.
 */
public class AppInitializer {

    public static void init(Context context) {
        if (MyApplication.getCurrentUser() == null) {
            CurrentUser currentUser = new CurrentUserDao(context).getCurrentUser();
            if (currentUser != null) {
                MyApplication.getInstance().setCurrentUser(currentUser);
            }
        }
    }
}
