/*
 * Builds f from a fresh RSA public key and checks what its verify method answers under an RS256
 * header. verify is expected to return true only for a SHA256withRSA signature made with the
 * matching private key over the exact content given. A signature from another key pair should be
 * rejected, and so should the right signature checked against altered content.
 */
package com.nimbusds.jose.crypto;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.nimbusds.jose.JWSAlgorithm;
import com.nimbusds.jose.JWSHeader;
import com.nimbusds.jose.util.Base64URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;
import org.junit.Test;

public class RsaVerifierTest {

    /**
     * Signs with the JDK's SHA256withRSA, the algorithm that RS256 names, and Base64URL-encodes
     * the result, the form that verify takes.
     */
    private static Base64URL sign(PrivateKey key, byte[] content) throws Exception {
        Signature s = Signature.getInstance("SHA256withRSA");
        s.initSign(key);
        s.update(content);
        return Base64URL.encode(s.sign());
    }

    @Test
    public void acceptsOnlyTheMatchingKeyOverUnchangedContent() throws Exception {
        KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
        // 2048-bit keys; two pairs are generated, so a signature from the wrong key can be tried.
        gen.initialize(2048);
        KeyPair pair = gen.generateKeyPair();
        KeyPair other = gen.generateKeyPair();
        JWSHeader header = new JWSHeader(JWSAlgorithm.RS256);
        // Fixed ASCII bytes in JWS signing-input form, two dot-separated segments.
        byte[] content = "eyJhbGciOiJSUzI1NiJ9.eyJzdWIiOiIxIn0".getBytes(StandardCharsets.US_ASCII);
        f verifier = new f((RSAPublicKey) pair.getPublic());

        assertTrue(verifier.verify(header, content, sign(pair.getPrivate(), content)));
        assertFalse(verifier.verify(header, content, sign(other.getPrivate(), content)));
        // Differs from content in one character, while the signature below is still made over the
        // original content.
        byte[] changed = "eyJhbGciOiJSUzI1NiJ9.eyJzdWIiOiIyIn0".getBytes(StandardCharsets.US_ASCII);
        assertFalse(verifier.verify(header, changed, sign(pair.getPrivate(), content)));
    }
}
