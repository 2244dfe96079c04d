/*
 * Carries one EvaluateBean and a list of EvaluateBean as a Serializable holder; the single entry
 * and the list are stored independently, and nothing here keeps them consistent or requires either
 * one to be non-null.
 */
package com.midanor.geelyconsumer.midanor.modulemall.bean;

import java.io.Serializable;
import java.util.List;

public class BaseEvaluate implements Serializable{
    private EvaluateBean assessUnit;
    private List<EvaluateBean> assessUnits;

    public EvaluateBean getAssessUnit() {
        return assessUnit;
    }

    public void setAssessUnit(EvaluateBean assessUnit) {
        this.assessUnit = assessUnit;
    }

    public List<EvaluateBean> getAssessUnits() {
        return assessUnits;
    }

    public void setAssessUnits(List<EvaluateBean> assessUnits) {
        this.assessUnits = assessUnits;
    }
}
