package com.e1c.g5rt.appengine.core.runtime.spi;

import com.e1c.g5rt.serialization.G5TypesSerializationSupportProvider;

/**
 * Interface allows addition of serialization classes into
 * G5TypesSerializationSupportProvider instance.
 */
public interface SerializationSupportConfigurer
{

    /**
     * Configures a serialization support provider by adding types
     * and specific serializers to it.
     */
    public void configure(G5TypesSerializationSupportProvider.Builder builder);

}
