/*
 * Records the type and the description of a request in the request registry, keyed by the
 * runtime's current request id. Both methods read that id on each call, so they must run while the
 * intended request is current; otherwise they update another request's entry.
 */
package com.e1c.g5rt.appengine.core.runtime.internal;

import com.e1c.g5rt.appengine.core.runtime.api.AppRuntime;
import com.e1c.g5rt.appengine.core.runtime.api.RequestLogger;
import com.e1c.g5rt.appengine.core.runtime.api.RuntimeComponent;
import com.e1c.g5rt.appengine.core.runtime.api.G5RequestType;
import com.e1c.g5rt.appengine.core.runtime.internal.infobase.DefaultRequestRegistry;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Records the type and text of the current request in the request registry.
 */
@RuntimeComponent
public class RequestInfo implements RequestLogger {
    /**
     * The logger name is the fixed string "RequestInfo" rather than a class-based name, so logging
     * configuration must target that string.
     */
    private static final Logger LOG = LoggerFactory.getLogger("RequestInfo");

    private final AppRuntime runtimeContext;
    private final DefaultRequestRegistry requestRegistry;

    @Inject
    RequestInfo(AppRuntime runtimeContext, DefaultRequestRegistry requestRegistry) {
        this.runtimeContext = runtimeContext;
        this.requestRegistry = requestRegistry;

    }

    @Override
    public void logRequestType(G5RequestType type) {
        // The id is read at call time, so the type goes to whichever request is current now.
        requestRegistry.setRequestType(runtimeContext.getRequestId(), type);
    }

    @Override
    public void logRequest(String description) {
        requestRegistry.updateRequest(runtimeContext.getRequestId(), description);
        // The description is logged only at debug level, after the registry has already been
        // updated.
        LOG.debug("Request is {}", description);
    }

}
