/*
 * Gives each server or network outcome an int code and a matching Chinese user message, which
 * ResultDispatcher pairs up in its switch. Codes group by range: negative for network states, 0
 * for success, 1 for a general error, 100 for captcha fetching, 1000–1009 for account checks and
 * 2000–2003 for payment and reservation. The codes are final constants, but every message is a
 * plain mutable static String.
 */
package com.dravofen.em.constant;

public class ResultCodes {
	public static final int SUCCESS = 0;
	public static final int NETWORK_UNAVAILABLE = -1000;
	public static final int NETWORK_DISCONNECTED = -1001;
	public static final int NETWORK_ERROR = -1002;
	public static final int GENERAL_ERROR = 1;
	public static final int CAPTCHA_FAILED = 100;
	public static final int INVALID_USERNAME = 1000;
	public static final int INVALID_PASSWORD = 1001;
	public static final int INVALID_PHONE =	1002;
	public static final int INVALID_CAPTCHA = 1003;
	public static final int USERNAME_EXISTS = 1004;
	public static final int PHONE_EXISTS =	1005;
	public static final int SESSION_EXPIRED =	1006;
	public static final int INVALID_ACCOUNT = 1007;
	public static final int PASSWORD_TOO_SHORT = 1008;
	public static final int OLD_PASSWORD_WRONG = 1009;
	
	public static final int ILLEGAL_PAYMENT_STATUS = 2000;
	public static final int ILLEGAL_PAYMENT_CHANGE = 2001;
	public static final int INVALID_RESERVATION_TIME = 2002;
	public static final int INVALID_PRICE_PACKAGE = 2003;
	
	public static String SUCCESS_MESSAGE = "成功";
	public static String NETWORK_UNAVAILABLE_MESSAGE = "网络连接不可用";
	/**
	 * Same text as NETWORK_UNAVAILABLE, so the user sees no difference between the two codes.
	 */
	public static String NETWORK_DISCONNECTED_MESSAGE = "网络连接不可用";
	public static String NETWORK_ERROR_MESSAGE = "网络异常";
	public static String GENERAL_ERROR_MESSAGE = "通用错误";
	public static String CAPTCHA_FAILED_MESSAGE = "获取验证码失败";
	
	public static String INVALID_USERNAME_MESSAGE = "无效用户名";
	public static String INVALID_PASSWORD_MESSAGE = "无效密码";
	public static String INVALID_PHONE_MESSAGE = "无效电话号码";
	public static String INVALID_CAPTCHA_MESSAGE = "无效验证码";
	public static String USERNAME_EXISTS_MESSAGE = "用户名已存在";
	public static String PHONE_EXISTS_MESSAGE = "电话号码已存在";
	public static String SESSION_EXPIRED_MESSAGE = "无效会话，请重新登录";
	public static String INVALID_ACCOUNT_MESSAGE = "无效账户";
	public static String PASSWORD_TOO_SHORT_MESSAGE = "密码需要6位以上";
	public static String OLD_PASSWORD_WRONG_MESSAGE = "旧密码错误";
	
	/**
	 * These four messages embed their own code when the class loads, so
	 * ILLEGAL_PAYMENT_STATUS_MESSAGE ends in 2000.
	 */
	public static String ILLEGAL_PAYMENT_STATUS_MESSAGE = "非法支付状态，错误码：" + ILLEGAL_PAYMENT_STATUS;
	public static String ILLEGAL_PAYMENT_CHANGE_MESSAGE = "非法支付变更，错误码：" + ILLEGAL_PAYMENT_CHANGE;
	public static String INVALID_RESERVATION_TIME_MESSAGE = "无效的预定时间，错误码：" + INVALID_RESERVATION_TIME;
	public static String INVALID_PRICE_PACKAGE_MESSAGE = "无效的价格套餐，错误码：" + INVALID_PRICE_PACKAGE;
	
	/**
	 * Ends at the code label, so a code appended by the caller follows it directly.
	 */
	public static String LOAD_FAILED_MESSAGE = "加载失败，错误码：";
	public static String LOAD_DATA_FAILED_MESSAGE = "加载数据失败";
	public static String CAPTCHA_FETCH_FAILED_MESSAGE = "获取验证码失败";
	
	public static String NO_DATA_MESSAGE = "没有数据";
	public static String STORE_NO_PACKAGE_MESSAGE = "该商家没有套餐信息";
	public static String STORE_NO_ROOM_MESSAGE = "该商家没有房间信息";
}
