/*
 * Shows one push message passed in through the launching Intent, with its content, its formatted
 * time and a toolbar title chosen from its group id, and lets the user delete it. Tapping the
 * action area opens a confirmation dialog. Confirming starts a new thread that removes the row
 * through the DAO, posts a change event so open message lists reload, and closes the screen. The
 * field starts as an empty message and is replaced by the Intent extra in initData, which can
 * leave it null, and then the delete step does nothing.
 */
package com.midanor.geelyconsumer.geely.activity.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.geely.data.entity.PushMsg;
import com.midanor.geelyconsumer.common.geely.event.MessageChangedEvent;
import com.midanor.geelyconsumer.common.geely.utils.DateTimeUtils;
import com.midanor.geelyconsumer.geely.dao.PushMsgDao;
import com.midanor.geelyconsumer.geely.dialog.ConfirmDialog;
import com.midanor.geelyconsumer.geely.utils.MessageTabTitles;

import org.greenrobot.eventbus.EventBus;

public class MessageDetailActivity extends BaseActivity {

    /**
     * Extra key under which the list fragment puts the Parcelable message to show.
     */
    public static final String KEY_MESSAGE="key_message";
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.tv_message_time)
    TextView tvMessageTime;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    private PushMsg pushMsg=new PushMsg();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int initLayout() {
        return R.layout.gl_activity_message_detail;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // The toolbar's action text is reused as the delete button, and its click is handled by
        // onViewClicked.
        tvComplete.setText(R.string.delete);
        initData();
    }

    private void initData() {
        if(getIntent()!=null){
            pushMsg=getIntent().getParcelableExtra(KEY_MESSAGE);
            if(pushMsg!=null){
                tvMessage.setText(pushMsg.getContent());
                if(pushMsg.getUpdateDate()!=null){
                    tvMessageTime.setText(DateTimeUtils.formatDate(pushMsg.getUpdateDate(),"yyyy/MM/dd HH:mm"));
                }
            }

            // A missing group id falls back to -1, the same value the list fragment uses for all
            // groups, and MessageTabTitles picks the title for it.
            setActionBarToolbarTitle(MessageTabTitles.getTabTitle(getIntent().getIntExtra(PushMsgFragment.KEY_GROUP_ID,-1),MessageDetailActivity.this));

        }
    }

    private void deleteMsg(){
        // The database delete, the event post and finish all run on this new thread, not on the
        // main thread.
        Thread thread=new Thread(new Runnable() {
            @Override
            public void run() {
                if(pushMsg!=null){
                    PushMsgDao pushMsgDao=new PushMsgDao(MessageDetailActivity.this);
                    pushMsgDao.deleteMsg(pushMsg);
                    // Each registered PushMsgFragment receives this on the main thread and reloads
                    // its list, so the deleted message drops out of the tabs.
                    EventBus.getDefault().post(new MessageChangedEvent());
                    finish();
                }
            }
        });
        thread.start();

    }

    @OnClick(R.id.ll_complete)
    public void onViewClicked(View view) {
         // Only onSure acts, and cancelling leaves the message untouched.
         ConfirmDialog confirmDialog=new ConfirmDialog(this, new ConfirmDialog.OnConfirmCallback() {
             @Override
             public void onSure() {
                 deleteMsg();
             }

             @Override
             public void onCancel() {

             }
         });
         confirmDialog.setTitle(R.string.delete_message_q);
         confirmDialog.setButton(getString(R.string.cancel),getString(R.string.sure));
        confirmDialog.show();

    }
}
