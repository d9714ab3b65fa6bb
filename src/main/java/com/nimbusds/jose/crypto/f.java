package com.nimbusds.jose.crypto;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.JWSHeader;
import com.nimbusds.jose.util.Base64URL;

import java.security.InvalidKeyException;
import java.security.Signature;
import java.security.SignatureException;
import java.security.interfaces.RSAPublicKey;
import java.util.Set;

/**
 * RSA signature verifier of JSON Web Signature (JWS) objects.
 */
public class f extends RSASSAProvider implements com.nimbusds.jose.JWSVerifier {
	
	
	/**
	 * The critical header policy.
	 */
	private final CriticalHeaderParamsDeferral critPolicy = new CriticalHeaderParamsDeferral();
	
	
	/**
	 * The public RSA key.
	 */
	private final RSAPublicKey publicKey;
	
	
	/**
	 * Creates a new RSA signature verifier.
	 *
	 * @param publicKey The public RSA key. Must not be {@code null}.
	 */
	public f(final RSAPublicKey publicKey) {
		this(publicKey, null);
	}
	

	/**
	 * Creates a new RSA signature verifier.
	 *
	 * @param publicKey             The public RSA key. Must not be {@code null}.
	 * @param defCritHeaderNames    The names of critical header parameters
	 *                              that are deferred to the application for
	 *                              processing, empty set or {@code null}
	 *                              if none.
	 */
	public f(final RSAPublicKey publicKey, final Set<String> defCritHeaderNames) {
		// Reject a missing key here so a null key never reaches Signature.initVerify.
		if (publicKey == null) {
			throw new IllegalArgumentException("The public RSA key must not be null");
		}
		this.publicKey = publicKey;
		critPolicy.setDeferredCriticalHeaderParams(defCritHeaderNames);
	}


	@Override
	public boolean verify(final JWSHeader header, final byte[] signedContent, final Base64URL signature)
			throws JOSEException {
		// If the critical header policy rejects the header, report failure before any signature
		// work.
		if (! critPolicy.headerPasses(header)) {
			return false;
		}
		// Signature instance for the header's algorithm.
		Signature signer = RSASSA.getSignerAndVerifier(header.getAlgorithm(), getJCAContext().getProvider());
		
		try {
			// A key the provider cannot use is thrown as an error rather than reported as a
			// mismatch.
			signer.initVerify(publicKey);
		} catch (InvalidKeyException e) {
			throw new JOSEException("Invalid public RSA key: " + e.getMessage(), e);
		}
		
		try {
			signer.update(signedContent);
			return signer.verify(signature.decode());
		} catch (SignatureException e) {
			// Malformed or unverifiable signature bytes count as a failed check, not an exception.
			return false;
		}
	}
}
