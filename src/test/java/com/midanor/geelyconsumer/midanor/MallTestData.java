package com.midanor.geelyconsumer.midanor;

import com.midanor.standin.StandInServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.midanor.standin.StandInServer.map;

/** The shop's catalogue as the stand-in server holds it for the mall tests. */
final class MallTestData {

    private MallTestData() {
    }

    static void vehicle(StandInServer server, long id, String skuCode, String name, long price, long deposit, int stock) {
        Map<String, Object> attrs = new LinkedHashMap<>();
        attrs.put("发动机", "2.0T");
        attrs.put("变速箱", "7DCT");
        server.collection("mall_vehicles").add(map("id", id, "skuCode", skuCode, "name", name, "image", "",
                "price", price, "deposit", deposit, "attrs", attrs, "detail", "", "stock", stock,
                "activityId", "A1", "saleStop", false));
    }

    /** An accessory with one sku per colour, each with its stock. */
    static void item(StandInServer server, long id, String name, long price, Object... colourSkuStock) {
        List<Object> skus = new ArrayList<>();
        for (int i = 0; i + 2 < colourSkuStock.length; i += 3) {
            Map<String, Object> attrs = new LinkedHashMap<>();
            attrs.put("颜色", colourSkuStock[i]);
            skus.add(map("id", colourSkuStock[i + 1], "price", price, "attrs", attrs, "stock", colourSkuStock[i + 2]));
        }
        Map<String, Object> attributes = new LinkedHashMap<>();
        attributes.put("材质", "铝合金");
        server.collection("mall_items").add(map("id", id, "name", name, "type", 1, "price", price, "mainImage", "",
                "images", Arrays.asList(""), "skus", skus, "imageDetail", "", "attributes", attributes));
    }

    /**
     * Whether the screen has started this one last. A screen started for a result stays among the
     * started ones after it is taken for its result, so a check for "anything started" passes early.
     */
    static boolean started(android.app.Activity from, Class<?> screen) {
        android.content.Intent last = org.robolectric.Shadows.shadowOf(from).peekNextStartedActivity();
        return last != null && last.getComponent() != null && screen.getName().equals(last.getComponent().getClassName());
    }

    static void supplier(StandInServer server, String code, String name, String areaCode, String... skuCodes) {
        server.collection("mall_suppliers").add(map("dealerName", name, "dealerCode", code, "dealerAddress", name + "路1号",
                "workingTime", "9:00-18:00", "tel", "0571-88888888", "locationX", "120.15", "locationY", "30.28",
                "areaCode", areaCode, "skuCodes", Arrays.asList(skuCodes)));
    }
}
