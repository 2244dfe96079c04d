/*
 * Each path is bound in register to a handler lambda over the server's named collections, which
 * are looked up by name and locked by synchronizing on the list itself. The list endpoints go
 * through list, which turns the body's "query" object, or failing that its plain fields, into
 * conditions. matches then tests those conditions on each item, and text normalizes values so that
 * 1, 1.0 and true compare equal. The detail endpoints go through find, which returns the first
 * item whose field matches, and found, which turns a null into a 404. The posting endpoints append
 * the body to a collection or change the found item in place, for example setting an appointment's
 * status to 4 or a task's isReply to 1.
 */
package com.midanor.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's endpoints for the home part (after-sales, see StandInServer): the lists
 * answer from in-memory collections ("home.vehicles", "home.appointments", "home.bills",
 * "home.tasks", "home.questions", "home.progress", "home.records", "home.dealers",
 * "home.reviews", "home.senders", "home.slots", "home.prices" (door-to-door fees), "home.batches", "home.positions", "home.packages", "home.coupons"), filtered by the "query" conditions the app sends
 * ("[alias#]field.eq|.in|.notin", or the plain fields sent when there is none), paged as {"pageInfo":{"list":[..],"pages":n}}; what the app
 * posts (appointments, cancellations, answers, confirmations, dealer changes) is kept there.
 * It is not the after-sales back end; payment signatures are plain and leave bills unpaid.
 */
@SuppressWarnings("unchecked")
class HomeRoutes {

    static void register(final StandInServer s) {
        s.route("POST", "/aliIm/getUser", r -> StandInServer.json(StandInServer.map(
                "send", StandInServer.map("IMAccountId", "im" + r.jsonField("sendId"), "password", "pw" + r.jsonField("sendId")),
                "receive", StandInServer.map("IMAccountId", "im" + r.jsonField("receiveId"), "password", "pw" + r.jsonField("receiveId")))));
        list(s, "/svcMng/consumerQueryService/bindVehicleList", "home.vehicles");
        list(s, "/svcMng/consumerQueryService/customerAppointmentList", "home.appointments");
        list(s, "/svcMng/consumerQueryService/customerSettlementList", "home.bills");
        list(s, "/svcMng/consumerQueryService/solicitationTask", "home.tasks");
        list(s, "/svcMng/consumerQueryService/customerServiceProxyList", "home.records");
        list(s, "/svcMng/consumerQueryService/dealerList", "home.dealers");
        list(s, "/svcMng/consumerQueryService/reviewsDetailed", "home.reviews");
        list(s, "/svcMng/consumerQueryService/evaluateDetailed", "home.reviews");
        list(s, "/svcMng/consumerQueryService/solicitingQuestionnaire", "home.questions");
        s.route("POST", "/svcMng/consumerQueryService/appointDicCount", r ->
                StandInServer.json(StandInServer.map("list", s.collection("home.slots"))));
        s.route("POST", "/rest/r/SvcItemCode", r -> StandInServer.json(StandInServer.map("SvcItemCode",
                StandInServer.map("pageInfo", StandInServer.map("list", s.collection("home.prices"), "pages", 1)))));
        list(s, "/svcMng/consumerQueryService/senderList", "home.senders");
        s.route("POST", "/svcMng/consumerQueryService/dealerDetail", r ->
                found(find(s, "home.dealers", "dealerCode", r.jsonField("dealerCode")), "no such dealer"));
        s.route("POST", "/svcMng/consumerQueryService/maintainProgress", r ->
                found(find(s, "home.progress", "systemOrder", r.jsonField("systemOrder")), "no such order"));
        s.route("POST", "/qExternal/queryServiceActivities", r ->
                StandInServer.json(StandInServer.map("result", "ok", "info", s.collection("home.packages"))));
        s.route("POST", "/qExternal/queryUserCardCoupons", r ->
                StandInServer.json(StandInServer.map("result", "ok", "info", s.collection("home.coupons"))));
        s.route("POST", "/svcMng/consumerQueryService/batchDetail", r ->
                found(find(s, "home.batches", "batch", r.jsonField("batCh")), "no such batch"));
        s.route("POST", "/svcMng/consumerQueryService/proxyDetail", r ->
                found(find(s, "home.records", "serviceProxyId", r.jsonField("proxyId")), "no such service order"));
        s.route("POST", "/redis/getMap", r ->
                found(find(s, "home.positions", "systemOrder", r.jsonField("systemOrder")), "no position"));
        s.route("GET", "/modules/detail/2/{id}", r ->
                found(find(s, "home.appointments", "appointmentId", r.pathParams.get("id")), "no such appointment"));
        s.route("GET", "/modules/detail/30/{id}", r ->
                found(find(s, "home.bills", "statementId", r.pathParams.get("id")), "no such bill"));
        s.route("POST", "/svcMng/consumerService/saveAppointment", r -> {
            Map<String, Object> appointment = r.json(Map.class);
            String id = String.valueOf(s.nextId());
            appointment.put("appointmentId", id);
            appointment.put("appointmentCode", "YY" + id);
            appointment.put("status", 1);
            s.collection("home.appointments").add(appointment);
            return StandInServer.json(StandInServer.map("appointmentCode", "YY" + id));
        });
        s.route("POST", "/svcMng/dspReserve/invalid", r -> {
            Map<String, Object> appointment = find(s, "home.appointments", "appointmentCode", r.jsonField("appointmentCode"));
            if (appointment == null) {
                return StandInServer.json(StandInServer.map("result", "fail", "message", "no such appointment"));
            }
            appointment.put("status", 4);
            return StandInServer.json(StandInServer.map("result", "success"));
        });
        s.route("POST", "/svcMng/consumerService/saveQuestionnaire", r -> {
            Map<String, Object> answer = r.json(Map.class);
            s.collection("home.answers").add(answer);
            Map<String, Object> task = find(s, "home.tasks", "msgTask", String.valueOf(answer.get("taskId")));
            if (task != null) {
                task.put("isReply", 1);
            }
            return StandInServer.json(StandInServer.map("result", "ok"));
        });
        s.route("POST", "/svcMng/consumerService/updateDealerInfo", r -> {
            s.collection("home.dealerChanges").add(r.json(Map.class));
            return StandInServer.json(StandInServer.map("result", "ok"));
        });
        s.route("POST", "/svcMng/maintenCommissionConfirmService", r -> {
            s.collection("home.confirmations").add(r.json(Map.class));
            Map<String, Object> batch = find(s, "home.batches", "serviceProxyId", r.jsonField("id"));
            if (batch != null) {
                batch.put("confirmed", true);
            }
            return StandInServer.json(StandInServer.map("result", "ok"));
        });
        s.route("POST", "/svcMng/addServiceItem/cancel", r -> {
            s.collection("home.itemCancellations").add(r.json(Map.class));
            return StandInServer.json(StandInServer.map("result", "ok"));
        });
        s.route("POST", "/upload/oss/single", r -> {
            String file = "/files/" + s.nextId();
            s.collection("home.uploads").add(StandInServer.map("file", file, "size", r.bodyBytes.length));
            return StandInServer.json(StandInServer.map("message", "succ", "file", file));
        });
        s.route("GET", "/print/preview/{type}/{id}", r -> new StandInServer.Response(200, "application/pdf",
                pdf("preview " + r.pathParams.get("type") + "/" + r.pathParams.get("id"))));
        s.route("POST", "/lianlianPay/plusSignature", r -> StandInServer.json(StandInServer.map(
                "ret_code", "0000", "sign_type", "RSA", "sign", "", "paid", false)));
    }

    /** A one-page PDF showing one line of text (the attachment previews). */
    private static byte[] pdf(String text) {
        String content = "BT /F1 18 Tf 40 780 Td (" + text + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = out.length();
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            out.append(String.format("%010d 00000 n \n", offset));
        }
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(java.nio.charset.StandardCharsets.US_ASCII);
    }

    /** A POST list endpoint over one collection, filtered by the sent query and paged. */
    private static void list(final StandInServer s, String path, final String collection) {
        s.route("POST", path, r -> {
            JsonElement body = r.json();
            JsonObject params = body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
            JsonObject query = params.has("query") && params.get("query").isJsonObject() ? params.getAsJsonObject("query") : new JsonObject();
            // Lists asked for without a "query" filter on the plain fields sent (userId, isReply...).
            if (!params.has("query")) {
                for (Map.Entry<String, JsonElement> field : params.entrySet()) {
                    if (!Arrays.asList("page", "pageSize", "orderBy").contains(field.getKey())) {
                        query.add(field.getKey(), field.getValue());
                    }
                }
            }
            List<Map<String, Object>> matches = new ArrayList<>();
            List<Map<String, Object>> all = s.collection(collection);
            synchronized (all) {
                for (Map<String, Object> item : all) {
                    if (matches(item, query)) {
                        matches.add(item);
                    }
                }
            }
            int pageSize = params.has("pageSize") ? params.get("pageSize").getAsInt() : 10;
            int page = params.has("page") ? params.get("page").getAsInt() : 1;
            int from = Math.min(matches.size(), Math.max(0, (page - 1) * pageSize));
            int to = Math.min(matches.size(), from + pageSize);
            Map<String, Object> pageInfo = new LinkedHashMap<>();
            pageInfo.put("list", matches.subList(from, to));
            pageInfo.put("pages", (matches.size() + pageSize - 1) / pageSize);
            return StandInServer.json(StandInServer.map("pageInfo", pageInfo));
        });
    }

    /** Each "[alias#]field.op" condition holds for the item; a field the item lacks is not checked. */
    private static boolean matches(Map<String, Object> item, JsonObject query) {
        for (Map.Entry<String, JsonElement> condition : query.entrySet()) {
            String key = condition.getKey();
            String field = key.substring(key.indexOf('#') + 1);
            int dot = field.lastIndexOf('.');
            String op = dot < 0 ? "eq" : field.substring(dot + 1);
            field = dot < 0 ? field : field.substring(0, dot);
            if (!item.containsKey(field) || !condition.getValue().isJsonPrimitive()) {
                continue;
            }
            String value = text(item.get(field));
            String wanted = condition.getValue().getAsString();
            List<String> values = Arrays.asList(wanted.split(","));
            if (op.equals("eq") && !value.equals(text(wanted))
                    || op.equals("in") && !values.contains(value)
                    || op.equals("notin") && values.contains(value)) {
                return false;
            }
        }
        return true;
    }

    /** A number without a trailing ".0", so 1 and 1.0 compare equal; true and false as the flags 1 and 0. */
    private static String text(Object value) {
        String text = String.valueOf(value);
        if (text.equals("true") || text.equals("false")) {
            return text.equals("true") ? "1" : "0";
        }
        return text.endsWith(".0") ? text.substring(0, text.length() - 2) : text;
    }

    /** The item as JSON, or a 404 with the message when there is none. */
    private static StandInServer.Response found(Map<String, Object> item, String missing) {
        return item == null ? StandInServer.json(404, StandInServer.map("message", missing)) : StandInServer.json(item);
    }

    private static Map<String, Object> find(StandInServer s, String collection, String field, String value) {
        List<Map<String, Object>> all = s.collection(collection);
        synchronized (all) {
            for (Map<String, Object> item : all) {
                if (text(item.get(field)).equals(text(value))) {
                    return item;
                }
            }
        }
        return null;
    }
}
