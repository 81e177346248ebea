/*
 * One-method callback: loadBack takes no arguments and returns nothing.
 */
package com.callevex.app.cp.fragment;

public interface BackLoadListener {

    void loadBack();
}
