/*
 * Lists the messages of one theme, named by the "theme" extra that MessageActivity sends. initData
 * looks up the title in GlobalConstant.MESSAHELIST and asks the presenter to load that theme's
 * messages. initNetData takes the loaded list and builds the adapter with the display type from
 * GlobalConstant.MESSAHELISTTYPE. It then sends the IDs of the unread entries to the presenter to
 * mark them as read.
 */
package com.midanor.geelyconsumer.midanor.modulemall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.app.GlobalConstant;
import com.midanor.geelyconsumer.common.app.AppConfig;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.utils.SharedPreferencesUtil;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.midanor.ddhybridgengine.BridgeActivity;
import com.midanor.geelyconsumer.midanor.modulemall.adapter.MessageTypeAdapter;
import com.midanor.geelyconsumer.midanor.modulemall.bean.Messages;
import com.midanor.geelyconsumer.midanor.modulemall.controller.MessageTypePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息分类的activity*/

public class MessageTypeActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    MicrosoftYaHeiUIBoldTextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView rl_view;
    private List<Messages> mList = new ArrayList<>();
    private MessageTypeAdapter adapter;
    private MessageTypePresenter controller;
    /**
     * Set from the intent in initData; it is the key into both GlobalConstant maps.
     */
    private String theme = "";


    @Override
    protected int initLayout() {
        return R.layout.dt_m_activity_message_type;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        initData();
    }

    private void initData() {
        controller = new MessageTypePresenter(this);
        theme = getIntent().getStringExtra("theme");
        // The title is set and messages are loaded only when the theme is non-empty and has a
        // non-empty title in MESSAHELIST; otherwise the screen stays empty.
        if (!theme.equals("") && !GlobalConstant.MESSAHELIST.get(theme).equals("")) {
            tvTitle.setText(GlobalConstant.MESSAHELIST.get(theme));
            controller.loadMessages(theme);
        }
        rl_view.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        rl_view.setItemAnimator(new DefaultItemAnimator());
    }

    @OnClick({R.id.iv_right, R.id.iv_left})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_right:
                showRightMenu();
                break;
            case R.id.iv_left:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The parameter shadows the field: the field list is cleared and refilled from it, because the
     * adapter is built over the field.
     */
    public void initNetData(List<Messages> mList) {
        this.mList.clear();
        this.mList.addAll(mList);
        // The adapter is filled before markAsRead is sent, so the items are drawn with the read
        // flags they had when they arrived.
        initAdapter(GlobalConstant.MESSAHELISTTYPE.get(theme));
        setMsgRead();
    }

    /**
     * 设置为已读*/
    public void setMsgRead() {
        controller.markAsRead(getNoReadMsg());
    }

    /**
     * Collects the IDs of entries whose isRead is false. Example: three messages flagged unread,
     * read, unread give a list of two IDs. When all are read the list is empty.
     */
    private List<String> getNoReadMsg() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            if (!mList.get(i).isRead()) {
                list.add(mList.get(i).getId());
            }
        }
        return list;
    }


    /**
     * type is captured by the click listener only when the adapter is first created; later calls
     * just refresh the data and keep the first type.
     */
    private void initAdapter(final String type) {
        if (adapter == null) {
            adapter = new MessageTypeAdapter(this, mList, type, new MessageTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemListener(int position, View v) {
                    // Only type "3" reacts to taps, by opening the questionnaire page in
                    // BridgeActivity with the stored access token; other types ignore taps.
                    if (type.equals("3")) {//调查问卷
                        String questionUrl = AppConfig.BASE_URL + "/consumer/store/index.html?access_token="+ SharedPreferencesUtil
                                .getString("access_token","")+"#/question-main";
                        Intent intent = new Intent(MessageTypeActivity.this, BridgeActivity.class);
                        intent.putExtra("url", questionUrl);
                        startActivity(intent);
                    }

                }
            });
            rl_view.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }
}
