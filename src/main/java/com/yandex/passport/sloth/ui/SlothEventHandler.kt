package com.yandex.passport.sloth.ui

/** The session as the screen sees it: the side that handles the screen's events and the page's calls. */
typealias SlothEventHandler = SlothInteractor
