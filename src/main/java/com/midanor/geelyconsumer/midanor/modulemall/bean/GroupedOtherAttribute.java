/*
 * Pairs a group string with a list of OtherAttribute under a fixed serialVersionUID, which keeps
 * serialized forms readable across compatible changes to the class.
 */
package com.midanor.geelyconsumer.midanor.modulemall.bean;

import java.io.Serializable;
import java.util.List;

public class GroupedOtherAttribute implements Serializable {
    private static final long serialVersionUID = 5426128494192982703L;
    private String group;
    private List<OtherAttribute> otherAttributes;
}
