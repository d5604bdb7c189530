// Stand-in for Umeng Social 4.x's UMSocialService (no share service here): records each post and reports success (200).
package com.umeng.socialize.controller;

import android.content.Context;

import com.umeng.socialize.bean.h;
import com.umeng.socialize.bean.n;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMediaObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike Umeng's service, which sends the share out, this stub only stores each post and always
 * reports code 200.
 */
public class UMSocialService {
	public static final List<Post> posts = new ArrayList<Post>();

	private final n entity;
	private String text;
	private UMediaObject media;

	UMSocialService(String descriptor) {
		entity = new n(descriptor);
	}

	public void a(String text) {
		this.text = text;
	}

	public void a(UMediaObject media) {
		this.media = media;
	}

	public void a(Context context, h platform, SocializeListeners.SnsPostListener listener) {
		posts.add(new Post(platform, text, media));
		if (listener != null) {
			listener.a();
			listener.a(platform, 200, entity);
		}
	}

	public static final class Post {
		public final h platform;
		public final String text;
		public final UMediaObject media;

		Post(h platform, String text, UMediaObject media) {
			this.platform = platform;
			this.text = text;
			this.media = media;
		}
	}
}
