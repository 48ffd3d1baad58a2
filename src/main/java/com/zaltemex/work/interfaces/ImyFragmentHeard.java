/*
 * Single callback an implementer handles to clear all app data.
 */
package com.zaltemex.work.interfaces;

public interface ImyFragmentHeard {
    void ClearALLAPPData();
}
