/*
 * Opens a screen for a push message described by a string map, choosing the target from its
 * "itemCode". Codes 4 and 5 open the reservation detail, 6 to 8 the paper detail, 9 and 10 the
 * schedule, 11 the bill detail by statement, 13 and 16 the bill detail by order; 1 to 3 go to an
 * empty handler and other codes do nothing. Each opener copies its own fields from the map into
 * extras and starts the activity with FLAG_ACTIVITY_NEW_TASK, which lets a context that is not an
 * Activity start it.
 */
package com.midanor.geelyconsumer.modulehome.utils;

import android.content.Context;
import android.content.Intent;

import com.midanor.geelyconsumer.modulehome.activity.AsPaperDetailActivity;
import com.midanor.geelyconsumer.modulehome.activity.As_Bill_Detail;
import com.midanor.geelyconsumer.modulehome.activity.As_MyReservation_Detail;
import com.midanor.geelyconsumer.modulehome.activity.As_ScheduleActivity;

import java.util.Map;

public class PushMessageRouter {
    public static void routeMessage(Context context, Map<String, String> msg) {
        if (msg != null) {
            // itemCode must be present: switching on a null String throws NullPointerException.
            switch (msg.get("itemCode")) {
                case "1":
                    handleIgnored(context, msg);
                    break;
                case "2":
                    handleIgnored(context, msg);
                    break;
                case "3":
                    handleIgnored(context, msg);
                    break;
                case "4":
                    openReservationDetail(context, msg);
                    break;
                case "5":
                    openReservationDetail(context, msg);
                    break;
                case "6":
                    openPaperDetail(context, msg);
                    break;
                case "7":
                    openPaperDetail(context, msg);
                    break;
                case "8":
                    openPaperDetail(context, msg);
                    break;
                case "9":
                    openSchedule(context, msg);
                    break;
                case "10":
                    openSchedule(context, msg);
                    break;
                case "11":
                    openBillDetail(context, msg);
                    break;
                case "13":
                    openBillDetailByOrder(context, msg);
                    break;
                case "16":
                    openBillDetailByOrder(context, msg);
                    break;
                default:
                    break;
            }
        }
    }
    /**
     * Does nothing, so codes 1 to 3 are accepted but open no screen.
     */
    public static void handleIgnored(Context context, Map<String, String> msg) {

    }

    public static void openPaperDetail(Context context, Map<String, String> msg) {
        Intent intent = new Intent(context, AsPaperDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // taskType must hold a decimal integer; Integer.parseInt throws NumberFormatException on a
        // missing or non-numeric value, before the activity starts.
        intent.putExtra("taskType",Integer.parseInt(msg.get("taskType")));
        intent.putExtra("msgTask", msg.get("msgTask"));
        intent.putExtra("dealerCode", msg.get("dealerCode"));
        context.startActivity(intent);
    }

    public static void openReservationDetail(Context context, Map<String, String> msg) {
        Intent intent = new Intent(context, As_MyReservation_Detail.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("appointmentId", msg.get("appointmentId"));
        context.startActivity(intent);
    }

    public static void openSchedule(Context context, Map<String, String> msg) {
        Intent intent = new Intent(context, As_ScheduleActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Extras are passed as the strings received; absent keys become null extras.
        intent.putExtra("systemOrder",msg.get("systemOrder"));
        intent.putExtra("orderType",msg.get("orderType"));
        context.startActivity(intent);
    }

    public static void openBillDetail(Context context, Map<String, String> msg) {
        Intent intent = new Intent(context, As_Bill_Detail.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("statementId",msg.get("statementId"));
        context.startActivity(intent);
    }

    /**
     * Opens the same bill screen as openBillDetail but passes systemOrder instead of statementId.
     */
    public static void openBillDetailByOrder(Context context, Map<String, String> msg) {
        Intent intent = new Intent(context, As_Bill_Detail.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("systemOrder",msg.get("systemOrder"));
        context.startActivity(intent);
    }
}
