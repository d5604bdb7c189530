/*
 * Starts the manifest's launcher activity, then either steps through the guide pager or waits for
 * the logo screen to finish on its own. It then builds MainActivity from the Intent that screen
 * started. The print overloads walk a screen's view tree from its decor view. Visible TextViews
 * with text are written with their indent, and checked compound buttons are marked. A ViewPager
 * with an adapter is written as its position out of its count, and its children are skipped. The
 * run ends with the home tab's ads and the first env report received by the server.
 */
package com.dravofen.entermove;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.dravofen.common.model.IndexAd;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (see README): launches the app from its manifest's launcher activity, walks it to the
 * main screen and prints what each screen shows. Not a test; surefire's default patterns skip it.
 */
public class Start extends AppTestBase {

	@Test
	public void start() throws Exception {
		System.out.println("server stand-in at " + server.base);
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// asSubclass throws ClassCastException if the launcher class is not an Activity.
		Class<? extends Activity> cls = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
		Activity welcome = Robolectric.buildActivity(cls, launcher).setup().get();
		// A shown pic_roll means the guide pager is up. Otherwise the logo screen finishes by
		// itself.
		if (welcome.findViewById(R.id.pic_roll).isShown()) {
			ViewPager guide = (ViewPager) welcome.findViewById(R.id.bas_gallery);
			for (int page = 0; page < guide.getAdapter().getCount(); page++) {
				guide.setCurrentItem(page);
				print(welcome, "guide page " + (page + 1));
			}
			welcome.findViewById(R.id.em2_to_Main).performClick();
		} else {
			print(welcome, "logo");
			waitFor(welcome::isFinishing);
		}
		// Main is built from the Intent the welcome screen started, on either path.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(welcome).getNextStartedActivity()).setup().get();
		Em2_Fragment1 home = (Em2_Fragment1) main.getSupportFragmentManager().findFragmentByTag("Tab1");
		// The ads load after Main starts, so the wait covers both the list and the pager's
		// adapter.
		waitFor(() -> home.adList != null && home.viewPager.getAdapter() != null);
		print(main, "home tab");
		for (IndexAd ad : home.adList) {
			System.out.println("  ad picture " + ad.picturePath + " -> " + ad.adUrl);
		}
		waitFor(() -> !server.received("env").isEmpty());
		System.out.println("env report at the server: " + server.received("env").get(0));
	}

	static void print(Activity screen, String what) {
		System.out.println("== " + screen.getClass().getSimpleName() + " (" + what + ")");
		print(screen.getWindow().getDecorView(), "  ");
	}

	static void print(View view, String indent) {
		// A view that is not VISIBLE is skipped along with its whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			boolean checked = view instanceof CompoundButton && ((CompoundButton) view).isChecked();
			System.out.println(indent + ((TextView) view).getText() + (checked ? " [selected]" : ""));
		} else if (view instanceof ViewPager && ((ViewPager) view).getAdapter() != null) {
			ViewPager pager = (ViewPager) view;
			System.out.println(indent + "[pictures " + (pager.getCurrentItem() + 1) + "/" + pager.getAdapter().getCount() + "]");
			// Returning here keeps the pager's page views out of the printout.
			return;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent);
			}
		}
	}
}
