package com.elriro.common.legacy.event

/** EventBus event: a screen asks for the bottom menu to be shown or hidden. */
class EnableBottomMenuEvent(val enable: Boolean)
