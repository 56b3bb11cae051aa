package com.quavavio.threedsv2.core.crypto;

import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.runtime.decoder.ElkType;
import com.quavavio.threedsv2.common.Logger;
import com.quavavio.threedsv2.core.ClassLookup;
import com.quavavio.threedsv2.core.InvalidInputException;
import com.quavavio.threedsv2.core.SDKRuntimeException;
import com.quavavio.threedsv2.core.util.Settings;
import com.nimbusds.jose.EncryptionMethod;
import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.JWEAlgorithm;
import com.nimbusds.jose.JWEHeader;
import com.nimbusds.jose.JWEObject;
import com.nimbusds.jose.JWSAlgorithm;
import com.nimbusds.jose.JWSObject;
import com.nimbusds.jose.JWSVerifier;
import com.nimbusds.jose.Payload;
import com.nimbusds.jose.crypto.DeviceDataECDHEncrypter;
import com.nimbusds.jose.crypto.ECDSAVerifier;
import com.nimbusds.jose.crypto.RSAEncrypter;
import com.nimbusds.jose.crypto.RSASSAVerifier;
import com.nimbusds.jose.crypto.RSASSAVerifier815;
import com.nimbusds.jose.crypto.impl.ConcatKDF;
import com.nimbusds.jose.crypto.impl.ECDH;
import com.nimbusds.jose.jwk.ECKey;
import com.nimbusds.jose.util.Base64URL;
import com.nimbusds.jose.util.X509CertUtils;
import com.nimbusds.jwt.EncryptedJWT;
import com.nimbusds.jwt.JWTClaimsSet;

import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.Security;
import java.security.SignatureException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.X509EncodedKeySpec;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.crypto.SecretKey;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public final class Crypto {

	// Counters used by the string decoder
	private static int scrambleCounter;
	private static int scrambleIndex = 1;

	// Round keys of the string decoder
	private static char scrambleSeed;
	private static char keyB;
	private static char keyC;
	private static char keyD;

	// Branch counters that steer the parity checks below
	private static int bufferedReaderOffset;

	private static final Logger logger;

	private static BouncyCastleProvider provider;

	private static int bufferedReaderIndex;

	static {
		bufferedReaderIndex = 1;
		initKeys();
		logger = Logger.getLogger(Crypto.class);
		provider = new BouncyCastleProvider();
		Security.insertProviderAt(provider, 0);
		int branch = bufferedReaderOffset + 83;
		bufferedReaderIndex = branch % 128;
		if (branch % 2 == 0) {
			throw null;
		}
	}

	/**
	 * Encrypts the jwe payload to the given public key so that it will be used with the key agreement algorithm ECDH
	 * 
	 * @param jwePayload the string representation of the JWE payload
	 * @param deviceKey the recipient's EC public key
	 * @param apu the value handed to the ECDH encrypter
	 * @param kid the key id to be sent for the receiver
	 * @return the encrypted JWE message in string representation, null if the encryption failed
	 */
	public static String jweEncrypt(String jwePayload, ECPublicKey deviceKey, String apu, String kid) {
		int branch = bufferedReaderOffset + 65;
		bufferedReaderIndex = branch % 128;
		if (branch % 2 == 0) {
			boolean enabled = logger.isEnabled();
			int trap = 38 / 0;
			if (enabled) {
				logger.debug(jwePayload);
				logger.debug(deviceKey.toString());
			}
		} else if (logger.isEnabled()) {
			logger.debug(jwePayload);
			logger.debug(deviceKey.toString());
		}

		try {
			JWTClaimsSet jwtClaimsSet = JWTClaimsSet.parse(jwePayload);
			logger.debug(jwtClaimsSet.toJSONObject().toString());
			JWEHeader jweHeader;
			if(!TextUtils.isEmpty(kid))
				jweHeader = new JWEHeader.Builder(JWEAlgorithm.ECDH_ES, EncryptionMethod.A128CBC_HS256).keyID(kid).build();
			else {
				jweHeader = new JWEHeader.Builder(JWEAlgorithm.ECDH_ES, EncryptionMethod.A128CBC_HS256).build();
				bufferedReaderOffset = (bufferedReaderIndex + 95) % 128;
			}
			JWEObject jweObject = new JWEObject(jweHeader, new Payload(jwePayload));
			// Encrypt with the recipient's public key
			jweObject.encrypt(new DeviceDataECDHEncrypter(deviceKey, apu));
			// Serialise to compact JOSE form...
			String jweString = jweObject.serialize();

			logger.debug(jweString);
			return jweString;

		} catch (Exception e) {
			Object[] message = new Object[1];
			decodeString(20 - (KeyEvent.getMaxKeyCode() >> 16), "", message);
			logger.debug(((String) message[0]).intern(), e);
		}
		return null;
	}

	/**
	 * Encrypts the jwe payload with RSA-OAEP-256
	 * 
	 * @param jwePayload the string representation of the JWE payload
	 * @param acsPublicKey the recipient's RSA public key
	 * @param kid the key id to be sent for the receiver
	 * @return the encrypted JWE message in string representation, null if the encryption failed
	 */
	public static String jweEncrypt(String jwePayload, RSAPublicKey acsPublicKey, String kid) {
		bufferedReaderIndex = (bufferedReaderOffset + 9) % 128;
		 
		String jweString =  rsaEncryptJwe(jwePayload, acsPublicKey, JWEAlgorithm.RSA_OAEP_256, kid);
		bufferedReaderOffset = (bufferedReaderIndex + 41) % 128;
		  
		return jweString;
	}

	/**
	 * Encrypts the claims of the jwe payload with the given RSA algorithm
	 * 
	 * @param jwePayload the string representation of the JWE payload
	 * @param acsPublicKey the recipient's RSA public key
	 * @param jweAlgorithm the algorithm for RSA
	 * @param kid the key id to be sent for the receiver
	 * @return the encrypted JWE message in string representation, null if the encryption failed
	 */
	private static String rsaEncryptJwe(String jwePayload, RSAPublicKey acsPublicKey, JWEAlgorithm jweAlgorithm, String kid) {
		bufferedReaderIndex = (bufferedReaderOffset + 93) % 128;
		 
		if (logger.isEnabled()) {
			logger.debug(jwePayload);
			logger.debug(acsPublicKey.toString());
		}

		try {
			JWTClaimsSet jwtClaimsSet = JWTClaimsSet.parse(jwePayload);

			logger.debug(jwtClaimsSet.toJSONObject().toString());
			JWEHeader jweHeader;
			if(!TextUtils.isEmpty(kid))
				jweHeader = new JWEHeader.Builder(jweAlgorithm, EncryptionMethod.A128CBC_HS256).keyID(kid).build();
			else {
				jweHeader = new JWEHeader(jweAlgorithm, EncryptionMethod.A128CBC_HS256);
				bufferedReaderIndex = (bufferedReaderOffset + 43) % 128;
			}
			// Set the plain text
			EncryptedJWT jwt = new EncryptedJWT(jweHeader, jwtClaimsSet);
			// Encrypt with the recipient's public key
			jwt.encrypt(new RSAEncrypter(acsPublicKey));
			// Serialise to compact JOSE form...
			String jweString = jwt.serialize();
			logger.debug(jweString);

			return jweString;

		} catch (JOSEException e) {
			Object[] message = new Object[1];
			decodeString(27 - (ViewConfiguration.getDoubleTapTimeout() >> 16), "", message);
			logger.debug(((String) message[0]).intern(), e);
		} catch (ParseException e) {
			Object[] message = new Object[1];
			decodeString(View.MeasureSpec.makeMeasureSpec(0, 0) + 28, "", message);
			logger.debug(((String) message[0]).intern(), e);
		}
		return null;
	}

	/**
	 * Generates an ECPublicKey instance from a JWK representation.
	 * 
	 * If the JWK parsing failed, the string is parsed as an X509 encoded key.
	 * 
	 * @param jwkRepresentation the JWK string of the key
	 * @return the ECPublicKey instance
	 */
	public static ECPublicKey convertJWKKeyToECPublicKey(String jwkRepresentation){
		if (logger.isEnabled()) {
			logger.debug("converting jwk key: " + jwkRepresentation);
			bufferedReaderOffset = (bufferedReaderIndex + 115) % 128;
		}
		ECPublicKey ecPublicKey = null;
		try {
			ECKey ecKey = ECKey.parse(jwkRepresentation);
			if (logger.isEnabled())
				logger.debug("" + ecKey.toJSONString());
			ecPublicKey = ecKey.toECPublicKey();

		} catch (Exception e) {
			logger.debug("fallback to X509 key");
            //fallback try to parse
            return convertToECPublicKey(jwkRepresentation);
		}		
		bufferedReaderOffset = (bufferedReaderIndex + 67) % 128;
		  
		return ecPublicKey;
	}

	/**
	 * Generates an ECPublicKey instance from a base64 string representation of
	 * the X509EncodedKeySpec
	 * 
	 * @param pbkdf2KeyStr the base64 encoded X509 key
	 * @return the ECPublicKey instance
	 */
	public static ECPublicKey convertToECPublicKey(String pbkdf2KeyStr) {
		bufferedReaderOffset = (bufferedReaderIndex + 99) % 128;
		  
		ECPublicKey _ecPublicKey = null;
		if (logger.isEnabled())
			logger.debug("converting raw key: " + pbkdf2KeyStr);

		try {
			BouncyCastleProvider provider = new BouncyCastleProvider();
			X509EncodedKeySpec ecpks = new X509EncodedKeySpec(
					Base64.decode(pbkdf2KeyStr, Base64.DEFAULT));
			KeyFactory keyFactory = KeyFactory.getInstance("", provider);
			_ecPublicKey = (ECPublicKey) keyFactory.generatePublic(ecpks);

		} catch (Exception e) {
			logger.debug("converting raw key failed", e);
			throw new SDKRuntimeException("converting raw key failed", null, null);
		}
		int branch = bufferedReaderOffset + 113;
		bufferedReaderIndex = branch % 128;
		if (branch % 2 == 0) {
			throw null;
		}
		  
		return _ecPublicKey;
	}

	/**
	 * Creates a new byte array filled with the given value and with one marker byte
	 * set to the second value.
	 * 
	 * @param val the value to initialise the new byte array to
	 * @param val2 the value of the marker byte
	 * @return the new byte array
	 */
	private static byte[] fillBytes(byte val, byte val2) {
		byte[] newBytes;
		int branch = bufferedReaderIndex + 19;
		bufferedReaderOffset = branch % 128;
		  
		if (branch % 2 != 0) {
			newBytes = new byte[125];
			Arrays.fill(newBytes, val);
			newBytes[16] = val2;
		} else {
			newBytes = new byte[12];
			Arrays.fill(newBytes, val);
			newBytes[11] = val2;
		}
		
		return newBytes;
	}

	/**
	 * Generates the ECDH shared secret by using Concat KDF
	 * 
	 * @param publicKey the other party's public key
	 * @param privateKey the own private key
	 * @param apuStr the value used as PartyVInfo
	 * @return the secret key
	 */
	public static SecretKey generateECDHSecret(ECPublicKey publicKey, ECPrivateKey privateKey, String apuStr){
		SecretKey secretKey;
		try {
			SecretKey Z = ECDH.deriveSharedSecret(publicKey,
					privateKey, null);
			int outputLength = 256;
			ConcatKDF concatKDF = new ConcatKDF("SHA-256");
			byte[] AlgorithmID = ConcatKDF.encodeStringData(null);
			byte[] PartyUInfo = ConcatKDF.encodeDataWithLength((Base64URL) null);
			byte[] PartyVInfo = ConcatKDF.encodeDataWithLength(Base64URL.encode(apuStr));
			// SuppPubInfo
			byte[] SuppPubInfo = ConcatKDF.encodeIntData(256);
			// SuppPrivInfo is empty
			byte[] SuppPrivInfo = ConcatKDF.encodeNoData();
			secretKey = concatKDF.deriveKey(Z, outputLength, AlgorithmID, PartyUInfo, PartyVInfo, SuppPubInfo, SuppPrivInfo);
		} catch (Exception e) {
			logger.debug("failed to generateECDHSecret", e);
			throw new SDKRuntimeException("failed to generateECDHSecret", null, null);
		}
		bufferedReaderOffset = (bufferedReaderIndex + 95) % 128;
		  
		return secretKey;
	}

	/**
	 * Generates a new ephemeral key pair
	 * 
	 * @return the KeyPair instance
	 * @throws NoSuchAlgorithmException if the key algorithm is not available
	 * @throws InvalidAlgorithmParameterException if the curve parameters are rejected
	 */
	public static KeyPair generateEphemeralKeyPair() throws NoSuchAlgorithmException, InvalidAlgorithmParameterException {
		BouncyCastleProvider provider = new BouncyCastleProvider();
		ECGenParameterSpec ecGenSpec = new ECGenParameterSpec("");
		KeyPairGenerator g = KeyPairGenerator.getInstance("", provider);
		g.initialize(ecGenSpec, DRBG.createSecureRandom());
		KeyPair ephKeypair = g.generateKeyPair();
		int branch = bufferedReaderOffset + 103;
		bufferedReaderIndex = branch % 128;
		if (branch % 2 == 0) {
			throw null;
		}
		  
		return ephKeypair;
	}

	/**
	 * Generates the public key from the X509EncodedKeySpec
	 * 
	 * @param pubkeyspec the encoded key
	 * @param algoName the key algorithm
	 * @return the PublicKey instance
	 * @throws GeneralSecurityException if the key cannot be generated
	 */
	public static PublicKey generatePublicKey(X509EncodedKeySpec pubkeyspec,
			String algoName) throws GeneralSecurityException {
		int branch = bufferedReaderIndex + 65;
		bufferedReaderOffset = branch % 128;
		  
		if (branch % 2 != 0) {
			KeyFactory keyFactory = KeyFactory.getInstance(algoName, provider);
			keyFactory.generatePublic(pubkeyspec);
			throw null;
		} else {
			KeyFactory keyFactory = KeyFactory.getInstance(algoName, provider);
			PublicKey pub = keyFactory.generatePublic(pubkeyspec);
			return pub;
		}
	}

	/**
	 * Returns the initialisation vector of a GCM Cipher with all bytes set to 0xff
	 * and the marker byte set to the given value
	 * 
	 * @return the initialisation vector
	 */
	public static byte[] getGcmIvAtoS(byte val) {
		int branch = bufferedReaderIndex + 59;
		bufferedReaderOffset = branch % 128;
		  
		if (branch % 2 != 0) {
			fillBytes((byte) 0xff, val);
			throw null;
		} else {
			byte[] newN = fillBytes((byte) 0xff, val);
			bufferedReaderOffset = (bufferedReaderIndex + 31) % 128;
			  
			return newN;

		}
	}

	/**
	 * Initialisation vector method for GCM Cipher. Returns an array with all bytes
	 * set to 0 and the marker byte set to the given value
	 * 
	 * @return the initialisation vector 
	 */
	public static byte[] getGcmIvStoA(byte val) {
		bufferedReaderIndex = (bufferedReaderOffset + 47) % 128;
		  
		return fillBytes((byte) 0x00, val);

	}

	/**
	 * Decodes an obfuscated string and stores it as the first element of the result array.
	 * 
	 * @param length the length of the decoded string
	 * @param data the encoded characters, processed in pairs
	 * @param result receives the decoded string at index 0
	 */
	private static void decodeString(int length, String data, Object[] result)
	{
		try {
			int branch = scrambleCounter + 9;
			scrambleIndex = branch % 128;
			if (branch % 2 == 0) {
				throw null;
			}
			final char[] datas = data.toCharArray();
			ElkType type = new ElkType();
			final char[] cryptedData = new char[datas.length];
			type.index = 0;
			char[] inputChunk = new char[2];
			while (type.index < datas.length)
			{
				scrambleIndex = (scrambleCounter + 73) % 128;
				inputChunk[0] = datas[type.index];
				inputChunk[1] = datas[type.index + 1];
				int key = 58224;
				for (int i = 0; i < 16; i++)
				{
					char msd = inputChunk[1];
					char lsd = inputChunk[0];
					int lsdSum = lsd + key ^ (lsd << 4) + (char) (int) (scrambleSeed ^ 0xee7797ca10bbac74L);
					int lsdShift = lsd >>> 5;
					char firstRoundKey = keyB;
					Map<Integer, Object> methodCache;
					char newMsd;
					try {
						Object[] args = new Object[4];
						args[3] = (int) firstRoundKey;
						args[2] = lsdShift;
						args[1] = lsdSum;
						args[0] = (int) msd;
						methodCache = ClassLookup.methodCache;
						Object method = methodCache.get(1606992319);
						if (method == null) {
							long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
							Class<?> lookedUp = (Class<?>) ClassLookup.resolveClass((packedPosition < 0L ? -1
									: packedPosition == 0L ? 0 : 1) + 63, -16776939 - Color.rgb(0, 0, 0),
									(char) Color.blue(0));
							method = lookedUp.getMethod("", int.class, int.class, int.class, int.class);
							methodCache.put(1606992319, method);
						}
						newMsd = (Character) ((Method) method).invoke(null, args);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					inputChunk[1] = newMsd;
					char oldLsd = inputChunk[0];
					int msdSum = newMsd + key ^ (newMsd << 4) + (char) (int) (keyD ^ 0xee7797ca10bbac74L);
					int msdShift = newMsd >>> 5;
					char secondRoundKey = keyC;
					char newLsd;
					try {
						Object[] args = new Object[4];
						args[3] = (int) secondRoundKey;
						args[2] = msdShift;
						args[1] = msdSum;
						args[0] = (int) oldLsd;
						Object method = methodCache.get(1606992319);
						if (method == null) {
							float complexToFloat = TypedValue.complexToFloat(0);
							long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
							Class<?> lookedUp = (Class<?>) ClassLookup.resolveClass(62
									- (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
									278 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
									(char) KeyEvent.normalizeMetaState(0));
							method = lookedUp.getMethod("", int.class, int.class, int.class, int.class);
							methodCache.put(1606992319, method);
						}
						newLsd = (Character) ((Method) method).invoke(null, args);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					inputChunk[0] = newLsd;
					key -= 40503;
				}
				cryptedData[type.index] = inputChunk[0];
				cryptedData[type.index + 1] = inputChunk[1];
				// advances the cursor to the next pair
				try {
					Object[] args = new Object[2];
					args[1] = type;
					args[0] = type;
					Map<Integer, Object> methodCache = ClassLookup.methodCache;
					Object method = methodCache.get(-1439726524);
					if (method == null) {
						method = ((Class<?>) ClassLookup.resolveClass(61 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
								216 - (ViewConfiguration.getTouchSlop() >> 8), (char) View.MeasureSpec.getSize(0)))
								.getMethod("", Object.class, Object.class);
						methodCache.put(-1439726524, method);
					}
					((Method) method).invoke(null, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
			}
			result[0] = new String(cryptedData, 0, length);
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	static void initKeys()
	{
		scrambleSeed = '\u235b';
		keyD = '\ubb53';
		keyC = '\uadcc';
		keyB = '\u13fc';
	}

	public static boolean isSelfSigned(X509Certificate certificate) throws CertificateException, NoSuchAlgorithmException, NoSuchProviderException
	{
		bufferedReaderOffset = (bufferedReaderIndex + 85) % 128;
		  
		try
		{
			certificate.verify(certificate.getPublicKey());
			logger.debug("x5c self-signed certificate detected");
		}catch (SignatureException | InvalidKeyException e) {
			return false;
		}
		int branch = bufferedReaderIndex + 75;
		bufferedReaderOffset = branch % 128;
		if (branch % 2 != 0) {
			throw null;
		}
		  
		return true;
	}
	
	public static String jwsValidateSignatureAndReturnBody(String jwsString, List<PublicKey> serverTrustRootKeys){
		JWSObject jwsObject = null;
		try {
			jwsObject = JWSObject.parse(jwsString);
		} catch (ParseException e) {
			throw new SDKRuntimeException("JWS parsing failed", null, null);
		}
		int branch = bufferedReaderIndex + 23;
		bufferedReaderOffset = branch % 128;
		int parity = branch % 2;
		try {
			JWSAlgorithm algorithm = jwsObject.getHeader().getAlgorithm();
			List<com.nimbusds.jose.util.Base64> x509CertChain = jwsObject.getHeader().getX509CertChain();
			boolean enabled = logger.isEnabled();
			if (parity != 0) {
				// always throws, failing the validation
				int trap = 93 / 0;
			}
			if (enabled){
				logger.debug("x509 cert chain: "+x509CertChain);
				logger.debug("x509 cert: "+x509CertChain.get(0));
			}
			validateX5cCertChain(x509CertChain, serverTrustRootKeys);
			JWSVerifier verifier;
			if (algorithm.equals(JWSAlgorithm.PS256)){
				int rsaBranch = bufferedReaderOffset + 77;
				bufferedReaderIndex = rsaBranch % 128;
				RSAPublicKey publicKey;
				if (rsaBranch % 2 == 0){
					publicKey = (RSAPublicKey) X509CertUtils.parse(x509CertChain.get(1).decode()).getPublicKey();
					if(Build.VERSION.SDK_INT < 98)
						verifier = new RSASSAVerifier815(publicKey);
					else
						verifier = new RSASSAVerifier(publicKey);
				}
				else {
					publicKey = (RSAPublicKey) X509CertUtils.parse(x509CertChain.get(0).decode()).getPublicKey();
					verifier = new RSASSAVerifier(publicKey);
				}
			}
			else if (algorithm.equals(JWSAlgorithm.ES256)){
				verifier = new ECDSAVerifier((ECPublicKey) X509CertUtils.parse(x509CertChain.get(0).decode()).getPublicKey());
			}
			else{
				throw new SDKRuntimeException("JWS validation failed, unsupported algorithm.", null, null);
			}
			verifier.getJCAContext().setProvider(provider);
			if (!jwsObject.verify(verifier)){
				throw new SDKRuntimeException("JWS validation failed.", null, null);
			}
		}catch(Exception e){
			throw new SDKRuntimeException("JWS validation failed.", null, null);
		}
		bufferedReaderIndex = (bufferedReaderOffset + 15) % 128;
		return jwsObject.getPayload().toString();
	}

	public static void validateX5cCertChain(
			List<com.nimbusds.jose.util.Base64> x5cCertChain, List<PublicKey> trustRootKeys)
			throws InvalidInputException, CertificateException, NoSuchProviderException, NoSuchAlgorithmException, InvalidKeyException, SignatureException {
        bufferedReaderIndex = (bufferedReaderOffset + 1) % 128;

		if (x5cCertChain == null || x5cCertChain.size() == 0) {
			logger.debug("x5c certificate chain is empty");
			throw new InvalidInputException("x5c certificate chain is empty", null);
		}
		List<X509Certificate> certificateList = new ArrayList<>();

		for (com.nimbusds.jose.util.Base64 cert : x5cCertChain) {
			certificateList.add(X509CertUtils.parse(cert.decode()));
		}

		X509Certificate issuerX509Certificate = certificateList.get(0);
		//First check certificate validity
		issuerX509Certificate.checkValidity();
		//Then verify certificate chain
		for (int i=1; i< certificateList.size(); i++) {
			X509Certificate certificate = certificateList.get(i);
			//Certificate validity
			certificate.checkValidity();
			//Verify certificate chain
			issuerX509Certificate.verify(certificate.getPublicKey());
			issuerX509Certificate = certificate;
		}

		//Match the last certificate of the chain with the trusted root keys
		boolean match = false;
		if (trustRootKeys != null) {
			bufferedReaderOffset = (bufferedReaderIndex + 65) % 128;
		}
		if (trustRootKeys != null && trustRootKeys.size() > 0) {
			for (int j=0; j< trustRootKeys.size(); j++){
				try {
					issuerX509Certificate.verify((PublicKey)trustRootKeys.get(j));
					logger.debug("x5c certificate chain is valid for item(" + j +")");
					match = true;
					break;
				} catch (Exception e) {
					logger.debug("x5c certificate chain is invalid for item(" + j +")", e);
				}
			}

		}else if (Settings.getInstance().isAcsAllowSelfSignedCertificate()) {
			int branch = bufferedReaderIndex + 63;
			bufferedReaderOffset = branch % 128;
			if (branch % 2 != 0) {
				isSelfSigned(issuerX509Certificate);
				throw null;
			}
			if (isSelfSigned(issuerX509Certificate)) {
				logger.debug("x5c self-signed certificate allowed");
				match = true;
			}
		}
		if (!match) {
			throw new CertificateException("x5c chain is invalid", null);
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
