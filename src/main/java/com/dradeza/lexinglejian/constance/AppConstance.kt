/*
 * Shared app-wide constants: intent extra keys, activity request codes 10000 to 10003, refresh
 * modes, scene type codes and sex codes.
 */
package com.dradeza.lexinglejian.constance

const val APP_ID = "YOUR_WECHAT_APP_ID"
const val INTENT_SEARCH_RESULT = "search_result"
const val REQUEST_CODE_CLIPIMAGE = 10000
const val REQUEST_CODE_PERMISSION = 10001
const val REQUEST_CODE_MAP = 10002
const val REQUEST_CODE_ANDROIDM = 10003
const val HEAD_IMAGE = "cropped_head.jpg"
const val PACKAGE_NAME = "com.dradeza.lexinglejian"
const val REFRESH_REFRESH = 0
const val REFRESH_LOAD_MORE = 1
/**
 * Scene type codes run from 0 to 3, with SCENE_TYPE_OTHER as the last value.
 */
const val SCENE_TYPE_PLAQUE = 0
const val SCENE_TYPE_COUPLET = 1
const val SCENE_TYPE_STELE = 2
const val SCENE_TYPE_OTHER = 3
const val INTENT_SCENE_TYPE = "scene_type"
const val INTENT_SCENE_ID = "scene_id"
const val INTENT_SEARCH_WORD_KEY = "search_word_key"
const val INTENT_SELECT_PICTURE = "distinguish_pic"
const val SEX_MAN = 0
const val SEX_WOMAN = 1
const val SEX_NONE = 2
