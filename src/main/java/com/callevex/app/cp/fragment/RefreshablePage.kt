package com.callevex.app.cp.fragment

import contract.Refreshable

/**
 * A main-screen tab that shows a web page: it loads the page again on refreshAgain and takes the
 * back press first (onBackPressed returns true when it handled it).
 */
interface RefreshablePage : Refreshable, BackPressHandler
