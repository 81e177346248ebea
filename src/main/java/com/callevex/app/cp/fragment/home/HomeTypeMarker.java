/*
 * Has no members, so it can only serve as a type tag.
 */
package com.callevex.app.cp.fragment.home;

public interface HomeTypeMarker {
}
