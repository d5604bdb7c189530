/*
 * Shows pictures full screen in a paging view, with one ImageDetailFragment per URL. It starts at
 * the position the caller passes and keeps the current page when the activity is recreated.
 */
package com.dravofen.entermove;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.widget.TextView;

import com.dravofen.em.photolook.HackyViewPager;
import com.dravofen.em.photolook.ImageDetailFragment;

public class KtvDetialImagePagerActivity extends FragmentActivity {

	private static final String STATE_POSITION = "STATE_POSITION";
	public static final String EXTRA_IMAGE_INDEX = "image_index";
	public static final String EXTRA_IMAGE_URLS = "image_urls";

	HackyViewPager mPager;

	TextView indicator;
	private int pagerPosition;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_pager);

		// Reads the "position" and "pic_Array" extras; a position saved by an earlier instance
		// replaces the intent's position further down.
		pagerPosition = getIntent().getIntExtra("position", 0);
		String[] imageUrls = getIntent().getStringArrayExtra("pic_Array");
		mPager = (HackyViewPager) findViewById(R.id.pager);
		ImagePagerAdapter adapter = new ImagePagerAdapter(
				getSupportFragmentManager(), imageUrls);
		mPager.setAdapter(adapter);
		indicator = (TextView) findViewById(R.id.indicator);

		// The indicator starts at page 1 of the adapter's count, and a null array gives a count of
		// 0.
		CharSequence text = getString(R.string.viewpager_indicator, 1,
				mPager.getAdapter().getCount());
		indicator.setText(text);

		mPager.setOnPageChangeListener(new KtvDetailImagePageChangeListener(
				this));

		if (savedInstanceState != null) {
			pagerPosition = savedInstanceState.getInt(STATE_POSITION);
		}

		mPager.setCurrentItem(pagerPosition);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Stores the current page so that onCreate can restore it after recreation.
		outState.putInt(STATE_POSITION, mPager.getCurrentItem());
	}

	private class ImagePagerAdapter extends FragmentStatePagerAdapter {
		public String[] picUrls;

		public ImagePagerAdapter(FragmentManager fm, String[] picUrls) {
			super(fm);
			this.picUrls = picUrls;
		}

		@Override
		public int getCount() {
			return picUrls == null ? 0 : picUrls.length;
		}

		@Override
		public Fragment getItem(int position) {
			// A new fragment is built for each requested page, and FragmentStatePagerAdapter
			// manages the saved state of those fragments.
			return ImageDetailFragment.newInstance(picUrls[position]);
		}
	}

}
