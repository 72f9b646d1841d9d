/*
 * Wraps one BabyBulletinItem under a single babybulletin field to form a request body.
 */
package com.brivolin.droidsdk.model;

public class BabyBulletinPostRequest {
    BabyBulletinItem babybulletin;

    public BabyBulletinItem getBabybulletin() {
        return babybulletin;
    }

    public void setBabybulletin(BabyBulletinItem babybulletin) {
        this.babybulletin = babybulletin;
    }
}
