/*
 * An empty type that declares no fields or methods at all.
 */
package com.zaltemex.work.ui.fragment.classify.bean;

public class ImagList {
}
