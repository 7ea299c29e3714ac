/*
 * Interpolates integer keyframe values: getValue overrides the base class hook and defers to
 * getIntValue. A set value callback may supply the result first; only when it returns null is the
 * value interpolated linearly between the keyframe's start and end.
 */
package com.airbnb.lottie.animation.keyframe

import com.airbnb.lottie.utils.MiscUtils
import com.airbnb.lottie.value.Keyframe

class IntegerKeyframeAnimation(keyframes: List<Keyframe<Int>>) : BaseKeyframeAnimation<Int, Int>(keyframes) {
    override fun getValue(keyframe: Keyframe<Int>, progress: Float): Int {
        return getIntValue(keyframe, progress)
    }

    fun getIntValue(keyframe: Keyframe<Int>, progress: Float): Int {
        val startValue = keyframe.startValue
        val endValue = keyframe.endValue
        if (startValue == null || endValue == null) {
            throw IllegalStateException("Missing values for keyframe.")
        }

        // Copying the property into a local lets Kotlin smart-cast it to non-null for the call
        // below.
        val callback = valueCallback
        if (callback != null) {
            val value: Int? = callback.getValueInternal(
                keyframe.startFrame,
                keyframe.endFrame!!,
                startValue,
                endValue,
                progress,
                linearCurrentKeyframeProgress,
                getProgress()
            )
            if (value != null) {
                return value
            }
        }
        // Clamping keeps the result between the ends: lerp(10, 20, 0.5) gives 15, and progress 1.3
        // gives 20, not 23.
        return MiscUtils.lerp(startValue, endValue, MiscUtils.clamp(progress, 0f, 1f))
    }
}
