package com.midanor.geelyconsumer.midanor.moduleuser;

import android.content.Intent;
import android.view.View;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.PersonaInfoActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** USER-36: the profile summary shows the member the account server knows. */
public class ProfileTest extends UserTestBase {

    @Test
    public void showsTheMembersDetails() {
        store("users", "mobile", "13800000036", "password", "pwd12345", "openId", 36L, "nickname", "小林",
                "birth", "1992-02-02", "imgUrl", "", "levelId", 2, "point", 30);
        logIn("13800000036", 36L);
        PersonaInfoActivity profile = start(PersonaInfoActivity.class, new Intent(context(), PersonaInfoActivity.class));
        View page = profile.getWindow().getDecorView();
        waitFor("the member", () -> text(page, R.id.tv_birthday).equals("1992-02-02"));
        assertEquals("13800000036", text(page, R.id.tv_mobile));
    }
}
