/*
 * View extensions that build ObjectAnimators for alpha, rotation and translation, set a configured
 * GradientDrawable background, hide the soft keyboard and test visibility. Each animator is
 * returned unstarted with only its duration set, so callers start or combine it.
 */
package app.android

import android.animation.ObjectAnimator
import android.content.Context.INPUT_METHOD_SERVICE
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.view.inputmethod.InputMethodManager.HIDE_NOT_ALWAYS
import functions.ContinuationBlock

/**
 * The values are keyframes for ofFloat, so passing 0f and 1f fades the view in over duration
 * milliseconds.
 */
fun View.animateAlpha(duration: Long, vararg values: Float): ObjectAnimator =
        ObjectAnimator.ofFloat(this, View.ALPHA, *values).apply {
            setDuration(duration)
        }

/**
 * The block configures a fresh drawable before it replaces the current background.
 */
inline fun View.applyBackground(block: ContinuationBlock<GradientDrawable, Unit>) {
    background = (GradientDrawable().also { block(it) })
}

/**
 * Returns null when the service is not an InputMethodManager.
 */
fun View.hideSoftInputForView(): Boolean? = (context.getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(windowToken, HIDE_NOT_ALWAYS)

/**
 * True only for VISIBLE; both INVISIBLE and GONE give false.
 */
val View.isVisible get() = visibility == View.VISIBLE

fun View.animateRotationX(duration: Long, vararg values: Float): ObjectAnimator =
        ObjectAnimator.ofFloat(this, View.ROTATION_X, *values).apply {
            setDuration(duration)
        }

fun View.animateRotationY(duration: Long, vararg values: Float): ObjectAnimator =
        ObjectAnimator.ofFloat(this, View.ROTATION_Y, *values).apply {
            setDuration(duration)
        }

fun View.animateTranslationX(duration: Long, vararg values: Float): ObjectAnimator =
        ObjectAnimator.ofFloat(this, View.TRANSLATION_X, *values).apply {
            setDuration(duration)
        }

fun View.animateTranslationY(duration: Long, vararg values: Float): ObjectAnimator =
        ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, *values).apply {
            setDuration(duration)
        }
