/*
 * Converts between Kotlin and Java durations as whole seconds plus a nanosecond part. The
 * suppression allows the internal InlineOnly annotation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.time

import kotlin.internal.InlineOnly
import kotlin.time.Duration
import kotlin.time.Duration.Companion.nanoseconds
import kotlin.time.Duration.Companion.seconds
import kotlin.time.ExperimentalTime
import java.time.Duration as JDuration

/**
 * Converts a [kotlin.time.Duration] to a [java.time.Duration].
 */
@ExperimentalTime
@SinceKotlin("1.3")
@InlineOnly
private inline fun Duration.toJavaDuration(): JDuration {
    // The Int nanoseconds component is widened to Long for ofSeconds.
    return toComponents { seconds, nanoseconds -> JDuration.ofSeconds(seconds, nanoseconds.toLong()) }
}

/**
 * Converts a [java.time.Duration] to a [kotlin.time.Duration].
 */
@ExperimentalTime
@SinceKotlin("1.3")
@InlineOnly
private inline fun JDuration.fromJavaDuration(): Duration {
    // Java keeps nano non-negative, so -0.5 s is stored as -1 s plus 500000000 ns, and this sum
    // gives -0.5 s again.
    return seconds.seconds + nano.nanoseconds
}
