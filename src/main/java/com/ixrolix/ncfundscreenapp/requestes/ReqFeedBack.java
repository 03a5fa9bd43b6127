package com.ixrolix.ncfundscreenapp.requestes;

/**
 * 意见反馈：内容、联系电话和逗号分隔的图片路径，没有图片时 img 为空串。
 */
public class ReqFeedBack {
    private String content;
    private String phone;
    private String img;

    public void setContent(String content) {
        this.content = content;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
