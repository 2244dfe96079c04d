package com.midanor.geelyconsumer.midanor;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.midanor.geelyconsumer.AppTestBase;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.midanor.modulemall.activity.MessageActivity;
import com.midanor.geelyconsumer.midanor.modulemall.activity.MessageTypeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

import static com.midanor.standin.StandInServer.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The message centre from the side menu, a theme's messages, and marking them read.
 */
public class MessageCentreTest extends AppTestBase {

    /**
     * Seeds one unread message for the given mobile. The content wraps the title in a paragraph
     * tag, and updatedAt is the epoch-millisecond time that the theme order is judged by.
     */
    private void message(String user, long id, String theme, String title, long time) {
        server.collection("messages").add(map("mobile", user, "id", id, "theme", theme, "title", title,
                "content", "<p>" + title + "内容</p>", "updatedAt", time, "read", false));
    }

    @Test
    public void themesListedNewestFirstAndOpeningOneMarksItsMessagesRead() {
        logIn("13800000000", 10001);
        message("13800000000", 1, "TRADE_MESSAGE", "订单已发货", 1500000000000L);
        message("13800000000", 2, "TRADE_MESSAGE", "订单已签收", 1500000100000L);
        message("13800000000", 3, "APPOINTMENT", "试驾预约成功", 1600000000000L);
        // This message belongs to another user and is the newest of all, yet it must neither add a
        // theme nor count in the trade theme. That is why the list waits for exactly two themes
        // and the trade count stays at 2.
        message("13900000000", 4, "TRADE_MESSAGE", "别人的消息", 1700000000000L);

        Intent intent = new Intent("com.midanor.geelyconsumer.midanor.modulemall.activity.MessageActivity");
        intent.setPackage(context().getPackageName());
        MessageActivity centre = Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
        final RecyclerView themes = centre.findViewById(R.id.recycler_view);
        waitFor("the themes", () -> themes.getAdapter() != null && themes.getAdapter().getItemCount() == 2);
        // The list is measured and laid out so that its rows get view holders. Without this,
        // findViewHolderForAdapterPosition returns null and text() fails.
        themes.measure(0, 0);
        themes.layout(0, 0, 1000, 2000);
        // newest first: the appointment, then the trade theme with its two unread messages
        assertEquals("预约提醒", text(themes, 0, R.id.tv_type));
        assertEquals("交易提醒", text(themes, 1, R.id.tv_type));
        assertEquals("2", text(themes, 1, R.id.tv_num));

        tap(themes.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_item));
        Intent open = shadowOf(centre).getNextStartedActivity();
        assertEquals("com.midanor.geelyconsumer.midanor.modulemall.activity.MessageTypeActivity", open.getAction());
        assertEquals("TRADE_MESSAGE", open.getStringExtra("theme"));

        MessageTypeActivity trade = Robolectric.buildActivity(MessageTypeActivity.class, open).setup().get();
        // The condition checks only the trade messages of the logged-in user, so the other user's
        // trade message is left out.
        waitFor("the messages read", () -> {
            for (Map<String, Object> m : server.collection("messages")) {
                if ("TRADE_MESSAGE".equals(m.get("theme")) && "13800000000".equals(m.get("mobile")) && !Boolean.TRUE.equals(m.get("read"))) {
                    return false;
                }
            }
            return true;
        });
        assertEquals("交易提醒", ((TextView) trade.findViewById(R.id.tv_title)).getText().toString());
        // Index 2 is the third message added, the appointment, which opening the trade theme must
        // leave unread. This relies on the collection keeping insertion order.
        assertTrue(!Boolean.TRUE.equals(server.collection("messages").get(2).get("read")));
    }

    @Test
    public void aMaintenanceReminderThemeOpensNothingAndTheCentreStays() {
        logIn("13800000000", 10001);
        message("13800000000", 5, "MAINTENANCE_MESSAGE", "该保养了", 1600000000000L);
        // as on a device, an intent that no screen takes cannot be started
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).checkActivities(true);

        Intent intent = new Intent("com.midanor.geelyconsumer.midanor.modulemall.activity.MessageActivity");
        intent.setPackage(context().getPackageName());
        MessageActivity centre = Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
        final RecyclerView themes = centre.findViewById(R.id.recycler_view);
        waitFor("the theme", () -> themes.getAdapter() != null && themes.getAdapter().getItemCount() == 1);
        themes.measure(0, 0);
        themes.layout(0, 0, 1000, 2000);
        assertEquals("维保提醒", text(themes, 0, R.id.tv_type));

        tap(themes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item));
        // With activity checks on, the tap must not throw and must not record any started screen.
        assertEquals(null, shadowOf(centre).getNextStartedActivity());
        assertTrue(!centre.isFinishing());
    }

    /**
     * Reads a TextView inside the row at the given adapter position. The row must already be laid
     * out, or its view holder is null.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
