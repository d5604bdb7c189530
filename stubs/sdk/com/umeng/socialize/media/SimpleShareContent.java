// Stand-in for Umeng Social 4.x's share content base: text d(), title a(), target URL b() and image, obfuscated names as the app uses them.
package com.umeng.socialize.media;

public class SimpleShareContent implements UMediaObject {
	public String text;
	public String title;
	public String targetUrl;
	public UMImage image;

	public void d(String text) {
		this.text = text;
	}

	public void a(String title) {
		this.title = title;
	}

	public void b(String targetUrl) {
		this.targetUrl = targetUrl;
	}

	public void a(UMImage image) {
		this.image = image;
	}
}
