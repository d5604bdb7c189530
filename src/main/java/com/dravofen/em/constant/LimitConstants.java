/*
 * Fixed integer limits for lists, retries, text length and paging; MAX_TEXT_LENGTH evaluates to
 * 102, and PAGE_SIZE 50 and SMALL_PAGE_SIZE 20 give two page sizes.
 */
package com.dravofen.em.constant;

/**
 * @Description 限制和约束使用的常量
 *
 */
public class LimitConstants {

	public static final int MIN_LIST_SIZE = 10;
	
	public static final int MAX_RETRY_COUNT = 2;
	
	public static final int MIN_VALUE = 0;
	
	public static final int MAX_TEXT_LENGTH = 100+2;
	
	/**
	 * 一页的大小
	 */
	public static final int PAGE_SIZE = 50;
	
	/***
	 * 一页小一点的大小
	 */
	public static final int SMALL_PAGE_SIZE = 20;

}
