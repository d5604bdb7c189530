/*
 * Encrypts and decrypts strings with CipherUtils under a key kept in Base64 form; encryptBytes
 * first Base64-encodes raw bytes so binary data is encrypted as text.
 */
package com.app.device;

import com.app.sdk.util.base.Base64Utils;
import com.app.sdk.util.base.CipherUtils;

import java.util.Random;

/**
 * 字符串加密
 */
public final class StringEncryptor {

    private String key = "";
    private static Random random = new Random();

    public StringEncryptor() {
        // Passes flag 2 where StringDecryptor passes 0, so a change to either flag affects whether
        // both classes derive the same key.
        this.key = Base64Utils.encode(this.key.getBytes(), 2);
    }

    /**
     * 加密传进来的字节
     */
    public final String encryptBytes(byte[] bytes) {
        String encoded = Base64Utils.encode(bytes, 2);
        return CipherUtils.encrypt(this.key, encoded);
    }

    public final String encrypt(String text) {
        return CipherUtils.encrypt(this.key, text);
    }

    public final String decrypt(String encoded) {
        return CipherUtils.decrypt(this.key, encoded);
    }
}
