/**
 * Parameters in this package are non-null by default.
 */
@ParametersAreNonnullByDefault
package com.e1c.g5rt.appengine.core.runtime.component;

import com.e1c.annotations.ParametersAreNonnullByDefault;
