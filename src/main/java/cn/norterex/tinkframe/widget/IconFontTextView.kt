/*
 * Renders glyphs from the iconfont.ttf asset. Each constructor loads the font again, stores it in
 * the shared companion field and then applies it.
 */
package cn.norterex.tinkframe.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

/**
 * 类的介绍：iconfont
 */
class IconFontTextView : AppCompatTextView {
    constructor(context: Context?) : super(context!!) {
        Companion.typeface = Typeface.createFromAsset(this.context.assets, "iconfont.ttf")
        setTypeface(Companion.typeface)
    }

    @SuppressLint("Recycle")
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        Companion.typeface = Typeface.createFromAsset(this.context.assets, "iconfont.ttf")
        setTypeface(Companion.typeface)
    }

    companion object {
        /**
         * Shared by all instances; each construction overwrites it.
         */
        private var typeface: Typeface? = null
    }
}
