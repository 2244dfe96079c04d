/*
 * Declares the ranking screen's view and presenter contract, plus a static scope flag.
 * RankingActivity writes isNearby, and RankingFragment passes it to the presenter on each load.
 */
package com.midanor.geelyconsumer.geely.activity.ranking;

import com.midanor.geelyconsumer.common.geely.data.entity.Ranking;
import com.midanor.geelyconsumer.common.geely.data.response.RankingResponse;
import com.midanor.geelyconsumer.geely.base.BasePresenter;
import com.trello.rxlifecycle2.LifecycleTransformer;

public class RankingContract {
    /**
     * Static state shared by every ranking fragment. It defaults to nearby until a popup choice
     * changes it.
     */
    public static boolean isNearby = true; //是否是附近 是附近就是true，否则就是false

    public interface View {
        void getFragment(int position, Ranking ranking);

        void onError(String erro);

        void onLoad(RankingResponse rankingbean);

        void noVin();

        void onSuccess();

        void isLoading(boolean isloading);

        /**
         * Gives the presenter a transformer that ties its Rx streams to the view's lifecycle.
         */
        LifecycleTransformer bindLifeRecycle();
    }

// 排行分组 0 :驾驶里程 ；1：平均油耗

    public interface Presenter extends BasePresenter{
        /**
         * isnearby picks the nearby or nationwide list, and vin identifies the car.
         */
        void onLoad(boolean isnearby, String vin, long longitude, long latitude,int groupId);
    }

}
