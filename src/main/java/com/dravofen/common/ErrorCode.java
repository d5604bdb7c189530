/*
 * Integer result codes grouped by range: 0 for success, negative values for HTTP and JSON
 * failures, 1000s for account, password and session errors, 2000s for payment and order errors.
 */
package com.dravofen.common;

public class ErrorCode {
    /**
     * The generic error 1 and the SMS send failure 100 sit outside those ranges.
     */
    public static final int ERR = 1;
    public static final int ERR_HTTP_IO = -1001;
    public static final int ERR_HTTP_PROTOCOL = -1000;
    public static final int ERR_JSON_PARSE = -1002;
    public static final int ERR_SEND_SMSCODE = 100;
    public static final int INVALID_ACCOUNT = 1007;
    public static final int INVALID_CONSUME_SCHEME = 2003;
    public static final int INVALID_OLD_PASSWORD = 1009;
    public static final int INVALID_ORDER_TIME = 2002;
    public static final int INVALID_PASSWORD = 1001;
    public static final int INVALID_PAY_CHANGE = 2001;
    public static final int INVALID_PAY_STATUS = 2000;
    public static final int INVALID_PHONENUM = 1002;
    public static final int INVALID_SESSION = 1006;
    public static final int INVALID_SMSCODE = 1003;
    public static final int INVALID_USERNAME = 1000;
    public static final int PHONE_EXIST = 1005;
    public static final int SUCC = 0;
    public static final int UNSTRONG_PASSWORD = 1008;
    public static final int USER_EXIST = 1004;
}
