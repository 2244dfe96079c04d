package com.midanor.geelyconsumer.common.bean;

/**
 * The version server's answer (api/app/queryVersion); the mall module reads the same shape.
 */
public class AppServerVersionBean extends com.midanor.geelyconsumer.midanor.modulemall.bean.AppServerVersionBean {
}
