/*
 * Connects an OrderDetailsActivity to its layout. The constructor looks up each required view by
 * id in a root view and stores it in a field of the activity. For seven clickable views it also
 * attaches a debounced listener that forwards the click to the activity's onClick. Those seven
 * views are kept in this object's own fields so that unbind can detach their listeners later.
 * unbind may run only once after construction: it clears every assigned activity field and every
 * listener, then marks itself spent by dropping the target.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.NoScrollListView;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in. It becomes null once unbind has run, and that is
     * how a second unbind is detected.
     */
    private OrderDetailsActivity target;

    /**
     * Each clickable view is kept here as well as in the activity, because iv_left and iv_right
     * have no activity field, and unbind needs all seven to remove their listeners.
     */
    private View viewShowDetail;
    private View viewConfirmReceive;
    private View viewEvaluateInfo;
    private View viewReload;
    private View viewShowInvoice;
    private View viewLeft;
    private View viewRight;

    @UiThread
    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
        // Uses the window's decor view as the search root, so every id must be found somewhere in
        // the activity's whole window hierarchy, and the content view must already be set before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable view: the view is found once, cast into the
        // activity field where one exists, then remembered and given a listener.
        View view;
        // Every lookup is required: if the id is missing or the view has the wrong class, the
        // library throws with the quoted description in its message, so binding fails at once
        // instead of leaving a null field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MicrosoftYaHeiUIBoldTextView.class);
        target.lvGoods = Utils.findRequiredViewAsType(source, R.id.lv_goods, "field 'lvGoods'", NoScrollListView.class);
        target.lvLogisitcs = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lvLogisitcs'", NoScrollListView.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", SofiaProTextView.class);
        target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAdress'", SofiaProTextView.class);
        target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", SofiaProTextView.class);
        target.tvPointNum = Utils.findRequiredViewAsType(source, R.id.tv_point_num, "field 'tvPointNum'", SofiaProTextView.class);
        target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", SofiaProTextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", SofiaProTextView.class);
        target.tvPointMoney = Utils.findRequiredViewAsType(source, R.id.tv_point_money, "field 'tvPointMoney'", SofiaProTextView.class);
        target.tvCardMoney = Utils.findRequiredViewAsType(source, R.id.tv_card_money, "field 'tvCardMoney'", SofiaProTextView.class);
        target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", SofiaProTextView.class);
        // For clickable views the lookup and the cast are split, so the same View object can be
        // both stored in viewShowDetail and given the listener.
        view = Utils.findRequiredView(source, R.id.ll_show_detail, "field 'llShowDetail' and method 'onClick'");
        target.llShowDetail = Utils.castView(view, R.id.ll_show_detail, "field 'llShowDetail'", LinearLayout.class);
        viewShowDetail = view;
        // The library's debouncing listener filters rapid repeat clicks. The clicked view v is
        // passed on, so one onClick in the activity serves every clickable view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", SofiaProTextView.class);
        target.tvBillType = Utils.findRequiredViewAsType(source, R.id.tv_bill_type, "field 'tvBillType'", SofiaProTextView.class);
        // The view with id btn_confirm_receive is stored in the activity under the field name
        // tvNext.
        view = Utils.findRequiredView(source, R.id.btn_confirm_receive, "field 'tvNext' and method 'onClick'");
        target.tvNext = Utils.castView(view, R.id.btn_confirm_receive, "field 'tvNext'", AnimatedTextView.class);
        viewConfirmReceive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llBill = Utils.findRequiredViewAsType(source, R.id.ll_bill, "field 'llBill'", LinearLayout.class);
        target.tvBillTitle = Utils.findRequiredViewAsType(source, R.id.tv_bill_title, "field 'tvBillTitle'", SofiaProTextView.class);
        target.tvBillNum = Utils.findRequiredViewAsType(source, R.id.tv_bill_num, "field 'tvBillNum'", SofiaProTextView.class);
        target.llNext = Utils.findRequiredViewAsType(source, R.id.ll_next, "field 'llNext'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.bt_evaluate_info, "field 'btEvaluateInfo' and method 'onClick'");
        target.btEvaluateInfo = Utils.castView(view, R.id.bt_evaluate_info, "field 'btEvaluateInfo'", AnimatedTextView.class);
        viewEvaluateInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llEmptyStatus = Utils.findRequiredViewAsType(source, R.id.ll_empty_status, "field 'llEmptyStatus'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_reload, "field 'llReload' and method 'onClick'");
        target.llReload = Utils.castView(view, R.id.ll_reload, "field 'llReload'", LinearLayout.class);
        viewReload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_info, "field 'tvInfo'", TextView.class);
        target.scData = Utils.findRequiredViewAsType(source, R.id.sc_data, "field 'scData'", ScrollView.class);
        target.tvShipFee = Utils.findRequiredViewAsType(source, R.id.tv_ship_fee, "field 'tvShipFee'", SofiaProTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_show_invoice, "field 'ivShowInvoice' and method 'onClick'");
        target.ivShowInvoice = Utils.castView(view, R.id.iv_show_invoice, "field 'ivShowInvoice'", ImageView.class);
        viewShowInvoice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llInvoice = Utils.findRequiredViewAsType(source, R.id.ll_invoice_detail, "field 'llInvoice'", LinearLayout.class);
        // iv_left and iv_right only get click handlers, so viewLeft and viewRight are the only
        // references this binding holds to them.
        view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
        viewLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
        viewRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderDetailsActivity target = this.target;
        // A second call finds target null and throws, so unbind cannot be repeated.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes this call the one that ends the binding; the local copy
        // serves the rest of the method.
        this.target = null;

        // Nulling the view fields drops the activity's references to the old view hierarchy; after
        // this, activity code that reads these fields sees null.
        target.tvTitle = null;
        target.lvGoods = null;
        target.lvLogisitcs = null;
        target.tvOrderNum = null;
        target.tvAdress = null;
        target.tvPayMoney = null;
        target.tvPointNum = null;
        target.tvCardNum = null;
        target.tvMoney = null;
        target.tvPointMoney = null;
        target.tvCardMoney = null;
        target.tvTotalMoney = null;
        target.llShowDetail = null;
        target.tvTime = null;
        target.tvBillType = null;
        target.tvNext = null;
        target.llBill = null;
        target.tvBillTitle = null;
        target.tvBillNum = null;
        target.llNext = null;
        target.btEvaluateInfo = null;
        target.llEmptyStatus = null;
        target.llReload = null;
        target.tvStatus = null;
        target.tvInfo = null;
        target.scData = null;
        target.tvShipFee = null;
        target.ivShowInvoice = null;
        target.llInvoice = null;

        // Listeners are removed from the views themselves because each anonymous listener holds
        // the activity through the captured target; nulling this object's field alone would leave
        // that reference on the view.
        viewShowDetail.setOnClickListener(null);
        viewShowDetail = null;
        viewConfirmReceive.setOnClickListener(null);
        viewConfirmReceive = null;
        viewEvaluateInfo.setOnClickListener(null);
        viewEvaluateInfo = null;
        viewReload.setOnClickListener(null);
        viewReload = null;
        viewShowInvoice.setOnClickListener(null);
        viewShowInvoice = null;
        viewLeft.setOnClickListener(null);
        viewLeft = null;
        viewRight.setOnClickListener(null);
        viewRight = null;
    }
}
