package com.brivolin.droidsdk.model;

public class PaynowRequest {

    /**
     * [ARRAY]- The credit ids
     **/

    String[] creditIds;

    /**
     * [ARRAY]- The credit ids
     *
     * @return String[]
     **/
    public String[] getCreditIds() {
        return creditIds;
    }

    public void setCreditIds(String[] creditIds) {
        // Stores the caller's array itself, so later changes to its elements show here.
        this.creditIds = creditIds;
    }
}
