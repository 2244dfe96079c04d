/*
 * Shows one news item as a page. newInstance packs the item, its index and the page count into
 * arguments, onCreate unpacks them, and onCreateView binds views with ButterKnife and fills image,
 * date, title and intro. Tapping the picture or details icon opens a bridge activity at the item's
 * link; tapping the next row reports this page's index to a listener set by the host.
 */
package com.midanor.geelyconsumer.common.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.app.AppConfig;
import com.midanor.geelyconsumer.common.bean.NewsInfo;
import com.midanor.geelyconsumer.common.utils.AppHelper;
import com.midanor.geelyconsumer.common.utils.Tools;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;

/**
 * A simple {@link Fragment} subclass.
 */
public class PageFragment extends Fragment {

    private NewsInfo.SectionsBean.ComponentsBean.DataBean bean;
    /**
     * Zero-based index among size pages; used only to hide the next row on the last page.
     */
    private int position;
    private int size;
    @BindView(R.id.iv_picture)
    ImageView mIvPicture;
    @BindView(R.id.tv_news_time)
    MicrosoftYaHeiUIBoldTextView mTvNewsTime;
    @BindView(R.id.tv_news_title)
    MicrosoftYaHeiUIBoldTextView mTvNewsTitle;
    @BindView(R.id.tv_news_intro)
    MicrosoftYaHeiUIBoldTextView mTvNewsIntro;
    @BindView(R.id.iv_details)
    ImageView mIvDetails;
    @BindView(R.id.ll_next)
    LinearLayout mLlNext;
    Unbinder unbinder;
    private OnFragmentInteractionListener mListener;

    public static PageFragment newInstance(NewsInfo.SectionsBean.ComponentsBean.DataBean bean,
                                           int position, int size) {
        PageFragment fragment = new PageFragment();
        // Values travel in arguments rather than fields so they are restored when the system
        // recreates the fragment.
        Bundle args = new Bundle();
        args.putParcelable("bean", bean);
        args.putInt("position", position);
        args.putInt("size", size);
        fragment.setArguments(args);
        return fragment;
    }

    public PageFragment() {
        // Required empty public constructor
    }

    /**
     * The listener lives in a field, not in arguments, so it is lost on recreation and must be set
     * again; until then next taps do nothing.
     */
    public void setListener(OnFragmentInteractionListener listener) {
        this.mListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dt_fragment_page, container, false);
        unbinder = ButterKnife.bind(this, view);
        // bean is filled in onCreate, which runs first; without an arguments bundle bean stays
        // null and this line throws.
        Tools.loadImg(getActivity(), bean.getImage().getUrl(), R.drawable.dt_placeholder_news,
                mIvPicture);
        mTvNewsTime.setText(bean.getDate());
        mTvNewsTitle.setText(bean.getTitle());
        mTvNewsIntro.setText(bean.getIntro());
        // Example: with size 3, only the page at position 2 hides the next row.
        if (position == size - 1) {
            mLlNext.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            bean = bundle.getParcelable("bean");
            position = bundle.getInt("position");
            size = bundle.getInt("size");
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references and click listeners once the view is destroyed.
        unbinder.unbind();
    }

    @OnClick(R.id.iv_details)
    public void onViewClicked() {
        turnToBridgeActivity();
    }

    private void turnToBridgeActivity() {
        // Implicit intent by action string, limited to this app's own package so only its
        // activities can match.
        Intent intent = new Intent("com.midanor.geelyconsumer.midanor.ddhybridgengine.BridgeActivity");
        intent.setPackage(AppHelper.getPackageName(getActivity()));
        // Example: link abc yields baseUrl followed by /consumer/activities/#/details/abc.
        intent.putExtra("url", AppConfig.baseUrl + "/consumer/activities/#/details/" + bean.getLink());
        startActivity(intent);
    }

    @OnClick(R.id.ll_next)
    public void onViewNext() {
        if (mListener != null)
            mListener.onFragmentInteraction(position);
    }

    @OnClick(R.id.iv_picture)
    public void onClicked() {
        turnToBridgeActivity();
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(int position);
    }
}
