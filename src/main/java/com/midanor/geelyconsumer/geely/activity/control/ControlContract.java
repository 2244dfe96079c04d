/*
 * Groups the two interfaces of a view–presenter pair for remote vehicle control. The presenter
 * starts control commands, checks activation status and reports whether a request is in flight.
 * The view gets callbacks for loading, activation and each stage of a command; the stage
 * callbacks, from submission through success, failure, timeout or server error, take an int
 * command type.
 */
package com.midanor.geelyconsumer.geely.activity.control;

import android.content.Context;

import com.midanor.geelyconsumer.common.geely.data.requset.RemoteControlRequest;
import com.midanor.geelyconsumer.geely.base.BasePresenter;

public class ControlContract {

    public interface View {

        void showToast(int num);

        void showLoading(boolean visible);

        // 激活跳转界面
        void activate(int isSMSFlag);

        // 提交中
        void submiting(int commandType);

        // 发送消息到TBOX
        void sendToTEM(int commandType);

        // 执行中
        void sending(int commandType);

        //鉴权失败
        void noActivate();

        //执行成功
        void excuSuccess(int commandType);

        //执行失败
        void excuFailure(int commandType);

        //等待超时，执行失败
        void waitTimeOut(int commandType);

        //服务器错误，执行失败
        void error(int commandType);
        void showError(String msg);

    }

    public interface Presenter extends BasePresenter {

        void startControlService(Context context, RemoteControlRequest remoteControlRequest, int commandType);

        void getActiveStatus(String vin,int commandType);

        boolean isControlRequesting();
    }
}
