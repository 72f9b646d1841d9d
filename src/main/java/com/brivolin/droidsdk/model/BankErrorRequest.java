/*
 * Request body holding one metadata string; this class imposes no structure on it.
 */
package com.brivolin.droidsdk.model;

public class BankErrorRequest {

    String metadata;

    public String getMetadata() {
        return metadata;
    }

    public void setMetadata(String metadata) {
        this.metadata = metadata;
    }
}
