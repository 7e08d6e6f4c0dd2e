package com.elriro.component.restriction.domain

/** Where the restriction keeps its counts; RestrictionInteractor alone holds one. */
interface RestrictionRepository
