/*
 * Registers seven groups of handlers on the given server; every handler reads or changes plain
 * maps kept in the server's named lists and answers through json or error. Lookups mostly go
 * through same, which treats a number and its text as equal when either side is a number, so an id
 * stored as the double 12.0 matches a posted "12". Scans lock the list or work on a snapshot copy.
 * Orders created by the cart submit route are read back by the confirm, list, detail, evaluation
 * and refund routes, and items gives each order item an id the first time it is read.
 */
package com.midanor.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static com.midanor.standin.StandInServer.json;
import static com.midanor.standin.StandInServer.map;

/**
 * The stand-in server's endpoints for the user part (see StandInServer): account codes, register,
 * password and mobile changes, delivery addresses, invoice titles, the cart, orders (confirm, pay,
 * list, cancel, detail, logistics, evaluation, refund and return), points, coupons, test-drive
 * records and feedback. It keeps what the app posts in the server's
 * collections ("users", "emailCodes", "addresses", "invoices", "carts", "orders", "assessments",
 * "aftermarkets", "pointFlows", "coupons", "reservations", "feedback") and answers in the shapes the
 * user module's beans read. Payment is not done here: an online-pay request gets a redirect URL and
 * the orders stay unpaid.
 */
class UserRoutes {

    private static final Random RANDOM = new Random();

    static void register(StandInServer s) {
        account(s);
        addresses(s);
        invoices(s);
        carts(s);
        orders(s);
        afterSales(s);
        member(s);
    }

    // ---------------------------------------------------------------- account

    private static void account(StandInServer s) {
        // SMS codes are sent by the common routes (ComRoutes: "smsCodes" {mobile, code}); e-mail codes
        // are kept here ("emailCodes" {email, code}); a real server would mail them
        s.route("GET", "/api/user/emailCode", r -> {
            s.collection("emailCodes").add(map("email", r.param("email"), "code", String.format("%06d", RANDOM.nextInt(1000000))));
            return json("true");
        });
        s.route("POST", "/api/user/registerByMobile", r -> register(s, r, "mobile"));
        s.route("POST", "/api/user/registerByEmail", r -> register(s, r, "email"));
        s.route("POST", "/api/user/verifyMobile", r -> {
            String target = form(r, "mobile") != null ? form(r, "mobile") : form(r, "email");
            return checkCaptcha(s, target, form(r, "captcha")) ? json("true") : error(400, "验证码错误");
        });
        s.route("POST", "/api/user/forgotPasswordByMobile", r -> forgotPassword(s, r, "mobile"));
        s.route("POST", "/api/user/forgotPasswordByEmail", r -> forgotPassword(s, r, "email"));
        s.route("GET", "/api/user/verifyMobileByPassword", r -> {
            Map<String, Object> user = find(s.collection("users"), "mobile", r.param("mobile"));
            return json(String.valueOf(user != null && String.valueOf(user.get("password")).equals(r.param("password"))));
        });
        s.route("POST", "/api/user/resetPassword", r -> {
            Map<String, Object> user = currentUser(s, r);
            if (user == null) {
                return error(401, "unauthorized");
            }
            user.put("password", r.jsonField("password"));
            return json("true");
        });
        s.route("POST", "/api/user/resetMobile", r -> {
            Map<String, Object> user = currentUser(s, r);
            String newMobile = r.jsonField("newMobile");
            if (user == null) {
                return error(401, "unauthorized");
            }
            if (!checkCaptcha(s, newMobile, r.jsonField("captcha"))) {
                return json("false");
            }
            user.put("mobile", newMobile);
            return json("true");
        });
    }

    /** Whether the code is the last one sent to this mobile (SMS) or e-mail address. */
    private static boolean checkCaptcha(StandInServer s, String target, String code) {
        boolean email = target != null && target.contains("@");
        Map<String, Object> last = null;
        List<Map<String, Object>> codes = s.collection(email ? "emailCodes" : "smsCodes");
        synchronized (codes) {
            for (Map<String, Object> sent : codes) {
                if (same(sent.get(email ? "email" : "mobile"), target)) {
                    last = sent;
                }
            }
        }
        return last != null && String.valueOf(last.get("code")).equals(code);
    }

    private static StandInServer.Response register(StandInServer s, StandInServer.Request r, String key) {
        String target = r.jsonField(key);
        if (!checkCaptcha(s, target, r.jsonField("captcha"))) {
            return error(400, "验证码错误");
        }
        if (find(s.collection("users"), key, target) != null) {
            return error(400, "用户已存在");
        }
        Map<String, Object> user = map("openId", s.nextId(), key, target, "password", r.jsonField("passwd"),
                "nickname", r.jsonField("nickname"), "invitationCode", r.jsonField("invitationCode"));
        s.collection("users").add(user);
        return json("true");
    }

    private static StandInServer.Response forgotPassword(StandInServer s, StandInServer.Request r, String key) {
        String target = form(r, key);
        Map<String, Object> user = find(s.collection("users"), key, target);
        if (user == null || !checkCaptcha(s, target, form(r, "captcha"))) {
            return error(400, "验证码错误");
        }
        user.put("password", form(r, "password"));
        return json("true");
    }

    /**
     * A form field: the app posts these forms with a JSON content type (VolleyRequests.postFormWithToken),
     * so the body is read as a form here whatever the header says.
     */
    private static String form(StandInServer.Request r, String name) {
        if (r.param(name) != null) {
            return r.param(name);
        }
        for (String pair : r.body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                try {
                    if (java.net.URLDecoder.decode(pair.substring(0, eq), "UTF-8").equals(name)) {
                        return java.net.URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                    }
                } catch (java.io.UnsupportedEncodingException | IllegalArgumentException e) {
                    return null;
                }
            }
        }
        return null;
    }

    private static Map<String, Object> currentUser(StandInServer s, StandInServer.Request r) {
        String name = s.userOf(r);
        return name == null ? null : find(s.collection("users"), "mobile", name);
    }

    // ---------------------------------------------------------------- addresses

    private static void addresses(StandInServer s) {
        s.route("GET", "/api/member/front/address/list", r -> json(snapshot(s.collection("addresses"))));
        s.route("POST", "/api/member/front/app/address/create", r -> {
            Map<String, Object> address = bodyMap(r);
            address.put("id", s.nextId());
            if (num(address.get("isDefault")) == 1) {
                setDefault(s.collection("addresses"), "isDefault", address.get("id"), 1, 0);
            }
            s.collection("addresses").add(address);
            return json("true");
        });
        s.route("POST", "/api/member/front/app/address/update", r -> {
            Map<String, Object> changes = bodyMap(r);
            Map<String, Object> address = find(s.collection("addresses"), "id", changes.get("id"));
            if (address == null) {
                return error(404, "地址不存在");
            }
            address.putAll(changes);
            if (num(address.get("isDefault")) == 1) {
                setDefault(s.collection("addresses"), "isDefault", address.get("id"), 1, 0);
            }
            return json("true");
        });
        s.route("POST", "/api/member/front/{id}/default", r -> {
            if (find(s.collection("addresses"), "id", r.pathParams.get("id")) == null) {
                return error(404, "地址不存在");
            }
            setDefault(s.collection("addresses"), "isDefault", r.pathParams.get("id"), 1, 0);
            return json("true");
        });
        s.route("POST", "/api/member/front/{id}/delete", r -> {
            Map<String, Object> address = find(s.collection("addresses"), "id", r.pathParams.get("id"));
            return json(String.valueOf(address != null && s.collection("addresses").remove(address)));
        });
    }

    // ---------------------------------------------------------------- invoice titles

    private static void invoices(StandInServer s) {
        s.route("GET", "/api/front/invoice/paging", r -> {
            List<Map<String, Object>> all = snapshot(s.collection("invoices"));
            int pageNo = Integer.parseInt(r.param("pageNo") == null ? "1" : r.param("pageNo"));
            int pageSize = Integer.parseInt(r.param("pageSize") == null ? "10" : r.param("pageSize"));
            return json(map("total", all.size(), "data", page(all, pageNo, pageSize)));
        });
        s.route("POST", "/api/front/invoice/create", r -> {
            if (s.collection("invoices").size() >= 20) {
                return error(400, "发票抬头最多20个");
            }
            Map<String, Object> invoice = bodyMap(r);
            invoice.put("id", String.valueOf(s.nextId()));
            s.collection("invoices").add(invoice);
            // isDefault 0 marks the default title
            if (num(invoice.get("isDefault")) == 0) {
                setDefault(s.collection("invoices"), "isDefault", invoice.get("id"), 0, 1);
            }
            return json("true");
        });
        s.route("POST", "/api/front/invoice/update", r -> {
            Map<String, Object> changes = bodyMap(r);
            Map<String, Object> invoice = find(s.collection("invoices"), "id", changes.get("id"));
            if (invoice == null) {
                return error(404, "发票不存在");
            }
            invoice.putAll(changes);
            if (num(invoice.get("isDefault")) == 0) {
                setDefault(s.collection("invoices"), "isDefault", invoice.get("id"), 0, 1);
            }
            return json("true");
        });
        s.route("POST", "/api/front/invoice/updateDefault", r -> {
            if (find(s.collection("invoices"), "id", r.param("id")) == null) {
                return error(404, "发票不存在");
            }
            setDefault(s.collection("invoices"), "isDefault", r.param("id"), 0, 1);
            return json("true");
        });
        s.route("POST", "/api/front/invoice/delete", r -> {
            Map<String, Object> invoice = find(s.collection("invoices"), "id", r.param("id"));
            return json(String.valueOf(invoice != null && s.collection("invoices").remove(invoice)));
        });
    }

    // ---------------------------------------------------------------- cart
    // The cart and the orders are kept as the mall's routes keep them (MallRoutes): "carts" lines
    // {user, kind item|vehicle, skuId, quantity, dealerCode}, "orders" {id, user, orderType, status,
    // originFee, quantity, items[{skuId, itemName, itemImage, quantity, skuPrice, attributeMap}]},
    // goods in "mall_items" (skus with price and attrs) and "mall_vehicles". These routes add what
    // the user module reads and posts: the cart screen, check-out, confirmation, details.

    private static void carts(StandInServer s) {
        s.route("GET", "/api/front/carts/getCarts", r -> {
            String user = s.userOf(r);
            if (user == null) {
                return error(401, "unauthorized");
            }
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> line : snapshot(s.collection("carts"))) {
                if (user.equals(line.get("user"))) {
                    items.add(cartItemView(s, line));
                }
            }
            return json(items.isEmpty() ? new ArrayList<>() : java.util.Collections.singletonList(map("cartItems", items)));
        });
        s.route("POST", "/api/front/carts/changeCart", r -> {
            String user = s.userOf(r);
            if (user == null) {
                return error(401, "unauthorized");
            }
            Map<String, Object> line = cartLine(s, user, r.param("skuId"));
            int quantity = Integer.parseInt(r.param("quantity"));
            if (line == null) {
                s.collection("carts").add(map("user", user, "kind", "item", "skuId", r.param("skuId"), "quantity", quantity));
            } else if (num(line.get("quantity")) + quantity <= 0) {
                s.collection("carts").remove(line);
            } else {
                line.put("quantity", (int) (num(line.get("quantity")) + quantity));
            }
            return json("true");
        });
        s.route("POST", "/api/front/carts/batchDelete", r -> {
            String user = s.userOf(r);
            String ids = r.param("skuIds") != null ? r.param("skuIds") : r.body;
            for (String id : ids.split(",")) {
                Map<String, Object> line = cartLine(s, user, id.trim());
                if (line != null) {
                    s.collection("carts").remove(line);
                }
            }
            return json("true");
        });
        // each request bean becomes an order awaiting confirmation; the answer is the new order ids
        s.route("POST", "/api/front/carts/submits", r -> {
            String user = s.userOf(r);
            if (user == null) {
                return error(401, "unauthorized");
            }
            List<String> orderIds = new ArrayList<>();
            for (JsonElement element : r.json().getAsJsonArray()) {
                JsonObject req = element.getAsJsonObject();
                List<Object> items = new ArrayList<>();
                long fee = 0;
                int count = 0;
                for (Map.Entry<String, JsonElement> entry : req.getAsJsonObject("skuAndQuantity").entrySet()) {
                    Map<String, Object> line = cartLine(s, user, entry.getKey());
                    Map<String, Object> sku = skuView(s, line != null ? String.valueOf(line.get("kind")) : "item", entry.getKey());
                    if (sku == null) {
                        return error(400, "商品不存在");
                    }
                    int quantity = entry.getValue().getAsInt();
                    long price = num(sku.get("price"));
                    fee += price * quantity;
                    count += quantity;
                    items.add(map("id", String.valueOf(s.nextId()), "skuId", num(sku.get("id")), "itemName", sku.get("name"),
                            "itemImage", sku.get("image"), "quantity", quantity, "skuPrice", price,
                            "attributeMap", java.util.Collections.singletonList(map("attributeMap", attrMap(sku)))));
                    if (line != null) {
                        s.collection("carts").remove(line);
                    }
                }
                String id = String.valueOf(s.nextId());
                s.collection("orders").add(map("id", id, "user", user,
                        "orderType", req.has("orderType") ? req.get("orderType").getAsInt() : 2, "status", 0,
                        "originFee", fee, "quantity", count, "items", items, "createdAt", System.currentTimeMillis()));
                orderIds.add(id);
            }
            return json(orderIds);
        });
    }

    private static Map<String, Object> cartLine(StandInServer s, String user, String skuId) {
        for (Map<String, Object> line : snapshot(s.collection("carts"))) {
            if (same(line.get("user"), user) && same(line.get("skuId"), skuId)) {
                return line;
            }
        }
        return null;
    }

    /** A cart line as the cart screen reads it: the line, its sku, and whether it can be bought. */
    private static Map<String, Object> cartItemView(StandInServer s, Map<String, Object> line) {
        boolean vehicle = "vehicle".equals(line.get("kind"));
        Map<String, Object> sku = skuView(s, String.valueOf(line.get("kind")), String.valueOf(line.get("skuId")));
        line.putIfAbsent("id", s.nextId());
        String name = sku == null ? null : (String) sku.get("name");
        List<Object> attrs = new ArrayList<>();
        for (Map.Entry<String, Object> attr : attrMap(sku).entrySet()) {
            attrs.add(map("attrKey", attr.getKey(), "attrVal", attr.getValue()));
        }
        return map("cartItem", map("id", line.get("id"), "skuId", num(line.get("skuId")), "quantity", num(line.get("quantity")),
                "type", vehicle ? 0 : 4, "itemName", name),
                "sku", sku == null ? null : map("id", num(sku.get("id")), "name", name, "image", sku.get("image"),
                        "price", num(sku.get("price")), "extraPrice", map("originPrice", num(sku.get("price")),
                                "deposit", num(sku.get("deposit"))), "attrs", attrs),
                "itemStatus", sku == null ? 0 : 1, "itemName", name, "itemImage", sku == null ? null : sku.get("image"));
    }

    /** An accessory sku (from "mall_items") or a vehicle (from "mall_vehicles"): id, name, image, price, deposit, attrs. */
    private static Map<String, Object> skuView(StandInServer s, String kind, String skuId) {
        if ("vehicle".equals(kind)) {
            Map<String, Object> vehicle = find(s.collection("mall_vehicles"), "id", skuId);
            return vehicle == null ? null : map("id", vehicle.get("id"), "name", vehicle.get("name"), "image", vehicle.get("image"),
                    "price", vehicle.get("deposit"), "deposit", vehicle.get("deposit"), "attrs", vehicle.get("attrs"));
        }
        for (Map<String, Object> item : snapshot(s.collection("mall_items"))) {
            Object skus = item.get("skus");
            if (skus == null) {
                continue;
            }
            for (Object one : castList(skus)) {
                Map<String, Object> sku = cast(one);
                if (same(sku.get("id"), skuId)) {
                    return map("id", sku.get("id"), "name", item.get("name"), "image", item.get("mainImage"),
                            "price", sku.get("price"), "deposit", 0, "attrs", sku.get("attrs"));
                }
            }
        }
        return null;
    }

    private static Map<String, Object> attrMap(Map<String, Object> sku) {
        return sku == null || !(sku.get("attrs") instanceof Map) ? new LinkedHashMap<>() : cast(sku.get("attrs"));
    }

    // ---------------------------------------------------------------- orders

    private static void orders(StandInServer s) {
        s.route("POST", "/api/common/orders/getConfirmInfo", r -> {
            String user = s.userOf(r);
            List<String> ids = StandInServer.GSON.fromJson(r.body, new TypeToken<List<String>>() { }.getType());
            List<Map<String, Object>> equip = new ArrayList<>();
            long total = 0;
            for (String id : ids) {
                Map<String, Object> order = orderById(s.collection("orders"), id);
                if (order == null || !same(order.get("user"), user)) {
                    return error(404, "订单不存在");
                }
                for (Map<String, Object> item : items(s, order)) {
                    Map<String, Object> e = itemView(item);
                    e.put("orderId", id);
                    equip.add(e);
                }
                total += num(order.get("originFee"));
            }
            Map<String, Object> address = first(s.collection("addresses"), "isDefault", 1);
            Map<String, Object> invoice = first(s.collection("invoices"), "isDefault", 0);
            Map<String, Object> member = s.find("users", "mobile", user);
            long points = member == null ? 0 : num(member.get("point"));
            return json(map("equip", equip, "totalFee", total, "waitFee", total, "shipFee", 0,
                    "canUsePoint", points, "userPoint", points, "defaultAddress", address, "defaultInvoice", invoice,
                    "couponInfoDtos", new ArrayList<>()));
        });
        s.route("POST", "/api/front/orders/queryShipFee", r -> json("0"));
        // 100 points are one yuan, answered in cents
        s.route("POST", "/api/front/orders/pointToMoney", r -> json(String.valueOf(Long.parseLong(r.param("point")))));
        s.route("POST", "/api/front/orders/confirms", r -> {
            JsonObject info = r.json().getAsJsonObject();
            JsonObject equip = info.has("equip") && info.get("equip").isJsonObject() ? info.getAsJsonObject("equip") : null;
            JsonObject vehicle = info.has("vehicle") && info.get("vehicle").isJsonObject() ? info.getAsJsonObject("vehicle") : null;
            JsonObject part = equip != null ? equip : vehicle;
            if (part == null) {
                return error(400, "订单信息不全");
            }
            Map<String, Object> order = orderById(s.collection("orders"), part.get("orderId").getAsString());
            if (order == null || !same(order.get("user"), s.userOf(r))) {
                return error(404, "订单不存在");
            }
            if (part.has("orderDeliveryDto")) {
                order.put("orderDelivery", StandInServer.GSON.fromJson(part.get("orderDeliveryDto"), Map.class));
            }
            if (part.has("orderInvoiceDto")) {
                Map<String, Object> invoice = StandInServer.GSON.fromJson(part.get("orderInvoiceDto"),
                        new TypeToken<LinkedHashMap<String, Object>>() { }.getType());
                invoice.put("invoiceType", String.valueOf(num(invoice.get("invoiceType"))));
                order.put("orderInvoice", invoice);
            }
            if (info.has("totalPoint")) {
                order.put("usedPoint", info.get("totalPoint").getAsString());
            }
            order.put("status", 1);
            // "true" tells the app the order still has to be paid
            return json(String.valueOf(num(order.get("originFee")) > 0));
        });
        // the pay SDK takes this redirect; nothing is charged and the order stays unpaid
        s.route("POST", "/api/front/mpay/onlinePays", r -> {
            JsonObject pay = r.json().getAsJsonObject();
            return json(map("redirectUrl", "standin-pay:" + pay.get("orderIds").toString()));
        });
        s.route("POST", "/api/common/orders/pagingAllOrder", r -> {
            String user = s.userOf(r);
            JsonObject query = r.json().getAsJsonObject();
            int pageNo = query.has("pageNo") ? query.get("pageNo").getAsInt() : 1;
            int pageSize = query.has("pageSize") ? query.get("pageSize").getAsInt() : 10;
            Integer status = null;
            if (query.has("criteria") && query.getAsJsonObject("criteria").has("status")
                    && !query.getAsJsonObject("criteria").get("status").isJsonNull()) {
                status = query.getAsJsonObject("criteria").get("status").getAsInt();
            }
            List<Map<String, Object>> selected = new ArrayList<>();
            for (Map<String, Object> order : snapshot(s.collection("orders"))) {
                if (same(order.get("user"), user) && (status == null || num(order.get("status")) == status)) {
                    selected.add(0, orderView(s, order));
                }
            }
            return json(map("total", selected.size(), "data", page(selected, pageNo, pageSize)));
        });
        s.route("POST", "/api/front/orders/cancelOrder", r -> {
            Map<String, Object> order = orderById(s.collection("orders"), r.jsonField("orderId"));
            if (order == null || !same(order.get("user"), s.userOf(r))) {
                return error(404, "订单不存在");
            }
            order.put("status", -1);
            return json("true");
        });
        s.route("POST", "/api/common/orders/getEquipOrderDetail", r -> orderDetail(s, r, r.jsonField("id")));
        s.route("POST", "/api/common/orders/getOrderDetail", r -> orderDetail(s, r, r.jsonField("id")));
        s.route("POST", "/api/front/orders/queryExpressInfo", r -> {
            Map<String, Object> order = orderById(s.collection("orders"), r.jsonField("orderId"));
            return json(order == null || order.get("expressInfos") == null ? new ArrayList<>() : order.get("expressInfos"));
        });
        s.route("POST", "/api/front/orders/assess", r -> {
            JsonObject body = r.json().getAsJsonObject();
            String orderId = body.get("orderId").getAsString();
            Map<String, Object> order = orderById(s.collection("orders"), orderId);
            if (order == null) {
                return error(404, "订单不存在");
            }
            Map<String, Object> assessment = StandInServer.GSON.fromJson(body, new TypeToken<Map<String, Object>>() { }.getType());
            assessment.put("orderId", orderId);
            s.collection("assessments").add(assessment);
            order.put("status", 5);
            return json("true");
        });
        s.route("GET", "/api/common/orders/getAssess", r -> {
            Map<String, Object> assessment = find(s.collection("assessments"), "orderId", r.param("orderId"));
            if (assessment == null) {
                return error(404, "暂无评价");
            }
            Map<String, Object> order = orderById(s.collection("orders"), r.param("orderId"));
            Map<String, Object> orderAssess = cast(assessment.get("orderAssess"));
            List<Map<String, Object>> itemAssesses = new ArrayList<>();
            List<Object> given = assessment.get("itemsAssess") == null ? new ArrayList<>() : castList(assessment.get("itemsAssess"));
            List<Map<String, Object>> items = items(s, order);
            for (int i = 0; i < given.size(); i++) {
                Map<String, Object> one = cast(given.get(i));
                Map<String, Object> data = cast(one.get("assessData"));
                List<Map<String, Object>> images = new ArrayList<>();
                if (data != null && data.get("attachments") != null) {
                    for (Object url : castList(data.get("attachments"))) {
                        images.add(map("imgUrl", url));
                    }
                }
                itemAssesses.add(map("orderItem", i < items.size() ? itemView(items.get(i)) : null,
                        "itemAssess", java.util.Collections.singletonList(map(
                                "assessData", map("content", data == null ? "" : data.get("content"), "imgList", images),
                                "assessTargetScoreLst", one.get("assessTargetScoreLst")))));
            }
            return json(map("orderAssess", java.util.Collections.singletonList(
                    map("assessTargetScoreLst", orderAssess == null ? null : orderAssess.get("assessTargetScoreLst"))),
                    "itemAssesses", itemAssesses));
        });
    }

    private static StandInServer.Response orderDetail(StandInServer s, StandInServer.Request r, String id) {
        Map<String, Object> order = orderById(s.collection("orders"), id);
        if (order == null || !same(order.get("user"), s.userOf(r))) {
            return error(404, "订单不存在");
        }
        return json(orderView(s, order));
    }

    /** An order as the order list and detail beans read it (Data, OrderDetailRoot, RspVehicleData). */
    private static Map<String, Object> orderView(StandInServer s, Map<String, Object> order) {
        long status = num(order.get("status"));
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> item : items(s, order)) {
            items.add(itemView(item));
        }
        String fee = String.valueOf(num(order.get("originFee")));
        return map("order", map("id", order.get("id"), "status", status, "orderType", num(order.get("orderType")),
                "fee", fee, "originFee", fee, "shipFee", "0", "discount", "0",
                "createdAt", String.valueOf(num(order.get("createdAt"))), "extraMap", map("pointDiscountMoney", "0")),
                "orderItems", items, "orderDelivery", order.get("orderDelivery"), "orderInvoice", order.get("orderInvoice"),
                "usedPoint", order.get("usedPoint"), "expressInfos", order.get("expressInfos"),
                "orderVehicle", num(order.get("orderType")) == 0 ? vehicleView(s, order, fee) : null,
                // milliseconds left to pay an order that is not paid yet
                "time", status == 0 || status == 1 ? 30 * 60 * 1000L : 0L);
    }

    /** A car order's deposit (its fee), what the car still costs beyond it, and the dealer it goes through. */
    private static Map<String, Object> vehicleView(StandInServer s, Map<String, Object> order, String deposit) {
        long price = 0;
        for (Map<String, Object> item : items(s, order)) {
            Map<String, Object> car = find(s.collection("mall_vehicles"), "id", item.get("skuId"));
            price += car == null ? 0 : num(car.get("price")) * num(item.get("quantity"));
        }
        Map<String, Object> dealer = find(s.collection("mall_suppliers"), "dealerCode", order.get("dealerCode"));
        return map("depositType", "0", "depositFee", deposit, "amountNotPaid", String.valueOf(Math.max(0, price - Long.parseLong(deposit))),
                "dealerCode", order.get("dealerCode"), "dealerName", dealer == null ? null : dealer.get("dealerName"),
                "dealerAddress", dealer == null ? null : dealer.get("dealerAddress"));
    }

    private static Map<String, Object> itemView(Map<String, Object> item) {
        String fee = String.valueOf(num(item.get("skuPrice")) * num(item.get("quantity")));
        return map("id", item.get("id"), "skuId", item.get("skuId"), "itemName", item.get("itemName"),
                "itemImage", item.get("itemImage"), "quantity", String.valueOf(num(item.get("quantity"))),
                "originFee", fee, "fee", fee, "attributeMap", item.get("attributeMap"), "type", item.get("type"),
                "orderAftermarketId", item.get("orderAftermarketId"), "aftermarketStatus", item.get("aftermarketStatus"));
    }

    private static Map<String, Object> orderById(List<Map<String, Object>> orders, String id) {
        return find(orders, "id", id);
    }

    /** The order's items, each given an id the first time it is read (the mall's items have none). */
    private static List<Map<String, Object>> items(StandInServer s, Map<String, Object> order) {
        List<Map<String, Object>> items = new ArrayList<>();
        if (order != null && order.get("items") != null) {
            for (Object one : castList(order.get("items"))) {
                Map<String, Object> item = cast(one);
                synchronized (item) {
                    if (item.get("id") == null) {
                        item.put("id", String.valueOf(s.nextId()));
                    }
                }
                items.add(item);
            }
        }
        return items;
    }

    // ---------------------------------------------------------------- refund and return

    private static void afterSales(StandInServer s) {
        s.route("POST", "/api/front/orders/refundApply", r -> {
            Map<String, Object> apply = bodyMap(r);
            String itemId = String.valueOf(apply.get("orderItemId"));
            Map<String, Object> item = null;
            for (Map<String, Object> order : snapshot(s.collection("orders"))) {
                for (Map<String, Object> one : items(s, order)) {
                    if (String.valueOf(one.get("id")).equals(itemId)) {
                        item = one;
                    }
                }
            }
            if (item == null) {
                return error(404, "订单商品不存在");
            }
            String id = String.valueOf(s.nextId());
            apply.put("id", id);
            apply.put("status", "0");
            s.collection("aftermarkets").add(map("id", id, "orderItemId", itemId, "apply", apply));
            item.put("orderAftermarketId", id);
            item.put("aftermarketStatus", "0");
            item.put("type", String.valueOf(apply.get("type")));
            return json("true");
        });
        s.route("POST", "/api/common/orders/getOrderAftermarketDetail", r -> {
            String afterId = r.jsonField("aftermarketId");
            Map<String, Object> aftermarket = afterId != null ? find(s.collection("aftermarkets"), "id", afterId)
                    : find(s.collection("aftermarkets"), "orderItemId", r.jsonField("orderItemId"));
            Map<String, Object> item = null;
            String itemId = aftermarket != null ? String.valueOf(aftermarket.get("orderItemId")) : r.jsonField("orderItemId");
            for (Map<String, Object> order : snapshot(s.collection("orders"))) {
                for (Map<String, Object> one : items(s, order)) {
                    if (String.valueOf(one.get("id")).equals(itemId)) {
                        item = one;
                    }
                }
            }
            if (item == null) {
                return error(404, "订单商品不存在");
            }
            Map<String, Object> answer = map("orderItem", itemView(item), "orderAudits", new ArrayList<>(),
                    "expresses", java.util.Arrays.asList(map("code", "SF", "name", "顺丰速运"), map("code", "YTO", "name", "圆通速递")),
                    "expressInfos", new ArrayList<>(), "refundFee", itemView(item).get("fee"));
            if (aftermarket != null) {
                answer.put("orderAftermarket", aftermarket.get("apply"));
                if (aftermarket.get("track") != null) {
                    answer.put("orderTrack", aftermarket.get("track"));
                }
            }
            return json(answer);
        });
        s.route("POST", "/api/front/orders/deliveryGoodsFromBuyer", r -> {
            Map<String, Object> aftermarket = find(s.collection("aftermarkets"), "id", r.jsonField("orderAftermarketId"));
            if (aftermarket == null) {
                return error(404, "售后单不存在");
            }
            aftermarket.put("track", bodyMap(r).get("aftermarketTrackDto"));
            aftermarket.put("remark", r.jsonField("remark"));
            return json("true");
        });
    }

    // ---------------------------------------------------------------- member: points, coupons, drives, feedback, version

    private static void member(StandInServer s) {
        // the member levels the back office configured ("pointLevels": levelNo, levelName, pointLimit)
        s.route("GET", "/api/memberAdmin/findAllPointLevelConfig", r -> json(snapshot(s.collection("pointLevels"))));
        s.route("GET", "/api/memberAdmin/adminPagingPointFlow", r -> {
            List<Map<String, Object>> selected = new ArrayList<>();
            for (Map<String, Object> flow : snapshot(s.collection("pointFlows"))) {
                long score = num(flow.get("flowScore"));
                if (r.param("accountId") != null || (r.param("inAccountId") != null && score > 0)
                        || (r.param("outAccountId") != null && score < 0)) {
                    selected.add(flow);
                }
            }
            int pageNo = Integer.parseInt(r.param("pageNo") == null ? "1" : r.param("pageNo"));
            int pageSize = Integer.parseInt(r.param("pageSize") == null ? "10" : r.param("pageSize"));
            return json(map("total", selected.size(), "data", page(selected, pageNo, pageSize)));
        });
        s.route("GET", "/api/common/couponSettlement/getCurrentCoupons", r -> {
            List<Map<String, Object>> selected = new ArrayList<>();
            for (Map<String, Object> coupon : snapshot(s.collection("coupons"))) {
                if (String.valueOf(coupon.get("tab")).equals(r.param("tab"))) {
                    selected.add(coupon);
                }
            }
            return json(map("totalCouponCnt", selected.size(), "couponAccountDtos", selected));
        });
        s.route("POST", "/api/common/drive/pagingMyDriveRecord", r -> {
            List<Map<String, Object>> all = snapshot(s.collection("reservations"));
            return json(map("total", all.size(), "data", all));
        });
        s.route("POST", "/api/investigation/addPaper", r -> {
            s.collection("feedback").add(bodyMap(r));
            return json("true");
        });
        // attachments (pictures of evaluations, refunds, feedback): kept by id
        s.route("POST", "/api/front/attachment/addAvatarForUnderIE10", r -> {
            String id = String.valueOf(s.nextId());
            s.collection("attachments").add(map("fileId", id, "size", r.bodyBytes.length));
            return json(map("fileId", id));
        });
        // upload permission for direct uploads: object keys on the stand-in itself, no real credentials
        s.route("GET", "/api/front/attachment/credentials", r -> {
            List<String> keys = new ArrayList<>();
            for (int i = 0; i < Integer.parseInt(r.param("fileNum")); i++) {
                keys.add("feedback/" + s.nextId() + ".jpg");
            }
            return json(map("credential", map("accessKeyId", "standin", "accessKeySecret", "standin", "securityToken", "standin"),
                    "endPoint", s.baseUrl(), "bucket", "standin", "data", keys));
        });
    }

    // ---------------------------------------------------------------- helpers

    private static StandInServer.Response error(int status, String message) {
        return json(status, map("code", status, "message", message));
    }

    private static Map<String, Object> bodyMap(StandInServer.Request r) {
        Map<String, Object> body = StandInServer.GSON.fromJson(r.body, new TypeToken<LinkedHashMap<String, Object>>() { }.getType());
        return body == null ? new LinkedHashMap<>() : body;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> cast(Object value) {
        return (Map<String, Object>) value;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> castList(Object value) {
        return (List<Object>) value;
    }

    /** A number held as a number or as its text (Gson reads JSON numbers as doubles). */
    private static long num(Object value) {
        if (value == null) {
            return 0;
        }
        return value instanceof Number ? ((Number) value).longValue() : (long) Double.parseDouble(String.valueOf(value));
    }

    private static boolean same(Object a, Object b) {
        if (a instanceof Number || b instanceof Number) {
            try {
                return a != null && b != null && num(a) == num(b);
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return String.valueOf(a).equals(String.valueOf(b));
    }

    private static Map<String, Object> find(List<Map<String, Object>> list, String key, Object value) {
        synchronized (list) {
            for (Map<String, Object> item : list) {
                if (value != null && same(item.get(key), value)) {
                    return item;
                }
            }
        }
        return null;
    }

    private static Map<String, Object> first(List<Map<String, Object>> list, String key, long value) {
        synchronized (list) {
            for (Map<String, Object> item : list) {
                if (item.get(key) != null && num(item.get(key)) == value) {
                    return item;
                }
            }
        }
        return null;
    }

    /** Gives the item with this id the default mark and every other item the other mark. */
    private static void setDefault(List<Map<String, Object>> list, String key, Object id, int mark, int other) {
        synchronized (list) {
            for (Map<String, Object> item : list) {
                item.put(key, same(item.get("id"), id) ? mark : other);
            }
        }
    }

    private static List<Map<String, Object>> snapshot(List<Map<String, Object>> list) {
        synchronized (list) {
            return new ArrayList<>(list);
        }
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> all, int pageNo, int pageSize) {
        int from = Math.max(0, (pageNo - 1) * pageSize);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }
}
