/*
 * Two private monitor functions that throw UnsupportedOperationException on every call.
 */
package app.monitor

private fun monitorEnter(monitor: Any) {
    throw UnsupportedOperationException("This function can only be used privately")
}

private fun monitorExit(monitor: Any) {
    throw UnsupportedOperationException("This function can only be used privately")
}
