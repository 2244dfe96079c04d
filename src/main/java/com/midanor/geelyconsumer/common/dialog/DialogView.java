/*
 * Loading dialog that shows a spinning image and an optional prompt. The views exist only after
 * onCreate runs on first show, so setMessage calls before that hit a null text view. close stops
 * the animation before cancelling.
 */
package com.midanor.geelyconsumer.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.midanor.geelyconsumer.R;

public class DialogView extends Dialog {
	Animation anim;
	private ImageView xuanzhuan;
	private TextView textView;// 提示语

	public final static int DEFAULT_STYLE = R.style.DialogTheme;// 加载中显示样式
	Context context;

	public DialogView(Context context) {
		this(context, DEFAULT_STYLE);
	}

	public DialogView(Context context, int theme) {
		super(context, theme);
		this.context = context;
		// Outside touches are ignored so the backdrop cannot dismiss a loading state.
		this.setCanceledOnTouchOutside(false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dt_dialog_loading);
		textView = (TextView) findViewById(R.id.text_message);
		xuanzhuan = (ImageView) findViewById(R.id.xuanzhuan);
		anim = AnimationUtils.loadAnimation(context, R.anim.dt_xuanzhuan_anim);
		LinearInterpolator lin = new LinearInterpolator();
		// A linear interpolator keeps the rotation speed constant instead of easing at each cycle.
		anim.setInterpolator(lin);
		xuanzhuan.startAnimation(anim);
	}

	/**
	 * 设置提示消息
	 */
	public void setMessage(String msg) {
		// An empty string hides the text view entirely rather than leaving a blank line; msg must
		// not be null.
		if (msg.equals("")){
			textView.setVisibility(View.GONE);
		} else {
			textView.setVisibility(View.VISIBLE);
			textView.setText(msg);
		}
	}

	/**
	 * 设置提示消息
	 */
	public void setMessageForId(int id) {
		textView.setText(id);
	}

	/**
	 * 取消Dialog
	 */
	public void close() {
		if (anim != null) {
			anim.cancel();
		}
		if (isShowing()) {
			cancel();
		}
	}
}
