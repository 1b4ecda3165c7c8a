/*
 * Requests deletion of the parking record at the given position.
 */
package com.VelveVia.yc.interfaces;

public interface IDeleteParkingRecorder {
    void deleteParkingRecorder(int position);
}
