/*
 * Stores members on the test server, logs them in and starts the profile or personal-details
 * screen directly. It then polls the texts the screen fills in once the server answers. Two tests
 * follow a tap to the next screen, points or invite code, and check that the member's value
 * carries over.
 */
package com.midanor.geelyconsumer.midanor.moduleuser;

import android.content.Intent;
import android.view.View;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.activity.PersonalDetailsActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.InviteCodeActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.MyPointsActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.PersonaInfoActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The profile summary shows the member the account server knows and opens the points page with the points; the invite code. */
public class ProfileTest extends UserTestBase {

    @Test
    public void showsTheMembersDetails() {
        // birth and point set what the profile rows should show; no cards are stored, so the card
        // row reads zero, with two spaces before its unit.
        store("users", "mobile", "13800000036", "password", "pwd12345", "openId", 36L, "nickname", "小林",
                "birth", "1992-02-02", "imgUrl", "", "levelId", 2, "point", 30);
        logIn("13800000036", 36L);
        PersonaInfoActivity profile = start(PersonaInfoActivity.class, new Intent(context(), PersonaInfoActivity.class));
        View page = profile.getWindow().getDecorView();
        // The mobile is asserted only after the birthday has appeared, that is, once the member's
        // details are on screen.
        waitFor("the member", () -> text(page, R.id.tv_birthday).equals("1992-02-02"));
        assertEquals("13800000036", text(page, R.id.tv_mobile));
        // The points row is polled on its own, since it may be filled in after the other details.
        waitFor("the level", () -> text(page, R.id.tv_my_integration_Status).equals("30"));
        assertEquals("0  张", text(page, R.id.tv_myCardsStatus));
    }

    /**
     * A fixed 360 by 640 dp screen is set for this test only.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void thePointsRowOpensThePointsPageWithTheMembersPoints() {
        store("users", "mobile", "13800000037", "password", "pwd12345", "openId", 37L, "nickname", "小吴",
                "imgUrl", "", "levelId", 1, "point", 300);
        logIn("13800000037", 37L);
        PersonaInfoActivity profile = start(PersonaInfoActivity.class, new Intent(context(), PersonaInfoActivity.class));
        waitFor("the points", () -> text(profile.getWindow().getDecorView(), R.id.tv_my_integration_Status).equals("300"));

        tap(profile, R.id.rl_my_points);

        // follow fails unless the tap started MyPointsActivity by component. No wait comes after
        // it: the points page must show 300 as soon as it is built.
        MyPointsActivity points = follow(profile, MyPointsActivity.class);
        assertEquals("300", text(points.getWindow().getDecorView(), R.id.tv_point));
    }

    @Test
    public void theInviteRowOfThePersonalDetailsShowsTheMembersCode() {
        store("users", "mobile", "13800000009", "password", "pwd12345", "openId", 9L, "nickname", "小周",
                "invitationCode", "INV0009");
        logIn("13800000009", 9L);
        PersonalDetailsActivity details = start(PersonalDetailsActivity.class, new Intent(context(), PersonalDetailsActivity.class));
        waitFor("the member", () -> text(details.getWindow().getDecorView(), R.id.tv_personal_detail_invite_num).equals("INV0009"));

        tap(details, R.id.ll_my_invite_num);

        // The package manager resolves the started intent to check its target, rather than reading
        // a component with follow, before the invite screen is built from it.
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(InviteCodeActivity.class.getName(), context().getPackageManager().resolveActivity(next, 0).activityInfo.name);
        InviteCodeActivity invite = start(InviteCodeActivity.class, next);
        // The code shown on the invite page is read right after setup, with no wait.
        assertEquals("INV0009", text(invite.getWindow().getDecorView(), R.id.tv_my_invite_code));
    }
}
