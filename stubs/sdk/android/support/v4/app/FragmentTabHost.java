// Stand-in for support-v4's FragmentTabHost (missing from r7): each tab swaps its Fragment class into the container.
package android.support.v4.app;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import java.util.ArrayList;

public class FragmentTabHost extends TabHost implements TabHost.OnTabChangeListener {
	private final ArrayList<Tab> tabs = new ArrayList<Tab>();
	private Context context;
	private FragmentManager manager;
	private int containerId;

	public FragmentTabHost(Context context) {
		super(context);
	}

	public FragmentTabHost(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setup(Context context, FragmentManager manager, int containerId) {
		if (findViewById(android.R.id.tabs) == null) {
			TabWidget widget = new TabWidget(context);
			widget.setId(android.R.id.tabs);
			addView(widget, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			FrameLayout content = new FrameLayout(context);
			content.setId(android.R.id.tabcontent);
			addView(content, new LayoutParams(0, 0));
		}
		setup();
		this.context = context;
		this.manager = manager;
		this.containerId = containerId;
		// Unlike support-v4, this stub does not override setOnTabChangedListener, so a listener
		// the app sets later replaces this one and tabs stop swapping fragments; the library keeps
		// its own handler and forwards to the app's listener.
		setOnTabChangedListener(this);
	}

	public void addTab(TabSpec spec, Class<?> cls, Bundle args) {
		spec.setContent(new TabContentFactory() {
			@Override
			public View createTabContent(String tag) {
				return new View(context);
			}
		});
		tabs.add(new Tab(spec.getTag(), cls, args));
		addTab(spec);
		onTabChanged(getCurrentTabTag());
	}

	@Override
	public void onTabChanged(String tag) {
		FragmentTransaction ft = manager.beginTransaction();
		for (Tab tab : tabs) {
			if (tab.fragment == null) {
				tab.fragment = manager.findFragmentByTag(tab.tag);
			}
			if (tab.tag.equals(tag)) {
				if (tab.fragment == null) {
					tab.fragment = Fragment.instantiate(context, tab.cls.getName(), tab.args);
					ft.add(containerId, tab.fragment, tab.tag);
				} else if (tab.fragment.isDetached()) {
					ft.attach(tab.fragment);
				}
			} else if (tab.fragment != null && !tab.fragment.isDetached()) {
				ft.detach(tab.fragment);
			}
		}
		ft.commit();
	}

	static final class Tab {
		final String tag;
		final Class<?> cls;
		final Bundle args;
		Fragment fragment;

		Tab(String tag, Class<?> cls, Bundle args) {
			this.tag = tag;
			this.cls = cls;
			this.args = args;
		}
	}
}
