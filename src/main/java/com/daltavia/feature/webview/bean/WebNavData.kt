/*
 * Describes a page's navigation bar: background, title and title color, plus left and right text
 * and icons. Each text and icon has a normal color and a change color. Each side also holds the
 * name of the JS function it triggers.
 */
package com.daltavia.feature.webview.bean

import app.common.model.JsonModel

class WebNavData : JsonModel() {

    var bgColor: String? = null
    var title: String? = null
    var titleColor: String? = null

    var leftText: String? = null
    var leftTextNormalColor: String? = null
    var leftTextChangeColor: String? = null
    var leftIcon: String? = null

    var leftIconNormalColor: String? = null
    var leftIconChangeColor: String? = null

    /**
     *  js function
     */
    var leftTextJs: String? = null


    var rightText: String? = null
    var rightTextNormalColor: String? = null
    var rightTextChangeColor: String? = null
    var rightIcon: String? = null

    var rightIconNormalColor: String? = null
    var rightIconChangeColor: String? = null

    /**
     *  js function
     */
    var rightTextJs: String? = null
    /**
     * The only non-null field, true by default; every other field stays null until set.
     */
    var isLeftBack: Boolean = true
}
