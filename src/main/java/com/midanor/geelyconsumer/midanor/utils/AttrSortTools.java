/*
 * Enumerates every combination that takes one attribute from each group of a product's grouped SKU
 * attributes, then notifies the callback. generateSkuCombinations first reduces each group: a
 * group holding an attribute with status 1 is cut down to the first such attribute, otherwise it
 * keeps all of them. collectCombinations then walks the groups recursively, one depth per group,
 * sharing one index array in which each depth records the position chosen in its group.
 */
package com.midanor.geelyconsumer.midanor.utils;

import com.midanor.geelyconsumer.midanor.modulemall.bean.GoodDetailBean;
import com.midanor.geelyconsumer.midanor.modulemall.bean.SkuAttributes;
import com.midanor.geelyconsumer.midanor.modulemall.bean.SkuAttrs;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Des：属性排列组合计算
 */

public class AttrSortTools {
    GoodDetailBean detail;
    private CalcSortCall callback;

    public AttrSortTools(GoodDetailBean detail, CalcSortCall callback) {
        this.detail = detail;
        this.callback = callback;
    }

    public void generateSkuCombinations() {
        List<SkuAttrs> skuAttrs = detail.getGroupedSkuAttrs();
        // A null or empty group list returns early without calling the callback.
        if (skuAttrs == null || skuAttrs.size() == 0) {
            return;
        }
        List<List<SkuAttributes>> resultAtts = new ArrayList<>();

        for (int i = 0; i < skuAttrs.size(); i++) {
            // Example: groups [red, blue(status 1)] and [S, M] become [blue] and [S, M], which
            // gives two combinations.
            boolean noUseExist = false;
            for (SkuAttributes attributes : skuAttrs.get(i).getSkuAttributes()) {
                if (attributes.getStatus() == 1) {
                    noUseExist = true;
                    List<SkuAttributes> skuAttributes = new ArrayList<>();
                    skuAttributes.add(attributes);
                    resultAtts.add(skuAttributes);
                    break;
                }
            }
            if (!noUseExist) {
                resultAtts.add(skuAttrs.get(i).getSkuAttributes());
            }
        }

        LinkedList<List<SkuAttributes>> lstCombination1 = new LinkedList<>();

        // Starting at index -1 makes the first call handle group 0.
        collectCombinations(lstCombination1, resultAtts.size(), resultAtts, 0, -1);
        // Runs after the recursion has finished, on the same thread.
        callback.onSuccess();

    }

    private LinkedList<List<SkuAttributes>> collectCombinations(LinkedList<List<SkuAttributes>> lstCombination,
                                                                int iCombinationCount, List<List<SkuAttributes>> lstAttBaseType, int dataIndex, int index, int... param) {
        // Base case: there is no group after the current one, so nothing is done and null is
        // returned; the loop below does not use the return value.
        if ((index + 1) > iCombinationCount - 1) {
            lstCombination = null;
        } else {
            index++;
            if (0 == index) {
                // Allocated once at depth 0 and passed down, so deeper calls can read the choices
                // made above them.
                param = new int[lstAttBaseType.size()];
            }
            // Each visit restarts this depth at its group's first attribute; a group with no
            // attributes skips the loop, so no combinations are produced.
            param[index] = 0;
            //最后一种属性循环
            while (param[index] < lstAttBaseType.get(index).size()) {
                //递归下一种属性
                collectCombinations(lstCombination, iCombinationCount, lstAttBaseType, 0, index, param);
                //到最后一种属性了，拼接可用的组合 这次循环里：这个组合的最后一个属性拼接完毕
                if (index == iCombinationCount - 1) {
                    // At the deepest level param holds one choice per group; with group sizes 2
                    // and 3 this block runs 6 times.
                    List<SkuAttributes> lstAttrCombile = new ArrayList<>();
                    String key = "";
                    for (int i = iCombinationCount - 1; i >= 0; i--) {
                        lstAttrCombile.add(index - i, lstAttBaseType.get(index - i).get(param[index - i]));

                        // Joins the chosen attrVal values with commas in group order, for example
                        // "red,S".
                        key = key.length() > 0 ? (key + "," + lstAttBaseType.get(index - i).get(param[index - i]).getAttrVal()) : lstAttBaseType.get(index - i).get(param[index - i]).getAttrVal();
                    }

                    for (int i = iCombinationCount - 1; i >= 0; i--) {
                        for (int i1 = 0; i1 < detail.getGroupedSkuAttrs().size(); i1++) {
                            if (detail.getGroupedSkuAttrs().get(i1).getSkuAttributes().equals(key)) {
                                if (lstAttBaseType.get(index - i).get(param[index - i]).getStatus() == 1) {
                                    lstAttBaseType.get(index - i).get(param[index - i]).setStatus(0);
                                }
                            }
                        }
                    }
                    // Appends to the list created in generateSkuCombinations, which every depth
                    // shares by reference.
                    lstCombination.add(lstAttrCombile);
                }
                param[index] += 1;//增加下一个属性
            }

        }

        return lstCombination;
    }

    public interface CalcSortCall {
        void onSuccess();
    }
}
