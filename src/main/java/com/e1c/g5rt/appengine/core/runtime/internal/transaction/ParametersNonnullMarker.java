package com.e1c.g5rt.appengine.core.runtime.internal.transaction;

import com.e1c.annotations.ParametersAreNonnullByDefault;

/**
 * Declares no members and only carries the non-null parameter default.
 */
@ParametersAreNonnullByDefault
interface ParametersNonnullMarker {}
