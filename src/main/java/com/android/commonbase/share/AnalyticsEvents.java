/*
 * Holds analytics event identifiers and a few page labels as string constants, with no methods or
 * state. Values prefixed anjou_ cover app-wide actions such as start, login, sharing, tabs and DIY
 * filters. The found_, note_, user, fans_ and album_ prefixes group actions by screen. Only the
 * string values leave this class, so editing a value changes the identifier any caller sends,
 * while renaming a constant does not.
 */
package com.android.commonbase.share;

public class AnalyticsEvents {

    // 启动应用
    public static final String EVENT_START_APP = "anjou_start_app";

    /**
     * Account and login events share the anjou_ prefix with app start, so one prefix filter
     * selects all app-level events.
     */
    public static final String EVENT_SYNC_ACCOUNT = "anjou_sync_account";

    public static final String EVENT_LOGIN_CONFIRM = "anjou_login_confirm";

    public static final String EVENT_UNLOCK_REMIND = "anjou_unlock_remind";

    // 用户成功解锁会员
    public static final String EVENT_UNLOCK_SUCCESS = "anjou_unlock_success";

    /**
     * EVENT_SHARE is the platform-neutral share event, and the three per-platform share ids below
     * are separate values that carry the target in their suffix.
     */
    public static final String EVENT_PRAISE = "anjou_praise";

    public static final String EVENT_SHARE = "anjou_share";

    // 分享至微信
    public static final String EVENT_SHARE_WEIXIN = "anjou_share_weixin";

    // 分享至QQ
    public static final String EVENT_SHARE_QQ = "anjou_share_qq";

    // 分享至微博
    public static final String EVENT_SHARE_WEIBO = "anjou_share_weibo";

    // 用户进入"发现"页时触发
    public static final String EVENT_FOUND_TAP_FOUND = "found_tap_found";

    /**
     * Uses the same found_tap_ prefix as the surrounding found-page events, so all taps on that
     * page can be selected by one prefix.
     */
    public static final String EVENT_FOUND_TAP_NOTE = "found_tap_note";

    // 用户点击发帖
    public static final String EVENT_FOUND_TAP_ADD = "found_tap_add";

    // 用户进入"附近"页时触发
    public static final String EVENT_FOUND_TAP_NEAR = "found_tap_near";

    // 用户进入"搜索"页时触发
    public static final String EVENT_FOUND_TAP_SEARCH = "found_tap_search";

    // 用户点击"搜索框"触发
    public static final String EVENT_FOUND_SEARCH_TAP_SEARCH = "found_search_tap_search";

    // 用户点击"搜索框关键字"触发
    public static final String EVENT_FOUND_SEARCH_TAP_SEARCH_KEY = "found_search_tap_search_key";

    // 用户点击"搜索框取消"触发
    public static final String EVENT_FOUND_SEARCH_TAP_CANCEL = "found_search_tap_cancel";

    /**
     * Extends the found_search_ group with a result_ segment, which separates taps on search
     * results from taps on the search box itself.
     */
    public static final String EVENT_FOUND_SEARCH_RESULT_TAP_USER = "found_search_result_tap_user";

    /**
     * Opens the note_submit_tap_ group, and each later constant in that group is preceded by its
     * exact id followed by its meaning.
     */
    public static final String EVENT_NOTE_SUBMIT_TAP_ADD = "note_submit_tap_add";

    //note_submit_tap_media 话题发帖-选择图片
    public static final String EVENT_NOTE_SUBMIT_TAP_MEDIA = "note_submit_tap_media";

    //note_submit_tap_text	话题发帖-输入文字
    public static final String EVENT_NOTE_SUBMIT_TAP_TEXT = "note_submit_tap_text";

    //note_submit_tap_topic	话题发帖- 选择标签
    public static final String EVENT_NOTE_SUBMIT_TAP_TOPIC = "note_submit_tap_topic";

    //note_submit_tap_location	话题发帖-定位位置
    public static final String EVENT_NOTE_SUBMIT_TAP_LOCATION = "note_submit_tap_location";

    //note_submit_tap_album	话题发帖-收藏口红
    public static final String EVENT_NOTE_SUBMIT_TAP_ALBUM = "note_submit_tap_album";

    //note_submit_tap_cancel	话题发帖-取消发帖
    public static final String EVENT_NOTE_SUBMIT_TAP_CANCEL = "note_submit_tap_cancel";

    //note_submit_tap_cancel_save	话题发帖-取消并保存草稿
    public static final String EVENT_NOTE_SUBMIT_TAP_CANCEL_SAVE = "note_submit_tap_cancel_save";

    //note_submit_tap_save	话题发帖-保存草稿
    public static final String EVENT_NOTE_SUBMIT_TAP_SAVE = "note_submit_tap_save";

    //note_submit_tap_submit	 话题发帖-点击发帖
    public static final String EVENT_NOTE_SUBMIT_TAP_SUBMIT = "note_submit_tap_submit";

    /**
     * Each login method gets its own id. The three social ones end in the same platform words
     * (weixin, qq, weibo) as the share ids.
     */
    public static final String EVENT_LOGIN_VERIFY = "anjou_login_verify";

    public static final String EVENT_LOGIN_PASSWORD = "anjou_login_password";

    public static final String EVENT_LOGIN_WEIXIN = "anjou_login_weixin";

    public static final String EVENT_LOGIN_QQ = "anjou_login_qq";

    public static final String EVENT_LOGIN_WEIBO = "anjou_login_weibo";

    public static final String EVENT_MAIN_GALLERY = "anjou_main_gallery";

    public static final String EVENT_EXIT_APP = "anjou_exit_app";

    public static final String EVENT_COLLECTION_ALL = "anjou_collection_all";

    public static final String EVENT_DIY_ALL = "anjou_diy_all";

    /**
     * The four DIY filter constants are numbered 1 to 4, and each value ends in the same digit as
     * its name.
     */
    public static final String EVENT_DIY_FILTER_1 = "anjou_diy_filter_1";

    public static final String EVENT_DIY_FILTER_2 = "anjou_diy_filter_2";

    public static final String EVENT_DIY_FILTER_3 = "anjou_diy_filter_3";

    public static final String EVENT_DIY_FILTER_4 = "anjou_diy_filter_4";

    public static final String EVENT_DIY_COLLECTION = "anjou_diy_collection";

    public static final String EVENT_DIY_SHARE = "anjou_diy_share";

    public static final String EVENT_DIY_GALLERY = "anjou_diy_gallery";

    public static final String EVENT_VIDEO_TUTORIAL = "anjou_video_tutorial";

    /**
     * Tag events share the anjou_tag_ prefix and differ only in the trailing word or number.
     */
    public static final String EVENT_TAG_HOME = "anjou_tag_home";

    public static final String EVENT_TAG_DIY = "anjou_tag_diy";

    public static final String EVENT_TAG_FOUND = "anjou_tag_found";

    public static final String EVENT_TAG_GALLERY = "anjou_tag_gallery";

    public static final String EVENT_TAG_MYCENTER = "anjou_tag_mycenter";

    public static final String EVENT_TAG_1 = "anjou_tag_1";

    public static final String EVENT_TAG_ALBUM = "anjou_tag_album";

    public static final String EVENT_CLICK_HOT = "anjou_click_hot";

    public static final String EVENT_COMMUNITY_UPLOAD = "anjou_community_upload";

    /**
     * The user, fans and note detail ids below have no anjou_ prefix; each value starts with the
     * screen word and then the action.
     */
    public static final String EVENT_USER_DETAIL_TAP_FANS = "user_detial_tap_fans";

    public static final String EVENT_USER_DETAIL_TAP_COLLECTION = "user_detial_tap_collection";

    public static final String EVENT_FANS_DETAIL_TAP_COLLECTION = "fans_detial_tap_collection";

    public static final String EVENT_FANS_DETAIL_TAP_SEARCH = "fans_detial_tap_search";

    public static final String EVENT_NOTE_DETAIL_ATTENTION = "note_detial_attention";

    public static final String EVENT_NOTE_DETAIL_UNATTENTION = "note_detial_unattention";

    public static final String EVENT_NOTE_DETAIL_PRAISE = "note_detial_praise";

    public static final String EVENT_NOTE_DETAIL_SHARE = "note_detial_share";

    public static final String EVENT_NOTE_DETAIL_COMMENT = "note_detial_comment";

    public static final String EVENT_NOTE_DETAIL_TAP_USER = "note_detial_tap_user";

    public static final String EVENT_NOTE_DETAIL_TAP_ALBUM = "note_detial_tap_album";

    public static final String EVENT_NOTE_DETAIL_TAP_TOPIC = "note_detial_tap_topic";

    public static final String EVENT_NOTE_DETAIL_TAP_RELEVANCY_ALBUM = "note_detial_tap_relevancy_album";

    public static final String EVENT_USER_DETAIL_TAP_ADD = "userdetial_tap_add";

    /**
     * The CN_LABEL_ constants hold Chinese page-name text rather than snake_case ids, so they
     * don't follow the event id format used elsewhere in this class.
     */
    public static final String CN_LABEL_T = "发现页附近";

    public static final String CN_LABEL_Q = "发现页首页";

    public static final String CN_LABEL_G0 = "发现搜索标签结果";

    public static final String CN_LABEL_S0 = "作者个人主页";

    public static final String CN_LABEL_T0 = "话题详情页";

    /**
     * Album and found-topic ids follow the screen, tap, target pattern used by the found_ group.
     */
    public static final String EVENT_ALBUM_DETAIL_TAP_SAME = "album_detial_tap_same";

    public static final String EVENT_FOUND_TOPIC_TAP_NEW = "found_topic_tap_new";

    public static final String EVENT_FOUND_TOPIC_TAP_MORE = "found_topic_tap_more";

    public static final String EVENT_FOUND_TOPIC_TAP_ADD = "found_topic_tap_add";

    /**
     * The main-page and banner ids return to the anjou_ prefix.
     */
    public static final String EVENT_MAIN_ALL = "anjou_main_all";

    public static final String EVENT_MAIN_QRCODE = "anjou_main_qrcode";

    public static final String EVENT_BANNER = "anjou_banner";

}
