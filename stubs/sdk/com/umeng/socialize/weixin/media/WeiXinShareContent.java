// Stand-in for Umeng Social 4.x's WeChat friend share content.
package com.umeng.socialize.weixin.media;

import com.umeng.socialize.media.SimpleShareContent;

public class WeiXinShareContent extends SimpleShareContent {
}
