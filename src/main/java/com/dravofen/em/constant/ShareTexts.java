/*
 * Static texts for sharing and inviting, plus one builder that wraps an invite code in the invite
 * sentence.
 */
package com.dravofen.em.constant;

public class ShareTexts {
	public static String SHARE_CONTENT_TITLE = "音幕分享内容";
	public static String SHARE_TITLE = "音幕分享";
	public static String SITE_URL = "http://www.sample-host.example";
	/**
	 * Built from SITE_URL once when the class loads, so a later change to SITE_URL does not change
	 * this prefix.
	 */
	public static String INVITE_URL_PREFIX = SITE_URL+"/webclient/auth/login?invitecode=";
	public static String INVITE_TEXT = "送你一个邀请码，唱K更省钱！";
	public static String KTV_SHARE_TEXT = "这里有一个躺着就能省钱的KTV预订神器，音幕APP挑战优惠无底线！";
	public static String REPORT_TEXT = "报告！发现一个好玩的地方！";
	public static String ROOM_SHARE_TEXT = "我在音幕APP订了一间房/一个套餐，物美价廉，谁用谁知道！";
	public static String FRIEND_SHARE_TEXT = "真正的朋友，出去玩一定会带上你！";
	public static String PARTY_SHARE_TEXT = "我在这里发起一个聚会活动，带你装逼带你飞，快来参加吧！";
	
	/**
	 * For invite code "ABC" this returns "送你一个邀请码【ABC】，唱K更省钱！"; a null code appears as the text
	 * "null".
	 */
	public static String buildInviteText(String inviteCode){
		return "送你一个邀请码【" + inviteCode + "】，唱K更省钱！";
	}
}
