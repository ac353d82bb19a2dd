// Stand-in for the SVGA player view: an ImageView whose animation calls do nothing (it renders no SVGA).
package com.opensource.svgaplayer

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

open class SVGAImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ImageView(context, attrs) {
    /**
     * Does nothing here, unlike the SVGA player's view, which plays its loaded animation.
     */
    fun startAnimation() {}

    fun stopAnimation() {}
}
