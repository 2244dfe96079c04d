/*
 * Shows one news item in a paged set: picture, title, date and intro, plus two ways out. The item,
 * its index and the total count travel through the fragment arguments set in newInstance and are
 * read back in onCreate, so the views can be filled in onCreateView. A tap on the picture or the
 * details icon opens the item's page in BridgeActivity. A tap on the next button reports this
 * page's index to the listener, and that button is hidden on the last page.
 */
package com.midanor.geelyconsumer.midanor.fragment;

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
import com.midanor.geelyconsumer.midanor.app.ApiContext;
import com.midanor.geelyconsumer.midanor.ddhybridgengine.BridgeActivity;
import com.midanor.geelyconsumer.midanor.modulemall.bean.NewsInfo;
import com.midanor.geelyconsumer.midanor.utils.Tools;
import com.midanor.geelyconsumer.midanor.view.MicrosoftYaHeiUIBoldTextView;

public class PageFragment extends Fragment {

    @BindView(R.id.iv_picture)
    ImageView mIvPicture;
    @BindView(R.id.tv_news_title)
    MicrosoftYaHeiUIBoldTextView mTvNewsTitle;
    @BindView(R.id.tv_news_time)
    MicrosoftYaHeiUIBoldTextView mTvNewsTime;
    @BindView(R.id.tv_news_intro)
    MicrosoftYaHeiUIBoldTextView mTvNewsIntro;
    @BindView(R.id.iv_details)
    ImageView mIvDetails;
    @BindView(R.id.ll_next)
    LinearLayout mLlNext;

    /**
     * Zero-based index of this page within the set, sent back to the listener when next is tapped.
     */
    private int position;
    /**
     * Item being shown. It is set only from the arguments, so a fragment built without newInstance
     * has no item and onCreateView fails when it reads it.
     */
    private NewsInfo.SectionsBean.ComponentsBean.DataBean bean;
    /**
     * Assigned only through setListener and not stored in the arguments, so a fragment rebuilt
     * from its arguments alone has no listener, and taps on next then do nothing.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Total number of pages, used only to find out whether this page is the last one.
     */
    private int size;
    Unbinder unbinder;

    public PageFragment() {
    }

    /**
     * Puts the item, index and count into a Bundle so they survive the fragment being recreated,
     * unlike fields set after construction.
     */
    public static PageFragment newInstance(NewsInfo.SectionsBean.ComponentsBean.DataBean bean, int position, int size) {
        PageFragment fragment = new PageFragment();
        Bundle args = new Bundle();
        args.putParcelable("bean", bean);
        args.putInt("position", position);
        args.putInt("size",size);
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(OnFragmentInteractionListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Relies on onCreate having already run, which the Fragment lifecycle guarantees, so bean is
     * already loaded from the arguments here.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dt_fragment_page, container, false);
        // Binding must come before the setters below, because it assigns the view fields they use.
        // The Unbinder is kept so onDestroyView can release those fields.
        unbinder=ButterKnife.bind(this,view);
        Tools.loadImg(getActivity(),bean.getImage().getUrl(), R.drawable.dt_placeholder_news,mIvPicture);
        mTvNewsTime.setText(bean.getDate());
        mTvNewsTitle.setText(bean.getTitle());
        mTvNewsIntro.setText(bean.getIntro());
        // The last page has no next page, so its next button is removed. For example, with size 3
        // the button is hidden on position 2 and shown on positions 0 and 1.
        if(position==size-1){
            mLlNext.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            bean = args.getParcelable("bean");
            position = args.getInt("position");
            size=args.getInt("size");
        }
    }

    /**
     * Unbinding clears the bound view fields and their click listeners. A second unbind on the
     * same binding throws IllegalStateException.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The details icon and the picture both lead to the same page.
     */
    @OnClick(R.id.iv_details)
    public void onViewClicked() {
        turnToBridgeActivity();
    }

    private void turnToBridgeActivity() {
        Intent intent = new Intent(getActivity(), BridgeActivity.class);
        // The detail page address is the shared base URL plus a fixed route, ending with the
        // item's link value.
        intent.putExtra("url", ApiContext.BASE_NEW_URL + "/consumer/activities/#/details/" + bean.getLink());
        startActivity(intent);
    }

    @OnClick(R.id.ll_next)
    public void onViewNext() {
        if(mListener!=null){
            // Passes this page's own position, so the listener can work out which page asked to
            // move on.
            mListener.onFragmentInteraction(position);
        }
    }

    @OnClick(R.id.iv_picture)
    public void onClicked() {
        turnToBridgeActivity();
    }


    /**
     * Implemented by the page's host to react when a page asks to move to the next one.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(int position);
    }
}
