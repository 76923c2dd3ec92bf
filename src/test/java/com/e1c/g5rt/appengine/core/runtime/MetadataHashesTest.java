/*
 * Checks the metadata hash that MetadataHashes stores in a property store. The hash is the Base64
 * of the SHA-256 of the source's entries joined in order. It reads "" until stored, a later store
 * replaces it, and MetadataHashProvider.getTitle returns it.
 */
package com.e1c.g5rt.appengine.core.runtime;

import static org.junit.jupiter.api.Assertions.*;

import com.e1c.g5.runtime.core.prjsource.common.espi.ProjectSource;
import com.e1c.g5.runtime.core.prjsource.common.espi.SourceId;
import com.e1c.g5rt.appengine.core.runtime.api.InMemoryApplicationPropertyStore;
import com.e1c.g5rt.appengine.core.runtime.internal.MetadataHashProvider;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;
import org.junit.jupiter.api.Test;

class MetadataHashesTest {
    /**
     * JUnit creates a new instance per test method, so each test starts with an empty store.
     */
    private final InMemoryApplicationPropertyStore store = new InMemoryApplicationPropertyStore();
    /**
     * The provider reads the same store the tests write to.
     */
    private final ProjectTitleProvider provider = new MetadataHashProvider(store);

    /**
     * Independently computes the expected value: UTF-8 bytes, SHA-256, standard Base64.
     */
    private static String sha256Base64(String text) throws Exception {
        byte[] d = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(d);
    }

    @Test
    void storedHashOfTheSourceIsGivenByTheProvider() throws Exception {
        SourceId id = SourceId.of("main");
        // The source returns two entries only for id, so the stored hash is of "ab" followed by
        // "cd".
        ProjectSource source = s -> s.equals(id) ? List.of("ab", "cd") : List.of();
        MetadataHashes.storeMetadataHash(source, id, store);
        // "abcd" shows that the entries are concatenated in order, without separators.
        assertEquals(sha256Base64("abcd"), provider.getTitle());
    }

    @Test
    void hashReadsEmptyUntilStoredAndIsOverwrittenLater() throws Exception {
        assertEquals("", MetadataHashes.readMetadataHash(store));
        // Storing twice for the same id shows that the last write wins.
        MetadataHashes.storeMetadataHash(s -> List.of("x"), SourceId.of("a"), store);
        MetadataHashes.storeMetadataHash(s -> List.of("y"), SourceId.of("a"), store);
        assertEquals(sha256Base64("y"), MetadataHashes.readMetadataHash(store));
    }
}
