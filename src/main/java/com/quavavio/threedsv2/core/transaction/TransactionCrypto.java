/*
 * Declares encryption of a JSON object to bytes and decryption of strings.
 */
package com.quavavio.threedsv2.core.transaction;

import org.json.JSONObject;

public interface TransactionCrypto {
    byte[] encrypt(JSONObject jsonObject);
    String decrypt(String encStr);
}
