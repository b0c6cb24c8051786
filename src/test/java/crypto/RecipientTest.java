/*
 * Tests the recipient helpers of the crypto package: password recipients that derive a
 * key-encryption key, key-transport recipients that pick a certificate, certificate selectors,
 * byte streams and a cipher provider. Recipients are driven through processRequest with a Caller
 * that implements the request interfaces, records every argument and returns itself, so each test
 * can check exactly what reached it. passwordRecipient builds the password structure in one place,
 * so the derivation tests vary only the wrap algorithm, salt, iteration count, password and
 * conversion scheme.
 */
package crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.security.auth.x500.X500Principal;

import org.junit.Test;

public class RecipientTest
{
    /**
     * Content algorithm with null parameters; the tests check that it reaches the caller as the
     * very same instance.
     */
    private static final Parameters MESSAGE_ALGORITHM = new Parameters(CipherAlgorithms.AES256, null);
    /**
     * These bytes are never decrypted here; the tests only check that they arrive at the caller
     * with the same content.
     */
    private static final byte[] ENCRYPTED_KEY = {1, 2, 3};

    // the caller's side: keeps what it is handed
    private static class Caller
        implements PasswordKeySource, Holder, Primitive
    {
        /**
         * getPassword returns this array itself, so the recipient reads the caller's own chars.
         */
        final char[] password;
        final int scheme;
        /**
         * These stay null until a recipient calls createOperator or createPrimitive.
         */
        Parameters keyEncryptionAlgorithm;
        Parameters contentAlgorithm;
        byte[] derivedKey;
        byte[] encryptedKey;

        Caller(String password, int scheme)
        {
            this.password = password.toCharArray();
            this.scheme = scheme;
        }

        public int getConversionScheme()
        {
            return scheme;
        }

        public char[] getPassword()
        {
            return password;
        }

        /**
         * Records the derived key, then delegates to createPrimitive, so both request paths fill
         * the same fields and return this Caller, which the tests check with assertSame.
         */
        public Primitive createOperator(Parameters keyEncryptionAlgorithm, Parameters contentAlgorithm,
            byte[] derivedKey, byte[] encryptedKey)
        {
            this.derivedKey = derivedKey;
            return createPrimitive(keyEncryptionAlgorithm, contentAlgorithm, encryptedKey);
        }

        public Primitive createPrimitive(Parameters keyEncryptionAlgorithm, Parameters contentAlgorithm,
            byte[] encryptedKey)
        {
            this.keyEncryptionAlgorithm = keyEncryptionAlgorithm;
            this.contentAlgorithm = contentAlgorithm;
            this.encryptedKey = encryptedKey;
            return this;
        }
    }

    // PWRI: PBKDF2 parameters, and the key-wrap algorithm inside the key-encryption algorithm
    private static CipherParamsBuilder passwordRecipient(TypeTag wrap, String salt, int iterations)
    {
        // The wrap algorithm, with 16 zero bytes as its parameters, is nested as the parameters of
        // the outer key-encryption algorithm, and the caller is expected to receive this inner
        // one.
        Parameters wrapAlgorithm = new Parameters(wrap, new OctetString(new byte[16]));
        // The salt is taken as US-ASCII bytes, and the message algorithm is MESSAGE_ALGORITHM,
        // with null for the last two arguments.
        return new CipherParamsBuilder(new PasswordRecipientData(
            new Parameters(new AlgorithmOid("1.2.840.113549.1.5.12"),
                new KeyDerivationParams(salt.getBytes(StandardCharsets.US_ASCII), iterations)),
            new Parameters(new AlgorithmOid("1.2.840.113549.1.9.16.3.9"), wrapAlgorithm),
            new OctetString(ENCRYPTED_KEY)), MESSAGE_ALGORITHM, null, null);
    }

    private static byte[] hex(String hex)
    {
        // The leading 01 keeps leading zero bytes and stops a sign byte being added, and it is
        // then dropped: hex("00ff") parses 0x0100ff, giving {01, 00, ff}, and the copy from index
        // 1 gives {00, ff}.
        byte[] withLead = new BigInteger("01" + hex, 16).toByteArray();
        return Arrays.copyOfRange(withLead, 1, withLead.length);
    }

    /**
     * Runs one password request with AES128 wrap, salt "salt" and 2 iterations, and returns the
     * key handed to the caller, which must be 16 bytes to match the 128-bit reference below.
     */
    private static byte[] derive(String password, int scheme)
    {
        Caller caller = new Caller(password, scheme);
        passwordRecipient(CipherAlgorithms.AES128, "salt", 2).processRequest(caller);
        return caller.derivedKey;
    }

    @Test
    public void streamsGiveTheirBytes()
        throws IOException
    {
        // A ByteBlock can be read more than once: openStream and writeTo each give the full
        // content.
        ByteBlock block = new ByteBlock(new byte[] {1, 2});
        assertArrayEquals(new byte[] {1, 2}, block.openStream().readAllBytes());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        block.writeTo(out);
        assertArrayEquals(new byte[] {1, 2}, out.toByteArray());

        // A SingleUseStream can be consumed once: after one writeTo, both openStream and a second
        // writeTo throw IllegalStateException.
        final SingleUseStream once = new SingleUseStream(new ByteArrayInputStream(new byte[] {5}));
        out.reset();
        once.writeTo(out);
        assertArrayEquals(new byte[] {5}, out.toByteArray());
        assertThrows(IllegalStateException.class, once::openStream);
        assertThrows(IllegalStateException.class, () -> once.writeTo(new ByteArrayOutputStream()));
    }

    // RFC 6070's vectors, cut to the wrap algorithm's key size
    @Test
    public void passwordRecipientDerivesTheKeyEncryptionKey()
    {
        // Scheme 0 with an all-ASCII password, for which low bytes and UTF-8 give the same
        // password bytes.
        Caller caller = new Caller("password", 0);
        CipherParamsBuilder recipient = passwordRecipient(CipherAlgorithms.AES128, "salt", 1);
        assertSame(caller, recipient.processRequest(caller));
        // 32 hex digits, so 16 bytes: the key length follows the AES128 wrap algorithm, not
        // anything in the derivation parameters.
        assertArrayEquals(hex("0c60c80f961f0e71f3a9b524af601206"), caller.derivedKey);
        // The caller gets the inner wrap algorithm, not the outer key-encryption algorithm.
        assertEquals(CipherAlgorithms.AES128, caller.keyEncryptionAlgorithm.getAlgorithm());
        assertSame(MESSAGE_ALGORITHM, caller.contentAlgorithm);
        assertArrayEquals(ENCRYPTED_KEY, caller.encryptedKey);
        assertTrue(recipient.getSelector() instanceof RecipientRef);

        caller = new Caller("passwordPASSWORDpassword", 0);
        // DES_EDE3 wrap asks for 24 bytes, so the expected value has 48 hex digits.
        passwordRecipient(CipherAlgorithms.DES_EDE3, "saltSALTsaltSALTsaltSALTsaltSALTsalt", 4096)
            .processRequest(caller);
        assertArrayEquals(hex("3d2eec4fe41c849b80c8d83662c0e44a8b291a964cf2f070"), caller.derivedKey);
    }

    @Test
    public void conversionSchemeChoosesLowBytesOrUtf8()
        throws Exception
    {
        // The JDK's own PBKDF2 with 128-bit output gives the reference key for the UTF-8 case.
        SecretKeyFactory pbkdf2 = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        byte[] utf8 = pbkdf2.generateSecret(new PBEKeySpec("\u00e9".toCharArray(),
            "salt".getBytes(StandardCharsets.US_ASCII), 2, 128)).getEncoded();

        assertArrayEquals(utf8, derive("\u00e9", 1));
        // scheme 0 takes each char's low byte: C3 A9 is the UTF-8 of the char above
        assertArrayEquals(utf8, derive("\u00c3\u00a9", 0));
        // Under scheme 0 the single char keeps only its low byte E9, a different byte string, so
        // the keys differ.
        assertFalse(Arrays.equals(utf8, derive("\u00e9", 0)));
    }

    @Test
    public void keyTransportRecipientSelectsByKeyIdOrIssuerAndSerial()
        throws ParseException
    {
        // Key-encryption algorithm with null parameters, checked below to reach the caller as the
        // same instance.
        Parameters rsa = new Parameters(new AlgorithmOid("1.2.840.113549.1.1.1"), null);
        ContentBuilder byKeyId = new ContentBuilder(new CertificateHolder(
            new Extensions(new BasicConstraints(new byte[] {9, 8})), rsa, new OctetString(ENCRYPTED_KEY)),
            MESSAGE_ALGORITHM, null, null);
        // The two key-id bytes come back behind 4 and 2, the tag and length of an encoded octet
        // string.
        assertArrayEquals(new byte[] {4, 2, 9, 8}, byKeyId.getSelector().getSubjectKeyIdentifier());

        X500Principal issuer = new X500Principal("CN=Issuer");
        // Here the extensions carry an issuer and serial number, so the selector is filled from
        // those rather than from a key id.
        ContentBuilder byIssuer = new ContentBuilder(new CertificateHolder(
            new Extensions(new AlgorithmIdentifier(issuer, new IntegerValue(BigInteger.TEN))), rsa,
            new OctetString(ENCRYPTED_KEY)), MESSAGE_ALGORITHM, null, null);
        assertEquals(issuer, byIssuer.getSelector().getIssuer());
        assertEquals(BigInteger.TEN, byIssuer.getSelector().getSerialNumber());

        Caller caller = new Caller("", 0);
        // On the key-transport path the caller receives the key-encryption algorithm itself, not a
        // nested one.
        assertSame(caller, byIssuer.processRequest(caller));
        assertSame(rsa, caller.keyEncryptionAlgorithm);
        assertSame(MESSAGE_ALGORITHM, caller.contentAlgorithm);
        assertArrayEquals(ENCRYPTED_KEY, caller.encryptedKey);

        // ContentGrouping returns its recipients in the order they were given.
        assertEquals(Arrays.asList(byKeyId, byIssuer),
            new ContentGrouping(Arrays.asList(byKeyId, byIssuer)).getItems());
    }

    private static CertificateSelector selector(byte[] keyId, long serial, String issuer)
        throws IOException
    {
        CertificateSelector selector = new CertificateSelector();
        selector.setSubjectKeyIdentifier(keyId);
        selector.setSerialNumber(BigInteger.valueOf(serial));
        selector.setIssuer(issuer);
        return selector;
    }

    @Test
    public void certificateSelectorsAreEqualByKeyIdSerialAndIssuer()
        throws IOException
    {
        // Both selectors share one key-id array, and each not-equal case changes exactly one of
        // the three fields.
        byte[] keyId = {4, 1, 7};
        CertificateSelector selector = selector(keyId, 5, "CN=A");
        assertEquals(selector(keyId, 5, "CN=A"), selector);
        assertEquals(selector(keyId, 5, "CN=A").hashCode(), selector.hashCode());
        assertNotEquals(selector(new byte[] {4, 1, 8}, 5, "CN=A"), selector);
        assertNotEquals(selector(keyId, 6, "CN=A"), selector);
        assertNotEquals(selector(keyId, 5, "CN=B"), selector);
    }

    @Test
    public void providerGivesWorkingCiphersAndSigners()
        throws Exception
    {
        CipherProvider provider = new CipherProvider();
        SecretKey key = provider.getKeyGenerator("AES").generateKey();
        // An all-zero IV is used in both directions; decryption receives it through
        // AlgorithmParameters instead of the spec.
        IvParameterSpec iv = new IvParameterSpec(new byte[16]);
        Cipher cipher = provider.getCipher("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key, iv);
        byte[] encrypted = cipher.doFinal(new byte[] {1, 2, 3});
        java.security.AlgorithmParameters parameters = provider.getAlgorithmParameters("AES");
        parameters.init(iv);
        cipher.init(Cipher.DECRYPT_MODE, key, parameters);
        assertArrayEquals(new byte[] {1, 2, 3}, cipher.doFinal(encrypted));
        // The parameter generator is checked only for its algorithm name.
        assertEquals("DSA", provider.getParameterGenerator("DSA").getAlgorithm());

        KeyPair pair = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        // The signature is checked with the platform's own SHA256withRSA verifier, so the signer
        // must produce that scheme for the given algorithm.
        byte[] signature = provider.createSigner(new Parameters(new AlgorithmOid("1.2.840.113549.1.1.11"), null),
            pair.getPrivate()).sign(new byte[] {4, 5});
        Signature verifier = Signature.getInstance("SHA256withRSA");
        verifier.initVerify(pair.getPublic());
        verifier.update(new byte[] {4, 5});
        assertTrue(verifier.verify(signature));
    }
}
