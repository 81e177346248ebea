// Stand-in for the app's backend: reads the app's request bodies (JSON text, gzipped, then
// AES/GCM encrypted as AesGcmCrypto does) and can build such bodies for tests.
package backend;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class RequestCodec {
    /** Layout: ciphertext (with the 16-byte GCM tag), then 4 x (4 IV bytes + 1 salt byte). */
    static final int TRAILER = 20;

    private RequestCodec() {
    }

    /**
     * Key text from system property cp.request.key, else environment variable CP_REQUEST_KEY,
     * else empty. Its bytes are zero-padded to 32 (longer text: first 32 bytes), as in the app.
     */
    static byte[] key() {
        String text = System.getProperty("cp.request.key");
        if (text == null) text = System.getenv("CP_REQUEST_KEY");
        if (text == null) text = "";
        byte[] raw = text.getBytes(StandardCharsets.UTF_8);
        byte[] key = new byte[32];
        System.arraycopy(raw, 0, key, 0, Math.min(32, raw.length));
        return key;
    }

    /** Decrypts and gunzips an app request body; returns the JSON text. */
    public static String decode(byte[] body) throws GeneralSecurityException, IOException {
        if (body.length < TRAILER + 16) throw new GeneralSecurityException("body too short");
        int n = body.length - TRAILER;
        byte[] iv = new byte[16];
        for (int k = 0; k < 4; k++) {
            System.arraycopy(body, n + k * 5, iv, k * 4, 4); // byte n + k*5 + 4 is the salt byte
        }
        Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
        c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key(), "AES"), new GCMParameterSpec(128, iv));
        byte[] gz = c.doFinal(body, 0, n);
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(gz))) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Builds a body the way the app does (gzip, then encrypt); for tests. */
    public static byte[] encode(String json) throws GeneralSecurityException, IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        try (GZIPOutputStream gz = new GZIPOutputStream(bo)) {
            gz.write(json.getBytes(StandardCharsets.UTF_8));
        }
        SecureRandom rnd = new SecureRandom();
        byte[] iv = new byte[16];
        byte[] salt = new byte[4];
        rnd.nextBytes(iv);
        rnd.nextBytes(salt);
        Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key(), "AES"), new GCMParameterSpec(128, iv));
        byte[] ct = c.doFinal(bo.toByteArray());
        byte[] out = new byte[ct.length + TRAILER];
        System.arraycopy(ct, 0, out, 0, ct.length);
        for (int k = 0; k < 4; k++) {
            System.arraycopy(iv, k * 4, out, ct.length + k * 5, 4);
            out[ct.length + k * 5 + 4] = salt[k];
        }
        return out;
    }
}
