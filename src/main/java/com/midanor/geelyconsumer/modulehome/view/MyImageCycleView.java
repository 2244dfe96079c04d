/*
 * Banner widget that pages through drawable or URL images in a ViewPager with an effectively
 * endless item count, draws a row of dot indicators under it, and auto-advances every five
 * seconds. setImageResources builds the adapter and dots, jumps to the starting index and starts
 * the timer. The Timer thread posts to mHandler, which bumps mImageIndex and scrolls the pager on
 * the UI thread. onPageSelected then writes the shown index back and refocuses the dots. Touch
 * handling stops the cycle while dragging and restarts it on release.
 */
package com.midanor.geelyconsumer.modulehome.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.midanor.geelyconsumer.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 广告图片轮播控件
 */
public class MyImageCycleView extends LinearLayout {

	/**
	 * 图片轮播视图
	 */
	private ViewPager mAdvPager = null;

	private ImageView mImageView = null;
	private ImageView[] mImageViews = null;
	// 图片滚动当前图片下标
	private int mImageIndex = 10000;
	private float mScale;
	private ViewGroup mGroup;
	private Context mContext;
	private ImageCycleAdapter iCycleAdapter;
	private int imageCount;
	private int imageParams;
	private int imagePadding;
	private boolean isShop = false;// 为 true 时暂停自动轮播
	private int resId;

	public MyImageCycleView(Context context) {
		this(context, null);
	}

	public MyImageCycleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		mScale = context.getResources().getDisplayMetrics().density;
		LayoutInflater.from(context).inflate(R.layout.ad_cycle_view, this);
		mAdvPager = (ViewPager) findViewById(R.id.adv_pager);
		mAdvPager.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:

					Log.d("lxx", "down");

					break;
				case MotionEvent.ACTION_UP:
					Log.d("lxx", "start");
					break;
				}

				return false;
			}
		});
		mAdvPager.setOnPageChangeListener(new GuidePageChangeListener());
		// Returning false leaves the gesture to the pager itself. Movement cancels the timer so
		// auto-scroll cannot jump pages under the finger, and release restarts it with a fresh 5 s
		// delay.
		mAdvPager.setOnTouchListener(new OnTouchListener() {

			float downX;
			float upX;

			@Override

			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:

					downX = event.getX();

					break;
				case MotionEvent.ACTION_UP:
					upX = event.getX();
					// Any horizontal difference, even slight drift during a tap, resyncs
					// mImageIndex with the page the pager settled on.
					if (downX != upX) {

						mImageIndex = mAdvPager.getCurrentItem();

					}

					startImageCycle();
					break;
				case MotionEvent.ACTION_MOVE:
					stopImageCycle();
					break;
				}
				return false;

			}
		});

		mGroup = (ViewGroup) findViewById(R.id.viewGroup);
	}

	/**
	 * True keeps the timer running but makes AutoScrollTask skip its tick, so no call to
	 * startImageCycle is needed to resume.
	 */
	public void isStop(boolean isFlag) {
		this.isShop = isFlag;
	}

	/**
	 * Zero means no placeholder in the photo-view branch of the adapter.
	 */
	public void setPlaceHolder(int resId) {
		this.resId = resId;
	}

	/**
	 * The drawable list wins over the URL list when deciding imageCount. If both are null or
	 * empty, the method returns early and the previous images, dots and timer stay as they were.
	 */
	public void setImageResources(ArrayList<Integer> mdrawableResource,
			ArrayList<String> imageUrlList, boolean isPotoView) {
		if ((mdrawableResource == null || mdrawableResource.size() == 0)
				&& (imageUrlList == null || imageUrlList.size() == 0)) {
			return;
		}

		if (mdrawableResource != null && mdrawableResource.size() > 0) {
			mGroup.removeAllViews();
			if (mdrawableResource.size() > 0) {
				imageCount = mdrawableResource.size();
			}
		} else if (imageUrlList.size() > 0) {
			mGroup.removeAllViews();
			if (imageUrlList.size() > 0) {
				imageCount = imageUrlList.size();
			}
		}
		// Converts 8 dp dot size and 2 dp spacing to pixels, rounding to nearest; at density 3.0,
		// 8 * 3 + 0.5 = 24.5, which truncates to 24 px.
		imageParams = (int) ((8 * mScale) + 0.5f);
		imagePadding = (int) ((2 * mScale) + 0.5f);

		// A single image gets no dots and no timer, and getCount reports 1.
		if (imageCount == 1) {
			mGroup.removeAllViews();
		}

		iCycleAdapter = new ImageCycleAdapter(mContext, mdrawableResource,imageUrlList,isPotoView);
		if (imageCount > 1) {
			configDot(imageCount, mImageIndex);
		}
		mAdvPager.setAdapter(iCycleAdapter);
		// With one image the count is 1, so the pager clamps index 10000 to item 0.
		mAdvPager.setCurrentItem(mImageIndex);

		startImageCycle();

	}

	/** 设置 底部指示器 */
	private void configDot(int count, int current) {

		// The focused dot is current modulo count; for 4 images and index 10000 that is dot 0.
		mImageViews = new ImageView[count];

		for (int i = 0; i < count; i++) {

			LinearLayout.LayoutParams params = new LayoutParams(imageParams,
					imageParams, 0);
			params.setMargins(imagePadding, imagePadding, imagePadding,
					imagePadding);

			mImageView = new ImageView(mContext);
			mImageView.setLayoutParams(params);

			mImageViews[i] = mImageView;
			if (i == current % count) {
				mImageViews[i].setBackgroundResource(R.mipmap.dt_banner_dian_focus);
			} else {
				mImageViews[i]
						.setBackgroundResource(R.mipmap.dt_banner_dian_normal);
			}
			mImageViews[i].setPadding(imagePadding, imagePadding, imagePadding,
					imagePadding);
			mGroup.addView(mImageViews[i]);

		}

	}

	private Timer timer;
	private AutoScrollTask imageWallRunnable;

	/**
	 * 开始图片滚动
	 */
	public void startImageCycle() {
		// Cancelling first means repeated calls, such as one per touch release, never leave two
		// timers scrolling at once.
		stopImageCycle();
		if (imageCount > 1) {
			timer = new Timer();
			imageWallRunnable = new AutoScrollTask();
			timer.schedule(imageWallRunnable, 5000, 5000);
		}
	}



	@Override
	public boolean onTouchEvent(MotionEvent event) {

		boolean bool = false;
		try {
			bool = super.onTouchEvent(event);
		} catch (Exception e) {
		}
		return bool;
	}

	@SuppressLint("NewApi")
	@Override
	public boolean onInterceptHoverEvent(MotionEvent event) {

		boolean bool = false;
		try {
			bool = super.onInterceptHoverEvent(event);
		} catch (Exception e) {
		}
		return bool;

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * 停止图片滚动
	 */
	public void stopImageCycle() {
		// Does nothing when no timer exists; Timer.cancel drops the pending task so no further
		// ticks arrive.
		if (timer != null) {
			timer.cancel();
			imageWallRunnable = null;
			timer = null;
		}
	}

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Pre-increment then smooth-scroll; onPageSelected later stores the same index again,
			// so a swipe between ticks is continued from where the user left it.
			mImageIndex++;
			mAdvPager.setCurrentItem(mImageIndex, true);

		}
	};

	class AutoScrollTask extends TimerTask {
		@Override
		public void run() {
			
			// Runs on the Timer's background thread, so it only sends a message and never touches
			// views directly.
			if (isShop) {

			} else {
				mHandler.sendEmptyMessage(0);
			}

		}
	}

	private class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrolled(int i, float v, int j) {
		}

		@Override
		public void onPageSelected(int index) {
			// Maps the virtual page to a dot by modulo, for example index 10001 with 3 images
			// gives dot 2, then clears every other dot.
			if (imageCount > 1) {
				mImageIndex = index;
				mImageViews[index % imageCount]
						.setBackgroundResource(R.mipmap.dt_banner_dian_focus);
				for (int i = 0; i < mImageViews.length; i++) {
					if (index % imageCount != i) {
						mImageViews[i]
								.setBackgroundResource(R.mipmap.dt_banner_dian_normal);
					}
				}
				mImageViews[index % imageCount].setPadding(imagePadding,
						imagePadding, imagePadding, imagePadding);
			}

		}

		@Override
		public void onPageScrollStateChanged(int i) {
		}
	}

	private class ImageCycleAdapter extends PagerAdapter {

		/**
		 * The adapter copies both lists, so later changes to the caller's lists do not alter
		 * pages.
		 */
		private ArrayList<Integer> madList = new ArrayList<Integer>();// 图片容器
		private ArrayList<String> imageUrls = new ArrayList<String>();// 图片容器
		private ImageView imageView;
		private Context context;
		private boolean isPotoView;
		private ImageView photoView;

		public ImageCycleAdapter(Context context, ArrayList<Integer> mList,
				List<String> imageUrlList, boolean isFlag) {
			this.context = context;
			this.isPotoView = isFlag;
			madList.clear();
			if (mList != null) {
				madList.addAll(mList);
			}

			imageUrls.clear();
			if (imageUrlList != null) {
				imageUrls.addAll(imageUrlList);
			}
		}

		@Override
		public int getCount() {
			// Integer.MAX_VALUE pages make the loop effectively endless; instantiateItem wraps
			// each position back into the lists by modulo.
			return imageCount > 1 ? Integer.MAX_VALUE : 1;
		}

		@Override
		public boolean isViewFromObject(View view, Object o) {
			return view == o;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// In this branch a drawable becomes the background and a URL is loaded over it. A null
			// or empty URL shows a fixed fallback image, and the placeholder is applied only when
			// resId is non-zero.
			if (isPotoView) {

				photoView = new ImageView(context);
				LayoutParams params = new LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT);
				photoView.setLayoutParams(params);
				photoView.setScaleType(ImageView.ScaleType.FIT_XY);

				if (madList.size() > 0) {
					photoView
							.setBackgroundResource(madList.get(position
									% madList.size()));
				}
				if (imageUrls.size() > 0) {
					if (imageUrls.get(position % imageUrls.size()) != null
							&& !imageUrls.get(position % imageUrls.size())
									.equals("")) {
						if (resId == 0) {
							Glide.with(context)
							.load(imageUrls.get(position % imageUrls.size()))
							.into(photoView);
						} else {
							RequestOptions options = new RequestOptions();
							options.placeholder(resId);
							Glide.with(context)
									.load(imageUrls.get(position % imageUrls.size()))
									.apply(options)
									.into(photoView);
						}

					} else {
						photoView.setImageResource(R.drawable.dt_t_img_product);
					}
				}
				container.addView(photoView);
				return photoView;
			} else {

				imageView = new ImageView(context);
				LayoutParams params = new LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT);
				imageView.setLayoutParams(params);
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);

				// In this branch a drawable is the image source itself, and URLs always get
				// placeholder(resId).
				if (madList.size() > 0) {
					imageView
							.setImageResource(madList.get(position
									% madList.size()));
				}
				if (imageUrls.size() > 0) {
					RequestOptions options = new RequestOptions();
					options.placeholder(resId);
					Glide.with(context)
							.load(imageUrls
									.get(position % imageUrls.size()))
							.apply(options).into(imageView);
				}

				container.addView(imageView);

				return imageView;
			}
		}

		/**
		 * Each page's key object is the ImageView it returns, matching the identity check in
		 * isViewFromObject, so both branches remove the same way.
		 */
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {

			if (isPotoView) {

				container.removeView((ImageView) object);

			} else {
				container.removeView((ImageView) object);
			}

		}

	}

	/**
	 * 图片轮播接口
	 */
	public interface ImageCycleViewListener {

		/**
		 * 加载图片资源
		 * 
		 * @param imageURL
		 * @param imageView
		 */
		public void displayImage(String imageURL, ImageView imageView);

		/**
		 * 单击图片事件
		 * 
		 * @param position
		 * @param imageView
		 */
		public void onImageClick(int position, View imageView);

	}

}
