/*
 * Maps one <wrapper> of a cascaded record query down the fixed path body, content, message,
 * netInfo. Each level is its own nested class, and any level is null when its element is missing.
 * A caller reaching DeviceNetInfo must therefore null-check every getter on the way.
 */
package com.hikvision.sdk.net.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 级联录像查询的一条消息: body/content/message/netInfo.
 */
@Root(name = "wrapper", strict = false)
public class MessageWrapper {
    @Element(required = false)
    private Body body;

    public Body getBody() {
        return body;
    }

    @Root(name = "body", strict = false)
    public static class Body {
        @Element(required = false)
        private Content content;

        public Content getContent() {
            return content;
        }
    }

    @Root(name = "content", strict = false)
    public static class Content {
        @Element(required = false)
        private Message message;

        public Message getMessage() {
            return message;
        }
    }

    @Root(name = "message", strict = false)
    public static class Message {
        @Element(required = false)
        private DeviceNetInfo netInfo;

        public DeviceNetInfo getNetInfo() {
            return netInfo;
        }
    }
}
