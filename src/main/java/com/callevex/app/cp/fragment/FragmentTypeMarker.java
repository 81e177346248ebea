/*
 * Empty interface with no members; it serves only as a type tag.
 */
package com.callevex.app.cp.fragment;

public interface FragmentTypeMarker {
}
