/*
 * Fragment base that holds an integer type set by callers and records a visit under the fragment's
 * tag on each resume; without a tag, null is passed.
 */
package com.dravofen.entermove;

import android.support.v4.app.Fragment;

import com.dravofen.em.support.ClickRecorder;

public class BaseFragment extends Fragment{

	private int fragmentType;
	
	
	public int getFragmentType() {
		return fragmentType;
	}

	public void setFragmentType(int fragmentType) {
		this.fragmentType = fragmentType;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		ClickRecorder.getInstance().record(this.getTag());
	}
}
