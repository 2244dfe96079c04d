/*
 * Shows the successful-reservation screen: onCreateView inflates the layout, using the container
 * only for layout parameters, and returns it without adding data, listeners or state.
 */
package com.midanor.geelyconsumer.modulehome.fagment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.midanor.geelyconsumer.R;

/**
 * 预约管理 成功 Fragment
 */
public class As_MyReservationManage_success_Fragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_as__my_reservation_manage_success, container, false);




        return inflate;
    }
}
