/*
 * Builds the request URL strings for the backend, one static method per endpoint, by appending a
 * path and a query string to one of three base prefixes fixed at class load. The two API prefixes
 * read the same system property, so setting it changes both; without it they share host and path
 * and differ only in scheme. Calls that send passwords or SMS codes use httpsBaseUrl, as do
 * third-party register, prepay, payment status and gift-money calls; the other API calls use
 * httpBaseUrl, and the static page and image methods use staticBaseUrl. Arguments are joined by
 * plain string concatenation, so a null becomes the text "null" and doubles print through
 * Double.toString.
 */
package com.dravofen.em.constant;

public class ApiUrls {
	/**
	 * When api.base.url is unset this falls back to the http default. The value needs a trailing
	 * slash because every endpoint path is appended directly, e.g. ".../api/v1/" +
	 * "auth/logout?...".
	 */
	public static final String httpBaseUrl = System.getProperty("api.base.url", "http://www.venuebooking.example/api/v1/");
	/**
	 * Reads the same property as httpBaseUrl, so a set property gives both fields the same value;
	 * only this field's fallback uses https.
	 */
	public static final String httpsBaseUrl = System.getProperty("api.base.url", "https://www.venuebooking.example/api/v1/");
	private static final String staticBaseUrl = httpBaseUrl.replace("api/v1/", "");
	
	/****************************
	 *         AUTH
	 ****************************/	
	public static String smsCodeLoginUrl(String phonenum, String smscode, String inviter) {
		// The inviter argument goes out as the invitecode parameter, and a null inviter is sent as
		// "invitecode=null".
		return httpsBaseUrl + "auth/smscodeLogin?phonenum=" + phonenum
				+ "&smscode=" + smscode+"&invitecode="+inviter;
	}
	
	// 登录
	public static String loginUrl(String phonenum, String password) {
		// The phone number is sent under the parameter name account.
		return httpsBaseUrl + "auth/login?account=" + phonenum
				+ "&password=" + password;
	}
	
	//注销
	public static String logoutUrl(String phonenum) {
		return httpBaseUrl+"auth/logout?phonenum="+phonenum;
	}
	
	// 获取手机验证码
	public static String smsCodeUrl(String phonenum) {
		return httpBaseUrl + "auth/getSmscode?phonenum="+phonenum;
	}

	// 注册
	public static String registerUrl(String phonenum, String password, String username, String smscode) {
		return httpsBaseUrl + "auth/register?phonenum=" + phonenum + "&password=" + password + "&username=" + username + "&smscode=" + smscode;
	}
	
	//重置密码
	public static String resetPasswordUrl(String phonenum, String password, String smscode) {
		return httpsBaseUrl + "auth/resetPassword?phonenum=" + phonenum + "&password=" + password + "&smscode=" + smscode;
	}
	
	// 第三方登录
	public static String thirdRegisterUrl(String thirdUserId, int thirdUserType, String username, String iconPath, int sex) {
		// username is sent as nickName, and thirdUserType and sex go out as decimal ints.
		return httpsBaseUrl + "auth/thirdRegister?thirdUserId=" + thirdUserId + "&thirdUserType=" + thirdUserType + "&nickName=" + username + "&iconPath=" + iconPath + "&sex=" + sex;
	}
	
	/****************************
	 *         SHOP
	 ****************************/
	
	//获取商圈列表
	public static String shopListUrl(String city, String area, double lat, double lng, int pageno, int pagecount){
		// Takes lat before lng but writes lng first, while recommendShopListUrl and shopFilterUrl
		// take lng first, so check the argument order for each method. Example: lat 31.2 and lng
		// 121.5 give "&lng=121.5&lat=31.2".
		return httpBaseUrl+"shop/list/get?city="+city+"&area="+area+"&lng="+lng+"&lat="+lat+"&pageNo="+pageno+"&pageCount="+pagecount;
	}
	
	//获取商圈列表自定义选项
	public static String shopCustomUrl(String city, String beginTime, int hours, String avgPrice, String consumeCount, double lat, double lng, int pageno, int pagecount, String topic){
		// hours is an int here, while consumeSchemeListUrl and roomSchemeListUrl take it as a
		// String. avgPrice and consumeCount pass through exactly as given.
		return httpBaseUrl+"shop/custom?city="+city+"&beginTime="+beginTime+"&hours="+hours+"&avgPrice="+avgPrice+"&consumeCount="+consumeCount+"&lng="+lng+"&lat="+lat+"&pageNo="+pageno+"&pageCount="+pagecount+"&topic="+topic;
	}
	
	// 获取商圈列表排序
	public static String shopSortUrl(String city, int category, int method, double lat, double lng, int pageNo, int pageCount, int schemeType) {
		// category, method and schemeType are sent as raw ints, with no mapping in this class.
		return httpBaseUrl + "shop/sort?city=" + city + "&category=" + category + "&method=" + method + "&lng=" + lng + "&lat=" + lat + "&pageNo=" + pageNo + "&pageCount=" + pageCount
				+ "&schemeType=" + schemeType;
	}
	
	//获取商圈列表筛选项
	public static String shopFilterUrl(String price, String distance, double lng, double lat, int pageNo, int pageCount){
		return httpBaseUrl+"shop/filter?price="+price+"&distance="+distance+"&lng="+lng+"&lat="+lat+"&pageNo="+pageNo+"&pageCount="+pageCount;
	}
	
	//获取商圈列表搜索项
	public static String shopSearchUrl(String keyword, double lat, double lng, int pageno, int pagecount){
		return httpBaseUrl+"shop/search?keyword="+keyword+"&lng="+lng+"&lat="+lat+"&pageNo="+pageno+"&pageCount="+pagecount;
	}
	
	//获取商家项详情
	public static String shopItemUrl(int id){
		// The shop id is a path segment rather than a query parameter, e.g. id 42 gives
		// "shop/item/get/42".
		return httpBaseUrl+"shop/item/get/"+id;
	}
	
	//获取商家的消费方案列表
	public static String consumeSchemeListUrl(int shopId, String beginTime, String hours, int payType){
		// payType is sent under the parameter name type.
		return httpBaseUrl+"shop/consumeScheme/list/get?shopId="+shopId+"&beginTime="+beginTime+"&hours="+hours+"&type="+payType;
	}
	
	//获取商家的包厢列表
	public static String roomSchemeListUrl(int shopId, String beginTime, String hours){
		return httpBaseUrl+"shop/roomScheme/list/get?shopId="+shopId+"&beginTime="+beginTime+"&hours="+hours;
	}
	
	//获取商圈折扣列表
	public static String discountListUrl(String city, String area, double lat, double lng, int pageno, int pagecount){
		return httpBaseUrl+"shop/discount/list/get?city="+city+"&area="+area+"&lng="+lng+"&lat="+lat+"&pageNo="+pageno+"&pageCount="+pagecount;
	}
	
	/****************************
	 *         RECOMMEND
	 ****************************/	
	
	//获取商家推荐列表
	public static String recommendShopListUrl(String city, double lng, double lat, int pageno, int pagecount){
		return httpBaseUrl+"recommand/shop/list/get?city="+city+"&lng="+lng+"&lat="+lat+"&pageNo="+pageno+"&pageCount="+pagecount;
	}
		
	//获取商家推荐的自定义选项
	public static String recommendCustomUrl(String city, double lng, double lat, int origin, int count){
		// origin and count take the place of the pageNo/pageCount pair used by the other list
		// calls.
		return httpBaseUrl+"recommand/shop/custom?city="+city+"&lng="+lng+"&lat="+lat+"&origin="+origin+"&count="+count;
	}
	
	/****************************
	 *         ORDER
	 ****************************/	
	//获取订单列表
	public static String orderListUrl(int page, int count){
		return httpBaseUrl+"order/list/get?pageNo="+page+"&pageCount="+count;
	}

	//预订请求
	public static String prepayUrl(int shopId, String beginTime, String hours, String consumeCount, String totalPrice, int payType, int schemeId, int schemeType, String constomer, String phonenum, String giftMoneys){
		// Eleven values are joined in this fixed order. constomer and giftMoneys go out as given,
		// so any list format inside giftMoneys is left to the caller.
		return httpsBaseUrl+"order/prepay?shopId="+shopId+"&beginTime="+beginTime+"&hours="+hours+"&consumeCount="+consumeCount+"&totalPrice="+totalPrice+"&payType="+payType+"&schemeId="+schemeId+"&schemeType="+schemeType+"&constomer="+constomer+"&phonenum="+phonenum+"&giftMoneys="+giftMoneys;
	}

	//支付结果上报
	public static String orderStatusUrl(int code, String ordernum){
		// code goes out as payStatus and ordernum as orderNo.
		return httpsBaseUrl+"order/updateStatus?payStatus="+code+"&orderNo="+ordernum;
	}
	
	/****************************
	 *         ASSIST
	 ****************************/	
	//提交意见反馈
	public static String feedbackUrl(String phone, String qq, String content){
		return httpBaseUrl+"assist/feedback/item/set?phonenum="+phone+"&qq="+qq+"&content="+content;
	}
	
	//软件升级检测
	public static String softUpdateUrl(String versionName, int versionCode, String packageName){
		return httpBaseUrl+"assist/softUpdate?version="+versionName+"&versionCode="+versionCode+"&packageName="+packageName;
	}
	
	//获取关于信息
	public static String aboutUrl(){
		return httpBaseUrl+"assist/about.htm";
	}
	
	//获取会员协议
	public static String userProtocolUrl(){
		// Built on staticBaseUrl, so this points at the site root rather than the API path; the
		// next three methods work the same way.
		return staticBaseUrl + "static/html/user_protocol.html";
	}
	
	//获取积分商城
	public static String integralUrl(){
		return staticBaseUrl + "static/html/integral.html";
	}
	
	//帮助中心
	public static String helpUrl(){
		return staticBaseUrl + "static/html/help.html";
	}
	
	public static String launchAdUrl(){
		return staticBaseUrl + "static/image/ad/launch_ad.jpg";
	}
	
	/****************************
	 *         SOCIAL
	 ****************************/	
	//获取收藏列表
	public static String favoriteListUrl(int page, int count){
		return httpBaseUrl+"favorite/shop/list/get?pageNo="+page+"&pageCount="+count;
	}

	//GET指定的收藏项
	public static String favoriteGetUrl(String shopId, int type){
		// Unlike favoriteSetUrl and favoriteDelUrl, the shop id here is a String and is placed
		// into the path as is, before the query.
		return httpBaseUrl+"favorite/shop/item/get/"+shopId+"?type="+type;
	}

	//添加收藏项
	public static String favoriteSetUrl(int shopId, int action){
		// The action argument is sent as the type parameter, e.g. shopId 7 and action 1 give
		// "favorite/shop/item/set/7?type=1".
		return httpBaseUrl+"favorite/shop/item/set/"+shopId+"?type="+action;
	}

	//删除收藏项
	public static String favoriteDelUrl(int shopId, int action){
		return httpBaseUrl+"favorite/shop/item/del/"+shopId+"?type="+action;
	}

	//获取评论列表
	public static String commentListUrl(int shopId, int page, int count){
		return httpBaseUrl+"comment/list/get/"+shopId+"?pageNo="+page+"&pageCount="+count;
	}

	//添加评论项
	public static String commentSetUrl(int shopId, int level, String content){
		return httpBaseUrl+"comment/item/set/"+shopId+"?level="+level+"&content="+content;
	}
	
	//获取派对列表
	public static String partyListUrl(int page, int count){
		return httpBaseUrl+"social/party/list/get?pageNo="+page+"&pageCount="+count;
	}
	
	//创建派对
	public static String partySetUrl(String topic, String content, String beginTime, String currentDate){
		// currentDate is sent as lastTime.
		return httpBaseUrl+"social/party/set?topic="+topic+"&content="+content+"&beginTime="+beginTime+"&lastTime="+currentDate;
	}
	
	//获取派对列表反馈
	public static String partyFeedbackListUrl(int id, int page, int count){
		return httpBaseUrl+"social/party/feedback/list/get?partyId="+id+"&pageNo="+page+"&pageCount="+count;
	}
	
	//删除派对
	public static String partyDelUrl(int id){
		return httpBaseUrl+"social/party/del/"+id;
	}
	
	/****************************
	 *         USER
	 ****************************/
	//更新用户信息
	public static String updateUserUrl(String nickname, String phonenum, String password){
		// Sends nickName, phonenum and password together; a null argument still appears, as the
		// text "null".
		return httpsBaseUrl+"user/item/update?nickName="+nickname+"&phonenum="+phonenum+"&password="+password;
	}
	
	//更新游戏积分
	public static String updateGameScoreUrl(String nickName, int score){
		// Hits the same endpoint as updateUserUrl, but over httpBaseUrl and with gameScore in
		// place of phone number and password.
		return httpBaseUrl+"user/item/update?nickName="+nickName+"&gameScore="+score;
	}
	
	//修改密码
	public static String changePasswordUrl(String old, String target){
		// The new password goes out under the parameter name new and the old one under old.
		return httpsBaseUrl+"user/changePassword?old="+old+"&new="+target;
	}

	//修改手机号
	public static String changePhonenumUrl(String phonenum, String smscode) {
		return httpsBaseUrl + "user/changePhonenum?phonenum=" + phonenum + "&smscode=" + smscode;
	}

	//上传头像
	public static String uploadIconUrl(String suffix) {
		// Only the file suffix is carried in the URL.
		return httpBaseUrl + "user/uploadIcon?suffix=" + suffix;
	}
	
	//获取通知列表
	public static String messageListUrl(int page, int count, int status){
		return httpBaseUrl+"user/message/list/get?pageNo="+page+"&pageCount="+count+"&status="+status;
	}
	
	//获取通知项
	public static String messageItemUrl(int id){
		return httpBaseUrl+"user/message/item/get/"+id;
	}
	
	//获取积分明细列表
	public static String integralListUrl(int page, int count){
		return httpBaseUrl+"award/integral/list/get?pageNo="+page+"&pageCount="+count;
	}
	
	//获取礼金列表
	public static String giftMoneyListUrl(int status, int page, int count){
		// status comes before the paging pair here, unlike messageListUrl, where it comes after.
		return httpsBaseUrl+"award/giftMoney/list/get?status="+status+"&pageNo="+page+"&pageCount="+count;
	}
	
	//获取最新广告信息
	public static String indexAdUrl(){
		return httpBaseUrl+"ad/indexAd";
	}
	
	//兑换兑换码获取礼品
	public static String giftMoneyExchangeUrl(String code, int type){
		return httpsBaseUrl+"award/giftMoney/exchange?code="+code+"&type="+type;
	}
}
