/*
 * Constants shared by the hybrid engine: the bridge handler name that JavaScript calls, some key
 * strings, the lists of sign-on URL prefixes, and the table that maps menu icon names to drawable
 * resources. Being interface fields, all of them are implicitly public, static and final.
 */
package com.midanor.geelyconsumer.midanor.ddhybridgengine;

import com.midanor.geelyconsumer.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface HybridConfig {

     String HYBRID_URL = "url";

     /**
      * The single handler name that initWebView registers; pages must call it for any native
      * method to run.
      */
     String sFunction = "dd.native.call";
     String U_LATITUDE_FROM_GAODE = "LATITUDE";
     String U_LONGITUDE_FROM_GAODE = "LONGITUDE";
     String SIGN_SECRET = "YOUR_SIGN_SECRET";


     /**
      * 河南 本地uaa
      */
     List<String> HE_NAN_UAA = Arrays.asList(
             "http://203.0.113.1:8182/uaa/authorize",
             "http://203.0.113.1:8181/uaa/authorize",
             "http://203.0.113.2:8081/uaa/authorize",
             "http://203.0.113.2:8082/uaa/authorize");

     /**
      * 南宁 本地uaa
      */
     List<String> NAN_NING_UAA = Arrays.asList(
             "http://203.0.113.3:8081/uaa/authorize");

     /**
      * 浙江 本地uaa
      */
     List<String> ZHE_JIANG_UAA = Arrays.asList(
             "http://203.0.113.4:8080/usp.do",
             "http://sso-portal.example/sso/usp.do",
             "https://sso-portal.example/sso/usp.do",
             "http://203.0.113.5/sso/mobile.do?action=oauth",
             "https://203.0.113.5/sso/mobile.do?action=oauth",
             "http://sso-portal.example/sso/mobile.do?action=oauth",
             "https://sso-portal.example/sso/mobile.do?action=oauth");


     /**
      * 开发测试UAA
      */
     List<String> TEST_UAA = Arrays.asList(
             "http://203.0.113.6:8082/uaa/authorize",
             "http://203.0.113.6:8081/uaa/authorize");

     /**
      * SSO UAA
      */
     List<String> GEELY_UAA = Arrays.asList(
             "http://uaa.demo.example:8090",//CEP-SSO-Show地址
             "https://sso-uat.example",//CEP-SSO-UAT地址
             "https://sso-training.example",
             "https://sso-pre.example",
             "https://sso.example"
     );//线上地址

     /**
      * Interface fields are initialized in declaration order, so the three lists are already set
      * when this instance initializer runs. The combined list is a mutable ArrayList and leaves
      * out ZHE_JIANG_UAA and GEELY_UAA. By contrast, the Arrays.asList lists are fixed-size.
      */
     List<String> COMMON_UAA = new ArrayList<String>() {
          {
               addAll(HE_NAN_UAA);
               addAll(NAN_NING_UAA);
               addAll(TEST_UAA);
          }
     };


     /**
      * 注册menu icon id
      */
     Map<String, Integer> MENU_ICON = new HashMap<String, Integer>() {
          {
               // These keys are the only iconId values Navigation.setMenu accepts. Any other
               // iconId fails the whole menu with 参数错误.
               put("test", R.drawable.dt_ic_menu);
               put("add_friend", R.drawable.dt_add_friend);
          }
     };


}
