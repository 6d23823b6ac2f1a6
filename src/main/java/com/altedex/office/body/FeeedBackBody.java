/*
 * Feedback payload of content text, an images string and contact details, all fixed once by the
 * constructor.
 */
package com.altedex.office.body;

/**
 * 意见反馈
 */
public class FeeedBackBody {

    private String content;
    private String images;
    private String contact;

    public FeeedBackBody(String content, String images, String contact) {
        this.content = content;
        this.images = images;
        this.contact = contact;
    }
}
