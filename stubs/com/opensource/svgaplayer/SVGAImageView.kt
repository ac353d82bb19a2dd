// Stand-in for the SVGA player view: an ImageView that keeps whether its animation runs (it renders no SVGA).
package com.opensource.svgaplayer

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

open class SVGAImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ImageView(context, attrs) {
    var isAnimating = false
        private set

    fun startAnimation() { isAnimating = true }

    fun stopAnimation() { isAnimating = false }
}
