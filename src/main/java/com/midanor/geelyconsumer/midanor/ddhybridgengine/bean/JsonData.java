package com.midanor.geelyconsumer.midanor.ddhybridgengine.bean;

import java.io.Serializable;

/**
 * The params of a page's bridge call (JsData).
 */
public class JsonData implements Serializable {
}
