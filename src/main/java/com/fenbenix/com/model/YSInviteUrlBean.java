/*
 * Holds two URL strings, inviteUrl and videoUrl, each stored and returned unchanged with no format
 * check.
 */
package com.fenbenix.com.model;

public class YSInviteUrlBean {

    private String inviteUrl;
    private String videoUrl;

    public String getInviteUrl() {
        return inviteUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setInviteUrl(String inviteUrl) {
        this.inviteUrl = inviteUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
