/*
 * Shows the reservation-evaluation screen by inflating its layout without attaching it to the
 * container, since the fragment manager adds the returned view itself; the fragment keeps no state
 * or logic.
 */
package com.midanor.geelyconsumer.modulehome.fagment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.midanor.geelyconsumer.R;

public class As_MyReservationManage_evaluation_Fragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_as__my_reservation_manage_evaluation, container, false);

        return inflate;
    }
}
