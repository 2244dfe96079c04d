/*
 * Serializable type with no fields or methods, carrying no data.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.bean;

import java.io.Serializable;

public class ReqEvaluate implements Serializable {
}
