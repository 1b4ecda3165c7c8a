/*
 * Assigns the int codes that senders and observers compare to tell messages apart. Some names
 * share a value, by repeating a literal or by pointing at another constant, so an observer that
 * tests either name matches the same message. Every value is a compile-time constant, so classes
 * that use one have it inlined, and changing a value needs those classes rebuilt.
 */
package com.lorrodex.base.logic.common;

/**
 * The message types sent through ObserverManager, each its own number; names of one message share it
 * (FAIL/FAILURE, GALVALIO = FFAN, CMB_RESP = CMB_PAY).
 */
public final class LogicActions {
    /** The ad dialog's state is what the home tab's account-authorization notice waits on (SHOW_AUTH_DIALOG). */
    public static final int AD_DIALOG_SHOWING = LogicActions.SHOW_AUTH_DIALOG;
    /**
     * AD_DIALOG_SHOWING, AD_DIALOG_SHOWN and SHOW_AUTH_DIALOG are all 1052, so an observer cannot
     * tell these three apart.
     */
    public static final int AD_DIALOG_SHOWN = LogicActions.SHOW_AUTH_DIALOG;
    public static final int BIND_PLATE = 1003;
    public static final int CAR_VERIFY_FINISH = 1004;
    public static final int CLOSE_PAY_ORDER = 1005;
    /**
     * 1007 is shared by CMB_PAY_FAIL, CMB_PAY_FAILURE and CMB_RESP_FAILURE, and 1008 by the two
     * CMB success names.
     */
    public static final int CMB_PAY_FAIL = 1007;
    public static final int CMB_PAY_FAILURE = 1007;
    public static final int CMB_PAY_SUCCESS = 1008;
    public static final int CMB_RESP_FAILURE = 1007;
    public static final int CMB_RESP_SUCCESS = 1008;
    public static final int FEEDBACK_SUBMIT_SUCCESS = 1011;
    public static final int FFAN_PAY_FAIL = 1013;
    public static final int FFAN_PAY_FAILURE = 1013;
    public static final int FFAN_PAY_SUCCESS = 1014;
    public static final int FINISH_PAGE = 1015;
    /**
     * 1013 is shared with FFAN_PAY_FAIL and FFAN_PAY_FAILURE, and 1014 below with
     * FFAN_PAY_SUCCESS.
     */
    public static final int GALVALIO_PAY_FAILED = 1013;
    public static final int GALVALIO_PAY_SUCCESS = 1014;
    public static final int GUIDE_FOLLOW_UP_ACTION = 1018;
    public static final int GUIDE_OBSERVED_ACTION = 1019;
    public static final int GUIDE_SKIP = 1020;
    public static final int GUIDE_USER_AGREEMENT = 1021;
    public static final int HOME_CARD_PAY_START = 1022;
    public static final int HOME_CARD_REFRESH = 1023;
    public static final int LOCATION_RESULT = 1024;
    public static final int LOGIN_CLOSE = 1025;
    public static final int LOGIN_COMPLETED = 1026;
    public static final int LOGIN_EXIT = 1027;
    public static final int LOGIN_FAILURE = 1028;
    public static final int LOGIN_STATE_CHANGED = 1029;
    public static final int LOGIN_SUCCESS = 1030;
    public static final int LONG_RENT_PAY_RESULT = 1031;
    public static final int NETWORK_STATE_CHANGED = 1032;
    public static final int PARKING_RECORD_FEEDBACK_CHANGED = 1033;
    /**
     * 1034 differs from every channel-specific failure code, so an observer of PAY_FAIL does not
     * see WX_PAY_FAIL or the others.
     */
    public static final int PAY_FAIL = 1034;
    /**
     * PAY_PAGE_CLOSE (1035) and PAY_PAGE_CLOSED (1036) are separate messages despite their names.
     */
    public static final int PAY_PAGE_CLOSE = 1035;
    public static final int PAY_PAGE_CLOSED = 1036;
    public static final int PAY_RESULT = 1037;
    public static final int PAY_SUCCESS = 1038;
    public static final int PAY_WAY_CHANGED = 1039;
    /**
     * Equal to BIND_PLATE, 1003.
     */
    public static final int PLATE_NUMBER_CHANGED = BIND_PLATE;
    public static final int PUSH_MESSAGE_RECEIVED = 1041;
    public static final int RECHARGE_SUCCESS = 1042;
    public static final int REFRESH_HOME_DATA = 1043;
    public static final int RENEWAL_PAY_SUCCESS = 1044;
    public static final int REPORT_COMMIT_FAILED = 1045;
    public static final int REPORT_ERROR_COMMIT_FINISH = 1046;
    public static final int REPORT_ERROR_UPLOAD_FINISH = 1047;
    public static final int REPORT_UPLOAD_IMAGE_FAILED = 1048;
    public static final int ROUTE_ONE = 1049;
    public static final int ROUTE_ZERO = 1050;
    public static final int SHOW_AD_DIALOG = 1051;
    public static final int SHOW_AUTH_DIALOG = 1052;
    /**
     * SHOW_USER_RULE is 1021 and SKIP_GUIDE is 1020, matching the guide constants they name.
     */
    public static final int SHOW_USER_RULE = GUIDE_USER_AGREEMENT;
    public static final int SKIP_GUIDE = GUIDE_SKIP;
    public static final int UPDATE_DIALOG_DISMISS = 1055;
    public static final int UPDATE_DOWNLOAD = 1056;
    public static final int UPGRADE_DIALOG_DISMISSED = 1057;
    public static final int WEB_INVOKE_FAILED = 1058;
    /**
     * 1060 is shared by WX_PAY_FAIL and WX_PAY_FAILURE.
     */
    public static final int WX_PAY_FAIL = 1060;
    public static final int WX_PAY_FAILURE = 1060;
    public static final int WX_PAY_SUCCESS = 1061;

    /**
     * The private constructor means no instances; only the constants are used.
     */
    private LogicActions() {
    }
}
