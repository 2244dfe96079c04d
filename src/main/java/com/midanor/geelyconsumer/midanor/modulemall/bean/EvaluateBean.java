/*
 * Holds one evaluation entry with assessor details, text content, an object id, a float score, a
 * first-entry flag, a list of strings and a creation time kept as text.
 */
package com.midanor.geelyconsumer.midanor.modulemall.bean;

import java.io.Serializable;
import java.util.List;

public class EvaluateBean implements Serializable {
    private String assessorHeadImg;

    private String assessorName;

    private String content;

    private String evaObjectId;

    private String orgName;

    /**
     * Primitive float, so an entry with no score set reads as 0.0, and the setter enforces no
     * range.
     */
    private float score;

    /**
     * The accessors are isFirst() and setFirst(), so accessor-based tools see a property named
     * first while field-based mappers see isFirst; renaming either side can break one of the two
     * mappings.
     */
    private boolean isFirst;

    private List<String> urlLst;

    /**
     * Kept as an unparsed string, so ordering or comparing entries by time needs a parse step
     * outside this class.
     */
    private String createAt;

    public String getAssessorHeadImg() {
        return assessorHeadImg;
    }

    public void setAssessorHeadImg(String assessorHeadImg) {
        this.assessorHeadImg = assessorHeadImg;
    }

    public String getEvaObjectId() {
        return evaObjectId;
    }

    public void setEvaObjectId(String evaObjectId) {
        this.evaObjectId = evaObjectId;
    }

    public String getAssessorName() {
        return assessorName;
    }

    public void setAssessorName(String assessorName) {
        this.assessorName = assessorName;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getUrlLst() {
        return urlLst;
    }

    public void setUrlLst(List<String> urlLst) {
        this.urlLst = urlLst;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public String getCreateAt() {
        return createAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }
}
