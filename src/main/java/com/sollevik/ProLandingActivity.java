/*
 * Shows a landing screen with login and registration buttons above a ViewPager of seven slide
 * drawables. The pager advances on its own every three seconds. A Timer fires on a background
 * thread and posts each step through a Handler to the UI thread, which moves to the next slide and
 * wraps to the first after the last. ImagesAddsAdapter builds one indicator dot per slide and
 * stores them in the image field, which the page change listener uses to mark the current slide;
 * tapping a dot jumps to its slide.
 */
package com.sollevik;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.sollevik.utils.ProUtils;

import java.util.Timer;
import java.util.TimerTask;

public class ProLandingActivity extends Activity {

	Button login, Register;
	LinearLayout imageDotsLayout;
	ViewPager landingViewPager;
	private DisplayImageOptions options;
	ImageLoader imageLoader;
	/**
	 * Indicator dots indexed by slide position; the ImagesAddsAdapter constructor fills this
	 * array, so it is null until that adapter exists.
	 */
	ImageView[] image;

	/**
	 * Slides appear in this array's order, and its length sets both the page count and the number
	 * of dots.
	 */
	Integer[] imageId = { R.drawable.mobileapphome7slides1,
			R.drawable.mobileapphome7slides2, R.drawable.mobileapphome7slides3,
			R.drawable.mobileapphome7slides4, R.drawable.mobileapphome7slides5,
			R.drawable.mobileapphome7slides6, R.drawable.mobileapphome7slides7, };
	TimerTask task;
	Timer timer;

	/**
	 * This Handler is created while the activity is built on the UI thread, so runnables posted
	 * from the Timer thread run there, where views may be touched.
	 */
	Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_pro_landing);

		login = (Button) findViewById(R.id.landing_btn_login);
		Register = (Button) findViewById(R.id.landing_btn_register);

		login.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				startActivity(new Intent(ProLandingActivity.this,
						ProLoginActivity.class));

			}
		});

		Register.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(ProLandingActivity.this,
						ProRegistrationActivity.class));
			}
		});

		timer = new Timer();
		task = new TimerTask() {

			@Override
			public void run() {

				// With seven slides, item 6 equals getCount() - 1 and goes back to 0; any other
				// item i goes to i + 1.
				handler.post(new Runnable() {
					public void run() {

						// advance to the next slide, wrapping around after the last one
						if (landingViewPager.getCurrentItem() == landingViewPager
								.getAdapter().getCount() - 1) {
							landingViewPager.setCurrentItem(0);
						} else {
							landingViewPager.setCurrentItem(landingViewPager
									.getCurrentItem() + 1);
						}
					}
				});
			}
		};
		// The first run waits 3000 ms; by then onCreate has assigned landingViewPager and its
		// adapter, which the posted runnable reads.
		timer.schedule(task, 3000, 3000);

		landingViewPager = (ViewPager) findViewById(R.id.landing_view_pager);

		landingViewPager.setPageMargin((int) ProUtils.convertDpToPixel(100,
				this));
		imageDotsLayout = (LinearLayout) findViewById(R.id.landing_image_dots_layout);

		landingViewPager.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Asking the parent not to intercept keeps a parent view from taking over the
				// swipe. Returning false leaves the event for the pager itself to handle.
				v.getParent().requestDisallowInterceptTouchEvent(true);
				return false;
			}
		});

		landingViewPager.setOnPageChangeListener(new OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {

				// Only the dot at the new position gets pagging_select and the rest are reset. For
				// example, selecting page 2 highlights image[2] and clears image[0..1] and
				// image[3..6].
				for (int i = 0; i < image.length; i++) {
					if (i == position)
						image[position]
								.setImageResource(R.drawable.pagging_select);
					else
						image[i].setImageResource(R.drawable.pagging);
				}
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
				landingViewPager.getParent()
						.requestDisallowInterceptTouchEvent(true);
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});

		// This must come after imageDotsLayout is found, because the adapter constructor fills
		// that layout with dots.
		landingViewPager.setAdapter(new ImagesAddsAdapter(this, imageId));

		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));

		options = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.ic_launcher).cacheOnDisc()
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();

	}

	public class ImagesAddsAdapter extends PagerAdapter {

		Context context;
		private final Integer[] imageId;

		public ImagesAddsAdapter(Context context, Integer[] imageId) {
			this.context = context;
			this.imageId = imageId;

			image = new ImageView[imageId.length];
			// Clearing first keeps dots from piling up if another adapter is built.
			imageDotsLayout.removeAllViews();

			// one page indicator dot per slide
			for (int i = 0; i < imageId.length; i++) {

				image[i] = new ImageView(context);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				params.setMargins(0, 0,
						(int) ProUtils.convertDpToPixel(5, context), 0);
				image[i].setLayoutParams(params);

				image[i].setScaleType(ScaleType.FIT_XY);
				// Dot 0 starts selected to match the pager's initial page.
				if (i == 0) {
					image[i].setImageResource(R.drawable.pagging_select);
				} else {
					image[i].setImageResource(R.drawable.pagging);
				}

				// A final copy of i is captured so each dot jumps to its own slide.
				final int pos = i;
				image[i].setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						landingViewPager.setCurrentItem(pos);
					}
				});
				imageDotsLayout.addView(image[i]);
			}

		}

		

		@Override
		public View instantiateItem(ViewGroup container, final int position) {
			// Each page gets a freshly inflated view with its slide as background. The view itself
			// is returned as the page key, which isViewFromObject compares by identity and
			// destroyItem removes from the container.
			View itemView = getLayoutInflater().inflate(
					R.layout.landing_adds_image_layout, null, false);

			ImageView addsImage = (ImageView) itemView
					.findViewById(R.id.landing_adds_image);

			addsImage.setBackgroundResource(imageId[position]);

			container.addView(itemView, ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			return itemView;
		}

		@Override
		public int getCount() {
			return imageId.length;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}

}
