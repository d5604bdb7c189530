/*
 * Maps the names of the app's strings, animations, attributes, colors, dimensions, drawables, view
 * ids, styles and layouts to int identifiers, and holds two attribute arrays with the indices that
 * reach into them. There are no methods and no mutable fields, only constants grouped into one
 * nested class per kind, so callers read a value by naming the class and the field. Each nested
 * class keeps its values in its own block, set apart by the third byte of the number: 0x01 for
 * attr, 0x02 for drawable, 0x03 for Layout, 0x04 for anim, 0x05 for color2, 0x06 for dimen, 0x07
 * for string, 0x08 for style and 0x09 for id. The Styleable arrays repeat the attr values, and the
 * index constants beside each array give the position of each value in it. Because the int fields
 * are compile-time constants, Java copies their values into every class that reads them, so a
 * changed number reaches only callers that are recompiled.
 */
package com.dravofen.entermove;

/**
 * Serves only as a container for the nested constant classes and holds no state of its own. It is
 * final, so nothing can subclass it. Callers never need an instance, because every member is a
 * static class and is reached through the outer name.
 */
public final class R2 {
    /**
     * Holds 177 string identifiers numbered one after another from 0x7f070000 to 0x7f0700b0 (0xb0
     * is 176, plus the first entry). Inside R2 the lower-case name string refers to this nested
     * class. java.lang.String is a different name because Java names are case-sensitive, so the
     * two do not clash.
     */
    public static final class string {
        /**
         * This is the lowest value in the block, and each later entry adds one. For example,
         * em2_content_text on the next line is 0x7f070000 + 1 = 0x7f070001.
         */
        public static final int app_name = 0x7f070000;
        /**
         * Starts the 16 em2_ strings, 0x7f070001 through 0x7f070010. They come before the em_
         * strings because the character '2' sorts below '_' when names are compared character by
         * character.
         */
        public static final int em2_content_text = 0x7f070001;
        public static final int em2_fengxiangnideyaoqingma = 0x7f070002;
        public static final int em2_gengduo_text = 0x7f070003;
        /**
         * em2_main_gengduo, em2_main_huodong, em2_main_wode and em2_main_yuding take 0x04 through
         * 0x07, in the alphabetical order of their last word.
         */
        public static final int em2_main_gengduo = 0x7f070004;
        public static final int em2_main_huodong = 0x7f070005;
        public static final int em2_main_wode = 0x7f070006;
        public static final int em2_main_yuding = 0x7f070007;
        /**
         * Placed between em2_main_yuding (0x07) and em2_remencity (0x09) because "more" sorts
         * after "main" and before "remencity". Adding a string here by hand would mean renumbering
         * everything after it to keep the sequence.
         */
        public static final int em2_more_feedback_hint = 0x7f070008;
        public static final int em2_remencity = 0x7f070009;
        public static final int em2_renshu_text = 0x7f07000a;
        /**
         * em2_return_yudingyemian takes 0x0b, and the em2_time_text and em2_topic_text entries
         * that follow take 0x0c and 0x0d.
         */
        public static final int em2_return_yudingyemian = 0x7f07000b;
        public static final int em2_time_text = 0x7f07000c;
        public static final int em2_topic_text = 0x7f07000d;
        /**
         * The three em2_yaoqingma_ strings take 0x0e, 0x0f and 0x10, following the alphabetical
         * order friendcircle, weibo, weixin, which closes the em2_ group.
         */
        public static final int em2_yaoqingma_friendcircle = 0x7f07000e;
        public static final int em2_yaoqingma_weibo = 0x7f07000f;
        public static final int em2_yaoqingma_weixin = 0x7f070010;
        /**
         * Starts the 9 em_ strings, 0x7f070011 through 0x7f070019. The six em_aboutentermove_
         * entries come first, at 0x11 to 0x16.
         */
        public static final int em_aboutentermove_company = 0x7f070011;
        public static final int em_aboutentermove_company_net = 0x7f070012;
        public static final int em_aboutentermove_title = 0x7f070013;
        public static final int em_aboutentermove_version = 0x7f070014;
        public static final int em_aboutentermove_weixinhao = 0x7f070015;
        public static final int em_aboutentermove_xinlang = 0x7f070016;
        /**
         * em_altername_btn_sure and em_altername_text_desc sit at 0x17 and 0x18 in the same string
         * block. Their numbers are unrelated to the id constants with similar names, because those
         * use the 0x7f09 prefix.
         */
        public static final int em_altername_btn_sure = 0x7f070017;
        public static final int em_altername_text_desc = 0x7f070018;
        /**
         * em_network_problem at 0x19 is the last em_ string. The error_ group starts right after
         * it.
         */
        public static final int em_network_problem = 0x7f070019;
        /**
         * The three error_ strings (key, network, other) take 0x1a, 0x1b and 0x1c.
         */
        public static final int error_key = 0x7f07001a;
        public static final int error_network = 0x7f07001b;
        public static final int error_other = 0x7f07001c;
        /**
         * A string named geoButton (0x7f07001d) and an id named geoButton (0x7f090013) both exist.
         * They are separate constants with different values, so code must choose R2.string or
         * R2.id deliberately, because either one compiles where an int is expected.
         */
        public static final int geoButton = 0x7f07001d;
        /**
         * no_result at 0x1e sits just before the pull_to_refresh_ strings.
         */
        public static final int no_result = 0x7f07001e;
        /**
         * Starts the nine pull_to_refresh_ strings, 0x1f to 0x27. The five header ones come first
         * because "header" sorts before "pull", "refreshing", "release" and "tap".
         */
        public static final int pull_to_refresh_header_hint_loading = 0x7f07001f;
        public static final int pull_to_refresh_header_hint_normal = 0x7f070020;
        /**
         * pull_to_refresh_header_hint_normal2 follows pull_to_refresh_header_hint_normal by one
         * (0x20 to 0x21), because the longer name sorts after its own prefix.
         */
        public static final int pull_to_refresh_header_hint_normal2 = 0x7f070021;
        public static final int pull_to_refresh_header_hint_ready = 0x7f070022;
        public static final int pull_to_refresh_header_last_time = 0x7f070023;
        /**
         * pull_to_refresh_pull_label, pull_to_refresh_refreshing_label,
         * pull_to_refresh_release_label and pull_to_refresh_tap_label take 0x24 through 0x27.
         */
        public static final int pull_to_refresh_pull_label = 0x7f070024;
        public static final int pull_to_refresh_refreshing_label = 0x7f070025;
        public static final int pull_to_refresh_release_label = 0x7f070026;
        public static final int pull_to_refresh_tap_label = 0x7f070027;
        /**
         * The four pushmsg_center_ strings take 0x28 to 0x2b, directly after the pull_to_refresh_
         * group ends at 0x27.
         */
        public static final int pushmsg_center_load_more_ongoing_text = 0x7f070028;
        public static final int pushmsg_center_no_more_msg = 0x7f070029;
        public static final int pushmsg_center_pull_down_text = 0x7f07002a;
        public static final int pushmsg_center_pull_down_update_time = 0x7f07002b;
        /**
         * This is the string counterpart of the id regeoButton (0x7f090012). The two values differ
         * even though the names match.
         */
        public static final int regeoButton = 0x7f07002c;
        /**
         * text_check_des, text_private_des and text_starthoudong_des take 0x2d to 0x2f, just
         * before the title_ group.
         */
        public static final int text_check_des = 0x7f07002d;
        public static final int text_private_des = 0x7f07002e;
        public static final int text_starthoudong_des = 0x7f07002f;
        /**
         * Starts the 69 title_ strings, 0x7f070030 through 0x7f070074 (0x74 − 0x30 + 1 = 69).
         * title_aboutentermove comes first because "aboutentermove" sorts before "activity_".
         */
        public static final int title_aboutentermove = 0x7f070030;
        /**
         * Starts the 37 title_activity_ strings, 0x31 through 0x55. After that the naming drops
         * the activity_ part from title_altername onward.
         */
        public static final int title_activity_about_entermove = 0x7f070031;
        public static final int title_activity_alter_name = 0x7f070032;
        public static final int title_activity_check_huodong = 0x7f070033;
        public static final int title_activity_confirm_order_room = 0x7f070034;
        public static final int title_activity_confirm_order_taocan = 0x7f070035;
        public static final int title_activity_confirm_return = 0x7f070036;
        public static final int title_activity_date_and_time_dialog = 0x7f070037;
        public static final int title_activity_feedback = 0x7f070038;
        public static final int title_activity_geocoder = 0x7f070039;
        public static final int title_activity_help = 0x7f07003a;
        public static final int title_activity_houdong_dialog_list = 0x7f07003b;
        public static final int title_activity_huodong_detail = 0x7f07003c;
        public static final int title_activity_image_pager = 0x7f07003d;
        public static final int title_activity_jifen_detail = 0x7f07003e;
        public static final int title_activity_ktv_detail = 0x7f07003f;
        /**
         * title_activity_ktv_detail_comment, _room and _taocan follow title_activity_ktv_detail at
         * 0x3f, so they take 0x40, 0x41 and 0x42.
         */
        public static final int title_activity_ktv_detail_comment = 0x7f070040;
        public static final int title_activity_ktv_detail_room = 0x7f070041;
        public static final int title_activity_ktv_detail_taocan = 0x7f070042;
        public static final int title_activity_login = 0x7f070043;
        public static final int title_activity_map = 0x7f070044;
        public static final int title_activity_message = 0x7f070045;
        public static final int title_activity_message_detail = 0x7f070046;
        public static final int title_activity_my_account = 0x7f070047;
        public static final int title_activity_my_collection = 0x7f070048;
        public static final int title_activity_my_lucky_draw = 0x7f070049;
        public static final int title_activity_my_order_detail = 0x7f07004a;
        public static final int title_activity_my_order_list = 0x7f07004b;
        public static final int title_activity_now_ji_fen = 0x7f07004c;
        public static final int title_activity_order_will_comment = 0x7f07004d;
        public static final int title_activity_private_book = 0x7f07004e;
        public static final int title_activity_private_book_list = 0x7f07004f;
        public static final int title_activity_red_pocket = 0x7f070050;
        public static final int title_activity_room_time_select = 0x7f070051;
        public static final int title_activity_search = 0x7f070052;
        public static final int title_activity_shai_xuan = 0x7f070053;
        public static final int title_activity_start_huodong = 0x7f070054;
        public static final int title_activity_tuijian_detail = 0x7f070055;
        /**
         * title_altername at 0x56 comes right after the last title_activity_ entry,
         * title_activity_tuijian_detail at 0x55, because "activity_" sorts before "altername".
         */
        public static final int title_altername = 0x7f070056;
        public static final int title_check_huodong = 0x7f070057;
        public static final int title_confirmorder = 0x7f070058;
        public static final int title_confirmreturn_book = 0x7f070059;
        public static final int title_confirmreturn_pay = 0x7f07005a;
        public static final int title_feedback = 0x7f07005b;
        public static final int title_friend_yaoqingma = 0x7f07005c;
        public static final int title_help = 0x7f07005d;
        public static final int title_huodong = 0x7f07005e;
        /**
         * title_jifenDetail (0x5f) comes before title_jifenshuoming (0x60) because the capital 'D'
         * sorts below the lower-case 's'. The ordering is case-sensitive, not dictionary order.
         */
        public static final int title_jifenDetail = 0x7f07005f;
        public static final int title_jifenshuoming = 0x7f070060;
        public static final int title_login = 0x7f070061;
        public static final int title_messagelist = 0x7f070062;
        public static final int title_more = 0x7f070063;
        public static final int title_my = 0x7f070064;
        public static final int title_myaccount = 0x7f070065;
        public static final int title_mycollection = 0x7f070066;
        public static final int title_myluckydraw = 0x7f070067;
        public static final int title_myorderdetail = 0x7f070068;
        public static final int title_myorderlist = 0x7f070069;
        /**
         * title_nowjifen at 0x6a sits between title_myorderlist (0x69) and title_orderwillcomment
         * (0x6b).
         */
        public static final int title_nowjifen = 0x7f07006a;
        public static final int title_orderwillcomment = 0x7f07006b;
        public static final int title_private_book = 0x7f07006c;
        public static final int title_private_book_shop = 0x7f07006d;
        public static final int title_redpocket = 0x7f07006e;
        public static final int title_search = 0x7f07006f;
        /**
         * title_start_huodong and title_start_huodong_msg take consecutive values 0x70 and 0x71,
         * the shorter name first.
         */
        public static final int title_start_huodong = 0x7f070070;
        public static final int title_start_huodong_msg = 0x7f070071;
        public static final int title_tuijian = 0x7f070072;
        /**
         * title_xuanzeshijian (0x73) and title_yinmuagreement (0x74) close the title_ group.
         */
        public static final int title_xuanzeshijian = 0x7f070073;
        public static final int title_yinmuagreement = 0x7f070074;
        /**
         * Starts the 55 umeng_ strings, 0x7f070075 through 0x7f0700ab. Of these,
         * umeng_example_home_btn_plus is the only one without the socialize part, and it sorts
         * first because "example" comes before "socialize".
         */
        public static final int umeng_example_home_btn_plus = 0x7f070075;
        public static final int umeng_socialize_back = 0x7f070076;
        public static final int umeng_socialize_cancel_btn_str = 0x7f070077;
        public static final int umeng_socialize_comment = 0x7f070078;
        public static final int umeng_socialize_comment_detail = 0x7f070079;
        public static final int umeng_socialize_content_hint = 0x7f07007a;
        public static final int umeng_socialize_friends = 0x7f07007b;
        public static final int umeng_socialize_img_des = 0x7f07007c;
        public static final int umeng_socialize_login = 0x7f07007d;
        public static final int umeng_socialize_login_qq = 0x7f07007e;
        /**
         * umeng_socialize_msg_hor, umeng_socialize_msg_min and umeng_socialize_msg_sec take 0x7f
         * to 0x81 in alphabetical order.
         */
        public static final int umeng_socialize_msg_hor = 0x7f07007f;
        public static final int umeng_socialize_msg_min = 0x7f070080;
        public static final int umeng_socialize_msg_sec = 0x7f070081;
        public static final int umeng_socialize_near_At = 0x7f070082;
        public static final int umeng_socialize_network_break_alert = 0x7f070083;
        public static final int umeng_socialize_send = 0x7f070084;
        public static final int umeng_socialize_send_btn_str = 0x7f070085;
        public static final int umeng_socialize_share = 0x7f070086;
        public static final int umeng_socialize_share_content = 0x7f070087;
        /**
         * The umeng_socialize_text_ strings run from 0x88 to 0xa7.
         */
        public static final int umeng_socialize_text_add_custom_platform = 0x7f070088;
        public static final int umeng_socialize_text_authorize = 0x7f070089;
        public static final int umeng_socialize_text_choose_account = 0x7f07008a;
        public static final int umeng_socialize_text_comment_hint = 0x7f07008b;
        /**
         * Each of the umeng_socialize_text_*_key constants holds only an int identifier that
         * points to a string entry. The text itself is not held in this class.
         */
        public static final int umeng_socialize_text_douban_key = 0x7f07008c;
        public static final int umeng_socialize_text_friend_list = 0x7f07008d;
        public static final int umeng_socialize_text_loading_message = 0x7f07008e;
        public static final int umeng_socialize_text_login_fail = 0x7f07008f;
        public static final int umeng_socialize_text_qq_key = 0x7f070090;
        public static final int umeng_socialize_text_qq_zone_key = 0x7f070091;
        public static final int umeng_socialize_text_renren_key = 0x7f070092;
        public static final int umeng_socialize_text_sina_key = 0x7f070093;
        public static final int umeng_socialize_text_tencent_key = 0x7f070094;
        /**
         * umeng_socialize_text_tencent_no_connection, _no_install, _oauth_login_fail and
         * _version_no_match follow umeng_socialize_text_tencent_key (0x94), at 0x95 to 0x98.
         */
        public static final int umeng_socialize_text_tencent_no_connection = 0x7f070095;
        public static final int umeng_socialize_text_tencent_no_install = 0x7f070096;
        public static final int umeng_socialize_text_tencent_oauth_login_fail = 0x7f070097;
        public static final int umeng_socialize_text_tencent_version_no_match = 0x7f070098;
        public static final int umeng_socialize_text_ucenter = 0x7f070099;
        public static final int umeng_socialize_text_unauthorize = 0x7f07009a;
        public static final int umeng_socialize_text_visitor = 0x7f07009b;
        /**
         * The ten umeng_socialize_text_waitting_ entries run from 0x9c to 0xa5, with the bare
         * umeng_socialize_text_waitting first. Each _circle variant sits one above its base, for
         * example weixin 0xa2 and weixin_circle 0xa3.
         */
        public static final int umeng_socialize_text_waitting = 0x7f07009c;
        public static final int umeng_socialize_text_waitting_message = 0x7f07009d;
        public static final int umeng_socialize_text_waitting_qq = 0x7f07009e;
        public static final int umeng_socialize_text_waitting_qzone = 0x7f07009f;
        public static final int umeng_socialize_text_waitting_redirect = 0x7f0700a0;
        public static final int umeng_socialize_text_waitting_share = 0x7f0700a1;
        public static final int umeng_socialize_text_waitting_weixin = 0x7f0700a2;
        public static final int umeng_socialize_text_waitting_weixin_circle = 0x7f0700a3;
        public static final int umeng_socialize_text_waitting_yixin = 0x7f0700a4;
        public static final int umeng_socialize_text_waitting_yixin_circle = 0x7f0700a5;
        /**
         * umeng_socialize_text_weixin_circle_key (0xa6) comes before
         * umeng_socialize_text_weixin_key (0xa7) because "_circle" sorts before "_key".
         */
        public static final int umeng_socialize_text_weixin_circle_key = 0x7f0700a6;
        public static final int umeng_socialize_text_weixin_key = 0x7f0700a7;
        /**
         * The umeng_socialize_tip_ and umeng_socialize_ucenter_ strings take 0xa8 to 0xab and end
         * the umeng_ group.
         */
        public static final int umeng_socialize_tip_blacklist = 0x7f0700a8;
        public static final int umeng_socialize_tip_loginfailed = 0x7f0700a9;
        public static final int umeng_socialize_ucenter_login_title_guide = 0x7f0700aa;
        public static final int umeng_socialize_ucenter_login_title_platform = 0x7f0700ab;
        /**
         * viewpager_indicator at 0xac is the last entry whose name uses only ASCII characters.
         */
        public static final int viewpager_indicator = 0x7f0700ac;
        /**
         * Java allows any Unicode letter in an identifier, so the four names made of Chinese
         * characters are legal fields. They take 0xad to 0xb0 after every ASCII name because their
         * code points sort higher. The source must be read with a matching encoding, such as
         * UTF-8, or these lines fail to compile.
         */
        public static final int 房间预订 = 0x7f0700ad;
        public static final int 私人订制 = 0x7f0700ae;
        public static final int 超值套餐 = 0x7f0700af;
        public static final int 限时闪购 = 0x7f0700b0;
    }
    /**
     * Holds 13 animation identifiers numbered one after another from 0x7f040000 to 0x7f04000c.
     */
    public static final class anim {
        /**
         * push_in, push_out, push_up_in and push_up_out take 0x00 to 0x03. Each _out sits one
         * above its matching _in.
         */
        public static final int push_in = 0x7f040000;
        public static final int push_out = 0x7f040001;
        public static final int push_up_in = 0x7f040002;
        public static final int push_up_out = 0x7f040003;
        /**
         * translucent_enter and translucent_exit take 0x04 and 0x05.
         */
        public static final int translucent_enter = 0x7f040004;
        public static final int translucent_exit = 0x7f040005;
        /**
         * The six umeng_socialize_ animations take 0x06 to 0x0b, in pairs: fade in and out,
         * shareboard in and out, and slide in and out from the bottom.
         */
        public static final int umeng_socialize_fade_in = 0x7f040006;
        public static final int umeng_socialize_fade_out = 0x7f040007;
        public static final int umeng_socialize_shareboard_animation_in = 0x7f040008;
        public static final int umeng_socialize_shareboard_animation_out = 0x7f040009;
        public static final int umeng_socialize_slide_in_from_bottom = 0x7f04000a;
        public static final int umeng_socialize_slide_out_from_bottom = 0x7f04000b;
        /**
         * update_loading_progressbar_anim at 0x0c is the highest animation value.
         */
        public static final int update_loading_progressbar_anim = 0x7f04000c;
    }
    /**
     * Holds four attribute identifiers in the 0x7f0100 range. The Styleable arrays further down
     * repeat these same numbers, so a value changed here must also be changed in the array that
     * holds it.
     */
    public static final class attr {
        /**
         * Declared first but has the higher value, 0x7f010001. That value is element 1 of
         * Styleable.CircularImageView, which is why Styleable.CircularImageView_border_color is 1.
         */
        public static final int border_color = 0x7f010001;
        /**
         * The lowest attribute value, 0x7f010000. It is element 0 of Styleable.CircularImageView,
         * which matches Styleable.CircularImageView_border_width being 0.
         */
        public static final int border_width = 0x7f010000;
        /**
         * Its value 0x7f010002 is element 0 of Styleable.SwipeLayout, so
         * Styleable.SwipeLayout_drag_edge is 0.
         */
        public static final int drag_edge = 0x7f010002;
        /**
         * Its value 0x7f010003 is element 1 of Styleable.SwipeLayout, so
         * Styleable.SwipeLayout_show_mode is 1.
         */
        public static final int show_mode = 0x7f010003;
    }
    /**
     * Holds 71 color identifiers. Their values cover 0x7f050000 to 0x7f050046 with each number
     * used once, but they are listed out of numeric order. When sorted by value they fall into
     * name order, for example 0x03 cityarea_selected_textcolor before 0x04
     * cityarea_unselect_textcolor.
     */
    public static final class color2 {
        /**
         * all_title_color is 0x7f050000, the lowest color value, and bottom_daohang_bg follows at
         * 0x01.
         */
        public static final int all_title_color = 0x7f050000;
        public static final int bottom_daohang_bg = 0x7f050001;
        public static final int cityarea_city_background = 0x7f050002;
        /**
         * cityarea_unselect_textcolor is listed before cityarea_selected_textcolor but has the
         * higher value (0x04 against 0x03). Where a field appears in the list has no effect on its
         * value.
         */
        public static final int cityarea_unselect_textcolor = 0x7f050004;
        public static final int cityarea_selected_textcolor = 0x7f050003;
        /**
         * delete_shoucang jumps to 0x0d between entries at 0x03 and 0x08. It is a reminder that a
         * new color cannot take the next number in the list without checking the whole block for a
         * clash.
         */
        public static final int delete_shoucang = 0x7f05000d;
        /**
         * color_white (0x08), color_border_white (0x05), color_gray_lighted (0x06) and
         * color_gray_normal (0x07) make up the color_ values 0x05 to 0x08.
         */
        public static final int color_white = 0x7f050008;
        public static final int color_border_white = 0x7f050005;
        public static final int color_gray_lighted = 0x7f050006;
        public static final int color_gray_normal = 0x7f050007;
        /**
         * text_color_edittext is 0x37, next to text_color_black at 0x36 and text_color_white at
         * 0x38, which are listed much further down.
         */
        public static final int text_color_edittext = 0x7f050037;
        /**
         * comfirm_order_color (0x09), comment_border_color (0x0a), confirm_order_text_color (0x0b)
         * and confirm_order_time_btn_bg (0x0c) fill 0x09 to 0x0c, in name order once sorted by
         * value.
         */
        public static final int comfirm_order_color = 0x7f050009;
        public static final int confirm_order_time_btn_bg = 0x7f05000c;
        public static final int confirm_order_text_color = 0x7f05000b;
        public static final int comment_border_color = 0x7f05000a;
        public static final int em2_time_select_line = 0x7f05001e;
        public static final int navpage = 0x7f05002e;
        /**
         * The em2_ colors occupy 0x0e to 0x1f. They are spread through the list, with em2_black
         * (0x0e) and em2_white (0x1f) at the two ends of that range.
         */
        public static final int em2_shouye_btn_click_color = 0x7f05001c;
        public static final int em2_return_to_first_btn_color = 0x7f05001a;
        public static final int em2_confirm_return_text_color = 0x7f050013;
        public static final int em2_login_bg_line = 0x7f050017;
        public static final int em2_login_btn_press = 0x7f050018;
        public static final int text_color_black = 0x7f050036;
        /**
         * em2_buy_btn_color_click, _normal and _normal_lighter take consecutive values 0x0f, 0x10
         * and 0x11.
         */
        public static final int em2_buy_btn_color_click = 0x7f05000f;
        public static final int em2_buy_btn_color_normal = 0x7f050010;
        public static final int em2_buy_btn_color_normal_lighter = 0x7f050011;
        public static final int em2_feedback_bg = 0x7f050015;
        public static final int em2_starthoudong_bg_color = 0x7f05001d;
        public static final int em2_check_huodong_bg_color = 0x7f050012;
        public static final int em2_confirmorder_content_bg = 0x7f050014;
        public static final int em2_ktvlist_search_bg = 0x7f050016;
        /**
         * maintab_bottom_text_color_unselected (0x2d) is listed before
         * maintab_bottom_text_color_selected (0x2c), the reverse of their numeric order.
         */
        public static final int maintab_bottom_text_color_unselected = 0x7f05002d;
        public static final int maintab_bottom_text_color_selected = 0x7f05002c;
        /**
         * The 13 umeng_socialize_ colors listed here fill 0x3a to 0x46, the top of the color
         * range. No other color falls inside that run.
         */
        public static final int umeng_socialize_grid_divider_line = 0x7f05003e;
        public static final int umeng_socialize_list_item_bgcolor = 0x7f05003f;
        public static final int umeng_socialize_list_item_textcolor = 0x7f050040;
        public static final int umeng_socialize_comments_bg = 0x7f05003b;
        public static final int umeng_socialize_edit_bg = 0x7f05003d;
        public static final int umeng_socialize_divider = 0x7f05003c;
        public static final int umeng_socialize_text_share_content = 0x7f050042;
        public static final int umeng_socialize_color_group = 0x7f05003a;
        public static final int umeng_socialize_text_ucenter = 0x7f050045;
        public static final int umeng_socialize_ucenter_bg = 0x7f050046;
        public static final int umeng_socialize_text_friends_list = 0x7f050041;
        public static final int umeng_socialize_text_time = 0x7f050043;
        public static final int umeng_socialize_text_title = 0x7f050044;
        /**
         * em2_pager_bg (0x19) and pager_bg_color (0x31) are separate constants with different
         * values, even though their names are close.
         */
        public static final int em2_pager_bg = 0x7f050019;
        public static final int pager_bg_color = 0x7f050031;
        public static final int text_color_white = 0x7f050038;
        public static final int top_daohang_bg = 0x7f050039;
        /**
         * orderlist_btn_yifu_bg and orderlist_btn_yifu_border take 0x2f and 0x30, the border one
         * above the background.
         */
        public static final int orderlist_btn_yifu_bg = 0x7f05002f;
        public static final int orderlist_btn_yifu_border = 0x7f050030;
        /**
         * The eight em_ktvDetial_ colors fill 0x22 to 0x29. They are listed in scattered order,
         * with em_ktvDetial_bg at 0x22 and em_ktvDetial_time_color at 0x29 lower in the list.
         */
        public static final int em_ktvDetial_text_color = 0x7f050024;
        public static final int em_ktvDetial_text_color_xiaozi = 0x7f050027;
        public static final int em_ktvDetial_text_color_heiyidian = 0x7f050025;
        public static final int em_ktvDetial_text_color_red = 0x7f050026;
        public static final int em_ktvDetial_text_color_xiaozi_little_black = 0x7f050028;
        public static final int em_ktvDetial_shangjian_text_color = 0x7f050023;
        /**
         * game_progress sits at 0x2b, just after em_message_item_text_weidu at 0x2a.
         */
        public static final int game_progress = 0x7f05002b;
        /**
         * The four shaixuan_ colors take 0x32 to 0x35. shaixuan_bg_color (0x33) is listed before
         * shaixuan_bg (0x32) because the values follow name sorting, not listing order.
         */
        public static final int shaixuan_bg_color = 0x7f050033;
        public static final int shaixuan_bg = 0x7f050032;
        public static final int shaixuan_checked_color = 0x7f050034;
        public static final int shaixuan_checked_text_color = 0x7f050035;
        public static final int em_ktvDetial_time_color = 0x7f050029;
        public static final int em_ktvDetial_bg = 0x7f050022;
        /**
         * em_btn_gray_unfocus (0x20) and em_comfirm_return_text_color_yellow (0x21) sit between
         * em2_white (0x1f) and em_ktvDetial_bg (0x22).
         */
        public static final int em_btn_gray_unfocus = 0x7f050020;
        public static final int em2_shouye_bg = 0x7f05001b;
        public static final int em_comfirm_return_text_color_yellow = 0x7f050021;
        public static final int em2_white = 0x7f05001f;
        public static final int em2_black = 0x7f05000e;
        /**
         * em_message_item_text_weidu is the last color listed, at 0x2a. The highest color value,
         * 0x46, belongs to umeng_socialize_ucenter_bg further up.
         */
        public static final int em_message_item_text_weidu = 0x7f05002a;
    }
    /**
     * Holds 14 dimension identifiers numbered one after another from 0x7f060000 to 0x7f06000d.
     */
    public static final class dimen {
        /**
         * alphabet_size, city_select_height, city_select_width and cornerRadius_size take 0x00 to
         * 0x03.
         */
        public static final int alphabet_size = 0x7f060000;
        public static final int city_select_height = 0x7f060001;
        public static final int city_select_width = 0x7f060002;
        public static final int cornerRadius_size = 0x7f060003;
        /**
         * The two picture_pull_to_refresh_last_update_time_ dimensions take 0x04 and 0x05, with
         * _text_size before _top_margin.
         */
        public static final int picture_pull_to_refresh_last_update_time_text_size = 0x7f060004;
        public static final int picture_pull_to_refresh_last_update_time_top_margin = 0x7f060005;
        /**
         * The six text_size_ entries take 0x06 to 0x0b. The numbers in their names do not appear
         * in their values: text_size_10 is 0x7f060006.
         */
        public static final int text_size_10 = 0x7f060006;
        public static final int text_size_11 = 0x7f060007;
        public static final int text_size_12 = 0x7f060008;
        public static final int text_size_14 = 0x7f060009;
        public static final int text_size_16 = 0x7f06000a;
        public static final int text_size_18 = 0x7f06000b;
        /**
         * umeng_socialize_pad_window_height (0x0c) and umeng_socialize_pad_window_width (0x0d) end
         * the block.
         */
        public static final int umeng_socialize_pad_window_height = 0x7f06000c;
        public static final int umeng_socialize_pad_window_width = 0x7f06000d;
    }
    /**
     * Holds 290 drawable identifiers numbered one after another from 0x7f020000 to 0x7f020121. The
     * blank lines inside the block do not break the sequence, so the entry after a blank line is
     * one above the entry before it.
     */
    public static final class drawable {

        /**
         * area_background (0x00) and area_background_selected (0x01) start the block. The
         * _selected variant sorts after its base name.
         */
        public static final int area_background = 0x7f020000;
        public static final int area_background_selected = 0x7f020001;
        /**
         * btn_back_1 and btn_back_2, btn_collect and btn_collect_2, and btn_share_1 and
         * btn_share_2 each sit on consecutive values.
         */
        public static final int btn_back_1 = 0x7f020002;
        public static final int btn_back_2 = 0x7f020003;
        public static final int btn_collect = 0x7f020004;
        public static final int btn_collect_2 = 0x7f020005;
        /**
         * btn_default_small, btn_default_small_normal and btn_default_small_pressed take 0x06,
         * 0x07 and 0x08.
         */
        public static final int btn_default_small = 0x7f020006;
        public static final int btn_default_small_normal = 0x7f020007;
        public static final int btn_default_small_pressed = 0x7f020008;
        public static final int btn_poi_search_normal = 0x7f020009;
        public static final int btn_share_1 = 0x7f02000a;
        public static final int btn_share_2 = 0x7f02000b;
        public static final int check_huodong_item_bg = 0x7f02000c;
        public static final int comfirm_order_num_bg_border = 0x7f02000d;
        public static final int comment_border = 0x7f02000e;
        public static final int comment_noborder_white_bg = 0x7f02000f;
        /**
         * The four corner_btn_ drawables take 0x10 to 0x13.
         */
        public static final int corner_btn_gray_click_yellow = 0x7f020010;
        public static final int corner_btn_gray_lighted = 0x7f020011;
        public static final int corner_btn_gray_normal = 0x7f020012;
        public static final int corner_btn_white_normal = 0x7f020013;
        public static final int custom_info_bubble = 0x7f020014;
        public static final int default_ptr_rotate = 0x7f020015;
        public static final int dialog_bg = 0x7f020016;
        public static final int divider = 0x7f020017;
        /**
         * Starts the 54 em2_ drawables, 0x7f020018 through 0x7f02004d (0x4d − 0x18 + 1 = 54).
         */
        public static final int em2_buffet = 0x7f020018;
        public static final int em2_close = 0x7f020019;
        public static final int em2_confirmorder_content_bg = 0x7f02001a;
        public static final int em2_distance_left_logo = 0x7f02001b;
        public static final int em2_drink = 0x7f02001c;
        /**
         * em2_first_flash, em2_first_private, em2_first_room and em2_first_taocan take 0x1d to
         * 0x20.
         */
        public static final int em2_first_flash = 0x7f02001d;
        public static final int em2_first_private = 0x7f02001e;
        public static final int em2_first_room = 0x7f02001f;
        public static final int em2_first_taocan = 0x7f020020;
        public static final int em2_friend_yaoqingma = 0x7f020021;
        public static final int em2_hot_left_logo = 0x7f020022;
        public static final int em2_huodong_bg = 0x7f020023;
        public static final int em2_huodong_check = 0x7f020024;
        public static final int em2_huodong_start = 0x7f020025;
        public static final int em2_item_decoration = 0x7f020026;
        public static final int em2_ktvlist_detail_item_bg = 0x7f020027;
        /**
         * em2_ktvlist_detail_item_btn_yellow_click (0x28) and
         * em2_ktvlist_detail_item_btn_yellow_normal (0x29) are adjacent, with click before normal.
         */
        public static final int em2_ktvlist_detail_item_btn_yellow_click = 0x7f020028;
        public static final int em2_ktvlist_detail_item_btn_yellow_normal = 0x7f020029;
        public static final int em2_ktvlist_item_bg = 0x7f02002a;
        public static final int em2_like_left_logo = 0x7f02002b;
        public static final int em2_login_left_logo = 0x7f02002c;
        /**
         * em2_ma_moment, em2_ma_weibo and em2_ma_weixin take 0x2d to 0x2f.
         */
        public static final int em2_ma_moment = 0x7f02002d;
        public static final int em2_ma_weibo = 0x7f02002e;
        public static final int em2_ma_weixin = 0x7f02002f;
        public static final int em2_map_left_logo = 0x7f020030;
        /**
         * em2_moment_share and em2_moment_share_2 are adjacent at 0x31 and 0x32. The same
         * base-then-_2 pattern holds for em2_weibo_share (0x49, 0x4a) and em2_weixin_share (0x4b,
         * 0x4c).
         */
        public static final int em2_moment_share = 0x7f020031;
        public static final int em2_moment_share_2 = 0x7f020032;
        public static final int em2_money_left_logo = 0x7f020033;
        /**
         * em2_order_pay_selecte1 and em2_order_pay_selecte2 take 0x34 and 0x35.
         */
        public static final int em2_order_pay_selecte1 = 0x7f020034;
        public static final int em2_order_pay_selecte2 = 0x7f020035;
        public static final int em2_pay_success = 0x7f020036;
        public static final int em2_privatebook_img = 0x7f020037;
        public static final int em2_qiang = 0x7f020038;
        public static final int em2_selector_yaoqingma_dialog_btn = 0x7f020039;
        public static final int em2_share_moment_btn = 0x7f02003a;
        public static final int em2_share_weibo_btn = 0x7f02003b;
        public static final int em2_share_weixin_btn = 0x7f02003c;
        /**
         * em2_shouye_btn_white_click, em2_shouye_btn_white_click_or_not and
         * em2_shouye_btn_white_normal take 0x3d to 0x3f. The _or_not name sorts between click and
         * normal.
         */
        public static final int em2_shouye_btn_white_click = 0x7f02003d;
        public static final int em2_shouye_btn_white_click_or_not = 0x7f02003e;
        public static final int em2_shouye_btn_white_normal = 0x7f02003f;
        public static final int em2_starthuodong_left_bg_pic_lb = 0x7f020040;
        public static final int em2_starthuodong_left_bg_pic_rt = 0x7f020041;
        public static final int em2_success_pager_bg = 0x7f020042;
        public static final int em2_time = 0x7f020043;
        public static final int em2_to_sing = 0x7f020044;
        public static final int em2_to_taocan_or_room = 0x7f020045;
        /**
         * em2_top_btn_shuaixuan (0x46), em2_top_shaixuan_click (0x47) and em2_top_shaixuan_normal
         * (0x48) are consecutive.
         */
        public static final int em2_top_btn_shuaixuan = 0x7f020046;
        public static final int em2_top_shaixuan_click = 0x7f020047;
        public static final int em2_top_shaixuan_normal = 0x7f020048;
        public static final int em2_weibo_share = 0x7f020049;
        public static final int em2_weibo_share_2 = 0x7f02004a;
        public static final int em2_weixin_share = 0x7f02004b;
        public static final int em2_weixin_share_2 = 0x7f02004c;
        /**
         * em2_wifi at 0x4d is the last em2_ drawable. The em_ group begins at 0x4e.
         */
        public static final int em2_wifi = 0x7f02004d;
        /**
         * Starts the 42 em_ drawables, 0x7f02004e through 0x7f020077.
         */
        public static final int em_address_selector_bg = 0x7f02004e;
        public static final int em_address_selector_text = 0x7f02004f;
        public static final int em_comfirm_return_left_btn = 0x7f020050;
        public static final int em_comfirm_return_unsmile = 0x7f020051;
        public static final int em_confirmorder_return_point = 0x7f020052;
        public static final int em_entermove_logo = 0x7f020053;
        public static final int em_icon = 0x7f020054;
        public static final int em_jifendetial_col_bg = 0x7f020055;
        /**
         * em_ktvdetail_shopdetail_close, close_yellow, open and open_yellow take 0x56 to 0x59.
         * Each _yellow variant sits one above its base.
         */
        public static final int em_ktvdetail_shopdetail_close = 0x7f020056;
        public static final int em_ktvdetail_shopdetail_close_yellow = 0x7f020057;
        public static final int em_ktvdetail_shopdetail_open = 0x7f020058;
        public static final int em_ktvdetail_shopdetail_open_yellow = 0x7f020059;
        /**
         * The five em_maintab_radio_ drawables take 0x5a to 0x5e. em_maintab_radio_text_color
         * (0x5d) sits between the my and tuijian images because of name order.
         */
        public static final int em_maintab_radio_booking_img = 0x7f02005a;
        public static final int em_maintab_radio_more_img = 0x7f02005b;
        public static final int em_maintab_radio_my_img = 0x7f02005c;
        public static final int em_maintab_radio_text_color = 0x7f02005d;
        public static final int em_maintab_radio_tuijian_img = 0x7f02005e;
        public static final int em_more_tuisong_btn_1 = 0x7f02005f;
        public static final int em_more_tuisong_btn_2 = 0x7f020060;
        public static final int em_myaccoutn_alter_btn = 0x7f020061;
        public static final int em_orderlist_already_pay = 0x7f020062;
        /**
         * em_select_time_dialog_cancel_1/_2 and em_select_time_dialog_ok_1/_2 take 0x63 to 0x66.
         * em_selector_timedialog_cancel and em_selector_timedialog_ok follow at 0x67 and 0x68.
         */
        public static final int em_select_time_dialog_cancel_1 = 0x7f020063;
        public static final int em_select_time_dialog_cancel_2 = 0x7f020064;
        public static final int em_select_time_dialog_ok_1 = 0x7f020065;
        public static final int em_select_time_dialog_ok_2 = 0x7f020066;
        public static final int em_selector_timedialog_cancel = 0x7f020067;
        public static final int em_selector_timedialog_ok = 0x7f020068;
        public static final int em_top_btn_back = 0x7f020069;
        public static final int em_top_btn_map = 0x7f02006a;
        public static final int em_top_btn_message = 0x7f02006b;
        public static final int em_top_btn_share = 0x7f02006c;
        public static final int em_user_photo = 0x7f02006d;
        /**
         * The four em_viewpager_ drawables satisfy em_viewpager_N = 0x7f02006d + N. For example,
         * em_viewpager_3 is 0x7f02006d + 3 = 0x7f020070.
         */
        public static final int em_viewpager_1 = 0x7f02006e;
        public static final int em_viewpager_2 = 0x7f02006f;
        public static final int em_viewpager_3 = 0x7f020070;
        public static final int em_viewpager_4 = 0x7f020071;
        public static final int em_wechat_login = 0x7f020072;
        public static final int em_welcome = 0x7f020073;
        public static final int em_xinlang_login = 0x7f020074;
        /**
         * em_zhankai_close, em_zhankai_detailtext and em_zhankai_open take 0x75 to 0x77 and end
         * the em_ group.
         */
        public static final int em_zhankai_close = 0x7f020075;
        public static final int em_zhankai_detailtext = 0x7f020076;
        public static final int em_zhankai_open = 0x7f020077;
        public static final int game_progress_horizontal = 0x7f020078;
        public static final int howmany_pic_bg = 0x7f020079;
        public static final int ktvdetail_bg_1 = 0x7f02007a;
        public static final int ktvdetail_item_room_middle = 0x7f02007b;
        /**
         * login_username, the login_wechat_ and login_weibo_ pairs, and login_yanzhengma take 0x7c
         * to 0x81.
         */
        public static final int login_username = 0x7f02007c;
        public static final int login_wechat_1 = 0x7f02007d;
        public static final int login_wechat_2 = 0x7f02007e;
        public static final int login_weibo_1 = 0x7f02007f;
        public static final int login_weibo_2 = 0x7f020080;
        public static final int login_yanzhengma = 0x7f020081;
        public static final int logo = 0x7f020082;
        public static final int logo_entermove = 0x7f020083;

        /**
         * The eight maintab_ drawables take 0x84 to 0x8b in _1/_2 pairs. For example,
         * maintab_more_1 is 0x86 and maintab_more_2 is 0x87.
         */
        public static final int maintab_booking_1 = 0x7f020084;
        public static final int maintab_booking_2 = 0x7f020085;
        public static final int maintab_more_1 = 0x7f020086;
        public static final int maintab_more_2 = 0x7f020087;
        public static final int maintab_my_1 = 0x7f020088;
        public static final int maintab_my_2 = 0x7f020089;
        public static final int maintab_tuijian_1 = 0x7f02008a;
        public static final int maintab_tuijian_2 = 0x7f02008b;

        /**
         * message_text_bg_weidu (0x8c) and message_text_bg_yidu (0x8d) are adjacent.
         */
        public static final int message_text_bg_weidu = 0x7f02008c;
        public static final int message_text_bg_yidu = 0x7f02008d;
        /**
         * The eleven mode_ drawables take 0x8e to 0x98. driving has four variants (plain, focused,
         * off, on), transit has three and walk has four, each group in name order.
         */
        public static final int mode_driving = 0x7f02008e;
        public static final int mode_driving_focused = 0x7f02008f;
        public static final int mode_driving_off = 0x7f020090;
        public static final int mode_driving_on = 0x7f020091;
        public static final int mode_transit = 0x7f020092;
        public static final int mode_transit_off = 0x7f020093;
        public static final int mode_transit_on = 0x7f020094;
        public static final int mode_walk = 0x7f020095;
        public static final int mode_walk_focused = 0x7f020096;
        public static final int mode_walk_off = 0x7f020097;
        public static final int mode_walk_on = 0x7f020098;
        public static final int my_collection = 0x7f020099;
        public static final int my_luckydraw = 0x7f02009a;
        /**
         * my_message_1 and my_message_2 take 0x9b and 0x9c, then my_orderlist continues at 0x9d
         * after the blank line.
         */
        public static final int my_message_1 = 0x7f02009b;
        public static final int my_message_2 = 0x7f02009c;

        public static final int my_orderlist = 0x7f02009d;
        public static final int my_rating_bar = 0x7f02009e;
        public static final int myaccount_nowjifen = 0x7f02009f;
        public static final int order_wechat_pay = 0x7f0200a0;
        public static final int order_zhifubao_pay = 0x7f0200a1;
        /**
         * page_indicator_focused (0xa2) and page_indicator_unfocused (0xa3) are adjacent.
         */
        public static final int page_indicator_focused = 0x7f0200a2;
        public static final int page_indicator_unfocused = 0x7f0200a3;
        public static final int point = 0x7f0200a4;
        public static final int radio_checked = 0x7f0200a5;
        /**
         * redpocket_bg_use (0xa6) and redpocket_bg_used (0xa7) differ by one letter and by one in
         * value.
         */
        public static final int redpocket_bg_use = 0x7f0200a6;
        public static final int redpocket_bg_used = 0x7f0200a7;
        public static final int search_bg = 0x7f0200a8;
        public static final int search_logo = 0x7f0200a9;
        public static final int search_plate_global = 0x7f0200aa;
        /**
         * Starts the 21 selector_ drawables, 0x7f0200ab through 0x7f0200bf.
         */
        public static final int selector_about_press_text_color = 0x7f0200ab;
        public static final int selector_btn_bg_gray = 0x7f0200ac;
        public static final int selector_btn_bg_yellow = 0x7f0200ad;
        public static final int selector_btn_bg_yellow_lighter = 0x7f0200ae;
        public static final int selector_btn_gray = 0x7f0200af;
        public static final int selector_city = 0x7f0200b0;
        public static final int selector_item_bg = 0x7f0200b1;
        public static final int selector_likeyuding_btn = 0x7f0200b2;
        public static final int selector_login_bg = 0x7f0200b3;
        /**
         * selector_outlogin_btn, _click and _click_or_not take 0xb4 to 0xb6. The
         * selector_tijiao_btn_ trio at 0xbb to 0xbd follows the same name pattern.
         */
        public static final int selector_outlogin_btn = 0x7f0200b4;
        public static final int selector_outlogin_btn_click = 0x7f0200b5;
        public static final int selector_outlogin_btn_click_or_not = 0x7f0200b6;
        public static final int selector_paystyle_btn = 0x7f0200b7;
        public static final int selector_shaixuan_btn_left = 0x7f0200b8;
        public static final int selector_shaixuan_text_change = 0x7f0200b9;
        public static final int selector_tab_background2 = 0x7f0200ba;
        public static final int selector_tijiao_btn_click = 0x7f0200bb;
        public static final int selector_tijiao_btn_click_or_not = 0x7f0200bc;
        public static final int selector_tijiao_btn_normal = 0x7f0200bd;
        public static final int selector_yaoqingma_btn = 0x7f0200be;
        public static final int selector_zhankaipic_btn = 0x7f0200bf;
        /**
         * share_lottery (0xc0) and share_lottery_pointer (0xc1) are adjacent.
         */
        public static final int share_lottery = 0x7f0200c0;
        public static final int share_lottery_pointer = 0x7f0200c1;
        public static final int shouye_city_xiabiao = 0x7f0200c2;
        /**
         * shouye_map_1, shouye_map_2 and shouye_map_black take 0xc3 to 0xc5.
         */
        public static final int shouye_map_1 = 0x7f0200c3;
        public static final int shouye_map_2 = 0x7f0200c4;
        public static final int shouye_map_black = 0x7f0200c5;
        /**
         * star1 and star2 take 0xc6 and 0xc7.
         */
        public static final int star1 = 0x7f0200c6;
        public static final int star2 = 0x7f0200c7;
        public static final int time_num_select_bg_style = 0x7f0200c8;
        public static final int toumingde = 0x7f0200c9;
        public static final int trash = 0x7f0200ca;
        public static final int tupian = 0x7f0200cb;

        /**
         * Starts the 78 umeng_socialize_ drawables, 0x7f0200cc through 0x7f020119 (0x119 − 0xcc +
         * 1 = 78).
         */
        public static final int umeng_socialize_action_back = 0x7f0200cc;
        public static final int umeng_socialize_action_back_normal = 0x7f0200cd;
        public static final int umeng_socialize_action_back_selected = 0x7f0200ce;
        public static final int umeng_socialize_at_button = 0x7f0200cf;
        public static final int umeng_socialize_at_normal = 0x7f0200d0;
        public static final int umeng_socialize_at_selected = 0x7f0200d1;
        public static final int umeng_socialize_bind_bg = 0x7f0200d2;
        /**
         * The umeng_socialize_button_ drawables take 0xd3 to 0xdc. The blue, grey, red and white
         * variants and their _blue combinations follow name order.
         */
        public static final int umeng_socialize_button_blue = 0x7f0200d3;
        public static final int umeng_socialize_button_grey = 0x7f0200d4;
        public static final int umeng_socialize_button_grey_blue = 0x7f0200d5;
        public static final int umeng_socialize_button_login = 0x7f0200d6;
        public static final int umeng_socialize_button_login_normal = 0x7f0200d7;
        public static final int umeng_socialize_button_login_pressed = 0x7f0200d8;
        public static final int umeng_socialize_button_red = 0x7f0200d9;
        public static final int umeng_socialize_button_red_blue = 0x7f0200da;
        public static final int umeng_socialize_button_white = 0x7f0200db;
        public static final int umeng_socialize_button_white_blue = 0x7f0200dc;
        public static final int umeng_socialize_default_avatar = 0x7f0200dd;
        /**
         * Each on/off pair places _off one below _on. For example, umeng_socialize_douban_off is
         * 0xde and umeng_socialize_douban_on is 0xdf, and the same holds for qq, qzone, renren,
         * sina and tx.
         */
        public static final int umeng_socialize_douban_off = 0x7f0200de;
        public static final int umeng_socialize_douban_on = 0x7f0200df;
        public static final int umeng_socialize_facebook = 0x7f0200e0;
        public static final int umeng_socialize_fetch_image = 0x7f0200e1;
        public static final int umeng_socialize_follow_check = 0x7f0200e2;
        public static final int umeng_socialize_follow_off = 0x7f0200e3;
        public static final int umeng_socialize_follow_on = 0x7f0200e4;
        public static final int umeng_socialize_google = 0x7f0200e5;
        public static final int umeng_socialize_light_bar_bg = 0x7f0200e6;
        public static final int umeng_socialize_light_bar_bg_pad = 0x7f0200e7;
        public static final int umeng_socialize_location_ic = 0x7f0200e8;
        public static final int umeng_socialize_location_off = 0x7f0200e9;
        public static final int umeng_socialize_location_on = 0x7f0200ea;
        public static final int umeng_socialize_nav_bar_bg = 0x7f0200eb;
        public static final int umeng_socialize_nav_bar_bg_pad = 0x7f0200ec;
        /**
         * umeng_socialize_oauth_check, _off and _on take 0xed to 0xef.
         */
        public static final int umeng_socialize_oauth_check = 0x7f0200ed;
        public static final int umeng_socialize_oauth_check_off = 0x7f0200ee;
        public static final int umeng_socialize_oauth_check_on = 0x7f0200ef;
        public static final int umeng_socialize_qq_off = 0x7f0200f0;
        public static final int umeng_socialize_qq_on = 0x7f0200f1;
        public static final int umeng_socialize_qzone_off = 0x7f0200f2;
        public static final int umeng_socialize_qzone_on = 0x7f0200f3;
        public static final int umeng_socialize_refersh = 0x7f0200f4;
        public static final int umeng_socialize_renren_off = 0x7f0200f5;
        public static final int umeng_socialize_renren_on = 0x7f0200f6;
        public static final int umeng_socialize_search_icon = 0x7f0200f7;
        public static final int umeng_socialize_shape_solid_black = 0x7f0200f8;
        public static final int umeng_socialize_shape_solid_grey = 0x7f0200f9;
        public static final int umeng_socialize_share_music = 0x7f0200fa;
        public static final int umeng_socialize_share_pic = 0x7f0200fb;
        public static final int umeng_socialize_share_to_button = 0x7f0200fc;
        public static final int umeng_socialize_share_transparent_corner = 0x7f0200fd;
        public static final int umeng_socialize_share_video = 0x7f0200fe;
        public static final int umeng_socialize_shareboard_item_background = 0x7f0200ff;
        public static final int umeng_socialize_sidebar_normal = 0x7f020100;
        public static final int umeng_socialize_sidebar_selected = 0x7f020101;
        public static final int umeng_socialize_sidebar_selector = 0x7f020102;
        public static final int umeng_socialize_sina_off = 0x7f020103;
        public static final int umeng_socialize_sina_on = 0x7f020104;
        /**
         * umeng_socialize_title_back_bt and umeng_socialize_title_right_bt each have a base,
         * _normal and _selected entry in three consecutive values, at 0x105 to 0x107 and 0x108 to
         * 0x10a.
         */
        public static final int umeng_socialize_title_back_bt = 0x7f020105;
        public static final int umeng_socialize_title_back_bt_normal = 0x7f020106;
        public static final int umeng_socialize_title_back_bt_selected = 0x7f020107;
        public static final int umeng_socialize_title_right_bt = 0x7f020108;
        public static final int umeng_socialize_title_right_bt_normal = 0x7f020109;
        public static final int umeng_socialize_title_right_bt_selected = 0x7f02010a;
        /**
         * The umeng_socialize_title_tab_ drawables take 0x10b to 0x110: two button entries, then
         * the left and right normal/pressed pairs.
         */
        public static final int umeng_socialize_title_tab_button_left = 0x7f02010b;
        public static final int umeng_socialize_title_tab_button_right = 0x7f02010c;
        public static final int umeng_socialize_title_tab_left_normal = 0x7f02010d;
        public static final int umeng_socialize_title_tab_left_pressed = 0x7f02010e;
        public static final int umeng_socialize_title_tab_right_normal = 0x7f02010f;
        public static final int umeng_socialize_title_tab_right_pressed = 0x7f020110;
        public static final int umeng_socialize_twitter = 0x7f020111;
        public static final int umeng_socialize_tx_off = 0x7f020112;
        public static final int umeng_socialize_tx_on = 0x7f020113;
        /**
         * umeng_socialize_wechat and umeng_socialize_wechat_gray take 0x114 and 0x115.
         * umeng_socialize_wxcircle and umeng_socialize_wxcircle_gray take 0x117 and 0x118.
         */
        public static final int umeng_socialize_wechat = 0x7f020114;
        public static final int umeng_socialize_wechat_gray = 0x7f020115;
        public static final int umeng_socialize_window_shadow_pad = 0x7f020116;
        public static final int umeng_socialize_wxcircle = 0x7f020117;
        public static final int umeng_socialize_wxcircle_gray = 0x7f020118;
        public static final int umeng_socialize_x_button = 0x7f020119;
        /**
         * user_identify_progress_indeterminate_horizontal at 0x11a is the first entry after the
         * umeng_socialize_ group.
         */
        public static final int user_identify_progress_indeterminate_horizontal = 0x7f02011a;
        public static final int welcome_ad_defaut = 0x7f02011b;
        /**
         * xsearch_loading and xsearch_msg_pull_arrow_down take 0x11c and 0x11d.
         */
        public static final int xsearch_loading = 0x7f02011c;
        public static final int xsearch_msg_pull_arrow_down = 0x7f02011d;
        /**
         * zhankai_biaoji and its _white and _yellow variants take 0x11e to 0x120. zhankai_time at
         * 0x121 is the highest drawable value.
         */
        public static final int zhankai_biaoji = 0x7f02011e;
        public static final int zhankai_biaoji_white = 0x7f02011f;
        public static final int zhankai_biaoji_yellow = 0x7f020120;
        public static final int zhankai_time = 0x7f020121;
    }
    /**
     * Holds 443 view id identifiers between 0x7f090000 and 0x7f0901ba. Their values do not follow
     * listing order. For example, Lottery (0x7f090030) is listed before about_logo (0x7f090006),
     * so the next free number has to be found by value, not by position in the list.
     */
    public static final class id {
        /**
         * Names with a capital first letter, such as ListView_nav_search_list_poi, Lottery and
         * RadioButton0, are listed ahead of lower-case ones because upper-case letters sort first.
         */
        public static final int ListView_nav_search_list_poi = 0x7f090176;
        public static final int Lottery = 0x7f090030;
        /**
         * The four RadioButton ids are consecutive, so RadioButtonN = 0x7f09015f + N. For example,
         * RadioButton2 is 0x7f09015f + 2 = 0x7f090161.
         */
        public static final int RadioButton0 = 0x7f09015f;
        public static final int RadioButton1 = 0x7f090160;
        public static final int RadioButton2 = 0x7f090161;
        public static final int RadioButton3 = 0x7f090162;
        public static final int about_logo = 0x7f090006;
        /**
         * ad_progressbar (0x5e) and snippet (0x5d) sit next to title (0x5c) and badge (0x5b), a
         * block of adjacent values spread across the list.
         */
        public static final int ad_progressbar = 0x7f09005e;
        public static final int add_title = 0x7f090156;
        public static final int add_webview = 0x7f0900e2;
        public static final int address_listview_area = 0x7f09000b;
        public static final int address_listview_city = 0x7f09000a;
        public static final int address_text = 0x7f09009a;
        public static final int already_login = 0x7f090092;
        /**
         * autotextview_roadsearch_start (0x16f), autotextview_roadsearch_goals (0x170), btn_layout
         * (0x171), the imagebtn_roadsearch_ ids (0x172 to 0x175) and ListView_nav_search_list_poi
         * (0x176) form one unbroken run of values.
         */
        public static final int autotextview_roadsearch_goals = 0x7f090170;
        public static final int autotextview_roadsearch_start = 0x7f09016f;
        public static final int back = 0x7f090157;
        public static final int back2 = 0x7f090104;
        public static final int badge = 0x7f09005b;
        public static final int bas_gallery = 0x7f090106;
        public static final int bas_radiogroup = 0x7f090107;
        /**
         * bottom (0x000), left (0x001), right (0x002) and top (0x003) hold the four lowest id
         * values, yet they are spread across the list.
         */
        public static final int bottom = 0x7f090000;
        /**
         * btnCancle (0xea) and btnSure (0xeb) are adjacent, right after tvPromptMsg at 0xe9.
         */
        public static final int btnCancle = 0x7f0900ea;
        public static final int btnSure = 0x7f0900eb;
        /**
         * btn_weixin (0xe6), btn_friendCircle (0xe7) and btn_weibo (0xe8) are consecutive,
         * directly after text_yaoqingma at 0xe5.
         */
        public static final int btn_friendCircle = 0x7f0900e7;
        public static final int btn_layout = 0x7f090171;
        public static final int btn_weibo = 0x7f0900e8;
        public static final int btn_weixin = 0x7f0900e6;
        /**
         * collect (0x159), collect_progress (0x15a) and collect2 (0x15b) are listed as collect,
         * collect2, collect_progress, so their listing order differs from their numeric order.
         */
        public static final int collect = 0x7f090159;
        public static final int collect2 = 0x7f09015b;
        public static final int collect_progress = 0x7f09015a;
        /**
         * The collection_ktv_ ids run delete (0x9e), name (0x9f), address (0xa0), price (0xa1).
         * They follow swipe at 0x9c and ktv_framelayout at 0x9d.
         */
        public static final int collection_ktv_address = 0x7f0900a0;
        public static final int collection_ktv_delete = 0x7f09009e;
        public static final int collection_ktv_name = 0x7f09009f;
        public static final int collection_ktv_price = 0x7f0900a1;
        public static final int comment_avg = 0x7f09014d;
        public static final int comment_content = 0x7f09003c;
        /**
         * The three comment rows each use five consecutive ids starting at 0x7f0900a4 + 5 × (n −
         * 1), in the order item_comment_n, comment_nicheng_n, comment_time_n, star,
         * comment_content_n. For n = 2 that gives 0xa9, 0xaa, 0xab, 0xac (ktv_comment_star_2_2)
         * and 0xad.
         */
        public static final int comment_content_1 = 0x7f0900a8;
        public static final int comment_content_2 = 0x7f0900ad;
        public static final int comment_content_3 = 0x7f0900b2;
        public static final int comment_lookmore = 0x7f0900fa;
        public static final int comment_nicheng = 0x7f0900a2;
        /**
         * comment_nicheng_1 to _3 are 0xa5, 0xaa and 0xaf, five apart, as in the row pattern
         * above. comment_nicheng without a suffix is 0xa2.
         */
        public static final int comment_nicheng_1 = 0x7f0900a5;
        public static final int comment_nicheng_2 = 0x7f0900aa;
        public static final int comment_nicheng_3 = 0x7f0900af;
        public static final int comment_star = 0x7f09003b;
        public static final int comment_text_nomsg = 0x7f0900f9;
        /**
         * comment_time (0xa3) sits just before item_comment_1 (0xa4), the start of the first
         * five-id comment row.
         */
        public static final int comment_time = 0x7f0900a3;
        public static final int comment_time_1 = 0x7f0900a6;
        public static final int comment_time_2 = 0x7f0900ab;
        public static final int comment_time_3 = 0x7f0900b0;
        /**
         * The confirm_return_ ids are scattered: 0x66 and 0xef for the two bookingpage buttons,
         * and 0xf1, 0xf2 and 0xf4 for the rest.
         */
        public static final int confirm_return_begin_time = 0x7f0900f4;
        public static final int confirm_return_bookingpage_btn = 0x7f090066;
        public static final int confirm_return_bookingpage_btn2 = 0x7f0900ef;
        public static final int confirm_return_jifen = 0x7f0900f2;
        public static final int confirm_return_top_text = 0x7f0900f1;
        /**
         * confirmorder_fail (0xee) and confirmorder_success (0xf0) are two apart.
         * confirm_return_bookingpage_btn2 takes 0xef between them.
         */
        public static final int confirmorder_fail = 0x7f0900ee;
        public static final int confirmorder_success = 0x7f0900f0;
        public static final int datetime_l = 0x7f090053;
        public static final int delete = 0x7f09008c;
        public static final int detail_address = 0x7f0900f7;
        public static final int detail_address_image_btn = 0x7f0900f6;
        public static final int detail_howmany_pic = 0x7f0900fc;
        public static final int detail_parent = 0x7f090021;
        public static final int detail_pic = 0x7f0900fd;
        public static final int detail_shangjia_msg = 0x7f09014e;
        public static final int detail_shangjia_msg_open = 0x7f09014f;
        /**
         * detail_time_date (0x7c) and detail_time_begin_time (0x7d) follow order_msg at 0x7b, and
         * em2_zhuti_edit follows at 0x7e.
         */
        public static final int detail_time_begin_time = 0x7f09007d;
        public static final int detail_time_date = 0x7f09007c;
        public static final int detail_viewPage_relativeLayout = 0x7f0900fb;
        public static final int discountPrice = 0x7f09006d;
        /**
         * Each originPrice id is one above the discountPrice id with the same suffix.
         * discountPrice1 is 0x6b and originPrice1 is 0x6c, discountPrice is 0x6d and originPrice
         * is 0x6e, and discountPrice_2 is 0x85 and originPrice_2 is 0x86.
         */
        public static final int discountPrice1 = 0x7f09006b;
        public static final int discountPrice_2 = 0x7f090085;
        public static final int discount_start = 0x7f0900df;
        public static final int em2_alterName_rule = 0x7f09000f;
        /**
         * The begin and end time ids run em2_begin_hour (0x136), em2_begin_date (0x137),
         * em2_end_hour (0x138), em2_end_date (0x139). Hour comes before date in value, the reverse
         * of listing order.
         */
        public static final int em2_begin_date = 0x7f090137;
        public static final int em2_begin_hour = 0x7f090136;
        public static final int em2_begin_to_booking = 0x7f09003f;
        public static final int em2_btn_toCheckHoudong = 0x7f090091;
        public static final int em2_btn_toStartHoudong = 0x7f090090;
        public static final int em2_buffet = 0x7f090074;
        public static final int em2_close = 0x7f090027;
        public static final int em2_content = 0x7f090018;
        public static final int em2_content_edit = 0x7f090081;
        public static final int em2_count = 0x7f090019;
        /**
         * em2_dialogue_1 to _3 take 0x1a to 0x1c, between em2_count (0x19) and em2_more (0x1d).
         */
        public static final int em2_dialogue_1 = 0x7f09001a;
        public static final int em2_dialogue_2 = 0x7f09001b;
        public static final int em2_dialogue_3 = 0x7f09001c;
        public static final int em2_drink = 0x7f090073;
        public static final int em2_end_date = 0x7f090139;
        public static final int em2_end_hour = 0x7f090138;
        public static final int em2_faqi_or_join = 0x7f0900b4;
        public static final int em2_flashsale = 0x7f090062;
        public static final int em2_houdong_linearLayout = 0x7f09008f;
        public static final int em2_huodong_delete = 0x7f0900b7;
        public static final int em2_huodong_topic = 0x7f0900b5;
        public static final int em2_include_end_time = 0x7f090080;
        public static final int em2_include_start_time = 0x7f09007f;
        public static final int em2_join_number = 0x7f0900b6;
        public static final int em2_ktv_name = 0x7f0900f3;
        public static final int em2_more = 0x7f09001d;
        /**
         * The em2_privateBook ids are scattered: the bare name is 0x5f, ktvName and mealName are
         * 0xcd and 0xce, and hours, price and content are 0x148 to 0x14a.
         */
        public static final int em2_privateBook = 0x7f09005f;
        public static final int em2_privateBook_content = 0x7f09014a;
        public static final int em2_privateBook_hours = 0x7f090148;
        public static final int em2_privateBook_ktvName = 0x7f0900cd;
        public static final int em2_privateBook_mealName = 0x7f0900ce;
        public static final int em2_privateBook_price = 0x7f090149;
        public static final int em2_private_price = 0x7f0900cf;
        public static final int em2_private_sv = 0x7f09003e;
        public static final int em2_putin_youhuima = 0x7f090135;
        public static final int em2_roombooking = 0x7f090061;
        public static final int em2_setmeal = 0x7f090060;
        public static final int em2_share_group = 0x7f090150;
        /**
         * em2_share_group (0x150) comes first, then em2_share_weixin (0x151), em2_share_moment
         * (0x152) and em2_share_weibo (0x153), which is not name order.
         */
        public static final int em2_share_moment = 0x7f090152;
        public static final int em2_share_weibo = 0x7f090153;
        public static final int em2_share_weixin = 0x7f090151;
        public static final int em2_startHuodong_sv = 0x7f09004a;
        public static final int em2_status = 0x7f0900d1;
        public static final int em2_time = 0x7f090016;
        /**
         * The em2_timeSelect_end_ ids are each 0x0c above their begin_ twins. For example,
         * em2_timeSelect_begin_week 0x65 + 0x0c = 0x71, which is em2_timeSelect_end_week. The same
         * holds for shi (0x63, 0x6f) and date (0x64, 0x70).
         */
        public static final int em2_timeSelect_begin_date = 0x7f090064;
        public static final int em2_timeSelect_begin_shi = 0x7f090063;
        public static final int em2_timeSelect_begin_week = 0x7f090065;
        public static final int em2_timeSelect_end_date = 0x7f090070;
        public static final int em2_timeSelect_end_shi = 0x7f09006f;
        public static final int em2_timeSelect_end_week = 0x7f090071;
        /**
         * em2_to_Main and em2_to_StartHoudong are listed before em2_to_comment because capitals
         * sort first. Their values, 0x52 and 0xf5, do not follow that order.
         */
        public static final int em2_to_Main = 0x7f090052;
        public static final int em2_to_StartHoudong = 0x7f0900f5;
        public static final int em2_to_comment = 0x7f0900ff;
        public static final int em2_to_map = 0x7f0900fe;
        public static final int em2_to_room = 0x7f090100;
        /**
         * em2_to_room (0x100) and em2_to_room_text (0x68) share a prefix but lie far apart in
         * value.
         */
        public static final int em2_to_room_text = 0x7f090068;
        public static final int em2_to_selectTime = 0x7f090147;
        public static final int em2_top_shuaixuan = 0x7f090105;
        public static final int em2_topic = 0x7f090017;
        public static final int em2_userMessage = 0x7f0900cc;
        public static final int em2_userName = 0x7f0900cb;
        public static final int em2_welcomeLogo = 0x7f090050;
        public static final int em2_wifi = 0x7f090072;
        public static final int em2_zhuti_edit = 0x7f09007e;
        public static final int em_more_aboutus_version = 0x7f09015d;
        /**
         * The em_msg_ ids run statu (0xc1), title (0xc2), time (0xc3), content (0xc4), the reverse
         * of the alphabetical listing for time and title.
         */
        public static final int em_msg_content = 0x7f0900c4;
        public static final int em_msg_statu = 0x7f0900c1;
        public static final int em_msg_time = 0x7f0900c3;
        public static final int em_msg_title = 0x7f0900c2;
        public static final int em_nowplace = 0x7f09002c;
        public static final int entermove_map_linearlayout = 0x7f09002b;
        public static final int fragment1_linearlayout = 0x7f09008d;
        /**
         * This id geoButton (0x7f090013) is separate from string.geoButton (0x7f07001d). Passing
         * the wrong one still compiles, because both are plain ints.
         */
        public static final int geoButton = 0x7f090013;
        public static final int header = 0x7f090196;
        public static final int howmang_redpocket = 0x7f090132;
        public static final int image = 0x7f090098;
        public static final int imageView1 = 0x7f0900de;
        public static final int imagebtn_roadsearch_search = 0x7f090175;
        /**
         * The imagebtn_roadsearch_tab_ ids run transit (0x172), driving (0x173), walk (0x174).
         * imagebtn_roadsearch_search comes after them at 0x175.
         */
        public static final int imagebtn_roadsearch_tab_driving = 0x7f090173;
        public static final int imagebtn_roadsearch_tab_transit = 0x7f090172;
        public static final int imagebtn_roadsearch_tab_walk = 0x7f090174;
        public static final int indicator = 0x7f09001f;
        public static final int input_yaoqingma = 0x7f090110;
        public static final int input_yazhengma = 0x7f09010e;
        public static final int input_youhuima = 0x7f090134;
        /**
         * item_comment_1 to _3 are 0xa4, 0xa9 and 0xae, each the first id of a five-id comment
         * row.
         */
        public static final int item_comment_1 = 0x7f0900a4;
        public static final int item_comment_2 = 0x7f0900a9;
        public static final int item_comment_3 = 0x7f0900ae;
        /**
         * The room item ids run size (0xd4), price_now (0xd5), num (0xd6), mianfei_btn (0xd7). The
         * taocan item ids follow straight on from name (0xd8) to buy_btn (0xdc).
         */
        public static final int item_detail_room_mianfei_btn = 0x7f0900d7;
        public static final int item_detail_room_num = 0x7f0900d6;
        public static final int item_detail_room_price_now = 0x7f0900d5;
        public static final int item_detail_room_size = 0x7f0900d4;
        public static final int item_detail_taocan_buy_btn = 0x7f0900dc;
        public static final int item_detail_taocan_content = 0x7f0900db;
        public static final int item_detail_taocan_name = 0x7f0900d8;
        public static final int item_detail_taocan_price = 0x7f0900d9;
        public static final int item_detail_taocan_time = 0x7f0900da;
        /**
         * jiaqian_linearlayout (0x82), leftCount (0x83), rightnow_buy (0x84), discountPrice_2
         * (0x85), originPrice_2 (0x86), leftCount_2 (0x87), rightnow_buy_2 (0x88) and ktv_price_no
         * (0x89) form one run of values.
         */
        public static final int jiaqian_linearlayout = 0x7f090082;
        public static final int jiaqian_linearlayout_2 = 0x7f09004e;
        /**
         * jifen_detail_xiangqing (0xb8), jifen_detail_fenshu (0xb9) and jifen_detail_time (0xba)
         * are consecutive.
         */
        public static final int jifen_detail_fenshu = 0x7f0900b9;
        public static final int jifen_detail_time = 0x7f0900ba;
        public static final int jifen_detail_xiangqing = 0x7f0900b8;
        public static final int jifen_mingxi = 0x7f090109;
        public static final int jifen_number = 0x7f090108;
        public static final int jifen_shuoming = 0x7f09010a;
        public static final int ktv_address = 0x7f0900bd;
        /**
         * ktv_comment_star (0xe3) is separate from the numbered comment-row stars at 0xa7, 0xac
         * and 0xb1.
         */
        public static final int ktv_comment_star = 0x7f0900e3;
        public static final int ktv_comment_star_1 = 0x7f0900a7;
        public static final int ktv_comment_star_2_2 = 0x7f0900ac;
        public static final int ktv_comment_star_3 = 0x7f0900b1;
        public static final int ktv_distance = 0x7f0900bf;
        public static final int ktv_distance_linearlayout = 0x7f0900be;
        public static final int ktv_framelayout = 0x7f09009d;
        public static final int ktv_icon = 0x7f09010b;
        /**
         * ktv_name (0xbc), ktv_address (0xbd), ktv_distance_linearlayout (0xbe), ktv_distance
         * (0xbf) and ktv_price (0xc0) are consecutive, right after to_detial at 0xbb.
         */
        public static final int ktv_name = 0x7f0900bc;
        public static final int ktv_price = 0x7f0900c0;
        public static final int ktv_price_no = 0x7f090089;
        public static final int ktvdetail_framelayout = 0x7f090022;
        public static final int lay_down = 0x7f090004;
        public static final int left = 0x7f090001;
        public static final int leftCount = 0x7f090083;
        public static final int leftCount_2 = 0x7f090087;
        public static final int leftHours = 0x7f0900e1;
        public static final int line_1 = 0x7f090067;
        public static final int line_2 = 0x7f090101;
        /**
         * listView (0x188) and listview (0x015) differ only in the case of one letter. Java names
         * are case-sensitive, so they are two different constants, and typing one for the other
         * compiles but selects a different id.
         */
        public static final int listView = 0x7f090188;
        public static final int listview = 0x7f090015;
        public static final int listview_booking = 0x7f09008e;
        public static final int listview_comment = 0x7f090024;
        public static final int llSuccessBoard = 0x7f0900e4;
        public static final int ll_layout = 0x7f0900f8;
        public static final int ll_menu = 0x7f09008a;
        public static final int loading = 0x7f090099;
        /**
         * login_btn (0x29) is far from login_pager (0x25) and login_navigation (0x26). login_weibo
         * (0x112) and login_wechat (0x113) sit in another range.
         */
        public static final int login_btn = 0x7f090029;
        public static final int login_navigation = 0x7f090026;
        public static final int login_pager = 0x7f090025;
        public static final int login_wechat = 0x7f090113;
        public static final int login_weibo = 0x7f090112;
        public static final int luckydraw_btn = 0x7f090031;
        public static final int main_radiogroup = 0x7f09015e;
        public static final int map = 0x7f090014;
        /**
         * The more_ ids are split. more_feedback_content is 0x11, while more_feedback,
         * more_about_entermove, more_check_update, more_msg_tuisong, tuisong_btn, more_msg_clear
         * and more_help run 0x117 to 0x11d.
         */
        public static final int more_about_entermove = 0x7f090118;
        public static final int more_check_update = 0x7f090119;
        public static final int more_feedback = 0x7f090117;
        public static final int more_feedback_content = 0x7f090011;
        public static final int more_help = 0x7f09011d;
        public static final int more_msg_clear = 0x7f09011c;
        public static final int more_msg_tuisong = 0x7f09011a;
        /**
         * msg_detail_title (0x2d), msg_detail_time (0x2e) and msg_detail_context (0x2f) are
         * consecutive, with Lottery following at 0x30.
         */
        public static final int msg_detail_context = 0x7f09002f;
        public static final int msg_detail_time = 0x7f09002e;
        public static final int msg_detail_title = 0x7f09002d;
        public static final int msg_list = 0x7f090023;
        public static final int msg_progressbar = 0x7f09014c;
        public static final int msg_text = 0x7f09010c;
        /**
         * The my_ ids for the account page run my_msg_linearlayout (0x124), my_friend_yaoqingma
         * (0x125), my_collection (0x126), my_orderlist (0x127), my_nowjifen (0x128), my_luckydraw
         * (0x129). my_message sits apart at 0x94.
         */
        public static final int my_collection = 0x7f090126;
        public static final int my_friend_yaoqingma = 0x7f090125;
        public static final int my_luckydraw = 0x7f090129;
        public static final int my_message = 0x7f090094;
        public static final int my_msg_linearlayout = 0x7f090124;
        public static final int my_nowjifen = 0x7f090128;
        public static final int my_orderlist = 0x7f090127;
        /**
         * The myaccount_ ids run alter_photo (0x11e), photo (0x11f), alter_name (0x120), name
         * (0x121), alter_phone (0x122). myaccout_photo and myccount_alter_phone are spelled
         * differently and must be used as written.
         */
        public static final int myaccount_alter_name = 0x7f090120;
        public static final int myaccount_alter_photo = 0x7f09011e;
        public static final int myaccount_name = 0x7f090121;
        public static final int myaccout_photo = 0x7f09011f;
        public static final int myccount_alter_phone = 0x7f090122;
        public static final int new_username = 0x7f09000e;
        public static final int nullAreaText = 0x7f09012b;
        public static final int official_website = 0x7f090008;
        public static final int order_add_num = 0x7f090078;
        public static final int order_comfirm_btn = 0x7f090079;
        /**
         * The order_detial_ ids fill 0x32 to 0x39 in the order yudingf_or_t, yudingname, yinmuNum,
         * yudingPhone, yudingTime, Number_text, Number, totalPrice.
         */
        public static final int order_detial_Number = 0x7f090038;
        public static final int order_detial_Number_text = 0x7f090037;
        public static final int order_detial_totalPrice = 0x7f090039;
        public static final int order_detial_yinmuNum = 0x7f090034;
        public static final int order_detial_yudingPhone = 0x7f090035;
        public static final int order_detial_yudingTime = 0x7f090036;
        public static final int order_detial_yudingf_or_t = 0x7f090032;
        public static final int order_detial_yudingname = 0x7f090033;
        public static final int order_msg = 0x7f09007b;
        public static final int order_msg_name = 0x7f0900ed;
        public static final int order_msg_time_long = 0x7f09007a;
        public static final int order_num = 0x7f090076;
        public static final int order_price = 0x7f090141;
        public static final int order_room_msg_desc = 0x7f09013d;
        public static final int order_room_msg_name = 0x7f09013a;
        public static final int order_room_msg_renshufanwei = 0x7f09013b;
        public static final int order_room_msg_time_long = 0x7f09013c;
        /**
         * order_subtract_num (0x75), order_num (0x76), xiaoshi (0x77), order_add_num (0x78) and
         * order_comfirm_btn (0x79) form one run.
         */
        public static final int order_subtract_num = 0x7f090075;
        public static final int order_taocan_msg = 0x7f0900ec;
        public static final int order_tijiao_comment_btn = 0x7f09003d;
        /**
         * The order_user_ ids run linearlayout (0x142), msg_name (0x143), boy (0x144), girl
         * (0x145), msg_tel (0x146).
         */
        public static final int order_user_boy = 0x7f090144;
        public static final int order_user_girl = 0x7f090145;
        public static final int order_user_linearlayout = 0x7f090142;
        public static final int order_user_msg_name = 0x7f090143;
        public static final int order_user_msg_tel = 0x7f090146;
        public static final int order_yuding_linearlayout = 0x7f09012c;
        public static final int order_yuding_or_time_long = 0x7f09012d;
        public static final int orderlist_gotoComment = 0x7f0900ca;
        public static final int orderlist_name = 0x7f0900c5;
        public static final int orderlist_price = 0x7f0900c8;
        public static final int orderlist_taocan_or_room = 0x7f0900c6;
        public static final int orderlist_taocan_or_room_name = 0x7f0900c7;
        public static final int orderlist_time = 0x7f0900c9;
        /**
         * orderlist_yipay_2 (0x12e) is far from the other orderlist_ ids, which fill 0xc5 to 0xca.
         */
        public static final int orderlist_yipay_2 = 0x7f09012e;
        public static final int originPrice = 0x7f09006e;
        public static final int originPrice1 = 0x7f09006c;
        public static final int originPrice_2 = 0x7f090086;
        public static final int outlogin = 0x7f090097;
        public static final int pager = 0x7f09001e;
        /**
         * pay_redpocket (0x130), redpocket_text (0x131), howmang_redpocket (0x132),
         * redpocket_zhankai (0x133), input_youhuima (0x134) and em2_putin_youhuima (0x135) form
         * one run of values.
         */
        public static final int pay_redpocket = 0x7f090130;
        public static final int pic_roll = 0x7f090051;
        public static final int poiAddress = 0x7f090164;
        public static final int poiName = 0x7f090163;
        public static final int progressBar1 = 0x7f090165;
        public static final int progress_bar_parent = 0x7f0901a1;
        public static final int progressbar_linearlayout = 0x7f09014b;
        public static final int pull_out = 0x7f090005;
        /**
         * pull_to_load_footer_content (0x166) and pull_to_load_footer_hint_textview (0x167) are
         * adjacent, but pull_to_load_footer_progressbar is 0x00c.
         */
        public static final int pull_to_load_footer_content = 0x7f090166;
        public static final int pull_to_load_footer_hint_textview = 0x7f090167;
        public static final int pull_to_load_footer_progressbar = 0x7f09000c;
        /**
         * The pull_to_refresh_header_ ids fill 0x168 to 0x16e in the order content, text,
         * hint_textview, last_update_time_text, time, arrow, progressbar.
         */
        public static final int pull_to_refresh_header_arrow = 0x7f09016d;
        public static final int pull_to_refresh_header_content = 0x7f090168;
        public static final int pull_to_refresh_header_hint_textview = 0x7f09016a;
        public static final int pull_to_refresh_header_progressbar = 0x7f09016e;
        public static final int pull_to_refresh_header_text = 0x7f090169;
        public static final int pull_to_refresh_header_time = 0x7f09016c;
        public static final int pull_to_refresh_last_update_time_text = 0x7f09016b;
        /**
         * radioGroup_pay (0x13e) comes first, then radioBtn_zhifubao (0x13f) and radioBtn_weixin
         * (0x140).
         */
        public static final int radioBtn_weixin = 0x7f090140;
        public static final int radioBtn_zhifubao = 0x7f09013f;
        public static final int radioGroup_pay = 0x7f09013e;
        public static final int radio_login = 0x7f090049;
        public static final int radio_map = 0x7f090048;
        /**
         * shaixuan_linearlayout (0x42), shaixuan_rg_sort (0x43), the four radio_sort_ ids
         * (distance, comment, likelevel, price at 0x44 to 0x47), radio_map (0x48) and radio_login
         * (0x49) form one run.
         */
        public static final int radio_sort_comment = 0x7f090045;
        public static final int radio_sort_distance = 0x7f090044;
        public static final int radio_sort_likelevel = 0x7f090046;
        public static final int radio_sort_price = 0x7f090047;
        public static final int realtabcontent = 0x7f09003a;
        /**
         * redpocket_bg (0xd0), em2_status (0xd1), redpocket_price (0xd2) and redpocket_deadline
         * (0xd3) are consecutive.
         */
        public static final int redpocket_bg = 0x7f0900d0;
        public static final int redpocket_deadline = 0x7f0900d3;
        public static final int redpocket_price = 0x7f0900d2;
        public static final int redpocket_text = 0x7f090131;
        public static final int redpocket_zhankai = 0x7f090133;
        public static final int regeoButton = 0x7f090012;
        public static final int register_scrollView = 0x7f090028;
        public static final int right = 0x7f090002;
        public static final int right_line = 0x7f09009b;
        public static final int rightnow_buy = 0x7f090084;
        public static final int rightnow_buy_2 = 0x7f090088;
        public static final int sc = 0x7f090010;
        public static final int search_btn = 0x7f090041;
        public static final int search_edt = 0x7f090040;
        public static final int search_text = 0x7f090187;
        public static final int section = 0x7f090185;
        public static final int shaixuan_linearlayout = 0x7f090042;
        public static final int shaixuan_rg_sort = 0x7f090043;
        public static final int share = 0x7f090158;
        /**
         * shouye_city_select (0x102) is one below shouye_city (0x103). shouye_search_shaixuan
         * (0x154) and shouye_search (0x155) are likewise reversed from listing order.
         */
        public static final int shouye_city = 0x7f090103;
        public static final int shouye_city_select = 0x7f090102;
        public static final int shouye_search = 0x7f090155;
        public static final int shouye_search_shaixuan = 0x7f090154;
        public static final int slideBar = 0x7f090189;
        public static final int snippet = 0x7f09005d;
        public static final int swipe = 0x7f09009c;
        public static final int swipe_huodong = 0x7f0900b3;
        public static final int tablelayout = 0x7f090020;
        public static final int textPhoneNum = 0x7f090123;
        public static final int textView1 = 0x7f090115;

        public static final int text_yaoqingma = 0x7f0900e5;
        public static final int tijiao_btn = 0x7f09015c;
        /**
         * time_cancel_btn (0x55), what_day (0x56) and time_ok_btn (0x57) are consecutive, and the
         * wheel ids wv1 to wv3 follow at 0x58 to 0x5a.
         */
        public static final int time_cancel_btn = 0x7f090055;
        public static final int time_ok_btn = 0x7f090057;
        public static final int title = 0x7f09005c;
        public static final int to_detial = 0x7f0900bb;
        public static final int top = 0x7f090003;
        public static final int top_navigation = 0x7f090093;
        public static final int trash = 0x7f09008b;
        public static final int tuijian_framelayout = 0x7f09004b;
        public static final int tuijian_ktv_icon = 0x7f0900dd;
        public static final int tuijian_ktv_name = 0x7f0900e0;
        public static final int tuijian_linearlayout = 0x7f09004d;
        public static final int tuijian_sc = 0x7f09004c;
        public static final int tuijian_shop_name = 0x7f090069;
        public static final int tuijian_taocan_name = 0x7f09006a;
        public static final int tuisong_btn = 0x7f09011b;
        public static final int tvPromptMsg = 0x7f0900e9;
        public static final int tv_yaoqingma = 0x7f090096;
        /**
         * The umeng_socialize_ ids lie between 0x177 and 0x1ba but are not one unbroken run. Other
         * ids such as section (0x185), header (0x196) and webView (0x1a0) fall inside that range.
         */
        public static final int umeng_socialize_alert_body = 0x7f09018c;
        public static final int umeng_socialize_alert_button = 0x7f09018e;
        public static final int umeng_socialize_alert_footer = 0x7f09018d;
        public static final int umeng_socialize_avatar_imv = 0x7f09017c;
        /**
         * The umeng_socialize_bind_ ids run qzone (0x18f), tel (0x190), sina (0x191), renren
         * (0x192), douban (0x193), no_tip (0x194), cancel (0x195).
         */
        public static final int umeng_socialize_bind_cancel = 0x7f090195;
        public static final int umeng_socialize_bind_douban = 0x7f090193;
        public static final int umeng_socialize_bind_no_tip = 0x7f090194;
        public static final int umeng_socialize_bind_qzone = 0x7f09018f;
        public static final int umeng_socialize_bind_renren = 0x7f090192;
        public static final int umeng_socialize_bind_sina = 0x7f090191;
        public static final int umeng_socialize_bind_tel = 0x7f090190;
        /**
         * umeng_socialize_first_area_title (0x198) comes one below umeng_socialize_first_area
         * (0x199). The second_area pair at 0x19a and 0x19b has the same title-first order.
         */
        public static final int umeng_socialize_first_area = 0x7f090199;
        public static final int umeng_socialize_first_area_title = 0x7f090198;
        public static final int umeng_socialize_follow = 0x7f09019e;
        public static final int umeng_socialize_follow_check = 0x7f09019f;
        public static final int umeng_socialize_follow_layout = 0x7f0901a5;
        public static final int umeng_socialize_full_alert_dialog_divider = 0x7f09019c;
        public static final int umeng_socialize_full_alert_dialog_item_icon = 0x7f09017e;
        public static final int umeng_socialize_full_alert_dialog_item_status = 0x7f090180;
        public static final int umeng_socialize_full_alert_dialog_item_text = 0x7f09017f;
        public static final int umeng_socialize_line_serach = 0x7f090186;
        public static final int umeng_socialize_list_fds = 0x7f090179;
        public static final int umeng_socialize_list_fds_root = 0x7f09017b;
        public static final int umeng_socialize_list_progress = 0x7f09017a;
        public static final int umeng_socialize_list_recently_fds_root = 0x7f090178;
        public static final int umeng_socialize_location_ic = 0x7f0901a7;
        public static final int umeng_socialize_location_progressbar = 0x7f0901a8;
        public static final int umeng_socialize_platforms_lv = 0x7f090183;
        public static final int umeng_socialize_platforms_lv_second = 0x7f090184;
        public static final int umeng_socialize_post_fetch_image = 0x7f0901af;
        public static final int umeng_socialize_progress = 0x7f09018a;
        public static final int umeng_socialize_second_area = 0x7f09019b;
        public static final int umeng_socialize_second_area_title = 0x7f09019a;
        public static final int umeng_socialize_share_at = 0x7f0901a9;
        public static final int umeng_socialize_share_bottom_area = 0x7f0901a4;
        public static final int umeng_socialize_share_edittext = 0x7f0901ad;
        public static final int umeng_socialize_share_info = 0x7f090182;
        public static final int umeng_socialize_share_location = 0x7f0901a6;
        /**
         * umeng_socialize_share_previewImg (0x1aa), its _remove (0x1ab) and its _progressbar
         * (0x1ac) are consecutive.
         */
        public static final int umeng_socialize_share_previewImg = 0x7f0901aa;
        public static final int umeng_socialize_share_previewImg_progressbar = 0x7f0901ac;
        public static final int umeng_socialize_share_previewImg_remove = 0x7f0901ab;
        public static final int umeng_socialize_share_root = 0x7f0901a2;
        public static final int umeng_socialize_share_titlebar = 0x7f0901a3;
        public static final int umeng_socialize_share_word_num = 0x7f0901ae;
        public static final int umeng_socialize_shareboard_image = 0x7f0901b0;
        public static final int umeng_socialize_shareboard_pltform_name = 0x7f0901b1;
        public static final int umeng_socialize_spinner_img = 0x7f0901b2;
        public static final int umeng_socialize_spinner_txt = 0x7f0901b3;
        public static final int umeng_socialize_switcher = 0x7f090177;
        public static final int umeng_socialize_text_view = 0x7f09017d;
        public static final int umeng_socialize_tipinfo = 0x7f09018b;
        public static final int umeng_socialize_title = 0x7f090181;
        /**
         * The umeng_socialize_title_bar_ ids end the id range. rightBt_progress at 0x7f0901ba is
         * the highest id value, and the title_middle_left and _right ids take 0x1b7 and 0x1b8
         * between middle_tab and rightBt.
         */
        public static final int umeng_socialize_title_bar_leftBt = 0x7f0901b4;
        public static final int umeng_socialize_title_bar_middleTv = 0x7f0901b5;
        public static final int umeng_socialize_title_bar_middle_tab = 0x7f0901b6;
        public static final int umeng_socialize_title_bar_rightBt = 0x7f0901b9;
        public static final int umeng_socialize_title_bar_rightBt_progress = 0x7f0901ba;
        public static final int umeng_socialize_title_middle_left = 0x7f0901b7;
        public static final int umeng_socialize_title_middle_right = 0x7f0901b8;
        public static final int umeng_socialize_titlebar = 0x7f09019d;
        /**
         * umeng_xp_ScrollView (0x197) lies inside the umeng_socialize_ range even though its name
         * lacks socialize.
         */
        public static final int umeng_xp_ScrollView = 0x7f090197;
        public static final int user_getyanzhengma = 0x7f09010f;
        public static final int user_name = 0x7f090114;
        public static final int user_name_login = 0x7f09010d;
        public static final int user_photo = 0x7f090116;
        /**
         * view_click_1 (0x009), view_click_2 (0x00d) and view_click_33 (0x054) are not consecutive
         * despite their numbered names.
         */
        public static final int view_click_1 = 0x7f090009;
        public static final int view_click_2 = 0x7f09000d;
        public static final int view_click_33 = 0x7f090054;
        public static final int webView = 0x7f0901a0;
        public static final int welcome_go = 0x7f09004f;
        public static final int what_day = 0x7f090056;
        /**
         * wv1, wv2 and wv3 are consecutive at 0x58 to 0x5a, so wvN = 0x7f090057 + N. For example,
         * wv3 is 0x7f09005a.
         */
        public static final int wv1 = 0x7f090058;
        public static final int wv2 = 0x7f090059;
        public static final int wv3 = 0x7f09005a;
        public static final int xiaoshi = 0x7f090077;
        public static final int xinlang_to_network = 0x7f090007;
        public static final int yanzheng_yaoqingma = 0x7f090111;
        public static final int yaoqingma = 0x7f090095;
        /**
         * yinmuAgreement (0x2a) sits between login_btn (0x29) and entermove_map_linearlayout
         * (0x2b).
         */
        public static final int yinmuAgreement = 0x7f09002a;
        public static final int youhui_msg = 0x7f09012f;
        public static final int zanshiNoMessage = 0x7f09012a;
    }
    /** Attribute arrays of the custom views and the indices into them. */
    public static final class Styleable {
        /**
         * Holds the two attr values in ascending order: attr.border_width (0x7f010000) first, then
         * attr.border_color (0x7f010001). The index constants below are the positions in this
         * order, so reordering the array also means swapping them.
         */
        public static final int[] CircularImageView = {
            0x7f010000, 0x7f010001
        };
        /**
         * Points at element 1 of CircularImageView, whose value 0x7f010001 equals
         * attr.border_color.
         */
        public static final int CircularImageView_border_color = 1;
        /**
         * Points at element 0 of CircularImageView, whose value 0x7f010000 equals
         * attr.border_width.
         */
        public static final int CircularImageView_border_width = 0;
        /**
         * Holds attr.drag_edge (0x7f010002) and attr.show_mode (0x7f010003) in ascending order.
         * Unlike the int fields, this array is not a compile-time constant, so its contents are
         * read through the field at run time.
         */
        public static final int[] SwipeLayout = {
            0x7f010002, 0x7f010003
        };
        /**
         * Position 0 in SwipeLayout, which holds 0x7f010002, the value of attr.drag_edge.
         */
        public static final int SwipeLayout_drag_edge = 0;
        /**
         * Position 1 in SwipeLayout, which holds 0x7f010003, the value of attr.show_mode.
         */
        public static final int SwipeLayout_show_mode = 1;

    }
    /**
     * Holds 50 style identifiers numbered one after another from 0x7f080000 to 0x7f080031. Names
     * starting with a capital letter come first, and the lower-case ones begin at commonDialog
     * (0x23).
     */
    public static final class style {
        /**
         * Animation (0x00) and AnimationTheme (0x01) start the block, the shorter name first.
         */
        public static final int Animation = 0x7f080000;
        public static final int AnimationTheme = 0x7f080001;
        public static final int EditextEnabled_false = 0x7f080002;
        public static final int MyAccountPic = 0x7f080003;
        /**
         * MyBigButtonTuichu (0x04) comes before MyBigButton_myAccount_alter (0x05) because 'T'
         * sorts below '_'.
         */
        public static final int MyBigButtonTuichu = 0x7f080004;
        public static final int MyBigButton_myAccount_alter = 0x7f080005;
        public static final int MyDialog = 0x7f080006;
        public static final int MyEditerHtnl = 0x7f080007;
        /**
         * MyFenlei_text_size_and_style and its _2 and _3 variants take 0x08 to 0x0a.
         */
        public static final int MyFenlei_text_size_and_style = 0x7f080008;
        public static final int MyFenlei_text_size_and_style_2 = 0x7f080009;
        public static final int MyFenlei_text_size_and_style_3 = 0x7f08000a;
        /**
         * The five MyKtvDetial_text_color styles take 0x0b to 0x0f. The base name comes first,
         * then _heiyidian, _red, _xiaozi and _xiaozi_heiyidian.
         */
        public static final int MyKtvDetial_text_color = 0x7f08000b;
        public static final int MyKtvDetial_text_color_heiyidian = 0x7f08000c;
        public static final int MyKtvDetial_text_color_red = 0x7f08000d;
        public static final int MyKtvDetial_text_color_xiaozi = 0x7f08000e;
        public static final int MyKtvDetial_text_color_xiaozi_heiyidian = 0x7f08000f;
        /**
         * MyLeft19Right25 (0x10) and MyLeft19Right25_register (0x11) are adjacent.
         */
        public static final int MyLeft19Right25 = 0x7f080010;
        public static final int MyLeft19Right25_register = 0x7f080011;
        public static final int MyMoreMargin = 0x7f080012;
        public static final int MyOrderCheckbox = 0x7f080013;
        public static final int MyRatingBar = 0x7f080014;
        public static final int MyShaiXuanRadioButton_new = 0x7f080015;
        /**
         * The MyShopDetial_text_size_xiaozi styles take 0x16 to 0x18 (base, _2, _order), then
         * MyShopPrice_text_size_and_style and MyShopTitle_text_size follow at 0x19 and 0x1a.
         */
        public static final int MyShopDetial_text_size_xiaozi = 0x7f080016;
        public static final int MyShopDetial_text_size_xiaozi_2 = 0x7f080017;
        public static final int MyShopDetial_text_size_xiaozi_order = 0x7f080018;
        public static final int MyShopPrice_text_size_and_style = 0x7f080019;
        public static final int MyShopTitle_text_size = 0x7f08001a;
        public static final int MyTimeSelect_text_size = 0x7f08001b;
        /**
         * MyTopButtonBackgroud_Left (0x1c) and MyTopButtonBackgroud_Right (0x1d) are adjacent.
         */
        public static final int MyTopButtonBackgroud_Left = 0x7f08001c;
        public static final int MyTopButtonBackgroud_Right = 0x7f08001d;
        /**
         * MyZhanKaiPic (0x1e) and MyZhanKaiPic_yellow (0x1f) are adjacent.
         */
        public static final int MyZhanKaiPic = 0x7f08001e;
        public static final int MyZhanKaiPic_yellow = 0x7f08001f;
        public static final int NavPage = 0x7f080020;
        /**
         * Theme_UMDefault (0x21) and Theme_UMDialog (0x22) are the last capitalised styles.
         * commonDialog at 0x23 starts the lower-case names.
         */
        public static final int Theme_UMDefault = 0x7f080021;
        public static final int Theme_UMDialog = 0x7f080022;
        public static final int commonDialog = 0x7f080023;
        /**
         * tab_item_background (0x24) and tab_item_text_style (0x25) come before the
         * umeng_socialize_ styles.
         */
        public static final int tab_item_background = 0x7f080024;
        public static final int tab_item_text_style = 0x7f080025;
        /**
         * The eleven umeng_socialize_ styles take 0x26 to 0x30.
         */
        public static final int umeng_socialize_action_bar_item_im = 0x7f080026;
        public static final int umeng_socialize_action_bar_item_tv = 0x7f080027;
        public static final int umeng_socialize_action_bar_itemlayout = 0x7f080028;
        public static final int umeng_socialize_dialog_anim_fade = 0x7f080029;
        public static final int umeng_socialize_dialog_animations = 0x7f08002a;
        public static final int umeng_socialize_divider = 0x7f08002b;
        public static final int umeng_socialize_edit_padding = 0x7f08002c;
        public static final int umeng_socialize_list_item = 0x7f08002d;
        public static final int umeng_socialize_popup_dialog = 0x7f08002e;
        public static final int umeng_socialize_popup_dialog_anim = 0x7f08002f;
        public static final int umeng_socialize_shareboard_animation = 0x7f080030;
        /**
         * user_defined_ProgressBar_2 at 0x31 is the highest style value.
         */
        public static final int user_defined_ProgressBar_2 = 0x7f080031;

    }
    /**
     * Holds 153 layout identifiers numbered one after another from 0x7f030000 to 0x7f030098. The
     * blank line after activity_wheel does not break the sequence.
     */
    public static final class Layout {
        /**
         * Starts the 34 activity_ layouts, 0x00 through 0x21.
         */
        public static final int activity_about_entermove = 0x7f030000;
        public static final int activity_address_dialog = 0x7f030001;
        public static final int activity_alter_name = 0x7f030002;
        /**
         * activity_confirm_order (0x03) and activity_confirm_order_room (0x04) are adjacent, the
         * shorter name first.
         */
        public static final int activity_confirm_order = 0x7f030003;
        public static final int activity_confirm_order_room = 0x7f030004;
        public static final int activity_confirm_return = 0x7f030005;
        public static final int activity_feedback = 0x7f030006;
        public static final int activity_geocoder = 0x7f030007;
        public static final int activity_help = 0x7f030008;
        public static final int activity_houdong_dialog_list = 0x7f030009;
        public static final int activity_huodong_detail = 0x7f03000a;
        public static final int activity_image_pager = 0x7f03000b;
        public static final int activity_jifen_detail = 0x7f03000c;
        public static final int activity_ktv_detail = 0x7f03000d;
        /**
         * activity_ktv_detail_comment (0x0e) follows activity_ktv_detail (0x0d) directly.
         */
        public static final int activity_ktv_detail_comment = 0x7f03000e;
        public static final int activity_login = 0x7f03000f;
        public static final int activity_map = 0x7f030010;
        public static final int activity_message = 0x7f030011;
        public static final int activity_message_detail = 0x7f030012;
        public static final int activity_my_account = 0x7f030013;
        public static final int activity_my_collection = 0x7f030014;
        public static final int activity_my_lucky_draw = 0x7f030015;
        public static final int activity_my_order_detail = 0x7f030016;
        public static final int activity_my_order_list = 0x7f030017;
        public static final int activity_now_ji_fen = 0x7f030018;
        public static final int activity_order_will_comment = 0x7f030019;
        public static final int activity_private_book = 0x7f03001a;
        public static final int activity_room_time_select = 0x7f03001b;
        public static final int activity_search = 0x7f03001c;
        public static final int activity_shai_xuan = 0x7f03001d;
        public static final int activity_start_huodong = 0x7f03001e;
        public static final int activity_tuijian_detail = 0x7f03001f;
        /**
         * activity_welcome (0x20) and activity_wheel (0x21) end the activity_ group.
         */
        public static final int activity_welcome = 0x7f030020;
        public static final int activity_wheel = 0x7f030021;

        /**
         * custom_info_window takes 0x22, continuing from activity_wheel at 0x21 across the blank
         * line.
         */
        public static final int custom_info_window = 0x7f030022;
        /**
         * Starts the 19 em2_ layouts, 0x23 through 0x35. em2_frigment1 comes first because
         * "frigment1" sorts before "layout_".
         */
        public static final int em2_frigment1 = 0x7f030023;
        /**
         * em2_layout_begin_time is 0x24 and em2_layout_end_time is 0x29. Each sits in its own
         * alphabetical place rather than next to the other.
         */
        public static final int em2_layout_begin_time = 0x7f030024;
        public static final int em2_layout_confirm_return_firstpager_btn = 0x7f030025;
        public static final int em2_layout_detail_bg_msg = 0x7f030026;
        public static final int em2_layout_detial_middle = 0x7f030027;
        public static final int em2_layout_discount_and_origin_price = 0x7f030028;
        public static final int em2_layout_end_time = 0x7f030029;
        public static final int em2_layout_everyday_time = 0x7f03002a;
        public static final int em2_layout_ktvdetail_xiaotubiao = 0x7f03002b;
        public static final int em2_layout_number_add = 0x7f03002c;
        public static final int em2_layout_order_confirm_btn = 0x7f03002d;
        public static final int em2_layout_order_msg = 0x7f03002e;
        public static final int em2_layout_riqi_shi = 0x7f03002f;
        public static final int em2_layout_start_houdong = 0x7f030030;
        /**
         * em2_layout_tuijian_qianggou_row (0x31) and em2_layout_tuijian_qianggou_row_2 (0x32) are
         * adjacent.
         */
        public static final int em2_layout_tuijian_qianggou_row = 0x7f030031;
        public static final int em2_layout_tuijian_qianggou_row_2 = 0x7f030032;
        public static final int em2_layout_zhankai_pic = 0x7f030033;
        public static final int em2_no_price = 0x7f030034;
        public static final int em2_scroll_delete_btn = 0x7f030035;
        /**
         * fragment1 through fragment4 take 0x36 to 0x3a. fragment2_huodong sits at 0x38, so
         * fragment3 is 0x39, not 0x38.
         */
        public static final int fragment1 = 0x7f030036;
        public static final int fragment2 = 0x7f030037;
        public static final int fragment2_huodong = 0x7f030038;
        public static final int fragment3 = 0x7f030039;
        public static final int fragment4 = 0x7f03003a;
        public static final int image_detail_fragment = 0x7f03003b;
        /**
         * Starts the 18 item_ layouts, 0x3c through 0x4d.
         */
        public static final int item_address = 0x7f03003c;
        public static final int item_address_city = 0x7f03003d;
        public static final int item_collection_list = 0x7f03003e;
        public static final int item_comment = 0x7f03003f;
        /**
         * item_comment_1 to _3 take 0x40 to 0x42, right after item_comment at 0x3f.
         */
        public static final int item_comment_1 = 0x7f030040;
        public static final int item_comment_2 = 0x7f030041;
        public static final int item_comment_3 = 0x7f030042;
        public static final int item_huodong_list = 0x7f030043;
        public static final int item_jifen_detail = 0x7f030044;
        public static final int item_ktvlist = 0x7f030045;
        public static final int item_message_list = 0x7f030046;
        public static final int item_orderlist = 0x7f030047;
        public static final int item_partyfeedback_list = 0x7f030048;
        public static final int item_privatelist = 0x7f030049;
        public static final int item_redpocket = 0x7f03004a;
        public static final int item_room_msg = 0x7f03004b;
        public static final int item_taocan_msg = 0x7f03004c;
        public static final int item_tuijian_ktvlist = 0x7f03004d;
        /**
         * Starts the 46 layout_ layouts, 0x4e through 0x7b (0x7b − 0x4e + 1 = 46).
         */
        public static final int layout_add_webview = 0x7f03004e;
        public static final int layout_comment_detail_top = 0x7f03004f;
        public static final int layout_comment_xing = 0x7f030050;
        /**
         * layout_common2_dialog (0x51) comes before layout_common_dialog (0x52) because '2' sorts
         * below '_'.
         */
        public static final int layout_common2_dialog = 0x7f030051;
        public static final int layout_common_dialog = 0x7f030052;
        public static final int layout_confirm_order_room_view = 0x7f030053;
        public static final int layout_confirm_order_taocan_view = 0x7f030054;
        public static final int layout_confirmorder_fail = 0x7f030055;
        public static final int layout_confirmorder_success_taocan = 0x7f030056;
        public static final int layout_detail_address_comment = 0x7f030057;
        public static final int layout_detail_bottom = 0x7f030058;
        public static final int layout_detail_comment = 0x7f030059;
        public static final int layout_detail_img = 0x7f03005a;
        public static final int layout_detial_top = 0x7f03005b;
        public static final int layout_fragment1_top = 0x7f03005c;
        public static final int layout_gallery = 0x7f03005d;
        public static final int layout_gallery_radiogroup = 0x7f03005e;
        public static final int layout_jifen_msg = 0x7f03005f;
        /**
         * layout_ktvdetial_line (0x60) and layout_ktvdetial_line_lighter (0x61) are adjacent.
         */
        public static final int layout_ktvdetial_line = 0x7f030060;
        public static final int layout_ktvdetial_line_lighter = 0x7f030061;
        public static final int layout_listitem_image = 0x7f030062;
        public static final int layout_listview_nomessage_adpter = 0x7f030063;
        /**
         * The three layout_login_ layouts take 0x64 to 0x66 in the order name_pw, other_way,
         * tishi.
         */
        public static final int layout_login_name_pw = 0x7f030064;
        public static final int layout_login_other_way = 0x7f030065;
        public static final int layout_login_tishi = 0x7f030066;
        public static final int layout_more_msg = 0x7f030067;
        public static final int layout_my_account_msg = 0x7f030068;
        public static final int layout_my_msg = 0x7f030069;
        public static final int layout_nomessage = 0x7f03006a;
        public static final int layout_nulldata = 0x7f03006b;
        public static final int layout_number = 0x7f03006c;
        /**
         * The layout_order_ layouts take 0x6d to 0x72, from item_bottom_hadpay_2 to user_msg.
         */
        public static final int layout_order_item_bottom_hadpay_2 = 0x7f03006d;
        public static final int layout_order_jifen_daijinjuan = 0x7f03006e;
        public static final int layout_order_normal_msg = 0x7f03006f;
        public static final int layout_order_pay = 0x7f030070;
        public static final int layout_order_price = 0x7f030071;
        public static final int layout_order_user_msg = 0x7f030072;
        public static final int layout_private_book = 0x7f030073;
        public static final int layout_progressbar_linearlayout = 0x7f030074;
        public static final int layout_ratingbar_fen = 0x7f030075;
        public static final int layout_shangjia_msg = 0x7f030076;
        public static final int layout_share_to_friend = 0x7f030077;
        public static final int layout_shouye_search_shaixuan = 0x7f030078;
        public static final int layout_success_diandian = 0x7f030079;
        public static final int layout_top_back = 0x7f03007a;
        public static final int layout_version = 0x7f03007b;
        /**
         * line (0x7c) and main_fragment_tabs (0x7d) follow the layout_ group directly.
         */
        public static final int line = 0x7f03007c;
        public static final int main_fragment_tabs = 0x7f03007d;
        public static final int poi_result_list = 0x7f03007e;
        public static final int progress2 = 0x7f03007f;
        /**
         * pull_to_load_footer (0x80), pull_to_refresh_header (0x81) and pull_to_refresh_header2
         * (0x82) are consecutive.
         */
        public static final int pull_to_load_footer = 0x7f030080;
        public static final int pull_to_refresh_header = 0x7f030081;
        public static final int pull_to_refresh_header2 = 0x7f030082;
        /**
         * route_activity (0x83) and routesearch_list_poi (0x84) sit just before the umeng_
         * layouts.
         */
        public static final int route_activity = 0x7f030083;
        public static final int routesearch_list_poi = 0x7f030084;
        /**
         * The 20 umeng_ layouts take 0x85 through 0x98. The four umeng_bak_ entries come before
         * the umeng_socialize_ ones.
         */
        public static final int umeng_bak_at_list = 0x7f030085;
        public static final int umeng_bak_at_list_item = 0x7f030086;
        public static final int umeng_bak_platform_item_simple = 0x7f030087;
        public static final int umeng_bak_platform_selector_dialog = 0x7f030088;
        public static final int umeng_socialize_at_item = 0x7f030089;
        public static final int umeng_socialize_at_overlay = 0x7f03008a;
        public static final int umeng_socialize_at_view = 0x7f03008b;
        public static final int umeng_socialize_base_alert_dialog = 0x7f03008c;
        public static final int umeng_socialize_base_alert_dialog_button = 0x7f03008d;
        public static final int umeng_socialize_bind_select_dialog = 0x7f03008e;
        public static final int umeng_socialize_composer_header = 0x7f03008f;
        public static final int umeng_socialize_failed_load_page = 0x7f030090;
        public static final int umeng_socialize_full_alert_dialog = 0x7f030091;
        public static final int umeng_socialize_full_alert_dialog_item = 0x7f030092;
        public static final int umeng_socialize_full_curtain = 0x7f030093;
        public static final int umeng_socialize_oauth_dialog = 0x7f030094;
        public static final int umeng_socialize_post_share = 0x7f030095;
        public static final int umeng_socialize_shareboard_item = 0x7f030096;
        public static final int umeng_socialize_simple_spinner_item = 0x7f030097;
        /**
         * umeng_socialize_titile_bar at 0x7f030098 is the highest layout value. Its name, spelled
         * titile, must be used as written.
         */
        public static final int umeng_socialize_titile_bar = 0x7f030098;
    }
}
