/*
 * Holds a list of template entries, each a TemplateListBean with text, URL, size and id fields.
 * The inner constructor fills all eighteen fields with "" or 0, while the outer templateList stays
 * null until setTemplateList is called. Both classes implement Serializable and the list is an
 * ArrayList, so a whole YSTempInfo with its entries can go through Java serialization.
 */
package com.fenbenix.com.model;

import java.io.Serializable;
import java.util.ArrayList;

public class YSTempInfo implements Serializable {

    /**
     * The declared type is ArrayList, a Serializable class, rather than the List interface. The
     * setter stores the given list without copying, so later changes to it show through
     * getTemplateList.
     */
    private ArrayList<TemplateListBean> templateList;

    public ArrayList<TemplateListBean> getTemplateList() {
        return this.templateList;
    }

    public void setTemplateList(ArrayList<TemplateListBean> templateList) {
        this.templateList = templateList;
    }

    /**
     * Must stay Serializable: serializing the outer ArrayList writes every element, and an element
     * that is not Serializable makes that throw NotSerializableException.
     */
    public static class TemplateListBean implements Serializable {

        private String ulTag;
        private String modelId;
        private Integer vipLevel;
        private String path;
        private String iconUrl;
        private String desc;
        private String videoUrl;

        /**
         * width, height and id are Integer and start at 0, so an int read after, say,
         * setWidth(null) throws NullPointerException on unboxing.
         */
        private Integer width;
        private Integer height;
        private Integer id;
        /**
         * categoryId, templateId and projectId are Strings while id is an Integer, so "01" and "1"
         * are different values in these fields.
         */
        private String categoryId;
        private String templateId;
        private String projectId;
        private String applyBtnText;
        private String bottomBtnText;

        private String rspImgType;
        private String gifUrl;
        /**
         * date is a plain String; nothing here parses or checks it.
         */
        private String date;

        /**
         * Starting values are "" or 0 so reads before any assignment don't hit null. A setter can
         * still store null and undo this.
         */
        public TemplateListBean(){
            // Java serialization does not run this constructor when reading an instance back;
            // fields come from the stream, so these defaults apply only to objects made with new.
            this.applyBtnText = "";
            this.bottomBtnText = "";
            this.vipLevel = 0;
            this.categoryId = "";
            this.path = "";
            this.iconUrl = "";
            this.desc = "";
            this.ulTag = "";
            this.videoUrl = "";
            this.width = 0;
            this.height = 0;
            this.id = 0;
            this.templateId = "";
            this.projectId = "";
            this.rspImgType = "";
            this.modelId = "";
            this.gifUrl = "";
            this.date = "";
        }
        /**
         * Getters return fields unchanged; none substitutes a default when a field holds null.
         */
        public String getApplyBtnText() {
            return applyBtnText;
        }

        public String getBottomBtnText() {
            return bottomBtnText;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getDate() {
            return date;
        }

        public String getDesc() {
            return desc;
        }

        public String getGifUrl() {
            return gifUrl;
        }

        public Integer getHeight() {
            return height;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public Integer getId() {
            return id;
        }

        public String getModelId() {
            return modelId;
        }

        public String getPath() {
            return path;
        }

        public String getProjectId() {
            return projectId;
        }

        public String getRspImgType() {
            return rspImgType;
        }

        public String getTemplateId() {
            return templateId;
        }

        public String getUlTag() {
            return ulTag;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public Integer getVipLevel() {
            return vipLevel;
        }

        public Integer getWidth() {
            return width;
        }


        public void setApplyBtnText(String applyBtnText) {
            this.applyBtnText = applyBtnText;
        }

        public void setBottomBtnText(String bottomBtnText) {
            this.bottomBtnText = bottomBtnText;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setGifUrl(String gifUrl) {
            this.gifUrl = gifUrl;
        }

        public void setHeight(Integer height) {
            this.height = height;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setModelId(String modelId) {
            this.modelId = modelId;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public void setRspImgType(String rspImgType) {
            this.rspImgType = rspImgType;
        }

        public void setTemplateId(String templateId) {
            this.templateId = templateId;
        }

        public void setUlTag(String ulTag) {
            this.ulTag = ulTag;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public void setVipLevel(Integer vipLevel) {
            this.vipLevel = vipLevel;
        }

        public void setWidth(Integer width) {
            this.width = width;
        }
    }
}
