/*
 * Defines string identifiers for analytics: page names built from the page prefix UM_PAGE_, event
 * names built from the event prefix UM_EVENT_, and key names for values attached to those events.
 */
package com.dradeza.lexinglejian.constance

/**
 * 统一的umeng event等数据统计id管理文件变量名称为事件名称 和 page 名称强制约束为
 * event_"统计点击事件名称"
 * page_"页面统计数据"
 */

const val key = "UM_KEY"
/**
 * Expands to UM_KEYSTAY_TIME, with no separator between the prefix and the suffix.
 */
const val KEY_STAY_TIME = "${key}STAY_TIME"
/**
 * Unlike KEY_STAY_TIME, these keys are spelled out in full with UM_EVENT_ rather than built from
 * key.
 */
const val KEY_SCENE_ID = "UM_EVENT_SCENE_ID"
const val KEY_PICTURE_RESULT_IS_CLICK = "UM_EVENT_PICTURE_RESULT_IS_CLICK"
const val KEY_CREATE_SCENE_IS_SUCCESS = "UM_EVENT_CREATE_SCENE_IS_SUCCESS"
const val KEY_SEARCH_KEY = "UM_EVENT_SEARCH_KEY"
const val event = "UM_EVENT_"
const val page = "UM_PAGE_"
/**
 * For example, PAGE_HOME expands to UM_PAGE_HOME.
 */
const val PAGE_HOME = "${page}HOME"
const val PAGE_NEAR_SCENE = "${page}NEAR_SCENE"
const val PAGE_SEARCH = "${page}SEARCH"
const val PAGE_CHOSE_ADDRESS = "${page}CHOSE_ADDRESS"
const val PAGE_TAKEPHOTO = "${page}TAKEPHOTO"
const val PAGE_UPLOAD = "${page}UPLOAD"
const val PAGE_LOGIN = "${page}LOGIN"
const val PAGE_SECURITY = "${page}SECURITY"

const val PAGE_ABOUT = "${page}ABOUT"
const val PAGE_FEEDBACK = "${page}FEEDBACK"
const val PAGE_COLLECT = "${page}COLLECT"
const val PAGE_DETAIL = "${page}DETAIL"
const val PAGE_RESULT = "${page}RESULT"
/**
 * Event names follow the same pattern, so EVENT_SEARCH is UM_EVENT_SEARCH.
 */
const val EVENT_PICTURE_RESULT = "${event}PICTURE_RESULT"
const val EVENT_SEARCH = "${event}SEARCH"
const val EVENT_NEAR_SCENE = "${event}NEAR_SCENE"
const val EVENT_DETAIL = "${event}DETAIL"
const val EVENT_CREATE_SCENE = "${event}CREATE_SCENE"
const val PAGE_MINE = "${page}MINE"
