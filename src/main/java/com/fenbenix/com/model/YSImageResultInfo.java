/*
 * Carries the result of an image request: the image as a String, a cache flag, and a nested
 * ScoreBean with the texts, colours, counts and delay that go with a score. Both classes are plain
 * holders whose getters return exactly what the setters stored, with no derivation between fields.
 * Neither implements Serializable.
 */
package com.fenbenix.com.model;

public class YSImageResultInfo {

    private String image;
    private ScoreBean score;
    /**
     * cache is a Boolean, so it can be null; writing if (getCache()) unboxes it and throws
     * NullPointerException when unset.
     */
    private Boolean cache;

    public Boolean getCache() {
        return cache;
    }

    public String getImage() {
        return image;
    }

    public ScoreBean getScore() {
        return score;
    }

    public void setCache(Boolean cache) {
        this.cache = cache;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setScore(ScoreBean score) {
        this.score = score;
    }

    /**
     * ScoreBean is a static nested class, so it can be created without an outer YSImageResultInfo
     * instance; it is linked to one only through setScore.
     */
    public static class ScoreBean {

        /**
         * showScore is also a nullable Boolean and follows the same unboxing rule as cache.
         */
        private Boolean showScore;
        private String title;
        /**
         * redbagNum and showDelay are the only numeric fields, and both are Integer, null until
         * set.
         */
        private Integer redbagNum;
        private String redbagText;
        private String promo;
        /**
         * score is a String, not a number, so any comparison or arithmetic needs the caller to
         * parse it first.
         */
        private String score;
        /**
         * scoreTips and scoreTipsTemplate are stored separately; nothing here fills one from the
         * other.
         */
        private String scoreTips;
        private String openBtnText;
        /**
         * The colour fields are kept as raw strings with no format check.
         */
        private String openBtnTextColor;
        private String redbagTextColor;
        private String openBtnColor;
        private String scoreTipsTemplate;
        private Integer showDelay;

        public String getOpenBtnColor() {
            return openBtnColor;
        }


        public String getOpenBtnText() {
            return openBtnText;
        }

        public String getOpenBtnTextColor() {
            return openBtnTextColor;
        }

        public String getPromo() {
            return promo;
        }

        public Integer getRedbagNum() {
            return redbagNum;
        }

        public String getRedbagText() {
            return redbagText;
        }

        public String getRedbagTextColor() {
            return redbagTextColor;
        }

        public String getScore() {
            return score;
        }

        public String getScoreTips() {
            return scoreTips;
        }

        public String getScoreTipsTemplate() {
            return scoreTipsTemplate;
        }

        public Integer getShowDelay() {
            return showDelay;
        }

        public Boolean getShowScore() {
            return showScore;
        }

        public String getTitle() {
            return title;
        }

        public void setOpenBtnColor(String openBtnColor) {
            this.openBtnColor = openBtnColor;
        }

        public void setOpenBtnText(String openBtnText) {
            this.openBtnText = openBtnText;
        }

        public void setOpenBtnTextColor(String openBtnTextColor) {
            this.openBtnTextColor = openBtnTextColor;
        }

        public void setPromo(String promo) {
            this.promo = promo;
        }

        public void setRedbagNum(Integer redbagNum) {
            this.redbagNum = redbagNum;
        }

        public void setRedbagText(String redbagText) {
            this.redbagText = redbagText;
        }

        public void setRedbagTextColor(String redbagTextColor) {
            this.redbagTextColor = redbagTextColor;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setScoreTips(String scoreTips) {
            this.scoreTips = scoreTips;
        }

        public void setScoreTipsTemplate(String scoreTipsTemplate) {
            this.scoreTipsTemplate = scoreTipsTemplate;
        }

        public void setShowDelay(Integer showDelay) {
            this.showDelay = showDelay;
        }

        public void setShowScore(Boolean showScore) {
            this.showScore = showScore;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
