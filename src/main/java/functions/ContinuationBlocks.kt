package functions

/** A block run with one value, e.g. a drawable to configure or the continuation of a coroutine. */
typealias ContinuationBlock<P, R> = (P) -> R

/** A block run with an element and then a continuation. */
typealias ElementContinuationBlock<E, P, R> = (E, P) -> R
