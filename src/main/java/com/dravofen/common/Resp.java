/*
 * Generic reply pairing an integer result code rc with a typed body; both fields are public as
 * well as exposed through accessors.
 */
package com.dravofen.common;

public class Resp<T> {
    public T body;
    public int rc;

    public int getRc() {
        return rc;
    }

    public void setRc(int rc) {
        this.rc = rc;
    }

    public T getBody() {
        return body;
    }

    public void setBody(T body) {
        this.body = body;
    }
}
