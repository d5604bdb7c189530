/*
 * The pager creates each page through newInstance. onCreateView reads the URL back from the
 * arguments and hands it to the shared ImageLoader together with the image view. The loading view
 * is hidden once the load ends, whether it succeeds or fails.
 */
package com.dravofen.em.photolook;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dravofen.entermove.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * One full-screen picture of the picture pager; a tap on it closes the pager.
 */
public class ImageDetailFragment extends Fragment {

	private static final String ARG_URL = "url";

	public static ImageDetailFragment newInstance(String imageUrl) {
		ImageDetailFragment fragment = new ImageDetailFragment();
		Bundle args = new Bundle();
		// Kept in the arguments rather than in a field, because the framework recreates fragments
		// with the no-argument constructor and restores only their arguments.
		args.putString(ARG_URL, imageUrl);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.image_detail_fragment, container, false);
		ImageView imageView = (ImageView) view.findViewById(R.id.image);
		final View loading = view.findViewById(R.id.loading);
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// finish closes the hosting activity, so one tap ends the whole pager, not just
				// this page.
				getActivity().finish();
			}
		});
		ImageLoader.getInstance().displayImage(getArguments().getString(ARG_URL), imageView,
				new SimpleImageLoadingListener() {
					@Override
					public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
						loading.setVisibility(View.GONE);
					}

					@Override
					public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
						// Hiding it on failure too means a bad URL does not leave the spinner
						// running.
						loading.setVisibility(View.GONE);
					}
				});
		return view;
	}
}
