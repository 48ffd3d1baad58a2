/*
 * Lets an implementer react when its fragment is hidden or shown.
 */
package com.zaltemex.work.interfaces;

public interface IFragmentVisible {
    void FragmentInvisible();
    void FragmentVisible();
}
