package com.callevex.app.cp.fragment

import contract.Refreshable

/** A main-screen tab whose content is loaded again by refreshAgain, as when its tab is re-selected. */
interface RefreshableFragment : Refreshable
