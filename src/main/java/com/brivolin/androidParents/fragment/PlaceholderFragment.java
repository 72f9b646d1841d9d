/*
 * Declares an empty abstract class with no members.
 */
package com.brivolin.androidParents.fragment;

public abstract class PlaceholderFragment  {
}
