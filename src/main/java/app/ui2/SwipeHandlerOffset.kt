package app.ui2

import app.swipe.SwipeHandler

/** The swipe's horizontal offset, which a swiped row is moved by. */
internal val SwipeHandler.offset: Float get() = offsetState.value.x
