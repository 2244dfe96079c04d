package com.midanor.geelyconsumer.geely.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.amap.api.services.help.Tip;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseFragment;
import com.midanor.geelyconsumer.common.geely.event.MarkEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The car-net map page: a search box that opens the place search, and the card of the place
 * picked there (PoiItemFragment) over the page. Back first closes an open card.
 */
public class MapFragment extends BaseFragment {
    public static final String KEY_SEARCH_CLASS = "key_search_class";
    private static final String TAG_POI = "poi_item";
    /** The place search page, started by name. */
    private static final String POI_SEARCH = "com.midanor.geelyconsumer.geely.activity.map.POISearchActivity";

    @Override
    public int initLayout() {
        return R.layout.gl_fragment_map;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tvSearch = (TextView) view.findViewById(R.id.tv_search);
        String searchClass = getArguments() != null ? getArguments().getString(KEY_SEARCH_CLASS) : null;
        if (searchClass != null) {
            tvSearch.setText(searchClass);
        }
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent().setClassName(getActivity(), POI_SEARCH));
            }
        });
    }

    @Override
    public void updateView() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarkEvent(MarkEvent event) {
        if (event.getDataObj() instanceof Tip) {
            Bundle args = new Bundle();
            args.putParcelable(PoiItemFragment.KEY_POI_ITEM, (Tip) event.getDataObj());
            PoiItemFragment fragment = new PoiItemFragment();
            fragment.setArguments(args);
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.fl_poi, fragment, TAG_POI).commitAllowingStateLoss();
        }
    }

    /**
     * Closes the place card if one is open; true when it did.
     */
    public boolean restoreStack() {
        Fragment poi = getChildFragmentManager().findFragmentByTag(TAG_POI);
        if (poi != null) {
            getChildFragmentManager().beginTransaction().remove(poi).commitAllowingStateLoss();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
