/*
 * Finds runtime support for a structural type by asking each injected factory in turn and
 * returning the first non-null answer. If no factory answers, it returns the shared default
 * support instance.
 */
package com.e1c.g5rt.appengine.core.runtime.internal;

import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;
import com.e1c.g5rt.appengine.core.runtime.api.RuntimeSupportProvider;
import com.e1c.g5rt.types.struct.G5Structure;
import com.e1c.g5rt.types.struct.IG5StructuralType;
import com.e1c.g5rt.types.struct.layout.IStructuralTypeRuntimeSupport;

import java.util.Set;

import javax.inject.Inject;

public final class StructuralTypeRuntimeResolver implements RuntimeSupportProvider {
    private final Set<StructuralTypeSupportFactory> supports;

    @Inject
    public StructuralTypeRuntimeResolver(Set<StructuralTypeSupportFactory> supports) {
        this.supports = supports;
    }

    @Override
    public IStructuralTypeRuntimeSupport getRuntimeSupport(IG5StructuralType type, RtMetadataSnapshot snapshot) {
        // Factories are tried in the set's iteration order, so when two factories both support a
        // type, that order decides which one wins.
        for (StructuralTypeSupportFactory factory : supports) {
            IStructuralTypeRuntimeSupport support = factory.createRuntimeSupport(type, snapshot);
            if (support != null) {
                return support;
            }
        }
        // Reached when the set is empty or every factory returned null.
        return G5Structure.DefaultStructuralTypeRuntimeSupport.INSTANCE;
    }
}
