// Stand-in for Umeng Social 4.x's media interface.
package com.umeng.socialize.media;

public interface UMediaObject {
}
