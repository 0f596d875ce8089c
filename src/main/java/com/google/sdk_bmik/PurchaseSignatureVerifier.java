/*
 * Checks that purchase data was signed by the private key matching a base64 public key, using RSA
 * with SHA-1. When any input is missing, only a fixed list of test product ids passes. A key that
 * cannot be decoded or parsed throws. Failures during the signature check itself are logged and
 * return false.
 */
package com.google.sdk_bmik;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

public abstract class PurchaseSignatureVerifier {
    private static final String SIGNATURE_ALGORITHM = "SHA1withRSA";
    private static final String KEY_FACTORY_ALGORITHM = "RSA";

    public static boolean verifyPurchase(String productId, String base64PublicKeyNEW, String signedData, String signature) {
        // With incomplete purchase data only the static test product ids pass.
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(base64PublicKeyNEW) || TextUtils.isEmpty(signature)) {
            // A switch on a String throws NullPointerException if productId is null.
            switch (productId) {
                case "android.test.purchased":
                case "android.test.canceled":
                case "android.test.refunded":
                case "android.test.item_unavailable":
                    return true;
                default:
                    Logger2.warn("IABUtil/SecurityPurchase verification failed: missing data.");
                    return false;
            }
        }
        PublicKey generatePublic;
        try {
            // Flag 0 is Base64.DEFAULT; a decoding error surfaces as IllegalArgumentException and
            // is rethrown unchanged after logging.
            byte[] decodedKey = Base64.decode(base64PublicKeyNEW, 0);
            KeyFactory keyFactory = KeyFactory.getInstance(KEY_FACTORY_ALGORITHM);
            generatePublic = keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));
        } catch (NoSuchAlgorithmException e) {
            // A missing RSA implementation is treated as unrecoverable and wrapped in an unchecked
            // exception.
            throw new RuntimeException(e);
        } catch (InvalidKeySpecException e) {
            Logger2.log("IABUtil/SecurityInvalid key specification.");
            // A malformed key is rethrown as IllegalArgumentException, so callers see one
            // exception type for both a bad base64 string and a bad key.
            throw new IllegalArgumentException(e);
        } catch (IllegalArgumentException e) {
            Logger2.log("IABUtil/Security Base64 decoding failed.");
            throw e;
        }

        try {
            Signature instance = Signature.getInstance(SIGNATURE_ALGORITHM);
            instance.initVerify(generatePublic);
            // The data is verified as its UTF-8 bytes, so it must be passed exactly as it was
            // signed.
            byte[] bytes = signedData.getBytes(StandardCharsets.UTF_8);
            instance.update(bytes);
            // A signature that is not valid base64 throws IllegalArgumentException here, which the
            // last catch turns into false.
            if (!instance.verify(Base64.decode(signature, 0))) {
                Logger2.log("IABUtil/Security Signature verification failed.");
                return false;
            }
            return true;
        } catch (NoSuchAlgorithmException e) {
            Logger2.log("IABUtil/Security NoSuchAlgorithmException.");
        } catch (InvalidKeyException e) {
            Logger2.log("IABUtil/Security Invalid key specification.");
        } catch (SignatureException e) {
            Logger2.log("IABUtil/Security Signature exception.");
        } catch (IllegalArgumentException e) {
            Logger2.log("IABUtil/Security Base64 decoding failed.");
        }
        // Reached only after one of the caught exceptions.
        return false;
    }
}
