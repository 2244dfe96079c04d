/*
 * Feeds an opened after-sales notification to the app and checks which screen it starts. The push
 * goes to the app's delivery, which starts MyMessageIntentService. The test then runs that
 * service's onHandleIntent directly and reads the activity it started. In the one case covered,
 * itemCode "7" opens the questionnaire screen, and taskType and msgTask are passed on as extras.
 */
package com.midanor.geelyconsumer.modulehome;

import android.content.Intent;

import com.alibaba.sdk.android.push.AliyunPushStandIn;
import com.midanor.geelyconsumer.AppTestBase;
import com.midanor.geelyconsumer.midanor.service.MyMessageIntentService;
import com.midanor.geelyconsumer.modulehome.activity.AsPaperDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * An opened after-sales notification opens the screen its item code names, with the push's values.
 */
public class PushRoutingTest extends AppTestBase {

    private Intent open(String extraMapJson) {
        // Delivery must be accepted; it records a started service intent, which is handled
        // synchronously below.
        Intent push = AliyunPushStandIn.push(AliyunPushStandIn.OPENED, "售后服务", "您的预约已确认", extraMapJson);
        assertTrue(AliyunPushStandIn.deliver(context(), push));
        Intent delivered = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(MyMessageIntentService.class, delivered).create().get().onHandleIntent(delivered);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aSurveyPushOpensTheQuestionnaireToAnswer() {
        Intent screen = open("{\"itemCode\":\"7\",\"taskType\":\"2\",\"msgTask\":\"T2\",\"dealerCode\":\"D01\"}");
        assertEquals(AsPaperDetailActivity.class.getName(), screen.getComponent().getClassName());
        // taskType is sent as the string "2" in the push JSON but must arrive as the int extra 2.
        assertEquals(2, screen.getIntExtra("taskType", 0));
        assertEquals("T2", screen.getStringExtra("msgTask"));
    }
}
