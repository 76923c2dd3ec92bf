package com.e1c.g5rt.appengine.core.runtime.internal.value.parts;

import com.e1c.annotations.ParametersAreNonnullByDefault;

/**
 * Marker that only carries the nonnull-by-default annotation and declares no members.
 */
@ParametersAreNonnullByDefault
interface ValuePartMarker {
}
