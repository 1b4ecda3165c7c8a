/*
 * Extension helpers on View: a visibility check, keyboard hiding that yields null when no input
 * method service is available, in-place GradientDrawable backgrounds, and builders for alpha,
 * rotation and translation ObjectAnimators. Each builder only sets the property, values and
 * duration, so the caller must start the returned animator. One value animates from the current
 * property value, and several act as keyframes; for example, alpha(300, 0f, 1f) fades in over 300
 * ms.
 */
package com.lorrodex.base.common

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * 控件可见Visibility.VISIBLE=0
 */
inline val View.isVisible: Boolean
    get() = this.visibility == View.VISIBLE

/**
 * 收起键盘，基于EditText
 */
fun View.hideKeyboard() = (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(this.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)

/**
 * 根据动态控制自定义drawable背景
 */
inline fun View.gradientDrawable(block: GradientDrawable.() -> Unit) {
    // Each call replaces the background with a new drawable configured by block.
    background = GradientDrawable().apply(block)
}

/**
 * Alpha
 */
fun View.alpha(duration: Long, vararg values: Float) =
        ObjectAnimator.ofFloat(this, View.ALPHA, *values).apply { this@apply.duration = duration }

/**
 * RotationX
 */
fun View.rotationX(duration: Long, vararg values: Float) =
        ObjectAnimator.ofFloat(this, View.ROTATION_X, *values).apply { this@apply.duration = duration }

/**
 * RotationY
 */
fun View.rotationY(duration: Long, vararg values: Float) =
        ObjectAnimator.ofFloat(this, View.ROTATION_Y, *values).apply { this@apply.duration = duration }

/**
 * TranslationX
 */
fun View.translationX(duration: Long, vararg values: Float) =
        ObjectAnimator.ofFloat(this, View.TRANSLATION_X, *values).apply { this@apply.duration = duration }

/**
 * TranslationY
 */
fun View.translationY(duration: Long, vararg values: Float) =
        ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, *values).apply { this@apply.duration = duration }
