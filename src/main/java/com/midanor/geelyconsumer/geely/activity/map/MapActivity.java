/*
 * Hosts a MapFragment in fl_content. When the "key_search_class" extra is non-empty, it is passed
 * to the fragment as an argument. Back presses go first to the fragment's restoreStack, and the
 * activity closes only when that returns false.
 */
package com.midanor.geelyconsumer.geely.activity.map;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.geely.fragment.MapFragment;

public class MapActivity extends BaseActivity{


    private MapFragment mapFragment = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String type = "";
        // A missing or empty extra leaves type empty, and then the fragment gets no arguments.
        if(getIntent()!=null && !TextUtils.isEmpty(getIntent().getStringExtra("key_search_class")))
            type = getIntent().getStringExtra("key_search_class");
        mapFragment = new MapFragment();
        if(!TextUtils.isEmpty(type))
        {
            Bundle bundle = new Bundle();
            bundle.putString("key_search_class",type);
            mapFragment.setArguments(bundle);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_content, mapFragment, "map");
        transaction.show(mapFragment);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // Commits even if the activity state was already saved, without throwing.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected int initLayout() {
        return R.layout.gl_activity_map;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onBackPressed() {
        // If restoreStack returns true, the fragment handled the back press itself and the
        // activity stays open.
        if(mapFragment==null||!mapFragment.restoreStack())
        {
            super.onBackPressed();
        }
    }
}
