package com.dravofen.entermove;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTestBase {
	@Test
	public void firstRunGuideLeadsToMain() {
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		ViewPager pager = (ViewPager) welcome.findViewById(R.id.bas_gallery);
		assertEquals(4, pager.getAdapter().getCount());
		pager.setCurrentItem(3);
		View enter = welcome.findViewById(R.id.em2_to_Main);
		assertEquals(View.VISIBLE, enter.getVisibility());
		enter.performClick();
		Intent next = shadowOf(welcome).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		waitFor(() -> !server.received("env").isEmpty());
	}
}
