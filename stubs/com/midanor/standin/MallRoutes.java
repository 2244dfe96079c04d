/*
 * Each handler is bound in register and reads the server's named collections through snapshot,
 * which copies a list while holding its lock, and find, which returns the first stored map whose
 * key, rendered by str, equals the given value; a null value matches nothing. Because the copy is
 * shallow, maps returned by find are the stored ones, so marking a message read changes it in
 * place. Captchas and cart lines are written while holding their list's lock. submitOrder adds up
 * vehicle deposits, or accessory sku prices found through findSku, and keeps the order in
 * "orders". vehicleConfirmInfo reads those orders back and returns null when an id is unknown or
 * is not a vehicle order.
 */
package com.midanor.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The stand-in server's endpoints for the mall part (see StandInServer): the mall's carousel and
 * news, vehicles and accessories with their stock, dealers, reviews, carts and orders, test-drive
 * captchas and reservations, and the message centre. It is not the shop's back end: the catalogue
 * is what has been put in its collections (mall_carousel, mall_vehicles, mall_items, mall_suppliers,
 * mall_assess, drive_dealers, messages of a "mobile"), and what the app posts is kept in memory
 * (carts, orders, drive_reservations). The news page, the cart changes and the order list are the
 * common and user parts' routes.
 */
class MallRoutes {

    private static final Random RANDOM = new Random();

    static void register(final StandInServer s) {
        // --- mall home: carousel, news, vehicles, accessories ---
        s.route("GET", "/consumer/carousel.json", r -> {
            List<Object> components = new ArrayList<>();
            for (Map<String, Object> banner : snapshot(s, "mall_carousel")) {
                components.add(StandInServer.map("type", "image", "data", StandInServer.map("src", banner.get("src"))));
            }
            return StandInServer.json(StandInServer.map("sections", list(StandInServer.map("components", components))));
        });
        s.route("GET", "/api/vehicle/skus/withOtherAttrs", r -> {
            List<Object> vehicles = new ArrayList<>();
            for (Map<String, Object> v : snapshot(s, "mall_vehicles")) {
                vehicles.add(StandInServer.map("sku", StandInServer.map("id", v.get("id"), "name", v.get("name"),
                        "image", v.get("image"), "skuCode", v.get("skuCode"), "price", v.get("price"),
                        "attrs", attrList(v.get("attrs")))));
            }
            return StandInServer.json(vehicles);
        });
        s.route("GET", "/api/vehicle/skus/withDetail", r -> {
            Map<String, Object> v = find(s, "mall_vehicles", "id", r.param("skuId"));
            if (v == null) {
                return StandInServer.text(404, "车型不存在");
            }
            return StandInServer.json(StandInServer.map("id", v.get("id"), "skuCode", v.get("skuCode"), "name", v.get("name"),
                    "mainImage", v.get("image"), "price", str(v.get("price")), "deposit", str(v.get("deposit")),
                    "attrs", v.get("attrs"), "detail", v.get("detail")));
        });
        s.route("GET", "/api/front/stocks/vehicle", r -> {
            Map<String, Object> stocks = new LinkedHashMap<>();
            for (String code : r.param("skuCodes").split(",")) {
                Map<String, Object> v = find(s, "mall_vehicles", "skuCode", code);
                if (v != null) {
                    stocks.put(code, StandInServer.map("skuCode", code, "stock", v.get("stock"),
                            "activityId", v.get("activityId"), "saleStop", Boolean.TRUE.equals(v.get("saleStop"))));
                }
            }
            return StandInServer.json(stocks);
        });
        s.route("GET", "/api/items/searchByParam", r -> {
            List<Map<String, Object>> items = snapshot(s, "mall_items");
            int pageNo = Integer.parseInt(r.param("pageNo"));
            int pageSize = Integer.parseInt(r.param("pageSize"));
            List<Object> page = new ArrayList<>();
            for (int i = (pageNo - 1) * pageSize; i < Math.min(items.size(), pageNo * pageSize); i++) {
                Map<String, Object> item = items.get(i);
                page.add(StandInServer.map("id", str(item.get("id")), "name", item.get("name"),
                        "price", str(item.get("price")), "mainImage", item.get("mainImage")));
            }
            return StandInServer.json(StandInServer.map("data", page, "total", items.size()));
        });

        // --- accessory detail, stock, cart ---
        s.route("GET", "/api/items/view", r -> {
            Map<String, Object> item = find(s, "mall_items", "id", r.param("itemId"));
            if (item == null) {
                return StandInServer.text(404, "商品不存在");
            }
            List<Map<String, Object>> skus = skus(item);
            Map<String, List<Object>> values = new LinkedHashMap<>();
            List<Object> skuList = new ArrayList<>();
            long low = Long.MAX_VALUE;
            long high = 0;
            for (Map<String, Object> sku : skus) {
                List<Object> attrs = new ArrayList<>();
                for (Map.Entry<String, Object> attr : attrMap(sku.get("attrs")).entrySet()) {
                    attrs.add(StandInServer.map("attrKey", attr.getKey(), "attrVal", attr.getValue()));
                    List<Object> known = values.computeIfAbsent(attr.getKey(), k -> new ArrayList<>());
                    Map<String, Object> value = StandInServer.map("attrKey", attr.getKey(), "attrVal", attr.getValue(), "checked", true);
                    if (!known.contains(value)) {
                        known.add(value);
                    }
                }
                skuList.add(StandInServer.map("id", str(sku.get("id")), "price", str(sku.get("price")), "attrs", attrs));
                low = Math.min(low, num(sku.get("price")));
                high = Math.max(high, num(sku.get("price")));
            }
            List<Object> grouped = new ArrayList<>();
            for (Map.Entry<String, List<Object>> group : values.entrySet()) {
                grouped.add(StandInServer.map("attrKey", group.getKey(), "skuAttributes", group.getValue()));
            }
            List<Object> images = new ArrayList<>();
            for (Object url : (List<?>) item.getOrDefault("images", new ArrayList<>())) {
                images.add(StandInServer.map("imageUrl", url));
            }
            return StandInServer.json(StandInServer.map(
                    "item", StandInServer.map("id", str(item.get("id")), "type", str(item.get("type")), "name", item.get("name"),
                            "mainImage", item.get("mainImage"), "lowPrice", str(skus.isEmpty() ? item.get("price") : low),
                            "highPrice", str(skus.isEmpty() ? item.get("price") : high),
                            "extra", StandInServer.map("unit", item.getOrDefault("unit", "件"))),
                    "groupedSkuAttrs", grouped, "skus", skuList, "imageInfos", images));
        });
        s.route("GET", "/api/items/point", r -> {
            Map<String, Object> item = find(s, "mall_items", "id", r.param("itemId"));
            List<Double> scores = new ArrayList<>();
            for (Map<String, Object> assess : snapshot(s, "mall_assess")) {
                if (String.valueOf(assess.get("itemId")).equals(r.param("itemId"))) {
                    scores.add((double) num(assess.get("score")));
                }
            }
            if (item == null) {
                return StandInServer.text(404, "商品不存在");
            }
            double sum = 0;
            for (double score : scores) {
                sum += score;
            }
            return StandInServer.json(scores.isEmpty() ? "0" : String.valueOf(Math.round(sum / scores.size())));
        });
        s.route("GET", "/api/items/detail", r -> {
            Map<String, Object> item = find(s, "mall_items", "id", r.param("itemId"));
            if (item == null) {
                return StandInServer.text(404, "商品不存在");
            }
            List<Object> attributes = new ArrayList<>();
            for (Map.Entry<String, Object> attr : attrMap(item.get("attributes")).entrySet()) {
                attributes.add(StandInServer.map("name", attr.getKey(), "value", attr.getValue()));
            }
            return StandInServer.json(StandInServer.map(
                    "itemDetail", StandInServer.map("imageDetail", item.get("imageDetail"), "detail", item.get("imageDetail")),
                    "groupedOtherAttributes", list(StandInServer.map("group", "", "attributes", attributes))));
        });
        s.route("GET", "/api/front/stocks/findStockByItemIdAndRegion", r -> {
            Map<String, Object> item = find(s, "mall_items", "id", r.param("itemId"));
            Map<String, Object> stocks = new LinkedHashMap<>();
            if (item != null) {
                for (Map<String, Object> sku : skus(item)) {
                    stocks.put(str(sku.get("id")), num(sku.get("stock")));
                }
            }
            return StandInServer.json(stocks);
        });
        s.route("POST", "/api/front/carts/vehicle/submit", r -> {
            String user = s.userOf(r);
            if (user == null) {
                return StandInServer.text(401, "");
            }
            JsonObject body = r.json().getAsJsonObject();
            addToCart(s, user, "vehicle", body.get("skuId").getAsString(), body.get("quantity").getAsInt(),
                    body.has("dealerCode") && !body.get("dealerCode").isJsonNull() ? body.get("dealerCode").getAsString() : null);
            return StandInServer.json("true");
        });

        // --- orders ---
        s.route("POST", "/api/front/orders/submit", r -> submitOrder(s, r, 0));
        s.route("POST", "/api/front/mall/submit", r -> submitOrder(s, r, 1));
        // a vehicle order's confirmation; accessory orders are left to the user part's route
        s.route("POST", "/api/common/orders/getConfirmInfo", r -> vehicleConfirmInfo(s, r));

        // --- dealers ---
        s.route("POST", "/api/vehicle/supplier/getAllSupplier", r -> {
            String pno18 = r.jsonField("pno18");
            String areaCode = r.jsonField("areaCode");
            if (pno18 != null && find(s, "mall_vehicles", "skuCode", pno18) == null) {
                return StandInServer.text(400, "车型不存在");
            }
            List<Object> dealers = new ArrayList<>();
            for (Map<String, Object> dealer : snapshot(s, "mall_suppliers")) {
                boolean sells = pno18 == null || ((List<?>) dealer.get("skuCodes")).contains(pno18);
                boolean inArea = areaCode == null || areaCode.isEmpty() || areaCode.equals(dealer.get("areaCode"));
                if (sells && inArea) {
                    Map<String, Object> copy = new LinkedHashMap<>(dealer);
                    copy.remove("skuCodes");
                    copy.remove("areaCode");
                    dealers.add(copy);
                }
            }
            return StandInServer.json(dealers);
        });

        // --- reviews ---
        s.route("POST", "/api/front/assess/pageAssess", r -> {
            String itemId = r.jsonField("itemId");
            double begin = Double.parseDouble(r.jsonField("beginScore"));
            double end = Double.parseDouble(r.jsonField("endScore"));
            int pageNo = Integer.parseInt(r.jsonField("pageNo"));
            int pageSize = Integer.parseInt(r.jsonField("pageSize"));
            int good = 0, middle = 0, bad = 0, total = 0;
            double sum = 0;
            List<Map<String, Object>> matching = new ArrayList<>();
            for (Map<String, Object> assess : snapshot(s, "mall_assess")) {
                if (!String.valueOf(assess.get("itemId")).equals(itemId)) {
                    continue;
                }
                double score = num(assess.get("score"));
                total++;
                sum += score;
                if (score > 60) {
                    good++;
                } else if (score > 40) {
                    middle++;
                } else {
                    bad++;
                }
                if (score >= begin && score <= end) {
                    matching.add(assess);
                }
            }
            List<Object> page = new ArrayList<>();
            for (int i = (pageNo - 1) * pageSize; i < Math.min(matching.size(), pageNo * pageSize); i++) {
                Map<String, Object> assess = matching.get(i);
                page.add(StandInServer.map("assessUnit", StandInServer.map("assessorName", assess.get("assessorName"),
                        "content", assess.get("content"), "evaObjectId", itemId, "score", num(assess.get("score")),
                        "isFirst", true, "urlLst", assess.getOrDefault("urlLst", new ArrayList<>()),
                        "createAt", assess.get("createAt")), "assessUnits", new ArrayList<>()));
            }
            return StandInServer.json(StandInServer.map("averScore", total == 0 ? "0" : String.valueOf(Math.round(sum / total)),
                    "totalNum", String.valueOf(total), "goodTimes", String.valueOf(good), "middleTimes", String.valueOf(middle),
                    "badTimes", String.valueOf(bad), "assessCollects", page));
        });

        // --- test drive ---
        s.route("GET", "/api/common/drive/sendSmsCaptcha", r -> {
            String mobile = r.param("mobile");
            if (mobile == null || !mobile.matches("1\\d{10}")) {
                return StandInServer.text(400, "手机号格式错误");
            }
            String captcha = String.format("%06d", RANDOM.nextInt(1000000));
            List<Map<String, Object>> captchas = s.collection("drive_captchas");
            synchronized (captchas) {
                captchas.removeIf(c -> mobile.equals(c.get("mobile")));
                captchas.add(StandInServer.map("mobile", mobile, "captcha", captcha));
            }
            return StandInServer.json("true");
        });
        s.route("GET", "/api/common/drive/validateSmsCaptcha", r -> {
            Map<String, Object> sent = find(s, "drive_captchas", "mobile", r.param("mobile"));
            if (sent == null || !sent.get("captcha").equals(r.param("captcha"))) {
                return StandInServer.text(400, "验证码错误");
            }
            return StandInServer.json("true");
        });
        s.route("POST", "/api/admin/drive/clientReservation", r -> {
            JsonObject body = r.json().getAsJsonObject();
            Map<String, Object> reservation = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> field : body.entrySet()) {
                reservation.put(field.getKey(), field.getValue().isJsonPrimitive() ? field.getValue().getAsString() : field.getValue().toString());
            }
            reservation.put("id", s.nextId());
            s.collection("drive_reservations").add(reservation);
            return StandInServer.json(String.valueOf(reservation.get("id")));
        });
        s.route("GET", "/api/common/drive/getDealers", r -> {
            List<Object> dealers = new ArrayList<>();
            for (Map<String, Object> dealer : snapshot(s, "drive_dealers")) {
                if (String.valueOf(dealer.get("cityCode")).equals(r.param("cityCode"))) {
                    Map<String, Object> copy = new LinkedHashMap<>(dealer);
                    copy.remove("cityCode");
                    dealers.add(copy);
                }
            }
            return StandInServer.json(dealers);
        });

        // --- message centre ---
        s.route("GET", "/message/getMessageByTheme", r -> {
            String user = s.userOf(r);
            Map<String, Map<String, Object>> themes = new LinkedHashMap<>();
            for (Map<String, Object> message : snapshot(s, "messages")) {
                if (user == null || !user.equals(message.get("mobile"))) {
                    continue;
                }
                String theme = String.valueOf(message.get("theme"));
                Map<String, Object> display = themes.computeIfAbsent(theme, t -> StandInServer.map("theme", t, "count", 0));
                if (!Boolean.TRUE.equals(message.get("read"))) {
                    display.put("count", (Integer) display.get("count") + 1);
                }
                display.put("content", message.get("content"));
                display.put("time", str(message.get("updatedAt")));
            }
            for (Map<String, Object> display : themes.values()) {
                display.put("count", String.valueOf(display.get("count")));
            }
            return StandInServer.json(StandInServer.map("data", StandInServer.map("themeDisplay", new ArrayList<>(themes.values()))));
        });
        s.route("GET", "/message/queryMessageByTheme", r -> {
            String user = s.userOf(r);
            List<Object> messages = new ArrayList<>();
            for (Map<String, Object> message : snapshot(s, "messages")) {
                if (user != null && user.equals(message.get("mobile")) && String.valueOf(message.get("theme")).equals(r.param("theme"))) {
                    messages.add(StandInServer.map("id", str(message.get("id")), "title", message.get("title"),
                            "content", message.get("content"), "updatedAt", str(message.get("updatedAt")),
                            "read", Boolean.TRUE.equals(message.get("read"))));
                }
            }
            return StandInServer.json(StandInServer.map("data", StandInServer.map("total", String.valueOf(messages.size()), "messages", messages)));
        });
        s.route("POST", "/message/read", r -> {
            String user = s.userOf(r);
            JsonArray ids = r.json().getAsJsonObject().getAsJsonArray("msgIds");
            for (JsonElement id : ids) {
                Map<String, Object> message = find(s, "messages", "id", id.getAsString());
                if (message != null && user != null && user.equals(message.get("mobile"))) {
                    message.put("read", true);
                }
            }
            return StandInServer.json("true");
        });
    }

    /**
     * An order from a vehicle (type 0) or accessory (type 1) submit: its skus and quantities, kept under
     * the order type the app sends.
     */
    private static StandInServer.Response submitOrder(StandInServer s, StandInServer.Request r, int orderType) {
        String user = s.userOf(r);
        if (user == null) {
            return StandInServer.text(401, "");
        }
        JsonObject body = r.json().getAsJsonObject();
        List<Object> items = new ArrayList<>();
        long fee = 0;
        int quantity = 0;
        for (Map.Entry<String, JsonElement> entry : body.getAsJsonObject("skuAndQuantity").entrySet()) {
            int count = entry.getValue().getAsInt();
            Map<String, Object> sku = orderType == 0 ? find(s, "mall_vehicles", "id", entry.getKey()) : findSku(s, entry.getKey());
            if (sku == null) {
                return StandInServer.text(400, "商品不存在");
            }
            long price = num(orderType == 0 ? sku.get("deposit") : sku.get("price"));
            fee += price * count;
            quantity += count;
            items.add(StandInServer.map("skuId", num(sku.get("id")), "itemName", sku.get("name"), "itemImage",
                    sku.get(orderType == 0 ? "image" : "mainImage"), "quantity", count, "skuPrice", price,
                    "attributeMap", list(StandInServer.map("attributeMap", attrMap(sku.get("attrs"))))));
        }
        String id = String.valueOf(s.nextId());
        Map<String, Object> order = StandInServer.map("id", id, "user", user,
                "orderType", body.has("orderType") ? body.get("orderType").getAsInt() : orderType, "vehicle", orderType == 0, "status", 0,
                "originFee", fee, "quantity", quantity, "items", items,
                "dealerCode", body.has("dealerCode") && !body.get("dealerCode").isJsonNull() ? body.get("dealerCode").getAsString() : null);
        s.collection("orders").add(order);
        return StandInServer.json(StandInServer.map("orderId", id));
    }

    /** The vehicles, fees and usable points of vehicle orders, or null for other orders. */
    private static StandInServer.Response vehicleConfirmInfo(StandInServer s, StandInServer.Request r) {
        String user = s.userOf(r);
        List<Object> vehicles = new ArrayList<>();
        long total = 0;
        for (JsonElement id : r.json().getAsJsonArray()) {
            Map<String, Object> order = find(s, "orders", "id", id.getAsString());
            if (order == null || !Boolean.TRUE.equals(order.get("vehicle"))) {
                return null;
            }
            if (!order.get("user").equals(user)) {
                return StandInServer.text(404, "订单不存在");
            }
            Map<String, Object> dealer = find(s, "mall_suppliers", "dealerCode", (String) order.get("dealerCode"));
            for (Object one : (List<?>) order.get("items")) {
                Map<String, Object> item = new LinkedHashMap<>(attrMap(one));
                item.put("orderId", order.get("id"));
                vehicles.add(StandInServer.map("orderItem", item, "dealerName", dealer == null ? null : dealer.get("dealerName"),
                        "deposit", str(item.get("skuPrice"))));
            }
            total += num(order.get("originFee"));
        }
        Map<String, Object> member = find(s, "users", "mobile", user);
        long points = member == null ? 0 : num(member.get("point"));
        return StandInServer.json(StandInServer.map("vehicle", vehicles, "totalFee", total, "waitFee", total, "shipFee", 0,
                "canUsePoint", points, "userPoint", points, "couponInfoDtos", new ArrayList<>()));
    }

    private static void addToCart(StandInServer s, String user, String kind, String skuId, int quantity, String dealerCode) {
        List<Map<String, Object>> carts = s.collection("carts");
        synchronized (carts) {
            for (Map<String, Object> line : carts) {
                if (user.equals(line.get("user")) && skuId.equals(String.valueOf(line.get("skuId")))) {
                    line.put("quantity", (Integer) line.get("quantity") + quantity);
                    return;
                }
            }
            carts.add(StandInServer.map("user", user, "kind", kind, "skuId", skuId, "quantity", quantity, "dealerCode", dealerCode));
        }
    }

    /** An accessory sku by its id, with the accessory's name and picture. */
    private static Map<String, Object> findSku(StandInServer s, String skuId) {
        for (Map<String, Object> item : snapshot(s, "mall_items")) {
            for (Map<String, Object> sku : skus(item)) {
                if (str(sku.get("id")).equals(skuId)) {
                    Map<String, Object> found = new LinkedHashMap<>(sku);
                    found.put("name", item.get("name"));
                    found.put("mainImage", item.get("mainImage"));
                    return found;
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> skus(Map<String, Object> item) {
        Object skus = item.get("skus");
        return skus == null ? new ArrayList<Map<String, Object>>() : (List<Map<String, Object>>) skus;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> attrMap(Object attrs) {
        return attrs == null ? new LinkedHashMap<String, Object>() : (Map<String, Object>) attrs;
    }

    private static List<Object> attrList(Object attrs) {
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, Object> attr : attrMap(attrs).entrySet()) {
            list.add(StandInServer.map("attrKey", attr.getKey(), "attrVal", attr.getValue()));
        }
        return list;
    }

    private static Map<String, Object> find(StandInServer s, String collection, String key, String value) {
        for (Map<String, Object> entry : snapshot(s, collection)) {
            if (value != null && value.equals(str(entry.get(key)))) {
                return entry;
            }
        }
        return null;
    }

    private static List<Map<String, Object>> snapshot(StandInServer s, String collection) {
        List<Map<String, Object>> list = s.collection(collection);
        synchronized (list) {
            return new ArrayList<>(list);
        }
    }

    private static List<Object> list(Object... values) {
        List<Object> list = new ArrayList<>();
        for (Object value : values) {
            list.add(value);
        }
        return list;
    }

    private static long num(Object value) {
        return value == null ? 0 : value instanceof Number ? ((Number) value).longValue() : Long.parseLong(String.valueOf(value));
    }

    /** A value as the app's beans read it: numbers without a decimal part. */
    private static String str(Object value) {
        if (value instanceof Double || value instanceof Float) {
            return String.valueOf(((Number) value).longValue());
        }
        return value == null ? null : String.valueOf(value);
    }
}
