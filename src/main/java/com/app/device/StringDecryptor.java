/*
 * Decrypts strings with CipherUtils under a key held in Base64 form; decryptDecoded additionally
 * Base64-decodes the plaintext back into text.
 */
package com.app.device;

import com.app.sdk.util.base.Base64Utils;
import com.app.sdk.util.base.CipherUtils;
import com.app.sdk.util.base.StringUtils;

/**
 * 字符串解密
 */
public final class StringDecryptor {

    private String key = "";

    public StringDecryptor() {
        this.key = Base64Utils.encode(this.key.getBytes(), 0);
    }

    public final String decrypt(String encoded) {
        return CipherUtils.decrypt(this.key, encoded);
    }

    public final String decryptDecoded(String encoded) {
        String src = CipherUtils.decrypt(this.key, encoded);
        // An empty decryption result, or a decode that throws IllegalArgumentException, gives null
        // rather than an exception; the decoded bytes use the platform default charset.
        if(!StringUtils.isEmpty(src)) {
            try {
                byte[] bytes = Base64Utils.decode(src);
                return new String(bytes);
            } catch (IllegalArgumentException ignored) {
            }
        }
        return null;
    }
}
